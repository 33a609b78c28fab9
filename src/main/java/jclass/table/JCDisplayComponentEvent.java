/*
 * Carries a cell's row, column and shown component to displayComponent listeners. Unlike the
 * create event it has no setter, so listeners can only read the component.
 */
package jclass.table;

import java.awt.AWTEvent;
import java.awt.Component;

/** Tells displayComponent listeners that a cell's component is shown. */
public class JCDisplayComponentEvent extends TableAWTEvent {

    /**
     * The offset 11 keeps this id apart from the create event (10) and the enter cell event (6).
     */
    private static final int ID = AWTEvent.RESERVED_ID_MAX + 11;

    int row, column;
    Component component;

    public JCDisplayComponentEvent(Table source, int row, int column,
				   Component component) {
	super(source, ID);
	this.row = row;
	this.column = column;
	this.component = component;
    }

    public int getRow() { return row; }
    public int getColumn() { return column; }
    public Component getComponent() { return component; }
}
