// A small stand-in for the maker's class, written from its callers.
package jclass.beans;

import java.beans.PropertyEditorSupport;

/**
 * Edits an int property (an Integer value) chosen by name;
 * names and values pair by index.
 */
public class EnumEditor extends PropertyEditorSupport {

    String names[];
    int values[];
    String prefix;

    public EnumEditor(String[] names, int[] values, String prefix) {
	this.names = names;
	this.values = values;
	this.prefix = prefix;
    }

    public String[] getTags() { return names; }

    public String getAsText() {
	for (int i = 0; i < values.length; i++)
	    if (Integer.valueOf(values[i]).equals(getValue()))
		return names[i];
	return null;
    }

    public void setAsText(String text) {
	for (int i = 0; i < names.length; i++)
	    if (names[i].equals(text)) {
		setValue(Integer.valueOf(values[i]));
		return;
	    }
	throw new IllegalArgumentException(text);
    }

    public String getJavaInitializationString() {
	return prefix + getAsText();
    }
}
