package com.norlabex.common.client.grasp;

/**
 * Interface which specifies the bit map values used by FormItemTransportable.getFlags() method
 */
public interface FormFlags {

	public static final String version = "3.0.1";
	public static final String rel_date = "19/03/07";
	// Form Flags
	public static final int FORM_FLAGS_H = 1;
	/**
	 * Not a flag bit, since 28 is not a power of two. Never OR it into a flags word or test it
	 * with a mask.
	 */
	public static final int ASCII_SEPERATOR = 28;
	/**
	 * Form flags share one int, so each must be a distinct power of two. The value 2 is unassigned
	 * in this group, and FORM_EXCLUSIVE has the same value as FORM_FLAGS_H.
	 */
	public static final int FORM_EXCLUSIVE = 1;
	public static final int FORM_FIXED_POSITION = 4;
	public static final int FORM_SCREEN_RELATIVE = 8;
	public static final int FORM_LOCK_ON_ACTION = 16;
	public static final int FORM_LOCK_ALL = 32;
	public static final int FORM_GALAXY = 64;
	public static final int FORM_NOT_ICONISABLE = 128;
	public static final int FORM_NOT_CLOSABLE = 256;
	public static final int FORM_SHOW_HINTS = 512;
	public static final int FORM_STAY_UP = 1024;
	public static final int FORM_INCLUDED = 2048;
	public static final int FORM_MAIN_SCREEN = 4096;

	// Field Flags
	public static final int PRESERVE = 1;
	/**
	 * Field flags form a separate int from the form flags, so their values may repeat values used
	 * above. Inside this group every bit must be unique.
	 */
	public static final int FIELD_HSCROLL = 2;
	public static final int FIELD_VSCROLL = 4;
	public static final int FIELD_WRAP = 8;
	public static final int FIELD_INVISIBLE = 16;
	public static final int FIELD_READ_ONLY = 32;
	public static final int FIELD_AUTO_TAB =  64;
	public static final int FIELD_AUTO_SELECT = 128;
	/**
	 * The four case options are separate bits. Nothing in these constants stops more than one of
	 * them being set at once.
	 */
	public static final int FIELD_CASE_AS_IS = 256; // Retain original case
	public static final int FIELD_CASE_UPPER = 512; // UPPER
	public static final int FIELD_CASE_LOWER = 1024; // lower
	public static final int FIELD_CASE_INITIAL = 2048; // Initial capitalisation
	public static final int FIELD_SECRET = 4096;
	public static final int FIELD_EXPLAIN_VALIDATION_FAILURE = 8192;
	public static final int FIELD_CHOICE = 16384;
	public static final int FIELD_TOGGLE_VISUALS = 32768;
	public static final int FIELD_PICTURE = 65536;
	public static final int FIELD_SPELL_CHECKING = 131072;
	public static final int FIELD_REQUIRE = 262144;
	public static final int FIELD_LONGFORMAT = 524288;
	public static final int FIELD_SHOWTODAY = 1048576;
	public static final int FIELD_CIRCLETODAY = 2097152;
	public static final int FIELD_SHOWWEEKNUMBERS = 4194304;
	/**
	 * Setting this bit only fully disables a spreadsheet. For other fields the component state
	 * also decides.
	 */
	public static final int FIELD_DISABLED = 8388608; // really controlled at component level for all but spreadsheets
	public static final int FIELD_ALLOWNULLS = 16777216;
	public static final int FIELD_HIDE_BORDER = 33554432;
	public static final int FIELD_READ_ONLY_COMBO_EDIT = 67108864; // combo editor field
	public static final int FIELD_MULTILINE = 134217728;
	public static final int FIELD_PERL_TYPE_VALIDATION = 268435456;
	public static final int FIELD_FORCE_SELECTION = 536870912;
	/**
	 * This is bit 30, the highest positive bit of an int. A further field flag would need the sign
	 * bit, which makes the flags value negative when read through getFlags().
	 */
	public static final int FIELD_MATCH_CONTAINS = 1073741824;

