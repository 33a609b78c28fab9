package jclass.table;

import jclass.beans.EnumEditor;

/**
 * A <code>PropertyEditor</code> for the table's
 * selection policy property.
 */
public class SelectionPolicyEditor extends EnumEditor {
    
    /**
     * Order matches strings: index i in values names strings[i].
     */
    static final int[] values = { 0, 1, 2, 3 };

    static final String[] strings = { "SELECT_NONE", "SELECT_SINGLE", "SELECT_RANGE",
		"SELECT_MULTIRANGE" };

    /**
     * Default constructor.
     */
    public SelectionPolicyEditor() {
	// The third argument is a prefix for the names in strings.
	super(strings, values, "jclass.table.JCTblEnum.");
    }

}
