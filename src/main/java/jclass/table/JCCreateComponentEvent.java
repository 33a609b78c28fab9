/*
 * Carries a cell's row, column and component to createComponent listeners. setComponent lets a
 * listener replace the component held in the event.
 */
package jclass.table;

import java.awt.AWTEvent;
import java.awt.Component;

/** Tells createComponent listeners of a cell's component; they may hand another. */
public class JCCreateComponentEvent extends TableAWTEvent {

    /**
     * The id sits 10 past AWT's reserved range, which keeps it apart from the display event (11)
     * and the enter cell event (6).
     */
    private static final int ID = AWTEvent.RESERVED_ID_MAX + 10;

    int row, column;
    Component component;

    public JCCreateComponentEvent(Table source, int row, int column,
				  Component component) {
	super(source, ID);
	this.row = row;
	this.column = column;
	this.component = component;
    }

    public int getRow() { return row; }
    public int getColumn() { return column; }
    public Component getComponent() { return component; }
    public void setComponent(Component component) { this.component = component; }
}
