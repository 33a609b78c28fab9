package jclass.table;

import java.util.EventListener;

/** Classes implementing this listener respond to resizeCell callbacks. */
public interface JCResizeCellListener extends EventListener {

    /**
     * Registered through the table's addResizeCellListener; removeResizeCellListener drops one
     * registration.
     */
    public void resizeCellBegin(JCResizeCellEvent event);
    public void resizeCellEnd(JCResizeCellEvent event);
}
