package jclass.table;

import java.awt.Panel;
import java.awt.Rectangle;
import java.util.Vector;

import jclass.util.JCVector;

/**
 * The table's data and state, reached by the helper classes through a Table reference.
 */
public class Table extends Panel implements JCTblEnum {

    // data
    int		rows = 10;
    int		columns = 5;
    JCVector	cells = new JCVector();
    JCVector	row_labels, column_labels;
    Vector	span_list_orig = new Vector();	// spans as set
    Vector	span_list = new Vector();	// spans clipped to the table

    // editing
    int		edit_row = NOTFOUND, edit_column = NOTFOUND;

    // listeners
    Vector	cellValueListeners = new Vector();
    Vector	labelValueListeners = new Vector();
    Vector	resizeCellListeners = new Vector();
    boolean	in_get_cell, in_cell_value_cb, in_get_label, in_label_value_cb;

    // geometry: row and column sizes and positions, the label sizes, the clips
    Run		row_heights[] = new Run[0];
    Run		column_widths[] = new Run[0];
    int		column_label_height, row_label_width;
    Clip	clip;
    Clip	clip_list[] = new Clip[0];
    int		frozen_rows, frozen_columns;
    int		frozen_row_placement = PLACE_TOP, frozen_column_placement = PLACE_LEFT;
    int		shadow_thickness = 2;
    int		margin_width = 2, margin_height = 2;
    int		top_row, left_column;
    int		jump = JUMP_NONE;

    // resizing
    int		resize_row = NOTFOUND, resize_column = NOTFOUND;
    int		allow_cell_resize = RESIZE_ALL;

    Series	pixelheight_series, pixelwidth_series;

    // painting
    boolean	repaint = true;
    boolean	isJCTable;
    boolean	scrolling;

    //------------------------------
    // cells and labels
    //------------------------------

    boolean cellExists(int row, int column) {
	// A row vector may be null or shorter than others; a cell missing from either counts as
	// absent.
	return row >= 0 && column >= 0 && row < cells.size() && cells.elementAt(row) != null &&
	    column < ((JCVector)cells.elementAt(row)).size();
    }

    public Object getCell(int row, int column) {
	return GetValue.cell(this, row, column);
    }

    /** A row label is a cell of the label column: column LABEL, any row but LABEL. */
    static boolean isRowLabel(int row, int column) {
	// The corner cell (LABEL, LABEL) is neither a row label nor a column label.
	return column == LABEL && row != LABEL;
    }

    /** A column label is a cell of the label row: row LABEL, any column but LABEL. */
    static boolean isColumnLabel(int row, int column) {
	return row == LABEL && column != LABEL;
    }

    Object getRowLabel(int row) {
	return (row_labels != null && row >= 0 && row < row_labels.size()) ?
	    row_labels.elementAt(row) : null;
    }

    Object getColumnLabel(int column) {
	return (column_labels != null && column >= 0 && column < column_labels.size()) ?
	    column_labels.elementAt(column) : null;
    }

    /**
     * Each call makes a fresh event with a null value; the returned event carries whatever the
     * listeners set.
     */
    JCValueEvent callGetCellValueCB(int row, int column) {
	JCValueEvent e = new JCValueEvent(this, row, column, null);
	for (int i = 0; i < cellValueListeners.size(); i++)
	    ((JCCellValueListener)cellValueListeners.elementAt(i)).cellValue(e);
	return e;
    }

    JCValueEvent callGetLabelValueCB(int row, int column) {
	JCValueEvent e = new JCValueEvent(this, row, column, null);
	for (int i = 0; i < labelValueListeners.size(); i++) {
	    JCLabelValueListener l = (JCLabelValueListener)labelValueListeners.elementAt(i);
	    // Each listener gets exactly one of the two calls, chosen by which label the cell is.
	    if (isRowLabel(row, column))
		l.rowLabelValue(e);
	    else
		l.columnLabelValue(e);
	}
	return e;
    }

    /** Whether the labels show: they do once any label or label listener is there. */
    boolean hasColumnLabels() {
	// A label listener alone makes both kinds of label show, even with no labels set.
	return (column_labels != null && column_labels.size() > 0) || labelValueListeners.size() > 0;
    }

    boolean hasRowLabels() {
	return (row_labels != null && row_labels.size() > 0) || labelValueListeners.size() > 0;
    }

    boolean hasText() {
	return false;
    }

    //------------------------------
    // geometry
    //------------------------------

    int columnLabelHeight() {
	return column_label_height;
    }

    int rowLabelWidth() {
	return row_label_width;
    }

    int rowPosition(int row) {
	return position(row_heights, row);
    }

    int rowHeight(int row) {
	// LABEL gives the label size; any other index out of range gives 0.
	return size(row_heights, row, column_label_height);
    }

    int columnPosition(int column) {
	return position(column_widths, column);
    }

    int columnWidth(int column) {
	return size(column_widths, column, row_label_width);
    }

    /** Where a row (column) starts; past the last one, where the last one ends. */
    private static int position(Run runs[], int index) {
	// A Run's sum is its start and sum + value its end. With a last run of sum 80 and value 20,
	// every index past it gives 100.
	if (index == LABEL || runs.length == 0)
	    return 0;
	if (index >= runs.length)
	    return runs[runs.length-1].sum + runs[runs.length-1].value;
	return runs[index].sum;
    }

    private static int size(Run runs[], int index, int label_size) {
	if (index == LABEL)
	    return label_size;
	return (index >= 0 && index < runs.length) ? runs[index].value : 0;
    }

    /** The column at grid position x; past the last column, the last one. */
    int XtoColumn(int x) {
	return find(column_widths, x);
    }

    int YtoRow(int y) {
	return find(row_heights, y);
    }

    /**
     * Binary search for the last run whose sum is at most pos. mid rounds up so that lo = mid
     * always moves on. Given sums 0, 20, 50 and pos 35, the result is 1. A pos before the first
     * start gives 0; no runs give NOTFOUND.
     */
    private static int find(Run runs[], int pos) {
	int lo = 0, hi = runs.length - 1;
	if (hi < 0)
	    return NOTFOUND;
	while (lo < hi) {
	    int mid = (lo + hi + 1) / 2;
	    if (runs[mid].sum <= pos)
		lo = mid;
	    else
		hi = mid - 1;
	}
	return lo;
    }

    //------------------------------
    // painting and scrolling, done by the view
    //------------------------------

    public boolean isVisible(int row, int column) {
	return false;
    }

    public boolean makeVisible(int row, int column) {
	return true;
    }

    /** Repaints one cell in the clips that show it. */
    public void paint(int row, int column) {
	// With repaint off, nothing paints. A null rectangle means the clip does not show the cell.
	for (int i = 0; repaint && i < clip_list.length; i++) {
	    Rectangle r = clip_list[i].cellRect(row, column);
	    if (r != null)
		clip_list[i].paint(null, r);
	}
    }
}
