/*
 * Works through EnumSeriesEditor; resetSeries restores (all all type_string), and getSeries
 * returns temp_table's own datatype_series object.
 */
package jclass.table;

/**
 * Enum editor for the data type series.
 */
public class DataTypeSeriesEditor extends EnumSeriesEditor {
    public DataTypeSeriesEditor() {
	super("Datatype", JCTableBean.DATATYPE, true, true);
    }

    protected void setSeries(JCTableBean t) {
	temp_table.setDataTypeSeries(t.fromSeries(JCTableBean.DATATYPE));
    }

    public void resetSeries() {
	temp_table.setDataTypeSeries("(all all type_string)");
    }

    public Series getSeries() {
	return temp_table.datatype_series;
    }
}
