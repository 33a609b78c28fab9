/*
 * Scrolls the table vertically. The package-level scroll lets the scroll listeners change the
 * value, may snap it by jump, and sets the scrollbar. It then shifts each vertical clip by copying
 * pixels and repainting the exposed strip, moves the editor and the cell components, records the
 * new top row, and last tells the scrollEnd listeners.
 */
package jclass.table;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * The vertical twin of HorizScrollbarUtil: scrolls the clips that show the scrolling rows.
 */
class VertScrollbarUtil {
    /** Shifts the clip contents by the scroll amount and repaints only the exposed strip. */
    private static void scroll(Clip clip, int value, Rectangle saveRect) {
	Graphics picture;

	if (value == clip.vert_origin)
	    return;

	int amount = value - clip.vert_origin;
	int y_shift = Math.abs(amount);

	clip.vert_origin = value;

	Dimension size = clip.size();

	// A shift of a full height or more leaves nothing to copy, so the whole clip repaints.
	if (y_shift >= size.height) {
	    saveRect.reshape(0, 0, size.width, size.height);
	    clip.paint(null, saveRect);
	    return;
	}

	int diff = size.height - y_shift;
	picture = clip.getGraphics();

	if (picture == null) {
	    return;
	}

	// Example: origin 0 to 30 in a 100-high clip gives diff 70, copying y 30..99 up to 0..69.
	clip.copyArea(picture, 0, amount > 0 ? amount : 0,
		      size.width, diff, 0, -amount);

	// Continuing the example, the strip at y 70 with height 30 is repainted.
	saveRect.reshape(0, amount > 0 ? diff : 0, size.width, y_shift);
	clip.paint(picture, saveRect);
	picture.dispose();
    }

    static void scroll(TblScrollbar s, Table table, Event evt, int value) {
	if (s == null) {
	    return;
	}

	value = TblScrollbar.callCallback(table, s, true, evt, 0, value);

	if ((evt != null) && ((table.jump & JCTblEnum.JUMP_VERTICAL) != 0)) {
	    value = Jump.scroll(s, evt, value);
	    if (value == JCTblEnum.NOTFOUND) {
		return;
	    }
	}

	s.setValue(value);

	// The row at the new top edge, after the clip's yOffset, becomes top_row further down.
	int row = table.YtoRow(value + table.clip.yOffset());

	if (table.repaint) {
	    table.scrolling = true;

	    for (int i = 0; i < table.clip_list.length; i++) {
		Clip c = table.clip_list[i];
		if (c.isVertical()) {
		    scroll(c, value, s.saveRect);
		}
	    }

	    if (table.hasText()) {
		Text.move(((JCTable)table).text, 1, value);
	    }
	    table.scrolling = false;
	}

	table.top_row = row;

	if (table.isJCTable &&
	    ((JCTable)table).component_series.size() > 0)
	{
	    Widget.scroll((JCTable)table, 2);
	}

	TblScrollbar.callCallback(table, s, false, evt, 0, value);
    }
}
