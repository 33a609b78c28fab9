/*
 * Series editor for the per-cell maximum length. A text field and a Set button apply one integer
 * to every selected cell range in temp_table. setSeries loads the bean's MAXLENGTH series, and
 * resetSeries puts maxint into all cells.
 */
package jclass.table;

import java.awt.Button;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Editor for the max-length series.
 */
public class MaxLengthSeriesEditor extends SeriesEditor implements ActionListener {
    TextField maxlength;
    Button btn_maxlength;

    public MaxLengthSeriesEditor() {
        super(JCTableBean.MAXLENGTH, true, true);

        Container panel = new Panel();
        add("North", panel);
        panel.setLayout(new FlowLayout());
        maxlength = new TextField("");
        maxlength.setColumns(4);
        btn_maxlength = new Button("Set");
        panel.add(new Label("MaxLength"));
        panel.add(maxlength);

        panel.add(btn_maxlength);

        maxlength.addActionListener(this);
        btn_maxlength.addActionListener(this);
    }

    public void resetSeries() {
        temp_table.setMaxLengthSeries("(all all maxint)");
    }

    protected void setSeries(JCTableBean bean) {
	temp_table.setMaxLengthSeries(bean.fromSeries(JCTableBean.MAXLENGTH));
    }

    public void actionPerformed(ActionEvent e) {
	// The base editor's own handling runs first, before this checks for the max-length controls.
	super.actionPerformed(e);

	Object source = e.getSource();
	// Pressing Enter in the field and clicking Set both apply the current text.
	if (source.equals(maxlength) || source.equals(btn_maxlength)) {

	    // maxlength
	    int value = Integer.MAX_VALUE;
	    try {
		// Empty or non-numeric text such as "abc" throws, and the exception is ignored, so every
		// selected range gets Integer.MAX_VALUE.
		value = Integer.valueOf(maxlength.getText()).intValue();
	    } catch (Exception ex) {
	    }
	    // Each selected range is written through SeriesUtil into temp_table's maxlength series.
	    Vector cells = getSelectedCells();
	    for (int i = 0; i < cells.size(); i++) {
		JCCellRange range = (JCCellRange)(cells.elementAt(i));
                SeriesUtil.setValue(temp_table, temp_table.maxlength_series, range, new Integer(value));
	    }
	    return;
	}
    }
}
