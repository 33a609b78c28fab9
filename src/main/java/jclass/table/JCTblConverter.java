package jclass.table;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.util.StringTokenizer;
import java.util.Vector;

import jclass.util.JCUtilConverter;
import jclass.util.JCVector;

/**
 * Reads the table's text forms: series, cell values, range lists and enum names.
 */
public class JCTblConverter {

    /**
     * Each row names an enum, then its values in lower case; a value is its index in the row less
     * one, except for BorderSides, whose names stand for the bits in side_values.
     */
    public static final String[][] enum_strings = {
	{ "Alignment", "topleft", "topcenter", "topright", "middleleft", "middlecenter",
	  "middleright", "bottomleft", "bottomcenter", "bottomright" },
	{ "Bordertype", "border_none", "border_etched_in", "border_etched_out", "border_in",
	  "border_out", "border_plain", "border_frame_in", "border_frame_out" },
	{ "Datatype", "type_boolean", "type_date", "type_double", "type_float", "type_integer",
	  "type_string" },
	{ "StringCase", "case_as_is", "case_lower", "case_upper" },
	{ "BorderSides", "borderside_none", "borderside_left", "borderside_top",
	  "borderside_bottom", "borderside_right", "borderside_all" },
    };
    /**
     * The order must match the BorderSides row of enum_strings: toEnum and fromEnum index this
     * array by a name's position in that row less one.
     */
    static final int side_values[] = { JCTblEnum.BORDERSIDE_NONE, JCTblEnum.BORDERSIDE_LEFT,
	JCTblEnum.BORDERSIDE_TOP, JCTblEnum.BORDERSIDE_BOTTOM, JCTblEnum.BORDERSIDE_RIGHT,
	JCTblEnum.BORDERSIDE_ALL };

    /**
     * Finds the enum's row by its first entry, ignoring case. Returns null for an unknown or null
     * type, which toEnum and fromEnum report as not found.
     */
    private static String[] enumRow(String type) {
	for (int i = 0; i < enum_strings.length; i++)
	    if (enum_strings[i][0].equalsIgnoreCase(type))
		return enum_strings[i];
	return null;
    }

    /** The value of an enum name, or NOTFOUND. */
    public static int toEnum(String type, String name) {
	String row[] = enumRow(type);
	// A null row ends the loop at once. Example: ("alignment", "MiddleCenter") gives 4, and
	// ("BorderSides", "borderside_top") gives side_values[2], which is 0x0002.
	for (int i = 1; row != null && i < row.length; i++)
	    if (row[i].equalsIgnoreCase(name))
		return type.equalsIgnoreCase("BorderSides") ? side_values[i-1] : i - 1;
	return JCTblEnum.NOTFOUND;
    }

    /** The name of an enum value, or null. */
    public static String fromEnum(String type, int value) {
	String row[] = enumRow(type);
	// Only single values have names. For BorderSides that is NONE, one side or ALL, so a mix such
	// as 0x0003 gives null; fromBorderSides relies on this.
	for (int i = 1; row != null && i < row.length; i++)
	    if ((type.equalsIgnoreCase("BorderSides") ? side_values[i-1] : i - 1) == value)
		return row[i];
	return null;
    }

    /** A range word: all, label or a number; NOVALUE where the word is none of these. */
    static int toRangeValue(String s) {
	// "label" and "-1" read the same, since LABEL is -1. A literal "-999" parses to NOVALUE, so
	// isRange rejects it like any unreadable word.
	if (s.equalsIgnoreCase("all"))
	    return JCTblEnum.ALL;
	if (s.equalsIgnoreCase("label"))
	    return JCTblEnum.LABEL;
	try {
	    return Integer.parseInt(s);
	} catch (NumberFormatException e) {
	    return JCTblEnum.NOVALUE;
	}
    }

    /** Reads "(range value)" groups into a new series of the table; type is the converter code. */
    public static Series toSeries(Applet applet, JCTable table, int type, String s) {
	// The new series joins table.series_list even when s is null.
	Series series = new Series(table);
	if (s == null)
	    return series;
	// the series' field is not set yet: its setter applies the gathered flags afterwards
	boolean set_property = table.set_property;
	table.set_property = false;
	try {
	    addGroups(table, series, type, s);
	} finally {
	    table.set_property = set_property;
	}
	return series;
    }

