/*
 * Edits four size series for the selected cell ranges: character height and width, and pixel
 * height and width. The unit choice drives the other controls: Character allows only Custom sizes
 * typed into the text fields, while Pixel also enables Variable and As is and starts both on
 * Variable. Set turns each height and width choice into an int, writes all four series for every
 * selected range of temp_table, then reapplies the dimension series and requests layout and
 * repaint. getAsText and getJavaInitializationString read the four series back from target or
 * temp_table.
 */
package jclass.table;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

public class DimensionSeriesEditor extends SeriesEditor
			   	implements ItemListener, ActionListener {

    /**
     * Separator placed between the four fields of getAsText; no separator follows the last field.
     */
    String nl= "<NL>";
    CheckboxGroup dim_group;
    Checkbox char_dim;
    Checkbox pixel_dim;

    CheckboxGroup h_group;
    CheckboxGroup w_group;

    Checkbox h_var;
    Checkbox h_as_is;
    Checkbox h_custom;

    Checkbox w_var;
    Checkbox w_as_is;
    Checkbox w_custom;

    TextField h;
    TextField w;

    Button btn_set;
	

    /**
     * The unit boxes sit above a 2 by 5 grid placed beside the Set button, with one row each for
     * height and width holding a label, three mode boxes and a text field.
     */
    public DimensionSeriesEditor() {
	Container c;
	Container panel0;
	Container dimensions;
	GridBagConstraints c2;

	dim_group= new CheckboxGroup();

	c= new Panel();
	add("North", c);

	c.setLayout(new BorderLayout());

	dimensions= new Panel();
	dimensions.setLayout(new FlowLayout());
	char_dim= new Checkbox("Character");
	pixel_dim= new Checkbox("Pixel");
	char_dim.setCheckboxGroup(dim_group);
	pixel_dim.setCheckboxGroup(dim_group);
	char_dim.addItemListener(this);
	pixel_dim.addItemListener(this);
	    
	dimensions.add(char_dim);
	dimensions.add(pixel_dim);

	c.add("North", dimensions);

	panel0= new Panel();
	panel0.setLayout(new GridBagLayout());
	c2= new GridBagConstraints();
	c2.insets= new Insets(5,20,5,5);

	Container size= new Panel();
	panel0.add(size, c2);
	panel0.add(btn_set= new Button("Set"));
	btn_set.addActionListener(this);

	size.setLayout(new GridLayout(2,5));

	size.add(new Label("Height: "));
	size.add(h_var= new Checkbox("Variable"));
	size.add(h_as_is= new Checkbox("As is"));
	size.add(h_custom= new Checkbox("Custom"));
	size.add(h= new TextField());

	h_group= new CheckboxGroup();
	h_var.setCheckboxGroup(h_group);
	h_as_is.setCheckboxGroup(h_group);
	h_custom.setCheckboxGroup(h_group);

	h_var.addItemListener(this);
	h_as_is.addItemListener(this);
	h_custom.addItemListener(this);

	size.add(new Label("Width: "));
	size.add(w_var= new Checkbox("Variable"));
	size.add(w_as_is= new Checkbox("As is"));
	size.add(w_custom= new Checkbox("Custom"));
	size.add(w= new TextField());

	w_group= new CheckboxGroup();
	w_var.setCheckboxGroup(w_group);
	w_as_is.setCheckboxGroup(w_group);
	w_custom.setCheckboxGroup(w_group);

	w_var.addItemListener(this);
	w_as_is.addItemListener(this);
	w_custom.addItemListener(this);

	c.add("Center", panel0);

	clearSelection();
    }

    public void clearSelection() {
	super.clearSelection();

	// Skips the control updates while dim_group is unset; the constructor creates it first and
	// calls this method only after all controls exist.
	if (dim_group == null)
	    return;

	// Sets the controls directly to the character-mode state that itemStateChanged also produces,
	// with both size fields emptied.
	dim_group.setSelectedCheckbox(char_dim);

	h_var.setEnabled(false);
	h_as_is.setEnabled(false);
	h_group.setCurrent(h_custom);

	w_var.setEnabled(false);
	w_as_is.setEnabled(false);
	w_group.setCurrent(w_custom);

	h.setText("");
	h.enable();

	w.setText("");
	w.enable();
    }

    public void setSeries(JCTableBean t) {
	temp_table.setDimensionSeries(t);
    }

    /**
     * The character sizes 1 and 10 here are also the fallbacks that actionPerformed uses when the
     * text fields don't parse.
     */
    public void resetSeries() {
	temp_table.setDimensionSeries(new String[] {
	    "(all 1)",
	    "(all 10)",
	    "(all novalue)",
	    "(all novalue)"
	});
    }

    String getStringValue(String nl) {
	JCTableBean temp= target == null ?
	    temp_table : (JCTableBean)target;

	if(temp == null)
	    return "";

	// char height, char width, pixel height, pixel width
	String[] strs= new String[] {
	    temp.fromSeries(JCTableBean.CHARHEIGHT),
	    temp.fromSeries(JCTableBean.CHARWIDTH),
	    temp.fromSeries(JCTableBean.PIXELHEIGHT),
	    temp.fromSeries(JCTableBean.PIXELWIDTH)
	};

	return strs[0] + nl + strs[1] + nl + strs[2] + nl + strs[3];
    }

    /********************************************************
     * getAsText() and getJavaInitializationString().
     * Used when the JC*Editor is used within
     * a JavaBeans environment.
     ********************************************************/
    public String getAsText() {
	return this.getStringValue(nl);
    }

    public String getJavaInitializationString() {
	// Backslash-n is written as an escape inside the generated string literal, matching the '\n'
	// delimiter passed to the generated toStringList call.
	String str= this.getStringValue("\\n");
	return "jclass.util.JCUtilConverter.toStringList(new String(\""
	    + str + "\"), '\\n')";		
    }

    public void itemStateChanged(ItemEvent e) {
	Checkbox source= (Checkbox)e.getSource();
	
	if(source.getCheckboxGroup() == null) return;

	if(source.getCheckboxGroup().equals(dim_group)) {
	    // Character mode forces Custom and enables both text fields; pixel mode enables Variable
	    // and As is, selects Variable, and disables the text fields until Custom is chosen.
	    if( dim_group.getSelectedCheckbox().equals(char_dim) ) {
		h_var.setEnabled(false);
		h_as_is.setEnabled(false);
		h_group.setCurrent(h_custom);

		w_var.setEnabled(false);
		w_as_is.setEnabled(false);
		w_group.setCurrent(w_custom);

		h.setEnabled(true);
		w.setEnabled(true);
	    } else {
		h_var.setEnabled(true);
		h_as_is.setEnabled(true);
		h_group.setCurrent(h_var);

		w_var.setEnabled(true);
		w_as_is.setEnabled(true);
		w_group.setCurrent(w_var);

		h.setEnabled(false);
		w.setEnabled(false);
	    }
	} else if( source.getCheckboxGroup().equals(h_group) ) {
	    h.setEnabled(h_custom.getState());
	} else if( source.getCheckboxGroup().equals(w_group) ) {
	    w.setEnabled(w_custom.getState());
	}
    }

    public void actionPerformed(ActionEvent e) {
	super.actionPerformed(e);

	if( ((Button)e.getSource()).equals(btn_set) ) {
	    Vector selected_cells;

	    selected_cells= getSelectedCells();

	    Checkbox chk= h_group.getSelectedCheckbox();
	    int height = JCTblEnum.NOVALUE;
	    int width = JCTblEnum.NOVALUE;

	    // Variable and As is store the JCTblEnum constants, and Custom parses the text field.
	    if(chk.equals(h_var))
		height= JCTblEnum.VARIABLE;
	    else if(chk.equals(h_as_is))
		height= JCTblEnum.AS_IS;
	    else if(chk.equals(h_custom)) {
		try {
		    // An empty or non-numeric height, such as the blank text left by clearSelection, falls
		    // back to 1.
		    height= Integer.valueOf(h.getText()).intValue();
		} catch(Exception doesnotmatter) {
		    height= 1;
		}
	    }
	    
	    chk= w_group.getSelectedCheckbox();
	    if(chk.equals(w_var))
		width= JCTblEnum.VARIABLE;
	    else if(chk.equals(w_as_is))
		width= JCTblEnum.AS_IS;
	    else if(chk.equals(w_custom)) {
		try {
		    width= Integer.valueOf(w.getText()).intValue();
		} catch(Exception doesnotmatter) {
		    // In the same way, a width that fails to parse becomes 10.
		    width= 10;
		}
	    }

	    // Only the chosen unit keeps the entered values; character mode clears the pixel series to
	    // NOVALUE, pixel mode puts the character series back to 1 and 10.
	    int char_h= height, char_w= width, pixel_h= height, pixel_w= width;

	    // For example, pixel mode with a Custom height of 25 and a Variable width stores 25 and
	    // VARIABLE in the pixel series and 1 and 10 in the character series.
	    if( dim_group.getSelectedCheckbox().equals(char_dim) ) {
		pixel_h= JCTblEnum.NOVALUE;
		pixel_w= JCTblEnum.NOVALUE;
	    } else {
		char_h= 1;
		char_w= 10;
	    }

	    // Each selected range receives all four values, so both units are rewritten on every Set.
	    for( int n= 0; n < selected_cells.size(); n++ ) {
		JCCellRange p= (JCCellRange)selected_cells.elementAt(n);

		SeriesUtil.setValue(temp_table, temp_table.charheight_series, 
				    p, new Integer(char_h));
		SeriesUtil.setValue(temp_table, temp_table.charwidth_series, 
				    p, new Integer(char_w));

		SeriesUtil.setValue(temp_table, temp_table.pixelheight_series, 
				    p, new Integer(pixel_h));
		SeriesUtil.setValue(temp_table, temp_table.pixelwidth_series, 
				    p, new Integer(pixel_w));
	    }

	    // Reapplies the edited series from temp_table itself, then requests layout and repaint.
	    temp_table.setDimensionSeries(temp_table);

	    temp_table.setProperty(Property.LAYOUT | Property.REPAINT);
	}
    }
}
