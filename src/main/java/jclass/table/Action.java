package jclass.table;

import java.awt.Event;
import java.awt.Point;

/**
 * State shared by the user's actions: the table and clip an event is for, and the edge being
 * resized.
 */
class Action {
    static Table	table;
    static Clip		clip;
    static int		resize_row = JCTblEnum.NOTFOUND, resize_column = JCTblEnum.NOTFOUND;
    static int		sides;

    /** Sets table and clip from the event's target; false where it is not a table's. */
    static boolean check_widget(Event e) {
	return false;
    }

    /** The event's point in the clip's content (local point plus the scroll origin). */
    static Point eventToXY(Event e) {
	return null;
    }

    /** The cell under a content point of clip, or null off the cells. */
    static JCCellPosition XYtoCell(boolean labels, boolean nearest, Point p) {
	return null;
    }

    static void setCursor(int cursor) {
    }
}