    private static void addGroups(JCTable table, Series series, int type, String s) {
	int start = 0;
	// Text outside the parentheses is ignored.
	while ((start = s.indexOf('(', start)) != -1) {
	    int end = s.indexOf(')', start);
	    int bracket = s.indexOf('[', start);
	    // a component's own text may hold parentheses inside its brackets
	    if (type == 8 && bracket != -1 && bracket < end)
		end = s.indexOf(')', Math.max(bracket, s.indexOf(']', bracket)));
	    // Reading stops here, but the groups read so far stay in the series.
	    if (end == -1) {
		System.err.println("Skipped series group " + s.substring(start) + ": missing )");
		return;
	    }
	    // a bad group is told and skipped, so the series keeps the good ones
	    try {
		addGroup(table, series, type, s.substring(start + 1, end));
	    } catch (IllegalArgumentException e) {
		System.err.println("Skipped series group " + s.substring(start, end + 1) + ": " + e.getMessage());
	    }
	    start = end + 1;
	}
    }

    /**
     * Tokens are split on whitespace. Row series (5, 12) and column series (6, 13) take every
     * token but the last as their range, so their value must be one token. Other types take four
     * range tokens when there are at least five and the first four read as range words, else two.
     * Example: "(0 1 2 3)" is cell (0,1) with the value "2 3".
     */
    private static void addGroup(JCTable table, Series series, int type, String group) {
	Vector tokens = new Vector();
	StringTokenizer st = new StringTokenizer(group);
	while (st.hasMoreTokens())
	    tokens.addElement(st.nextToken());
	int n = tokens.size();
	boolean row_series = (type == 5 || type == 12);
	boolean column_series = (type == 6 || type == 13);
	int num_range;
	if (row_series || column_series)
	    num_range = n - 1;
	else
	    num_range = (n >= 5 && isRange(tokens, 4)) ? 4 : 2;
	// Rejects a group without a value token, a range of more than four tokens, and a range word
	// that is not all, label or a number.
	if (n <= num_range || num_range < 1 || num_range > 4 || !isRange(tokens, num_range))
	    throw new IllegalArgumentException("bad range");
	int r[] = new int[num_range];
	for (int i = 0; i < num_range; i++)
	    r[i] = toRangeValue((String)tokens.elementAt(i));
	JCCellRange range;
	// Example for type 5: "(2 5 20)" sets rows 2 to 5, all columns, to 20. Range tokens between
	// the first and last are ignored.
	if (row_series)
	    range = new JCCellRange(r[0], JCTblEnum.ALL, r[num_range-1], JCTblEnum.ALL);
	else if (column_series)
	    range = new JCCellRange(JCTblEnum.ALL, r[0], JCTblEnum.ALL, r[num_range-1]);
	else if (num_range == 2)
	    range = new JCCellRange(r[0], r[1], r[0], r[1]);
	else
	    range = new JCCellRange(r[0], r[1], r[2], r[3]);

	// The value tokens are joined by single spaces, so a value may hold spaces; runs of whitespace
	// shrink to one.
	StringBuffer value = new StringBuffer();
	for (int i = num_range; i < n; i++)
	    value.append(i > num_range ? " " : "").append(tokens.elementAt(i));
	// Null only when a component cannot be made; then the group sets nothing. Unknown values throw
	// instead.
	Object v = toValue(type, value.toString());
	if (v != null)
	    SeriesUtil.setValue(table, series, range, v);
	// a component has one parent: every other cell of the range (the last entries) gets its own
	for (int i = series.size() - 2; type == 8 && v != null && i >= 0 &&
		 ((SeriesValue)series.elementAt(i)).value == v; i--)
	    ((SeriesValue)series.elementAt(i)).value = toValue(type, value.toString());
    }

    /**
     * Callers must ensure tokens has at least count elements. In addGroup the n checks
     * short-circuit before this is called.
     */
    private static boolean isRange(Vector tokens, int count) {
	for (int i = 0; i < count; i++)
	    if (toRangeValue((String)tokens.elementAt(i)) == JCTblEnum.NOVALUE)
		return false;
	return true;
    }

