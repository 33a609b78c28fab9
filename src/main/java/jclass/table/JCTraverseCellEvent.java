/*
 * Carries the cell traversal leaves and the cell it goes to; a listener may change the target
 * through setNextRow and setNextColumn, and the AWT Event behind it is kept for getEvent.
 */
package jclass.table;

import java.awt.AWTEvent;
import java.awt.Event;

/** Tells traverseCell listeners where traversal goes; they may send it elsewhere. */
public class JCTraverseCellEvent extends TableAWTEvent {

    /**
     * Above AWT's reserved ids; the table's other events use other offsets, such as +1 and +2.
     */
    private static final int ID = AWTEvent.RESERVED_ID_MAX + 5;

    Event event;
    int row, column, next_row, next_column;

    public JCTraverseCellEvent(Table source, Event event, int row, int column,
			       int next_row, int next_column) {
	super(source, ID);
	this.event = event;
	this.row = row;
	this.column = column;
	this.next_row = next_row;
	this.next_column = next_column;
    }

    public int getRow() { return row; }
    public int getColumn() { return column; }
    public int getNextRow() { return next_row; }
    public int getNextColumn() { return next_column; }
    public void setNextRow(int row) { next_row = row; }
    public void setNextColumn(int column) { next_column = column; }
    public Event getEvent() { return event; }
}
