package examples;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;
import java.awt.TextField;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.lang.reflect.Method;

import jclass.table.FindPanel;
import jclass.table.JCTableBean;

/**
 * Opens a Frame with a styled table and a FindPanel below it.
 */
public class TableExample {

    /**
     * Ten lines of five '|'-separated fields, in the column order of the labels below; a trailing
     * '|' leaves that row's Notes cell empty.
     */
    static JCTableBean createTable() {
	JCTableBean table = new JCTableBean();
	table.setCellValues(
	    "Apple|red|0.40|120|Keeps well\n" +
	    "Banana|yellow|0.25|80|Ripens fast\n" +
	    "Cherry|dark red|3.10|15|\n" +
	    "Date|brown|5.00|30|Dried\n" +
	    "Elderberry|purple|4.20|5|Cook before eating\n" +
	    "Fig|green|2.80|22|\n" +
	    "Grape|green|2.10|64|Seedless\n" +
	    "Kiwi|brown|0.60|48|\n" +
	    "Lemon|yellow|0.35|90|\n" +
	    "Mango|orange|1.50|36|Sweet");
	// Ten rows, matching the ten value lines and the ten row labels.
	table.setNumRows(10);
	table.setColumnLabelsList(new String[] { "Fruit", "Color", "Price", "Stock", "Notes" });
	table.setRowLabelsList(new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" });
	// Entries read (row column value), where "all" and "label" stand for every row or column or
	// for the labels. Column 0 is Fruit.
	table.setBackgroundSeries("(all all white)(all 0 lightblue)(label all gray)(all label gray)");
	table.setForegroundSeries("(all 0 blue)(label all white)(all label white)");
	// Columns 2 and 3 are Price and Stock, so the numbers line up on the right.
	table.setAlignmentSeries("(all 2 middleright)(all 3 middleright)(label all middlecenter)");
	table.setFontSeries("(all 0 Dialog-ITALIC-12)(label all Dialog-BOLD-12)");
	// Column 4, Notes, is made wide enough for the longer notes.
	table.setPixelWidthSeries("(label 30)(4 160)");
	// Read as start row, start column, end row, end column (the JCCellRange order): Elderberry's
	// note (row 4) also takes Fig's empty note cell below it.
	table.setSpanningCells("(4 4 5 4)");
	// Of ten rows and five columns, only six and four show at a time; the rest scrolls.
	table.setVisibleRows(6);
	table.setVisibleColumns(4);
	table.setSelectionPolicy(JCTableBean.SELECT_MULTIRANGE);
	table.setColumnLabelSort(true);
	return table;
    }

    static Frame createFrame(JCTableBean table) {
	Frame frame = new Frame("TableExample") {
	    // Disposing is all that closes the window. Returning true stops any further handling of
	    // the event.
	    public boolean handleEvent(Event e) {
		if (e.id == Event.WINDOW_DESTROY) {
		    dispose();
		    return true;
		}
		return super.handleEvent(e);
	    }
	};
	frame.add("Center", table);
	frame.add("South", new FindPanel(null, table));
	// Sizes the frame to its components' preferred sizes before it is shown.
	frame.pack();
	return frame;
    }

    /**
     * A Frame with the property's editor, joined to the table as a GUI builder does: the editor
     * the BeanInfo names (or the type's default one) gets the property's value, and each change
     * it reports is written back through the property's setter.
     */
    static Frame edit(JCTableBean table, String name) throws Exception {
	// With several descriptors of one name, the last one wins; with none, the call throws.
	PropertyDescriptor pd = null;
	for (PropertyDescriptor p : Introspector.getBeanInfo(table.getClass()).getPropertyDescriptors())
	    if (p.getName().equals(name))
		pd = p;
	if (pd == null)
	    throw new IllegalArgumentException("No property " + name);
	Method write = pd.getWriteMethod();
	// An editor class named by the BeanInfo is built through its no-argument constructor.
	// Otherwise the default editor for the property's type is used.
	PropertyEditor editor = pd.getPropertyEditorClass() != null ?
	    (PropertyEditor)pd.getPropertyEditorClass().getDeclaredConstructor().newInstance() :
	    PropertyEditorManager.findEditor(pd.getPropertyType());
	// the Table-typed getters give the table itself
	editor.setValue(pd.getReadMethod().invoke(table));
	// Every change the editor reports is written back at once. A setter that throws is only
	// printed, and the editor keeps its value.
	editor.addPropertyChangeListener(e -> {
	    try {
		write.invoke(table, editor.getValue());
	    } catch (Exception ex) {
		ex.printStackTrace();
	    }
	});
	// without a custom editor: a Choice of the tags, else the text
	Component c = editor.getCustomEditor();
	if (c == null && editor.getTags() != null) {
	    Choice choice = new Choice();
	    for (String tag : editor.getTags())
		choice.addItem(tag);
	    // Starts the Choice on the property's current value.
	    choice.select(editor.getAsText());
	    c = choice;
	} else if (c == null)
	    c = new TextField(editor.getAsText(), 40);
	// A final copy, because c is reassigned above and the inner class can only capture a variable
	// that never changes.
	Component field = c;
	Frame frame = new Frame(name) {
	    public boolean handleEvent(Event e) {
		if (e.id == Event.WINDOW_DESTROY) {
		    dispose();
		    return true;
		}
		return super.handleEvent(e);
	    }

	    // a tag chosen or text entered in the Choice or TextField
	    public boolean action(Event e, Object arg) {
		// False passes actions of other components on to the default handling.
		if (e.target != field)
		    return false;
		// setAsText makes the editor report a change, which the listener above writes to the
		// table.
		editor.setAsText((String)arg);
		return true;
	    }
	};
	frame.add("Center", field);
	frame.pack();
	return frame;
    }

    /** TableExample &lt;property&gt; opens that property's editor beside the table. */
    public static void main(String args[]) throws Exception {
	JCTableBean table = createTable();
	Frame frame = createFrame(table);
	frame.setVisible(true);
	if (args.length > 0) {
	    Frame editor = edit(table, args[0]);
	    // Places the editor's window just right of the table's window.
	    editor.setLocation(frame.getWidth(), 0);
	    editor.setVisible(true);
	}
    }
}
