package jclass.table;

/**
 * The table bean that JCTableComponentBeanInfo describes; it adds nothing to JCTableBean.
 */
public class JCTableComponent extends JCTableBean {
}
