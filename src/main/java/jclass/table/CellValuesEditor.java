package jclass.table;

/**
 * Editor for the cell values: they are edited in place in the temp table and applied.
 */
public class CellValuesEditor extends SeriesEditor {

    public CellValuesEditor() {
	// no selection panel; false leaves the temp table's cells editable
	super(JCTblEnum.NOVALUE, false, false, false);
    }

    protected void setSeries(JCTableBean t) {
	temp_table.setCellValues(t);
    }

    /** Empties every cell, keeping the number of rows and columns. */
    public void resetSeries() {
	// setCells(null) loses the sizes, so they are read first and set again afterwards.
	int num_rows = temp_table.getNumRows();
	int num_columns = temp_table.getNumColumns();
	temp_table.setCells(null);
	temp_table.setNumColumns(num_columns);
	temp_table.setNumRows(num_rows);
    }

    public String getAsText() {
	// Without a target, the text of the temp table being edited.
	Table t = (target == null) ? temp_table : (Table)target;
	// '|' separates the fields, the same form that setCellValues takes in TableExample.
	return JCTblRevConverter.fromCellValues(t.cells, '|');
    }

    public String getJavaInitializationString() {
	// Backslashes are doubled first, so the ones added for quotes and newlines are not doubled
	// again. Example: the text a"b gives "a\"b".
	return "\"" + getAsText().replace("\\", "\\\\").replace("\"", "\\\"")
	    .replace("\n", "\\n") + "\"";
    }
}
