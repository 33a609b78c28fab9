package jclass.table;

/**
 * Enum editor for the alignment series; labels may be chosen too.
 */
public class AlignmentSeriesEditor extends EnumSeriesEditor {
    public AlignmentSeriesEditor() {
	super("Alignment", JCTableBean.ALIGNMENT);
    }

    /**
     * Copies t's alignment series into the temp table through its string form.
     */
    protected void setSeries(JCTableBean t) {
	temp_table.setAlignmentSeries(t.fromSeries(JCTableBean.ALIGNMENT));
    }

    public void resetSeries() {
	temp_table.setAlignmentSeries("(all all topleft)");
    }

    public Series getSeries() {
	return temp_table.alignment_series;
    }
}
