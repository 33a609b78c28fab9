package jclass.table;

/**
 * Enum editor for the border type series; labels may be chosen too.
 */
public class BorderTypeSeriesEditor extends EnumSeriesEditor {
    public BorderTypeSeriesEditor() {
	super("Bordertype", JCTableBean.BORDERTYPE);
    }

    /**
     * Copies t's border type series into the temp table through its string form.
     */
    protected void setSeries(JCTableBean t) {
	temp_table.setBorderTypeSeries(t.fromSeries(JCTableBean.BORDERTYPE));
    }

    public void resetSeries() {
	// the table's own default: labels stand out, cells are sunk
	temp_table.setBorderTypeSeries("(all all border_in)(label all border_out)(all label border_out)");
    }

    /**
     * The temp table's own series object, so changes made through it go straight into the temp
     * table.
     */
    public Series getSeries() {
	return temp_table.bordertype_series;
    }
}
