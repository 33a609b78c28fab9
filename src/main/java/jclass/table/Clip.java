package jclass.table;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;

/**
 * Shows one block of the grid (see the clip types in DESIGN.md): 0 scrolling rows and columns,
 * 1 frozen rows, 2 frozen columns, 3 frozen rows and columns, 4 row labels, 5 column labels,
 * 6 frozen rows' labels, 7 frozen columns' labels.
 */
class Clip extends Panel {
    JCTable	table;
    int		type;
    int		horiz_origin, vert_origin;	// scroll position, in pixels
    boolean	changed;			// the editor's text was typed in

    Clip(JCTable table, int type) {
	this.table = table;
	this.type = type;
	setLayout(null);
    }

    /** The clip scrolls horizontally: it shows the scrolling columns. */
    boolean isHorizontal() {
	return type == 0 || type == 1 || type == 5;
    }

    /** The clip scrolls vertically: it shows the scrolling rows. */
    boolean isVertical() {
	return type == 0 || type == 2 || type == 4;
    }

    boolean showsRowLabels() {
	return type == 4 || type == 6;
    }

    boolean showsColumnLabels() {
	return type == 5 || type == 7;
    }

    /** First and last row shown; LABEL for the label row. */
    int firstRow() {
	return showsColumnLabels() ? JCTblEnum.LABEL : isVertical() ? table.frozen_rows : 0;
    }

    int lastRow() {
	return showsColumnLabels() ? JCTblEnum.LABEL : isVertical() ? table.rows - 1 : table.frozen_rows - 1;
    }

    int firstColumn() {
	return showsRowLabels() ? JCTblEnum.LABEL : isHorizontal() ? table.frozen_columns : 0;
    }

    int lastColumn() {
	return showsRowLabels() ? JCTblEnum.LABEL :
	    isHorizontal() ? table.columns - 1 : table.frozen_columns - 1;
    }

    /** Grid position of the clip's first column, without the scroll origin. */
    int xOffset() {
	return isHorizontal() ? table.columnPosition(table.frozen_columns) : 0;
    }

    /** Grid position of the clip's first row, without the scroll origin. */
    int yOffset() {
	return isVertical() ? table.rowPosition(table.frozen_rows) : 0;
    }

    static Clip find_by_type(Table table, int type) {
	for (int i = 0; i < table.clip_list.length; i++)
	    if (table.clip_list[i].type == type)
		return table.clip_list[i];
	return null;
    }

    /** Paints the cells within rect (clip-local); a null Graphics paints through getGraphics. */
    void paint(Graphics gc, Rectangle rect) {
    }

    void copyArea(Graphics gc, int x, int y, int width, int height, int dx, int dy) {
	gc.copyArea(x, y, width, height, dx, dy);
    }
}
