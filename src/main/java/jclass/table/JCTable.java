/*
 * Holds a table's cells, per-cell property series, selection, listeners and view settings, and
 * lays out its clips and two scrollbars. Setters store a value and call setProperty with flags,
 * which gather in property_flags while set_property is false and otherwise go to Property.set
 * together; the constructor uses this to batch its defaults. doLayout rebuilds the clips with
 * makeClips, decides which scrollbars show, places the label, frozen and scrolling parts along
 * each side with place, and gives each clip and scrollbar its bounds and origin. Scrolling by code
 * runs through scrollTo, fed by makeVisible with origins from originFor and by the top-row and
 * left-column setters.
 */
package jclass.table;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.TextComponent;
import java.util.Vector;

import jclass.util.JCVector;

/**
 * The table's public API: properties, listeners, and the edit and selection state.
 */
public class JCTable extends Table {

    /**
     * Passed to every JCTblConverter.toSeries call in the constructor; nothing in this class
     * assigns it, so those calls receive null.
     */
    Applet	applet;

    // series, each kept in series_list
    Vector	series_list = new Vector();
    /**
     * Each holds a value per cell, read with a default through getIntValue, getValue or
     * getBooleanValue and written with setValue; all but component_series and userdata_series
     * start from a text spec in the constructor.
     */
    Series	alignment_series, bg_series, bordersides_series, bordertype_series,
		charheight_series, charwidth_series, component_series, datatype_series,
		editable_series, fg_series, font_series, maxlength_series,
		multiline_series, stringcase_series, traversable_series, userdata_series;
    Color	repeat_fg_colors[], repeat_bg_colors[];

    // editing
    TextComponent text;
    int		validate_policy = VALIDATE_USER_EDIT;

    // selection
    boolean	allow_select = true;
    /**
     * NOTFOUND marks no cell; clearSelectedCells resets the last pair back to it but leaves the
     * start pair.
     */
    int		select_start_row = NOTFOUND, select_start_column = NOTFOUND;
    int		select_last_row = NOTFOUND, select_last_column = NOTFOUND;
    int		selection_policy = SELECT_NONE;
    /**
     * Holds JCCellRange entries; setSelectedCells replaces them all with one range, and
     * getSelectedCells hands out a new vector holding the same range objects.
     */
    Vector	selected_cells = new Vector();
    int		mode = MODE_TABLE;

    // listeners
    Vector	validateCellListeners = new Vector();
    Vector	selectListeners = new Vector();
    Vector	createComponentListeners = new Vector();
    Vector	displayComponentListeners = new Vector();
    Vector	enterCellListeners = new Vector();
    Vector	paintListeners = new Vector();
    Vector	scrollListeners = new Vector();
    Vector	sortListeners = new Vector();
    Vector	traverseCellListeners = new Vector();

    // property changes
    boolean	needs_recalc;
    /**
     * While false, setProperty only ORs its flags into property_flags; the first call made after
     * it is true again applies the whole gathered set.
     */
    boolean	set_property = true;
    int		property_flags;

    // view
    int		visible_rows = 10, visible_columns = 5;
    int		frame_border_type = BORDER_IN, frame_shadow_thickness = 2;
    int		column_label_offset, row_label_offset;
    int		column_label_placement = PLACE_TOP, row_label_placement = PLACE_LEFT;
    boolean	column_label_sort, display_clip_arrows, double_buffer = true, track_cursor = true;
    int		horiz_sb_attachment = ATTACH_SIDE, horiz_sb_position = SBPOSITION_SIDE;
    int		horiz_sb_offset, horiz_sb_display = SBDISPLAY_AS_NEEDED;
    int		vert_sb_attachment = ATTACH_SIDE, vert_sb_position = SBPOSITION_SIDE;
    int		vert_sb_offset, vert_sb_display = SBDISPLAY_AS_NEEDED;
    /**
     * A percentage: at 100 a scrolling column or row counts as visible only when it shows in full;
     * originFor reads it on every call.
     */
    int		min_cell_visibility = 100;
    Color	selected_background = Color.darkGray, selected_foreground = Color.white;
    TblScrollbar horiz_sb = new TblScrollbar(Scrollbar.HORIZONTAL);
    TblScrollbar vert_sb = new TblScrollbar(Scrollbar.VERTICAL);