	// Field types
	public static final int FIELD_TYPE_TEXT = 0;
	/**
	 * Field types are plain ordinals, not bits. Compare them with ==, because masking them gives
	 * nonsense (3 & 1 is 1).
	 */
	public static final int FIELD_TYPE_COMBO_BOX = 1;
	public static final int FIELD_TYPE_SPINNER = 2;
	public static final int FIELD_TYPE_OPTION_MENU = 3;
	public static final int FIELD_TYPE_POPDOWN_COMBO = 4;
	public static final int FIELD_TYPE_CHECK_BOX = 5;
	public static final int FIELD_TYPE_DATE = 6;
	public static final int FIELD_TYPE_TIME = 7;
	public static final int FIELD_TYPE_FORM_PARAGRAPH = 8;
	public static final int FIELD_TYPE_RADIO_BUTTON = 9;

	// Other non-field components types
	public static final int FIELD_TYPE_ASSET_HOLDER = 10;
	/**
	 * Non-field component types continue the numbering from 10, so they share the field-type value
	 * space without overlapping it.
	 */
	public static final int FIELD_TYPE_TICKER_TAPE = 11;
	public static final int FIELD_TYPE_WEB_LINK = 12;

	// Types of lists in forms and tables
	public static final int LIST_MULTI = 2;
	/**
	 * List flags start at 2, and 1 is unassigned in this group.
	 */
	public static final int LIST_FILTERING = 4;
	public static final int LIST_GRAPHABLE = 8;
	public static final int LIST_NO_HSCROLL = 16;
	public static final int LIST_NO_VSCROLL = 32;
	public static final int LIST_GRID_LINES = 64;
	public static final int LIST_TABULAR = 128;
	public static final int LIST_REARRANGE_RULER = 256;
	public static final int LIST_DOUBLE_CLICK = 512;
	public static final int LIST_HIDE_GRAPH_CONTROLS = 1024;
	public static final int LIST_NO_AUTO_SORT = 2048;
	public static final int LIST_USE_3D_GRAPHS = 4096;
	public static final int LIST_SHOW_GRAPH_LEGEND = 8192;
	public static final int LIST_SWAP_GRAPH_AXES = 16384;
	public static final int LIST_HTML_HREFS = 32768;
	public static final int LIST_REQUIRE = 65536;
	/**
	 * Grid display is chosen per list through this bit.
	 */
	public static final int LIST_SHOW_AS_GRID = 131072;// indicates that the record set or table should be shown within a grid
	public static final int LIST_HIDE_COLUMN_HEADERS = 262144;
	public static final int LIST_USE_CELL_SELECTION = 524288;
	public static final int LIST_DISABLE_ROW_RESIZE = 1048576;
	public static final int LIST_PROPORTIONAL_RESIZE = 2097152;
	public static final int LIST_DISABLE_TEXT_WRAP = 4194304;

	/**
	 * Chart type is an ordinal kept apart from the LIST_ flag bits, even though its values overlap
	 * them.
	 */
	public static final int LIST_TABULAR_TYPE = 0;
	public static final int LIST_BAR_CHART_TYPE = 1;
	public static final int LIST_AREA_TYPE = 2;
	public static final int LIST_PIE_CHART_TYPE = 3;
	public static final int LIST_PLOT_TYPE = 4;
	public static final int LIST_STACK_CHART_TYPE = 5;

	// List Column Flags
	public static final int COLUMN_HIDDEN = 1;
	/**
	 * Column flags live in their own word. RIGHTALIGN and CENTREALIGN are separate bits, and left
	 * alignment is the state with neither set.
	 */
	public static final int COLUMN_EDITABLE = 2;
	public static final int COLUMN_SHOWASIMAGE = 4;  // Is contents the identifier for an Image/animated GIF
	public static final int COLUMN_FROZEN = 8;
	public static final int COLUMN_COLOUR = 16;      // Is contents the identifier for a colour
	public static final int COLUMN_SELECTABLE = 32;
	public static final int COLUMN_FGCOLOUR = 64;    // Set cell to be coloured by contents
	public static final int COLUMN_SHOWASCHECKBOX = 128; // Show column contents as a check box
	public static final int COLUMN_RIGHTALIGN = 256;
	public static final int COLUMN_CENTREALIGN = 512;
	public static final int COLUMN_SHOWASBUTTON = 1024;  // Show column contents as a button

