/*
 * A JPanel that fills in AUTOMATIC insets as components are added, giving each cell a 5-pixel gap
 * on its right and bottom unless it reaches the last column or row. The grid size comes from the
 * lengths of the layout's columnWidths and rowHeights and is read whenever a layout is set, so
 * those arrays must be set first.
 */
package pelverex.gui.util;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class GBPanel extends JPanel {
    
    /**
     * Column and row counts of the current GridBagLayout, or -1 for any other layout type.
     */
    private int layoutWidth;
    private int layoutHeight;
    
    public GBPanel() {
        super();
        updateDimensions();
    }

    public GBPanel(GridBagLayout layout) {
        super(layout);
        updateDimensions();
    }

    @Override
    public void setLayout(LayoutManager layout) {
        super.setLayout(layout);
        updateDimensions();
    }

    @Override
    public void add(Component comp, Object constraints) {
        GridBagConstraints gbc = (GridBagConstraints) constraints;
        
        // A gridwidth of 0 (REMAINDER) spans to the last column. With three columns, gridx 1 and
        // gridwidth 2 give endx 3, so the right inset becomes 0, while gridx 0 with gridwidth 1
        // gives endx 1 and a right inset of 5.
        int endx = ((gbc.gridwidth == 0) ? layoutWidth : gbc.gridx + gbc.gridwidth);
        int endy = ((gbc.gridheight == 0) ? layoutHeight : gbc.gridy + gbc.gridheight);
        
        // An out-of-range cell is only reported on standard error; it is still added.
        if (endx > layoutWidth || endy > layoutHeight) {
            System.err.println("DEBUG: layout bounds exceeded");
        }
        
        boolean b_right = (endx == layoutWidth);
        boolean b_bottom = (endy == layoutHeight);
        
        if (gbc.insets.top == GBConstraints.AUTOMATIC) {
            gbc.insets.top = 0;
        }
        
        if (gbc.insets.left== GBConstraints.AUTOMATIC) {
            gbc.insets.left = 0;
        }
        
        if (gbc.insets.bottom == GBConstraints.AUTOMATIC) {
            gbc.insets.bottom = (b_bottom ? 0 : 5);
        }
        
        if (gbc.insets.right == GBConstraints.AUTOMATIC) {
            gbc.insets.right = (b_right ? 0 : 5);
        }
        
        super.add(comp, gbc);
    }

    private void updateDimensions() {
        LayoutManager layout = getLayout();
        if (!GridBagLayout.class.isInstance(layout)) {
            layoutHeight = -1;
            layoutWidth = -1;
            return;
        }
        GridBagLayout gbl = (GridBagLayout) layout;
        layoutWidth = gbl.columnWidths.length;
        layoutHeight = gbl.rowHeights.length;
    }
    
}
