/*
 * Edits a table's foreground and background color series for the selected cell ranges, with one
 * row of controls per color offering Repeat Row, Repeat Column or Custom. itemStateChanged decides
 * which of the color list and the repeat text field can be used. The Set button writes one value
 * per series to every selected range of temp_table, then copies both repeat-color texts. getAsText
 * and getJavaInitializationString read four strings back through getStringValue, from target when
 * present and otherwise from temp_table.
 */
package jclass.table;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Container;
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

import jclass.util.JCUtilConverter;

public class ColorSeriesEditor extends SeriesEditor
			   	implements ItemListener, ActionListener {

    /**
     * Separator placed after each of the four fields in getAsText; getJavaInitializationString
     * passes its own separator instead.
     */
    String nl=  "<NL>";
    /**
     * Both color lists are filled in this order, and in Custom mode the selected name is turned
     * into a color by JCUtilConverter.toColor.
     */
    static String[] color_names= new String[] {
	"Black", "Blue", "Cyan", "DarkGray", "Gray", "Green", "LightGray",
	"LightBlue", "Magenta", "Orange", "Pink", "Red", "Yellow", "White"
    };

    CheckboxGroup fg_group;
    CheckboxGroup bg_group;

    Checkbox fg_repeat_row;
    Checkbox fg_repeat_column;
    Checkbox fg_custom;

    Checkbox bg_repeat_row;
    Checkbox bg_repeat_column;
    Checkbox bg_custom;

    Choice fg;
    Choice bg;

    Button btn_set;

    TextField fg_repeat;
    TextField bg_repeat;
	

    /**
     * Builds a 2 by 6 grid beside the Set button, one row per color holding a label, two repeat
     * boxes, a repeat text field, a Custom box and a color list, then calls clearSelection so both
     * rows start in Custom mode.
     */
    public ColorSeriesEditor() {
	Container panel0;
	Container c, colors;
	GridBagConstraints c2;

	c= new Panel();
	add("North", c);

	c.setLayout(new BorderLayout());

	colors= new Panel();

	panel0= new Panel();
	panel0.setLayout(new GridBagLayout());
	c2= new GridBagConstraints();
	c2.insets= new Insets(5,20,5,5);

	panel0.add(colors, c2);
	panel0.add(btn_set= new Button("Set"));
	btn_set.addActionListener(this);

	colors.setLayout(new GridLayout(2,6));

	colors.add(new Label("Foreground: "));
	colors.add(fg_repeat_row= new Checkbox("Repeat Row"));
	colors.add(fg_repeat_column= new Checkbox("Repeat Column"));
	colors.add(fg_repeat= new TextField(""));
	colors.add(fg_custom= new Checkbox("Custom"));
	colors.add(fg= new Choice());

	fg_group= new CheckboxGroup();
	fg_repeat_row.setCheckboxGroup(fg_group);
	fg_repeat_column.setCheckboxGroup(fg_group);
	fg_custom.setCheckboxGroup(fg_group);

	fg_repeat_row.addItemListener(this);
	fg_repeat_column.addItemListener(this);
	fg_custom.addItemListener(this);

	colors.add(new Label("Background: "));
	colors.add(bg_repeat_row= new Checkbox("Repeat Row"));
	colors.add(bg_repeat_column= new Checkbox("Repeat Column"));
	colors.add(bg_repeat= new TextField(""));
	colors.add(bg_custom= new Checkbox("Custom"));
	colors.add(bg= new Choice() );

	bg_group= new CheckboxGroup();
	bg_repeat_row.setCheckboxGroup(bg_group);
	bg_repeat_column.setCheckboxGroup(bg_group);
	bg_custom.setCheckboxGroup(bg_group);

	bg_repeat_row.addItemListener(this);
	bg_repeat_column.addItemListener(this);
	bg_custom.addItemListener(this);

	c.add("Center", panel0);
		
	for (int i= 0; i < color_names.length; i++) {
	    fg.addItem(color_names[i]);
	    bg.addItem(color_names[i]);
	}
	clearSelection();
    }

    public void clearSelection() {
	super.clearSelection();

	// Skips the control updates while fg_group is unset, because the groups are created only in
	// this class's constructor.
	if (fg_group == null)
	    return;

	fg_repeat.disable();
	bg_repeat.disable();

	fg_group.setCurrent(fg_custom);
	bg_group.setCurrent(bg_custom);

	fg.enable();
	bg.enable();
    }

    public void setSeries(JCTableBean t) {
	temp_table.setColorSeries(t);
    }

    /**
     * The last two entries match the repeat-color defaults that getStringValue substitutes when
     * those values are empty.
     */
    public void resetSeries() {
	temp_table.setColorSeries(new String[] {
	    "(all all black)",
	    "(all all lightgray)",
	    "black",
	    "lightgray"
	});
    }

    String getStringValue(String nl) {
	JCTableBean temp= target == null ?
	    temp_table : (JCTableBean)target;

	if(temp == null)
	    return "";

	// foreground series, background series, repeat colors
	String[] strs = new String[] {
	    temp.fromSeries(JCTableBean.FOREGROUND),
	    temp.fromSeries(JCTableBean.BACKGROUND),
	    temp.getRepeatFGColors(), temp.getRepeatBGColors()
	};

	// For example, with both repeat colors empty the text ends in black<NL>lightgray<NL>, because
	// every field, the last included, is followed by nl.
	if (strs[2] == null || strs[2].equals("")) {
	    strs[2] = "black";
	}
	if (strs[3] == null || strs[3].equals("")) {
	    strs[3] = "lightgray";
	}

	return strs[0] + nl + strs[1] + nl + strs[2] + nl + strs[3] + nl;
    }

    /********************************************************
     * getAsText() and getJavaInitializationString().
     * Used when the JC*Editor is used within
     * a JavaBeans environment.
     ********************************************************/
    public String getAsText() {
	return getStringValue(nl);
    }

    public String getJavaInitializationString() {
	// The two-character sequence backslash-n becomes an escape inside the generated string
	// literal, and the generated call receives the newline character as its delimiter.
	String str= this.getStringValue("\\n");
	return "jclass.util.JCUtilConverter.toStringList(new String(\""
	    + str + "\"), '\\n')";		
    }

    public void itemStateChanged(ItemEvent e) {
	Checkbox source= (Checkbox)e.getSource();
	
	if(source.getCheckboxGroup() == null)
	    return;

	// Only the group that changed is updated: its color list is usable only in Custom mode, and
	// its repeat text field only in either Repeat mode.
	if( source.getCheckboxGroup().equals(fg_group) ) {
	    fg.setEnabled(fg_custom.getState());
	    fg_repeat.setEnabled( !fg_custom.getState() );
	} else if( source.getCheckboxGroup().equals(bg_group) ) {
	    bg.setEnabled(bg_custom.getState());
	    bg_repeat.setEnabled( !bg_custom.getState() );
	}
    }

    public void actionPerformed(ActionEvent e) {
	super.actionPerformed(e);

	if( ((Button)e.getSource()).equals(btn_set) ) {
	    Object fg_value;
	    Checkbox grp;
	    Vector selected_cells;
	    Object bg_value;
	    JCCellRange p;

	    selected_cells= getSelectedCells();

	    // Each group maps to one value: REPEAT_ROW or REPEAT_COLUMN wrapped in an Integer, or for
	    // Custom the Color converted from the list's selected name.
	    grp= fg_group.getSelectedCheckbox();
	    if( grp.equals(fg_repeat_row) )
		fg_value= new Integer(JCTblEnum.REPEAT_ROW);
	    else if( grp.equals(fg_repeat_column) )
		fg_value= new Integer(JCTblEnum.REPEAT_COLUMN);
	    else
		fg_value= JCUtilConverter.toColor(fg.getSelectedItem());

	    grp= bg_group.getSelectedCheckbox();
	    if( grp.equals(bg_repeat_row) )
		bg_value= new Integer(JCTblEnum.REPEAT_ROW);
	    else if( grp.equals(bg_repeat_column) )
		bg_value= new Integer(JCTblEnum.REPEAT_COLUMN);
	    else
		bg_value= JCUtilConverter.toColor(bg.getSelectedItem());

	    for( int i= 0; i < selected_cells.size(); i++ ) {
		p= (JCCellRange)selected_cells.elementAt(i);

		SeriesUtil.setValue(temp_table, temp_table.fg_series,
				    p, fg_value);
		SeriesUtil.setValue(temp_table, temp_table.bg_series,
				    p, bg_value);
	    }

	    // The repeat texts are copied whatever mode is selected, so the text of a disabled field
	    // is still stored.
	    temp_table.setRepeatFGColors(fg_repeat.getText());
	    temp_table.setRepeatBGColors(bg_repeat.getText());
	}
    }
}
