/*
 * Adds bean-style properties to JCTable by turning each per-cell attribute series (alignment,
 * borders, sizes, colors, fonts, editing flags and more) into text and back. Each String setter
 * removes the old series from series_list, builds a new one with JCTblConverter.toSeries and
 * raises setProperty flags. Each Table setter reads the matching data from the source as text and
 * hands it to the String setter, so copying between tables goes through text. fromSeries writes
 * that text, relying on resourceToString to pick a series by index and merge neighbouring cells
 * that hold the same value object into ranges. The file also has a text search over cell values
 * that moves the edit cell to the next match, and array forms of the row and column labels.
 */
package jclass.table;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import jclass.util.JCUtilConverter;
import jclass.util.JCVector;

public class JCTableBean extends JCTable {

    /**
     * Indices that fromSeries and resourceToString use to pick a series and its text format; the
     * Table-typed setters pass one of them. They are a separate numbering from the integer codes
     * the String setters pass to toSeries: ALIGNMENT is 0 here, while setAlignmentSeries passes 1.
     */
    final static int
            ALIGNMENT = 0,
    BACKGROUND = 1,
    BORDERSIDES = 2,
    BORDERTYPE = 3,
    CHARHEIGHT = 4,
    CHARWIDTH = 5,
    COMPONENT = 6,
    DATATYPE = 7,
    EDITABLE = 8,
    FONT = 9,
    FOREGROUND = 10,
    MAXLENGTH = 11,
    MULTILINE = 12,
    PIXELHEIGHT = 13,
    PIXELWIDTH = 14,
    STRINGCASE = 15,
    TRAVERSABLE = 16,
    USERDATA = 17;


    /**
     * Requires source to be a JCTableBean, or the cast throws ClassCastException. The source's
     * alignment series is written as text by fromSeries and parsed again by the String setter, so
     * this table gets a newly built series rather than a shared one.
     */
    public void setAlignmentSeries(Table source) {
        setAlignmentSeries(((JCTableBean) source).fromSeries(ALIGNMENT));
    }

    /**
     * Returns the bean itself rather than a series object; passing it back to
     * setAlignmentSeries(Table) reads the series from this table. The other Table-typed getters
     * follow the same pattern.
     */
    public Table getAlignmentSeries() {
        return this;
    }

    /**
     * The old series leaves series_list before the field is replaced, so the list keeps no stale
     * entry; the change is then reported through setProperty with CELL_RANGE over ALL rows and ALL
     * columns.
     */
    public void setAlignmentSeries(String source) {
        series_list.removeElement(alignment_series);
        alignment_series = null;
        alignment_series = JCTblConverter.toSeries(applet, this, 1, source);
        setProperty(Property.CELL_RANGE, ALL, ALL);
    }

    public void setBorderSidesSeries(Table source) {
        setBorderSidesSeries(((JCTableBean) source).fromSeries(BORDERSIDES));
    }

    public Table getBorderSidesSeries() {
        return this;
    }

    public void setBorderSidesSeries(String source) {
        series_list.removeElement(bordersides_series);
        bordersides_series = null;
        bordersides_series = JCTblConverter.toSeries(applet, this, 3, source);
        setProperty(Property.CELL_RANGE, ALL, ALL);
    }

    public void setBorderTypeSeries(Table source) {
        setBorderTypeSeries(((JCTableBean) source).fromSeries(BORDERTYPE));
    }

    public Table getBorderTypeSeries() {
        return this;
    }

    public void setBorderTypeSeries(String source) {
        series_list.removeElement(bordertype_series);
        bordertype_series = null;
        bordertype_series = JCTblConverter.toSeries(applet, this, 4, source);
        setProperty(Property.CELL_RANGE, ALL, ALL);
    }

    /**
     * Besides replacing the series, Size.getRowHeights is called over ALL rows, but only once the
     * component has a native peer (getPeer() non-null); without a peer only the row height, column
     * label height, layout and repaint flags are raised.
     */
    public void setCharHeightSeries(String source) {
        series_list.removeElement(charheight_series);
        charheight_series = null;
        charheight_series = JCTblConverter.toSeries(applet, this, 5, source);
        if (getPeer() != null) Size.getRowHeights(this, ALL, ALL, ALL, 0, null);
        setProperty(Property.ROW_HEIGHT | Property.COLUMN_LABEL_HEIGHT | Property.ALL_ROW_HEIGHTS
                | Property.LAYOUT | Property.REPAINT);
    }

