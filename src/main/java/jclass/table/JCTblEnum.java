/*
 * Defines the int constants shared by the table's converters and properties: special indexes and
 * sizes first, then groups of enum values and bit flags. The enum groups line up with
 * JCTblConverter.enum_strings, which maps a name to its index less one, and the BORDERSIDE bits
 * are the ones JCTblConverter.side_values lists.
 */
package jclass.table;

/**
 * The public constants of the table; Table implements it, so every table class reads them
 * unqualified.
 */
public interface JCTblEnum {

    /**
     * The special values are negative or far beyond any real index or size, so they can share int
     * fields with real rows, columns and sizes; NOTFOUND and NOVALUE are both -999, so a test for
     * one matches the other, and LABEL is -1, the index of label rows and columns.
     */
    public final static int
            AS_IS = 33000,
    VARIABLE = 33001,
    ALL = -998,
    ALLCELLS = -997,
    LABEL = -1,
    MAXINT = 2147483647,
    NOTFOUND = -999,
    NOVALUE = -999,
    REMOVE = -996,
    REPEAT_ROW = -995,
    REPEAT_COLUMN = -994,
    MAXDIMENSION = 65534,
    SB_SIZE = 16;

    /**
     * A value is three times the vertical place plus the horizontal one, e.g. MIDDLERIGHT is 3*1+2
     * = 5; LEFT, CENTER and RIGHT alias the top row.
     */
    public final static int
            TOPLEFT = 0,
    LEFT = TOPLEFT,
    TOPCENTER = 1,
    CENTER = TOPCENTER,
    TOPRIGHT = 2,
    RIGHT = TOPRIGHT,
    MIDDLELEFT = 3,
    MIDDLECENTER = 4,
    MIDDLERIGHT = 5,
    BOTTOMLEFT = 6,
    BOTTOMCENTER = 7,
    BOTTOMRIGHT = 8;


    public final static int
            ATTACH_CELLS = 0,
    ATTACH_SIDE = 1;

    /**
     * Single bits that JCTblRevConverter.fromBorderSides splits and JCTblConverter ORs;
     * BORDERSIDE_ALL 0x000F has all four set.
     */
    public final static int
            BORDERSIDE_NONE = 0x0000,
    BORDERSIDE_LEFT = 0x0001,
    BORDERSIDE_TOP = 0x0002,
    BORDERSIDE_BOTTOM = 0x0004,
    BORDERSIDE_RIGHT = 0x0008,
    BORDERSIDE_ALL = 0x000F;


    public final static int
            BORDER_NONE = 0,
    BORDER_ETCHED_IN = 1,
    BORDER_ETCHED_OUT = 2,
    BORDER_IN = 3,
    BORDER_OUT = 4,
    BORDER_PLAIN = 5,
    BORDER_FRAME_IN = 6,
    BORDER_FRAME_OUT = 7;


    public final static int
            CASE_AS_IS = 0,
    CASE_LOWER = 1,
    CASE_UPPER = 2;


    public final static int
            SBDISPLAY_AS_NEEDED = 0,
    SBDISPLAY_ALWAYS = 1,
    SBDISPLAY_NEVER = 2;


    public final static int
            JUMP_NONE = 0,
    JUMP_HORIZONTAL = 1,
    JUMP_VERTICAL = 2,
    JUMP_ALL = (JUMP_HORIZONTAL | JUMP_VERTICAL);


    public final static int
            MODE_LIST = 1,
    MODE_TABLE = 0;


    public final static int
            PLACE_RIGHT = 0,
    PLACE_LEFT = 1;


    public final static int
            PLACE_TOP = 0,
    PLACE_BOTTOM = 1;


    public final static int
            RESIZE_NONE = 0x00,
    RESIZE_ALL = 0x01,
    RESIZE_COLUMN = 0x02,
    RESIZE_ROW = 0x04;


    public final static int
            SELECT_NONE = 0,
    SELECT_SINGLE = 1,
    SELECT_RANGE = 2,
    SELECT_MULTIRANGE = 3;


    public final static int
            STYLE_BUTTON = 1,
    STYLE_SORT = 2;


    public final static int
            TYPE_BOOLEAN = 0,
    TYPE_DATE = 1,
    TYPE_DOUBLE = 2,
    TYPE_FLOAT = 3,
    TYPE_INTEGER = 4,
    TYPE_STRING = 5;


    public final static int
            SBPOSITION_CELLS = 0,
    SBPOSITION_SIDE = 1;


    /**
     * VALIDATE_ALWAYS 3 is USER_EDIT|SET, so SetValue.cell's test of the VALIDATE_SET bit passes
     * for both SET and ALWAYS.
     */
    public final static int
            VALIDATE_NEVER = 0,      // validate never
    VALIDATE_USER_EDIT = 1,  // validate only user edits
    VALIDATE_SET = 2,        // validate values set at runtime
    VALIDATE_ALWAYS = 3;     // validate always
}
