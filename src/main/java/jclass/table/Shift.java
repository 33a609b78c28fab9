package jclass.table;

import java.util.Vector;

/**
 * Moves series entries when rows are deleted.
 */
class Shift {

    /**
     * Drops every series' entries for the num rows from row on, and moves the later rows' entries
     * up by num. type 2 is a deletion, the only kind made.
     */
    static void rowSeries(JCTable table, int row, int num, int type) {
	for (int s = 0; s < table.series_list.size(); s++) {
	    Vector series = (Vector)table.series_list.elementAt(s);
	    // Walked backwards so a removal does not skip an entry. Example: row 3, num 2 drops rows 3
	    // and 4 and moves row 7 to 5. Negative markers stay as they are when row >= 0. type is not
	    // read.
	    for (int i = series.size() - 1; i >= 0; i--) {
		SeriesValue v = (SeriesValue)series.elementAt(i);
		if (v.row >= row && v.row < row + num)
		    series.removeElementAt(i);
		else if (v.row >= row + num)
		    v.row -= num;
	    }
	}
    }
}
