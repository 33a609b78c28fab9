package jclass.table;

import java.util.EventListener;

/** Classes implementing this listener respond to scroll callbacks. */
public interface JCScrollListener extends EventListener {

    /**
     * Registered through addScrollListener and kept in the table's scrollListeners vector.
     */
    public void scrollBegin(JCScrollEvent event);
    public void scrollEnd(JCScrollEvent event);
}
