/*
 * Carries a cell resize from a Table to resize listeners: the cell, an action string and the
 * current sizes are fixed at construction, while the new sizes and doit change only through their
 * setters.
 */
package jclass.table;

import java.awt.AWTEvent;

/** Tells resizeCell listeners of a resize; they may change the new sizes or stop it. */
public class JCResizeCellEvent extends TableAWTEvent {

    private static final int ID = AWTEvent.RESERVED_ID_MAX + 4;

    int row, column, current_column_width, current_row_height;
    /**
     * Not set by the constructor, so they read 0 until a listener sets them.
     */
    int new_row_height, new_column_width;
    String action;
    /**
     * Starts true; only setDoit clears it.
     */
    boolean doit = true;

    /**
     * Takes the current width before the current height.
     */
    public JCResizeCellEvent(Table source, int row, int column, String action,
			     int current_column_width, int current_row_height) {
	super(source, ID);
	this.row = row;
	this.column = column;
	this.action = action;
	this.current_column_width = current_column_width;
	this.current_row_height = current_row_height;
    }

    public int getRow() { return row; }
    public int getColumn() { return column; }
    public String getAction() { return action; }
    public int getCurrentColumnWidth() { return current_column_width; }
    public int getCurrentRowHeight() { return current_row_height; }
    public int getNewRowHeight() { return new_row_height; }
    public int getNewColumnWidth() { return new_column_width; }
    public void setNewRowHeight(int h) { new_row_height = h; }
    public void setNewColumnWidth(int w) { new_column_width = w; }
    public boolean getDoit() { return doit; }
    public void setDoit(boolean doit) { this.doit = doit; }
}
