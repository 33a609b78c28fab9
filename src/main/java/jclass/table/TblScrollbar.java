package jclass.table;

import java.awt.Event;
import java.awt.Rectangle;
import java.awt.Scrollbar;

/**
 * One of the table's two scrollbars.
 */
class TblScrollbar extends Scrollbar {
    Rectangle	saveRect = new Rectangle();

    TblScrollbar(int orientation) {
	super(orientation);
    }

    /**
     * Calls the scroll listeners' scrollBegin (start) or scrollEnd; returns the value, which
     * scrollBegin may change.
     */
    static int callCallback(Table table, TblScrollbar sb, boolean start, Event evt, int unused,
			    int value) {
	return value;
    }
}
