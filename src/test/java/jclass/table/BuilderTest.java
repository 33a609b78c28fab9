/*
 * Drives the table bean's property editors the way a GUI builder would. Each editor test builds a
 * fresh bean and seeds the editor with the bean's current value. It routes the editor's property
 * changes into the bean's write method, selects cells in the editor's temporary table, presses its
 * buttons, and checks the series text written back into the bean. Introspection and the enum
 * editors are checked against the BeanInfo name tables.
 */
package jclass.table;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Choice;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;

import org.junit.Test;

import jclass.beans.EnumEditor;
import jclass.util.JCUtilConverter;
import jclass.util.JCVector;

/** A GUI builder's use of the bean: introspection, the property editors, Apply into the bean. */
public class BuilderTest implements JCTblEnum {

    static HashMap<String, PropertyDescriptor> properties(BeanInfo info) {
	HashMap<String, PropertyDescriptor> map = new HashMap<>();
	// Keyed by property name, so a repeated name would keep only the last descriptor.
	for (PropertyDescriptor pd : info.getPropertyDescriptors())
	    map.put(pd.getName(), pd);
	return map;
    }

    /** As a builder: setValue with the read method's value; on a change, the write method with getValue(). */
    static JCTableBean edit(SeriesEditor ed, String property, JCCellRange cells) throws Exception {
	JCTableBean bean = new JCTableBean();
	PropertyDescriptor pd = properties(Introspector.getBeanInfo(JCTableBean.class)).get(property);
	// The editor starts from the bean's current value, as a builder hands it over.
	ed.setValue(pd.getReadMethod().invoke(bean));
	// Every property change writes getValue() back into the bean, so each Apply lands at once;
	// reflection failures are rethrown unchecked because the listener cannot throw checked
	// exceptions.
	ed.addPropertyChangeListener(e -> {
	    try {
		pd.getWriteMethod().invoke(bean, ed.getValue());
	    } catch (Exception x) {
		throw new RuntimeException(x);
	    }
	});
	// The selection is set directly on the temporary table, as if the user had picked those cells.
	ed.temp_table.setSelectedCells(cells);
	return bean;
    }

    static void press(SeriesEditor ed, Button b) {
	// The action command is the button's label, as a real press sends it.
	ed.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    static ItemEvent choose(Choice c, String item) {
	// The Choice holds the item before the event naming it is built.
	c.select(item);
	return new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED);
    }

    @Test
    public void introspectorGivesTheNamedPropertiesWithTheirEditorsAndTheEventSets() throws Exception {
	check(Introspector.getBeanInfo(JCTableBean.class), JCTableBeanBeanInfo.names);
	check(Introspector.getBeanInfo(JCTableComponent.class), JCTableComponentBeanInfo.names);
    }

    static void check(BeanInfo info, String names[][]) throws Exception {
	HashMap<String, PropertyDescriptor> map = properties(info);
	// The descriptor count must match the name table exactly, so an extra or missing property
	// fails.
	assertEquals(names.length, map.size());
	// The container's inherited layout property must not be exposed.
	assertNull(map.get("layout"));
	for (String row[] : names) {
	    PropertyDescriptor pd = map.get(row[0]);
	    // Every listed property must be writable.
	    assertNotNull(row[0], pd.getWriteMethod());
	    Class c = pd.getPropertyEditorClass();
	    // The second column names the editor class, or is empty where there is none.
	    assertEquals(row[1], c == null ? "" : c.getName());
	    if (c != null)
		assertNotNull(pd.createPropertyEditor(null));
	}
	// Both beans must expose twelve event sets.
	assertEquals(12, info.getEventSetDescriptors().length);
    }

    @Test
    public void enumEditorsMapNamesToJCTblEnumValuesAndBack() throws Exception {
	for (String row[] : JCTableBeanBeanInfo.names) {
	    // Only names whose class extends EnumEditor are checked; an empty name has no editor.
	    if (row[1].isEmpty() || !EnumEditor.class.isAssignableFrom(Class.forName(row[1])))
		continue;
	    EnumEditor ed = (EnumEditor)Class.forName(row[1]).getDeclaredConstructor().newInstance();
	    for (String tag : ed.getTags()) {
		ed.setAsText(tag);
		Object value = ed.getValue();
		// Clearing and then restoring the value shows that getAsText comes from the value, not
		// from the last text set.
		ed.setValue(null);
		ed.setValue(value);
		assertEquals(tag, ed.getAsText());
		String init = ed.getJavaInitializationString();
		assertEquals("jclass.table.JCTblEnum." + tag, init);
		// The init string names a JCTblEnum field holding the very value the tag produced.
		assertEquals(init, value, JCTblEnum.class.getField(tag).get(null));
	    }
	}
    }

