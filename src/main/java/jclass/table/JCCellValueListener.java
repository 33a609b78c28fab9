package jclass.table;

import java.util.EventListener;

/** Classes implementing this listener supply cell values. */
public interface JCCellValueListener extends EventListener {

    /**
     * Each call carries one JCValueEvent.
     */
    public void cellValue(JCValueEvent event);
}
