// A small stand-in for the maker's class, written from its callers.
package jclass.util;

public class JCEnvironment {

    /** No such builder runs this code. */
    public static boolean isJBuilder() { return false; }
}
