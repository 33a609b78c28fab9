package jclass.table;

import static org.junit.Assert.*;

import java.awt.Color;

import org.junit.Test;

/** The table's data model: series, cells, labels, spans, deleting rows and finding text. */
public class ModelTest {

    @Test
    public void seriesTextReadsBackAndLooksUpCellsLabelsAllAndAllcells() {
	JCTableBean t = new JCTableBean();
	String text = "(all all black)(allcells 1 red)(label 2 blue)(1 2 green)";
	// The allcells group is written as -997 and reads back as -997.
	t.setForegroundSeries(text.replace("allcells", "-997"));
	assertEquals("(all all black)(-997 1 red)(label 2 blue)(1 2 green)", t.getForegroundSeries());
	assertEquals(Color.green, t.fg_series.getValue(1, 2));
	assertEquals(Color.blue, t.fg_series.getValue(JCTblEnum.LABEL, 2));
	// Row 3, column 1 matches only the -997 group.
	assertEquals(Color.red, t.fg_series.getValue(3, 1));
	// The label row of column 1 skips the -997 group and falls back to (all all).
	assertEquals(Color.black, t.fg_series.getValue(JCTblEnum.LABEL, 1));	// ALLCELLS skips labels
	assertEquals(Color.black, t.fg_series.getValue(0, JCTblEnum.LABEL));

	t.setAlignmentSeries("(all all topleft)(0 1 bottomright)");
	t.setBorderSidesSeries("(all all borderside_all)(1 1 borderside_left|borderside_top)");
	// The pixel width series takes one index per group, with novalue, as_is and label as values.
	t.setPixelWidthSeries("(all novalue)(2 as_is)(label 40)");
	t.setFontSeries("(all all Dialog-BOLD-12)");
	JCTableBean copy = new JCTableBean();
	// Each set from another bean copies that series, and its text reads back the same.
	copy.setAlignmentSeries(t);
	copy.setBorderSidesSeries(t);
	copy.setFontSeries(t);
	assertEquals("(all all topleft)(0 1 bottomright)", copy.fromSeries(JCTableBean.ALIGNMENT));
	assertEquals("(all all borderside_all)(1 1 borderside_left|borderside_top)",
		     copy.fromSeries(JCTableBean.BORDERSIDES));
	assertEquals("(all novalue)(2 as_is)(label 40)", t.getPixelWidthSeries());
	assertEquals("(all all Dialog-BOLD-12)", copy.fromSeries(JCTableBean.FONT));
    }

    @Test
    public void colorAndDimensionSeriesTakeFourParts() {
	JCTableBean t = new JCTableBean();
	// Of the four parts, the second is the background series and the fourth the repeat background
	// colours.
	t.setColorSeries(new String[] {"(all all black)", "(all all repeat_row)", "red", "white,lightblue"});
	JCTableBean copy = new JCTableBean();
	copy.setColorSeries(t);
	assertEquals("(all all repeat_row)", copy.getBackgroundSeries());
	assertEquals("white,lightblue", copy.getRepeatBGColors());
	try {
	    // A dimension series given only three parts is refused with IllegalArgumentException.
	    t.setDimensionSeries(new String[] {"(all 1)", "(all 10)", "(all novalue)"});
	    fail();
	} catch (IllegalArgumentException e) {
	}
    }

    @Test
    public void badSeriesAndSpanGroupsAreSkippedAndGoodOnesKept() {
	JCTableBean t = new JCTableBean();
	// Dropped: an unknown value, an empty value and an unclosed group. Only (0 1 bottomright)
	// survives.
	t.setAlignmentSeries("(all all sideways)(0 1 bottomright)(0 0 )(1 1 topleft");
	assertEquals("(0 1 bottomright)", t.fromSeries(JCTableBean.ALIGNMENT));
	// A three-number group and an unclosed one are dropped; (0 0 1 2) is kept.
	t.setSpanningCells("(0 0 1 2)(3 3 4)(1 1 2");
	assertEquals("(0 0 1 2)", JCTblRevConverter.fromRangeList(t.span_list_orig));
    }

    @Test
    public void cellValuesRoundTripAndRowsAndColumnsResizeTheCells() {
	JCTableBean t = new JCTableBean();
	// "|" parts columns and a newline parts rows; "\|" is a bar inside a value, so "b\|c" reads as
	// "b|c" and is escaped again on output.
	t.setCellValues("a|b\\|c|d\n1|2|3");
	JCTableBean copy = new JCTableBean();
	copy.setCellValues(t);
	assertEquals("b|c", copy.getCell(0, 1));
	assertEquals("a|b\\|c|d\n1|2|3", JCTblRevConverter.fromCellValues(copy.cells, '|'));

	// Column 2 is cut away and row 2 is added empty, so both read null.
	copy.setNumColumns(2);
	copy.setNumRows(3);
	assertNull(copy.getCell(0, 2));
	assertNull(copy.getCell(2, 0));
	assertEquals(3, copy.cells.size());
    }

