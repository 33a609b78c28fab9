/*
 * Holds an edited cell's position and value; listeners may swap the value with setValue or refuse
 * it with setDoit(false).
 */
package jclass.table;

import java.awt.AWTEvent;

/** Lets validateCell listeners check, replace or refuse an edited value. */
public class JCValidateCellEvent extends TableAWTEvent {

    private static final int ID = AWTEvent.RESERVED_ID_MAX + 2;

    int row, column;
    Object value;
    boolean changed;
    /**
     * Starts true: a listener must clear it to refuse the value.
     */
    boolean doit = true;

    public JCValidateCellEvent(JCTable source) {
	super(source, ID);
    }

    public int getRow() { return row; }
    public int getColumn() { return column; }
    public Object getValue() { return value; }
    public void setValue(Object value) { this.value = value; }
    public boolean isChanged() { return changed; }
    public boolean getDoit() { return doit; }
    public void setDoit(boolean doit) { this.doit = doit; }
}
