/*
 * Holds the pixel sizes, spacings, margins and text defaults used to lay out generated forms, each
 * with a getter and a setter. Two derived calculations build on these values: the y coordinate of
 * a row and the x coordinate of a label placed left of a component. A static helper estimates a
 * label's width from the font size and text length. copyFrom copies every instance field from
 * another instance, and clone makes a field-by-field copy.
 */
package com.norlabex.common.auto;

/**
 * This is the common class used to hold properties of the automatically
 * generated forms.
 */

public class CommonFormProperties implements Cloneable {
    // These are pixel counts.
    private int defaultFormHeight = 500;
    /**
     * The margins and spacings that follow are pixel counts as well, and all of them can be
     * changed through the setters below.
     */
    private int defaultFormWidth = 800;
    private int defaultStartXCoord = 25;
    private int defaultStartYCoord = 30;
    private int defaultRightMargin = 25;
    private int defaultBottomMargin = 25;
    private int defaultComponentHeight = 20;
    private int defaultButtonHeight = 29;
    private int defaultComponentWidth = 100;
    private int defaultHorizontalSpacing = 10;
    private int defaultVerticalSpacing = 10;
    private int defaultColumnSpacing = 25;
    private int defaultRowSpacing = 15;
    /**
     * Used by calculateYCoordForRow, so every row of a form gets the same height.
     */
    private int defaultRowHeight = 30;  // constant row height per form

    // default values for textFields, textAreas and lists

    private int defaultRows = 1;
    /**
     * Defaults for text fields, text areas and lists, counted in rows, columns and characters
     * rather than pixels.
     */
    private int defaultColumns = 10;
    private int defaultMaxLength = 1024;

    // this is the amount of space that will be put between the label and the absolutely
    // positioned component that takes the incoming x-coord
    private int labelToComponentSpacing = 5;

    // extra padding for link labels
    private int linkLeft = 0;
    /**
     * Padding added on each side of link labels; the left side starts at zero.
     */
    private int linkRight = 2;

    /**
     * The four graph box margins are copied by both copyFrom and clone.
     */
    private int graphBoxRightMargin = 5;
    private int graphBoxLeftMargin = 5;
    private int graphBoxTopMargin = 5;
    private int graphBoxBottomMargin = 5;

    /**
     * Static, so copyFrom and clone leave it alone; it is the same for every instance.
     */
    public static final int DEFAULT_FONT_SIZE = 8;



    /**
     * The getters and setters drop the default prefix of the field names, and the setters store
     * any value without range checks.
     */
    public int getComponentHeight() {
        return defaultComponentHeight;
    }

    public void setComponentHeight(int x) {
        defaultComponentHeight = x;
    }

    public int getButtonHeight() {
        return defaultButtonHeight;
    }

    public void setButtonHeight(int x) {
        defaultButtonHeight = x;
    }

    public int getComponentWidth() {
        return defaultComponentWidth;
    }

    public void setComponentWidth(int x) {
        defaultComponentWidth = x;
    }

    public int getHorizontalSpacing() {
        return defaultHorizontalSpacing;
    }

    public void setHorizontalSpacing(int x) {
        defaultHorizontalSpacing = x;
    }

    public int getRowHeight() {
        return defaultRowHeight;
    }

    public void setRowHeight(int x) {
        defaultRowHeight = x;
    }

    public int getRows() {
        return defaultRows;
    }

    public void setRows(int rows) {
        defaultRows = rows;
    }

    public int getColumns() {
        return defaultColumns;
    }

    public void setColumns(int x) {
        defaultColumns = x;
    }

    public int getMaxLength() {
        return defaultMaxLength;
    }

    public void setMaxLength(int x) {
        defaultMaxLength = x;
    }

    public int getLabelToComponentSpacing() {
        return labelToComponentSpacing;
    }

    public void setLabelToComponentSpacing(int x) {
        labelToComponentSpacing = x;
    }

    public int getLinkLeft() {
        return linkLeft;
    }

    public void setLinkLeft(int x) {
        linkLeft = x;
    }

    public int getLinkRight() {
        return linkRight;
    }

    public void setLinkRight(int x) {
        linkRight = x;
    }

    public int getFormHeight() {
        return defaultFormHeight;
    }

    public void setFormHeight(int x) {
        defaultFormHeight = x;
    }

    public int getFormWidth() {
        return defaultFormWidth;
    }

    public void setFormWidth(int x) {
        defaultFormWidth = x;
    }

    public int getStartXCoord() {
        return defaultStartXCoord;
    }
    public void setStartXCoord(int x) {
        defaultStartXCoord = x;
    }

    public int getStartYCoord() {
        return defaultStartYCoord;
    }

    public void setStartYCoord(int x) {
        defaultStartYCoord = x;
    }

    /**
     * With the defaults, row 2 gives 30 + 30 * 2 = 90; row 0 gives the start coordinate itself.
     */
    public int calculateYCoordForRow(int row) {
        return defaultStartYCoord + (defaultRowHeight * row);
    }




    // Estimates the label width: the first 6 characters are weighted at 0.95 of the
    // font size, any further characters at 0.75.
    public static int calculateLabelWidth(int fontSize, int textLength) {
        // With font size 8 and 10 characters: 8 * 6 * 0.95 = 45.6, plus 8 * 4 * 0.75 = 24, which
        // gives 69.6 and truncates to 69. With 4 characters: 8 * 4 * 0.95 = 30.4, which gives 30.
        // Zero characters give 0.
        final int cutOff = 6;
        double width = 0;
        if (textLength > cutOff) {
            width = ( fontSize * cutOff ) * 0.95;
            width += ( fontSize * ( textLength - cutOff ) ) * 0.75;
        }
        else {
            width = (fontSize * textLength) * 0.95;
            
        }

        // The cast truncates toward zero rather than rounding, so 69.6 becomes 69.
        return (int) width;
    }

