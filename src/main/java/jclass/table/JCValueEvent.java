package jclass.table;

import java.awt.AWTEvent;

/** Asks cell and label value listeners for a value; store asks the table to keep it. */
public class JCValueEvent extends TableAWTEvent {

    private static final int ID = AWTEvent.RESERVED_ID_MAX + 1;

    Object value;
    /**
     * False unless a listener sets it.
     */
    boolean store;
    int row, column;

    public JCValueEvent(Object source, int row, int column, Object value) {
	super(source, ID);
	this.row = row;
	this.column = column;
	this.value = value;
    }

    public int getRow() { return row; }
    public int getColumn() { return column; }
    public Object getValue() { return value; }
    public void setValue(Object value) { this.value = value; }
    public boolean getStore() { return store; }
    public void setStore(boolean store) { this.store = store; }
}
