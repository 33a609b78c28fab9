/*
 * Turns ranges, range lists, border sides, sizes and cell values into the text JCTblConverter
 * parses. Range words use all and label for ALL and LABEL; cell values escape the separator,
 * newline and backslash with a backslash.
 */
package jclass.table;

import java.util.Vector;

import jclass.util.JCVector;

/**
 * Writes the table's text forms that JCTblConverter reads.
 */
public class JCTblRevConverter {

    static String fromRangeValue(int value) {
	if (value == JCTblEnum.ALL)
	    return "all";
	if (value == JCTblEnum.LABEL)
	    return "label";
	return String.valueOf(value);
    }

    /** "row column" for one cell, else "row column row column". */
    public static String fromRange(JCCellRange r) {
	String s = fromRangeValue(r.start_row) + " " + fromRangeValue(r.start_column);
	// A single cell drops its end pair: a range 2 3 2 3 is written as 2 3, which toRangeList reads
	// back as that one-cell range.
	if (r.start_row == r.end_row && r.start_column == r.end_column)
	    return s;
	return s + " " + fromRangeValue(r.end_row) + " " + fromRangeValue(r.end_column);
    }

    /**
     * Only the row bounds, the form a row series group reads: the start alone for one row, else
     * start and end.
     */
    public static String fromRowRange(JCCellRange r) {
	return fromRangeValue(r.start_row) +
	    (r.start_row == r.end_row ? "" : " " + fromRangeValue(r.end_row));
    }

    public static String fromColumnRange(JCCellRange r) {
	return fromRangeValue(r.start_column) +
	    (r.start_column == r.end_column ? "" : " " + fromRangeValue(r.end_column));
    }

    public static String fromRangeList(Vector list) {
	if (list == null)
	    return null;
	StringBuffer buf = new StringBuffer();
	for (int i = 0; i < list.size(); i++)
	    buf.append("(").append(fromRange((JCCellRange)list.elementAt(i))).append(")");
	return buf.toString();
    }

    /** The names of the sides that are set, each after prefix, joined by '|'. */
    public static String fromBorderSides(int sides, String type, String prefix) {
	// A value that is itself a named side, such as 0, 1 or 15, takes its one name; otherwise bits
	// 1, 2, 4 and 8 are named in turn, so 5 gives prefix+borderside_left|prefix+borderside_bottom.
	String all = JCTblConverter.fromEnum(type, sides);
	if (all != null)
	    return prefix + all;
	StringBuffer buf = new StringBuffer();
	for (int bit = 1; bit <= JCTblEnum.BORDERSIDE_RIGHT; bit <<= 1)
	    if ((sides & bit) != 0)
		buf.append(buf.length() > 0 ? "|" : "").append(prefix)
		    .append(JCTblConverter.fromEnum(type, bit));
	return buf.toString();
    }

    public static String fromInt(int value) {
	return value == JCTblEnum.MAXINT ? "maxint" : String.valueOf(value);
    }

    /**
     * The sentinel sizes are tested first so they keep their names; MAXINT falls through to
     * fromInt and becomes maxint.
     */
    public static String fromCellSize(int value) {
	if (value == JCTblEnum.NOVALUE)
	    return "novalue";
	if (value == JCTblEnum.AS_IS)
	    return "as_is";
	if (value == JCTblEnum.VARIABLE)
	    return "variable";
	return fromInt(value);
    }

    /** One line a row, the values separated by sep; sep, newline and backslash are escaped. */
    public static String fromCellValues(JCVector cells, char sep) {
	// Rows are joined by newlines with none after the last; toCellValues closes the last row at
	// the end of the text.
	if (cells == null)
	    return null;
	StringBuffer buf = new StringBuffer();
	for (int r = 0; r < cells.size(); r++) {
	    if (r > 0)
		buf.append('\n');
	    buf.append(fromVector((JCVector)cells.elementAt(r), sep));
	}
	return buf.toString();
    }

    /** The elements separated by sep, each escaped as toCellValues and toStringList read it. */
    public static String fromVector(JCVector list, char sep) {
	if (list == null)
	    return null;
	StringBuffer buf = new StringBuffer();
	for (int i = 0; i < list.size(); i++) {
	    if (i > 0)
		buf.append(sep);
	    Object o = list.elementAt(i);
	    // A null element writes as empty text, which toCellValues reads back as null only with
	    // empty_null.
	    String s = (o == null) ? "" : o.toString();
	    for (int j = 0; j < s.length(); j++) {
		char c = s.charAt(j);
		if (c == sep || c == '\n' || c == '\\')
		    buf.append('\\');
		buf.append(c);
	    }
	}
	return buf.toString();
    }
}
