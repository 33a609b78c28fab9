package jclass.table;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.Point;
import java.awt.TextComponent;

/**
 * State shared by the user's actions: the table and clip an event is for, and the edge being
 * resized.
 */
class Action {
    /**
     * One table and clip at a time, set by check_widget. Every action relies on it having run for
     * the current event.
     */
    static Table	table;
    static Clip		clip;
    /**
     * NOTFOUND while no row or column edge is being resized.
     */
    static int		resize_row = JCTblEnum.NOTFOUND, resize_column = JCTblEnum.NOTFOUND;
    static int		sides;

    /** Sets table and clip from the event's target; false where it is not a table's. */
    static boolean check_widget(Event e) {
	Object target = e.target;
	// Key events of the editor reach the clip holding it, still aimed at the editor.
	if (target instanceof TextComponent)
	    target = ((Component)target).getParent();
	if (!(target instanceof Clip))
	    return false;
	// Only the clip is cast; table is taken from the clip, never from the event.
	clip = (Clip)target;
	table = clip.table;
	return true;
    }

    /** The event's point in the clip's content (local point plus the scroll origin). */
    static Point eventToXY(Event e) {
	// Example: x 10 in a clip scrolled 50 pixels right gives content x 60.
	return new Point(e.x + clip.horiz_origin, e.y + clip.vert_origin);
    }

    /**
     * The cell under a content point of clip, or null off the cells; with nearest, a point off
     * the cells gives the nearest one. A label clip gives its labels (row or column LABEL)
     * whatever labels says, since resizing needs their edges too.
     */
    static JCCellPosition XYtoCell(boolean labels, boolean nearest, Point p) {
	// Adds the clip's grid offset, so x and y are grid positions for columnPosition and XtoColumn.
	int x = p.x + clip.xOffset(), y = p.y + clip.yOffset();
	boolean row_labels = clip.showsRowLabels(), column_labels = clip.showsColumnLabels();
	int x0 = row_labels ? 0 : table.columnPosition(clip.firstColumn());
	int x1 = row_labels ? table.rowLabelWidth() : table.columnPosition(clip.lastColumn() + 1);
	int y0 = column_labels ? 0 : table.rowPosition(clip.firstRow());
	int y1 = column_labels ? table.columnLabelHeight() : table.rowPosition(clip.lastRow() + 1);
	// Bounds are half-open: x1 is the left edge of the column after the last.
	if (!nearest && (x < x0 || x >= x1 || y < y0 || y >= y1))
	    return null;
	JCCellPosition cell = new JCCellPosition();
	// Clamping to y0 .. y1 - 1 gives the edge cell for a point outside; a point below the last row
	// gives the last row.
	cell.row = column_labels ? JCTblEnum.LABEL : table.YtoRow(Math.max(y0, Math.min(y, y1 - 1)));
	cell.column = row_labels ? JCTblEnum.LABEL :
	    table.XtoColumn(Math.max(x0, Math.min(x, x1 - 1)));
	return cell;
    }

    /** The cell a press at p is for: a press anywhere in a span is for the span's first cell. */
    static JCCellPosition pressedCell(Point p) {
	JCCellPosition cell = XYtoCell(true, false, p);
	JCCellRange span = new JCCellRange();
	// Span.find fills span only when the cell is inside one; otherwise the cell stands as found.
	if (cell != null && Span.find(table, cell.row, cell.column, span, null) != JCTblEnum.NOTFOUND) {
	    cell.row = span.start_row;
	    cell.column = span.start_column;
	}
	return cell;
    }

    static void setCursor(int cursor) {
	table.setCursor(Cursor.getPredefinedCursor(cursor));
    }
}
