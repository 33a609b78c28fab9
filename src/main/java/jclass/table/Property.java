package jclass.table;

/**
 * Applies the property flags a setter passes: recomputes sizes, lays the table out again and
 * repaints.
 */
class Property {
    static final int
	REPAINT			= 0x80,
	ROW_HEIGHT		= 0x1000,
	COLUMN_WIDTH		= 0x2000,
	COLUMN_LABEL_HEIGHT	= 0x4000,
	ALL_COLUMN_WIDTHS	= 0x8000,
	CELL_RANGE		= 0x10000,	// repaint the range passed along
	FONT			= 0x20000,
	LAYOUT			= 0x40000,
	ALL_ROW_HEIGHTS		= 0x100000,
	ROW_LABEL_WIDTH		= 0x200000,
	SIZES = ROW_HEIGHT | COLUMN_WIDTH | COLUMN_LABEL_HEIGHT | ALL_COLUMN_WIDTHS |
		FONT | ALL_ROW_HEIGHTS | ROW_LABEL_WIDTH;

    /**
     * The order matters: sizes first, then layout, which uses them, then repaint. row and column
     * are not read here.
     */
    static void set(Table table, int flags, int row, int column) {
	if ((flags & SIZES) != 0)
	    Size.compute(table);
	if ((flags & (LAYOUT | SIZES)) != 0 && table.isJCTable)
	    ((JCTable)table).relayout();
	if ((flags & (REPAINT | CELL_RANGE | LAYOUT | SIZES)) != 0 && table.repaint && table.isShowing())
	    table.repaint();
    }
}
