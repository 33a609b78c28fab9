/*
 * Property editor choosing scrollbar attachment, ATTACH_CELLS or ATTACH_SIDE; names pair by index
 * with the values array.
 */
package jclass.table;

import jclass.beans.EnumEditor;

public class SBAttachmentEditor extends EnumEditor {
    static final int values[] = {
	0,
	1 };
    static final String strings[] = {
	"ATTACH_CELLS",
	"ATTACH_SIDE" };

    public SBAttachmentEditor() {
	super(strings, values, "jclass.table.JCTblEnum.");
    }

}
