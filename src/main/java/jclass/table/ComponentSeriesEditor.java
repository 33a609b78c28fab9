/*
 * Sets the component series of the selected cell ranges from a class name typed into a text field,
 * either on Enter or on the Set button. The name is loaded by reflection, and one instance is
 * stored for every selected range of temp_table. The series is then reapplied and a layout and
 * repaint requested.
 */
package jclass.table;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class ComponentSeriesEditor extends SeriesEditor
                                implements ActionListener {

    TextField       component;
    Button		btn_component;

    public ComponentSeriesEditor() {
	super(JCTableBean.COMPONENT,true,true);

	Container panel= new Panel();
	add("North", panel);

	panel.setLayout(new FlowLayout());

	component= new TextField("");
	component.setColumns(15);
	btn_component= new Button("Set");

	panel.add(new Label("Component"));
	panel.add(component);
	panel.add(btn_component);
		
	component.addActionListener(this);
	btn_component.addActionListener(this);
    }

    public void resetSeries() {
	temp_table.setComponentSeries("");
    }

    protected void setSeries(JCTableBean t) {
	temp_table.setComponentSeries(t.fromSeries(JCTableBean.COMPONENT));
    }

    public void actionPerformed(ActionEvent e) {
	super.actionPerformed(e);

	Object source= e.getSource();

	if( source.equals(component) || source.equals(btn_component) ) {
	    Vector selected_cells;
	    String classname;
	    Component c;

	    // unqualified names are taken from java.awt
	    classname= component.getText();
	    // For example, Button becomes java.awt.Button, while a name containing any dot is used as
	    // typed.
	    if (classname.indexOf(".") == -1)
		classname= "java.awt." + classname;

	    c= null;
	    try {
		c= (Component)Class.forName(classname).newInstance();
	    } catch(Exception doesnotmatter) {
	    }
	    // Any failure to load, instantiate or cast the class leaves c null, and then nothing
	    // changes.
	    if(c == null) return;

	    selected_cells= getSelectedCells();
	    for( int i= 0; i < selected_cells.size(); i++ ) {
		JCCellRange p= (JCCellRange)selected_cells.elementAt(i);
		SeriesUtil.setValue(temp_table, temp_table.component_series, 
				    p, c);
	    }

	    // Reapplies the edited series through its text form before requesting layout and repaint.
	    temp_table.setComponentSeries(temp_table.fromSeries(JCTableBean.COMPONENT));

	    temp_table.setProperty(Property.LAYOUT | Property.REPAINT);
	}
    }
}