    @Test
    public void enumSeriesEditorSetsSelectedCellsOrLabelsAndAppliesEachTime() throws Exception {
	AlignmentSeriesEditor ed = new AlignmentSeriesEditor();
	JCTableBean bean = edit(ed, "alignmentSeries", new JCCellRange(1, 1, 2, 2));
	ed.itemStateChanged(choose(ed.c, "bottomright"));
	press(ed, ed.btn_apply);
	// Cells 1,1 to 2,2 are written as one entry per selected row after the default entry.
	assertEquals("(all all topleft)(1 1 1 2 bottomright)(2 1 2 2 bottomright)",
		     bean.fromSeries(JCTableBean.ALIGNMENT));
	press(ed, ed.btn_select_all);
	// With labels only, the whole-table selection reaches only labels: row label 9 and column
	// label 4 change, while cell 3,3 keeps topleft.
	ed.group.setSelectedCheckbox(ed.labels_only);
	ed.itemStateChanged(choose(ed.c, "middlecenter"));
	press(ed, ed.btn_apply);
	assertEquals(MIDDLECENTER, bean.alignment_series.getIntValue(9, LABEL, -1));
	assertEquals(MIDDLECENTER, bean.alignment_series.getIntValue(LABEL, 4, -1));
	assertEquals(TOPLEFT, bean.alignment_series.getIntValue(3, 3, -1));
	JCTableBean copy = new JCTableBean();
	// The editor's text round-trips through a fresh bean unchanged.
	copy.setAlignmentSeries(ed.getAsText());
	assertEquals(ed.getAsText(), copy.fromSeries(JCTableBean.ALIGNMENT));
	assertEquals("\"" + ed.getAsText() + "\"", ed.getJavaInitializationString());
	press(ed, ed.btn_reset_all);
	// Reset all leaves only the default entry.
	assertEquals("(all all topleft)", bean.fromSeries(JCTableBean.ALIGNMENT));
    }

    @Test
    public void booleanSeriesEditorSetsTheSelectedCells() throws Exception {
	EditableSeriesEditor ed = new EditableSeriesEditor();
	JCTableBean bean = edit(ed, "editableSeries", new JCCellRange(0, 0, 0, 0));
	ed.itemStateChanged(choose(ed.c, "false"));
	press(ed, ed.btn_apply);
	assertEquals("(all all true)(0 0 false)", bean.fromSeries(JCTableBean.EDITABLE));
    }

    @Test
    public void colorSeriesEditorSetsBothColorsAndItsInitStringSplitsIntoFourParts() throws Exception {
	ColorSeriesEditor ed = new ColorSeriesEditor();
	JCTableBean bean = edit(ed, "colorSeries", new JCCellRange(1, 1, 1, 1));
	ed.fg.select("Red");
	ed.bg.select("Yellow");
	// Set records both colours for the selection; Apply then writes the foreground and background
	// series.
	press(ed, ed.btn_set);
	press(ed, ed.btn_apply);
	assertEquals("(all all black)(1 1 red)", bean.getForegroundSeries());
	assertEquals("(all all lightgray)(1 1 yellow)", bean.getBackgroundSeries());
	String init = ed.getJavaInitializationString();
	// The init string quotes the text with escaped newlines; unescaping and splitting at each
	// newline yields both series and their two default colours.
	String text = init.substring(init.indexOf('"') + 1, init.lastIndexOf('"')).replace("\\n", "\n");
	String parts[] = JCUtilConverter.toStringList(text, '\n');
	assertArrayEquals(new String[] {"(all all black)(1 1 red)", "(all all lightgray)(1 1 yellow)",
					"black", "lightgray"}, parts);
    }

    @Test
    public void dimensionSeriesEditorSetsCharSizes() throws Exception {
	DimensionSeriesEditor ed = new DimensionSeriesEditor();
	JCTableBean bean = edit(ed, "dimensionSeries", new JCCellRange(1, 1, 1, 1));
	// Height 3 lands on row 1 and width 20 on column 1, with pixel height set to novalue there.
	ed.h.setText("3");
	ed.w.setText("20");
	press(ed, ed.btn_set);
	press(ed, ed.btn_apply);
	assertEquals("(all 1)(1 3)", bean.getCharHeightSeries());
	assertEquals("(all 10)(1 20)", bean.getCharWidthSeries());
	assertEquals("(all novalue)(1 novalue)", bean.getPixelHeightSeries());
    }

