/*
 * Describes the JCTableComponent bean to JavaBeans introspection by handing tables of property
 * names, editor class names, event sets and listener method names to GeneralBeanInfo. The
 * constructor passes these tables up, then sets inherited fields to exclude the layout property
 * and turn off super bean info. createDescriptor maps the two label properties to list-based
 * accessors and leaves every other property to the superclass, while getIcon picks one of two
 * images by requested size.
 */
package jclass.table;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

import jclass.beans.GeneralBeanInfo;

public class JCTableComponentBeanInfo extends GeneralBeanInfo
{
	   /**
	    * Each row pairs a property name with the class name of its property editor, or an empty
	    * string where no editor class is named; for example allowCellResize is paired with
	    * jclass.table.CellResizeEditor.
	    */
	   final static String[][] names = {
                   { "about", "" }
                   ,{ "alignmentSeries", "" }
                   ,{ "allowCellResize", "jclass.table.CellResizeEditor" }
		   ,{ "background", "" }
                   ,{ "backgroundSeries", "" }
		   ,{ "borderSidesSeries", "" }
		   ,{ "borderTypeSeries", "" }
		   ,{ "cellValues", "" }
			   ,{ "charHeightSeries", "" }
			   ,{ "charWidthSeries", "" }
		   ,{ "columnLabelOffset", "" }
		   ,{ "columnLabelPlacement", "jclass.table.RowPlacementEditor" }
		   ,{ "columnLabelSort", "" }
		   ,{ "columnLabels", "jclass.beans.StringListEditor" }
                   ,{ "componentSeries", "" }
                   ,{ "dataTypeSeries", "" }
		   ,{ "displayClipArrows", "" }
		   ,{ "doubleBuffer", "" }
		   ,{ "editableSeries", "" }
		   ,{ "font", "" }
		   ,{ "fontSeries", "" }
		   ,{ "foreground", "" }
		   ,{ "foregroundSeries", "" }
		   ,{ "frameBorderType", "jclass.table.BorderTypeEditor" }
	           ,{ "frameShadowThickness", "" }
                   ,{ "frozenColumnPlacement", "jclass.table.ColumnPlacementEditor" }
		   ,{ "frozenColumns", "" }
                   ,{ "frozenRowPlacement", "jclass.table.RowPlacementEditor" }
		   ,{ "frozenRows", "" }
		   ,{ "jumpScroll", "jclass.table.JumpScrollEditor" }
		   ,{ "leftColumn", "" }
		   ,{ "marginHeight", "" }
		   ,{ "marginWidth", "" }
		   ,{ "maxLengthSeries", "" }
		   ,{ "multiLineSeries", "" }
                   ,{ "horizSBAttachment", "jclass.table.SBAttachmentEditor" }
                   ,{ "horizSBPosition", "jclass.table.SBPositionEditor" }
                   ,{ "horizSBOffset", "" }
                   ,{ "horizSBDisplay", "jclass.table.SBDisplayEditor" }
		   ,{ "minCellVisibility", "" }
		   ,{ "mode", "jclass.table.ModeEditor" }
		   ,{ "numColumns", "" }
		   ,{ "numRows", "" }
                   ,{ "pixelHeightSeries", "" }
                   ,{ "pixelWidthSeries", "" }
		   ,{ "repeatBGColors", "" }
		   ,{ "repeatFGColors", "" }
		   ,{ "rowLabelOffset", "" }
                   ,{ "rowLabelPlacement", "jclass.table.ColumnPlacementEditor" }
		   ,{ "rowLabels", "jclass.beans.StringListEditor" }
		   ,{ "selectedBackground", "" }
		   ,{ "selectedForeground", "" }
		   ,{ "selectionPolicy", "jclass.table.SelectionPolicyEditor" }
		   ,{ "shadowThickness", "" }
                   ,{ "spanningCells", "" }
                   ,{ "stringCaseSeries", "" }
		   ,{ "topRow", "" }
		   ,{ "trackCursor", "" }
                   ,{ "traversableSeries", "" }
                   ,{ "validatePolicy", "jclass.table.ValidatePolicyEditor" }
		   ,{ "version", "" }
                   ,{ "vertSBAttachment", "jclass.table.SBAttachmentEditor" }
                   ,{ "vertSBPosition", "jclass.table.SBPositionEditor" }
                   ,{ "vertSBOffset", "" }
                   ,{ "vertSBDisplay", "jclass.table.SBDisplayEditor" }
	};

