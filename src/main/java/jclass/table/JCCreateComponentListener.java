package jclass.table;

import java.util.EventListener;

/** Classes implementing this listener respond to createComponent callbacks. */
public interface JCCreateComponentListener extends EventListener {

    /**
     * The listener may swap the component through setComponent.
     */
    public void createComponent(JCCreateComponentEvent event);
}
