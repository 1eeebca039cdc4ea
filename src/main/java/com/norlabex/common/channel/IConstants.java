/*
 * Gathers constants shared by the channel classes: string property keys, most equal to their own
 * field name, and integer type, flag and size codes. Because it extends FormFlags, a class that
 * implements this interface can use both sets of constants unqualified. All values are
 * compile-time constants, so Java copies them into each class compiled against them, and changing
 * a value means recompiling every user.
 */
package com.norlabex.common.channel;

import com.norlabex.common.client.grasp.FormFlags;

/**
 * This interface holds the shared property names and type constants used by the channel classes.
 *
 */
public interface IConstants extends FormFlags {

    public static final int VIEW_ELEMENT_FS = 28;
    /**
     * Codes within one group are distinct, as the three MENU_TYPE values 0, 1 and 2 are; a new
     * code in a group needs a value not already used there.
     */
    public static final int MENU_TYPE_MENUBAR = 0;
    public static final int MENU_TYPE_BUTTON = 1;
    public static final int MENU_TYPE_POPUP = 2;
    /**
     * Field type codes 6 and 7, scroll type codes 20 and 21, the menu codes and 28 above do not
     * collide with one another.
     */
    public static final int FIELD_TYPE_DATE_FIELD = 6;
    public static final int FIELD_TYPE_TIME_FIELD = 7;
    public static final int SCROLL_TYPE_LISTBOX = 20;
    public static final int SCROLL_TYPE_GRID = 21;
    /**
     * Boolean-like property values are held as the upper-case strings TRUE and FALSE rather than
     * as booleans, so String.equals against lower-case text such as "true" gives false.
     */
    public static final String TRUE = "TRUE";
    public static final String FALSE = "FALSE";
    /**
     * From here down, every property key except PARENT_FILENAME has a value identical to its name,
     * so text such as "ENABLED" matches the constant of the same name.
     */
    public static final String ENABLED = "ENABLED";
    public static final String EDITABLE = "EDITABLE";
    public static final String VISIBLE = "VISIBLE";
    public static final String PICTURE = "PICTURE";
    public static final String ROLLOVER_IMAGE = "ROLLOVER_IMAGE";
    public static final String CLICKED_IMAGE = "CLICKED_IMAGE";
    public static final String DISABLED_IMAGE = "DISABLED_IMAGE";
    public static final String LABEL = "LABEL";
    public static final String FG_COLOUR = "FG_COLOUR";
    public static final String BG_COLOUR = "BG_COLOUR";
    public static final String HINT_TEXT = "HINT_TEXT";
    public static final String HELP_CONTEXT = "HELP_CONTEXT";
    public static final String MNEMONIC = "MNEMONIC";
    public static final String STATE = "STATE";
    public static final String URL = "URL";
    public static final String HREF = "HREF";
    public static final String REL = "REL";
    public static final String TARGET = "TARGET";
    public static final String PARAGRAPH_CONTENT = "PARAGRAPH_CONTENT";
    public static final String SHORT_TITLE = "SHORT_TITLE";
    public static final String TAB_IMAGE = "TAB_IMAGE";
    public static final String TAB_SELECTED_IMAGE = "TAB_SELECTED_IMAGE";
    public static final String TAB_DISABLED_IMAGE = "TAB_DISABLED_IMAGE";
    public static final String NATURAL_SIZE_TAB_WIDTH = "NATURAL_SIZE_TAB_WIDTH";
    public static final String ACCEL = "ACCEL";
    public static final String SELECTED_ICON = "SELECTED_ICON";
    /**
     * The DP_ keys follow a DP_<group>_<item> form, with the group in the middle of the name, such
     * as CALLTRANSFER for five keys.
     */
    public static final String DP_INPUT_ONCHANGE = "DP_INPUT_ONCHANGE";
    public static final String DP_INPUT_VERIFY = "DP_INPUT_VERIFY";
    public static final String DP_OUTPUT_AUDIOSOURCE = "DP_OUTPUT_AUDIOSOURCE";
    public static final String DP_OUTPUT_DYNAMICAUDIOSOURCE = "DP_OUTPUT_DYNAMICAUDIOSOURCE";
    public static final String DP_ACTION_GRAMMARREF = "DP_ACTION_GRAMMARREF";
    public static final String DP_ACTION_DTMFSTRING = "DP_ACTION_DTMFSTRING";
    public static final String DP_TEXTLABEL_CTENABLED = "DP_TEXTLABEL_CTENABLED";
    public static final String DP_TEXTFIELD_INPUTTYPE = "DP_TEXTFIELD_INPUTTYPE";
    public static final String DP_TEXTFIELD_GRAMMARREF = "DP_TEXTFIELD_GRAMMARREF";
    public static final String DP_CALLTRANSFER_BRIDGED = "DP_CALLTRANSFER_BRIDGED";
    public static final String DP_CALLTRANSFER_TIMEOUT = "DP_CALLTRANSFER_TIMEOUT";
    public static final String DP_CALLTRANSFER_DESTINATION = "DP_CALLTRANSFER_DESTINATION";
    public static final String DP_CALLTRANSFER_AUDIO = "DP_CALLTRANSFER_AUDIO";
    public static final String DP_CALLTRANSFER_MAXTIME = "DP_CALLTRANSFER_MAXTIME";
    public static final String DP_RECPROPTS_TERMINATOR = "DP_RECPROPTS_TERMINATOR";
    public static final String DP_RECPROPTS_FINALSILENCE = "DP_RECPROPTS_FINALSILENCE";
    public static final String DP_RECPROPTS_MAXLENGTH = "DP_RECPROPTS_MAXLENGTH";
    public static final String DP_RECPROPTS_BEEP = "DP_RECPROPTS_BEEP";
    public static final String DP_ALLPROMPTS_PROMPT = "DP_ALLPROMPTS_PROMPT";
    public static final String DP_ALLPROMPTS_NOMATCH = "DP_ALLPROMPTS_NOMATCH";
    public static final String DP_ALLPROMPTS_NOINPUT = "DP_ALLPROMPTS_NOINPUT";
    public static final String DP_PLATFORMPROPTS_SET = "DP_PLATFORMPROPTS_SET";
    public static final String TIMER_VALUE = "TIMER_VALUE";
    public static final String TIMER_CHANGED_TIME = "TIMER_CHANGED_TIME";
    /**
     * The four FIELD_CASE values 256, 512, 1024 and 2048 are each a single distinct bit, and
     * GRID_TABULATE at 128 is a lower bit, so they can be joined with bitwise OR and tested with
     * AND without overlap; for example 512 | 128 = 640, and 640 & 512 is nonzero.
     */
    public static final int FIELD_CASE_AS_IS = 256;
    public static final int FIELD_CASE_UPPER = 512;
    public static final int FIELD_CASE_LOWER = 1024;
    public static final int FIELD_CASE_INITIAL = 2048;
    public static final int GRID_TABULATE = 128;
    /**
     * Unlike the keys around it, this value differs from the field name.
     */
    public static final String PARENT_FILENAME = "this";
    public static final int ABSOLUTE_DEFAULT_FONT_SIZE = 12;
    public static final String TAB_BUTTON_IMAGE = "TAB_BUTTON_IMAGE";
    public static final String TAB_BUTTON_ROLLOVER_IMAGE = "TAB_BUTTON_ROLLOVER_IMAGE";
    public static final String TAB_BUTTON_HINT_TEXT = "TAB_BUTTON_HINT_TEXT";
    public static final String TAB_BUTTON_CSS_CLASS = "TAB_BUTTON_CSS_CLASS";
    public static final String USE_TAB_BUTTON = "USE_TAB_BUTTON";
    public static final String TAB_BUTTON_MNEMONIC = "TAB_BUTTON_MNEMONIC";
    public static final String VIEW_NAME = "VIEW_NAME";
    public static final String TEXT = "TEXT";
    public static final String ONCLICK = "ONCLICK";
    public static final String DESCRIPTION = "DESCRIPTION";
    /**
     * A new key here should keep the name-equals-value form so text and constant stay matched.
     */
    public static final String REQUIRED = "REQUIRED";

}
