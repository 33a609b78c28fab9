package jclass.table;

/**
 * Boolean series editor for traversable cells, series 16.
 */
public class TraversableSeriesEditor extends BooleanSeriesEditor {
    public TraversableSeriesEditor() {
	super("Traversable", 16, true, true);
    }

    protected void setSeries(JCTableBean table) {
	temp_table.setTraversableSeries(table.fromSeries(16));
    }

    public void resetSeries() {
	temp_table.setTraversableSeries("(all all true)");
    }

    public Series getSeries() {
	return temp_table.traversable_series;
    }
}
