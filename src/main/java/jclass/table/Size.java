package jclass.table;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Computes row heights and column widths from the char and pixel series, the cell fonts, the
 * margins and shadow_thickness, into the table's Run arrays.
 */
class Size {

    /**
     * One shared 1x1 image gives font metrics, so sizes can be computed before the table is shown.
     * It is made on first use.
     */
    private static Graphics metrics_gc;

    static FontMetrics getFontMetrics(Font font) {
	if (metrics_gc == null)
	    metrics_gc = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
	return metrics_gc.getFontMetrics(font);
    }

    static Font getFont(JCTable table, int row, int column) {
	Object f = table.font_series.getValue(row, column);
	if (f instanceof Font)
	    return (Font)f;
	// The fallback when neither the series nor the table has a font.
	return table.getFont() != null ? table.getFont() : new Font("Dialog", Font.PLAIN, 10);
    }

    /** The cell's text, as GetValue gives it for cells and labels. */
    static String getText(Table table, int row, int column) {
	Object o = (row == JCTblEnum.LABEL || column == JCTblEnum.LABEL) ?
	    GetValue.label(table, row, column) : GetValue.cell(table, row, column);
	// A null value gives "", which counts as one line.
	return (o == null) ? "" : o.toString();
    }

    /**
     * Example: "a\nb" gives 2; "" gives 1.
     */
    static int lineCount(String s) {
	int n = 1;
	for (int i = s.indexOf('\n'); i != -1; i = s.indexOf('\n', i + 1))
	    n++;
	return n;
    }

    /** Recomputes every row height and column width, the label sizes and the spans. */
    static void compute(Table t) {
	if (!t.isJCTable)
	    return;
	JCTable table = (JCTable)t;
	// The arrays are rebuilt on every call. sum is the start of a row and value its height.
	// Example: heights 20 and 30 give sums 0 and 20.
	table.row_heights = runs(table.rows);
	int sum = 0;
	for (int r = 0; r < table.rows; r++) {
	    table.row_heights[r].sum = sum;
	    sum += table.row_heights[r].value = rowHeight(table, r);
	}
	table.column_widths = runs(table.columns);
	sum = 0;
	for (int c = 0; c < table.columns; c++) {
	    table.column_widths[c].sum = sum;
	    sum += table.column_widths[c].value = columnWidth(table, c);
	}
	// Label sizes are 0 when there are no labels.
	table.column_label_height = table.hasColumnLabels() ? rowHeight(table, JCTblEnum.LABEL) : 0;
	table.row_label_width = table.hasRowLabels() ? columnWidth(table, JCTblEnum.LABEL) : 0;
	// Spans are updated only after every size is known.
	Span.update(table);
	table.needs_recalc = false;
    }

    private static Run[] runs(int n) {
	// A negative count gives an empty array.
	Run r[] = new Run[Math.max(n, 0)];
	for (int i = 0; i < r.length; i++)
	    r[i] = new Run();
	return r;
    }

    /**
     * A pixel height wins unless it is NOVALUE; VARIABLE fits the tallest text of the row and
     * AS_IS the tallest component, else the char height times the font height.
     */
    static int rowHeight(JCTable table, int row) {
	// Read at column 0, so pixel heights set for other columns are not used.
	int pixel = table.pixelheight_series.getIntValue(row, 0, JCTblEnum.NOVALUE);
	if (pixel != JCTblEnum.NOVALUE && pixel != JCTblEnum.AS_IS && pixel != JCTblEnum.VARIABLE)
	    return pixel;
	// Example: 2 chars with a 12-pixel font, margin 2 and shadow 1 give 2 * 12 + 2 * (2 + 1) = 30.
	int border = 2 * (table.margin_height + table.shadow_thickness);
	int chars = table.charheight_series.getIntValue(row, 0, 1);
	int height = 0;
	int first = table.hasRowLabels() ? JCTblEnum.LABEL : 0;
	// Visits the label column (LABEL) first, then 0 to columns - 1.
	for (int c = first; c < table.columns; c = (c == JCTblEnum.LABEL) ? 0 : c + 1) {
	    int font_height = getFontMetrics(getFont(table, row, c)).getHeight();
	    Component comp = table.getComponent(row, c);
	    // Under AS_IS, a cell without a component is sized by its char height.
	    if (pixel == JCTblEnum.AS_IS && comp != null)
		height = Math.max(height, comp.getPreferredSize().height + 2 * table.shadow_thickness);
	    else if (pixel == JCTblEnum.VARIABLE)
		height = Math.max(height, lineCount(getText(table, row, c)) * font_height + border);
	    else
		height = Math.max(height, chars * font_height + border);
	}
	return height;
    }

    /** As rowHeight, for a column: char widths count the width of a '0'. */
    static int columnWidth(JCTable table, int column) {
	int pixel = table.pixelwidth_series.getIntValue(0, column, JCTblEnum.NOVALUE);
	if (pixel != JCTblEnum.NOVALUE && pixel != JCTblEnum.AS_IS && pixel != JCTblEnum.VARIABLE)
	    return pixel;
	int border = 2 * (table.margin_width + table.shadow_thickness);
	// Defaults to 10 chars. Example: '0' 7 wide, margin 3, shadow 1 give 10 * 7 + 8 = 78.
	int chars = table.charwidth_series.getIntValue(0, column, 10);
	int width = 0;
	int first = table.hasColumnLabels() ? JCTblEnum.LABEL : 0;
	for (int r = first; r < table.rows; r = (r == JCTblEnum.LABEL) ? 0 : r + 1) {
	    FontMetrics fm = getFontMetrics(getFont(table, r, column));
	    Component comp = table.getComponent(r, column);
	    if (pixel == JCTblEnum.AS_IS && comp != null)
		width = Math.max(width, comp.getPreferredSize().width + 2 * table.shadow_thickness);
	    else if (pixel == JCTblEnum.VARIABLE) {
		String lines[] = getText(table, r, column).split("\n");
		for (int i = 0; i < lines.length; i++)
		    width = Math.max(width, fm.stringWidth(lines[i]) + border);
	    } else
		width = Math.max(width, chars * fm.charWidth('0') + border);
	}
	return width;
    }

    /**
     * The arguments are not read; every size is recomputed.
     */
    static void getRowHeights(Table table, int start_row, int end_row, int column, int flags,
			      Object unused) {
	compute(table);
    }

    static void getColumnWidths(Table table, int row, int flags, int start_column, int end_column,
				Object unused) {
	compute(table);
    }

    /** Brings the sizes up to date after rows or columns were added or deleted. */
    static void setDimensions(JCTable table, int type, int old_count, int columns, int start,
			      int num, int span, int flags, boolean redisplay) {
	compute(table);
    }
}
