package jclass.table;

/**
 * Creates and places the components of the component series in their cells.
 */
class Widget {
    static void scroll(JCTable table, int direction) {
    }
}
