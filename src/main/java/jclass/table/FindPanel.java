package jclass.table;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

import jclass.util.JCUtilConverter;

public class FindPanel extends Panel {
    Table table;
    JCCellPosition cell = new JCCellPosition();
    TextField text_field;
    String search_string;
    String notfound_label;
    
    /** Constructs a FindPanel. **/
    
    public FindPanel (Applet applet, Table table) {
	String findLabel = 
	    JCUtilConverter.getParam(applet, table, "findLabel");
	String searchLabel = 
	    JCUtilConverter.getParam(applet, table, "searchLabel");

	notfound_label = 
	    JCUtilConverter.getParam(applet, table, "notFoundLabel");
	if(notfound_label == null) {
	    notfound_label = "NOT FOUND";
	}

	setLayout(new FlowLayout());
	add(new Label( findLabel != null ? findLabel : "Find:" ) );
	add(text_field = new TextField(15));
	add(new Button(searchLabel != null ? searchLabel : "Search"));
	
	this.table = table;
    }
    
    /** 
     * Checks whether the cell contains the search string;
     * saves the cell position on a match.
     */

    boolean matches (int row, int col) {
	Object obj = table.getCell(row, col);
	if(obj == null) {
	    return false;
	}
	String s = obj.toString();
	if (s.toUpperCase().indexOf(search_string) != -1) {
	    cell.row = row;
	    cell.column = col;
	    return true;
	} else {
	    return false;
	}
    }
    
    /**
     * Searches cell by cell, row-major, starting after the current edit cell and wrapping around
     * the table. The match is case-insensitive because both sides are upper-cased. The start cell
     * is tested last, so each cell is checked once.
     */
    boolean find (String s) {
	if (s == null || s.length() == 0) {
	    return false;
	}

	search_string = s.toUpperCase();

	int startrow = table.edit_row;
	int startcol = table.edit_column;

	// When no cell is being edited (a negative edit_row), or the edit cell is no longer in the
	// table, the search starts at cell 0,0 and tests it first.
	if (table.edit_row < 0 || table.edit_row >= table.rows ||
	    table.edit_column >= table.columns) {
	    startrow = startcol = 0;
	    if (matches(startrow, startcol))  return true;
	}

	int search_row = startrow;
	int search_col = startcol;

	while (true) {
	    search_col++;
	    if (search_col >= table.columns) {
		search_col = 0;
		search_row++;
	    }
	    // Past the last row the search wraps to row 0. On a 2x2 table starting at 1,1, the order
	    // is 0,0 then 0,1 then 1,0 then 1,1.
	    if (search_row >= table.rows) {
		search_row = 0;
	    }
	    if (search_row == startrow && search_col == startcol) {
		return  matches(search_row, search_col);
	    }
	    if (matches(search_row, search_col)) {
		return  true;
	    }
	}
    }
    
    public boolean action(Event evt, Object arg) {
	String text = text_field.getText();
	if (find (text)) {
	    int row = table.edit_row;
	    int col = table.edit_column;
	    // The open edit is stored into its own cell before the edit cell moves.
	    if (table.hasText() && !Edit.commit((JCTable)table, true)) {
		return true;
	    }
	    
	    table.edit_row = cell.row;
	    table.edit_column = cell.column;
	    if ( !(table.isVisible(cell.row, cell.column))) {
		table.makeVisible( cell.row, cell.column );
	    } else {
		table.paint(cell.row, cell.column);
	    }

	    // The old edit cell is repainted with edit_row set to NOTFOUND, so it is no longer drawn as
	    // the edit cell.
	    if ((cell.row != row || cell.column != col) && 
		table.isVisible(row, col)) 
	    {
		table.edit_row = JCTblEnum.NOTFOUND;
		table.paint(row, col);
		table.edit_row = cell.row;
	    }
	} else {
	    // On failure the not-found text shows in red for half a second, then the typed text comes
	    // back. The field is painted at once, as the event thread that would paint it sleeps.
	    Color cf = text_field.getForeground();
	    text_field.setForeground(Color.red);
	    text_field.setText(notfound_label);
	    
	    text_field.paintAll(text_field.getGraphics());
	    getToolkit().sync();
	    try {
		Thread.sleep(500);
	    } catch (Exception e) {}
	    
	    text_field.setForeground(cf);
	    text_field.setText(text);
	}
	
	return true;
    }
}
