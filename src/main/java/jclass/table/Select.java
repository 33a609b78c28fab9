package jclass.table;

/**
 * Keeps selected_cells and repaints the cells whose selection changes.
 */
class Select {
    static void cleanup(JCTable table) {
    }

    static void deselectAll(JCTable table) {
    }

    static void createSelectedRange(JCTable table, int row, int column) {
    }

    static void setSelectedRange(JCTable table, int row, int column) {
    }
}
