/*
 * Commits or cancels the text edit of a JCTable's current cell. commit reads the text field, runs
 * the validate listeners when the policy asks for it, converts the text to the cell's datatype,
 * stores it with SetValue.cell and then calls each listener's validateCellEnd. cancel either
 * closes the editor or reloads the stored value into the field. In both, commit_cancel chooses
 * between hiding the field, which sets edit_row to -996, and keeping it open.
 */
package jclass.table;

import java.awt.TextComponent;
import java.util.Date;
import java.util.Vector;

class Edit {
    static final int NetscapeUnix  = 1;
    static int osBrowserEnum = -1;
    
    /**
     * Returns true when there is nothing to commit, such as a hidden table, no text field or
     * repaint off, and false only when validation rejects the value.
     */
    static boolean commit(JCTable table, boolean commit_cancel) {
	
	Object       value;
	Object       o_value;
	TextComponent      text;
	int          edit_row;
	int          edit_column;
	
	if (!table.isVisible() ||
	    table.text == null ||
	    !table.repaint) 
	{
	    return true;
	}	
	
	edit_row    = table.edit_row;
	edit_column = table.edit_column;
	text        = table.text;
	
	// A cell that holds a component is not edited through the text field, so it counts as
	// committed.
	if (table.getComponent(edit_row, edit_column) != null) {
	    return true;
	}

	value       = text.getText();
	o_value     = table.getCell(edit_row, edit_column);
	Clip pClip      = (Clip)text.getParent();
	// The clip's changed flag is handed to validation; it is cleared below whenever the editor
	// stays open.
	boolean changed     = pClip.changed;

	// Validation runs only when the VALIDATE_USER_EDIT bit of validate_policy is set.
	boolean hasValidate = 
	    ((table.validate_policy & JCTblEnum.VALIDATE_USER_EDIT) != 0);

	boolean newVal;
	if (value != null) {
	    newVal = !value.equals(o_value);
	} else {
	    newVal = true;
	}

	Vector vec = table.validateCellListeners;
	JCValidateCellEvent vce = new JCValidateCellEvent(table);

        if (hasValidate) {
	    if (!Validate.value(table, vce, edit_row, edit_column,
				changed, value)) 
	    {
		// A rejected value with commit_cancel closes the editor without storing anything, and the
		// keys move on from the cell; without it, the field flashes and stays open.
		if (commit_cancel) {
		    text.hide();
		} else {
		    Text.flash(text);
		}
		return false;
	    }
	    value = vce.value;
	    // The validator may replace the value, so the change test is run again against the stored
	    // cell.
	    newVal = (value != null ? !value.equals(o_value) : true); 
	} 

        if (newVal) {
	    int     type;
	    Object  newValue = null;
	    
	    try {
		type = table.getDatatype(edit_row, edit_column);
		// The typed string is converted to the cell's datatype. For example "t" becomes Boolean
		// true, and "12" in a TYPE_INTEGER cell becomes Integer 12.
		switch (type) {
		case JCTblEnum.TYPE_BOOLEAN:
		    if (value.toString().equalsIgnoreCase("t")) {
			newValue = new Boolean("true");
		    } else {
			newValue = new Boolean(value.toString());
		    }
		    break;
		case JCTblEnum.TYPE_DATE:
		    newValue = new Date(value.toString());
		    break;
		case JCTblEnum.TYPE_DOUBLE:
		    newValue = new Double(value.toString());
		    break;
		case JCTblEnum.TYPE_FLOAT:
		    newValue = new Float(value.toString());
		    break;
		case JCTblEnum.TYPE_INTEGER:
		    newValue = new Integer(value.toString());
		    break;
		default:
		    newValue = value.toString();
		}
	    } catch (IllegalArgumentException e) {
		// Text that does not parse falls back to a String, for example "abc" in a TYPE_INTEGER
		// cell. NumberFormatException is an IllegalArgumentException, so it lands here too.
		newValue = value.toString();
	    }
	    // The end listeners see the converted value, not the raw text.
	    vce.value = newValue;
	    SetValue.cell(table, edit_row, edit_column, newValue, false);
	}
	// End listeners run whenever validation is on, even when the value is unchanged.
	if (hasValidate && vec.size() > 0) {
	    for (int i = 0 ; i < vec.size(); i++) {
		JCValidateCellListener l = 
		    (JCValidateCellListener) vec.elementAt(i);
		l.validateCellEnd(vce);
	    }
	}
		
	if (commit_cancel) {
	    table.edit_row = -996;
	    text.hide();
	} else {
	    pClip.changed = false;
	}
	return true;
    }
    
    
    /**
     * Without a text field, edit mode is left and the old edit cell repainted, and the result is
     * false. Otherwise the field is hidden, or it gets the stored value back, with null shown as
     * an empty string.
     */
    static boolean cancel(JCTable table, boolean commit_cancel) {
	if (!table.hasText()) {
	    int row = table.edit_row;
	    table.edit_row = -996;
	    table.paint(row, table.edit_column);
	    return false;
	}
	
	if (commit_cancel) {
	    table.edit_row = -996;
	    table.text.hide();
	} else {
	    Object value = table.getCell(table.edit_row,
					  table.edit_column);
	    
	    String str_value = (value != null ? value.toString() : "");
	    
	    table.text.setText(str_value);
	}
	return true;
    }

}