    @Test
    public void fontSeriesEditorSetsTheChosenFont() throws Exception {
	FontSeriesEditor ed = new FontSeriesEditor();
	JCTableBean bean = edit(ed, "fontSeries", new JCCellRange(0, 0, 0, 0));
	// Set with the choices untouched gives a plain font of size 3 on cell 0,0.
	press(ed, ed.btn_set);
	press(ed, ed.btn_apply);
	assertTrue(bean.fromSeries(JCTableBean.FONT).endsWith("-PLAIN-3)"));
	assertEquals(3, ((java.awt.Font)bean.font_series.getValue(0, 0)).getSize());
    }

    @Test
    public void maxLengthSeriesEditorTakesNonNumericTextAsMaxint() throws Exception {
	MaxLengthSeriesEditor ed = new MaxLengthSeriesEditor();
	JCTableBean bean = edit(ed, "maxLengthSeries", new JCCellRange(0, 0, 0, 0));
	ed.maxlength.setText("5");
	press(ed, ed.btn_maxlength);
	ed.temp_table.setSelectedCells(new JCCellRange(1, 1, 1, 1));
	// Text that is not a number stores maxint for cell 1,1, while cell 0,0 keeps the 5 from the
	// first press.
	ed.maxlength.setText("five");
	press(ed, ed.btn_maxlength);
	press(ed, ed.btn_apply);
	assertEquals("(all all maxint)(0 0 5)(1 1 maxint)", bean.fromSeries(JCTableBean.MAXLENGTH));
    }

    @Test
    public void componentSeriesEditorIgnoresAClassThatDoesNotLoad() throws Exception {
	ComponentSeriesEditor ed = new ComponentSeriesEditor();
	JCTableBean bean = edit(ed, "componentSeries", new JCCellRange(0, 0, 0, 0));
	// A class name that does not load adds no entry, so the series text stays empty; Checkbox
	// loads and puts a checkbox in cell 0,0.
	ed.component.setText("NoSuchComponent");
	press(ed, ed.btn_component);
	press(ed, ed.btn_apply);
	assertEquals("", bean.fromSeries(JCTableBean.COMPONENT));
	ed.component.setText("Checkbox");
	press(ed, ed.btn_component);
	press(ed, ed.btn_apply);
	assertTrue(bean.getComponent(0, 0) instanceof java.awt.Checkbox);
    }

    @Test
    public void spanningCellsEditorSpansTheSelection() throws Exception {
	SpanningCellsEditor ed = new SpanningCellsEditor();
	JCTableBean bean = edit(ed, "spanningCells", new JCCellRange(1, 1, 2, 3));
	// Span turns the selection into one range, kept in span_list_orig as set.
	press(ed, ed.btn_span);
	press(ed, ed.btn_apply);
	assertEquals("(1 1 2 3)", JCTblRevConverter.fromRangeList(bean.span_list_orig));
	assertEquals("\"(1 1 2 3)\"", ed.getJavaInitializationString());
    }

    @Test
    public void borderSidesSeriesEditorSetsTheCheckedSides() throws Exception {
	BorderSidesSeriesEditor ed = new BorderSidesSeriesEditor();
	JCTableBean bean = edit(ed, "borderSidesSeries", new JCCellRange(0, 0, 0, 0));
	// Unchecking sides 1 and 2 leaves left and right, written as the two names joined by |.
	ed.sides[1].setState(false);
	ed.sides[2].setState(false);
	press(ed, ed.btn_set);
	press(ed, ed.btn_apply);
	assertEquals("(all all borderside_all)(0 0 borderside_left|borderside_right)",
		     bean.fromSeries(JCTableBean.BORDERSIDES));
    }

    @Test
    public void cellValuesEditorAppliesTheCellsEditedInPlace() throws Exception {
	CellValuesEditor ed = new CellValuesEditor();
	JCTableBean bean = edit(ed, "cellValues", null);
	// Rows split at the newline and cells at |; the quotes around d survive the round trip.
	bean.setCellValues("a|b\nc|\"d\"");
	ed.setValue(bean);
	assertTrue(ed.temp_table.isEditable(0, 0));
	// as the user's edit stores it
	((JCVector)ed.temp_table.cells.elementAt(0)).setElementAt("x", 1);
	press(ed, ed.btn_apply);
	assertEquals("a|x\nc|\"d\"", JCTblRevConverter.fromCellValues(bean.cells, '|'));
	// The init string escapes the newline and the inner quotes inside Java quotes.
	assertEquals("\"a|x\\nc|\\\"d\\\"\"", ed.getJavaInitializationString());
	// no selection panel: the temp table's selection as it is
	ed.temp_table.setSelectedCells(new JCCellRange(1, 0, 1, 1));
	assertEquals(ed.temp_table.getSelectedCells(), ed.getSelectedCells());
    }
}
