/*
 * Boolean editor for the MultiLine property. setSeries copies the bean's MULTILINE series into
 * temp_table, resetSeries sets all cells false, and getSeries returns temp_table's multiline
 * series.
 */
package jclass.table;

/**
 * Boolean series editor for multi-line.
 */
public class MultiLineSeriesEditor extends BooleanSeriesEditor {
    public MultiLineSeriesEditor() {
        super("MultiLine", JCTableBean.MULTILINE, true, true);
    }

    protected void setSeries(JCTableBean bean) {
	temp_table.setMultiLineSeries(bean.fromSeries(JCTableBean.MULTILINE));
    }

    public void resetSeries() {
	temp_table.setMultiLineSeries("(all all false)");
    }

    public Series getSeries() {
	return temp_table.multiline_series;
    }
}
