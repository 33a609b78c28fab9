package jclass.table;

import java.io.Serializable;

/** A block of cells from (start_row, start_column) to (end_row, end_column). */
public class JCCellRange implements Serializable {

    /**
     * The ends need not be ordered. Clip.isSelected reads a start of LABEL or ALL as every row or
     * column.
     */
    public int start_row, start_column, end_row, end_column;

    public JCCellRange() {
    }

    public JCCellRange(int start_row, int start_column,
		       int end_row, int end_column) {
	this.start_row = start_row;
	this.start_column = start_column;
	this.end_row = end_row;
	this.end_column = end_column;
    }

    /** True when the cell lies in the range; the ends may come in either order. */
    public boolean inside(int row, int column) {
	// Example: the range (5,2)-(3,4) holds the cell (4,3).
	return row >= Math.min(start_row, end_row)
	    && row <= Math.max(start_row, end_row)
	    && column >= Math.min(start_column, end_column)
	    && column <= Math.max(start_column, end_column);
    }
}