	////////////////////////////////////////////////////
	// Timer flags
	////////////////////////////////////////////////////
	public static final int TIMER_RESET_ON_OPEN = 1;        // Reset when form opened
	public static final int TIMER_HIGHLIGHT_AFTER_LIMIT = 2;// Show red via a clock visual after limit
	public static final int TIMER_SHOW_CLOCK_AS_DEFAULT = 4;
	public static final int TIMER_INVISIBLE = 8;
	public static final int TIMER_WITH_REAL_TIME = 16;

	// Graphic types
	public static final int GRAPHIC_TYPE_LINE = 0;
	/**
	 * Graphic types are ordinals. The graphic flags below are bits and reuse the value 1 with a
	 * different meaning.
	 */
	public static final int GRAPHIC_TYPE_BOX = 1;

	// Graphic flags
	public static final int GRAPHIC_3D_BOX = 1;
	public static final int GRAPHIC_BOX_WITH_BORDER = 2;

	// Label flags
	public static final int LABEL_BM = 2;
	public static final int LABEL_TRANSPARENT_IMAGE = 4; // Used when contents is a GIF or PNG image

	// Button flags
	public static final int BUTTON_BM = 2; 
	/**
	 * Button flags skip 4, so 8 is the next bit in use.
	 */
	public static final int BUTTON_CONFIRM = 8;  // True means USER must confirm the action, False just brief
	public static final int BUTTON_ABANDON = 16;// Used when button is created for FINISH action it means the form will not verify data validity or otherwise continue.
	public static final int BUTTON_COMPLETE = 32;// Used when creating a form event button
	public static final int BUTTON_VALIDATE = 64;// Used when creating a form event button
	public static final int BUTTON_HIDE_BORDER = 128;
	public static final int BUTTON_HOTSPOT = 256; // a button with no border around it used for form navigation
	public static final int BUTTON_TRANSPARENT_IMAGE = 512;
	public static final int BUTTON_TEXT_RIGHT = 1024;
	public static final int BUTTON_TEXT_BOTTOM = 2048;
	public static final int BUTTON_TEXT_LEFT = 4096;
	public static final int BUTTON_POPUP_COLOUR_CHG = 8192; // Show icon normal and then on mouse over create a popup image


	// Form object attribute names for use with setAttributeValue/getAttributevalue. All components (except for tabs) have these attribute
	public static final String ATTR_ENABLED = "ENABLED";
	/**
	 * These string values are the keys used with setAttributeValue. Renaming a constant is
	 * harmless, but changing its text changes the key.
	 */
	public static final String ATTR_VISIBLE = "VISIBLE";
	public static final String ATTR_PICTURE = "PICTURE";
	public static final String ATTR_ROLLOVER = "ROLLOVER_IMAGE";
	public static final String ATTR_CLICKED = "CLICKED_IMAGE";
	public static final String ATTR_DISABLED = "DISABLED_IMAGE";
	public static final String ATTR_LABEL = "LABEL";
	public static final String ATTR_EDITABLE = "EDITABLE";
	public static final String ATTR_TIMER_LIMIT = "TIMER_LIMIT";
	public static final String ATTR_FG_COLOUR = "FG_COLOUR";
	public static final String ATTR_BG_COLOUR = "BG_COLOUR";
	public static final String ATTR_HINT_TEXT = "HINT_TEXT";
	public static final String ATTR_HELP_CONTEXT = "HELP_CONTEXT";
	public static final String ATTR_FOCUS = "FOCUS";
	public static final String ATTR_FILTER = "FILTER";
	public static final String ATTR_LIST_FORMAT = "LIST_FORMAT";
	public static final String ATTR_ICON = "ICON";
	public static final String ATTR_DISABLED_ICON = "DISABLED_ICON";
	public static final String ATTR_ROLLOVER_ICON = "ROLLOVER_ICON";
	public static final String ATTR_CLICKED_ICON = "CLICKED_ICON";

