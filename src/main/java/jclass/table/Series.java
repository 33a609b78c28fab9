package jclass.table;

import java.util.Vector;

/**
 * A list of SeriesValue entries for one cell attribute; the last entry that matches a cell wins.
 * Every series is kept in the table's series_list.
 */
class Series extends Vector {
    JCTable table;

    /**
     * A series made without a table is not registered anywhere.
     */
    Series(JCTable table) {
	this.table = table;
	if (table != null)
	    table.series_list.addElement(this);
    }

    /** Whether an entry's row (or column) covers the given one. */
    static boolean matches(int entry, int index) {
	// ALLCELLS matches only real cells (index >= 0); ALL matches labels as well. Example:
	// matches(ALLCELLS, LABEL) is false.
	return entry == index || entry == JCTblEnum.ALL ||
	    (entry == JCTblEnum.ALLCELLS && index >= 0);
    }

    /** The value for a cell, or null where no entry matches. */
    Object getValue(int row, int column) {
	// Searched from the end, so the latest matching entry wins.
	for (int i = size() - 1; i >= 0; i--) {
	    SeriesValue v = (SeriesValue)elementAt(i);
	    if (matches(v.row, row) && matches(v.column, column))
		return v.value;
	}
	return null;
    }

    int getIntValue(int row, int column, int def) {
	Object v = getValue(row, column);
	// A value that is not a Number gives def.
	return (v instanceof Number) ? ((Number)v).intValue() : def;
    }

    boolean getBooleanValue(int row, int column, boolean def) {
	Object v = getValue(row, column);
	return (v instanceof Boolean) ? ((Boolean)v).booleanValue() : def;
    }

    /** Sets a value, dropping an earlier entry for exactly the same row and column. */
    void setValue(int row, int column, Object value) {
	// Only exact matches are removed. Wider entries such as ALL stay but lose to the new entry,
	// which is last.
	for (int i = size() - 1; i >= 0; i--) {
	    SeriesValue v = (SeriesValue)elementAt(i);
	    if (v.row == row && v.column == column)
		removeElementAt(i);
	}
	addElement(new SeriesValue(row, column, value));
    }

    void setValue(int row, int column, int value) {
	setValue(row, column, Integer.valueOf(value));
    }
}
