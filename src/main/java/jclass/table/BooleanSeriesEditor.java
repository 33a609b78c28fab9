package jclass.table;

/**
 * A true/false choice for the selected cells of one boolean series.
 */
public abstract class BooleanSeriesEditor extends SeriesEditor {

    public BooleanSeriesEditor(String name, int series, boolean allow_multi, boolean allow_cell) {
	super(series, allow_multi, allow_cell);
    }

    public BooleanSeriesEditor(String name, int series, boolean allow_multi, boolean allow_cell,
			       boolean editable) {
	super(series, allow_multi, allow_cell, editable);
    }

    abstract public Series getSeries();
}