    public JCTable() {
	isJCTable = true;
	// Any setProperty call made while the default series are built only gathers its flags.
	set_property = false;
	alignment_series = JCTblConverter.toSeries(applet, this, 1, "(all all topleft)");
	bordersides_series = JCTblConverter.toSeries(applet, this, 3, "(all all borderside_all)");
	bordertype_series = JCTblConverter.toSeries(applet, this, 4,
	    "(all all border_in)(label all border_out)(all label border_out)");
	charheight_series = JCTblConverter.toSeries(applet, this, 5, "(all 1)");
	charwidth_series = JCTblConverter.toSeries(applet, this, 6, "(all 10)");
	pixelheight_series = JCTblConverter.toSeries(applet, this, 12, "(all novalue)");
	pixelwidth_series = JCTblConverter.toSeries(applet, this, 13, "(all novalue)");
	component_series = new Series(this);
	datatype_series = JCTblConverter.toSeries(applet, this, 9, "(all all type_string)");
	editable_series = JCTblConverter.toSeries(applet, this, 2, "(all all true)");
	fg_series = JCTblConverter.toSeries(applet, this, 7, "(all all black)");
	bg_series = JCTblConverter.toSeries(applet, this, 7, "(all all lightgray)");
	font_series = JCTblConverter.toSeries(applet, this, 10, "(all all Dialog-PLAIN-10)");
	maxlength_series = JCTblConverter.toSeries(applet, this, 11, "(all all maxint)");
	multiline_series = JCTblConverter.toSeries(applet, this, 2, "(all all false)");
	stringcase_series = JCTblConverter.toSeries(applet, this, 14, "(all all case_as_is)");
	traversable_series = JCTblConverter.toSeries(applet, this, 2, "(all all true)");
	userdata_series = new Series(this);
	// Reset before setNumRows and setNumColumns, so their setProperty calls apply the gathered
	// flags together with their own.
	set_property = true;
	setNumRows(rows);
	setNumColumns(columns);
    }

    /** Stands for the component's peer: non-null while the table is displayable. */
    Object getPeer() {
	return isDisplayable() ? this : null;
    }

    /** Works out the sizes that changes made while there was no peer left alone. */
    public void addNotify() {
	// Runs after super.addNotify, so isDisplayable, and with it getPeer, already report a peer
	// when Size.compute is called.
	super.addNotify();
	Size.compute(this);
    }

    //------------------------------
    // property changes
    //------------------------------

    void setProperty(int flags) {
	setProperty(flags, ALL, ALL);
    }

    /** While set_property is false, flags gather in property_flags until it is true again. */
    void setProperty(int flags, int row, int column) {
	property_flags |= flags;
	if (!set_property)
	    return;
	// The gathered flags go out with this call's row and column. Example: with set_property false,
	// setProperty(LAYOUT) then setProperty(REPAINT) leave LAYOUT|REPAINT pending; once it is true,
	// setProperty(SIZES, 2, 3) hands all three to Property.set for row 2, column 3.
	flags = property_flags;
	property_flags = 0;
	Property.set(this, flags, row, column);
    }

    /** Lays the clips and scrollbars out again once sizes or placements change. */
    void relayout() {
	// makeClips runs first so the clip list matches the current frozen and label settings;
	// validate only while showing, else the layout waits for the next validate.
	makeClips();
	invalidate();
	if (isShowing())
	    validate();
    }

    //------------------------------
    // view: layout, painting, scrolling
    //------------------------------

    int frameWidth() {
	// Frame thickness on one side; BORDER_NONE takes no room whatever the thickness.
	return frame_border_type == BORDER_NONE ? 0 : frame_shadow_thickness;
    }

    private static int labelSize(int size, int offset) {
	// A label of size 0 takes no offset either: size 0 with offset 5 gives 0, size 20 with offset
	// 5 gives 25.
	return size > 0 ? size + offset : 0;
    }

    private static boolean showSB(int display, boolean needed) {
	// SBDISPLAY_ALWAYS shows the bar even when not needed, SBDISPLAY_AS_NEEDED only when needed,
	// and any other value hides it.
	return display == SBDISPLAY_ALWAYS || (display == SBDISPLAY_AS_NEEDED && needed);
    }

    /** visible_rows by visible_columns cells with their labels and the scrollbars they need. */
    public Dimension getPreferredSize() {
	int b = 2 * frameWidth();
	// Need is judged by counts here, not pixels: a bar is needed when fewer columns (rows) are
	// asked to show than the table has. With frame thickness 2, b is 4, added to both width and
	// height.
	boolean horiz = showSB(horiz_sb_display, visible_columns < columns);
	boolean vert = showSB(vert_sb_display, visible_rows < rows);
	return new Dimension(b + labelSize(row_label_width, row_label_offset) +
			     columnPosition(visible_columns) + (vert ? SB_SIZE + vert_sb_offset : 0),
			     b + labelSize(column_label_height, column_label_offset) +
			     rowPosition(visible_rows) + (horiz ? SB_SIZE + horiz_sb_offset : 0));
    }

    public Dimension getMinimumSize() {
	return getPreferredSize();
    }

