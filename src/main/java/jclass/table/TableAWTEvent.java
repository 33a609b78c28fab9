/*
 * An AWT event that carries only a source and an event id.
 */
package jclass.table;

import java.awt.AWTEvent;

public class     TableAWTEvent	extends AWTEvent {

    public TableAWTEvent (Object	source,
                          int		id) {
        super(source, id);
    }

}
