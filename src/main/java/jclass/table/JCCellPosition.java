package jclass.table;

/** A cell's row and column. */
public class JCCellPosition {

    /**
     * A row or column may be JCTblEnum.LABEL for the labels; otherwise indices start at 0.
     */
    public int row, column;

    public JCCellPosition() {
    }

    public JCCellPosition(int row, int column) {
	this.row = row;
	this.column = column;
    }
}