    /** Keeps a clip for each non-empty block of the grid; type 0 always, as it is table.clip. */
    void makeClips() {
	boolean rl = hasRowLabels(), cl = hasColumnLabels();
	boolean fr = frozen_rows > 0, fc = frozen_columns > 0;
	boolean sr = rows > frozen_rows, sc = columns > frozen_columns;
	// Index t is the clip type. Beyond type 0, a block is kept only when both its row part and
	// column part are non-empty: type 1 needs frozen rows and scrolling columns, type 3 frozen
	// rows and columns, type 4 row labels and scrolling rows, and so on.
	boolean need[] = { true, fr && sc, sr && fc, fr && fc, rl && sr, cl && sc, rl && fr, cl && fc };
	Vector list = new Vector();
	for (int t = 0; t < need.length; t++) {
	    // An existing clip of the type is reused, a missing needed one is created and added as a
	    // child, and one no longer needed is removed.
	    Clip c = Clip.find_by_type(this, t);
	    if (need[t] && c == null)
		add(c = new Clip(this, t));
	    else if (!need[t] && c != null) {
		remove(c);
		c = null;
	    }
	    if (c != null)
		list.addElement(c);
	}
	clip_list = new Clip[list.size()];
	list.copyInto(clip_list);
	clip = clip_list[0];
	// Checked by parent so the repeated calls from doLayout and relayout add the scrollbars only
	// once; vert_sb is added along with horiz_sb.
	if (horiz_sb.getParent() != this) {
	    add(horiz_sb);
	    add(vert_sb);
	}
    }

    /**
     * Starts of the label, frozen and scrolling parts along one side, and the end: labels
     * outside, their offset between them and the cells.
     */
    private static int[] place(int x, int label, int offset, boolean label_first, int frozen,
			       boolean frozen_first, int scroll) {
	// p[0] label start, p[1] frozen start, p[2] scrolling start, p[3] end. Example with x 2, label
	// 30, offset 4, frozen 50, scroll 200: label and frozen first give 2, 36, 86, 286; both last
	// give label 256, frozen 202, scrolling 2, end 286.
	int p[] = new int[4];
	offset = label > 0 ? offset : 0;
	if (label_first) {
	    p[0] = x;
	    x += label + offset;
	}
	if (frozen_first) {
	    p[1] = x;
	    x += frozen;
	}
	p[2] = x;
	x += scroll;
	if (!frozen_first) {
	    p[1] = x;
	    x += frozen;
	}
	if (!label_first) {
	    p[0] = x + offset;
	    x += offset + label;
	}
	p[3] = x;
	return p;
    }