    /**
     * The result is the text built by fromSeries, which for this series prints row ranges only.
     */
    public String getCharHeightSeries() {
        return fromSeries(CHARHEIGHT);
    }

    /**
     * Column counterpart of setCharHeightSeries: Size.getColumnWidths runs only when a peer
     * exists, and the flags cover column widths, row label width, layout and repaint.
     */
    public void setCharWidthSeries(String source) {
        series_list.removeElement(charwidth_series);
        charwidth_series = null;
        charwidth_series = JCTblConverter.toSeries(applet, this, 6, source);
        if (getPeer() != null) Size.getColumnWidths(this, ALL, 0, ALL, ALL, null);
        setProperty(Property.COLUMN_WIDTH | Property.ALL_COLUMN_WIDTHS | Property.ROW_LABEL_WIDTH
                | Property.LAYOUT | Property.REPAINT);
    }

    public String getCharWidthSeries() {
        return fromSeries(CHARWIDTH);
    }

    public void setComponentSeries(Table source) {
        setComponentSeries(((JCTableBean) source).fromSeries(COMPONENT));
    }

    public Table getComponentSeries() {
        return this;
    }

    /**
     * Unlike the other series setters, a null result from toSeries is replaced by an empty Series
     * bound to this table, so component_series is non-null after this call; only LAYOUT and
     * REPAINT are raised.
     */
    public void setComponentSeries(String source) {
        series_list.removeElement(component_series);
        component_series = null;
        component_series = JCTblConverter.toSeries(applet, this, 8, source);
        if (component_series == null) {
            component_series = new Series(this);
        }
        setProperty(Property.LAYOUT | Property.REPAINT);
    }

    public void setDataTypeSeries(Table source) {
        setDataTypeSeries(((JCTableBean) source).fromSeries(DATATYPE));
    }

    public Table getDataTypeSeries() {
        return this;
    }

    public void setDataTypeSeries(String source) {
        series_list.removeElement(datatype_series);
        datatype_series = null;
        datatype_series = JCTblConverter.toSeries(applet, this, 9, source);
        setProperty(Property.CELL_RANGE, ALL, ALL);
    }

    /**
     * Reads four series from the source bean in the order char height, char width, pixel height,
     * pixel width, which is the order setDimensionSeries(String[]) expects.
     */
    public void setDimensionSeries(Table source) {
        String source_list[] = new String[4];
        source_list[0] = ((JCTableBean) source).fromSeries(CHARHEIGHT);
        source_list[1] = ((JCTableBean) source).fromSeries(CHARWIDTH);
        source_list[2] = ((JCTableBean) source).fromSeries(PIXELHEIGHT);
        source_list[3] = ((JCTableBean) source).fromSeries(PIXELWIDTH);
        setDimensionSeries(source_list);
    }


    public Table getDimensionSeries() {
        return this;
    }

    /**
     * Any length other than 4 is rejected before anything changes. Each of the four setters raises
     * its own size flags and, with a peer, makes its own Size call, so sizes are computed four
     * times in that case; a final CELL_RANGE over all cells follows.
     */
    public void setDimensionSeries(String source_list[]) {
        if (source_list.length != 4) throw new IllegalArgumentException("Array must have 4 elements.");
        setCharHeightSeries(source_list[0]);
        setCharWidthSeries(source_list[1]);
        setPixelHeightSeries(source_list[2]);
        setPixelWidthSeries(source_list[3]);
        setProperty(Property.CELL_RANGE, ALL, ALL);
    }

    public void setEditableSeries(Table source) {
        setEditableSeries(((JCTableBean) source).fromSeries(EDITABLE));
    }

    public Table getEditableSeries() {
        return this;
    }

    public void setEditableSeries(String source) {
        series_list.removeElement(editable_series);
        editable_series = null;
        // Passes the same integer code (2) to toSeries as setMultiLineSeries and
        // setTraversableSeries.
        editable_series = JCTblConverter.toSeries(applet, this, 2, source);
        setProperty(Property.CELL_RANGE, ALL, ALL);
    }

