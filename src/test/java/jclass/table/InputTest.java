/*
 * Drives a shown JCTableBean with old-style java.awt.Event objects and checks how it selects,
 * edits, traverses, resizes, sorts and finds. Before each test, show() builds a 5-by-4 table in a
 * Frame, waits for the clip of type 0 to appear, and keeps that clip in cells. mouse() and click()
 * aim at a cell's center through cells.rect. key() sends to the open editor text if there is one,
 * or else to cells. Every post runs through invokeAndWait, so the table has handled the event
 * before the next assert. After each test the frame is disposed.
 */
package jclass.table;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;

import jclass.util.JCVector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The user's mouse and keys, posted to the clips as java.awt.Event objects as AWT delivers them. */
public class InputTest implements JCTblEnum {
    JCTableBean table;
    Frame frame;
    Clip cells;

    @Before
    public void show() throws Exception {
	table = new JCTableBean();
	JCVector rows = new JCVector();
	// Column 0 mixes numeric strings with a word so the sort test can show the order; row 2 holds
	// "apple".
	String col0[] = { "10", "9", "apple", "100", "2" };
	for (int r = 0; r < 5; r++)
	    rows.addElement(new JCVector(new Object[] { col0[r], "" + r, "b" + r, "c" + r }));
	table.setCells(rows);
	table.setColumnLabels(new JCVector(new String[] { "A", "B", "C", "D" }));
	frame = new Frame();
	frame.add(table);
	frame.pack();
	frame.setVisible(true);
	// Polls up to 100 times at 50 ms (5 s); if the clip never shows, cells stays null and the
	// tests fail on it.
	for (int i = 0; i < 100 && (Clip.find_by_type(table, 0) == null ||
				    !Clip.find_by_type(table, 0).isShowing()); i++)
	    Thread.sleep(50);
	cells = Clip.find_by_type(table, 0);
    }

    @After
    public void dispose() {
	frame.dispose();
    }

    /** Posts an event to a component (a clip or the editor), on the event thread. */
    void post(Component c, int id, int x, int y, int key, int modifiers) throws Exception {
	// The Event arguments run target, when, id, x, y, key, modifiers; waiting for the event thread
	// means the handler has finished when this returns.
	EventQueue.invokeAndWait(() -> c.postEvent(new java.awt.Event(c, 0, id, x, y, key, modifiers)));
    }

    /** Presses (or drags, releases) in the middle of a cell of the cells' clip. */
    void mouse(int id, int row, int column, int modifiers) throws Exception {
	// A one-cell range gives that cell's bounds in the clip's coordinates.
	Rectangle r = cells.rect(row, column, row, column);
	post(cells, id, r.x + r.width / 2, r.y + r.height / 2, 0, modifiers);
    }

    void click(int row, int column) throws Exception {
	mouse(java.awt.Event.MOUSE_DOWN, row, column, 0);
	mouse(java.awt.Event.MOUSE_UP, row, column, 0);
    }

    void key(int key) throws Exception {
	// With an editor open, keys must reach it, not the clip, or editor keys like ESCAPE would hit
	// the table instead.
	Component c = table.hasText() ? table.text : cells;
	// Event.HOME and constants above it (arrows, HOME, END) go as KEY_ACTION; '\n', '\t' and
	// ESCAPE are below it and go as KEY_PRESS.
	post(c, key >= java.awt.Event.HOME ? java.awt.Event.KEY_ACTION : java.awt.Event.KEY_PRESS,
	     0, 0, key, 0);
    }

    static void assertRange(JCCellRange r, int sr, int sc, int er, int ec) {
	// Compared as one string so a failure shows all four bounds together.
	assertEquals(sr + " " + sc + " " + er + " " + ec,
		     r.start_row + " " + r.start_column + " " + r.end_row + " " + r.end_column);
    }

