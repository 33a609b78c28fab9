/*
 * Reads cell and label values. A stored value that is not null is returned at once. Otherwise the
 * matching listeners are asked, and the in_*_value_cb flags keep a listener that reads values from
 * starting a nested callback. A value that the event marks for storing is saved back into the
 * table.
 */
package jclass.table;

import java.util.Vector;

import jclass.util.JCVector;

class GetValue {
    static Object cell(Table table, int row, int column) {
	JCValueEvent vce = null;
	Object value = null;
	Vector l;
	if (table.cellExists(row, column)) {
	    JCVector vec = (JCVector)table.cells.elementAt(row);
	    value = vec.elementAt(column);
	}
    
	if (value != null) {
	    /* 
	     * Just return it because cell is non-empty, don't
	     * give opportunity to override.
	     */
	    return value;
	}
    
	// in_get_cell stays true through the callback and the store back.
	table.in_get_cell = true;
	l = table.cellValueListeners;
	if (!table.in_cell_value_cb && l.size() > 0) {
	    table.in_cell_value_cb = true;
	    vce = table.callGetCellValueCB(row, column);
	    table.in_cell_value_cb = false;
	    value = vce.value;
	}
    
	// The value is stored only if a listener ran, asked for storing and gave a value that is not
	// null.
	if ((vce != null) && (vce.store) && (value != null)) {
	    SetValue.cell(table, row, column, value, false);
	}
	table.in_get_cell = false;
	return value;
    }

    static Object label(Table table, int row, int column) {
	Object value;
	JCValueEvent vce = null;
    
	// A label position reads the row label or the column label, as isRowLabel decides.
	if (table.isRowLabel(row, column)) {
	    value = table.getRowLabel(row);
	} else {
	    value = table.getColumnLabel(column);
	}
	if (value != null) {
	    return value;
	}
    
	table.in_get_label = true;
	Vector l  = table.labelValueListeners;
	if (!table.in_label_value_cb && l.size() > 0) {
	    table.in_label_value_cb = true;
	    vce = table.callGetLabelValueCB(row, column);
	    table.in_label_value_cb = false;
	    value = vce.value;
	}
    
	if ((vce != null) && (vce.store) && (value != null)) {
	    SetValue.label(table, row, column, value);
	}
	table.in_get_label = false;

	return value;
    }
}
