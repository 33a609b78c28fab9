package jclass.table;

/**
 * Writes a value into a series over a cell range.
 */
class SeriesUtil {

    /**
     * Appends an entry for each cell of the range; an end of Integer.MAX_VALUE runs to the last
     * row or column, and a start of ALL, ALLCELLS or LABEL stands for that whole row or column.
     */
    static void setValue(JCTable table, Series series, JCCellRange range, Object value) {
	if (series == null)
	    return;
	int start_row = Math.min(range.start_row, range.end_row);
	// Example: rows 2 to Integer.MAX_VALUE in a 10-row table run from 2 to 9. With no rows the end
	// is -1 and nothing is set.
	int end_row = last(Math.max(range.start_row, range.end_row), table.rows);
	int start_column = Math.min(range.start_column, range.end_column);
	int end_column = last(Math.max(range.start_column, range.end_column), table.columns);
	// A negative start (ALL, ALLCELLS or LABEL) gives one entry for that value; otherwise the loop
	// would run from -998.
	if (start_row < 0)
	    end_row = start_row;
	if (start_column < 0)
	    end_column = start_column;
	for (int r = start_row; r <= end_row; r++)
	    for (int c = start_column; c <= end_column; c++)
		series.setValue(r, c, value);
	// Every call recomputes all sizes and lays the table out again.
	table.setProperty(Property.REPAINT | Property.SIZES | Property.LAYOUT);
    }

    private static int last(int end, int count) {
	return end == Integer.MAX_VALUE ? count - 1 : end;
    }
}