    @Test
    public void pressAndDragSelectARangeAndTellTheListeners() throws Exception {
	table.setSelectionPolicy(SELECT_RANGE);
	int count[] = new int[2];
	table.addSelectListener(new JCSelectListener() {
	    public void selectBegin(JCSelectEvent e) { count[0]++; }
	    public void selectEnd(JCSelectEvent e) { count[1]++; }
	});
	mouse(java.awt.Event.MOUSE_DOWN, 0, 0, 0);
	mouse(java.awt.Event.MOUSE_DRAG, 2, 1, 0);
	mouse(java.awt.Event.MOUSE_UP, 2, 1, 0);
	assertEquals(1, table.getSelectedCells().size());
	assertRange((JCCellRange)table.getSelectedCells().elementAt(0), 0, 0, 2, 1);
	// Begin must be heard at least twice across the press and the drag, end exactly once, on
	// release.
	assertTrue(count[0] >= 2);
	assertEquals(1, count[1]);

	// a press on a column label selects the column
	Clip labels = Clip.find_by_type(table, 5);
	// The LABEL row in the label clip addresses column 2's label; y sits 3 px below its top.
	Rectangle r = labels.rect(LABEL, 2, LABEL, 2);
	post(labels, java.awt.Event.MOUSE_DOWN, r.x + r.width / 2, r.y + 3, 0, 0);
	// A whole column is a range whose end_row is Integer.MAX_VALUE.
	assertRange((JCCellRange)table.getSelectedCells().elementAt(0), 0, 2, Integer.MAX_VALUE, 2);
    }

    @Test
    public void aVetoLeavesTheSelection() throws Exception {
	table.setSelectionPolicy(SELECT_SINGLE);
	click(1, 1);
	table.addSelectListener(new JCSelectListener() {
	    // Refusing in selectBegin vetoes the new selection, so (1,1) stays selected.
	    public void selectBegin(JCSelectEvent e) { e.setDoit(false); }
	    public void selectEnd(JCSelectEvent e) { }
	});
	click(3, 3);
	assertRange((JCCellRange)table.getSelectedCells().elementAt(0), 1, 1, 1, 1);
    }

    @Test
    public void escapeClearsTheSelectionAndThePressedCellSelectsAgain() throws Exception {
	table.setSelectionPolicy(SELECT_SINGLE);
	// With (1,1) not editable no editor opens, so key() sends ESCAPE to the cells clip.
	table.setEditable(1, 1, false);
	click(1, 1);
	key(java.awt.Event.ESCAPE);
	assertEquals(0, table.getSelectedCells().size());
	click(1, 1);
	assertEquals(1, table.getSelectedCells().size());
    }

    @Test
    public void listModeSelectsWholeRowsAndTheDownKeyMovesThem() throws Exception {
	table.setSelectionPolicy(SELECT_SINGLE);
	table.setMode(MODE_LIST);
	click(1, 2);
	// In list mode a press anywhere in row 1 selects the row through column Integer.MAX_VALUE.
	assertRange((JCCellRange)table.getSelectedCells().elementAt(0), 1, 0, 1, Integer.MAX_VALUE);
	key(java.awt.Event.DOWN);
	assertRange((JCCellRange)table.getSelectedCells().elementAt(0), 2, 0, 2, Integer.MAX_VALUE);
    }

    @Test
    public void editingCommitsTheDatatypeAndEscapeRestores() throws Exception {
	// All cells are strings, then column 1 integers and column 2 dates, the later entries
	// overriding.
	table.setDataTypeSeries("(all all type_string)(all 1 type_integer)(all 2 type_date)");
	click(0, 2);
	table.text.setText("Jan 2 2020");
	key('\n');
	assertTrue(table.getCell(0, 2) instanceof java.util.Date);
	table.text.setText("not a date");
	key('\n');
	// Text that cannot be read as a date is stored as the string itself.
	assertEquals("not a date", table.getCell(0, 2));

	click(3, 1);
	// The editor is placed inside the cells clip.
	assertSame(cells, table.text.getParent());
	table.text.setText("42");
	// The posted key marks the edit as changed; the commit below still reads 42, so the text is
	// unchanged.
	key('x');
	assertTrue(cells.changed);
	key('\n');
	assertEquals(Integer.valueOf(42), table.getCell(3, 1));

	table.text.setText("zzz");
	key('x');
	// The first ESCAPE brings back the last committed "42" with the editor still open; the second
	// closes it.
	key(java.awt.Event.ESCAPE);
	assertEquals("42", table.text.getText());
	key(java.awt.Event.ESCAPE);
	assertFalse(table.hasText());
    }

