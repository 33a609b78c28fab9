package jclass.table;

/**
 * An abstract adapter class for receiving validateCell events.
 * The methods in this class are empty; this class 
 * exists as convenience for creating listener objects.  Extend this
 * class to create a JCValidateCellEvent listener and override the methods
 * for the events of interest. (If you implement the JCValidateCellListener
 * interface, you have to define all of the methods in it.
 * This abstract class defines null methods for them all, so you only
 * have to define methods for events your are interested in.)
 */
public abstract class JCValidateCellAdapter implements JCValidateCellListener {

    /**
     * Empty bodies let a subclass override only the phase it needs.
     */
    public void validateCellBegin(JCValidateCellEvent event) { };

    /**
     * Left empty so that validation ending needs no override when only the start matters.
     */
    public void validateCellEnd(JCValidateCellEvent event) { };

}
