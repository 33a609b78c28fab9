package jclass.table;

/**
 * Offers a new cell value to the validateCellBegin listeners.
 */
class Validate {

    /**
     * Fills the event and calls the listeners, which may change the value or refuse it through
     * doit; returns doit.
     */
    static boolean value(JCTable table, JCValidateCellEvent vce, int row, int column,
			 boolean changed, Object value) {
	vce.row = row;
	vce.column = column;
	vce.changed = changed;
	vce.value = value;
	// doit is reset on each call, so a reused event does not stay refused. Listeners may replace
	// value; the first refusal stops the rest.
	vce.doit = true;
	for (int i = 0; i < table.validateCellListeners.size() && vce.doit; i++)
	    ((JCValidateCellListener)table.validateCellListeners.elementAt(i)).validateCellBegin(vce);
	return vce.doit;
    }
}
