/*
 * Removes num rows starting at row and returns false with no change when num is not positive, when
 * the range runs past the last row, or when num exceeds the non-frozen rows. After the row series
 * are shifted, the display work runs only when the table has a peer and repaint is on.
 */
package jclass.table;

class DeleteRows extends Resize {

    static boolean delete(JCTable table, int row, int num) {
	// check for valid num and row
	if (num <=0)
	    return false;
	// For example, with 10 rows, row 8 and num 3 gives 11 > 10, so the call fails.
	if ((row < 0) || (row+num > table.rows))
	    return false;

	// frozen rows cannot be deleted
	if (num > (table.rows - table.frozen_rows))
	    return false;

	// delete cells from internal cell array
	table.cells.removeElementsAt(row, num);
	table.rows = table.rows - num;

	Shift.rowSeries(table, row, num, 2);

	if (table.getPeer() == null) {
	    return true;
	}

        if (!table.repaint) {
            table.needs_recalc= true;
            return true;
        }

	Size.setDimensions(table, 2, table.rows + num,
			   table.columns, row, num, JCTblEnum.ALL, 0, true);

        if (table.visible_rows > table.rows - table.frozen_rows)
	    table.visible_rows = table.rows - table.frozen_rows;

	if (table.top_row >= table.rows) {
	    table.clip.vert_origin = 0;
	    table.top_row = 0;
	}


	resize_table(table);
	table.cancelEdit(true);

	if (table.isShowing()) {
	    table.repaint();
	}

	redisplayComponents(table);

	return true;
    }

}
