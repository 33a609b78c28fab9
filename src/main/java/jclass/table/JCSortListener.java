package jclass.table;

import java.util.EventListener;

/** Classes implementing this listener respond to sort callbacks. */
public interface JCSortListener extends EventListener {

    /**
     * A single callback with no Begin and End pair.
     */
    public void sort(JCSortEvent event);
}
