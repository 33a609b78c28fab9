package jclass.table;

/**
 * Lays a table out again after its size changed.
 */
class Resize {

    static void resize_table(JCTable table) {
	table.relayout();
    }

    /** Moves the components in cells to their cells again. */
    static void redisplayComponents(JCTable table) {
	Widget.scroll(table, 0);
    }
}
