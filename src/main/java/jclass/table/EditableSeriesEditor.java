/*
 * Boolean series editor for the editable series: it loads that series from a bean, resets it to
 * true for all cells and returns the working table's copy.
 */
package jclass.table;

/**
* Editable cells series editor;
*/

public class EditableSeriesEditor extends BooleanSeriesEditor {
    
    public EditableSeriesEditor () {
	// Defaults every cell to editable.
	super ("Editable", JCTableBean.EDITABLE, true, true, false);
    }
    
    protected void setSeries(JCTableBean table) {
	temp_table.setEditableSeries(table.fromSeries(JCTableBean.EDITABLE));
    }
    
    public void resetSeries() {
	temp_table.setEditableSeries("(all all true)");
    }
    
    public Series getSeries() {
	return temp_table.editable_series;
    }
}
