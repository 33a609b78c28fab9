package jclass.table;

import java.awt.AWTEvent;

/** Tells enterCell listeners that a cell is entered; doit false keeps it out. */
public class JCEnterCellEvent extends TableAWTEvent {

    /**
     * Offset 6, distinct from the other table events.
     */
    private static final int ID = AWTEvent.RESERVED_ID_MAX + 6;

    int row, column;
    /**
     * Starts true, so the cell is entered unless a listener sets it false.
     */
    boolean doit = true;

    public JCEnterCellEvent(Table source, int row, int column) {
	super(source, ID);
	this.row = row;
	this.column = column;
    }

    public int getRow() { return row; }
    public int getColumn() { return column; }
    public boolean getDoit() { return doit; }
    public void setDoit(boolean doit) { this.doit = doit; }
}
