/*
 * Builds GridBagConstraints through chained setters that each return the same object, so a cell
 * fits in one expression such as new GBConstraints(0, 1).anchorWest().fillHorizontal(). Every
 * inset starts as AUTOMATIC, which GBPanel.add later replaces with a real margin.
 */
package pelverex.gui.util;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GBConstraints extends GridBagConstraints {
    
    /**
     * Placeholder inset value that GBPanel.add turns into 0 or 5, depending on whether the cell
     * touches the grid's right or bottom edge.
     */
    public static final int AUTOMATIC = -1;    
    
    /**
     * Both public constructors run this, so each instance gets its own Insets set to AUTOMATIC
     * instead of the inherited zero insets.
     */
    private GBConstraints() {
        insets = new Insets(AUTOMATIC, AUTOMATIC, AUTOMATIC, AUTOMATIC);
    }

    public GBConstraints(int gridx, int gridy) {
        this();
        this.gridx  = gridx;
        this.gridy  = gridy;
    }

    public GBConstraints(int gridx, int gridy, int gridwidth, int gridheight) {
        this(gridx, gridy);
        this.gridwidth  = gridwidth;
        this.gridheight = gridheight;
    }

    public GBConstraints anchorNorth() {
        anchor = GridBagConstraints.NORTH;
        return this;
    }

    public GBConstraints anchorEast() {
        anchor = GridBagConstraints.EAST;
        return this;
    }

    public GBConstraints anchorSouth() {
        anchor = GridBagConstraints.SOUTH;
        return this;
    }

    public GBConstraints anchorWest() {
        anchor = GridBagConstraints.WEST;
        return this;
    }

    public GBConstraints fillHorizontal() {
        fill = GridBagConstraints.HORIZONTAL;
        return this;
    }
    
    public GBConstraints fillVertical() {
        fill = GridBagConstraints.VERTICAL;
        return this;
    }
    
    public GBConstraints fillBoth() {
        fill = GridBagConstraints.BOTH;
        return this;
    }
    
    /**
     * An explicit value here, including 0, keeps GBPanel from choosing this side's margin.
     */
    public GBConstraints insetT(int value) {
        insets.top = value;
        return this;
    }
    
    public GBConstraints insetL(int value) {
        insets.left = value;
        return this;
    }
    
    public GBConstraints insetB(int value) {
        insets.bottom = value;
        return this;
    }
    
    public GBConstraints insetR(int value) {
        insets.right = value;
        return this;
    }
    
}
