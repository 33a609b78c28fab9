package jclass.table;

/**
 * Looks up the spanned ranges that join several cells into one.
 */
class Span {

    /**
     * The index in span_list of the span that holds the cell, copied into range; NOTFOUND where
     * no span holds it.
     */
    static int find(Table table, int row, int column, JCCellRange range, Object unused) {
	for (int i = 0; i < table.span_list.size(); i++) {
	    JCCellRange r = (JCCellRange)table.span_list.elementAt(i);
	    // Where spans overlap, the first one in span_list wins.
	    if (r.inside(row, column)) {
		if (range != null) {
		    range.start_row = r.start_row;
		    range.start_column = r.start_column;
		    range.end_row = r.end_row;
		    range.end_column = r.end_column;
		}
		return i;
	    }
	}
	return JCTblEnum.NOTFOUND;
    }

    /** Clips the spans as set to the table's rows and columns. */
    static void update(Table table) {
	// The list is rebuilt from span_list_orig each time, so a span clipped while the table is
	// small regains its full size once the table grows.
	table.span_list.removeAllElements();
	for (int i = 0; i < table.span_list_orig.size(); i++) {
	    JCCellRange r = (JCCellRange)table.span_list_orig.elementAt(i);
	    // The corners may be given in either order. A span starting outside the table is dropped,
	    // and one running past the end is clipped: rows 8..12 in a 10-row table become 8..9.
	    int start_row = Math.min(r.start_row, r.end_row);
	    int start_column = Math.min(r.start_column, r.end_column);
	    if (start_row < 0 || start_column < 0 || start_row >= table.rows ||
		start_column >= table.columns)
		continue;
	    table.span_list.addElement(new JCCellRange(start_row, start_column,
		Math.min(Math.max(r.start_row, r.end_row), table.rows - 1),
		Math.min(Math.max(r.start_column, r.end_column), table.columns - 1)));
	}
    }
}