    public void doLayout() {
	makeClips();
	Dimension d = getSize();
	int b = frameWidth();
	// fw and fh are the pixel sizes of the frozen part, cw and ch of the scrolling part.
	int fw = columnPosition(frozen_columns), fh = rowPosition(frozen_rows);
	int cw = columnPosition(columns) - fw, ch = rowPosition(rows) - fh;
	// room for the scrolling cells
	int w = d.width - 2 * b - labelSize(row_label_width, row_label_offset) - fw;
	int h = d.height - 2 * b - labelSize(column_label_height, column_label_offset) - fh;
	boolean horiz = false, vert = false;
	// Two passes because each bar takes room from the other. Example: columns fit the width
	// exactly but rows overflow; pass one gives horiz false, vert true, and pass two sees the
	// vertical bar's width and turns horiz on.
	for (int i = 0; i < 2; i++) {
	    horiz = showSB(horiz_sb_display, cw > w - (vert ? SB_SIZE + vert_sb_offset : 0));
	    vert = showSB(vert_sb_display, ch > h - (horiz ? SB_SIZE + horiz_sb_offset : 0));
	}
	// The shown scrolling extent is clamped to 0 and never exceeds the content, so with few
	// columns the clip ends at the last one.
	int sw = Math.max(0, Math.min(cw, w - (vert ? SB_SIZE + vert_sb_offset : 0)));
	int sh = Math.max(0, Math.min(ch, h - (horiz ? SB_SIZE + horiz_sb_offset : 0)));
	int x[] = place(b, row_label_width, row_label_offset, row_label_placement == PLACE_LEFT,
			fw, frozen_column_placement == PLACE_LEFT, sw);
	int y[] = place(b, column_label_height, column_label_offset,
			column_label_placement == PLACE_TOP, fh, frozen_row_placement == PLACE_TOP, sh);
	int width[] = { row_label_width, fw, sw }, height[] = { column_label_height, fh, sh };
	// Clamps an origin scrollTo may have stored while hidden. Example: origin 900, cw 1000, sw 300
	// gives 700, the last origin that still fills the view.
	int ho = Math.max(0, Math.min(clip.horiz_origin, cw - sw));
	int vo = Math.max(0, Math.min(clip.vert_origin, ch - sh));
	for (int i = 0; i < clip_list.length; i++) {
	    Clip c = clip_list[i];
	    // A clip takes the label slot if it shows labels, else the scrolling slot if it scrolls
	    // that way, else the frozen slot; only scrolling clips get the shared origin, the others
	    // stay at 0.
	    int xi = c.showsRowLabels() ? 0 : c.isHorizontal() ? 2 : 1;
	    int yi = c.showsColumnLabels() ? 0 : c.isVertical() ? 2 : 1;
	    c.setBounds(x[xi], y[yi], width[xi], height[yi]);
	    c.horiz_origin = c.isHorizontal() ? ho : 0;
	    c.vert_origin = c.isVertical() ? vo : 0;
	}
	// With no scrolling columns (cw 0) left_column keeps its old value, and likewise top_row with
	// no scrolling rows; otherwise each comes from the origin plus the frozen size.
	if (cw > 0)
	    left_column = XtoColumn(ho + fw);
	if (ch > 0)
	    top_row = YtoRow(vo + fh);

	// Range 0 to cw with a visible amount of sw, so the value runs over 0 to cw - sw, the same
	// range as ho. One line moves by the first scrolling column's width and a block by the shown
	// extent, each at least 1.
	horiz_sb.setValues(ho, sw, 0, cw);
	horiz_sb.setUnitIncrement(Math.max(1, columnWidth(frozen_columns)));
	horiz_sb.setBlockIncrement(Math.max(1, sw));
	vert_sb.setValues(vo, sh, 0, ch);
	vert_sb.setUnitIncrement(Math.max(1, rowHeight(frozen_rows)));
	vert_sb.setBlockIncrement(Math.max(1, sh));
	horiz_sb.setVisible(horiz);
	vert_sb.setVisible(vert);
	// attached to the side, a scrollbar runs along the table; to the cells, along the cells
	boolean side = horiz_sb_attachment == ATTACH_SIDE;
	// SBPOSITION_SIDE puts the bar at the bottom inside the frame; otherwise it sits below the end
	// of the column side, y[3], plus its offset.
	horiz_sb.setBounds(side ? b : Math.min(x[1], x[2]),
			   horiz_sb_position == SBPOSITION_SIDE ? d.height - b - SB_SIZE :
			   y[3] + horiz_sb_offset,
			   side ? d.width - 2 * b - (vert ? SB_SIZE + vert_sb_offset : 0) : fw + sw,
			   SB_SIZE);
	side = vert_sb_attachment == ATTACH_SIDE;
	vert_sb.setBounds(vert_sb_position == SBPOSITION_SIDE ? d.width - b - SB_SIZE :
			  x[3] + vert_sb_offset,
			  side ? b : Math.min(y[1], y[2]), SB_SIZE,
			  side ? d.height - 2 * b - (horiz ? SB_SIZE + horiz_sb_offset : 0) : fh + sh);
	if (hasText())
	    Text.move(text, 0, 0);
	Resize.redisplayComponents(this);
    }

    /** The clips are windows of their own: they repaint with the table. */
    public void repaint() {
	super.repaint();
	for (int i = 0; i < clip_list.length; i++)
	    clip_list[i].repaint();
    }

    public void paint(Graphics g) {
	// Draws only the frame border around the full size; nothing else is drawn here.
	Clip.drawBorder(g, frame_border_type, BORDERSIDE_ALL, new Rectangle(getSize()),
			frame_shadow_thickness, getBackground(), getForeground());
    }

    /** Routes the scrollbars' events to the scroll utilities. */
    public boolean handleEvent(Event e) {
	// The id range takes in every AWT scroll event id; the bar's current value goes along, and
	// returning true stops further handling of the event.
	if (e.id >= Event.SCROLL_LINE_UP && e.id <= Event.SCROLL_END && e.target == horiz_sb) {
	    HorizScrollbarUtil.scroll(horiz_sb, this, e, horiz_sb.getValue());
	    return true;
	}
	if (e.id >= Event.SCROLL_LINE_UP && e.id <= Event.SCROLL_END && e.target == vert_sb) {
	    VertScrollbarUtil.scroll(vert_sb, this, e, vert_sb.getValue());
	    return true;
	}
	return super.handleEvent(e);
    }

