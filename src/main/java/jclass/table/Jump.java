package jclass.table;

import java.awt.Event;

/**
 * Snaps a scroll to whole cells under jumpScroll.
 */
class Jump {
    static int scroll(TblScrollbar sb, Event evt, int value) {
	return value;
    }
}