    @Test
    public void aRefusingValidateListenerKeepsTheOldValue() throws Exception {
	table.addValidateCellListener(new JCValidateCellAdapter() {
	    public void validateCellBegin(JCValidateCellEvent e) { e.setDoit(false); }
	});
	click(0, 2);
	table.text.setText("new");
	key('\n');
	// The refused value is not stored and stays in the editor.
	assertEquals("b0", table.getCell(0, 2));
	assertEquals("new", table.text.getText());

	table.setEditable(2, 2, false);
	click(2, 2);
	assertFalse(table.hasText());
    }

    @Test
    public void tabSkipsAnUntraversableCellAndAListenerCanRedirect() throws Exception {
	// Cell (0,1) cannot be traversed, so tab from (0,0) lands on (0,2).
	table.setTraversableSeries("(all all true)(0 1 false)");
	click(0, 0);
	key('\t');
	assertEquals(0, table.edit_row);
	assertEquals(2, table.edit_column);
	// The listener overrides the target: DOWN from (0,2) goes to (4,3), whose text is "c4".
	table.addTraverseCellListener(e -> { e.setNextRow(4); e.setNextColumn(3); });
	key(java.awt.Event.DOWN);
	assertEquals(4, table.edit_row);
	assertEquals(3, table.edit_column);
	assertEquals("c4", table.text.getText());
    }

    @Test
    public void aValueRefusedOnTabClosesTheEditorAndTheTableKeepsTheKeys() throws Exception {
	table.addValidateCellListener(new JCValidateCellAdapter() {
	    public void validateCellBegin(JCValidateCellEvent e) { e.setDoit(false); }
	});
	click(0, 2);
	table.text.setText("new");
	key('\t');
	// Waits up to 40 × 50 ms for focus to come back to the cells clip once the editor closes.
	for (int i = 0; i < 40 && !cells.isFocusOwner(); i++)
	    Thread.sleep(50);
	assertTrue(cells.isFocusOwner());
	key('\t');
	// The refused value stays "b0", and the next tab goes from (0,2) to (0,3) as the table's own
	// key.
	assertEquals("b0 0 3", table.getCell(0, 2) + " " + table.edit_row + " " + table.edit_column);
    }

    @Test
    public void aPressInASpanEditsAndSelectsItsFirstCellOverTheWholeSpan() throws Exception {
	table.setSelectionPolicy(SELECT_SINGLE);
	// Rows 1–2 of column 1 form one span.
	table.setSpanningCells("(1 1 2 1)");
	click(2, 1);
	assertRange((JCCellRange)table.getSelectedCells().elementAt(0), 1, 1, 1, 1);
	// Text "1" is column B of row 1, the span's first cell.
	assertEquals("1", table.text.getText());
	Rectangle r = cells.rect(1, 1, 2, 1);
	// The editor covers the whole span, inset by shadow_thickness on each side.
	r.grow(-table.shadow_thickness, -table.shadow_thickness);
	assertEquals(r, table.text.getBounds());
	key(java.awt.Event.DOWN);
	// DOWN leaves the span past its last row, to row 3; UP from row 3 lands on its first cell.
	assertEquals("3 1", table.edit_row + " " + table.edit_column);
	key(java.awt.Event.UP);
	assertEquals("1 1 1", table.edit_row + " " + table.edit_column + " " + table.text.getText());
	click(2, 0);
	key('\t');
	// Tab from (2,0) skips (2,1), which lies inside the span, to (2,2).
	assertEquals("2 2", table.edit_row + " " + table.edit_column);
    }

    /** Drags column 0's right border to x. */
    void dragBorder(int x) throws Exception {
	// Presses 1 px inside column 0's right edge, halfway down row 0.
	int y = table.rowHeight(0) / 2;
	post(cells, java.awt.Event.MOUSE_DOWN, table.columnWidth(0) - 1, y, 0, 0);
	post(cells, java.awt.Event.MOUSE_DRAG, x, y, 0, 0);
	post(cells, java.awt.Event.MOUSE_UP, x, y, 0, 0);
    }