    @Test
    public void labelsComeFromTheListsOrTheLabelListeners() {
	JCTableBean t = new JCTableBean();
	t.setColumnLabelsList(new String[] {"Name", "", "Price"});
	assertArrayEquals(new String[] {"Name", "", "Price"}, t.getColumnLabelsList());
	t.addLabelValueListener(new JCLabelValueListener() {
	    public void columnLabelValue(JCValueEvent e) { e.setValue("C" + e.getColumn()); }
	    public void rowLabelValue(JCValueEvent e) { e.setValue("R" + e.getRow()); e.store = true; }
	});
	// A label in the list is used as is, while the empty one for column 1 is asked of the
	// listener.
	assertEquals("Price", GetValue.label(t, JCTblEnum.LABEL, 2));
	assertEquals("C1", GetValue.label(t, JCTblEnum.LABEL, 1));
	assertEquals("R4", GetValue.label(t, 4, JCTblEnum.LABEL));
	// store = true kept "R4", so getRowLabel finds it.
	assertEquals("R4", t.getRowLabel(4));	// stored
    }

    @Test
    public void cellValueListenerFillsEmptyCellsAndStoreKeepsTheValue() {
	JCTableBean t = new JCTableBean();
	final int calls[] = new int[1];
	t.addCellValueListener(new JCCellValueListener() {
	    public void cellValue(JCValueEvent e) {
		calls[0]++;
		e.setValue(e.getRow() + "," + e.getColumn());
		e.store = e.getRow() == 1;
	    }
	});
	assertEquals("0,0", t.getCell(0, 0));
	assertEquals("0,0", t.getCell(0, 0));
	// An empty cell asks the listener on every read unless it stores the value: row 0 asks twice,
	// row 1 once, 3 calls in all.
	assertEquals(2, calls[0]);
	assertEquals("1,3", t.getCell(1, 3));
	assertEquals("1,3", t.getCell(1, 3));
	assertEquals(3, calls[0]);
    }

    @Test
    public void spanningCellsRoundTripAndFindTheSpan() {
	JCTableBean t = new JCTableBean();
	// A two-number group is a span that round-trips as written.
	t.setSpanningCells("(0 0 1 2)(3 3)");
	JCTableBean copy = new JCTableBean();
	copy.setSpanningCells(t);
	assertEquals("(0 0 1 2)(3 3)", JCTblRevConverter.fromRangeList(copy.span_list_orig));
	JCCellRange r = new JCCellRange();
	// (1,2) lies in the span of rows 0 to 1 and columns 0 to 2, which find copies into r.
	assertEquals(0, Span.find(copy, 1, 2, r, null));
	assertEquals(2, r.end_column);
	assertEquals(JCTblEnum.NOTFOUND, Span.find(copy, 2, 0, r, null));
    }

    @Test
    public void deleteRowsRemovesRowsAndShiftsRowSeries() {
	JCTableBean t = new JCTableBean();
	t.setCellValues("r0\nr1\nr2\nr3\nr4");
	t.setNumRows(5);
	// Rows 3 and 0 have no group of their own and take "novalue" from (all ...).
	t.setPixelHeightSeries("(all novalue)(1 11)(2 22)(4 44)");
	// Deletes 2 rows from row 1: 5 rows become 3, and row 1 now holds "r3".
	assertTrue(t.deleteRows(1, 2));
	assertEquals(3, t.getNumRows());
	assertEquals("r3", t.getCell(1, 0));
	// The groups of deleted rows 1 and 2 go, and (4 44) shifts down 2 to (2 44).
	assertEquals("(all novalue)(2 44)", t.getPixelHeightSeries());
	// Rows 2 and 3 do not both exist among 3 rows, so nothing is deleted.
	assertFalse(t.deleteRows(2, 2));
    }

    /**
     * The timeout fails the test if a search never ends.
     */
    @Test(timeout = 5000)
    public void findStringWrapsIgnoresCaseAndFindPanelAgrees() {
	JCTableBean t = new JCTableBean();
	t.setCellValues("apple|x\nx|Apricot");
	t.setNumRows(2);
	t.setNumColumns(2);
	FindPanel p = new FindPanel(null, t);
	// Matching ignores case and moves the edit cell.
	assertTrue(t.findString("AP"));
	assertEquals(0, t.edit_row);
	// The panel's search starts after the edit cell, finding "Apricot" at (1,1).
	assertTrue(p.find("ap"));
	assertEquals(1, p.cell.row);
	assertEquals(1, p.cell.column);
	assertTrue(t.findString("ap"));
	assertEquals(1, t.edit_row);
	assertTrue(t.findString("ap"));	// wraps to (0,0)
	assertEquals(0, t.edit_row);
	assertFalse(t.findString("zzz"));
	t.cancelEdit(false);	// as Escape closes an edit: edit_row REMOVE, not NOTFOUND
	assertFalse(t.findString("zzz"));
	assertFalse(p.find("zzz"));
	assertTrue(t.findString("apr"));
	t.deleteRows(1, 1);	// the edit cell's row is gone
	// The search must still end with the edit cell's row deleted.
	assertFalse(t.findString("zzz"));
	assertFalse(p.find("zzz"));
    }
}
