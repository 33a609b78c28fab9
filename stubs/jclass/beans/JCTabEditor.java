// A small stand-in for the maker's class, written from its callers.
package jclass.beans;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

/**
 * A panel that is its own custom property editor.
 */
public class JCTabEditor extends Panel implements PropertyEditor {

    protected Object target;
    protected PropertyChangeSupport support = new PropertyChangeSupport(this);

    public JCTabEditor() { }

    public void setValue(Object value) {
	Object old_value = target;
	target = value;
	support.firePropertyChange(null, old_value, value);
    }

    public Object getValue() { return target; }

    public boolean isPaintable() { return true; }

    public void paintValue(Graphics gfx, Rectangle box) {
	String str = getAsText();
	FontMetrics fm = gfx.getFontMetrics();
	gfx.drawString(str == null ? "" : str, box.x,
		       box.y + (box.height + fm.getAscent()) / 2);
    }

    public String getAsText() { return null; }

    public void setAsText(String text) {
	throw new IllegalArgumentException(text);
    }

    public String[] getTags() { return null; }

    public String getJavaInitializationString() { return "null"; }

    public Component getCustomEditor() { return this; }

    public boolean supportsCustomEditor() { return true; }

    // These replace Component's own, so listeners hear the edited value.
    public void addPropertyChangeListener(PropertyChangeListener l) {
	support.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
	support.removePropertyChangeListener(l);
    }
}