    /**
     * Scrolls to a pixel origin within the scrollbar's range; while the table does not show, the
     * next layout brings the origin into range.
     */
    void scrollTo(TblScrollbar sb, int value) {
	// While not showing, the raw value is stored unclamped and invalidate asks for the layout that
	// clamps it.
	if (!isShowing()) {
	    if (sb == horiz_sb)
		clip.horiz_origin = value;
	    else
		clip.vert_origin = value;
	    invalidate();
	    return;
	}
	// Example: maximum 1000, visible 300, value 900 becomes 700; a negative value becomes 0.
	value = Math.max(0, Math.min(value, sb.getMaximum() - sb.getVisibleAmount()));
	// An unchanged origin returns before the scroll utilities run.
	if (value == (sb == horiz_sb ? clip.horiz_origin : clip.vert_origin))
	    return;
	// Passes no event, unlike handleEvent, which passes the scrollbar's own.
	if (sb == horiz_sb)
	    HorizScrollbarUtil.scroll(sb, this, null, value);
	else
	    VertScrollbarUtil.scroll(sb, this, null, value);
    }

    /**
     * The origin at which min_cell_visibility percent of a scrolling column (row) shows: the
     * current one where it does already. Frozen ones and labels show as they are.
     */
    private int originFor(boolean horiz, int i) {
	int origin = horiz ? clip.horiz_origin : clip.vert_origin;
	// Frozen rows and columns never scroll, so the current origin stands.
	if (i < (horiz ? frozen_columns : frozen_rows))
	    return origin;
	int pos = horiz ? columnPosition(i) - clip.xOffset() : rowPosition(i) - clip.yOffset();
	int len = horiz ? columnWidth(i) : rowHeight(i);
	int view = horiz ? clip.getSize().width : clip.getSize().height;
	// Pixels of the cell inside the view, negative when it lies wholly outside; shown must be
	// positive, so even a setting of 0 needs one pixel shown.
	int shown = Math.min(pos + len, origin + view) - Math.max(pos, origin);
	if (shown > 0 && shown * 100 >= len * min_cell_visibility)
	    return origin;
	// Example: pos 500, len 100, origin 300, view 250 shows 50 pixels, under 100 percent, so the
	// origin becomes 350 and the column's end meets the view's end; a cell left of the origin, or
	// wider than the view, gets its start at the view's start.
	return (pos < origin || len > view) ? pos : pos + len - view;
    }

    /** ALL as row or column stands for any. */
    public boolean isVisible(int row, int column) {
	// Visible means no scroll is needed in either direction: both origins from originFor match the
	// current ones.
	return row != NOTFOUND && column != NOTFOUND && row < rows &&
	    column < columns && originFor(true, column) == clip.horiz_origin &&
	    originFor(false, row) == clip.vert_origin;
    }

    /** Scrolls the cell into view; ALL as row or column stands for any. */
    public boolean makeVisible(int row, int column) {
	// Out-of-range cells return false without scrolling; a cell already visible still returns
	// true, as scrollTo then changes nothing.
	if (row == NOTFOUND || column == NOTFOUND || row >= rows || column >= columns)
	    return false;
	scrollTo(horiz_sb, originFor(true, column));
	scrollTo(vert_sb, originFor(false, row));
	return true;
    }

    //------------------------------
    // cells and labels
    //------------------------------

    public JCVector getCells() {
	// Returns the table's own vector, not a copy.
	return cells;
    }

    /** Sets the cells; the table takes their number of rows and columns. */
    public void setCells(JCVector cells) {
	// Each element of cells must be a Vector. Rows are copied into new vectors while the cell
	// values are shared; null gives no rows. Example: rows of 3 and 5 values give 5 columns, and
	// setNumColumns brings the first row to 5 by setSize.
	int num_columns = 0;
	this.cells = new JCVector();
	for (int r = 0; cells != null && r < cells.size(); r++) {
	    JCVector row = new JCVector();
	    Vector src = (Vector)cells.elementAt(r);
	    for (int c = 0; c < src.size(); c++)
		row.addElement(src.elementAt(c));
	    this.cells.addElement(row);
	    num_columns = Math.max(num_columns, row.size());
	}
	rows = this.cells.size();
	setNumColumns(num_columns);
    }

    public int getNumRows() {
	return rows;
    }

    /** Grows or shrinks the cells to the given number of rows. */
    public void setNumRows(int num) {
	// A negative count gives 0. Growing adds null slots, each filled with a new row of columns
	// entries; shrinking drops rows from the end. Example: 3 rows to 5 creates rows 3 and 4.
	cells.setSize(Math.max(num, 0));
	for (int r = 0; r < cells.size(); r++)
	    if (cells.elementAt(r) == null) {
		JCVector row = new JCVector();
		row.setSize(columns);
		cells.setElementAt(row, r);
	    }
	rows = cells.size();
	setProperty(Property.ALL_ROW_HEIGHTS | Property.LAYOUT);
    }

    public int getNumColumns() {
	return columns;
    }

