package jclass.table;

import java.util.EventListener;

/**
 * Classes implementing this listener respond to traverseCell callbacks.
 */
public interface JCTraverseCellListener extends EventListener {

    /**
     *  Handle a traverseCell event.
     *  @param event A JCTraverseCellEvent object that contains the
     *               information about the event.
     */
    public void traverseCell(JCTraverseCellEvent event);

}
