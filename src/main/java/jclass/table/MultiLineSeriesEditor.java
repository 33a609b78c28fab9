package jclass.table;

/**
 * Boolean series editor for multi-line, using series index 12 in both constructor and setSeries.
 */
public class MultiLineSeriesEditor extends BooleanSeriesEditor {
    public MultiLineSeriesEditor() {
        super("MultiLine", 12, true, true);
    }

    protected void setSeries(JCTableBean bean) {
	temp_table.setMultiLineSeries(bean.fromSeries(12));
    }

    public void resetSeries() {
	// Reset turns multi-line off for every cell.
	temp_table.setMultiLineSeries("(all all false)");
    }

    public Series getSeries() {
	return temp_table.multiline_series;
    }
}