    public void setNumColumns(int num) {
	// Every row is cut or padded to the new count by setSize.
	columns = Math.max(num, 0);
	for (int r = 0; r < cells.size(); r++)
	    ((JCVector)cells.elementAt(r)).setSize(columns);
	setProperty(Property.ALL_COLUMN_WIDTHS | Property.LAYOUT);
    }

    /** An empty label is kept as null, so the label value listeners are asked for it. */
    public void setColumnLabels(JCVector labels) {
	column_labels = emptyToNull(labels);
	setProperty(Property.COLUMN_LABEL_HEIGHT | Property.ALL_COLUMN_WIDTHS | Property.LAYOUT);
    }

    public void setRowLabels(JCVector labels) {
	row_labels = emptyToNull(labels);
	setProperty(Property.ROW_LABEL_WIDTH | Property.ALL_ROW_HEIGHTS | Property.LAYOUT);
    }

    private static JCVector emptyToNull(JCVector labels) {
	// Changes the caller's vector in place and returns it; only the exact empty string is
	// replaced, and null passes through.
	for (int i = 0; labels != null && i < labels.size(); i++)
	    if ("".equals(labels.elementAt(i)))
		labels.setElementAt(null, i);
	return labels;
    }

    public int getDatatype(int row, int column) {
	// TYPE_STRING where the series has no value for the cell.
	return datatype_series.getIntValue(row, column, TYPE_STRING);
    }

    public Component getComponent(int row, int column) {
	Object o = component_series.getValue(row, column);
	return (o instanceof Component) ? (Component)o : null;
    }

    public void setEditable(int row, int column, boolean editable) {
	// Raises no setProperty, unlike most setters here.
	editable_series.setValue(row, column, Boolean.valueOf(editable));
    }

    public boolean isEditable(int row, int column) {
	return editable_series.getBooleanValue(row, column, true);
    }

    /** Removes num rows from row on; false where the rows are not there or are frozen. */
    public boolean deleteRows(int row, int num) {
	return DeleteRows.delete(this, row, num);
    }

    //------------------------------
    // editing
    //------------------------------

    boolean hasText() {
	// A hidden editor counts as no edit in progress.
	return text != null && text.isVisible();
    }

    void cancelEdit(boolean commit_cancel) {
	Edit.cancel(this, commit_cancel);
    }

    public int getValidatePolicy() {
	return validate_policy;
    }

    public void setValidatePolicy(int policy) {
	validate_policy = policy;
    }

    //------------------------------
    // selection
    //------------------------------

    public int getSelectionPolicy() {
	return selection_policy;
    }

    public void setSelectionPolicy(int policy) {
	selection_policy = policy;
	// Clears the selection on every call, even when the policy is unchanged.
	clearSelectedCells();
    }

    public int getMode() {
	return mode;
    }

    public void setMode(int mode) {
	this.mode = mode;
	setProperty(Property.REPAINT);
    }

    public JCVector getSelectedCells() {
	// A new vector each call, so changes to it leave the selection alone; the ranges in it are the
	// same objects.
	JCVector list = new JCVector();
	for (int i = 0; i < selected_cells.size(); i++)
	    list.addElement(selected_cells.elementAt(i));
	return list;
    }

    public void setSelectedCells(JCCellRange range) {
	// Replaces the whole selection with this one range, kept by reference.
	selected_cells.removeAllElements();
	selected_cells.addElement(range);
	setProperty(Property.REPAINT);
    }

    public void clearSelectedCells() {
	selected_cells.removeAllElements();
	// a press on the last selected cell selects it again
	select_last_row = select_last_column = NOTFOUND;
	setProperty(Property.REPAINT);
    }

    //------------------------------
    // sizes
    //------------------------------

    public int getAllowCellResize() {
	return allow_cell_resize;
    }

    public void setAllowCellResize(int allow) {
	allow_cell_resize = allow;
    }

    public int getVisibleRows() {
	return visible_rows;
    }

    public void setVisibleRows(int num) {
	// Raises only LAYOUT; the count changes what getPreferredSize asks for.
	visible_rows = num;
	setProperty(Property.LAYOUT);
    }

    public int getVisibleColumns() {
	return visible_columns;
    }

    public void setVisibleColumns(int num) {
	visible_columns = num;
	setProperty(Property.LAYOUT);
    }

    /** Sets a row's height in pixels; LABEL is the column label row. */
    public void setPixelHeight(int row, int height) {
	// Stored for the whole row, at (row, ALL). The one-argument setProperty passes ALL, ALL, so
	// Property.set does not get this row.
	pixelheight_series.setValue(row, ALL, height);
	setProperty(Property.LAYOUT | Property.REPAINT |
		    (row == LABEL ? Property.COLUMN_LABEL_HEIGHT : Property.ROW_HEIGHT));
    }