	///////////////////////////////////
	// GRASP Form Constants
	///////////////////////////////////
	public static final int NORTH = 0, EAST = 1, SOUTH = 2, WEST = 3;
	// Event types, this will be sent by Visuals_Callback.event_OccurredEx(int event_type, FormModifiedTransportable[] modifiedRecords)
	// Also the event_type occurs as an attribute of each FormModifiedTransportable
	public static final int EVENT_VALUE_CHANGED = 1;
	/**
	 * Each event type has a matching mask where EVENT_X_BIT equals 1L << (EVENT_X - 1). For
	 * example, EVENT_TIMER 5 gives 1L << 4 = 16. Keep this pairing when adding events.
	 */
	public static final long EVENT_VALUE_CHANGED_BIT = 1;

	public static final int EVENT_KEY = 2;
	public static final long EVENT_KEY_BIT = 2;
	public static final int EVENT_GAIN_FOCUS = 3;
	public static final long EVENT_GAIN_FOCUS_BIT = 4;
	/**
	 * The masks are long because the event numbers reach 32, one more than the positive bits of an
	 * int hold.
	 */
	public static final int EVENT_ACTION = 4;
	public static final long EVENT_ACTION_BIT = 8;
	public static final int EVENT_TIMER = 5;
	public static final long EVENT_TIMER_BIT = 16;
	public static final int EVENT_LIST_SELECT = 6;
	public static final long EVENT_LIST_SELECT_BIT = 32;
	public static final int EVENT_CELL_SELECT = 7;
	public static final long EVENT_CELL_SELECT_BIT = 64;
	public static final int EVENT_ANSWER = 8;
	public static final long EVENT_ANSWER_BIT = 128;
	public static final int EVENT_FORM_STATE = 9;
	public static final long EVENT_FORM_STATE_BIT = 256;
	public static final int EVENT_FORM_RESIZE = 10;
	public static final long EVENT_FORM_RESIZE_BIT = 512;
	public static final int EVENT_WHENEVER = 11;
	public static final long EVENT_WHENEVER_BIT = 1024;
	public static final int EVENT_DATE_CHANGED = 12;
	public static final long EVENT_DATE_CHANGED_BIT = 2048;
	public static final int EVENT_GO_BACK = 13;
	public static final long EVENT_GO_BACK_BIT = 4096;
	public static final int EVENT_HISTORY_JUMP = 14;
	public static final long EVENT_HISTORY_JUMP_BIT = 8192;
	public static final int EVENT_LOSE_FOCUS = 15;
	public static final long EVENT_LOSE_FOCUS_BIT = 16384;
	public static final int EVENT_TREE_SELECT = 16;
	public static final long EVENT_TREE_SELECT_BIT = 32768;
	public static final int EVENT_TAB_SELECT = 17;
	public static final long EVENT_TAB_SELECT_BIT = 65536;
	public static final int EVENT_GO_FORWARD = 18;
	public static final long EVENT_GO_FORWARD_BIT = 131072;
	public static final int EVENT_MENU_SELECT = 19; // This is not a component event but the selection of a right click menu item
	public static final long EVENT_MENU_SELECT_BIT = 262144;
	public static final int EVENT_URL_SELECT = 20;
	public static final long EVENT_URL_SELECT_BIT = 524288;
	public static final int EVENT_TREE_EXPAND = 21;
	public static final long EVENT_TREE_EXPAND_BIT = 1048576;
	public static final int EVENT_DLG_NO_MATCH = 22;// UNUSABLE to be used by the Dialog feature
	public static final long EVENT_DLG_NO_MATCH_BIT = 2097152; // UNUSABLE to be used by the Dialog feature
	public static final int EVENT_VXML_HANGUP = 23;
	public static final long EVENT_VXML_HANGUP_BIT = 4194304;
	public static final int EVENT_DLG_NO_INPUT = 24;
	public static final long EVENT_DLG_NO_INPUT_BIT = 8388608;
	public static final int EVENT_VXML_CALL_TRANSFER = 25;
	public static final long EVENT_VXML_CALL_TRANSFER_BIT = 16777216;
	public static final int EVENT_DLG_RULES_TRIGGER = 26;// UNUSABLE to be used by the Dialog feature
	public static final long EVENT_DLG_RULES_TRIGGER_BIT = 33554432; // UNUSABLE to be used by the Dialog feature
	public static final int EVENT_DLG_EXECUTE_MATCH_ACTION = 27;// UNUSABLE to be used by the Dialog feature
	public static final long EVENT_DLG_EXECUTE_MATCH_ACTION_BIT = 67108864; // UNUSABLE to be used by the Dialog feature
	public static final int EVENT_DLG_SESSION_TIMEOUT = 28;// UNUSABLE to be used by the Dialog feature
	public static final long EVENT_DLG_SESSION_TIMEOUT_BIT = 134217728; // UNUSABLE to be used by the Dialog feature
	public static final int EVENT_VXML_UTTERANCE = 29; // Used by the VXML feature
	public static final long EVENT_VXML_UTTERANCE_BIT = 268435456; // Used by the VXML feature
	public static final int EVENT_CUSTOM = 30; // UNUSABLE to be used by any feature for custom purposes
	public static final long EVENT_CUSTOM_BIT = 536870912; // UNUSABLE to be used by any feature for custom purposes
	public static final int EVENT_SPELL_CHECK = 31; // Used by the spell checking feature
	public static final long EVENT_SPELL_CHECK_BIT = 1073741824; // Used by the spell checking feature
	public static final int EVENT_WINDOW_CLOSED = 32; // Contains an int that indicates the reason for the close
	/**
	 * 2^31 only fits in a long, hence the L suffix. Masking an event set through an int drops this
	 * bit.
	 */
	public static final long EVENT_WINDOW_CLOSED_BIT = 2147483648L; // Contains an int that indicates the reason for the close

