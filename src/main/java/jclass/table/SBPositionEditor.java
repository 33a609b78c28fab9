/*
 * Property editor choosing scrollbar position, SBPOSITION_CELLS or SBPOSITION_SIDE; names pair by
 * index with the values array.
 */
package jclass.table;

import jclass.beans.EnumEditor;

public class SBPositionEditor extends EnumEditor {
    static final int values[] = {
	0,
	1 };
    static final String strings[] = {
	"SBPOSITION_CELLS",
	"SBPOSITION_SIDE" };

    public SBPositionEditor() {
	super(strings, values, "jclass.table.JCTblEnum.");
    }

}
