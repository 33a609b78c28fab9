/*
 * Edits the validate policy by mapping its four names to the values 0 to 3.
 */
package jclass.table;

import jclass.beans.EnumEditor;

/**
 * Edits the table's validate policy property.
 */
public class ValidatePolicyEditor extends EnumEditor {
    /**
     * Each value pairs with the name at the same index.
     */
    static final int values[] = { 0, 1, 2, 3 };
    static final String strings[] = { "VALIDATE_NEVER", "VALIDATE_USER_EDIT", "VALIDATE_SET", "VALIDATE_ALWAYS" };

    public ValidatePolicyEditor() {
	super(strings, values, "jclass.table.JCTblEnum.");
    }
}
