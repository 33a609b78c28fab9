/*
 * Pairs the eight border type names with the numbers 0 to 7 by position and hands them to
 * EnumEditor along with the JCTblEnum prefix.
 */
package jclass.table;

import jclass.beans.EnumEditor;

/**
 * Edits the table's frame border type property.
 */
public class BorderTypeEditor extends EnumEditor {
    /**
     * values[i] belongs to strings[i].
     */
    static final int values[] = { 0, 1, 2, 3, 4, 5, 6, 7 };
    static final String strings[] = {
	"BORDER_NONE", "BORDER_ETCHED_IN", "BORDER_ETCHED_OUT", "BORDER_IN",
	"BORDER_OUT", "BORDER_PLAIN", "BORDER_FRAME_IN", "BORDER_FRAME_OUT" };

    public BorderTypeEditor() {
	super(strings, values, "jclass.table.JCTblEnum.");
    }
}
