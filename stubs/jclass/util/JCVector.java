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

    /** Removes the elements from index on that there are, count at most. */
    public void removeElementsAt(int index, int count) {
	removeRange(Math.min(index, size()), Math.min(index + count, size()));
    }
}
