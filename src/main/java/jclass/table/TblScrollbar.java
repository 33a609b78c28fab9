package jclass.table;

import java.awt.Event;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.util.Vector;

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
	// The cast requires the table to be a JCTable.
	Vector l = ((JCTable)table).scrollListeners;
	// All listeners share one event, so each sees the value left by the one before. The returned
	// value is the last one set.
	JCScrollEvent e = new JCScrollEvent(table, sb.getOrientation(), value);
	for (int i = 0; i < l.size(); i++) {
	    if (start)
		((JCScrollListener)l.elementAt(i)).scrollBegin(e);
	    else
		((JCScrollListener)l.elementAt(i)).scrollEnd(e);
	}
	return e.value;
    }
}
