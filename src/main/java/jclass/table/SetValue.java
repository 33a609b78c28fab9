package jclass.table;

import java.util.Vector;

import jclass.util.JCVector;

/**
 * Stores cell and label values.
 */
class SetValue {

    /**
     * Stores a cell's value, growing the cells to hold it, and repaints the cell. With validate,
     * the value is first offered to the validate listeners where validate_policy asks for it.
     */
    static void cell(Table table, int row, int column, Object value, boolean validate) {
	// Labels and cells out of range are ignored without notice.
	if (row < 0 || column < 0 || row >= table.rows || column >= table.columns)
	    return;
	if (validate && table.isJCTable &&
	    (((JCTable)table).validate_policy & JCTblEnum.VALIDATE_SET) != 0) {
	    JCValidateCellEvent vce = new JCValidateCellEvent((JCTable)table);
	    if (!Validate.value((JCTable)table, vce, row, column, true, value))
		return;
	    // The listeners may have replaced the value.
	    value = vce.value;
	}
	// Rows grow only as far as needed, so rows in between may be null; the next step handles that.
	if (table.cells.size() <= row)
	    table.cells.setSize(row + 1);
	JCVector vec = (JCVector)table.cells.elementAt(row);
	if (vec == null)
	    table.cells.setElementAt(vec = new JCVector(), row);
	if (vec.size() <= column)
	    vec.setSize(column + 1);
	vec.setElementAt(value, column);
	if (table.repaint)
	    table.paint(row, column);
    }

    /** Stores a row label (column LABEL) or a column label (row LABEL). */
    static void label(Table table, int row, int column, Object value) {
	boolean row_label = Table.isRowLabel(row, column);
	int index = row_label ? row : column;
	// A negative index, as for the corner, stores nothing.
	if (index < 0)
	    return;
	JCVector labels = row_label ? table.row_labels : table.column_labels;
	if (labels == null) {
	    labels = new JCVector();
	    if (row_label)
		table.row_labels = labels;
	    else
		table.column_labels = labels;
	}
	if (labels.size() <= index)
	    labels.setSize(index + 1);
	labels.setElementAt(value, index);
	if (table.repaint)
	    table.paint(row, column);
    }
}
