/*
 * Builds a panel holding a name label and a true/false Choice. Picking an item writes that Boolean
 * into the subclass's series on the temp table, once for each range that getSelectedCells returns.
 */
package jclass.table;

import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

/**
 * A true/false choice for the selected cells of one boolean series.
 */
public abstract class BooleanSeriesEditor extends SeriesEditor implements ItemListener {

    Choice	c;

    public BooleanSeriesEditor(String name, int series, boolean use_selection,
			       boolean cells_only_selection) {
	// The four-argument form passes true for editable.
	this(name, series, use_selection, cells_only_selection, true);
    }

    public BooleanSeriesEditor(String name, int series, boolean use_selection,
			       boolean cells_only_selection, boolean editable) {
	super(series, use_selection, cells_only_selection, editable);

	Panel p = new Panel();
	c = new Choice();
	add("North", p);
	p.setLayout(new FlowLayout());
	p.add(new Label(name));
	c.addItem("true");
	c.addItem("false");
	p.add(c);
	c.addItemListener(this);
    }

    abstract public Series getSeries();

    public void itemStateChanged(ItemEvent evt) {
	// The item text is "true" or "false", and Boolean.valueOf turns it into the value written.
	Boolean value = Boolean.valueOf(evt.getItem().toString());
	Vector selected = getSelectedCells();
	// If no cells are selected, the loop does nothing and no series changes.
	for (int i = 0; i < selected.size(); i++)
	    SeriesUtil.setValue(temp_table, getSeries(),
				(JCCellRange)selected.elementAt(i), value);
    }
}