    public void setFontSeries(Table source) {
        setFontSeries(((JCTableBean) source).fromSeries(FONT));
    }

    public Table getFontSeries() {
        return this;
    }

    public void setFontSeries(String source) {
        series_list.removeElement(font_series);
        font_series = null;
        font_series = JCTblConverter.toSeries(applet, this, 10, source);
        setProperty(Property.SIZES | Property.LAYOUT | Property.REPAINT);
    }

    /**
     * Gathers the foreground and background series plus the two repeat color lists from the source
     * bean; fromSeries and the repeat getters never return null, so every slot holds a string.
     */
    public void setColorSeries(Table source) {
        String source_list[] = new String[4];
        source_list[0] = ((JCTableBean) source).fromSeries(FOREGROUND);
        source_list[1] = ((JCTableBean) source).fromSeries(BACKGROUND);
        source_list[2] = ((JCTableBean) source).getRepeatFGColors();
        source_list[3] = ((JCTableBean) source).getRepeatBGColors();
        setColorSeries(source_list);
    }

    public Table getColorSeries() {
        return this;
    }

    /**
     * Exactly four entries in the order foreground, background, repeat foreground, repeat
     * background; any other length throws IllegalArgumentException before any color changes.
     */
    public void setColorSeries(String source_list[]) {
        if (source_list.length != 4) throw new IllegalArgumentException("Array must have 4 elements.");
        setForegroundSeries(source_list[0]);
        setBackgroundSeries(source_list[1]);
        setRepeatFGColors(source_list[2]);
        setRepeatBGColors(source_list[3]);
    }

    public void setForegroundSeries(String source) {
        series_list.removeElement(fg_series);
        fg_series = null;
        fg_series = JCTblConverter.toSeries(applet, this, 7, source);
        setProperty(Property.CELL_RANGE, ALL, ALL);
    }

    /**
     * In this text a Color prints as color text, an Integer equal to REPEAT_ROW or REPEAT_COLUMN
     * as repeat_row or repeat_column, and anything else as gray.
     */
    public String getForegroundSeries() {
        return fromSeries(FOREGROUND);
    }

    /**
     * Uses the same toSeries code (7) as setForegroundSeries.
     */
    public void setBackgroundSeries(String source) {
        series_list.removeElement(bg_series);
        bg_series = null;
        bg_series = JCTblConverter.toSeries(applet, this, 7, source);
        setProperty(Property.CELL_RANGE, ALL, ALL);
    }

    public String getBackgroundSeries() {
        return fromSeries(BACKGROUND);
    }

    public void setMaxLengthSeries(Table source) {
        setMaxLengthSeries(((JCTableBean) source).fromSeries(MAXLENGTH));
    }

    public Table getMaxLengthSeries() {
        return this;
    }

    public void setMaxLengthSeries(String source) {
        series_list.removeElement(maxlength_series);
        maxlength_series = null;
        maxlength_series = JCTblConverter.toSeries(applet, this, 11, source);
    }

    public Table getMultiLineSeries() {
        return this;
    }

    public void setMultiLineSeries(Table source) {
        setMultiLineSeries(((JCTableBean) source).fromSeries(MULTILINE));
    }

    public void setMultiLineSeries(String source) {
        series_list.removeElement(multiline_series);
        multiline_series = null;
        multiline_series = JCTblConverter.toSeries(applet, this, 2, source);
        setProperty(Property.CELL_RANGE, ALL, ALL);
    }

    /**
     * Pixel-height counterpart of setCharHeightSeries, with the same peer check and the same
     * flags.
     */
    public void setPixelHeightSeries(String source) {
        series_list.removeElement(pixelheight_series);
        pixelheight_series = null;
        pixelheight_series = JCTblConverter.toSeries(applet, this, 12, source);
        if (getPeer() != null) Size.getRowHeights(this, ALL, ALL, ALL, 0, null);
        setProperty(Property.ROW_HEIGHT | Property.COLUMN_LABEL_HEIGHT | Property.ALL_ROW_HEIGHTS
                | Property.LAYOUT | Property.REPAINT);
    }