    /** Sets a column's width in pixels; LABEL is the row label column. */
    public void setPixelWidth(int column, int width) {
	pixelwidth_series.setValue(ALL, column, width);
	setProperty(Property.LAYOUT | Property.REPAINT |
		    (column == LABEL ? Property.ROW_LABEL_WIDTH : Property.COLUMN_WIDTH));
    }

    //------------------------------
    // view properties
    //------------------------------

    public String getAbout() { return JCVersion.getVersionString(); }
    /** Read only; a builder's write changes nothing. */
    public void setAbout(String s) { }
    public String getVersion() { return JCVersion.getVersionString(); }
    public void setVersion(String s) { }

    /**
     * Border settings feed frameWidth, so they need a new layout; margins and shadow thickness
     * raise SIZES instead.
     */
    public int getFrameBorderType() { return frame_border_type; }
    public void setFrameBorderType(int v) { frame_border_type = v; setProperty(Property.LAYOUT); }
    public int getFrameShadowThickness() { return frame_shadow_thickness; }
    public void setFrameShadowThickness(int v) { frame_shadow_thickness = v; setProperty(Property.LAYOUT); }
    public int getShadowThickness() { return shadow_thickness; }
    public void setShadowThickness(int v) { shadow_thickness = v; setProperty(Property.SIZES); }
    public int getMarginWidth() { return margin_width; }
    public void setMarginWidth(int v) { margin_width = v; setProperty(Property.SIZES); }
    public int getMarginHeight() { return margin_height; }
    public void setMarginHeight(int v) { margin_height = v; setProperty(Property.SIZES); }

    public int getColumnLabelOffset() { return column_label_offset; }
    public void setColumnLabelOffset(int v) { column_label_offset = v; setProperty(Property.LAYOUT); }
    public int getRowLabelOffset() { return row_label_offset; }
    public void setRowLabelOffset(int v) { row_label_offset = v; setProperty(Property.LAYOUT); }
    public int getColumnLabelPlacement() { return column_label_placement; }
    public void setColumnLabelPlacement(int v) { column_label_placement = v; setProperty(Property.LAYOUT); }
    public int getRowLabelPlacement() { return row_label_placement; }
    public void setRowLabelPlacement(int v) { row_label_placement = v; setProperty(Property.LAYOUT); }
    /**
     * Setters that raise no setProperty take effect only where the value is next read.
     */
    public boolean getColumnLabelSort() { return column_label_sort; }
    public void setColumnLabelSort(boolean v) { column_label_sort = v; }

    /**
     * Frozen counts and placements change which clips makeClips keeps and where place puts them.
     */
    public int getFrozenRows() { return frozen_rows; }
    public void setFrozenRows(int v) { frozen_rows = v; setProperty(Property.LAYOUT); }
    public int getFrozenColumns() { return frozen_columns; }
    public void setFrozenColumns(int v) { frozen_columns = v; setProperty(Property.LAYOUT); }
    public int getFrozenRowPlacement() { return frozen_row_placement; }
    public void setFrozenRowPlacement(int v) { frozen_row_placement = v; setProperty(Property.LAYOUT); }
    public int getFrozenColumnPlacement() { return frozen_column_placement; }
    public void setFrozenColumnPlacement(int v) { frozen_column_placement = v; setProperty(Property.LAYOUT); }

    public boolean getDisplayClipArrows() { return display_clip_arrows; }
    public void setDisplayClipArrows(boolean v) { display_clip_arrows = v; setProperty(Property.REPAINT); }
    public boolean getDoubleBuffer() { return double_buffer; }
    public void setDoubleBuffer(boolean v) { double_buffer = v; }
    public boolean getTrackCursor() { return track_cursor; }
    public void setTrackCursor(boolean v) { track_cursor = v; }
    public int getJumpScroll() { return jump; }
    public void setJumpScroll(int v) { jump = v; }
    public int getMinCellVisibility() { return min_cell_visibility; }
    /**
     * Read by originFor on each call, so no property flag is needed.
     */
    public void setMinCellVisibility(int v) { min_cell_visibility = v; }

