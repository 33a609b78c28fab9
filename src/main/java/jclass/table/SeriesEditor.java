package jclass.table;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclass.beans.JCTabEditor;
import jclass.util.JCVector;

/**
 * A JCTabEditor for series
 */
public abstract class SeriesEditor extends JCTabEditor
					implements JCLabelValueListener,
						   ActionListener
{

    //------------------------------
    // Variables
    //------------------------------

    protected	JCTableBean temp_table;		// data
    /**
     * NOVALUE means no series type; getAsText then returns an empty string.
     */
    protected	int type = JCTblEnum.NOVALUE;
    boolean	use_selection = true;
    boolean	cells_only_selection = false;

    // GUI elements
    Button	btn_apply;
    Button	btn_reset_all;
    Button	btn_select_all;
    Button	btn_deselect_all;

    // columns_selection radio buttons
    Checkbox	labels_only;
    Checkbox	cells_only;
    Checkbox	cells_and_labels;
    CheckboxGroup group;        // use_selection's group

    // so that each version of the table will have a unique name
    static int counter = 0;


    //------------------------------
    // Contructors
    //------------------------------

    /**
     * Creates a new SeriesEditor.
     */
    public SeriesEditor() { this(JCTblEnum.NOVALUE); }

    /**
     * Creates a new SeriesEditor for the given type.
     * @param type what kind of series
     */
    public SeriesEditor(int type) {
	// Defaults: selection panel shown, labels allowed, cells made non-editable.
	this(type, true, false, true);
    }

    /**
     * Creates a new SeriesEditor.
     * @param type what kind of series
     * @param use_selection show the selection panel
     * @param cells_only_selection only allow seleting cells, not labels
     */
    public SeriesEditor(int type, boolean use_selection,
			       boolean cells_only_selection) {
	this(type, use_selection, cells_only_selection, true);
    }

    /**
     * Creates a new SeriesEditor.
     * @param type what kind of series
     * @param use_selection show the selection panel
     * @param cells_only_selection only allow seleting cells, not labels
     * @param editable when true, cells are made non-editable
     */
    public SeriesEditor(int type, boolean use_selection,
			       boolean cells_only_selection,
			       boolean editable) {
	super();
	this.use_selection   = use_selection;
	this.cells_only_selection = cells_only_selection;
	this.type = type;
	init(editable);
    }

    /**
     * Creates and initiliazes panels, layouts and objects.
     */
    public void init(boolean editable) {
	setLayout(new BorderLayout());

	// Setup temp table
	temp_table = new JCTableBean();
	add("Center", temp_table);
	add("South", makeButtonPanel());
	if (use_selection) {
	    // Only when use_selection is true are the radio buttons and select buttons created; code
	    // reading them must check use_selection first.
	    add("East", makeSelectionPanel());
	}

	// Setup temp_table
	temp_table.setName("temp_table" + counter++);
	temp_table.setSelectionPolicy(JCTblEnum.SELECT_MULTIRANGE);
	temp_table.clearSelectedCells();
	temp_table.setAllowCellResize(JCTblEnum.RESIZE_NONE);
	// With editable true, setEditable is called with false over whole rows and columns, so the
	// flag's effect is the reverse of its name.
	if (editable)
	    temp_table.setEditable(JCTblEnum.ALL,
				   JCTblEnum.ALL, false);
	temp_table.setVisibleRows(4);
	temp_table.setVisibleColumns(4);
        temp_table.addLabelValueListener(this);
	// Must run after the selection panel exists, since it sets the radio group.
	clearSelection();
    }

    // Sub-panels and Gui objects
    protected Panel makeButtonPanel() {
	Panel p = new Panel();
	p.setLayout(new FlowLayout());
	btn_apply = new Button("Apply");
	btn_reset_all = new Button("Reset All");

	p.add(btn_apply);
	p.add(btn_reset_all);

	btn_apply.addActionListener(this);
    	btn_reset_all.addActionListener(this);
	return p;
    }

    // For cells/labels/both
    protected Panel makeSelectionPanel() {
	Panel p = new Panel();
	p.setLayout(new GridBagLayout());

	cells_and_labels = new Checkbox("Cells and Labels");
	cells_only       = new Checkbox("Cells Only");
	labels_only      = new Checkbox("Labels Only");
	group            = new CheckboxGroup();

	cells_and_labels.setCheckboxGroup(group);
	cells_only.setCheckboxGroup(group);
	labels_only.setCheckboxGroup(group);

	btn_select_all   = new Button("Select All");
	btn_deselect_all = new Button("Deselect All");

	GridBagConstraints c = new GridBagConstraints();

	c.gridy = 1;
	c.gridx = GridBagConstraints.RELATIVE;
	c.anchor = GridBagConstraints.WEST;
	c.insets = new Insets(5, 10, 5, 5); 
	
	p.add(cells_and_labels, c);
	c.gridy++;
	p.add(cells_only, c);
	c.gridy++;
	p.add(labels_only, c);
	c.gridy++;
	p.add(btn_select_all, c);
	c.gridy++;
	p.add(btn_deselect_all, c);

	btn_select_all.addActionListener(this);
	btn_deselect_all.addActionListener(this);

	// Cells Only must be the checked box in this case, which clearSelection ensures.
	if (cells_only_selection) {
	    cells_and_labels.disable();
	    labels_only.disable();
	}

	return p;
    }

    // For selection panel: state of the radio buttons
    public boolean getCellsOnly() { return cells_only.getState(); }
    /**
     * These throw if use_selection is false, as the checkboxes were never created.
     */
    public boolean getLabelsOnly() { return labels_only.getState(); }

    // Set full series for that type
    protected abstract void setSeries(JCTableBean table);

    //------------------------------
    // PropertyEditor API
    //------------------------------

    /** Sets value of target object */
    public void setValue(Object value) {
	// must be table
	if (!(value instanceof Table))
	    throw new IllegalArgumentException("");

	// The check above accepts any Table, yet the cast needs a JCTableBean; another subclass fails
	// here with ClassCastException.
	JCTableBean table = (JCTableBean)value;
	target = table;

	// Applying the edited copy notifies listeners;
	// any other table is copied into the editor.
	if (table.equals(temp_table)) {
	    // no old value: every Apply hands on the same temp table, and equal values do not fire
	    support.firePropertyChange(null, null, value);
	    return;
	}

	// Columns and rows are set before series and cells so these fit the new size.
	temp_table.setNumColumns(table.getNumColumns());
	temp_table.setNumRows(table.getNumRows());
	temp_table.setValidatePolicy(table.getValidatePolicy());
	temp_table.setDataTypeSeries(table.fromSeries(JCTableBean.DATATYPE));
	temp_table.setCharHeightSeries(table.fromSeries(JCTableBean.CHARHEIGHT));
	temp_table.setCharWidthSeries(table.fromSeries(JCTableBean.CHARWIDTH));
	temp_table.setPixelHeightSeries(table.fromSeries(JCTableBean.PIXELHEIGHT));
	temp_table.setPixelWidthSeries(table.fromSeries(JCTableBean.PIXELWIDTH));

	temp_table.setCells(table.getCells());

	// The subclass adds the series for its own type after the shared ones are copied.
	setSeries(table);

    }

    /** Returns result of fromSeries for this editor's type. */
    public String getAsText() {
	if (type == JCTblEnum.NOVALUE)
	    return "";
	if (target == null)
	    return temp_table.fromSeries(type);
	else
	    return ((JCTableBean)target).fromSeries(type);
    }

    /**
     * Paints a representation of the value into a
     * given AWT graphics context.
     */
    public void paintValue(Graphics gfx, Rectangle box) {
	String str = getAsText();
	if (str == null)
	    str = "";

	FontMetrics fm = gfx.getFontMetrics();

	// Offset so the text's ascent is centred: box height 20 and ascent 12 give y=4, baseline at
	// box.y+16.
	int y = (box.height - fm.getAscent()) / 2;

	gfx.drawString(str, box.x, box.y + box.height - y);
    }

    /** Returns Java initialization string */
    public String getJavaInitializationString() {
	// getAsText is not escaped, so a quote in the series ends the literal early.
	return "\"" + getAsText() + "\"";
    }

    //------------------------------
    // JCLabelValueListener
    //------------------------------

    /** Sets label value for a column */
    public void columnLabelValue(JCValueEvent e) {
	e.setValue("C" + e.getColumn());
    }

    /** Sets label value for a row */
    public void rowLabelValue(JCValueEvent e) {
	e.setValue("R" + e.getRow());
    }

    //------------------------------
    // Reset series in whatever way subclass chooses
    //------------------------------
    public abstract void resetSeries();

    // Returns the selected ranges, restricted to cells or labels
    //   according to the radio buttons.
    public JCVector getSelectedCells() {
	JCVector rtn = new JCVector();
	JCVector trange = temp_table.getSelectedCells();

	// Save only selected cells and/or labels
	// All selected is saved as (0,-1) to (MAX,-1)
	//          AND (-1,0) to (-1,MAX)
	if (use_selection && (getCellsOnly() || getLabelsOnly())) {
	    if (getCellsOnly()) {
		for (int i=0; i<trange.size(); i++) {
		    JCCellRange cellRange =
			(JCCellRange)trange.elementAt(i);
		    int start_row = cellRange.start_row;
		    int start_col = cellRange.start_column;
		    int end_row = cellRange.end_row;
		    int end_col = cellRange.end_column;

		    // Must check for ALL as well
		    if ((start_row == 0 && end_row == Integer.MAX_VALUE) ||
			start_row == JCTblEnum.ALL) {
			// Each of the four tests checks one bound; the swapped forms cover ranges stored with
			// start and end reversed.
			end_row = JCTblEnum.ALLCELLS;
			start_row = JCTblEnum.ALLCELLS;
		    }
		    if ((start_col == 0 && end_col == Integer.MAX_VALUE) ||
			start_col == JCTblEnum.ALL) {
			end_col = JCTblEnum.ALLCELLS;
			start_col = JCTblEnum.ALLCELLS;
		    }
		    if ((end_row == 0 && start_row == Integer.MAX_VALUE) ||
			end_row == JCTblEnum.ALL) {
			end_row = JCTblEnum.ALLCELLS;
			start_row = JCTblEnum.ALLCELLS;
		    }
		    if ((end_col == 0 && start_col == Integer.MAX_VALUE) ||
			end_col == JCTblEnum.ALL) {
			end_col = JCTblEnum.ALLCELLS;
			start_col = JCTblEnum.ALLCELLS;
		    }

                    rtn.addElement(new JCCellRange(start_row, start_col,
						   end_row, end_col));
		}
	    } else if (getLabelsOnly()) {
		for (int i=0; i<trange.size(); i++) {
		    JCCellRange cellRange =
			(JCCellRange)trange.elementAt(i);
		    int start_row = cellRange.start_row;
		    int start_col = cellRange.start_column;
		    int end_row = cellRange.end_row;
		    int end_col = cellRange.end_column;
		    // Marks that the range spanned a full row or column, so it has a label to keep.
		    boolean cellSelect = false;

		    // Must check for ALL as well
		    if ((start_row == 0 && end_row == Integer.MAX_VALUE) ||
			start_row == JCTblEnum.ALL) {
			end_row = JCTblEnum.LABEL;
			start_row = JCTblEnum.LABEL;
			cellSelect = true;
		    }
		    if ((start_col == 0 && end_col == Integer.MAX_VALUE) ||
			start_col == JCTblEnum.ALL) {
			end_col = JCTblEnum.LABEL;
			start_col = JCTblEnum.LABEL;
			cellSelect = true;
		    }
		    if ((end_row == 0 && start_row == Integer.MAX_VALUE) ||
			end_row == JCTblEnum.ALL) {
			end_row = JCTblEnum.LABEL;
			start_row = JCTblEnum.LABEL;
			cellSelect = true;
		    }
		    if ((end_col == 0 && start_col == Integer.MAX_VALUE) ||
			end_col == JCTblEnum.ALL) {
			end_col = JCTblEnum.LABEL;
			start_col = JCTblEnum.LABEL;
			cellSelect = true;
		    }

		    // For -1-1-1-1 case, we need to save two separate
		    //   rows and columns
		    if (start_row == JCTblEnum.LABEL &&
			start_col == JCTblEnum.LABEL &&
			end_row == JCTblEnum.LABEL &&
			end_col == JCTblEnum.LABEL) {
		        // A fully selected table becomes two ranges: the whole row-label column and the
		        // whole column-label row.
		        rtn.addElement(new JCCellRange(0,
						       JCTblEnum.LABEL,
						       Integer.MAX_VALUE,
						       JCTblEnum.LABEL));
	                rtn.addElement(new JCCellRange(JCTblEnum.LABEL,
						       0,
						       JCTblEnum.LABEL,
						       Integer.MAX_VALUE));
		    } else if (cellSelect == true) {
			rtn.addElement(new JCCellRange(start_row, start_col,
						       end_row, end_col));
		    }
		}
	    }
	} else
	    rtn = trange;
	return rtn;
    }

    // Clear everything
    public void clearSelection() {
	temp_table.clearSelectedCells();
	// reset the radio buttons to their default choice
	if (use_selection) {
	    group.setSelectedCheckbox(cells_only_selection?cells_only:cells_and_labels);
	}
    }

    //------------------------------
    // ActionListener implementation
    //------------------------------
    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() instanceof Button) {
            Button b = (Button)evt.getSource();

            // Reset all and apply both change
            if (b.equals(btn_reset_all)) {
                resetSeries();
		// Pushes the reset table out at once, so Reset All also applies.
		setValue(temp_table);
		clearSelection();
            } else if (b.equals(btn_apply)) {
		setValue(temp_table);
            } else if (b.equals(btn_select_all)) {
		// MAX_VALUE on both ends means every row and column, whatever the current size.
		JCCellRange r = new JCCellRange(0, 0,
				     Integer.MAX_VALUE, Integer.MAX_VALUE);
		temp_table.setSelectedCells(r);
	    } else if (b.equals(btn_deselect_all)) {
		clearSelection();
	    }
        }
    }


}
