// A small stand-in for the maker's class, written from its callers.
package jclass.beans;

import java.beans.PropertyEditorSupport;

import jclass.util.JCUtilConverter;

/**
 * Edits a String[] as comma-separated text, as JCUtilConverter.toStringList reads it.
 */
public class StringListEditor extends PropertyEditorSupport {

    public String getAsText() {
	String list[] = (String[])getValue();
	if (list == null)
	    return null;
	StringBuffer buf = new StringBuffer();
	for (int i = 0; i < list.length; i++)
	    buf.append(i > 0 ? "," : "").append(list[i].replace("\\", "\\\\").replace(",", "\\,"));
	// a last empty entry needs its own ending comma
	if (list.length > 0 && list[list.length - 1].length() == 0)
	    buf.append(',');
	return buf.toString();
    }

    public void setAsText(String text) {
	setValue(JCUtilConverter.toStringList(text));
    }

    public String getJavaInitializationString() {
	String list[] = (String[])getValue();
	if (list == null)
	    return "null";
	StringBuffer buf = new StringBuffer("new String[] {");
	for (int i = 0; i < list.length; i++) {
	    buf.append(i > 0 ? ", \"" : "\"");
	    for (int j = 0; j < list[i].length(); j++) {
		char c = list[i].charAt(j);
		// octal, since a \\u escape would be read before the literal
		if (c < ' ')
		    buf.append(String.format("\\%03o", (int)c));
		else
		    buf.append(c == '"' || c == '\\' ? "\\" : "").append(c);
	    }
	    buf.append('"');
	}
	return buf.append('}').toString();
    }
}
