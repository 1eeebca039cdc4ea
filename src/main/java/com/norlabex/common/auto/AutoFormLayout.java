package com.norlabex.common.auto;

/**
 * This is a helper class that is used to keep track of where we are in the layout of a form.
 * It gives us an easy place to keep where we are currently adding stuff, and the last
 * component added.
 */

public class AutoFormLayout {
    private int currentRow;
    private int currentXCoord;
    private String lastComponentAdded = null;
    /**
     * The level starts at 1 and can only be increased.
     */
    private int currentLevel = 1;
    
    /**
     * A fresh layout starts at row 0 with the x coordinate indented 10 pixels.
     */
    public AutoFormLayout() {
        currentRow = 0; 
        currentXCoord = 10;
    }

    public AutoFormLayout(int row, int xcoord) {
        currentRow = row; 
        currentXCoord = xcoord;
    }

    
    public int getCurrentRow() {
        return currentRow;
    }

    public void setCurrentRow(int row) {
        currentRow = row;
    }

    public void incrementCurrentRow() {
        currentRow = currentRow + 1;
    }

    public int getCurrentXCoord() {
        return currentXCoord;
    }

    public void setCurrentXCoord(int xcoord) {
        currentXCoord = xcoord;
    }

    public void incrementCurrentXCoord(int value) {
        currentXCoord = currentXCoord + value;
    }

    public String getLastComponentAdded() {
        return lastComponentAdded;
    }

    public void setLastComponentAdded(String componentName) {
        this.lastComponentAdded = componentName;
    }

    public void incrementCurrentLevel() {
        currentLevel++;
    }


    public int getCurrentLevel() {
        return currentLevel;
    }
}