    /**
     * The label's right edge sits the horizontal spacing left of xcoord: xcoord 200, width 69 and
     * spacing 10 give 121.
     */
    public int calculateLabelXCoord(int xcoord, int labelWidth) {
        return (xcoord - labelWidth) - defaultHorizontalSpacing;
    }

    /**
     * Copies all 24 instance fields by value, so later changes to the source do not affect this
     * instance. A null source throws NullPointerException.
     */
    public void copyFrom(CommonFormProperties commonProperties) {
        this.defaultFormHeight = commonProperties.defaultFormHeight;
        this.defaultFormWidth = commonProperties.defaultFormWidth;
        this.defaultStartXCoord = commonProperties.defaultStartXCoord;
        this.defaultStartYCoord = commonProperties.defaultStartYCoord;
        this.defaultComponentHeight =  commonProperties.defaultComponentHeight;
        this.defaultButtonHeight =  commonProperties.defaultButtonHeight;
        this.defaultComponentWidth =  commonProperties.defaultComponentWidth;
        this.defaultHorizontalSpacing  = commonProperties.defaultHorizontalSpacing;
        this.defaultRowHeight = commonProperties.defaultRowHeight;
        this.defaultRows = commonProperties.defaultRows;
        this.defaultColumns = commonProperties.defaultColumns;
        this.defaultMaxLength = commonProperties.defaultMaxLength;
        this.labelToComponentSpacing = commonProperties.labelToComponentSpacing;
        this.linkLeft = commonProperties.linkLeft;
        this.linkRight = commonProperties.linkRight;
        this.defaultVerticalSpacing = commonProperties.defaultVerticalSpacing;
        this.defaultRowSpacing = commonProperties.defaultRowSpacing;
        this.defaultColumnSpacing = commonProperties.defaultColumnSpacing;
        this.defaultRightMargin = commonProperties.defaultRightMargin;
        this.defaultBottomMargin = commonProperties.defaultBottomMargin;
        this.graphBoxLeftMargin = commonProperties.graphBoxLeftMargin;
        this.graphBoxTopMargin = commonProperties.graphBoxTopMargin;
        this.graphBoxRightMargin = commonProperties.graphBoxRightMargin;
        this.graphBoxBottomMargin = commonProperties.graphBoxBottomMargin;
    }

    /**
     * Vertical, column and row spacing are carried along by copyFrom and clone.
     */
    public int getVerticalSpacing() {
        return defaultVerticalSpacing;
    }

    public void setVerticalSpacing(int i) {
        defaultVerticalSpacing = i;
    }

    public int getColumnSpacing() {
        return defaultColumnSpacing;
    }

    public int getRowSpacing() {
        return defaultRowSpacing;
    }

    public void setColumnSpacing(int i) {
        defaultColumnSpacing = i;
    }

    public void setRowSpacing(int i) {
        defaultRowSpacing = i;
    }

    /**
     * Right and bottom margins default to 25 pixels, matching the start x coordinate.
     */
    public int getBottomMargin() {
        return defaultBottomMargin;
    }

    public int getRightMargin() {
        return defaultRightMargin;
    }

    public void setBottomMargin(int i) {
        defaultBottomMargin = i;
    }

    public void setRightMargin(int i) {
        defaultRightMargin = i;
    }

    /**
     * The graph box margins all default to 5 pixels.
     */
    public int getGraphBoxBottomMargin() {
        return graphBoxBottomMargin;
    }

    public int getGraphBoxLeftMargin() {
        return graphBoxLeftMargin;
    }

    public int getGraphBoxRightMargin() {
        return graphBoxRightMargin;
    }

    public int getGraphBoxTopMargin() {
        return graphBoxTopMargin;
    }

    public void setGraphBoxBottomMargin(int i) {
        graphBoxBottomMargin = i;
    }

    public void setGraphBoxLeftMargin(int i) {
        graphBoxLeftMargin  = i;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Every field is a primitive int, so the object from super.clone already holds independent
        // copies of all values. The setter calls below assign the same values again.
        CommonFormProperties layoutProperties = (CommonFormProperties) super.clone();

        layoutProperties.setHorizontalSpacing(this.defaultHorizontalSpacing);
        layoutProperties.setVerticalSpacing(this.defaultVerticalSpacing);
        layoutProperties.setRowSpacing(this.defaultRowSpacing);
        layoutProperties.setColumnSpacing(this.defaultColumnSpacing);
        layoutProperties.setStartXCoord(this.defaultStartXCoord);
        layoutProperties.setStartYCoord(this.defaultStartYCoord);
        layoutProperties.setRightMargin(this.defaultRightMargin);
        layoutProperties.setBottomMargin(this.defaultBottomMargin);
        layoutProperties.setGraphBoxLeftMargin(this.graphBoxLeftMargin);
        layoutProperties.setGraphBoxTopMargin(this.graphBoxTopMargin);
        layoutProperties.setGraphBoxRightMargin(this.graphBoxRightMargin);
        layoutProperties.setGraphBoxBottomMargin(this.graphBoxBottomMargin);
        return layoutProperties;
    }


    /**
     * Kept apart from the other graph box setters, but stores the value the same way; clone calls
     * it with this instance's right margin.
     */
    public void setGraphBoxRightMargin(int i) {
        graphBoxRightMargin = i;
    }

    /**
     * Like the other setters, no range check is applied.
     */
    public void setGraphBoxTopMargin(int i) {
       graphBoxTopMargin = i;
        
    }
}
