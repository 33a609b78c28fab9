package jclass.table;

import java.util.EventListener;

/** Classes implementing this listener respond to select callbacks. */
public interface JCSelectListener extends EventListener {

    /**
     * Registered through addSelectListener and kept in the table's selectListeners vector.
     */
    public void selectBegin(JCSelectEvent event);
    public void selectEnd(JCSelectEvent event);
}
