/*
 * Turns mouse events near cell, row-label and column-label borders into a drag that resizes a row
 * height, a column width or a label size. resize() is called with the steps START, MOVE, CANCEL
 * and END. START uses getResizePosition to pick the edge under the pointer and lets
 * resizeCellListeners veto. MOVE and CANCEL redraw or erase a guide line through drawLine. END
 * computes the new size, lets listeners veto or change it, and writes it into the table. State is
 * shared through static fields: table and clip, Action.resize_row/resize_column, the table's
 * resize_row/resize_column during a drag, and x_save/y_save.
 */
package jclass.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

import jclass.util.JCEnvironment;

/**
 * This class contains the resize action used by cell resizing.
 *
 */
class ResizeCellAction extends Action {

/**
 * Pixel tolerance for hitting an edge, raised to shadow_thickness when that is larger. At END it
 * is also the smallest change that gets applied.
 */
private static final int DELTA   = 4;
/**
 * Extra pixels beyond shadow_thickness that a MOVE must keep. With shadow_thickness 2, the guide
 * line stops following the pointer when it is fewer than 7 pixels past the start of the row or
 * column.
 */
private static final int MINSIZE = 5;

/**
 * A cell is frozen when it lies in a frozen row or a frozen column. With frozen_rows 1, row 0
 * counts as frozen in every column.
 */
static boolean isFrozen(Table t, int row, int col) {
    if ((row >= t.frozen_rows) && (col >= t.frozen_columns)) 
	return false;
    return true;
}

/**
 * Static scratch range filled by Span.find in getResizePosition, so its contents are only
 * meaningful right after that call.
 */
static JCCellRange span = new JCCellRange();

/**
 * Stores the height for all columns of the row and adds layout, repaint and a height flag to
 * pflag. The label row marks the column label height, and a data row recomputes just that row
 * through Size.getRowHeights. Any other negative row marks the label height and all row heights.
 */
private static int setPixelHeight(Table t, int row, int height, int pflag) {
    t.pixelheight_series.setValue(row, JCTblEnum.ALL, height);
    pflag |= Property.LAYOUT | Property.REPAINT;
    if (row == JCTblEnum.LABEL)  // column label row
	pflag |= Property.COLUMN_LABEL_HEIGHT;
    else if (row >= 0) {
	pflag |= Property.ROW_HEIGHT;
	Size.getRowHeights(t, row, row, JCTblEnum.ALL, 0, null);
    }
    else
	pflag |= Property.COLUMN_LABEL_HEIGHT | Property.ALL_ROW_HEIGHTS;
    return pflag;
}

/**
 * Width counterpart of setPixelHeight. The label column marks the row label width, a data column
 * recomputes just that column, and any other negative column marks all column widths and the row
 * label width.
 */
private static int setPixelWidth(Table t, int col, int width, int pflag) {
    t.pixelwidth_series.setValue(JCTblEnum.ALL, col, width);
    pflag |= Property.LAYOUT | Property.REPAINT;
    if (col == JCTblEnum.LABEL)  // row label column
	pflag |= Property.ROW_LABEL_WIDTH;
    else if (col >= 0) {
	pflag |= Property.COLUMN_WIDTH;
	Size.getColumnWidths(t, JCTblEnum.ALL, 0, col, col, null);
    }
    else
	pflag |= Property.ALL_COLUMN_WIDTHS | Property.ROW_LABEL_WIDTH;
    return pflag;
}

/**
 * Decides which row and/or column edge lies under the given point of the
 * given cell and stores it in Action.resize_row / Action.resize_column.
 */
static boolean getResizePosition(int resize_row, int resize_column, int x, int y) {
    int row, column;

    // With no clip or an empty table there is no edge to pick, so it returns false before
    // Action.resize_row/resize_column are reset.
    if ((clip == null) || table.rows == 0 || table.columns == 0) return false;
    row = resize_row;
    column = resize_column;
    // With shadow_thickness 6 the tolerance becomes 6, so a point within 5 pixels of an edge
    // counts as on it.
    int delta = Math.max(DELTA, table.shadow_thickness);

    boolean spanned = false;
    // NOTFOUND means nothing to resize; callers test for it after this returns.
    Action.resize_row = JCTblEnum.NOTFOUND;
    Action.resize_column = JCTblEnum.NOTFOUND;
    // For a spanned cell, the right and bottom edges tested are those of the span's last column
    // and row. resize_row/resize_column still name the cell that was hit.
    if ((table.span_list.size() > 0) && 
	(Span.find(table, resize_row, resize_column, span, null) != JCTblEnum.NOTFOUND)) {
	spanned = true;
	row = span.end_row;
	column = span.end_column;
    }

    // Shifts the point from clip coordinates into the table-wide coordinates used by
    // columnPosition and rowPosition.
    x += clip.xOffset();
    y += clip.yOffset();

    // sides collects the BORDERSIDE bits of the chosen edges and starts empty on each call.
    sides = 0;
    if (Table.isColumnLabel(resize_row, resize_column)) {  // we're in the column label
	// Away from the column's left edge, or inside a later column of a span, the checks go in
	// order. First the right edge, then the outer right edge of the last column, then the bottom
	// of the column label, which resizes the label height.
	if ((spanned && (span.start_column != resize_column)) ||
	    Math.abs(x - table.columnPosition(resize_column)) >= delta) {
	    if ((column < table.columns - 1) &&
		(table.columnPosition(column + 1) - x < delta)) {
		Action.resize_column = column;
		sides |= JCTblEnum.BORDERSIDE_RIGHT;
	    }
	    else if ((column == (table.columns - 1)) &&
		     ((table.columnPosition(column) + table.columnWidth(column)) - x < delta)) {
		Action.resize_column = column;
		sides |= JCTblEnum.BORDERSIDE_RIGHT;
	    }
	    else if ((table.column_label_height > 0) &&
		     (Math.abs(table.columnLabelHeight() - y) < delta)) {  // allow resizing the column label height
		Action.resize_row = resize_row;
		sides |= JCTblEnum.BORDERSIDE_BOTTOM;
	    }
	}
	else if (resize_column == 0 && table.frozen_columns > 0 &&
		 table.frozen_column_placement == JCTblEnum.PLACE_RIGHT) {
	    Action.resize_column = JCTblEnum.NOTFOUND;
	}
	else if (resize_column == table.frozen_columns && table.frozen_column_placement == JCTblEnum.PLACE_RIGHT) {
	    Action.resize_column = JCTblEnum.NOTFOUND;
	}
	else {  // resize the nearest visible column to the left
	    // Otherwise the left edge belongs to the nearest earlier column with nonzero width. If
	    // column 3 is hit and column 2 has width 0, column 1 is chosen. Near column 0 nothing is
	    // chosen.
	    int prev;
	    for (prev = resize_column - 1; prev >= 0 && table.columnWidth(prev) == 0; prev--) {}
	    if (prev >= 0) {
		Action.resize_column = prev;
		sides |= JCTblEnum.BORDERSIDE_LEFT;
	    }
	}
    }
    else if (Table.isRowLabel(resize_row, resize_column)) {  // we're in the row label
        // Same pattern as the column label, turned for rows: bottom edge, then the last row's
        // outer edge, then the row label's right edge, which resizes the row label width.
        if ((spanned && (span.start_row != resize_row)) ||
	    Math.abs(y - table.rowPosition(resize_row)) >= delta) {
	    if ((row < table.rows - 1) &&
		(table.rowPosition(row + 1) - y < delta)) {
		Action.resize_row = row;
		sides |= JCTblEnum.BORDERSIDE_BOTTOM;
	    }
	    else if ((row == (table.rows - 1)) &&
		     ((table.rowPosition(row) + table.rowHeight(row)) - y < delta)) {
		Action.resize_row = row;
		sides |= JCTblEnum.BORDERSIDE_BOTTOM;
	    }
	    else if ((table.row_label_width > 0) &&
		     (Math.abs(table.rowLabelWidth() - x) < delta)) {  // allow resizing of row label width
		Action.resize_column = resize_column;
		sides |= JCTblEnum.BORDERSIDE_RIGHT;
	    }
	}
	else if (resize_row == 0 && table.frozen_rows > 0 && table.frozen_row_placement == JCTblEnum.PLACE_BOTTOM) {
	    Action.resize_row = JCTblEnum.NOTFOUND;
	}
	else if (resize_row == table.frozen_rows && table.frozen_row_placement == JCTblEnum.PLACE_BOTTOM) {
	    Action.resize_row = JCTblEnum.NOTFOUND;
	}
	else {  // resize the nearest visible row above
	    int prev;
	    for (prev = resize_row - 1; prev >= 0 && table.rowHeight(prev) == 0; prev--) {}
	    if (prev >= 0) {
		Action.resize_row = prev;
		sides |= JCTblEnum.BORDERSIDE_TOP;
	    }
	}
    }
    else {  // we're in a table cell
	// In a data cell a column edge and a row edge are looked for separately, so a corner can set
	// both and resize width and height together.
	if ((spanned && (span.start_column != resize_column)) ||
	    Math.abs(x - table.columnPosition(resize_column)) >= delta) {
	    if ((column < table.columns - 1) &&
		(table.columnPosition(column + 1) - x < delta)) {
		Action.resize_column = column;
		sides |= JCTblEnum.BORDERSIDE_RIGHT;
	    }
	    else if ((column == (table.columns - 1)) &&
		     (Math.abs((table.columnPosition(column) + table.columnWidth(column)) -
			       x) < delta)) {
		Action.resize_column = column;
		sides |= JCTblEnum.BORDERSIDE_RIGHT;
	    }
	}
	else if (resize_column == 0 && table.frozen_columns > 0 &&
		 table.frozen_column_placement == JCTblEnum.PLACE_RIGHT) {
	    Action.resize_column = JCTblEnum.NOTFOUND;
	}
	else if (resize_column == table.frozen_columns && table.frozen_column_placement == JCTblEnum.PLACE_RIGHT &&
		 table.row_label_width > 0) {
	    // At the frozen boundary the left edge belongs to the row label column.
	    Action.resize_column = JCTblEnum.LABEL;
	}
	else {
	    int prev;
	    for (prev = resize_column - 1; prev >= 0 && table.columnWidth(prev) == 0; prev--) {}
	    if (prev >= 0) {
		Action.resize_column = prev;
		sides |= JCTblEnum.BORDERSIDE_LEFT;
	    }
	    else if (table.row_label_width > 0 && isFrozen(table, resize_row, resize_column) &&
		     table.frozen_column_placement == JCTblEnum.PLACE_LEFT) {
		Action.resize_column = JCTblEnum.LABEL;
		sides |= JCTblEnum.BORDERSIDE_LEFT;
	    }
	}

        // The row checks repeat the column checks, using the bottom edge, the last row's outer
        // edge, or the nearest visible row above.
        if ((spanned && (span.start_row != resize_row)) ||
	    Math.abs(y - table.rowPosition(resize_row)) >= delta) {
	    if ((row < table.rows - 1) &&
		(table.rowPosition(row + 1) - y < delta)) {
		Action.resize_row = row;
		sides |= JCTblEnum.BORDERSIDE_BOTTOM;
	    }
	    else if ((row == (table.rows - 1)) &&
		     (Math.abs((table.rowPosition(row) + table.rowHeight(row)) -
			       y) < delta)) {
		Action.resize_row = row;
		sides |= JCTblEnum.BORDERSIDE_BOTTOM;
	    }
	}
	else if (resize_row == 0 && table.frozen_rows > 0 && table.frozen_row_placement == JCTblEnum.PLACE_BOTTOM) {
	    Action.resize_row = JCTblEnum.NOTFOUND;
	}
	else if (resize_row == table.frozen_rows && table.frozen_row_placement == JCTblEnum.PLACE_BOTTOM &&
		 table.column_label_height > 0) {
	    Action.resize_row = JCTblEnum.LABEL;
	}
	else {
	    int prev;
	    for (prev = resize_row - 1; prev >= 0 && table.rowHeight(prev) == 0; prev--) {}
	    if (prev >= 0) {
		Action.resize_row = prev;
		sides |= JCTblEnum.BORDERSIDE_TOP;
	    }
	    else if (table.column_label_height > 0 && isFrozen(table, resize_row, resize_column)) {
		Action.resize_row = JCTblEnum.LABEL;
		sides |= JCTblEnum.BORDERSIDE_TOP;
	    }
	}
    }

    // RESIZE_ROW and RESIZE_COLUMN limit the result to one dimension by clearing the other one
    // afterwards.
    if (table.allow_cell_resize == JCTblEnum.RESIZE_ROW)
	Action.resize_column = JCTblEnum.NOTFOUND;
    if (table.allow_cell_resize == JCTblEnum.RESIZE_COLUMN)
	Action.resize_row = JCTblEnum.NOTFOUND;

    // Succeeds when at least one of the two edges is still set.
    if ((Action.resize_row == JCTblEnum.NOTFOUND) && (Action.resize_column == JCTblEnum.NOTFOUND))
        return false;
    else
        return true;
}

/**
 * Last line position in table-wide coordinates; NOVALUE means no line has been drawn yet.
 */
static int x_save = JCTblEnum.NOVALUE, y_save;

/**
 * With erase false, it records the point from clip c in table-wide coordinates, then draws there.
 * With erase true, it draws again at the saved spot, which under XOR mode removes the earlier
 * line.
 */
private static void drawLine(boolean erase, Clip c, int x, int y) {
    boolean jbuilder = JCEnvironment.isJBuilder();

    // Under JBuilder no XOR mode is set and erasing is skipped. Drawing then requests a full table
    // repaint instead.
    if (erase && jbuilder) return;
    
    if (!erase) {
	x_save = x + c.location().x - c.horiz_origin;
	y_save = y + c.location().y - c.vert_origin;
    }
    else if (x_save == JCTblEnum.NOVALUE) return; // nothing to erase

    if (jbuilder) table.repaint();

    // A height resize draws a horizontal line across each clip, and a width resize draws a
    // vertical one. A corner drag draws both. The saved position is converted back into each
    // clip's own coordinates.
    if (RESIZING_HEIGHT(table)) {
        for (int i = 0; i < table.clip_list.length; i++) {
	    Component clip = table.clip_list[i];
	    int line_y = y_save - clip.location().y;
	    Graphics g = clip.getGraphics();
	    if (!jbuilder)
		g.setXORMode(Color.lightGray);
	    g.drawLine(0, line_y, clip.size().width, line_y);
	    g.dispose();
	}
    }
    if (RESIZING_WIDTH(table)) {
        for (int i = 0; i < table.clip_list.length; i++) {
	    Component clip = table.clip_list[i];
	    int line_x = x_save - clip.location().x;
	    Graphics g = clip.getGraphics();
	    if (!jbuilder)
		g.setXORMode(Color.lightGray);
	    g.drawLine(line_x, 0, line_x, clip.size().height);
	    g.dispose();
	}
    }
}

/**
 * During a width resize the column being resized replaces the passed column. ROW does the same for
 * heights.
 */
private static int COLUMN(Table t, int column) { return RESIZING_WIDTH(t) ? t.resize_column : column; }
private static int ROW(Table t, int row) { return RESIZING_HEIGHT(t) ? t.resize_row : row; }

/**
 * NOTFOUND gives NOVALUE; LABEL refers to the label size instead of a cell.
 */
private static int CURRENT_WIDTH(Table t, int column) { return column == JCTblEnum.NOTFOUND ? JCTblEnum.NOVALUE : COLUMN(t, column) == JCTblEnum.LABEL ? t.rowLabelWidth() : t.columnWidth(COLUMN(t, column)); }
/**
 * Height counterpart: NOTFOUND gives NOVALUE, and LABEL gives the column label height.
 */
private static int CURRENT_HEIGHT(Table t, int row) { return row == JCTblEnum.NOTFOUND ? JCTblEnum.NOVALUE : ROW(t, row) == JCTblEnum.LABEL ? t.columnLabelHeight() : t.rowHeight(ROW(t, row)); }

/**
 * Start of the resized row in current clip coordinates, or 0 for the label row. For rowPosition
 * 120 and yOffset 100 it gives 20, so a pointer at 65 means a height of 45.
 */
private static int ROW_POS(Table t) { return t.resize_row != JCTblEnum.LABEL ? t.rowPosition(t.resize_row) - clip.yOffset() : 0; }
private static int COLUMN_POS(Table t) { return t.resize_column != JCTblEnum.LABEL ? t.columnPosition(t.resize_column) - clip.xOffset() : 0; }

/**
 * A drag is active in a dimension while the table's resize_column or resize_row is not NOTFOUND.
 * START sets these, and CANCEL and END clear them.
 */
private static boolean RESIZING_WIDTH(Table t) { return t.resize_column != JCTblEnum.NOTFOUND; }
private static boolean RESIZING_HEIGHT(Table t) { return t.resize_row != JCTblEnum.NOTFOUND; }

/**
 * Performs one step of a cell resize: "START", "MOVE", "CANCEL" or "END".
 *
 * @return true if the event was handled as part of a resize, false otherwise
 */
static boolean resize(Event evt, String action) {
    int row, column;
    Clip prev_clip = null;

    // Events for another widget, with no current clip, or on a table with RESIZE_NONE are not
    // handled.
    if (!check_widget(evt)) return false;
    if (clip == null) return false;

    if (table.allow_cell_resize == JCTblEnum.RESIZE_NONE) return false;

    Point p;
    if ((p = eventToXY(evt)) == null) return false;
    int x = p.x, y = p.y;

    // Points reported relative to the whole table are shifted into the current clip's coordinates.
    if (evt.target instanceof Table) {
	x -= clip.location().x;
	y -= clip.location().y;
    }
    // When a drag passes left of or above the current clip, the clip whose right or bottom edge
    // meets it becomes current and the point is rebased into it. For example, x -5 in a clip at x
    // 200 next to a clip at x 50 becomes 145.
    if (!action.equals("START") && ((x < 0) || (y < 0))) {
	int clip_x = clip.location().x, clip_y = clip.location().y;
	if (RESIZING_WIDTH(table) && (x < 0)) {
	    int i;
	    for (i = 0; i < table.clip_list.length; i++) {
		prev_clip = table.clip_list[i];
		if (prev_clip.location().x+prev_clip.size().width == clip_x) break;
	    }
	    if (i < table.clip_list.length) {
		x = x + clip_x - prev_clip.location().x;
		clip = prev_clip;
	    }
	}
	else if (RESIZING_HEIGHT(table) && (y < 0)) {
	    int i;
	    for (i = 0; i < table.clip_list.length; i++) {
		prev_clip = table.clip_list[i];
		if (prev_clip.location().y+prev_clip.size().height == clip_y) break;
	    }
	    if (i < table.clip_list.length) {
		y = y + clip_y - prev_clip.location().y;
		clip = prev_clip;
	    }
	}
    }

    Point q = new Point(x, y);
    JCCellPosition cp;
    // A point outside every cell is still consumed. At END it erases the line and ends the drag
    // without resizing.
    if ((cp = XYtoCell(false, true, q)) == null) {
        if (action.equals("END") && (RESIZING_HEIGHT(table) || RESIZING_WIDTH(table))) {
	    drawLine(true, null, 0, 0);
	    table.resize_row = table.resize_column = JCTblEnum.NOTFOUND;
	    return true;
	}
	else
	    return true;
    }
    row = cp.row;
    column = cp.column;

    x = q.x;
    y = q.y;
    // Steps other than START are not handled when no drag is active, and the cursor goes back to
    // default.
    if (!action.equals("START") && !RESIZING_HEIGHT(table) && !RESIZING_WIDTH(table)) {
	setCursor(Cursor.DEFAULT_CURSOR);
	return false;
    }
    else if ((RESIZING_HEIGHT(table) || RESIZING_WIDTH(table)) &&
	     (action.equals("CANCEL") || action.equals("END")))
	setCursor(Cursor.DEFAULT_CURSOR);

    if (action.equals("START")) {
	// Clears any earlier drag before looking for a new edge.
	table.resize_row = table.resize_column = JCTblEnum.NOTFOUND;
	if (table.allow_cell_resize == JCTblEnum.RESIZE_NONE) return false;
	if (!getResizePosition(row, column, x, y)) return false;

	// Listeners see the edge that getResizePosition left in Action.resize_row/resize_column,
	// together with its current size. The first listener that clears doit cancels the drag, and
	// later listeners are not called.
	Vector v = table.resizeCellListeners;
	if (v.size() > 0) {
	    JCResizeCellEvent t_event;

	    t_event = new JCResizeCellEvent(table,
					    resize_row,
					    resize_column,
					    action,
					    CURRENT_WIDTH(table, resize_column),
					    CURRENT_HEIGHT(table, resize_row));
	    for (int i = 0; i < v.size(); i++) {
		((JCResizeCellListener)v.elementAt(i)).resizeCellBegin(t_event);
		if (!t_event.doit) return false;
	    }
	}
	// Only now is the drag recorded on the table, where RESIZING_WIDTH and RESIZING_HEIGHT test
	// for it in later steps.
	table.resize_row = resize_row;
	table.resize_column = resize_column;
	if (RESIZING_WIDTH(table) && RESIZING_HEIGHT(table))
	    setCursor(Cursor.SE_RESIZE_CURSOR);
	else if (RESIZING_WIDTH(table))
	    setCursor(Cursor.E_RESIZE_CURSOR);
	else if (RESIZING_HEIGHT(table))
	    setCursor(Cursor.S_RESIZE_CURSOR);
	drawLine(false, clip, x, y);
    }
    else if (action.equals("MOVE")) {
	// MOVE ignores positions that would leave less than shadow_thickness + MINSIZE, and the old
	// line stays. Otherwise the old line is erased and a new one is drawn.
	if (RESIZING_HEIGHT(table) && 
	    (y - ROW_POS(table)) < (table.shadow_thickness + MINSIZE)) return false;
	else if (RESIZING_WIDTH(table) &&
	    (x - COLUMN_POS(table)) < (table.shadow_thickness + MINSIZE)) return false;
	drawLine(true, null, 0, 0);
	drawLine(false, clip, x, y);
    }
    else if (action.equals("CANCEL")) {
	// CANCEL erases the line and drops the drag without changing any size.
	drawLine(true, null, 0, 0);
	table.resize_row = table.resize_column = JCTblEnum.NOTFOUND;
    }
    else if (action.equals("END")) {
	int new_hdelta = 0, new_wdelta = 0;
	int new_height, new_width;

	// Erases the guide line before the new size is computed.
	drawLine(true, null, 0, 0);

	if (RESIZING_HEIGHT(table)) {
	    if ((table.resize_row == JCTblEnum.LABEL)  && (row != JCTblEnum.LABEL)) { // correct off-set problem with column label resize
		// When the current clip's type is neither 5 nor 7, y is rebased by the difference between
		// this clip's top and the top of the first clip of type 5, or else of type 7.
		if (!((clip.type == 5) || (clip.type == 7))) {
		    Component tc = Clip.find_by_type(table, 5);
		    if (tc == null) tc = Clip.find_by_type(table, 7);
		    y += clip.location().y - tc.location().y;
		}
	    }
	    // The new height is the distance from the row start, but never below shadow_thickness + 4.
	    // A row starting at 20 with the pointer at 65 gets 45. hdelta is the old height minus the
	    // new one.
	    new_height = Math.max(y - ROW_POS(table), table.shadow_thickness + 4);
	    new_hdelta = CURRENT_HEIGHT(table, row) - new_height;
	}
	else
	    new_height = CURRENT_HEIGHT(table, row);

	if (RESIZING_WIDTH(table)) {
	    if ((table.resize_column == JCTblEnum.LABEL) && (column != JCTblEnum.LABEL)) { // correct off-set problem with row label resize
		// When the current clip's type is neither 4 nor 6, x is rebased by the difference between
		// this clip's left and the left of the first clip of type 4, or else of type 6.
		if (!((clip.type == 4) || (clip.type == 6))) {
		    Component tc = Clip.find_by_type(table, 4);
		    if (tc == null) tc = Clip.find_by_type(table, 6);
		    x += clip.location().x - tc.location().x;
		}
	    }
	    // The new width is measured from the column start with the same shadow_thickness + 4
	    // floor. wdelta is the old width minus the new one.
	    new_width = Math.max(x - COLUMN_POS(table), table.shadow_thickness + 4);
	    new_wdelta = CURRENT_WIDTH(table, column) - new_width;
	}
	else
	    new_width = CURRENT_WIDTH(table, column);

	// Changes under DELTA in both dimensions are dropped and the drag ends. An old height of 45
	// and a new height of 47 give a delta of -2, so nothing is applied.
	if ((Math.abs(new_hdelta) < DELTA) && (Math.abs(new_wdelta) < DELTA)) {
	    table.resize_row = table.resize_column = JCTblEnum.NOTFOUND;
	    return false;
	}

	// resizeCellEnd listeners get the proposed sizes, with NOVALUE for a dimension not being
	// resized, and may change them. Each listener sees the previous listener's values. Any
	// listener that clears doit aborts the whole resize.
	Vector v = table.resizeCellListeners;
	if (v.size() > 0) {
	    JCResizeCellEvent t_event;

	    t_event = new JCResizeCellEvent(table,
					    table.resize_row,
					    table.resize_column,
					    action,
					    CURRENT_WIDTH(table, table.resize_column),
					    CURRENT_HEIGHT(table, table.resize_row));
	    t_event.new_row_height = RESIZING_HEIGHT(table) ? new_height : JCTblEnum.NOVALUE;
	    t_event.new_column_width = RESIZING_WIDTH(table) ? new_width : JCTblEnum.NOVALUE;
	    for (int i = 0; i < v.size(); i++) {
		((JCResizeCellListener)v.elementAt(i)).resizeCellEnd(t_event);
		if (!t_event.doit) {
		    table.resize_row = table.resize_column = JCTblEnum.NOTFOUND;
		    return false;
		}
		new_height = t_event.new_row_height;
		new_width = t_event.new_column_width;
	    }
	}

	// A JCTable has set_property turned off around its two setters. The flags from both setters
	// are collected and applied in one setProperty call. Other tables use the local setters and
	// then Property.set.
	if (RESIZING_HEIGHT(table) || RESIZING_WIDTH(table)) {
	    int pflag = 0;
	    if (table.isJCTable) {
		JCTable tt = (JCTable)table;

		tt.set_property = false;
		if (RESIZING_HEIGHT(table)) {
		    tt.setPixelHeight(table.resize_row, new_height);
		    pflag |= tt.property_flags;
		}
		if (RESIZING_WIDTH(table)) {
		    tt.setPixelWidth(table.resize_column, new_width);
		    pflag |= tt.property_flags;
		}
		tt.set_property = true;
		tt.setProperty(pflag);
	    } else {
		if (RESIZING_HEIGHT(table)) 
		    pflag |= setPixelHeight(table, table.resize_row, new_height, pflag);
		if (RESIZING_WIDTH(table))
		    pflag |= setPixelWidth(table, table.resize_column, new_width, pflag);
		Property.set(table, pflag, 0, 0);
	    }
        }
	// Ends the drag state and restores the default cursor once the new sizes are applied.
	table.resize_row = table.resize_column = JCTblEnum.NOTFOUND;
	setCursor(Cursor.DEFAULT_CURSOR);
    }
    return true;
}

}
