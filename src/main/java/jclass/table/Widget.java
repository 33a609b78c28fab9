package jclass.table;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * Creates and places the components of the component series in their cells.
 */
class Widget {
    /**
     * Puts each component of the series into the clip that shows its cell, over the cell, and
     * takes out the ones no longer there; every component is placed again, whatever the direction.
     */
    static void scroll(JCTable table, int direction) {
	Vector shown = new Vector();
	int st = table.shadow_thickness;
	for (int i = 0; i < table.component_series.size(); i++) {
	    SeriesValue v = (SeriesValue)table.component_series.elementAt(i);
	    Component comp = table.getComponent(v.row, v.column);
	    // Only entries whose value is still the cell's component are placed.
	    if (comp == null || comp != v.value)
		continue;
	    // A component with no parent is new to the table. Listeners may replace it, or set null to
	    // skip the cell. A replacement is stored back in the series.
	    if (comp.getParent() == null) {
		JCCreateComponentEvent e = new JCCreateComponentEvent(table, v.row, v.column, comp);
		Vector l = table.createComponentListeners;
		for (int j = 0; j < l.size(); j++)
		    ((JCCreateComponentListener)l.elementAt(j)).createComponent(e);
		if ((comp = e.component) == null)
		    continue;
		v.value = comp;
	    }
	    // An AWT component has one parent, so where several clips show the cell, each add moves it
	    // and the last such clip keeps it.
	    for (int c = 0; c < table.clip_list.length; c++) {
		Clip clip = table.clip_list[c];
		Rectangle r = clip.cellRect(v.row, v.column);
		if (r == null)
		    continue;
		comp.setBounds(r.x + st, r.y + st, r.width - 2 * st, r.height - 2 * st);
		shown.addElement(comp);
		if (comp.getParent() != clip) {
		    clip.add(comp);
		    JCDisplayComponentEvent e = new JCDisplayComponentEvent(table, v.row, v.column, comp);
		    Vector l = table.displayComponentListeners;
		    for (int j = 0; j < l.size(); j++)
			((JCDisplayComponentListener)l.elementAt(j)).displayComponent(e);
		}
	    }
	}
	// The loop goes backward so that removals don't shift unvisited indices. The editor is never
	// removed.
	for (int c = 0; c < table.clip_list.length; c++) {
	    Clip clip = table.clip_list[c];
	    for (int i = clip.getComponentCount() - 1; i >= 0; i--) {
		Component comp = clip.getComponent(i);
		if (comp != table.text && !shown.contains(comp))
		    clip.remove(comp);
	    }
	}
    }
}
