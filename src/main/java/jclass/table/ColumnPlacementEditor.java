/*
 * Enum property editor that pairs PLACE_LEFT and PLACE_RIGHT by index with values and writes them
 * with the jclass.table.JCTblEnum. prefix.
 */
package jclass.table;

import jclass.beans.EnumEditor;

public class ColumnPlacementEditor extends EnumEditor {

    static final int[] values = new int[] {
        1,
        0
    };

    static final String[] strings = new String[] {
        "PLACE_LEFT",
        "PLACE_RIGHT"
    };

    public ColumnPlacementEditor() {
        super( strings, values, "jclass.table.JCTblEnum." );
    }
}
