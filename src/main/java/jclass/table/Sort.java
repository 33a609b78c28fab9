package jclass.table;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

/**
 * Sorts the rows by a column's values, as a press on a column label asks where
 * column_label_sort is on.
 */
class Sort {

    /**
     * Orders the rows by the column (numbers as numbers, before text), moving each row's cells
     * and row series entries with it, then tells the sort listeners.
     */
    static void column(JCTable table, int column) {
	// An edit in progress is committed first, so the typed text is sorted as the cell's value.
	if (table.hasText())
	    Edit.commit(table, true);
	int rows = table.rows;
	final Object keys[] = new Object[rows];
	Integer order[] = new Integer[rows];
	for (int r = 0; r < rows; r++) {
	    Object value = table.getCell(r, column);
	    String s = (value == null) ? "" : value.toString();
	    // The key is the text by default and becomes a Double where the value is a Number or its
	    // trimmed text parses as one; " 12 " sorts as 12.0.
	    keys[r] = s;
	    if (value instanceof Number)
		keys[r] = Double.valueOf(((Number)value).doubleValue());
	    else try {
		keys[r] = Double.valueOf(s.trim());
	    } catch (NumberFormatException e) {}
	    order[r] = Integer.valueOf(r);
	}
	Arrays.sort(order, new Comparator<Integer>() {
	    public int compare(Integer a, Integer b) {
		Object ka = keys[a.intValue()], kb = keys[b.intValue()];
		// Numbers come before text. Within a kind, Double or String compareTo decides, and the
		// object sort is stable, so equal keys keep their row order.
		if ((ka instanceof Double) != (kb instanceof Double))
		    return (ka instanceof Double) ? -1 : 1;
		return ((Comparable)ka).compareTo(kb);
	    }
	});

	// new_row[r] is where row r goes
	int new_row[] = new int[rows];
	if (table.cells.size() < rows)	// cell values may hold fewer rows than the table
	    table.setNumRows(rows);
	// This copy is taken before the loop, since setElementAt overwrites entries that are still to
	// be read.
	Object cells[] = table.cells.toArray();
	for (int r = 0; r < rows; r++) {
	    // new_row inverts order: order [2,0,1] gives new_row [1,2,0].
	    new_row[order[r].intValue()] = r;
	    table.cells.setElementAt(cells[order[r].intValue()], r);
	}
	for (int s = 0; s < table.series_list.size(); s++) {
	    Vector series = (Vector)table.series_list.elementAt(s);
	    for (int i = 0; i < series.size(); i++) {
		SeriesValue v = (SeriesValue)series.elementAt(i);
		// Entries outside 0..rows-1 keep their row.
		if (v.row >= 0 && v.row < rows)
		    v.row = new_row[v.row];
	    }
	}
	table.setProperty(Property.ALL_ROW_HEIGHTS | Property.REPAINT);

	JCSortEvent se = new JCSortEvent(table, column);
	for (int i = 0; i < table.sortListeners.size(); i++)
	    ((JCSortListener)table.sortListeners.elementAt(i)).sort(se);
    }
}
