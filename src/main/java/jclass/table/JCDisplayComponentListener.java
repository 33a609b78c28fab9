package jclass.table;

import java.util.EventListener;

/** Classes implementing this listener respond to displayComponent callbacks. */
public interface JCDisplayComponentListener extends EventListener {

    public void displayComponent(JCDisplayComponentEvent event);
}
