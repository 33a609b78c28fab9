/*
 * Carries the start and end row and column of a painted cell range from a Table to paint
 * listeners; the constructor sets all four and the getters only read them.
 */
package jclass.table;

import java.awt.AWTEvent;

/** Tells paint listeners which range of cells is painted. */
public class JCPaintEvent extends TableAWTEvent {

    /**
     * Placed above AWT's reserved event ids.
     */
    private static final int ID = AWTEvent.RESERVED_ID_MAX + 7;

    int start_row, start_column, end_row, end_column;

    public JCPaintEvent(Table source, int start_row, int start_column,
			int end_row, int end_column) {
	super(source, ID);
	this.start_row = start_row;
	this.start_column = start_column;
	this.end_row = end_row;
	this.end_column = end_column;
    }

    public int getStartRow() { return start_row; }
    public int getStartColumn() { return start_column; }
    public int getEndRow() { return end_row; }
    public int getEndColumn() { return end_column; }
}