    @Test
    public void draggingAColumnBorderResizesAndAListenerCanChangeTheSize() throws Exception {
	int width = table.columnWidth(0);
	dragBorder(width + 20);
	assertEquals(width + 20, table.columnWidth(0));
	table.addResizeCellListener(new JCResizeCellListener() {
	    public void resizeCellBegin(JCResizeCellEvent e) { }
	    // Setting new_column_width in resizeCellEnd replaces the dragged width of 40.
	    public void resizeCellEnd(JCResizeCellEvent e) { e.new_column_width = 77; }
	});
	dragBorder(40);
	assertEquals(77, table.columnWidth(0));
    }

    @Test
    public void resizeRowForbidsColumnResizeAndTheCursorTracksBorders() throws Exception {
	int width = table.columnWidth(0);
	// One pixel inside the border shows the east-resize cursor; mid-cell shows the default.
	post(cells, java.awt.Event.MOUSE_MOVE, width - 1, 5, 0, 0);
	assertEquals(Cursor.E_RESIZE_CURSOR, table.getCursor().getType());
	post(cells, java.awt.Event.MOUSE_MOVE, width / 2, 8, 0, 0);
	assertEquals(Cursor.DEFAULT_CURSOR, table.getCursor().getType());

	// RESIZE_ROW allows only row resizing, so the column drag leaves the width unchanged.
	table.setAllowCellResize(RESIZE_ROW);
	dragBorder(width + 20);
	assertEquals(width, table.columnWidth(0));
    }

    @Test
    public void aColumnLabelPressSortsTheRows() throws Exception {
	table.setColumnLabelSort(true);
	// The color is tied to row 2 so the test can check that it moves with the row.
	table.bg_series.setValue(2, ALL, Color.red);	// row 2, "apple"
	int sorted[] = { -1 };
	table.addSortListener(e -> sorted[0] = e.getColumn());
	Clip labels = Clip.find_by_type(table, 5);
	// The point (5,3) lies in column 0's label, so the rows sort on column 0.
	post(labels, java.awt.Event.MOUSE_DOWN, 5, 3, 0, 0);
	String order = "";
	for (int r = 0; r < 5; r++)
	    order += "" + table.getCell(r, 0) + table.getCell(r, 1) + " ";
	// Each entry is the column 0 value followed by the row's old index: 2, 9, 10, 100 sort by
	// value, and "apple" comes last.
	assertEquals("24 91 100 1003 apple2 ", order);
	// "apple" moved from row 2 to row 4, and its red background went with it.
	assertEquals(Color.red, table.bg_series.getValue(4, 0));
	assertEquals(0, sorted[0]);
    }

    @Test
    public void findStoresTheOpenEditAndShowsNotFoundInRed() throws Exception {
	FindPanel find = new FindPanel(null, table);
	frame.add(find, "South");
	frame.pack();
	click(1, 2);
	table.text.setText("b1x");
	find.text_field.setText("c3");
	// The open edit "b1x" at (1,2) is stored before the find moves to "c3" at (3,3) and closes the
	// editor.
	EventQueue.invokeAndWait(() -> find.action(null, null));
	assertEquals("b1x", table.getCell(1, 2));
	assertEquals("c3", table.getCell(3, 3));
	assertEquals(3, table.edit_row);
	assertFalse(table.hasText());
	click(0, 1);
	table.text.setText("0x");
	// findString also stores the open edit "0x" before it moves.
	assertTrue(table.findString("c4"));
	assertEquals("0x", table.getCell(0, 1));
	assertFalse(table.hasText());

	find.text_field.setText("zzz");
	// The search is queued rather than waited on, and the text field is captured 250 ms later.
	EventQueue.invokeLater(() -> find.action(null, null));
	Thread.sleep(250);
	Rectangle r = new Rectangle(find.text_field.getLocationOnScreen(), find.text_field.getSize());
	java.awt.image.BufferedImage shot = new java.awt.Robot().createScreenCapture(r);
	int red = 0;
	for (int x = 0; x < r.width; x++)
	    for (int y = 0; y < r.height; y++)
		red += shot.getRGB(x, y) == Color.red.getRGB() ? 1 : 0;
	assertTrue(red > 0);
	// An empty task flushes the queue before the field's text is checked.
	EventQueue.invokeAndWait(() -> { });
	assertEquals("zzz", find.text_field.getText());
    }
}
