/*
 * Checks how JCTableBean lays out, paints and scrolls, and where it places components. table()
 * fills a grid with "r<row>c<col>" text and sets 4 visible rows and 3 visible columns. show() puts
 * the table in a Frame, waits until it shows, then waits for the Robot to go idle and for the
 * event queue, so layout is done before any assert.
 */
package jclass.table;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

public class ViewTest {

    Frame frame;

    @After
    public void dispose() {
	if (frame != null)
	    frame.dispose();
    }

    JCTableBean show(JCTableBean table) throws Exception {
	frame = new Frame();
	frame.add("Center", table);
	frame.pack();
	frame.setVisible(true);
	// This wait has no limit.
	while (!table.isShowing())
	    Thread.sleep(10);
	new Robot().waitForIdle();
	EventQueue.invokeAndWait(() -> {});
	return table;
    }

    static JCTableBean table(int rows, int columns) {
	JCTableBean t = new JCTableBean();
	t.setNumRows(rows);
	t.setNumColumns(columns);
	for (int r = 0; r < rows; r++)
	    for (int c = 0; c < columns; c++)
		((Vector)t.cells.elementAt(r)).setElementAt("r" + r + "c" + c, c);
	t.setColumnLabelsList(new String[] { "A", "B", "C" });
	t.setRowLabelsList(new String[] { "1", "2" });
	t.setVisibleRows(4);
	t.setVisibleColumns(3);
	return t;
    }

    void scroll(TblScrollbar sb, int id, int value) {
	sb.setValue(value);
	// The value is set before the event is posted, which carries the same Integer as its argument.
	sb.postEvent(new Event(sb, id, Integer.valueOf(value)));
    }

    @Test
    public void laysOutFrozenBlocksAndLabels() throws Exception {
	JCTableBean t = table(20, 8);
	// Column 0 is 50 px wide, and the frozen clip of type 2 takes that width.
	t.setPixelWidthSeries("(0 50)");
	t.setFrozenRows(1);
	t.setFrozenColumns(1);
	show(t);
	assertEquals(8, t.clip_list.length);
	Clip frozen = Clip.find_by_type(t, 2);
	assertEquals(50, frozen.getWidth());
	assertEquals(t.rowHeight(0), Clip.find_by_type(t, 1).getHeight());
	assertTrue(frozen.getX() < t.clip.getX());
	// PLACE_RIGHT moves the frozen clip to the right of the main clip; zero frozen columns removes
	// it.
	t.setFrozenColumnPlacement(JCTblEnum.PLACE_RIGHT);
	assertTrue(frozen.getX() > t.clip.getX());
	t.setFrozenColumns(0);
	assertNull(Clip.find_by_type(t, 2));
    }

    @Test
    public void paintsCellInSeriesColors() throws Exception {
	JCTableBean t = show(table(6, 3));
	// Cell (1,1) is red; row 2 takes the repeat colors, and the test expects blue, the first of
	// them, in cell (2,0).
	t.setBackgroundSeries("(1 1 red)(2 all repeat_row)");
	t.setRepeatBGColors("blue,green");
	BufferedImage img = new BufferedImage(t.clip.getWidth(), t.clip.getHeight(),
					      BufferedImage.TYPE_INT_RGB);
	t.clip.paint(img.getGraphics(), new Rectangle(t.clip.getSize()));
	Rectangle r = t.clip.cellRect(1, 1);
	// Samples inside the cell near its top-right corner; the mask drops alpha.
	assertEquals(0xff0000, img.getRGB(r.x + r.width - 4, r.y + 3) & 0xffffff);
	r = t.clip.cellRect(2, 0);
	assertEquals(0x0000ff, img.getRGB(r.x + r.width - 4, r.y + 3) & 0xffffff);
    }

    @Test
    public void horizontalScrollbarMovesLeftColumnAndTellsListeners() throws Exception {
	JCTableBean t = show(table(6, 8));
	Vector events = new Vector();
	t.addScrollListener(new JCScrollListener() {
	    public void scrollBegin(JCScrollEvent e) { events.addElement("begin" + e.getValue()); }
	    public void scrollEnd(JCScrollEvent e) { events.addElement("end" + e.getValue()); }
	});
	// One pixel past column 2's start makes column 2 the left column, and horiz_origin keeps that
	// exact pixel.
	int x = t.columnPosition(2) + 1;
	scroll(t.horiz_sb, Event.SCROLL_ABSOLUTE, x);
	assertEquals(2, t.left_column);
	assertEquals(x, t.clip.horiz_origin);
	assertEquals("[begin" + x + ", end" + x + "]", events.toString());
    }

