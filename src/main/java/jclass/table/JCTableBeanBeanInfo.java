/*
 * Describes the table bean to JavaBeans introspection: it lists editable properties with their
 * editor class names, the bean's event sets with their listener types and add/remove methods, and
 * a property to omit, and hands these tables to the GeneralBeanInfo constructor. Two label
 * properties get descriptors bound to list-style accessors instead of the default ones, and 16 and
 * 32 pixel icons are served from GIF resources.
 */
package jclass.table;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

import jclass.beans.GeneralBeanInfo;

public class JCTableBeanBeanInfo extends GeneralBeanInfo {

    /**
     * Each row pairs a property name with an editor class name, or with an empty string where no
     * editor class is named. The column and row placement editors are deliberately crossed:
     * columnLabelPlacement uses RowPlacementEditor while rowLabelPlacement uses
     * ColumnPlacementEditor.
     */
    static final String[][] names = {   {"about", "jclass.table.AboutEditor"},  
                                        {"alignmentSeries", "jclass.table.AlignmentSeriesEditor"},  
                                        {"allowCellResize", "jclass.table.CellResizeEditor"},    
                                        {"background", ""},  
		         			{"borderSidesSeries", "jclass.table.BorderSidesSeriesEditor"},  
                                        {"borderTypeSeries", "jclass.table.BorderTypeSeriesEditor"},  
					{"cellValues", "jclass.table.CellValuesEditor"},  
                                        {"colorSeries", "jclass.table.ColorSeriesEditor"},  
                                        {"columnLabelOffset", ""},  
					{"columnLabelPlacement", "jclass.table.RowPlacementEditor"},  
                                        {"columnLabelSort",""},   
		                        {"columnLabels", "jclass.beans.StringListEditor"},  
					{"componentSeries", "jclass.table.ComponentSeriesEditor"},  
                                        {"dataTypeSeries", "jclass.table.DataTypeSeriesEditor"},  
					{"dimensionSeries", "jclass.table.DimensionSeriesEditor"},    
                                        {"displayClipArrows",""},  
                                        {"doubleBuffer",""},
                                        {"editableSeries","jclass.table.EditableSeriesEditor"},
                                        {"font", ""},
                                        {"fontSeries", "jclass.table.FontSeriesEditor"},  
					{"foreground", ""},  
					{"frameBorderType", "jclass.table.BorderTypeEditor"}, 
                                        {"frameShadowThickness", ""},
					{"frozenColumnPlacement", "jclass.table.ColumnPlacementEditor"},   
			                {"frozenColumns", ""}, 
                                        {"frozenRowPlacement", "jclass.table.RowPlacementEditor"},  
					{"frozenRows", ""},  
                                        {"jumpScroll", "jclass.table.JumpScrollEditor"},
                                        {"leftColumn", ""},
                                        {"marginHeight", ""},  
                                        {"marginWidth", ""},  
			        	{"maxLengthSeries", "jclass.table.MaxLengthSeriesEditor"},    
                                        {"multiLineSeries", "jclass.table.MultiLineSeriesEditor"},  
                                        {"horizSBAttachment", "jclass.table.SBAttachmentEditor"},   
                                        {"horizSBPosition", "jclass.table.SBPositionEditor"},  
			        	{"horizSBOffset", ""}, 
		        	        {"horizSBDisplay", "jclass.table.SBDisplayEditor"},  
                                        {"minCellVisibility", ""},  
					{"mode", "jclass.table.ModeEditor"},
                                        {"numColumns", ""},    
                                        {"numRows", ""},  
                                        {"rowLabelOffset", ""},  
					{"rowLabelPlacement", "jclass.table.ColumnPlacementEditor"},   
		                        {"rowLabels", "jclass.beans.StringListEditor"},  
                                        {"selectedBackground", ""},  
                                        {"selectedForeground", ""},  
                                        {"selectionPolicy", "jclass.table.SelectionPolicyEditor"},  
                                        {"shadowThickness", ""}, 
					{"spanningCells","jclass.table.SpanningCellsEditor"},   
			                {"stringCaseSeries", "jclass.table.StringCaseSeriesEditor"},    
                                        {"topRow", ""},
					{"trackCursor", ""}, 
			                {"traversableSeries", "jclass.table.TraversableSeriesEditor"},
					{"validatePolicy", "jclass.table.ValidatePolicyEditor"},    
                                        {"version", "jclass.table.AboutEditor"}, 
			        	{"vertSBAttachment", "jclass.table.SBAttachmentEditor"},   
		        	        {"vertSBPosition", "jclass.table.SBPositionEditor"}, 
					{"vertSBOffset", ""}, 
                                        {"vertSBDisplay", "jclass.table.SBDisplayEditor"}};


