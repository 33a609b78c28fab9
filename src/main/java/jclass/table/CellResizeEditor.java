/*
 * Pairs the four resize names with 0, 1, 2 and 4 by position and hands them to EnumEditor along
 * with the JCTblEnum prefix.
 */
package jclass.table;

import jclass.beans.EnumEditor;

/**
 * Edits the table's allow cell resize property.
 */
public class CellResizeEditor extends EnumEditor {
    static final int values[] = { 0, 1, 2, 4 };
    static final String strings[] = { "RESIZE_NONE", "RESIZE_ALL", "RESIZE_COLUMN", "RESIZE_ROW" };

    public CellResizeEditor() {
	super(strings, values, "jclass.table.JCTblEnum.");
    }
}
