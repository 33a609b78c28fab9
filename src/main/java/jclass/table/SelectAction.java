package jclass.table;

import java.awt.Event;
import java.awt.Point;

class SelectAction extends Action {

    /**
     * Sentinel stored in select_last_row when a listener vetoed a select; EXTEND and END are then
     * ignored until a new START.
     */
    private static final int DISALLOWED     = -1000;
    /**
     * Sentinel stored in select_start_row after a list-mode re-click on the same row; later EXTEND
     * calls are then ignored.
     */
    private static final int TOGGLE         = -1001;

    private static final int SELECT         = 1;
    private static final int DESELECT       = 2;


    /**
     * Fires selectBegin or selectEnd to the table's select listeners, if any.
     */
    private static void callCallback(JCTable table, boolean start,
                                     int state_change, Event e,
                                     JCSelectEvent select_event) {
	if (table.selectListeners.size() == 0)
	    return;

	// keep track of number of clicks for mouse down events
	// If time between this event and last one is between 0 and 250 ms
	// then increment the click count.
	if (e.id == Event.MOUSE_DOWN) {
            // Only a gap strictly between 0 and 250 ms counts as a repeated click; equal or
            // backward timestamps leave clickCount unchanged.
            if (e.when - last_time > 0 && e.when - last_time < 250)
		e.clickCount++;
	}
	// Updated even for non-mouse-down events, so any event between two presses breaks the
	// double-click timing.
	last_time = e.when;
        select_event.state_change = state_change;
	select_event.event = e;

	// Fire events for selectBegin, selectEnd
	for(int i=0; i < table.selectListeners.size();i++) {
	    if (start)
		((JCSelectListener)table.selectListeners.elementAt(i)).
		    selectBegin(select_event);
	    else
		((JCSelectListener)table.selectListeners.elementAt(i)).
		    selectEnd(select_event);
	}
    }

    private static void exit(JCTable table, String mode, String save_mode,
			     Event e, JCSelectEvent select_event) {
	// The select callback is closed, and the cleanup run, only on END or for the keyboard-driven
	// modes, which have no separate button-up event.
	if (mode.equals("END") ||
            save_mode.equals("CURRENT") ||
            save_mode.equals("PREVROW") ||
            save_mode.equals("NEXTROW"))
        {
	    Select.cleanup(table);
	    callCallback(table, false, select_event.state_change, e,
			 select_event);
	}
    }

    static long last_time;	// time of last event we got (for
				//   checking for double-clicks)

    private static boolean IS_LISTMODE(JCTable table) {
        return table.mode == JCTblEnum.MODE_LIST;
    }

