/*
 * A Panel with no layout manager that paints and handles input for the one block of the grid
 * chosen by type. The type fixes which rows and columns the clip shows and whether it scrolls.
 * xOffset, yOffset and the scroll origins turn grid pixels into clip-local ones and back. paint
 * narrows the shown range to the damaged area, brackets the work with paint listener calls and
 * paints each cell or span once, optionally through an offscreen image. handleEvent uses the
 * shared Action state to turn presses, drags, moves and keys into select, resize, sort, traverse
 * and edit actions.
 */
package jclass.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.TextComponent;

/**
 * Shows one block of the grid: 0 scrolling rows and columns,
 * 1 frozen rows, 2 frozen columns, 3 frozen rows and columns, 4 row labels, 5 column labels,
 * 6 frozen rows' labels, 7 frozen columns' labels.
 */
class Clip extends Panel {
    JCTable	table;
    /**
     * Takes the values 0 to 7 from the class comment; every range and offset method below branches
     * on it.
     */
    int		type;
    int		horiz_origin, vert_origin;	// scroll position, in pixels
    /**
     * Set by key for each plain key typed while editing and cleared by Escape, so the first Escape
     * knows whether to undo.
     */
    boolean	changed;			// the editor's text was typed in

    Clip(JCTable table, int type) {
	this.table = table;
	this.type = type;
	// With no layout manager, any child keeps the bounds set on it.
	setLayout(null);
	// Tab moves between cells, not out of the table.
	setFocusTraversalKeysEnabled(false);
    }

    /** The clip scrolls horizontally: it shows the scrolling columns. */
    boolean isHorizontal() {
	// Types 0, 1 and 5 are the scrolling cells, the frozen rows and the column labels; all of them
	// follow the horizontal scroll.
	return type == 0 || type == 1 || type == 5;
    }

    /** The clip scrolls vertically: it shows the scrolling rows. */
    boolean isVertical() {
	// Types 0, 2 and 4 are the scrolling cells, the frozen columns and the row labels.
	return type == 0 || type == 2 || type == 4;
    }

    boolean showsRowLabels() {
	return type == 4 || type == 6;
    }

    boolean showsColumnLabels() {
	return type == 5 || type == 7;
    }

    /** First and last row shown; LABEL for the label row. */
    int firstRow() {
	// For example, with 10 rows and 2 frozen: type 0 shows rows 2 to 9 and type 1 shows rows 0 to
	// 1. With no frozen rows, a frozen-row clip gets 0 to -1, which is empty.
	return showsColumnLabels() ? JCTblEnum.LABEL : isVertical() ? table.frozen_rows : 0;
    }

    int lastRow() {
	return showsColumnLabels() ? JCTblEnum.LABEL : isVertical() ? table.rows - 1 : table.frozen_rows - 1;
    }

    int firstColumn() {
	return showsRowLabels() ? JCTblEnum.LABEL : isHorizontal() ? table.frozen_columns : 0;
    }

    int lastColumn() {
	return showsRowLabels() ? JCTblEnum.LABEL :
	    isHorizontal() ? table.columns - 1 : table.frozen_columns - 1;
    }

    /** Grid position of the clip's first column, without the scroll origin. */
    int xOffset() {
	// If columnPosition(frozen_columns) is 100, the clip's first column sits at grid x 100, so 100
	// is subtracted to bring it to the clip's left edge.
	return isHorizontal() ? table.columnPosition(table.frozen_columns) : 0;
    }

    /** Grid position of the clip's first row, without the scroll origin. */
    int yOffset() {
	return isVertical() ? table.rowPosition(table.frozen_rows) : 0;
    }

    static Clip find_by_type(Table table, int type) {
	// This is a linear search, and it gives null when no clip has that type.
	for (int i = 0; i < table.clip_list.length; i++)
	    if (table.clip_list[i].type == type)
		return table.clip_list[i];
	return null;
    }

    boolean holds(int row, int column) {
	// This is false for every cell when the clip's range is empty, for example frozen rows set to
	// zero.
	return row >= firstRow() && row <= lastRow() && column >= firstColumn() && column <= lastColumn();
    }

