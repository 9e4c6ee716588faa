/*
 * Lets a GridBagLayout's column and row sizes and weights be set in one chained expression. Each
 * setter stores the given array reference and returns this layout.
 */
package pelverex.gui.util;

import java.awt.GridBagLayout;

public class GBLayout extends GridBagLayout {
    
    public GBLayout columnWidths(int... columnWidths) {
        this.columnWidths = columnWidths;
        return this;
    }
    
    public GBLayout rowHeights(int... rowHeights) {
        this.rowHeights = rowHeights;
        return this;
    }
    
    public GBLayout columnWeights(double... columnWeights) {
        this.columnWeights = columnWeights;
        return this;
    }
    
    public GBLayout rowWeights(double... rowWeights) {
        this.rowWeights = rowWeights;
        return this;
    }
    
}
