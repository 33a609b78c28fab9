package jclass.table;

/**
 * This  class provides version information for JClass LiveTable.
 */
public class JCVersion {
   /**
    * The Major JClass LiveTable for Java version number.
    *
    */
    public static final int major = 2;

    /**
     * The Minor JClass LiveTable for Java version number.
     *
     */
    public static final int minor = 1;

    /**
     * The Release JClass LiveTable for Java version number.
     *
     */
     public static final int release = 1;


    /**
    * Whether the product is experimental.
    */
   public final static boolean transitional = false;


    /**
     * The string is built lazily on first request and then cached; unsynchronized, so concurrent
     * first calls may each build an equal string.
     */
    static String  vStr = null;

    /**
     *  This method returns  the JClass LiveTable for Java version  number as a string.
     *
     */
     final static public String getVersionString() {
        if(vStr == null) {
            // With the constants above this gives "JClass LiveTable 2.1.1".
            vStr = "JClass LiveTable " + major + "." + minor +"." + release ;
        }
        return vStr;
    } 

    /**
     * This method prints out the version string.
     */
    public static final void main(String args[]) {
        // Lets the version be printed from the command line.
        System.out.println(getVersionString());
    }

}
