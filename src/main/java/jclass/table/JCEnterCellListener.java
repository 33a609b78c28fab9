package jclass.table;

import java.util.EventListener;

/** Classes implementing this listener respond to enterCell callbacks. */
public interface JCEnterCellListener extends EventListener {

    /**
     * The table keeps implementations in its enterCellListeners vector.
     */
    public void enterCellBegin(JCEnterCellEvent event);
    public void enterCellEnd(JCEnterCellEvent event);
}