    /** The rectangle of a range of cells, in the clip's coordinates. */
    Rectangle rect(int start_row, int start_column, int end_row, int end_column) {
	// The width runs from the start column's left edge to the end column's right edge, so a block
	// of cells gives one rectangle. Example: columnPosition 250, xOffset 100 and horiz_origin 50
	// give x = 100.
	int x = table.columnPosition(start_column), y = table.rowPosition(start_row);
	return new Rectangle(x - xOffset() - horiz_origin, y - yOffset() - vert_origin,
			     table.columnPosition(end_column) + table.columnWidth(end_column) - x,
			     table.rowPosition(end_row) + table.rowHeight(end_row) - y);
    }

    /** The cell's rectangle (a spanned cell's is the span's); null where the clip does not show it. */
    Rectangle cellRect(int row, int column) {
	if (!holds(row, column))
	    return null;
	// s starts as the cell itself; Span.find fills it with the span's bounds when the cell lies in
	// one.
	JCCellRange s = new JCCellRange(row, column, row, column);
	Span.find(table, row, column, s, null);
	return rect(s.start_row, s.start_column, s.end_row, s.end_column);
    }

    public void update(Graphics g) {
	// Skips the default clear-then-paint, since paint fills the area itself.
	paint(g);
    }

    public void paint(Graphics g) {
	Rectangle r = g.getClipBounds();
	// With no clip bounds the whole clip is painted; super.paint then draws child components over
	// the cells.
	paint(g, r != null ? r : new Rectangle(getSize()));
	super.paint(g);
    }

    /** Paints the cells within rect (clip-local); a null Graphics paints through getGraphics. */
    void paint(Graphics gc, Rectangle rect) {
	// Only a Graphics taken here is disposed here; one passed in stays the caller's.
	Graphics g = (gc != null) ? gc : getGraphics();
	if (g == null)
	    return;
	Dimension d = getSize();
	// Only the part of rect inside the clip is painted.
	Rectangle area = rect.intersection(new Rectangle(d));
	if (area.isEmpty()) {
	    if (gc == null)
		g.dispose();
	    return;
	}
	int r0 = firstRow(), r1 = lastRow(), c0 = firstColumn(), c1 = lastColumn();
	if (!showsColumnLabels()) {
	    // Converts the area's top and bottom pixels to grid y by adding the scroll origin and the
	    // offset. Example: area y 0 to 39, vert_origin 30 and yOffset 50 give grid y 80 to 119.
	    // Label clips keep their LABEL row unchanged.
	    r0 = Math.max(r0, table.YtoRow(area.y + vert_origin + yOffset()));
	    r1 = Math.min(r1, table.YtoRow(area.y + area.height - 1 + vert_origin + yOffset()));
	}
	if (!showsRowLabels()) {
	    c0 = Math.max(c0, table.XtoColumn(area.x + horiz_origin + xOffset()));
	    c1 = Math.min(c1, table.XtoColumn(area.x + area.width - 1 + horiz_origin + xOffset()));
	}
	// paintBegin and paintEnd receive the same event, holding the narrowed range.
	JCPaintEvent pe = new JCPaintEvent(table, r0, c0, r1, c1);
	for (int i = 0; i < table.paintListeners.size(); i++)
	    ((JCPaintListener)table.paintListeners.elementAt(i)).paintBegin(pe);

	// The image is only area-sized, so ig is translated by the area's corner so that clip
	// coordinates still land correctly. Without buffering, g.create keeps clip and color changes
	// off g.
	Image image = table.double_buffer ? createImage(area.width, area.height) : null;
	Graphics ig = (image != null) ? image.getGraphics() : g.create();
	if (image != null)
	    ig.translate(-area.x, -area.y);
	ig.clipRect(area.x, area.y, area.width, area.height);
	// The background is filled first, so space past the last row or column shows the clip's
	// background.
	ig.setColor(getBackground());
	ig.fillRect(area.x, area.y, area.width, area.height);
	JCCellRange span = new JCCellRange();
	for (int r = r0; r <= r1; r++)
	    for (int c = c0; c <= c1; c++) {
		// Negative rows or columns are labels and are never looked up as spans.
		if (r < 0 || c < 0 || Span.find(table, r, c, span, null) == JCTblEnum.NOTFOUND)
		    paintCell(ig, r, c, rect(r, c, r, c));
		// a span is painted once, from its first cell in the area
		else if (r == Math.max(span.start_row, r0) && c == Math.max(span.start_column, c0))
		    paintCell(ig, span.start_row, span.start_column,
			      rect(span.start_row, span.start_column, span.end_row, span.end_column));
	    }
	// ig is released before the image is drawn, and the paint listeners' paintEnd runs only after
	// all drawing.
	ig.dispose();
	if (image != null)
	    g.drawImage(image, area.x, area.y, null);
	if (gc == null)
	    g.dispose();

	for (int i = 0; i < table.paintListeners.size(); i++)
	    ((JCPaintListener)table.paintListeners.elementAt(i)).paintEnd(pe);
    }

