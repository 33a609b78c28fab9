package jclass.table;

import java.io.Serializable;

class Run implements Serializable {
    /**
     * Running total of lengths, which lets a position be found without summing each entry.
     */
    int sum;        // running sum
    int value;      // length of this run
    int start;      // start location
    int end;        // end location
    
    void copy(Run r) {
	sum = r.sum;
	value = r.value;
	start = r.start;
	end = r.end;
    }
}