    /**
     * Each row holds four strings in a fixed order: event set name, listener type name, add method
     * name and remove method name. Rows must stay in the same order as listener_list, since the
     * two tables are passed side by side.
     */
    static String[][] events = {       {"cellValue", "JCCellValueListener", "addCellValueListener", "removeCellValueListener"},  
                            {"createComponent", "JCCreateComponentListener", "addCreateComponentListener", "removeCreateComponentListener"},  
                            {"displayComponent", "JCDisplayComponentListener", "addDisplayComponentListener", "removeDisplayComponentListener"},  
                            {"enterCell", "JCEnterCellListener", "addEnterCellListener", "removeEnterCellListener"},  
                            {"labelValue", "JCLabelValueListener", "addLabelValueListener", "removeLabelValueListener"},  
                            {"paint", "JCPaintListener", "addPaintListener", "removePaintListener"},  
                            {"resizeCell", "JCResizeCellListener", "addResizeCellListener", "removeResizeCellListener"},  
                            {"scroll", "JCScrollListener", "addScrollListener", "removeScrollListener"},  
                            {"select", "JCSelectListener", "addSelectListener", "removeSelectListener"}, 
                            {"sort", "JCSortListener", "addSortListener", "removeSortListener"},   
			                {"traverseCell", "JCTraverseCellListener", "addTraverseCellListener", "removeTraverseCellListener"},    
                            {"validateCell", "JCValidateCellListener", "addValidateCellListener", "removeValidateCellListener"}};    

	/**
	 * Property names passed on as omit_props; only layout is listed.
	 */
	static final String[] omit_properties = {"layout"};

    /**
     * Row i lines up with row i of events (12 rows each), giving the one or two names grouped
     * under that event set; for example the enterCell row carries enterCellBegin and enterCellEnd,
     * and labelValue carries the column and row variants.
     */
    static String[][] listener_list = { {"cellValue"},
                                      {"createComponent"},
                                      {"displayComponent"},
                                      {"enterCellBegin", "enterCellEnd"},
		                      {"columnLabelValue", "rowLabelValue"},
                                      {"paintBegin", "paintEnd"},
                                      {"resizeCellBegin", "resizeCellEnd"},
                                      {"scrollBegin", "scrollEnd"},
                                      {"selectBegin", "selectEnd"},
                                      {"sort"},
                                      {"traverseCell"},
                                      {"validateCellBegin", "validateCellEnd"}};


    /**
     * The superclass constructor runs before the two assignments below, so omit_props and
     * useSuperBeanInfo can only influence work done after construction, not anything done inside
     * that constructor.
     */
    public JCTableBeanBeanInfo() {
	super("jclass.table.JCTableBean", names, events, listener_list);	
	omit_props = omit_properties;
	useSuperBeanInfo = false;
    }

    /**
     * Only columnLabels and rowLabels are special-cased, by exact and case-sensitive name match;
     * every other property falls through to the superclass. For columnLabels the descriptor is
     * bound to getColumnLabelsList and setColumnLabelsList, and rowLabels is handled the same way
     * with its own list accessors. These are the two properties paired with StringListEditor in
     * names. PropertyDescriptor throws IntrospectionException if the named accessors cannot be
     * found on cls.
     */
    protected PropertyDescriptor createDescriptor(String s, Class cls) throws IntrospectionException {
	    if (s.equals("columnLabels")) {
		return new PropertyDescriptor(s, cls, "getColumnLabelsList",
					      "setColumnLabelsList");
	    }
	    else if (s.equals("rowLabels")) {
		return new PropertyDescriptor(s, cls, "getRowLabelsList",
					      "setRowLabelsList");
	    }
	    else return super.createDescriptor(s, cls);
    }

    /**
     * Color and mono requests of the same size share one image, so a mono 16x16 request gets the
     * same GIF as the color one. Any other icon kind returns null, meaning no icon is offered for
     * it.
     */
    public Image getIcon(int iconKind) {  
        if (iconKind == BeanInfo.ICON_COLOR_16x16 || iconKind == BeanInfo.ICON_MONO_16x16) {  
        	return loadImage("JCTableBean_1616.gif");         
        }          
        if (iconKind == BeanInfo.ICON_COLOR_32x32 || iconKind == BeanInfo.ICON_MONO_32x32) {         
	        return loadImage("JCTableBean_3232.gif");    
        }      
        return null;  
    }
}