    /** A selected range whose start row (column) is LABEL or ALL takes whole columns (rows). */
    boolean isSelected(int row, int column) {
	// A negative row or column is never shown as selected.
	for (int i = 0; row >= 0 && column >= 0 && i < table.selected_cells.size(); i++) {
	    JCCellRange r = (JCCellRange)table.selected_cells.elementAt(i);
	    if (covers(r.start_row, r.end_row, row) && covers(r.start_column, r.end_column, column))
		return true;
	}
	return false;
    }

    private static boolean covers(int start, int end, int i) {
	// Example: start 5 and end 2 cover indexes 2 to 5.
	return start == JCTblEnum.LABEL || start == JCTblEnum.ALL ||
	    (i >= Math.min(start, end) && i <= Math.max(start, end));
    }

    /** A series color; REPEAT_ROW and REPEAT_COLUMN take the repeat colors in turn. */
    private static Color color(Object v, Color repeat[], int row, int column, Color def) {
	if (v instanceof Color)
	    return (Color)v;
	if (repeat == null || repeat.length == 0 || !(v instanceof Integer))
	    return def;
	// Example: with three repeat colors and REPEAT_ROW, row 7 takes repeat[1]. A negative index is
	// clamped to 0, and a null entry falls back to def.
	int i = ((Integer)v).intValue() == JCTblEnum.REPEAT_ROW ? row : column;
	Color c = repeat[Math.max(i, 0) % repeat.length];
	return (c != null) ? c : def;
    }

    void paintCell(Graphics g, int row, int column, Rectangle r) {
	JCTable t = table;
	boolean selected = isSelected(row, column);
	// Selection colors replace the series colors completely.
	Color bg = selected ? t.selected_background :
	    color(t.bg_series.getValue(row, column), t.repeat_bg_colors, row, column, getBackground());
	Color fg = selected ? t.selected_foreground :
	    color(t.fg_series.getValue(row, column), t.repeat_fg_colors, row, column, getForeground());
	int st = t.shadow_thickness;
	g.setColor(bg);
	g.fillRect(r.x, r.y, r.width, r.height);
	drawBorder(g, t.bordertype_series.getIntValue(row, column, JCTblEnum.BORDER_NONE),
		   t.bordersides_series.getIntValue(row, column, JCTblEnum.BORDERSIDE_ALL), r, st, bg, fg);
	g.setColor(fg);
	// the found or traversed-to cell, while no editor shows over it
	if (row == t.edit_row && column == t.edit_column && !t.hasText())
	    g.drawRect(r.x + st, r.y + st, r.width - 2 * st - 1, r.height - 2 * st - 1);
	// A cell with a component gets only its background, border and box here; its text is not
	// drawn.
	if (t.getComponent(row, column) != null)
	    return;

	String s = Text.toCase(t, row, column, Size.getText(t, row, column));
	Font font = Size.getFont(t, row, column);
	FontMetrics fm = Size.getFontMetrics(font);
	int align = t.alignment_series.getIntValue(row, column, JCTblEnum.TOPLEFT);
	int mx = st + t.margin_width, my = st + t.margin_height;
	Rectangle in = new Rectangle(r.x + mx, r.y + my, r.width - 2 * mx, r.height - 2 * my);
	// The -1 keeps trailing empty lines, so "a\n" counts as two lines in the height.
	String lines[] = s.split("\n", -1);
	int height = lines.length * fm.getHeight(), width = 0;
	// align/3 chooses the vertical place and align%3 the horizontal, each giving none, half or all
	// of the free space. With align 5, the text is centred vertically and pushed right; when the
	// text is larger than the box, the free space is negative.
	int y = in.y + (in.height - height) * (align / 3) / 2 + fm.getAscent();
	Graphics tg = g.create();
	// Text is clipped to the inner box, while the arrows below go on g outside that clip.
	tg.clipRect(in.x, in.y, in.width, in.height);
	tg.setFont(font);
	for (int i = 0; i < lines.length; i++, y += fm.getHeight()) {
	    int w = fm.stringWidth(lines[i]);
	    width = Math.max(width, w);
	    tg.drawString(lines[i], in.x + (in.width - w) * (align % 3) / 2, y);
	}
	tg.dispose();
	if (!t.display_clip_arrows)
	    return;
	// A right-pointing arrow marks a line wider than the box, and a down-pointing one marks lines
	// taller than it. Each arrow is 4 pixels from tip to base.
	if (width > in.width) {
	    int x = r.x + r.width - st - 2, ym = r.y + r.height / 2;
	    g.fillPolygon(new int[] { x - 4, x, x - 4 }, new int[] { ym - 4, ym, ym + 4 }, 3);
	}
	if (height > in.height) {
	    int xm = r.x + r.width / 2, yb = r.y + r.height - st - 2;
	    g.fillPolygon(new int[] { xm - 4, xm, xm + 4 }, new int[] { yb - 4, yb, yb - 4 }, 3);
	}
    }

