package jclass.table;

import java.io.Serializable;

/**
 * One entry of a series: the value set for a row and column (either may be ALL, ALLCELLS or LABEL).
 */
class SeriesValue implements Serializable {
    /**
     * row and column may hold the negative markers. Shift.rowSeries changes row when rows are
     * deleted.
     */
    int		row;
    int		column;
    Object	value;

    SeriesValue(int row, int column, Object value) {
	this.row = row;
	this.column = column;
	this.value = value;
    }
}
