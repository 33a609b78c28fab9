package jclass.table;

//-----------------------------------------------------------------
// CLASS StringCaseSeriesEditor
//-----------------------------------------------------------------
public class StringCaseSeriesEditor extends EnumSeriesEditor {
	public StringCaseSeriesEditor() {
		// Series index 15 must match the one read back in setSeries.
		super("StringCase", 15, true, true);
	}

	protected void setSeries(JCTableBean table) {
		temp_table.setStringCaseSeries(table
				.fromSeries(15));
	}

	public void resetSeries() {
		// Default is a single all/all entry set to case_as_is.
		temp_table.setStringCaseSeries("(" + "all" + " " + "all" + " " + "case_as_is" + ")");
	}

	public Series getSeries() {
		return temp_table.stringcase_series;
	}
}
