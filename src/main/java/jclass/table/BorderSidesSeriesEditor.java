/*
 * Offers four side checkboxes, all checked at first, and a Set button. When Set is pressed, the
 * checked sides' flags are ORed into one value, which is written to the temp table's border sides
 * series for every selected range. setSeries copies the series from another table, and resetSeries
 * restores all sides on all cells.
 */
package jclass.table;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Editor for the border sides series: Set gives the selected cells the checked sides.
 */
public class BorderSidesSeriesEditor extends SeriesEditor implements ActionListener {
    /**
     * These two arrays run in parallel, and sides[i] is the checkbox for side_names[i] and
     * side_values[i].
     */
    static final String side_names[] = { "Left", "Top", "Bottom", "Right" };
    static final int side_values[] = { JCTblEnum.BORDERSIDE_LEFT, JCTblEnum.BORDERSIDE_TOP,
				       JCTblEnum.BORDERSIDE_BOTTOM, JCTblEnum.BORDERSIDE_RIGHT };
    Checkbox sides[] = new Checkbox[4];
    Button btn_set;

    public BorderSidesSeriesEditor() {
	super(JCTableBean.BORDERSIDES);

	Container panel = new Panel();
	add("North", panel);
	panel.setLayout(new FlowLayout());
	for (int i = 0; i < sides.length; i++)
	    panel.add(sides[i] = new Checkbox(side_names[i], true));
	panel.add(btn_set = new Button("Set"));
	btn_set.addActionListener(this);
    }

    public void resetSeries() {
	temp_table.setBorderSidesSeries("(all all borderside_all)");
    }

    protected void setSeries(JCTableBean t) {
	temp_table.setBorderSidesSeries(t.fromSeries(JCTableBean.BORDERSIDES));
    }

    public void actionPerformed(ActionEvent e) {
	// The base editor sees every action first; only the Set button is handled here.
	super.actionPerformed(e);

	if (e.getSource().equals(btn_set)) {
	    // The value starts with no sides and gains one flag per checked box. For example, Left and
	    // Right checked gives BORDERSIDE_LEFT | BORDERSIDE_RIGHT, and no boxes checked writes
	    // BORDERSIDE_NONE.
	    int value = JCTblEnum.BORDERSIDE_NONE;
	    for (int i = 0; i < sides.length; i++)
		if (sides[i].getState())
		    value |= side_values[i];
	    Vector cells = getSelectedCells();
	    for (int i = 0; i < cells.size(); i++)
		SeriesUtil.setValue(temp_table, temp_table.bordersides_series,
				    (JCCellRange)cells.elementAt(i), new Integer(value));
	}
    }
}
