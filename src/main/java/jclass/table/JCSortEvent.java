package jclass.table;

import java.awt.AWTEvent;

/** Tells sort listeners that the table was sorted by a column. */
public class JCSortEvent extends TableAWTEvent {

    private static final int ID = AWTEvent.RESERVED_ID_MAX + 9;

    /**
     * The column that the table was sorted by.
     */
    int column;

    public JCSortEvent(Table source, int column) {
	super(source, ID);
	this.column = column;
    }

    public int getColumn() { return column; }
}
