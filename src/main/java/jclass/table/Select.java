package jclass.table;

/**
 * Keeps selected_cells and repaints the cells whose selection changes. A row or column of -1
 * (a label) selects the whole column or row: the range then runs from 0 to Integer.MAX_VALUE
 * in that dimension.
 */
class Select {

    /** Drops the ranges that a later range holds, such as a cell added twice. */
    static void cleanup(JCTable table) {
	// The walk goes backwards so removals do not shift ranges not yet visited. An earlier range
	// gives way to a later one, so the last (stretched) range stays last. Only the two corners are
	// tested.
	for (int i = table.selected_cells.size() - 2; i >= 0; i--) {
	    JCCellRange r = (JCCellRange)table.selected_cells.elementAt(i);
	    for (int j = i + 1; j < table.selected_cells.size(); j++) {
		JCCellRange s = (JCCellRange)table.selected_cells.elementAt(j);
		if (s.inside(r.start_row, r.start_column) && s.inside(r.end_row, r.end_column)) {
		    table.selected_cells.removeElementAt(i);
		    break;
		}
	    }
	}
    }

    /** Also forgets the last selected cell, so that a press there selects it again. */
    static void deselectAll(JCTable table) {
	table.select_last_row = table.select_last_column = JCTblEnum.NOTFOUND;
	// Ranges are taken from the end, and each is repainted after it has left the list.
	while (table.selected_cells.size() > 0) {
	    JCCellRange r = (JCCellRange)table.selected_cells.lastElement();
	    table.selected_cells.removeElementAt(table.selected_cells.size() - 1);
	    paint(table, r);
	}
    }

    static void createSelectedRange(JCTable table, int row, int column) {
	JCCellRange r = range(row, column, row, column);
	table.selected_cells.addElement(r);
	paint(table, r);
    }

    /** Stretches the last range from the select start to the cell. */
    static void setSelectedRange(JCTable table, int row, int column) {
	// Needs at least one range in selected_cells; an empty list throws.
	int last = table.selected_cells.size() - 1;
	JCCellRange old = (JCCellRange)table.selected_cells.elementAt(last);
	JCCellRange r = range(table.select_start_row, table.select_start_column, row, column);
	table.selected_cells.setElementAt(r, last);
	// The old range is repainted too, so cells it no longer covers are redrawn.
	paint(table, old);
	paint(table, r);
    }

    private static JCCellRange range(int row, int column, int end_row, int end_column) {
	// Example: range(-1, 3, -1, 3) gives rows 0 to Integer.MAX_VALUE in column 3.
	if (row == JCTblEnum.LABEL || end_row == JCTblEnum.LABEL) {
	    row = 0;
	    end_row = Integer.MAX_VALUE;
	}
	if (column == JCTblEnum.LABEL || end_column == JCTblEnum.LABEL) {
	    column = 0;
	    end_column = Integer.MAX_VALUE;
	}
	return new JCCellRange(row, column, end_row, end_column);
    }

    private static void paint(JCTable table, JCCellRange r) {
	if (!table.repaint)
	    return;
	// Clipped to the last row and column, so an end of Integer.MAX_VALUE does not loop that far.
	int end_row = Math.min(Math.max(r.start_row, r.end_row), table.rows - 1);
	int end_column = Math.min(Math.max(r.start_column, r.end_column), table.columns - 1);
	for (int row = Math.min(r.start_row, r.end_row); row <= end_row; row++)
	    for (int column = Math.min(r.start_column, r.end_column); column <= end_column; column++)
		table.paint(row, column);
    }
}
