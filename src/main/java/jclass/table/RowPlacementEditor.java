/*
 * Property editor choosing frozen-row placement, PLACE_TOP or PLACE_BOTTOM; names pair by index
 * with the values array.
 */
package jclass.table;

import jclass.beans.EnumEditor;

public class RowPlacementEditor extends EnumEditor {
    static final int values[] = {
	0,
	1 };
    static final String strings[] = {
	"PLACE_TOP",
	"PLACE_BOTTOM" };

    public RowPlacementEditor() {
	super(strings, values, "jclass.table.JCTblEnum.");
    }
}
