/*
 * Series editor that offers the names of one enum type in a Choice. When one is picked, its
 * integer value is written to every selected cell range of the series the subclass returns from
 * getSeries.
 */
package jclass.table;

import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

/**
* Enum table series editor.
*/

public abstract class EnumSeriesEditor extends SeriesEditor implements ItemListener {
    
    Choice	c;
    String 	enum_type;
    
    public EnumSeriesEditor (String name, int series) {
	// Uses the selection, and not only cell selections.
	this (name, series, true, false);
    }
    
    public EnumSeriesEditor (String name, int series, 
			     boolean use_selection, boolean cells_only_selection) {
	super(series, use_selection, cells_only_selection);
	this.enum_type = name;
	
	Panel p = new Panel();
	c = new Choice();
	add("North", p);
	p.setLayout(new FlowLayout());
	p.add(new Label(name));
	fillChoice(name);
	p.add(c);
	c.addItemListener(this);
    }
    
    /**
     * Finds the enum_strings row whose first entry matches the name, ignoring case, and adds its
     * other entries as items. An unknown name leaves the choice empty.
     */
    void fillChoice (String name) {
	int i,j;
	
	for (i=0; i < JCTblConverter.enum_strings.length; i++) {
	    if (JCTblConverter.enum_strings[i][0].
		equalsIgnoreCase(name)) 
	    {
		for (j=1; j < JCTblConverter.enum_strings[i].length; 
		     j++) 
		{
		    c.addItem(JCTblConverter.enum_strings[i][j]);
		}
		return;
	    }
	}
    }

    abstract public Series getSeries ();
    
    public void itemStateChanged (ItemEvent evt) {
	// The picked name is turned back into its integer through toEnum.
	int newIntValue =  JCTblConverter.toEnum(enum_type, 
						 evt.getItem().toString());
	
	Vector selected = getSelectedCells();
	
	Series cur_series = getSeries();
	
	for (int i=0; i < selected.size(); i++) {
	    JCCellRange cr = (JCCellRange) (selected.elementAt(i));
	    SeriesUtil.setValue(temp_table, cur_series, cr, 
				new Integer(newIntValue));
	}
    }
}
