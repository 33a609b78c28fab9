/*
 * Builds a font from family, style and size choices, and when Set is pressed stores it in the font
 * series for every selected cell range. Families come from the default toolkit's font list. The
 * style and size choices map by index onto the styles and point_sizes arrays.
 */
package jclass.table;

import java.awt.Button;
import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class FontSeriesEditor extends SeriesEditor implements ActionListener {
    
    Button btn_set;
    
    private transient Toolkit toolkit;
    private Choice familyChoser;
    private Choice styleChoser;
    private Choice sizeChoser;
    private String [] fonts;
    /**
     * style_names and styles are parallel: the choice index picks the entry in both, so they must
     * keep the same length and order.
     */
    private String [] style_names = {"plain", "bold", "italic"};
    private int [] styles = {Font.PLAIN, Font.BOLD, Font.ITALIC};
    private int [] point_sizes = {3,5,8,10,12,14,18,24,28,30,32,36,48};
    
    /** constructor **/
    
    public FontSeriesEditor ()
    {
	super(JCTableBean.FONT);
	Panel p;
	
	p = new Panel();
	add ("North", p);
	p.setLayout(new FlowLayout());
	
	toolkit = Toolkit.getDefaultToolkit();
	fonts = toolkit.getFontList();
	int i;

	/* make the chooser **/

	familyChoser = new Choice();
	for (i=0; i < fonts.length; i++)
	    familyChoser.addItem(fonts[i]);
	p.add(familyChoser);

	styleChoser = new Choice();
	for (i=0; i < style_names.length; i++) 
	    styleChoser.addItem(style_names[i]);
	
	p.add(styleChoser);

	sizeChoser = new Choice();
	for (i=0; i  < point_sizes.length; i++) 
	    sizeChoser.addItem(String.valueOf(point_sizes[i]));
	
	p.add(sizeChoser);
	
	/** add a set button **/
	
	btn_set = new Button("Set");
	p.add(btn_set);
	btn_set.addActionListener(this);
    }
    
    public void resetSeries () {
	// A reset gives every cell a plain 10-point Dialog font.
	temp_table.setFontSeries("(all all Dialog-PLAIN-10)");
    }
    
    protected void setSeries (JCTableBean table) {
	temp_table.setFontSeries (table.fromSeries(JCTableBean.FONT));
    }
    
    public void actionPerformed(ActionEvent evt) {
	// The base editor handles its own buttons first; only the Set button is handled here.
	super.actionPerformed(evt);
	Object src = evt.getSource();
	
	if (src.equals (btn_set)) {
	    String font_family = familyChoser.getSelectedItem();
	    // For example, picking "bold" gives index 1, so Font.BOLD, and picking "12" gives index 4,
	    // so point size 12.
	    int font_style = styles[styleChoser.getSelectedIndex()];
	    int font_size  = point_sizes[sizeChoser.getSelectedIndex()];
	    Font f = null;
	    try {
		f = new Font(font_family, font_style, font_size);
	    } catch (Exception e) {
		// style_names is indexed by the Font constant, which lines up because PLAIN, BOLD and
		// ITALIC are 0, 1 and 2.
		System.err.println ("Couldn't create font " +
				    font_family + "-" +
				    style_names[font_style]+ "-" +
				    font_size);
	    }

	    Vector selected = getSelectedCells();
            for (int i=0; i < selected.size(); i++)
            {
		JCCellRange cr = (JCCellRange) (selected.elementAt(i));
                SeriesUtil.setValue(temp_table, temp_table.font_series, 
				    cr, f);
            }
	}
    }
}
