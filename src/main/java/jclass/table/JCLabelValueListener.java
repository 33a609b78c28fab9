package jclass.table;

import java.util.EventListener;

/** Classes implementing this listener supply row and column label values. */
public interface JCLabelValueListener extends EventListener {

    /**
     * Adding or removing one of these makes the table recompute sizes and layout.
     */
    public void columnLabelValue(JCValueEvent event);
    public void rowLabelValue(JCValueEvent event);
}
