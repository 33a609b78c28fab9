// A small stand-in for the maker's class, written from its callers.
package jclass.beans;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

/**
 * A BeanInfo built from tables of names. The descriptors are made when asked
 * for, since subclasses set omit_props and useSuperBeanInfo after super().
 */
public class GeneralBeanInfo extends SimpleBeanInfo {

    protected String[] omit_props;
    protected boolean useSuperBeanInfo = true;

    String bean_class_name;
    String names[][];		// property, editor class name or ""
    String events[][];		// set, listener interface, add, remove
    String listener_list[][];	// listener methods of each set

    public GeneralBeanInfo(String beanClassName, String[][] names,
			   String[][] events, String[][] listener_list) {
	this.bean_class_name = beanClassName;
	this.names = names;
	this.events = events;
	this.listener_list = listener_list;
    }

    protected PropertyDescriptor createDescriptor(String name, Class beanClass)
	throws IntrospectionException {
	return new PropertyDescriptor(name, beanClass);
    }

    Class load(String name) throws ClassNotFoundException {
	return Class.forName(name, true, getClass().getClassLoader());
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
	try {
	    Class cls = load(bean_class_name);
	    // names already taken or omitted
	    HashSet done = new HashSet();
	    if (omit_props != null)
		done.addAll(Arrays.asList(omit_props));
	    Vector list = new Vector();
	    for (int i = 0; i < names.length; i++) {
		if (!done.add(names[i][0]))
		    continue;
		PropertyDescriptor pd = createDescriptor(names[i][0], cls);
		if (names[i][1].length() > 0)
		    pd.setPropertyEditorClass(load(names[i][1]));
		list.addElement(pd);
	    }
	    if (useSuperBeanInfo) {
		PropertyDescriptor sup[] = Introspector.getBeanInfo(
		    cls.getSuperclass()).getPropertyDescriptors();
		for (int i = 0; i < sup.length; i++)
		    if (done.add(sup[i].getName()))
			list.addElement(sup[i]);
	    }
	    PropertyDescriptor rtn[] = new PropertyDescriptor[list.size()];
	    list.copyInto(rtn);
	    return rtn;
	} catch (IntrospectionException | ClassNotFoundException e) {
	    // the tables name what the bean must have
	    throw new Error(e);
	}
    }

    /** Listener interfaces are named without a package: the subclass' own. */
    public EventSetDescriptor[] getEventSetDescriptors() {
	try {
	    Class cls = load(bean_class_name);
	    EventSetDescriptor rtn[] = new EventSetDescriptor[events.length];
	    for (int i = 0; i < events.length; i++)
		rtn[i] = new EventSetDescriptor(cls, events[i][0],
		    load(getClass().getPackageName() + "." + events[i][1]),
		    listener_list[i], events[i][2], events[i][3]);
	    return rtn;
	} catch (IntrospectionException | ClassNotFoundException e) {
	    throw new Error(e);
	}
    }
}
