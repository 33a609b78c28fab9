package examples;

import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Frame;

import jclass.table.FindPanel;
import jclass.table.JCTableBean;

/**
 * Opens a Frame with a styled table and a FindPanel below it.
 */
public class TableExample {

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
	table.setNumRows(10);
	table.setColumnLabelsList(new String[] { "Fruit", "Color", "Price", "Stock", "Notes" });
	table.setRowLabelsList(new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" });
	table.setBackgroundSeries("(all all white)(all 0 lightblue)(label all gray)(all label gray)");
	table.setForegroundSeries("(label all white)(all label white)(all 0 blue)");
	table.setAlignmentSeries("(all 2 middleright)(all 3 middleright)(label all middlecenter)");
	table.setFontSeries("(label all Dialog-BOLD-12)(all 0 Dialog-ITALIC-12)");
	table.setPixelWidthSeries("(4 160)");
	table.setSpanningCells("(2 3 2 4)");
	table.setVisibleRows(6);
	table.setVisibleColumns(4);
	return table;
    }

    static Frame createFrame(JCTableBean table) {
	Frame frame = new Frame("TableExample") {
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
	frame.pack();
	return frame;
    }

    public static void main(String args[]) {
	createFrame(createTable()).setVisible(true);
    }
}
