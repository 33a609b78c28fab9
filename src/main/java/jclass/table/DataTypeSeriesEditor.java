package jclass.table;

/**
 * Enum editor for the data type series, number 7.
 */
public class DataTypeSeriesEditor extends EnumSeriesEditor {
    public DataTypeSeriesEditor() {
	super("Datatype", 7, true, true);
    }

    protected void setSeries(JCTableBean t) {
	temp_table.setDataTypeSeries(t.fromSeries(7));
    }

    public void resetSeries() {
	// Resets every cell to the string data type.
	temp_table.setDataTypeSeries("(all all type_string)");
    }

    public Series getSeries() {
	return temp_table.datatype_series;
    }
}
