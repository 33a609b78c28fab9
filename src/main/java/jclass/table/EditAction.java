/*
 * Event actions that return false unless the table repaints and the event's widget passes
 * check_widget, then run Edit.cancel or Edit.commit, which close the editor only when the
 * parameter is exactly "TRUE".
 */
package jclass.table;

import java.awt.Event;

class EditAction extends Action {

    static boolean cancel(Event action, String param) {
	if (!table.repaint) {
	    return false;
	}
	if (!check_widget(action)) {
	    return false;
	}
	return Edit.cancel((JCTable)table,
			   param.equals("TRUE"));
    }


    static boolean commit(Event action, String param) {
	if (!table.repaint) {
	    return false;
	}
	if (!check_widget(action)) {
	    return false;
	}
	return Edit.commit((JCTable)table,
			   param.equals("TRUE"));
    }
}