    /** Draws a border of thickness t on the given sides; etched and frame ones in two layers. */
    static void drawBorder(Graphics g, int type, int sides, Rectangle r, int t, Color bg, Color fg) {
	if (type == JCTblEnum.BORDER_NONE)
	    return;
	boolean in = (type == JCTblEnum.BORDER_IN || type == JCTblEnum.BORDER_ETCHED_IN ||
		      type == JCTblEnum.BORDER_FRAME_IN);
	Color tl = in ? bg.darker() : bg.brighter(), br = in ? bg.brighter() : bg.darker();
	if (type == JCTblEnum.BORDER_PLAIN)
	    tl = br = fg;
	// These comparisons rely on the order of the constants. Etched borders split the thickness in
	// half, frame borders take one outer pixel, and the rest use all of it. Example: t = 4 etched
	// in gives 2 dark-then-light layers followed by 2 swapped ones.
	int outer = (type <= JCTblEnum.BORDER_ETCHED_OUT) ? t / 2 :
	    (type >= JCTblEnum.BORDER_FRAME_IN) ? Math.min(1, t) : t;
	shadow(g, sides, r, 0, outer, tl, br);
	// The inner layers swap the two colors. When outer equals t, this call draws nothing.
	shadow(g, sides, r, outer, t, br, tl);
    }

    private static void shadow(Graphics g, int sides, Rectangle r, int from, int to, Color tl, Color br) {
	for (int i = from; i < to; i++) {
	    // Pass i insets the rectangle by i pixels on every side.
	    int x0 = r.x + i, y0 = r.y + i, x1 = r.x + r.width - 1 - i, y1 = r.y + r.height - 1 - i;
	    g.setColor(tl);
	    if ((sides & JCTblEnum.BORDERSIDE_TOP) != 0)
		g.drawLine(x0, y0, x1, y0);
	    if ((sides & JCTblEnum.BORDERSIDE_LEFT) != 0)
		g.drawLine(x0, y0, x0, y1);
	    g.setColor(br);
	    if ((sides & JCTblEnum.BORDERSIDE_BOTTOM) != 0)
		g.drawLine(x0, y1, x1, y1);
	    if ((sides & JCTblEnum.BORDERSIDE_RIGHT) != 0)
		g.drawLine(x1, y0, x1, y1);
	}
    }