    static boolean select( Event e, String mode ) {
        JCTable table;

        if ((e != null) && (!check_widget(e)) )
            return false;

        if (!Action.table.isJCTable)
            return false;

        table = (JCTable)Action.table;

	// Allow select?
	if (table.allow_select == false) {
	    // Set allow_select back to true, and return for now
	    table.allow_select = true;
	    // A vetoed select blocks the rest of this drag only; allow_select is already reset so the
	    // next press is processed normally.
	    table.select_last_row = DISALLOWED;
	    return false;
	}

        if (table.repaint == false)
            return false;

        // CANCEL deselects everything
        if (mode.equals("CANCEL")) {
            Select.deselectAll(table);
            return false;
        }

        // don't allow selecting while resizing columns or rows
        if (table.resize_row != JCTblEnum.NOTFOUND ||
            table.resize_column != JCTblEnum.NOTFOUND) {
            return false;
        }
	if (table.selection_policy == JCTblEnum.SELECT_NONE)
	    return false;

        // We have to save the mode, because it is used later to
        //    decide whether the select callback must be ended.
        String save_mode = mode;
        // NOTFOUND means no cell; it stays so for an END released outside any cell.
        int new_row = JCTblEnum.NOTFOUND;
        int new_col = JCTblEnum.NOTFOUND;

        // Select the cell currently being edited?
        if (save_mode.equals("CURRENT")) {
            // CURRENT acts as a START on the edited cell, but save_mode keeps CURRENT so exit()
            // still closes the callback.
            mode = "START";
            new_row = table.edit_row;
            new_col = table.edit_column;
        } else if ((save_mode.equals("EXTEND") ||
		    save_mode.equals("END")) &&
		   table.select_last_row == DISALLOWED) {
	    return false;
        } else if (save_mode.equals("NEXTROW") ||
		   save_mode.equals("PREVROW")) {
            // Seeded past both ends so the min/max over the ranges wins; with no selection PREVROW
            // picks the last row (rows-1) and NEXTROW picks row 0.
            int low_row = table.rows;
            int high_row = -1;
            mode = "START";
            if (table.rows == 0)
                return false;
            // ALL asks for the whole row, as NEXTROW and PREVROW move a row selection.
            new_col = JCTblEnum.ALL;
            // Find the lowest and highest selected rows
            if (table.selected_cells.size() > 0) {
                for (int i=0; i<table.selected_cells.size(); i++) {
                    JCCellRange cRange =
			(JCCellRange)table.selected_cells.elementAt(i);
                    low_row = Math.min(low_row, cRange.start_row);
                    high_row = Math.max(high_row, cRange.end_row);
                }
            }
            // Can't go farther up than the first row
            if (save_mode.equals("PREVROW")) {
                if (low_row == 0)
                    return false;
                new_row = low_row - 1;
            }
            // Can't go farther down than the last row
            else if (save_mode.equals("NEXTROW")) {
                if (high_row == table.rows - 1)
                    return false;
                new_row = high_row + 1;
            }
        } else {
            Point xy = eventToXY(e);
            JCCellPosition cell;

            if (xy == null)
		return false;

            // A null cell is tolerated only for END, so a button-up off the grid still ends the
            // selection.
            // a press in a span selects the span's first cell; a drag goes by the cell under it
            cell = (mode.equals("START") || mode.equals("ADD")) ? pressedCell(xy) :
                XYtoCell(true, false, xy);

            // must be a cell OR end of selection (normally done with
	    // the mouse button up).
            if ((cell == null) && !mode.equals("END"))
		return false;

            if (cell != null) {
                new_row = cell.row;
                new_col = cell.column;
            }
        }

	int sel_policy = table.selection_policy;
	JCSelectEvent select_event;
	select_event = new JCSelectEvent(Action.table, e, new_row, new_col, mode);


	// Row/column label in list mode: start or end the select
	// callback for the label.
	if ((Table.isColumnLabel(new_row, new_col) ||
	     (Table.isRowLabel(new_row, new_col) && !IS_LISTMODE(table))) &&
	    ((sel_policy == JCTblEnum.SELECT_SINGLE) ||
	     (IS_LISTMODE(table)))) {

	    // Call selectBegin for the label.
	    if (IS_LISTMODE(table))
		if (mode.equals("START"))  {
		    callCallback(table, true, SELECT, e, select_event);
		} else if (mode.equals("END")) {
		    exit(table, mode, save_mode, e, select_event);
		    return true;
		}

	}

	// In list mode a selection always covers the whole row.
	if (IS_LISTMODE(table) && (new_row != JCTblEnum.LABEL)) {
	    // Only the event is changed here; new_col becomes LABEL further down, once the listeners have
	    // seen the event.
	    select_event.column = JCTblEnum.ALL;
	    new_col = JCTblEnum.ALL;
	}

	if ((mode.equals("START") ||
	     (mode.equals("ADD") && (sel_policy == JCTblEnum.SELECT_MULTIRANGE)) ||
	     (mode.equals("EXTEND") && IS_LISTMODE(table) &&
	      (sel_policy == JCTblEnum.SELECT_SINGLE))
	     )) {

	    if (mode.equals("EXTEND") &&
		((new_row == table.select_last_row) ||
		 (table.select_start_row == TOGGLE)))
		return false;

	    callCallback(table, true, SELECT, e, select_event);
	    // A veto also sets allow_select false, so the next call in this gesture is dropped and
	    // marks the drag as DISALLOWED.
	    if (select_event.doit == false) {
		table.allow_select = false;
		return false;
	    }

	    // Check row is visible
	    if (!table.makeVisible(new_row, new_col))
		return false;

	    // Whole-row or whole-column selections map to the label index
	    if (select_event.row == JCTblEnum.ALL    ||
                select_event.row == JCTblEnum.ALLCELLS)
		new_row = JCTblEnum.LABEL;

	    // Listeners may rewrite row or column in the event, so these checks read the event, not
	    // new_row/new_col.
	    if (select_event.column == JCTblEnum.ALL ||
                select_event.column == JCTblEnum.ALLCELLS)
		new_col = JCTblEnum.LABEL;

	    if (mode.equals("START") || sel_policy == JCTblEnum.SELECT_SINGLE) {

		// Clicking the row that is already selected in single list mode toggles it off: nothing is
		// deselected and the saved last row is cleared.
		if (IS_LISTMODE(table) &&
		    (sel_policy == JCTblEnum.SELECT_SINGLE) &&
		    (new_row == table.select_last_row)) {
		    table.select_start_row = TOGGLE;
		    table.select_last_row = JCTblEnum.NOTFOUND;
		    return false;
		} else if ((new_row == table.select_last_row) &&
			   (new_col == table.select_last_column) &&
			   (sel_policy == JCTblEnum.SELECT_SINGLE)) {
		    return false;
		}

		// The DESELECT callback can veto the deselect through doit, which also skips the new
		// highlight below.
		callCallback(table, true, DESELECT, e, select_event);
                if (select_event.doit)
                    Select.deselectAll(table);
	    }

	    // Create highlight depending on doit
	    if (select_event.doit)
		Select.createSelectedRange(table, new_row, new_col);

	    // Remember the start and last selected row/col
	    table.select_last_row = new_row;
	    // Start and last are both reset here; EXTEND only moves the last position, so the start
	    // stays the anchor.
	    table.select_start_row = new_row;
	    table.select_last_column = new_col;
	    table.select_start_column = new_col;
	} else if (mode.equals("EXTEND")&& (sel_policy == JCTblEnum.SELECT_RANGE ||
                                            sel_policy == JCTblEnum.SELECT_MULTIRANGE)){
            if (table.selected_cells.size() == 0)
		return false;
	    if ((new_row == table.select_last_row) &&
		(new_col == table.select_last_column))
		return false;

	    // Check row is visible
	    if (!table.makeVisible(new_row, new_col))
		return false;

	    // Only this path sets stage; the START path leaves it as created.
	    select_event.stage = SELECT;
	    callCallback(table, true, SELECT, e, select_event);
	    if (select_event.doit == false)
		return false;

	    // Whole-row or whole-column selections map to the label index
	    if (select_event.row == JCTblEnum.ALL ||
                select_event.row == JCTblEnum.ALLCELLS)
		new_row = JCTblEnum.LABEL;

	    if (select_event.column == JCTblEnum.ALL ||
                select_event.column == JCTblEnum.ALLCELLS)
		new_col = JCTblEnum.LABEL;

	    Select.setSelectedRange(table, new_row, new_col);
	    table.select_last_row = new_row;
	    table.select_last_column = new_col;

	    if (table.hasText())
		if (table.edit_row == table.select_start_row &&
		    table.edit_column == table.select_start_column) {
		    // Collapses the editor's text selection when the edited cell is the range anchor.
		    table.text.select(0, 0);
		}
	}

	exit(table, mode, save_mode, e, select_event);
	return true;
    }


}
