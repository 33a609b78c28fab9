/*
 * Property editor choosing when scrollbars show: always, never or as needed. Each name pairs by
 * index with the values array.
 */
package jclass.table;

import jclass.beans.EnumEditor;

public class SBDisplayEditor extends EnumEditor {
    static final int values[] = {
	1,
	2,
	0 };
    static final String strings[] = {
	"SBDISPLAY_ALWAYS",
	"SBDISPLAY_NEVER",
	"SBDISPLAY_AS_NEEDED" };

    public SBDisplayEditor() {
	super(strings, values, "jclass.table.JCTblEnum.");
    }

}
