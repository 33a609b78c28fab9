/*
 * Edits a table's list of spanning cell ranges, using a series-editor panel with an added Span
 * button. Span appends the selected ranges to the working table's list and reapplies the whole
 * list as text. getAsText writes the list as parenthesized ranges.
 */
package jclass.table;

import java.awt.Button;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

//--------------------------------------
// CLASS SpanningCellsEditor
//--------------------------------------
public class SpanningCellsEditor extends SeriesEditor implements ActionListener {
	Button btn_span;

	public SpanningCellsEditor() {
		super(JCTblEnum.NOVALUE, true, true);
		Container p = new Panel();
		add("North", p);
		p.setLayout(new FlowLayout());
		btn_span = new Button("Span");
		p.add(btn_span);
		// The editor is its own listener, so Span presses reach actionPerformed below.
		btn_span.addActionListener(this);
	}

	public void resetSeries() {
		temp_table.setSpanningCells("");
	}

	protected void setSeries(JCTableBean table) {
		String span_list = JCTblRevConverter
				.fromRangeList(table.span_list_orig);
		temp_table.setSpanningCells((span_list != null ? span_list : ""));
	}

	public void actionPerformed(ActionEvent evt) {
		// The parent handling runs for every event, and the span step runs only for the Span
		// button.
		super.actionPerformed(evt);
		if (evt.getSource().equals(btn_span)) {
			Vector v = getSelectedCells();
			JCCellRange c;
			for (int i = 0; i < v.size(); i++) {
				c = (JCCellRange) v.elementAt(i);
				temp_table.span_list_orig.addElement(c);
			}

			// The text is rebuilt from the whole list, including the earlier ranges, and a null
			// result becomes "".
			String span_str = JCTblRevConverter
					.fromRangeList(temp_table.span_list_orig);
			temp_table.setSpanningCells(span_str != null ? span_str : "");

			clearSelection();
		}
	}

	public String getAsText() {
		Table tab = ((target == null) ? temp_table : (JCTableBean) target);
		String parens = "";
		JCCellRange cellRange;

		// With two ranges the result is "(a)(b)", where each part comes from fromRange; an empty
		// list gives "".
		for (int i = 0; i < tab.span_list_orig.size(); i++) {
			parens += "(";
			cellRange = (JCCellRange) tab.span_list_orig.elementAt(i);
			parens += JCTblRevConverter.fromRange(cellRange);
			parens += ")";
		}

		return parens;
	}

	public String getJavaInitializationString() {
		return "\"" + getAsText() + "\"";
	}
}
