package jclass.table;

import java.awt.Event;

/**
 * Moves the edit cell: the traverse step of the keys, and entering a cell, which opens the
 * editor over it where the cell is editable.
 */
class Traverse {

    /**
     * Moves the edit cell by one row or column, skipping the cells that are not traversable and
     * those a span hides (all but its first cell); with wrap (Tab) a row's end goes on in the
     * next row. The traverseCell listeners may change where it goes.
     */
    static boolean step(JCTable table, Event e, int drow, int dcolumn, boolean wrap) {
	int row = table.edit_row, column = table.edit_column;
	// With no edit cell, nothing moves.
	if (row < 0 || column < 0)
	    return false;
	JCCellRange span = new JCCellRange();
	// The step repeats past cells that are not traversable and past cells inside a span other than
	// its top-left one.
	do {
	    row += drow;
	    column += dcolumn;
	    // Only columns wrap. Leaving the top or bottom row returns false, so traversal never goes
	    // round to the first cell.
	    if (wrap && column >= table.columns) {
		column = 0;
		row++;
	    } else if (wrap && column < 0) {
		column = table.columns - 1;
		row--;
	    }
	    if (row < 0 || column < 0 || row >= table.rows || column >= table.columns)
		return false;
	} while (!table.traversable_series.getBooleanValue(row, column, true)
		 || (Span.find(table, row, column, span, null) != JCTblEnum.NOTFOUND
		     && (span.start_row != row || span.start_column != column)));

	// Listeners may replace next_row and next_column. Their target is not checked for
	// traversability or spans.
	JCTraverseCellEvent te = new JCTraverseCellEvent(table, e, table.edit_row,
							 table.edit_column, row, column);
	for (int i = 0; i < table.traverseCellListeners.size(); i++)
	    ((JCTraverseCellListener)table.traverseCellListeners.elementAt(i)).traverseCell(te);
	if (!enter(table, e, te.next_row, te.next_column))
	    return false;
	SelectAction.select(e, "CURRENT");
	return true;
    }

    /**
     * Makes the cell the edit cell, once the enterCell listeners let it and the edit in
     * progress is committed; false where either refuses.
     */
    static boolean enter(JCTable table, Event e, int row, int column) {
	// Re-entering the cell being edited does nothing and calls no listener.
	if (row == table.edit_row && column == table.edit_column && table.hasText())
	    return true;
	JCEnterCellEvent ee = new JCEnterCellEvent(table, row, column);
	// The first listener that clears doit stops the rest.
	for (int i = 0; i < table.enterCellListeners.size() && ee.doit; i++)
	    ((JCEnterCellListener)table.enterCellListeners.elementAt(i)).enterCellBegin(ee);
	if (!ee.doit || (table.hasText() && !EditAction.commit(e, "TRUE")))
	    return false;
	// The old cell is repainted after edit_row and edit_column change, so it paints against the
	// new edit cell.
	int old_row = table.edit_row, old_column = table.edit_column;
	table.edit_row = row;
	table.edit_column = column;
	table.makeVisible(row, column);
	table.paint(old_row, old_column);
	// The editor opens only over an editable cell without a component of its own; any other cell
	// is just repainted.
	if (table.isEditable(row, column) && table.getComponent(row, column) == null)
	    Text.show(table, row, column);
	else
	    table.paint(row, column);
	for (int i = 0; i < table.enterCellListeners.size(); i++)
	    ((JCEnterCellListener)table.enterCellListeners.elementAt(i)).enterCellEnd(ee);
	return true;
    }
}