    @Test
    public void jumpScrollSnapsToNextCell() throws Exception {
	JCTableBean t = show(table(30, 3));
	// With jump scrolling a 5 px line step snaps the origin to row 1's start.
	t.setJumpScroll(JCTblEnum.JUMP_VERTICAL);
	scroll(t.vert_sb, Event.SCROLL_LINE_DOWN, 5);
	assertEquals(t.rowPosition(1), t.clip.vert_origin);
	assertEquals(1, t.top_row);
    }

    @Test
    public void makeVisibleScrollsFarCellIntoView() throws Exception {
	JCTableBean t = show(table(40, 12));
	assertFalse(t.isVisible(39, 11));
	assertTrue(t.makeVisible(39, 11));
	assertTrue(t.isVisible(39, 11));
	// At the far end, vert_origin equals the scrollbar maximum minus its visible amount; row 40
	// does not exist, so makeVisible returns false.
	assertEquals(t.vert_sb.getMaximum() - t.vert_sb.getVisibleAmount(), t.clip.vert_origin);
	assertFalse(t.makeVisible(40, 0));
    }

    @Test
    public void componentSeriesPutsComponentInItsCell() throws Exception {
	JCTableBean t = table(6, 3);
	Vector created = new Vector();
	t.addCreateComponentListener(e -> created.addElement(e.getComponent()));
	t.setComponentSeries("(1 1 java.awt.Button)");
	show(t);
	Button b = (Button)t.getComponent(1, 1);
	assertSame(t.clip, b.getParent());
	assertTrue(t.clip.cellRect(1, 1).contains(b.getBounds()));
	assertEquals(1, created.size());
	scroll(t.vert_sb, Event.SCROLL_ABSOLUTE, t.rowPosition(1));
	// After scrolling, the button follows its cell, inset by shadow_thickness.
	assertEquals(t.clip.cellRect(1, 1).y + t.shadow_thickness, b.getY());
    }

    @Test
    public void componentSeriesRangeShowsOneComponentPerCell() throws Exception {
	JCTableBean t = table(6, 3);
	Vector told = new Vector();
	t.addCreateComponentListener(e -> told.addElement(e.getComponent()));
	t.addDisplayComponentListener(e -> told.addElement(e.getComponent()));
	// Rows 1–2 by columns 0–1 give four cells: each is told once on create and once on display,
	// making eight events from four components.
	t.setComponentSeries("(1 0 2 1 java.awt.Button)");
	show(t);
	assertEquals(8, told.size());
	assertEquals(4, new java.util.HashSet(told).size());
    }

    @Test
    public void rowsDeletedBeforeShowingGetTheirHeights() throws Exception {
	JCTableBean t = table(6, 3);
	t.setPixelHeightSeries("(all 22)(1 40)(3 60)");
	// Row 3 becomes row 2 and keeps its 60 px height.
	t.deleteRows(1, 1);
	show(t);
	assertEquals(60, t.rowHeight(2));
    }

    @Test
    public void topRowAndLeftColumnNameWhatIsShownOnTopAndAtLeft() throws Exception {
	JCTableBean t = show(table(30, 9));
	for (int i = 0; i < 2; i++) {
	    t.setTopRow(500);
	    t.setLeftColumn(40);
	}
	// 26 is 30 rows less 4 visible, and 6 is 9 columns less 3 visible; out-of-range values are
	// limited to these.
	assertEquals(26, t.getTopRow());
	assertEquals(6, t.getLeftColumn());
	t.setTopRow(-3);
	assertEquals(0, t.getTopRow());
    }

    @Test
    public void findPanelMovesEditCellToMatch() throws Exception {
	JCTableBean t = show(table(40, 3));
	FindPanel find = new FindPanel(null, t);
	// The cell holds "r35c2", so the match ignores case.
	find.text_field.setText("R35C2");
	find.action(new Event(find, Event.ACTION_EVENT, null), null);
	assertEquals(35, t.edit_row);
	assertEquals(2, t.edit_column);
	assertTrue(t.isVisible(35, 2));
    }
}