    public String getPixelHeightSeries() {
        return fromSeries(PIXELHEIGHT);
    }

    /**
     * Pixel-width counterpart of setCharWidthSeries, with the same peer check and the same flags.
     */
    public void setPixelWidthSeries(String source) {
        series_list.removeElement(pixelwidth_series);
        pixelwidth_series = null;
        pixelwidth_series = JCTblConverter.toSeries(applet, this, 13, source);
        if (getPeer() != null) Size.getColumnWidths(this, ALL, 0, ALL, ALL, null);
        setProperty(Property.COLUMN_WIDTH | Property.ALL_COLUMN_WIDTHS | Property.ROW_LABEL_WIDTH
                | Property.LAYOUT | Property.REPAINT);
    }

    public String getPixelWidthSeries() {
        return fromSeries(PIXELWIDTH);
    }

    public void setStringCaseSeries(Table source) {
        setStringCaseSeries(((JCTableBean) source).fromSeries(STRINGCASE));
    }

    public Table getStringCaseSeries() {
        return this;
    }

    public void setStringCaseSeries(String source) {
        series_list.removeElement(stringcase_series);
        stringcase_series = null;
        stringcase_series = JCTblConverter.toSeries(applet, this, 14, source);
    }

    public void setTraversableSeries(Table source) {
        setTraversableSeries(((JCTableBean) source).fromSeries(TRAVERSABLE));
    }

    public Table getTraversableSeries() {
        return this;
    }

    public void setTraversableSeries(String source) {
        series_list.removeElement(traversable_series);
        traversable_series = null;
        traversable_series = JCTblConverter.toSeries(applet, this, 2, source);
    }

    /**
     * Only source.cells is read, so no cast to JCTableBean is needed here. The values are joined
     * with '|' by fromCellValues, and a null result becomes the empty string, so the String setter
     * always gets text.
     */
    public void setCellValues(Table source) {
        String source_string = JCTblRevConverter.fromCellValues(source.cells, '|');
        if (source_string == null) {
            source_string = "";
        }
        setCellValues(source_string);
    }

    public Table getCellValues() {
        return this;
    }

    /**
     * Replaces cells wholesale with the parse of source, using '|', the same separator
     * setCellValues(Table) writes, then raises CELL_RANGE over all cells.
     */
    public void setCellValues(String source) {
        cells = JCTblConverter.toCellValues(applet, source, '|', true);
        setProperty(Property.CELL_RANGE, ALL, ALL);
    }

    /**
     * A repeat color change raises only LAYOUT, while the foreground and background series setters
     * raise CELL_RANGE.
     */
    public void setRepeatFGColors(String source) {
        repeat_fg_colors = JCUtilConverter.toColorList(source);
        setProperty(Property.LAYOUT);
    }

    /**
     * A null from fromColorList becomes the empty string, so setColorSeries(Table) never passes
     * null on for this slot.
     */
    public String getRepeatFGColors() {
        String color_string = JCUtilConverter.fromColorList(repeat_fg_colors);
        if (color_string != null) {
            return color_string;
        }
        return "";
    }

    public void setRepeatBGColors(String source) {
        repeat_bg_colors = JCUtilConverter.toColorList(source);
        setProperty(Property.LAYOUT);
    }

    public String getRepeatBGColors() {
        String color_string = JCUtilConverter.fromColorList(repeat_bg_colors);
        if (color_string != null) {
            return color_string;
        }
        return "";
    }

    /**
     * Copies the source bean's span_list_orig as range-list text; null text becomes the empty
     * string before parsing.
     */
    public void setSpanningCells(Table source) {
        String source_string = JCTblRevConverter.fromRangeList(((JCTableBean) source).span_list_orig);
        setSpanningCells(source_string != null ? source_string : "");
    }

    public Table getSpanningCells() {
        return this;
    }

    public void setSpanningCells(String source) {
        span_list_orig = JCTblConverter.toRangeList(source);
        setProperty(Property.COLUMN_LABEL_HEIGHT | Property.ALL_COLUMN_WIDTHS
                | Property.ALL_ROW_HEIGHTS | Property.ROW_LABEL_WIDTH);
    }

