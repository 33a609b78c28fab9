package jclass.table;

/**
* Editable cells series editor;
*/

public class EditableSeriesEditor extends BooleanSeriesEditor {
    
    public EditableSeriesEditor () {
	// This editor works on series 8 and defaults every cell to editable.
	super ("Editable", 8, true, true, false);
    }
    
    protected void setSeries(JCTableBean table) {
	temp_table.setEditableSeries(table.fromSeries(8));
    }
    
    public void resetSeries() {
	temp_table.setEditableSeries("(all all true)");
    }
    
    public Series getSeries() {
	return temp_table.editable_series;
    }
}
