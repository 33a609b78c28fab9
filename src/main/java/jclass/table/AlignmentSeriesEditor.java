package jclass.table;

/**
 * Enum editor for the alignment series, number 0; labels may be chosen too.
 */
public class AlignmentSeriesEditor extends EnumSeriesEditor {
    public AlignmentSeriesEditor() {
	super("Alignment", 0);
    }

    protected void setSeries(JCTableBean t) {
	temp_table.setAlignmentSeries(t.fromSeries(0));
    }

    public void resetSeries() {
	temp_table.setAlignmentSeries("(all all topleft)");
    }

    public Series getSeries() {
	return temp_table.alignment_series;
    }
}
