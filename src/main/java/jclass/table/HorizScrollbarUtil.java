/*
 * Scrolls a table horizontally. The public scroll lets the before callback and jump mode change
 * the target value, then sets the scrollbar. When repaint is on it shifts each horizontal clip and
 * moves the edit field, then updates left_column, moves the components and runs the after
 * callback.
 */
package jclass.table;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;

class HorizScrollbarUtil  {
    /**
     * Copies the pixels that stay visible and repaints only the exposed strip. For example, with a
     * width of 100 and a move of 30 to the right, x 30 to 100 is copied to 0, and x 70 to 100 is
     * repainted. A shift of the whole width or more repaints the whole clip.
     */
    private static void scroll (Clip clip, int value, Rectangle saveRect) {
	Graphics picture;
	
	if (value == clip.horiz_origin)
	    return;
	
	int amount = value - clip.horiz_origin;
	int	x_shift = Math.abs(amount);
	
	// The origin is set before any painting, so the repaint draws the new position.
	clip.horiz_origin = value;
	
	Dimension size =  clip.size();
	
	if (x_shift >= size.width) {
	    saveRect.reshape(0,0,size.width, size.height);
	    clip.paint(null, saveRect);
	    return;
	}
	
	// screen coordinates: origin = top left of clip;
	
	int diff = size.width - x_shift;
	picture = clip.getGraphics();
	
	if (picture == null) {
	    return;
	}	
    
	clip.copyArea(picture, amount > 0 ? amount : 0, 0,
 			    diff, size.height, -amount, 0);
	
	saveRect.reshape(amount > 0 ? diff : 0, 0, x_shift, size.height);
	clip.paint(picture, saveRect);
	picture.dispose();
    }

    static void scroll (TblScrollbar s, Table table, Event evt, int value) {
	if (s == null) {
	    return;
	}
	
	// The before callback (true) may change the target value.
	value = TblScrollbar.callCallback(table, s, true, evt, 0, value);

	if ((evt != null) && ((table.jump & JCTblEnum.JUMP_HORIZONTAL) != 0)) {
	    value = Jump.scroll(s, evt, value);
	    // NOTFOUND returned from Jump cancels the scroll.
	    if (value == JCTblEnum.NOTFOUND) { 
		return;
	    }
	}
	
	s.setValue(value);
	
	// The new left column is the one under the scroll value plus the clip's offset.
	int column = table.XtoColumn(value + table.clip.xOffset());
	
	if (table.repaint) {
	    table.scrolling = true;  /* canvas area painting if scrolling;*/
	    
	    for (int i = 0; i < table.clip_list.length; i++) {
		Clip c = table.clip_list[i];
		if ( c.isHorizontal()) {
		    scroll (c, value, s.saveRect);
		}
	    }
	    
	    if (table.hasText()) {
		Text.move(((JCTable)table).text, 0, value);
	    }
	    table.scrolling = false;
	}
	
	table.left_column = column;

	if (table.isJCTable  &&
	    ((JCTable)table).component_series.size() > 0)
	{
	    Widget.scroll((JCTable)table, 1);
	}
	
	TblScrollbar.callCallback(table, s, false, evt, 0, value);
    }
}
