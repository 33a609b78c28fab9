package jclass.table;

import java.awt.Event;
import java.awt.Scrollbar;

/**
 * Snaps a scroll to whole cells under jumpScroll.
 */
class Jump {
    /**
     * The start of the column (row) at value, or of the next one when scrolling forward, so a
     * line step moves at least a cell.
     */
    static int scroll(TblScrollbar sb, Event evt, int value) {
	JCTable table = (JCTable)sb.getParent();
	Clip clip = table.clip;
	boolean horiz = sb.getOrientation() == Scrollbar.HORIZONTAL;
	int offset = horiz ? clip.xOffset() : clip.yOffset();
	// value is relative to the scrolled origin; adding offset gives a table coordinate.
	int i = horiz ? table.XtoColumn(value + offset) : table.YtoRow(value + offset);
	int pos = (horiz ? table.columnPosition(i) : table.rowPosition(i)) - offset;
	// Example: with cells 20 wide and offset 0, a value of 25 lands in column 1 at 20, so it moves
	// on to 40. At the origin it does not.
	if (pos < value && value > (horiz ? clip.horiz_origin : clip.vert_origin))
	    pos = (horiz ? table.columnPosition(i + 1) : table.rowPosition(i + 1)) - offset;
	// Clamped to the scrollbar's range, so the last cell never scrolls past the end.
	return Math.max(0, Math.min(pos, sb.getMaximum() - sb.getVisibleAmount()));
    }
}
