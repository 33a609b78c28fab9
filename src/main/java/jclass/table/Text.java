package jclass.table;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.TextComponent;
import java.awt.TextField;

/**
 * Opens, moves and flashes the cell editor.
 */
class Text {
    /** Puts the editor over the edit cell again, inside its border, after a scroll or resize. */
    static void move(TextComponent text, int direction, int value) {
	// The editor's parent must be a Clip, or the cast fails.
	Clip clip = (Clip)text.getParent();
	Rectangle r = clip.cellRect(clip.table.edit_row, clip.table.edit_column);
	int st = clip.table.shadow_thickness;
	// A null rectangle leaves the editor where it was. Otherwise it is inset by the shadow on each
	// side: a 100x20 cell with thickness 2 gives 96x16 at x+2, y+2.
	if (r != null)
	    text.setBounds(r.x + st, r.y + st, r.width - 2 * st, r.height - 2 * st);
    }

    /** Swaps the field's colours for a moment, as FindPanel shows a failed search. */
    static void flash(TextComponent text) {
	Color fg = text.getForeground(), bg = text.getBackground();
	text.setForeground(bg);
	text.setBackground(fg);
	// The flush makes the swapped colours show during the sleep.
	text.getToolkit().sync();
	try {
	    // The pause blocks the calling thread. An interrupt only ends it early; the colours are
	    // still put back.
	    Thread.sleep(150);
	} catch (Exception e) {}
	text.setForeground(fg);
	text.setBackground(bg);
    }

    /**
     * Opens the editor over the edit cell, inside the clip that shows it, holding its text: a
     * TextArea where the cell is multi-line, else a TextField.
     */
    static void show(JCTable table, int row, int column) {
	boolean multi = table.multiline_series.getBooleanValue(row, column, false);
	TextComponent text = table.text;
	// The component is replaced only when its kind no longer matches the cell; otherwise the same
	// one is reused.
	if (text == null || (text instanceof TextArea) != multi) {
	    if (text != null)
		text.getParent().remove(text);
	    text = multi ? new TextArea("", 0, 0, TextArea.SCROLLBARS_NONE) :
		new TextField();
	    // Tab moves between cells, not out of the table.
	    text.setFocusTraversalKeysEnabled(false);
	    table.text = text;
	}
	// Bit 1 marks a frozen row and bit 2 a frozen column, so a cell that is both picks clip type
	// 3.
	Clip clip = Clip.find_by_type(table, (row < table.frozen_rows ? 1 : 0) |
				      (column < table.frozen_columns ? 2 : 0));
	if (text.getParent() != clip)
	    clip.add(text);
	move(text, 0, 0);
	text.setFont(Size.getFont(table, row, column));
	Object value = table.getCell(row, column);
	text.setText(value == null ? "" : value.toString());
	// Loading the cell's own text is not a user change, so the flag is cleared after setText.
	clip.changed = false;
	text.setVisible(true);
	text.requestFocus();
    }

    /** The text in the cell's string case, as it is shown and typed. */
    static String toCase(JCTable table, int row, int column, String s) {
	int string_case = table.stringcase_series.getIntValue(row, column, JCTblEnum.CASE_AS_IS);
	if (string_case == JCTblEnum.CASE_UPPER)
	    return s.toUpperCase();
	if (string_case == JCTblEnum.CASE_LOWER)
	    return s.toLowerCase();
	return s;
    }

    /** Holds the typed text to the cell's max length and string case. */
    static void fix(JCTable table) {
	TextComponent text = table.text;
	String s = text.getText(), t = s;
	int max = table.maxlength_series.getIntValue(table.edit_row, table.edit_column,
							    JCTblEnum.MAXINT);
	// The text is truncated before the case change. It is rewritten only when it differs, and then
	// the caret is clamped to the new length.
	if (t.length() > max)
	    t = t.substring(0, max);
	t = toCase(table, table.edit_row, table.edit_column, t);
	if (!t.equals(s)) {
	    int caret = text.getCaretPosition();
	    text.setText(t);
	    text.setCaretPosition(Math.min(caret, t.length()));
	}
    }
}
