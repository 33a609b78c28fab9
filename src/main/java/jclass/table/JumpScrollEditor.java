/*
 * Edits the jump scroll property as a fixed choice among four named constants, each name paired by
 * index with its integer value 0 to 3.
 */
package jclass.table;

import jclass.beans.EnumEditor;

public class JumpScrollEditor extends EnumEditor
{

 final static String[] strings = { "JUMP_NONE",
                                   "JUMP_HORIZONTAL",
                                   "JUMP_VERTICAL",
                                   "JUMP_ALL"  };
 final static int [] values = { 0,
                                     1,
                                     2,
                                     3  };
 
 public JumpScrollEditor() {
     super(strings,values,"jclass.table.JCTblEnum.");
 }
}
