package jclass.table;

import java.beans.PropertyEditorSupport;

/**
 * Shows the version string for the about and version properties.
 */
public class AboutEditor extends PropertyEditorSupport {

    public String getAsText() {
	return JCVersion.getVersionString();
    }

    /**
     * Quoted so the text becomes a Java string literal.
     */
    public String getJavaInitializationString() {
	return "\"" + getAsText() + "\"";
    }
}
