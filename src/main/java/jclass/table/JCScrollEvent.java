package jclass.table;

import java.awt.AWTEvent;

/** Tells scroll listeners of a scroll; scrollBegin may change the value. */
public class JCScrollEvent extends TableAWTEvent {

    private static final int ID = AWTEvent.RESERVED_ID_MAX + 8;

    int direction;	// Adjustable.HORIZONTAL or Adjustable.VERTICAL
    /**
     * A listener may replace this through setValue; the direction stays fixed.
     */
    int value;

    public JCScrollEvent(Table source, int direction, int value) {
	super(source, ID);
	this.direction = direction;
	this.value = value;
    }

    public int getDirection() { return direction; }
    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
}
