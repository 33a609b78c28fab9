/*
 * Edits the bean's traversable series as a boolean series editor, copying the series text from the
 * bean into its temporary table.
 */
package jclass.table;

/**
 * Boolean series editor for traversable cells, series 16.
 */
public class TraversableSeriesEditor extends BooleanSeriesEditor {
    public TraversableSeriesEditor() {
	super("Traversable", JCTableBean.TRAVERSABLE, true, true);
    }

    protected void setSeries(JCTableBean table) {
	temp_table.setTraversableSeries(table.fromSeries(JCTableBean.TRAVERSABLE));
    }

    public void resetSeries() {
	// Reset makes every cell traversable again.
	temp_table.setTraversableSeries("(all all true)");
    }

    public Series getSeries() {
	return temp_table.traversable_series;
    }
}
