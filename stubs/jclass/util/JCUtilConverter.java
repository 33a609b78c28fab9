// A small stand-in for the maker's class, written from its callers.
package jclass.util;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.StringTokenizer;

public class JCUtilConverter {

    static final Color lightBlue = new Color(173, 216, 230);

    /**
     * Names and colors pair by index. toColor returns these very objects,
     * since series values are compared by reference.
     */
    static final String color_names[] = {
	"black", "blue", "cyan", "darkgray", "gray", "green", "lightgray",
	"lightblue", "magenta", "orange", "pink", "red", "yellow", "white" };
    static final Color colors[] = {
	Color.black, Color.blue, Color.cyan, Color.darkGray, Color.gray,
	Color.green, Color.lightGray, lightBlue, Color.magenta, Color.orange,
	Color.pink, Color.red, Color.yellow, Color.white };

    static final String style_names[] = { "PLAIN", "BOLD", "ITALIC", "BOLDITALIC" };

    /** The applet's parameter, or null without an applet. */
    public static String getParam(Applet applet, Component comp, String name) {
	return applet == null ? null : applet.getParameter(name);
    }

    /** A color name (any case), "#rrggbb" or "r-g-b"; null if none of these. */
    public static Color toColor(String s) {
	String name = s.toLowerCase().replace("grey", "gray");
	for (int i = 0; i < color_names.length; i++)
	    if (color_names[i].equals(name))
		return colors[i];
	try {
	    String rgb[] = s.split("-");
	    if (rgb.length == 3)
		return new Color(Integer.parseInt(rgb[0].trim()),
				 Integer.parseInt(rgb[1].trim()),
				 Integer.parseInt(rgb[2].trim()));
	    return Color.decode(s);
	} catch (IllegalArgumentException e) {
	    return null;
	}
    }

    public static String fromColor(Color c) {
	for (int i = 0; i < colors.length; i++)
	    if (colors[i].equals(c))
		return color_names[i];
	return String.format("#%06x", c.getRGB() & 0xffffff);
    }

    /** Names separated by commas and/or spaces; null or empty gives null. */
    public static Color[] toColorList(String s) {
	if (s == null)
	    return null;
	StringTokenizer st = new StringTokenizer(s, ", \t\n");
	if (!st.hasMoreTokens())
	    return null;
	Color list[] = new Color[st.countTokens()];
	for (int i = 0; i < list.length; i++)
	    list[i] = toColor(st.nextToken());
	return list;
    }

    public static String fromColorList(Color[] list) {
	if (list == null)
	    return null;
	StringBuffer buf = new StringBuffer();
	for (int i = 0; i < list.length; i++)
	    buf.append(i > 0 ? "," : "").append(fromColor(list[i]));
	return buf.toString();
    }

    /** Reads "Name-STYLE-size", as fromFont writes it. */
    public static Font toFont(String s) {
	return Font.decode(s);
    }

    public static String fromFont(Font f) {
	return f.getName() + "-" + style_names[f.getStyle()] + "-" + f.getSize();
    }

    public static String[] toStringList(String s) {
	return toStringList(s, ',');
    }

    /**
     * Splits s at sep, keeping empty entries; a backslash escapes the
     * next character. null gives null, an empty string no entries.
     * A sep at the end ends the last entry (ColorSeriesEditor ends each with one).
     */
    public static String[] toStringList(String s, char sep) {
	if (s == null)
	    return null;
	if (s.length() == 0)
	    return new String[0];
	JCVector list = new JCVector();
	StringBuffer buf = new StringBuffer();
	for (int i = 0; i < s.length(); i++) {
	    char c = s.charAt(i);
	    if (c == '\\' && i + 1 < s.length())
		buf.append(s.charAt(++i));
	    else if (c == sep) {
		list.addElement(buf.toString());
		buf.setLength(0);
	    } else
		buf.append(c);
	}
	if (buf.length() > 0 || s.charAt(s.length() - 1) != sep)
	    list.addElement(buf.toString());
	String rtn[] = new String[list.size()];
	list.copyInto(rtn);
	return rtn;
    }
}