    /**
     * Builds text of the form (range value)(range value)..., one group per range produced by
     * resourceToString. Height series print row ranges and width series column ranges; every other
     * index prints a full cell range. The boolean from resourceToString is not checked: a null
     * series leaves both vectors empty and the result is the empty string.
     */
    protected String fromSeries(int index) {
        JCVector ranges = new JCVector();
        JCVector values = new JCVector();
        StringBuffer buf = new StringBuffer();
        resourceToString(index, ranges, values);
        // Stopping at the shorter vector keeps each range paired with the value at the same
        // position.
        for (int i = 0; i < ranges.size() && i < values.size(); i++) {
            JCCellRange range = (JCCellRange) ranges.elementAt(i);
            Object value = values.elementAt(i);
            // Values that are not numbers leave num_value at 0; it is read only by the cases that
            // print numbers, sizes, border sides or enum names.
            int num_value = 0;
            if (value instanceof Number) {
                num_value = ((Number) value).intValue();
            }
            buf.append("(");
            switch (index) {
                case PIXELHEIGHT:
                case CHARHEIGHT:
                    buf.append(JCTblRevConverter.fromRowRange(range));
                    break;
                case PIXELWIDTH:
                case CHARWIDTH:
                    buf.append(JCTblRevConverter.fromColumnRange(range));
                    break;
                default:
                    buf.append(JCTblRevConverter.fromRange(range));
                    break;
            }
            buf.append(" ");
            switch (index) {
                case USERDATA:
                    buf.append(value.toString());
                    break;
                case ALIGNMENT:
                    buf.append(JCTblConverter.fromEnum("Alignment", num_value));
                    break;
                // A Color prints as color text; an Integer equal to REPEAT_ROW or REPEAT_COLUMN
                // prints as a keyword; any other Integer or other type prints as gray.
                case BACKGROUND:
                    if (value instanceof Color) {
                        buf.append(JCUtilConverter.fromColor((Color) value));
                    } else if (value instanceof Integer) {
                        int v = ((Integer) value).intValue();
                        if (v == REPEAT_ROW) {
                            buf.append("repeat_row");
                        } else if (v == REPEAT_COLUMN) {
                            buf.append("repeat_column");
                        } else {
                            buf.append(JCUtilConverter.fromColor(Color.gray));
                        }
                    } else {
                        buf.append(JCUtilConverter.fromColor(Color.gray));
                    }
                    break;
                case BORDERSIDES:
                    buf.append(JCTblRevConverter.fromBorderSides(num_value, "BorderSides", ""));
                    break;
                case BORDERTYPE:
                    buf.append(JCTblConverter.fromEnum("Bordertype", num_value));
                    break;
                case CHARHEIGHT:
                    buf.append(JCTblRevConverter.fromInt(num_value));
                    break;
                case CHARWIDTH:
                    buf.append(JCTblRevConverter.fromInt(num_value));
                    break;
                case COMPONENT:
                    buf.append(value.toString());
                    break;
                case DATATYPE:
                    buf.append(JCTblConverter.fromEnum("Datatype", num_value));
                    break;
                case EDITABLE:
                    buf.append(value.toString());
                    break;
                case FONT:
                    // A value that is not a Font is written as plain Serif at size 12.
                    Font font = (value instanceof Font ? (Font) value : new Font("Serif", Font.PLAIN, 12));
                    buf.append(JCUtilConverter.fromFont(font));
                    break;
                // Same rules as the BACKGROUND case.
                case FOREGROUND:
                    if (value instanceof Color) {
                        buf.append(JCUtilConverter.fromColor((Color) value));
                    } else if (value instanceof Integer) {
                        int v = ((Integer) value).intValue();
                        if (v == REPEAT_ROW) {
                            buf.append("repeat_row");
                        } else if (v == REPEAT_COLUMN) {
                            buf.append("repeat_column");
                        } else {
                            buf.append(JCUtilConverter.fromColor(Color.gray));
                        }
                    } else {
                        buf.append(JCUtilConverter.fromColor(Color.gray));
                    }
                    break;
                case MAXLENGTH:
                    buf.append(JCTblRevConverter.fromInt(num_value));
                    break;
                case MULTILINE:
                    buf.append(value.toString());
                    break;
                case PIXELHEIGHT:
                    buf.append(JCTblRevConverter.fromCellSize(num_value));
                    break;
                case PIXELWIDTH:
                    buf.append(JCTblRevConverter.fromCellSize(num_value));
                    break;
                case STRINGCASE:
                    buf.append(JCTblConverter.fromEnum("Stringcase", num_value));
                    break;
                case TRAVERSABLE:
                    buf.append(value.toString());
                    break;
            }

            buf.append(")");
        }

        return new String(buf);
    }