	// Form object types
	public static final int FORM_OBJECT_TYPE_COMPONENT = 0;
	/**
	 * Object types are ordinals. The TABBED flags below are bits whose values collide with these
	 * types, so keep them in separate fields.
	 */
	public static final int FORM_OBJECT_TYPE_FORM = 1;
	public static final int FORM_OBJECT_TYPE_QUESTION = 2;
	public static final int FORM_OBJECT_TYPE_RESPONSES = 3;
	public static final int FORM_OBJECT_TYPE_INFO = 4;
	public static final int FORM_OBJECT_TYPE_BRIEF = 5;
	public static final int FORM_OBJECT_TYPE_HISTORY = 6;
	public static final int FORM_OBJECT_TYPE_WHENEVER = 7;
	public static final int FORM_OBJECT_TYPE_LOGO = 8;
	public static final int FORM_OBJECT_TYPE_ANIGIF = 9;
	public static final int FORM_OBJECT_TYPE_TABCTRL = 10;
	public static final int FORM_OBJECT_TYPE_STACKED_TABCTRL = 11;
	/**
	 * Tab placement and border flags are powers of two and may be combined.
	 */
	public static final int FORM_OBJECT_TABBED_TOP = 1;
	public static final int FORM_OBJECT_TABBED_BOTTOM = 2;
	public static final int FORM_OBJECT_TABBED_LEFT = 4;
	public static final int FORM_OBJECT_TABBED_RIGHT = 8;
	public static final int FORM_OBJECT_HIDE_BORDER = 16;
	public static final int FORM_OBJECT_TABBED_HIDE_BORDER = 32;
	public static final int FORM_OBJECT_TABBED_3D_EFFECT = 64;
	// Whenever flags
	public static final int WHEN_PREFIX_SEPARATOR = 1;
	/**
	 * Whenever flags are bits, starting at 1.
	 */
	public static final int WHEN_DISABLED = 2;
	public static final int WHEN_HIDDEN = 4;
	// The scope of whenevers and questions etc
	public static final int COMPONENT_LEVEL_SCOPE = 0;
	/**
	 * Scope is an ordinal with only these two values.
	 */
	public static final int FORM_LEVEL_SCOPE = 1;
	// Alignments
	public static final int TEXT_ALIGN_DEFAULT = 0;
	/**
	 * An alignment ordinal, where 0 means no explicit alignment.
	 */
	public static final int TEXT_ALIGN_LEFT = 1;
	public static final int TEXT_ALIGN_CENTRE = 2;
	public static final int TEXT_ALIGN_RIGHT = 3;
	// Pane splitter visuals
	public static final int PANE_SPLITTER_VISIBLE = 1;
	/**
	 * Splitter visuals are bits, so a visible, moveable splitter is 3.
	 */
	public static final int PANE_SPLITTER_MOVEABLE = 2;
	
}
