// A small stand-in for the maker's class, written from its callers.
package jclass.util;

import java.util.Vector;

public class JCVector extends Vector {

    public JCVector() { }

    /** Copies the elements; null gives an empty vector. */
    public JCVector(Object[] list) {
	if (list != null)
	    for (int i = 0; i < list.length; i++)
		addElement(list[i]);
    }

    public void removeElementsAt(int index, int count) {
	removeRange(index, index + count);
    }
}