    /**
     * Fills ranges and values with parallel entries for the chosen series, merging cells that hold
     * the same value object into ranges. Returns false when either vector is null, the index
     * matches no case, the series is null, or any exception occurs while walking the list; in that
     * last case entries already added stay in the vectors.
     */
    private boolean resourceToString(int resource, JCVector ranges, JCVector values) {
        if (ranges == null || values == null) return false;

        try {
            Vector list = null;
            switch (resource) {
                case ALIGNMENT:
                    list = alignment_series;
                    break;
                case BACKGROUND:
                    list = bg_series;
                    break;
                case BORDERSIDES:
                    list = bordersides_series;
                    break;
                case BORDERTYPE:
                    list = bordertype_series;
                    break;
                case CHARHEIGHT:
                    list = charheight_series;
                    break;
                case CHARWIDTH:
                    list = charwidth_series;
                    break;
                case COMPONENT:
                    list = component_series;
                    break;
                case DATATYPE:
                    list = datatype_series;
                    break;
                case EDITABLE:
                    list = editable_series;
                    break;
                case FONT:
                    list = font_series;
                    break;
                case FOREGROUND:
                    list = fg_series;
                    break;
                case MAXLENGTH:
                    list = maxlength_series;
                    break;
                case MULTILINE:
                    list = multiline_series;
                    break;
                case PIXELHEIGHT:
                    list = pixelheight_series;
                    break;
                case PIXELWIDTH:
                    list = pixelwidth_series;
                    break;
                case STRINGCASE:
                    list = stringcase_series;
                    break;
                case TRAVERSABLE:
                    list = traversable_series;
                    break;
                case USERDATA:
                    list = userdata_series;
                    break;
            }
            if (list == null) return false;

            for (int j = 0; j < list.size(); j++) {
                SeriesValue value = (SeriesValue) list.elementAt(j);
                // Each entry starts as a new single-cell range and is folded into an existing
                // range only when one absorbs it.
                boolean create_new = true;

                // Entries with a negative row or column are never merged; each gets its own
                // single-cell range.
                if (value.row >= 0 && value.column >= 0) {
                    for (int i = 0; i < ranges.size() && create_new == true; i++) {
                        JCCellRange range = (JCCellRange) ranges.elementAt(i);
                        // Values are compared by identity (==), not equals, so equal but distinct
                        // objects give separate ranges.
                        if (values.elementAt(i) == value.value) {
                            if (range.inside(value.row, value.column)) {
                                create_new = false;
                            } else if (range.start_column == range.end_column && value.column == range.start_column) {
                                create_new = false;
                                if (value.row == range.start_row - 1
                                        ) {
                                    range.start_row--;
                                } else if (value.row == range.end_row + 1
                                        ) {
                                    range.end_row++;
                                } else {
                                    // Not adjacent, so the entry is again a new-range candidate
                                    // and the search goes on with the next range.
                                    create_new = true;
                                }
                            } else if (range.start_row == range.end_row && value.row == range.start_row) {
                                create_new = false;
                                if (value.column == range.start_column - 1
                                        ) {
                                    range.start_column--;
                                } else if (value.column == range.end_column + 1
                                        ) {
                                    range.end_column++;
                                } else {
                                    create_new = true;
                                }
                            }
                        }
                    }
                }

                if (create_new == true) {
                    ranges.addElement(new JCCellRange(value.row, value.column, value.row, value.column));
                    values.addElement(value.value);
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Case-insensitive substring test: the cell's toString is upper-cased and searched for
     * search_string, which findInternal has already upper-cased. On a hit the position goes into
     * find_cell for findString to read; null cells never match.
     */
    private boolean matches(int row, int column) {
        Object value = getCell(row, column);

        if (value == null) {
            return false;
        }

        if (value.toString().toUpperCase().indexOf(search_string) != -1) {
            find_cell.row = row;
            find_cell.column = column;
            return true;
        }

        return false;
    }


    /**
     * Upper-cased search text, set by findInternal before any call to matches.
     */
    private String search_string;
    /**
     * Position of the last match, written by matches and read by findString; the same object is
     * reused by every search.
     */
    private JCCellPosition find_cell = new JCCellPosition();

    // Searches from the cell after the edit cell, wrapping around until the edit cell is reached again
    private boolean findInternal(String source) {
        if (source == null || source.length() == 0)
            return false;

        search_string = source.toUpperCase();

        int cur_row = edit_row;
        int cur_column = edit_column;

        // With no edit cell (a negative edit_row), or one no longer in the table, (0,0) is tested
        // first and the scan then starts from (0,1), so (0,0) can be tested again at the end.
        if (edit_row < 0 || edit_row >= rows || edit_column >= columns) {
            if (matches(0, 0))
                return true;

            cur_row = 0;
            cur_column = 0;
        }

        // The scan starts one column right of the start cell; passing the last column moves to the
        // next row, and passing the last row goes back to row 0.
        int n_row = cur_row;
        int n_column = cur_column + 1;

        do {

            if (n_column >= columns) {
                n_column = 0;
                n_row++;
            }
            if (n_row >= rows) {
                n_row = 0;
            }
            // Reaching the start cell again ends the loop with n_row and n_column on it, so the
            // return below tests the start cell last. Example with 2 rows, 3 columns and the edit
            // cell at (0,1): the cells tested are (0,2), (1,0), (1,1), (1,2), (0,0), then (0,1).
            if (n_row == cur_row && n_column == cur_column)
                break;

            if (matches(n_row, n_column)) {
                return true;
            }

            n_column++;
        } while (true);

        return matches(n_row, n_column);
    }

    /**
     * Returns false, with the edit cell left in place, when nothing matches or the pending edit
     * cannot be committed; otherwise the edit cell moves to the match.
     */
    public boolean findString(String source) {
        if (!findInternal(source))
            return false;

        int prev_row = edit_row;
        int prev_column = edit_column;
        // The open edit is stored into its own cell before the edit cell moves.
        if (hasText() && !Edit.commit(this, true))
            return false;
        edit_row = find_cell.row;
        edit_column = find_cell.column;

        // A match off screen is scrolled in with makeVisible; a visible one is only repainted.
        if (!isVisible(find_cell.row, find_cell.column)) {
            makeVisible(find_cell.row, find_cell.column);
        } else {
            paint(find_cell.row, find_cell.column);
        }

        // When the match is in another cell and the previous edit cell is visible, edit_row is set
        // to NOTFOUND only while that cell is repainted and then restored, so the old cell is
        // painted while no row is marked as the edit row.
        if ((find_cell.row != prev_row || find_cell.column != prev_column) && isVisible(prev_row, prev_column)) {
            edit_row = NOTFOUND;
            paint(prev_row, prev_column);
            edit_row = find_cell.row;
        }

        return true;

    }

    /**
     * The array is wrapped in a JCVector and passed to setColumnLabels.
     */
    public void setColumnLabelsList(String list[]) {
        setColumnLabels(new JCVector(list));
    }

    /**
     * column_labels is written to text with ',' as separator by fromVector, and that text is
     * turned into an array by toStringList.
     */
    public String[] getColumnLabelsList() {
        return JCUtilConverter.toStringList(
                JCTblRevConverter.fromVector(column_labels, ','));
    }

    public void setRowLabelsList(String list[]) {
        setRowLabels(new JCVector(list));
    }

    /**
     * Row-label counterpart of getColumnLabelsList, with the same ',' separator.
     */
    public String[] getRowLabelsList() {
        return JCUtilConverter.toStringList(
                JCTblRevConverter.fromVector(row_labels, ','));
    }
}
