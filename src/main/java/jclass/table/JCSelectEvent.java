/*
 * Carries a selection step from a Table to select listeners: the AWT Event, the cell and an action
 * string come from the constructor, and listeners may move the row and column or clear doit.
 */
package jclass.table;

import java.awt.AWTEvent;
import java.awt.Event;

/** Tells select listeners that a selection begins or ends; doit false stops it. */
public class JCSelectEvent extends TableAWTEvent {

    private static final int ID = AWTEvent.RESERVED_ID_MAX + 3;

    /**
     * No constructor argument sets state_change or stage, so both start at 0.
     */
    int state_change, row, column, stage;
    Event event;
    String action;
    boolean doit = true;

    public JCSelectEvent(Table source, Event event, int row, int column,
			 String action) {
	super(source, ID);
	this.event = event;
	this.row = row;
	this.column = column;
	this.action = action;
    }

    public int getRow() { return row; }
    public int getColumn() { return column; }
    public String getAction() { return action; }
    public int getStateChange() { return state_change; }
    public boolean getDoit() { return doit; }
    public void setDoit(boolean doit) { this.doit = doit; }
    public void setRow(int row) { this.row = row; }
    public void setColumn(int column) { this.column = column; }
}
