/*
 * Edits a table's string-case series. setSeries copies the source table's series text into the
 * working table, and resetSeries restores a single default entry.
 */
package jclass.table;

//-----------------------------------------------------------------
// CLASS StringCaseSeriesEditor
//-----------------------------------------------------------------
public class StringCaseSeriesEditor extends EnumSeriesEditor {
	public StringCaseSeriesEditor() {
		super("StringCase", JCTableBean.STRINGCASE, true, true);
	}

	protected void setSeries(JCTableBean table) {
		temp_table.setStringCaseSeries(table
				.fromSeries(JCTableBean.STRINGCASE));
	}

	public void resetSeries() {
		temp_table.setStringCaseSeries("(all all case_as_is)");
	}

	public Series getSeries() {
		return temp_table.stringcase_series;
	}
}