    /**
     * Returns the value for the converter type, or throws IllegalArgumentException so that
     * addGroups skips the group.
     */
    private static Object toValue(int type, String s) {
	switch (type) {
	case 1:
	    return toEnumValue("Alignment", s);
	case 2:
	    if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false"))
		return Boolean.valueOf(s);
	    break;
	case 3:
	    // Example: "borderside_left|borderside_top" gives 0x0001 | 0x0002 = 3. An empty string
	    // gives 0, and an unknown name throws.
	    int sides = 0;
	    StringTokenizer st = new StringTokenizer(s, "|");
	    while (st.hasMoreTokens())
		sides |= ((Integer)toEnumValue("BorderSides", st.nextToken())).intValue();
	    return Integer.valueOf(sides);
	case 4:
	    return toEnumValue("Bordertype", s);
	case 7:
	    // The repeat words are checked before colours, so they are never read as colour names.
	    if (s.equalsIgnoreCase("repeat_row"))
		return Integer.valueOf(JCTblEnum.REPEAT_ROW);
	    if (s.equalsIgnoreCase("repeat_column"))
		return Integer.valueOf(JCTblEnum.REPEAT_COLUMN);
	    Color c = JCUtilConverter.toColor(s);
	    if (c != null)
		return c;
	    break;
	case 8:
	    // a component is named by its class, as its toString() begins
	    int b = s.indexOf('[');
	    String name = (b == -1 ? s : s.substring(0, b)).trim();
	    try {
		return (Component)Class.forName(name).getDeclaredConstructor().newInstance();
	    } catch (Exception e) {
		return null;
	    }
	case 9:
	    return toEnumValue("Datatype", s);
	case 10:
	    return JCUtilConverter.toFont(s);
	case 14:
	    return toEnumValue("StringCase", s);
	default:	// 5, 6, 11, 12, 13: sizes
	    if (s.equalsIgnoreCase("maxint"))
		return Integer.valueOf(JCTblEnum.MAXINT);
	    if (s.equalsIgnoreCase("novalue"))
		return Integer.valueOf(JCTblEnum.NOVALUE);
	    if (s.equalsIgnoreCase("as_is"))
		return Integer.valueOf(JCTblEnum.AS_IS);
	    if (s.equalsIgnoreCase("variable"))
		return Integer.valueOf(JCTblEnum.VARIABLE);
	    try {
		return Integer.valueOf(s);
	    } catch (NumberFormatException e) {
	    }
	}
	throw new IllegalArgumentException("Unknown value: " + s);
    }

    private static Object toEnumValue(String type, String s) {
	int v = toEnum(type, s);
	if (v == JCTblEnum.NOTFOUND)
	    throw new IllegalArgumentException("Unknown value: " + s);
	return Integer.valueOf(v);
    }

    /**
     * Reads cell values: one line a row, the values separated by sep; a backslash escapes the
     * next character. With empty_null, an empty value becomes null, so its cell is empty.
     */
    public static JCVector toCellValues(Applet applet, String s, char sep, boolean empty_null) {
	// Example with sep ',': "a,b\nc" gives [[a, b], [c]]. A final newline is assumed, so "a\n"
	// gives [[a], [""]], or [[a], [null]] with empty_null. A null or empty string gives no rows.
	JCVector cells = new JCVector();
	if (s == null || s.length() == 0)
	    return cells;
	JCVector row = new JCVector();
	StringBuffer value = new StringBuffer();
	for (int i = 0; i <= s.length(); i++) {
	    char c = (i < s.length()) ? s.charAt(i) : '\n';
	    // A backslash as the last character has nothing to escape and is kept as itself.
	    if (c == '\\' && i + 1 < s.length()) {
		value.append(s.charAt(++i));
		continue;
	    }
	    if (c == sep || c == '\n') {
		row.addElement((empty_null && value.length() == 0) ? null : value.toString());
		value.setLength(0);
		if (c == '\n') {
		    cells.addElement(row);
		    row = new JCVector();
		}
	    } else
		value.append(c);
	}
	return cells;
    }

    /** Reads "(row column row column)" groups, or "(row column)" for one cell. */
    public static Vector toRangeList(String s) {
	Vector list = new Vector();
	if (s == null)
	    return list;
	int start = 0;
	while ((start = s.indexOf('(', start)) != -1) {
	    int end = s.indexOf(')', start);
	    if (end == -1) {
		System.err.println("Skipped range " + s.substring(start) + ": missing )");
		break;
	    }
	    // Tokens after the fourth are ignored. An unreadable token becomes NOVALUE and still goes
	    // into the range.
	    StringTokenizer st = new StringTokenizer(s.substring(start + 1, end));
	    int r[] = new int[4];
	    int n = 0;
	    while (st.hasMoreTokens() && n < 4)
		r[n++] = toRangeValue(st.nextToken());
	    // A group of one or three tokens is reported and skipped.
	    if (n == 2)
		list.addElement(new JCCellRange(r[0], r[1], r[0], r[1]));
	    else if (n == 4)
		list.addElement(new JCCellRange(r[0], r[1], r[2], r[3]));
	    else
		System.err.println("Skipped range " + s.substring(start, end + 1) + ": bad range");
	    start = end + 1;
	}
	return list;
    }
}
