package jclass.table;

import java.util.EventListener;

/**
 * Classes implementing this listeners responds to callbacks from
 * validateCell().
 */
public interface JCValidateCellListener extends EventListener {

    /**
     * Called when validation of a cell begins.
     *
     * @see JCValidateCellEvent
     */
    public void validateCellBegin(JCValidateCellEvent event);

    /**
     * Called when validation of a cell ends.
     */
    public void validateCellEnd(JCValidateCellEvent event);

}