    /** Turns the user's mouse and keys into the actions; README lists the bindings. */
    public boolean handleEvent(Event e) {
	// Events not aimed at a table's clip get the Panel's default handling.
	if (!Action.check_widget(e))
	    return super.handleEvent(e);
	boolean resizing = table.resize_row != JCTblEnum.NOTFOUND ||
	    table.resize_column != JCTblEnum.NOTFOUND;
	switch (e.id) {
	case Event.MOUSE_DOWN:
	    // Takes focus so that later keys come to this clip.
	    requestFocus();
	    // When resize takes the press at an edge, selection and entry are skipped.
	    if (ResizeCellAction.resize(e, "START"))
		return true;
	    JCCellPosition cell = Action.pressedCell(Action.eventToXY(e));
	    // Shift extends, Control adds and any other press starts a new selection. This runs before
	    // the null check, so presses off the cells still reach selection.
	    SelectAction.select(e, e.shiftDown() ? "EXTEND" : e.controlDown() ? "ADD" : "START");
	    if (cell == null)
		return true;
	    // A column label press sorts when column_label_sort is on. List mode never enters cells,
	    // and label presses never do.
	    if (table.column_label_sort && Table.isColumnLabel(cell.row, cell.column))
		Sort.column(table, cell.column);
	    else if (cell.row >= 0 && cell.column >= 0 && table.mode != JCTblEnum.MODE_LIST)
		Traverse.enter(table, e, cell.row, cell.column);
	    return true;
	case Event.MOUSE_DRAG:
	    if (resizing)
		ResizeCellAction.resize(e, "MOVE");
	    else
		SelectAction.select(e, "EXTEND");
	    return true;
	case Event.MOUSE_UP:
	    if (resizing)
		ResizeCellAction.resize(e, "END");
	    else
		SelectAction.select(e, "END");
	    return true;
	case Event.MOUSE_MOVE:
	    if (table.track_cursor && !resizing) {
		Point p = Action.eventToXY(e);
		// With nearest true, XYtoCell always gives a cell, so cell.row is safe here.
		cell = Action.XYtoCell(false, true, p);
		int cursor = Cursor.DEFAULT_CURSOR;
		// The cursor depends on which edge getResizePosition leaves in Action: only a column edge
		// gives E, only a row edge gives S, and both give SE.
		if (table.allow_cell_resize != JCTblEnum.RESIZE_NONE &&
		    ResizeCellAction.getResizePosition(cell.row, cell.column, p.x, p.y))
		    cursor = Action.resize_row == JCTblEnum.NOTFOUND ? Cursor.E_RESIZE_CURSOR :
			Action.resize_column == JCTblEnum.NOTFOUND ? Cursor.S_RESIZE_CURSOR :
			Cursor.SE_RESIZE_CURSOR;
		Action.setCursor(cursor);
	    }
	    return true;
	case Event.MOUSE_EXIT:
	    if (table.track_cursor && !resizing)
		Action.setCursor(Cursor.DEFAULT_CURSOR);
	    return true;
	case Event.KEY_RELEASE:
	    if (e.target == table.text && table.hasText())
		Text.fix(table);
	    // Returning false lets default handling see the release too.
	    return false;
	case Event.KEY_PRESS:
	case Event.KEY_ACTION:
	    return key(e, resizing, e.target == table.text && table.hasText());
	}
	return super.handleEvent(e);
    }

    private boolean key(Event e, boolean resizing, boolean editing) {
	int key = e.key;
	boolean action = e.id == Event.KEY_ACTION;
	if (key == Event.ESCAPE) {
	    // Escape is handled by the first case that applies: cancel a resize, then undo or close
	    // the editor, then cancel the selection.
	    if (resizing)
		ResizeCellAction.resize(e, "CANCEL");
	    else if (editing) {
		// the first Escape puts the cell's text back, the next one closes the editor
		boolean undo = changed;
		changed = false;
		EditAction.cancel(e, undo ? "FALSE" : "TRUE");
	    } else
		SelectAction.select(e, "CANCEL");
	} else if (key == '\n' && editing && !(table.text instanceof TextArea))
	    EditAction.commit(e, "FALSE");
	else if (key == '\t')
	    Traverse.step(table, e, 0, e.shiftDown() ? -1 : 1, true);
	else if (action && table.mode == JCTblEnum.MODE_LIST &&
		 (key == Event.UP || key == Event.DOWN))
	    SelectAction.select(e, key == Event.UP ? "PREVROW" : "NEXTROW");
	else if (action && key >= Event.UP && key <= Event.RIGHT) {
	    TextComponent t = table.text;
	    // inside the editor's text the arrows move the caret
	    if (editing && (t instanceof TextArea || (key == Event.LEFT && t.getCaretPosition() > 0) ||
			    (key == Event.RIGHT && t.getCaretPosition() < t.getText().length())))
		return false;
	    // UP and DOWN step the row by -1 and +1, and LEFT and RIGHT step the column the same way.
	    Traverse.step(table, e, key == Event.UP ? -1 : key == Event.DOWN ? 1 : 0,
			  key == Event.LEFT ? -1 : key == Event.RIGHT ? 1 : 0, false);
	} else {
	    // Any other plain key typed into the editor marks it changed, and returning false lets the
	    // editor receive the key.
	    if (editing && !action)
		changed = true;
	    return false;
	}
	// an editor closed by Escape, a move or a refused value leaves the keys with the table
	if (!table.hasText())
	    requestFocus();
	return true;
    }

    void copyArea(Graphics gc, int x, int y, int width, int height, int dx, int dy) {
	// Passes the copy straight to the Graphics with the same arguments.
	gc.copyArea(x, y, width, height, dx, dy);
    }
}