	/**
	 * Each row lists an event set name, its listener interface name, and the names of that
	 * listener's add and remove methods, in that order. Rows follow the same order as
	 * listener_list, so these twelve rows line up with its twelve rows.
	 */
	static String[][] events = {
		 { "cellValue",
		   "JCCellValueListener",
		   "addCellValueListener",
		   "removeCellValueListener"}
		 ,{ "createComponent",
		    "JCCreateComponentListener",
		    "addCreateComponentListener",
		    "removeCreateComponentListener"}
		 ,{ "displayComponent",
		    "JCDisplayComponentListener",
		    "addDisplayComponentListener",
		    "removeDisplayComponentListener" }
		 ,{ "enterCell",
		    "JCEnterCellListener",
		    "addEnterCellListener",
		    "removeEnterCellListener" }
		 ,{ "labelValue",
		    "JCLabelValueListener",
		    "addLabelValueListener",
		    "removeLabelValueListener" }
		 ,{ "paint",
		    "JCPaintListener",
		    "addPaintListener",
		    "removePaintListener" }
		 ,{ "resizeCell",
		    "JCResizeCellListener",
		    "addResizeCellListener",
		    "removeResizeCellListener" }
		 ,{ "scroll",
		    "JCScrollListener",
		    "addScrollListener",
		    "removeScrollListener" }
		 ,{ "select",
		    "JCSelectListener",
		    "addSelectListener",
		    "removeSelectListener" }
		 ,{ "sort",
		    "JCSortListener",
		    "addSortListener",
		    "removeSortListener" }
		 ,{ "traverseCell",
		    "JCTraverseCellListener",
		    "addTraverseCellListener",
		    "removeTraverseCellListener" }
		 ,{ "validateCell",
		    "JCValidateCellListener",
		    "addValidateCellListener",
		    "removeValidateCellListener" }
	};
	final static String[] omit_properties = { "layout" };

	/**
	 * Row i holds the listener method names for row i of events; for example the validateCell
	 * event set maps to validateCellBegin and validateCellEnd, matching JCValidateCellListener.
	 */
	static String[][] listener_list = {
          { "cellValue" }
          ,{ "createComponent" }
          ,{ "displayComponent" }
		  ,{ "enterCellBegin", "enterCellEnd" }
		  ,{ "columnLabelValue", "rowLabelValue" }
		  ,{ "paintBegin", "paintEnd" }
		  ,{ "resizeCellBegin", "resizeCellEnd" }
		  ,{ "scrollBegin", "scrollEnd" }
		  ,{ "selectBegin", "selectEnd" }
		  ,{ "sort" }
		  ,{ "traverseCell" }
		  ,{ "validateCellBegin", "validateCellEnd" }
	};
	
	public JCTableComponentBeanInfo() {
	   super("jclass.table.JCTableComponent", 
		 names, events, listener_list );
	   // Both fields are set after the superclass constructor has returned, so that constructor
	   // runs before these values are in place.
	   omit_props = omit_properties;
	   useSuperBeanInfo = false;
	}

	protected PropertyDescriptor createDescriptor( String pname, Class bclass )
		throws IntrospectionException {
	   // columnLabels and rowLabels are read and written through methods with a List suffix rather
	   // than getColumnLabels style names; PropertyDescriptor throws IntrospectionException if the
	   // named methods are not found on bclass.
	   if ( pname.equals("columnLabels") ) {
		return( new PropertyDescriptor(
		      pname, bclass, "getColumnLabelsList", "setColumnLabelsList") );
	   } else 
 	   if ( pname.equals("rowLabels") ) {
		return( new PropertyDescriptor(
		      pname, bclass, "getRowLabelsList", "setRowLabelsList") );
	   }
	   // Every other property gets the superclass's descriptor.
	   return(super.createDescriptor(pname,bclass));
	}

	public Image getIcon(int id) {
	   // Colour and monochrome requests of the same size share one image, so ICON_MONO_16x16
	   // returns the same file as ICON_COLOR_16x16.
	   if (id == java.beans.BeanInfo.ICON_COLOR_16x16 ||
	       id ==java.beans.BeanInfo.ICON_MONO_16x16) 
	        return( loadImage("JCTableComponent_1616.gif") );
	   else if (id == java.beans.BeanInfo.ICON_COLOR_32x32 ||
		    id == java.beans.BeanInfo.ICON_MONO_32x32 )
		return( loadImage("JCTableComponent_3232.gif") );
	   // Any other id yields null, which BeanInfo treats as no icon available.
	   return( null );
	}
}