    public int getHorizSBAttachment() { return horiz_sb_attachment; }
    public void setHorizSBAttachment(int v) { horiz_sb_attachment = v; setProperty(Property.LAYOUT); }
    public int getHorizSBPosition() { return horiz_sb_position; }
    public void setHorizSBPosition(int v) { horiz_sb_position = v; setProperty(Property.LAYOUT); }
    public int getHorizSBOffset() { return horiz_sb_offset; }
    public void setHorizSBOffset(int v) { horiz_sb_offset = v; setProperty(Property.LAYOUT); }
    public int getHorizSBDisplay() { return horiz_sb_display; }
    public void setHorizSBDisplay(int v) { horiz_sb_display = v; setProperty(Property.LAYOUT); }
    public int getVertSBAttachment() { return vert_sb_attachment; }
    public void setVertSBAttachment(int v) { vert_sb_attachment = v; setProperty(Property.LAYOUT); }
    public int getVertSBPosition() { return vert_sb_position; }
    public void setVertSBPosition(int v) { vert_sb_position = v; setProperty(Property.LAYOUT); }
    public int getVertSBOffset() { return vert_sb_offset; }
    public void setVertSBOffset(int v) { vert_sb_offset = v; setProperty(Property.LAYOUT); }
    public int getVertSBDisplay() { return vert_sb_display; }
    public void setVertSBDisplay(int v) { vert_sb_display = v; setProperty(Property.LAYOUT); }

    public Color getSelectedBackground() { return selected_background; }
    public void setSelectedBackground(Color v) { selected_background = v; setProperty(Property.REPAINT); }
    public Color getSelectedForeground() { return selected_foreground; }
    public void setSelectedForeground(Color v) { selected_foreground = v; setProperty(Property.REPAINT); }

    public int getTopRow() { return top_row; }
    /** Scrolls the row to the top as far as it goes; the field takes the row that is on top. */
    public void setTopRow(int v) {
	// Rows below frozen_rows are raised to it. Example: rowPosition(frozen_rows) 40 and
	// rowPosition(5) 100 give origin 60 for row 5.
	scrollTo(vert_sb, rowPosition(Math.max(v, frozen_rows)) - rowPosition(frozen_rows));
	// Read back from the clip's origin after scrollTo, so once clamped near the end it can differ
	// from v.
	top_row = YtoRow(clip.vert_origin + clip.yOffset());
    }
    public int getLeftColumn() { return left_column; }
    public void setLeftColumn(int v) {
	scrollTo(horiz_sb, columnPosition(Math.max(v, frozen_columns)) - columnPosition(frozen_columns));
	left_column = XtoColumn(clip.horiz_origin + clip.xOffset());
    }

    //------------------------------
    // listeners
    //------------------------------

    public void addCellValueListener(JCCellValueListener l) { cellValueListeners.addElement(l); }
    public void removeCellValueListener(JCCellValueListener l) { cellValueListeners.removeElement(l); }
    public void addLabelValueListener(JCLabelValueListener l) {
	// Label listeners supply label values, so adding or removing one raises SIZES and LAYOUT;
	// other listener changes raise nothing.
	labelValueListeners.addElement(l);
	setProperty(Property.SIZES | Property.LAYOUT);
    }
    public void removeLabelValueListener(JCLabelValueListener l) {
	labelValueListeners.removeElement(l);
	setProperty(Property.SIZES | Property.LAYOUT);
    }
    public void addCreateComponentListener(JCCreateComponentListener l) { createComponentListeners.addElement(l); }
    public void removeCreateComponentListener(JCCreateComponentListener l) { createComponentListeners.removeElement(l); }
    public void addDisplayComponentListener(JCDisplayComponentListener l) { displayComponentListeners.addElement(l); }
    public void removeDisplayComponentListener(JCDisplayComponentListener l) { displayComponentListeners.removeElement(l); }
    public void addEnterCellListener(JCEnterCellListener l) { enterCellListeners.addElement(l); }
    public void removeEnterCellListener(JCEnterCellListener l) { enterCellListeners.removeElement(l); }
    public void addPaintListener(JCPaintListener l) { paintListeners.addElement(l); }
    public void removePaintListener(JCPaintListener l) { paintListeners.removeElement(l); }
    public void addResizeCellListener(JCResizeCellListener l) { resizeCellListeners.addElement(l); }
    public void removeResizeCellListener(JCResizeCellListener l) { resizeCellListeners.removeElement(l); }
    public void addScrollListener(JCScrollListener l) { scrollListeners.addElement(l); }
    public void removeScrollListener(JCScrollListener l) { scrollListeners.removeElement(l); }
    public void addSelectListener(JCSelectListener l) { selectListeners.addElement(l); }
    public void removeSelectListener(JCSelectListener l) { selectListeners.removeElement(l); }
    public void addSortListener(JCSortListener l) { sortListeners.addElement(l); }
    public void removeSortListener(JCSortListener l) { sortListeners.removeElement(l); }
    public void addTraverseCellListener(JCTraverseCellListener l) { traverseCellListeners.addElement(l); }
    public void removeTraverseCellListener(JCTraverseCellListener l) { traverseCellListeners.removeElement(l); }
    public void addValidateCellListener(JCValidateCellListener l) { validateCellListeners.addElement(l); }
    public void removeValidateCellListener(JCValidateCellListener l) { validateCellListeners.removeElement(l); }
}
