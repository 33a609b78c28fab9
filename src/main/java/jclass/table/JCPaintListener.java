package jclass.table;

import java.util.EventListener;

/** Classes implementing this listener respond to paint callbacks. */
public interface JCPaintListener extends EventListener {

    /**
     * Registered through addPaintListener and kept in the table's paintListeners vector.
     */
    public void paintBegin(JCPaintEvent event);
    public void paintEnd(JCPaintEvent event);
}
