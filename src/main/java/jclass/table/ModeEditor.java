/*
 * Property editor choosing between MODE_LIST and MODE_TABLE, with names paired by index with the
 * values array.
 */
package jclass.table;

import jclass.beans.EnumEditor;

public class ModeEditor extends EnumEditor {
    static final int values[] = {
	1,
	0 };
    static final String strings[] = {
	"MODE_LIST",
	"MODE_TABLE" };

    public ModeEditor() {
	super(strings, values, "jclass.table.JCTblEnum.");
    }
}
