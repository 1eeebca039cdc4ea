/*
 * Holds integer command codes plus two version strings as public static final fields, with no
 * methods or instance state, so the class acts only as a shared namespace. The codes are grouped
 * under headed blocks, but the order of blocks in the file does not follow numeric order. Some
 * blocks also have members declared far away in other blocks. Every field is a compile-time
 * constant, so javac copies its value into each class that reads it, and a changed number reaches
 * those classes only when they are recompiled. No two codes here share a value, and 747 is the
 * largest.
 */
package com.norlabex.common.client.grasp;

/**
 * CommandType.java 
 *
 * This class contains the constants which specify  command types used 
 * to enquire data from the servers and to send actions back to the client
 *
 */

public class CommandType  {

	/**
	 * Like every field in the class, this string is a compile-time constant inlined into the
	 * classes that read it, so a class built against an older copy keeps reporting the older text
	 * until it is rebuilt.
	 */
	static final public String version = "3.0.1";
	static final public String rel_date = "19/03/07";

// Script editor options 

static final public int SCRIPT_SEND_ALL = 10;
/**
 * The script block fills 10 to 19 without a gap, and DEFAULT_USERS_DELETE (18) sits inside it, so
 * all ten slots are used and a new code for this block has to go elsewhere.
 */
static final public int SCRIPT_SEND_DETAILS = 11;
static final public int SCRIPT_DELETE = 12;
static final public int SCRIPT_CREATE = 13;
static final public int SCRIPT_COPY = 14;
static final public int SCRIPT_SELECT = 15;
static final public int SCRIPT_INFO = 16;
static final public int SCRIPT_DEFAULT = 17;
static final public int DEFAULT_USERS_DELETE = 18;
static final public int SCRIPT_SEND_JAVA_HEADER = 19;

// Question editor options 

static final public int QUESTION_SEND_ALL = 20;
/**
 * The question block ends at 23 and has no SEND_DETAILS entry, so here DELETE is the SEND_ALL
 * value plus 1; values 24 to 29 are free.
 */
static final public int QUESTION_DELETE = 21;
static final public int QUESTION_CREATE = 22;
static final public int QUESTION_COPY = 23;


// Procedure editor options 

static final public int PROCEDURE_SEND_ALL = 30;
/**
 * Procedure codes run 30 to 37 without a gap, leaving 38 and 39 free.
 */
static final public int PROCEDURE_SEND_DETAILS = 31;
static final public int PROCEDURE_DELETE = 32;
static final public int PROCEDURE_CREATE = 33;
static final public int PROCEDURE_COPY = 34;
static final public int SEND_PROCEDURE_VIEW = 35;
static final public int TEST_PROCEDURE = 36;
static final public int DICTIONARY_FOR_PROCEDURE = 37;

// Action editor options 

static final public int ACTION_SEND_ALL = 40;
/**
 * Action codes stop at 44 because 45 to 49 belong to the condition block further down, so 40 to 49
 * is fully used.
 */
static final public int ACTION_SEND_DETAILS = 41;
static final public int ACTION_DELETE = 42;
static final public int ACTION_CREATE = 43;
static final public int ACTION_COPY = 44;

// Rule book editor options

static final public int RULEBOOK_SEND_ALL = 560;
/**
 * The rule-book and rule blocks use 560 to 571 although they sit among the two-digit codes, so
 * check for clashes across the whole class, not only the neighbouring lines.
 */
static final public int RULEBOOK_SEND_DETAILS = 561;
static final public int RULEBOOK_CREATE = 562;
/**
 * Offsets from a block's SEND_ALL value are not shared between blocks: SCRIPT_DELETE is 10 + 2,
 * QUESTION_DELETE is 20 + 1, PROCEDURE_DELETE is 30 + 2 and RULEBOOK_DELETE is 560 + 3. A code
 * therefore can't be computed as a base plus a fixed offset.
 */
static final public int RULEBOOK_DELETE = 563;
static final public int RULEBOOK_COPY = 564;
static final public int RULEBOOK_SEND_VIEW = 565;

// Rule editor options

static final public int RULE_SEND_ALL = 566;
/**
 * Rule codes continue the rule-book run directly, making 560 to 571 one unbroken range; 572 to 580
 * are free, since the next used value is LOCK_SCRIPT at 581.
 */
static final public int RULE_SEND_DETAILS = 567;
static final public int RULE_CREATE = 568;
static final public int RULE_DELETE = 569;
static final public int RULE_COPY = 570;
static final public int RULE_MONITOR = 571;

// Condition / Expression DialogImpl options 

static final public int CONDITION_DELETE = 45 ;
static final public int ATT_CONDITION_DELETE = 46 ;
static final public int EXPRESSION_DELETE = 47 ;
static final public int ACTION_CONDITION_DELETE = 48 ;
static final public int STAGE_CONDITION_DELETE = 49;
/**
 * The first five codes of this block fill the gap between the action and function blocks. The last
 * three jump to 672 to 674, directly after PING (670) and TRY_OUT_FORM (671), which are declared
 * much further down.
 */
static final public int REMOVE_STAGE_EXPRESSION = 672;
static final public int REMOVE_DESIGN_INFO = 673;
static final public int SEND_DESIGN_INFO = 674;

// Function editor options 

static final public int FUNCTION_SEND_ALL = 50;
static final public int FUNCTION_SEND_DETAILS = 51;
static final public int FUNCTION_DELETE = 52;
static final public int FUNCTION_CREATE = 53;
static final public int FUNCTION_COPY = 54 ;
/**
 * ROUTE_CONDITION_DELETE takes 55 inside the function block, so 50 to 55 are used and 56 to 59
 * remain free.
 */
static final public int ROUTE_CONDITION_DELETE = 55 ;

// Input stuff

static final public int INPUTS_SEND_ALL = 60 ;
static final public int CANCEL_FORM = 61;
static final public int SEND_FORMS = 62;
static final public int CREATE_FORM = 63;
static final public int SEND_FORM_DETAIL = 64;
static final public int DELETE_A_FORM = 65;
static final public int COPY_A_FORM = 66;
static final public int CLEAR_FORM = 67;
static final public int POPDOWN_FORM = 68;
static final public int FORM_COMPLETE = 69;
/**
 * Input codes run 60 to 74 without a gap.
 */
static final public int ANSWER_SEND_FOR = 70 ;
static final public int ANSWER_DELETE = 71 ;
static final public int ANSWER_CREATE = 72 ;
static final public int ANSWER_ACTIVATE = 73 ;	
static final public int SEND_Q_AND_A = 74;
/**
 * WHENEVER_ACTIVATE skips ahead to 80, leaving 75 to 79 free.
 */
static final public int WHENEVER_ACTIVATE = 80;
/**
 * 692 is taken here, which is why the run from 684 to 701 further down skips it.
 */
static final public int RUN_FORM_IN_HOLDER = 692;
/**
 * 747 is the largest code in the class and sits one above OPEN_WINDOW (746), so the next value
 * above every existing code is 748.
 */
static final public int RUN_FORM_IN_DIV = 747;

//Simple script stuff

static final public int SCRIPT_SENT_OK = 90;
/**
 * Script codes 90 to 94 are contiguous; 95 to 99 are free.
 */
static final public int SCRIPT_START = 91;
static final public int RUN_SCRIPT = 92;
static final public int NESTED_SCRIPT_SENT_OK = 93;
static final public int START_SCRIPT_DATA = 94;

// Client side stuff 

static final public int CURSOR_WAIT = 100;
/**
 * Client-side codes are spaced in tens by kind: 100 to 101, 110 to 113, 120 to 121 and 130 to 133,
 * with the values between them unused.
 */
static final public int CURSOR_NORM = 101;
static final public int POPUP_WAIT = 110;
static final public int POPDOWN_WAIT = 111;
static final public int POPDOWN_INFORMATION = 112;
static final public int POPUP_MESSAGES = 113;
static final public int BELL_ON = 120;
static final public int BELL_OFF = 121;
static final public int AFFIRMATION_POSITIVE = 130;
static final public int AFFIRMATION_NEGATIVE = 131;
static final public int AFFIRMATION_POPDOWN = 132;
static final public int REQUEST_FORM = 133;

// General Options

static final public int INITIALISE = 200;
/**
 * Within 200 to 261 the values 225, 229, 243, 244 and 259 are not used by any constant here.
 */
static final public int GOBACK = 201;
static final public int MODECHANGE = 202;
static final public int EXIT = 203;
static final public int SEND_MEMLIST = 204;
static final public int POP_THE_QUESTION = 205;
static final public int PUSH_QUESTION = 206;
static final public int HISTORY_MOVE = 207;
static final public int SEND_DICTIONARY = 208;
static final public int SEND_FILELIST = 209;
static final public int RELOAD_FUNCTIONS = 210;
static final public int TEST_EXIT = 211;
static final public int SETFOREGROUND = 212;
static final public int SETBACKGROUND = 213;
static final public int SET_DISPLAY = 214;
static final public int MINIMISE_DISPLAY = 215;
static final public int MAXIMISE_DISPLAY = 216;
static final public int ENABLE_HISTORY_NAV = 217;
static final public int DISABLE_HISTORY_NAV = 218;
static final public int RENAME_LIST = 219;
static final public int SEND_LIST_VIEWS = 220;
static final public int SEND_VIEW_DETAIL = 221;
static final public int CREATE_VIEW = 222;
static final public int DELETE_VIEW = 223;
static final public int SEND_ALL_SCFS = 224;
static final public int CREATE_SCF = 226;
static final public int DELETE_SCF = 227;
static final public int SEND_ALL_BUTTONS = 228;
static final public int CREATE_BUTTON = 230;
static final public int DELETE_BUTTON = 231;
static final public int IMPORT_SCRIPT = 232;
static final public int EXPORT_SCRIPT = 233;
static final public int SEND_ENVIRONMENT = 234;
static final public int MAKE_TURBO = 235;
static final public int PROFILE_PROCEDURES = 236;
static final public int PROFILE_ACTIONS = 237;
static final public int PROFILE_FUNCTIONS = 238;
static final public int CREATE_TABLE = 239;
static final public int RENAME_TABLE = 240;
static final public int DELETE_TABLE = 241;
static final public int COPY_TABLE = 242;
static final public int STATS_RESET = 245;
static final public int STATS_DUMP = 246;

/**
 * This unheaded run carries on the general block from 247 to 261, skipping 259.
 */
static final public int BREAK = 247;
static final public int VIEW_ON = 248;
static final public int VIEW_OFF = 249;
static final public int TRACE_ON = 250;
static final public int TRACE_OFF = 251;
static final public int TRACE_STEP = 252;
static final public int TRACE_PAUSE = 253;
static final public int TRACE_DELAY = 254;
static final public int PRINT_SCRIPT = 255;
static final public int PRINT_QUESTION = 256;
static final public int PRINT_PROCEDURE = 257;
static final public int PRINT_TEMPLATE = 258;
static final public int SEND_REFERENCES = 260;
static final public int SETCLIPBOARD = 261;

/**
 * 300 to 313 form one unbroken run, and 314 to 349 are free before the workflow block starts at
 * 350.
 */
static final public int RUN_FORM = 300;
static final public int SEND_USER_DEFINED = 301;
static final public int INCLUDE_DELETE = 302;
static final public int PEND_INTERUPTS = 303;
static final public int UNPEND_INTERUPTS = 304;
static final public int WRAP_FUNCTION = 305;
static final public int AUTO_QUERY = 306;
static final public int AUTO_POPUP = 307;
static final public int AUTO_POPDOWN = 308;
static final public int AUTO_CLEAR = 309;
static final public int AUTO_REFRESH = 310;
static final public int SEND_ASSOC = 311;
static final public int SQL_VIEW_ON = 312;
static final public int SQL_VIEW_OFF = 313;

// Workflow management option

static final public int WFM_NEW_PROCESS = 350;
/**
 * Workflow codes are spaced in tens by subject: 350 to 352, 360 to 362, 370 to 374, then 380 to
 * 398 without a gap.
 */
static final public int WFM_SEND_PROCESSES = 351;
static final public int WFM_DELETE_PROCESS = 352;
static final public int WFM_NEW_STAGE = 360;
static final public int WFM_SEND_STAGES = 361;
static final public int WFM_DELETE_STAGE = 362;
static final public int WFM_NEW_ROUTE = 370;
static final public int WFM_SEND_ROUTES = 371;
static final public int WFM_DELETE_ROUTE = 372;
static final public int WFM_DELETE_ALL_MEMBERS = 373;
static final public int SELECT_PROCESS = 374;
static final public int WFM_ADD_USER = 380;
static final public int WFM_ADD_GROUP = 381;
static final public int WFM_ADD_ROLE = 382;
static final public int WFM_DELETE_USER = 383;
static final public int WFM_DELETE_GROUP = 384;
static final public int WFM_DELETE_ROLE = 385;
static final public int WFM_SEND_USERS = 386;
static final public int WFM_SEND_GROUPS = 387;
static final public int WFM_SEND_ROLES = 388;
static final public int WFM_SEND_GRP_MEMBERS = 389;
static final public int WFM_SEND_RT_ADDRESSEES = 390;
static final public int WFM_SEND_WORK = 391;
static final public int WFM_SHOW_PERSONAL_TOG = 392;
static final public int WFM_SHOW_GROUP_TOG = 393;
static final public int WFM_SHOW_ROLE_TOG = 394;
static final public int WFM_SEND_PREFERENCES = 395;
static final public int WFM_SEND_MY_GROUPS = 396;
static final public int WFM_OPEN_CASE = 397;
static final public int WFM_UNLOCK_CASE = 398;

/**
 * This unheaded stretch spans 400 to 499 with gaps at 405-409, 411-419, 421-429, 433-439, 441-449,
 * 451-459, 463-464, 467-476 and 479.
 */
static final public int MONITOR_ON = 400;
static final public int MONITOR_OFF = 401;
static final public int DISPLAY_RESET = 402;
static final public int WHENEVER_POP = 403;
static final public int MESSAGE_POPDOWN = 404;
static final public int SEND_ATTRIBUTE = 410;
static final public int SEND_OBJECT_ID = 420;
static final public int CLEAN_VIEW = 430;
static final public int ICONISE_WORKBROWSER = 431;
static final public int DEICONISE_WORKBROWSER = 432;
static final public int TOGGLE_TRACE = 440;
static final public int CLEAR_STYLE_SHEET = 450;
static final public int CHANGE_PASSWORD = 460;
static final public int SEND_SECURITY_DETAILS = 461;
static final public int FORCE_PASSWORD = 462;
static final public int ALLOW_BEFORE_ACTION = 465;
static final public int GO_TO_QUESTION = 466; 
static final public int SHOW_CACHE = 477;
static final public int SAVE_DICTIONARY = 478;
static final public int RAISE_WINDOW = 480;
static final public int RAISE_MAIN_WINDOW = 481;
static final public int LOWER_WINDOW = 482;
static final public int LOWER_MAIN_WINDOW = 483;
static final public int CHANGE_LOGO = 484;
static final public int CHANGE_PROC_TYPE = 485;
static final public int RENAME_PROCEDURE = 486;
static final public int CURRENT_VALUE = 487;
static final public int RECONNECT = 488;
static final public int DELETE_LAYOUT_HEADER = 489;
static final public int DELETE_LAYOUT_OBJECTS = 490;
static final public int REQUEST_LAYOUT = 491;
static final public int REQUEST_LAYOUT_HEADERS = 492;
static final public int SYSTEM_GENERATE = 493;
static final public int INVALID_VALUE = 494;
static final public int ALLOW_VARIABLES = 495; 
static final public int DROP_VARIABLES = 496;
static final public int DELETE_FIELD = 497;
static final public int LOCAL_EXEC = 498;
static final public int UPDATE_FORM = 499;

/**
 * 500 to 512 are contiguous; 513 to 519 are free.
 */
static final public int START_RECORDING = 500;
static final public int STOP_RECORDING = 501;
static final public int START_OF_PLAY_MARKER = 502;
static final public int SET_RECORD_FILE_DETAILS = 503;
static final public int SET_PLAYBACK_FILE_DETAILS = 504;
static final public int SET_REPORT_FILE_DETAILS = 505;
static final public int START_PLAYBACK = 506;
static final public int STOP_PLAYBACK = 507;
static final public int SETUP_PLAYBACK = 508;
static final public int HIGHLIGHT_LIST_SEL = 509; 
static final public int HIGHLIGHT_WHENEVER = 510;
static final public int PAUSE_PLAYBACK = 511;
static final public int PAUSE_RESPONSE = 512;

/**
 * Values in 520 to 549 are sparse: only 520, 521, 525, 526, 530, 531, 540 and 545 are taken.
 */
static final public int TIMER_START = 520;
static final public int TIMER_STOP = 521;
static final public int SEND_DOC_STYLE_TAGS = 525;
static final public int DELETE_ALL_DOC_STYLE_TAGS = 526;
static final public int REPLACE_INFO = 530;
static final public int REPLACE_REF = 531;
static final public int GET_FETCH_FOR_VIEW = 540;
static final public int CREATE_LAYOUT_HEADER = 545;

/**
 * 550 to 558 run without a gap; 559 is free, and 560 is where the rule-book block at the top of
 * the class begins.
 */
static final public int REQUEST_PROCESS_DICT = 550;
static final public int REQUEST_PROCESS_PROCS = 551;
static final public int RESEND_SCRIPT_DETAILS = 552;
static final public int RUN_PROCESS = 553;
static final public int SEND_PROCESSES = 554;
static final public int DELETE_PROCESS = 555;
static final public int SEND_STAGES = 556;
static final public int DELETE_STAGE = 557;
static final public int SEND_PROCESS_DICTIONARY = 558;

/**
 * 581 to 583 are taken, and 584 to 589 are free before NOTIFY_USER at 590.
 */
static final public int LOCK_SCRIPT = 581;
static final public int RELEASE_SCRIPT = 582;
static final public int REVERT_SCRIPT = 583;

static final public int NOTIFY_USER = 590;

/**
 * The 600 to 613 run skips 601 and 609.
 */
static final public int HTTP_REQUEST = 600;
static final public int HTML_IMPORT = 602;
static final public int HTML_EXPORT = 603;
static final public int HTML_SEND_TAGS = 604;
static final public int REPORT_BAD_TAGS = 605;
static final public int SEND_TEMPLATES = 606;
static final public int SEND_TEMPLATE_DETAILS = 607;
static final public int DELETE_TEMPLATE = 608;
static final public int CREATE_TEMPLATE = 610;
static final public int GENERATE_TEMPLATE = 611;
static final public int COPY_TEMPLATE = 612;
static final public int CURRENT_ENV = 613;

/**
 * 620 to 635 is one unbroken run, even though a blank line splits it into two groups.
 */
static final public int SET_DEFAULT_PROCESS = 620;
static final public int SET_USER_PROCESS = 621;
static final public int COPY_PROCESS = 622;
static final public int REMOVE_DEFAULT_PROCESS = 623;
static final public int REMOVE_USER_PROCESS = 624;
static final public int DEBUG_PROCESS = 625;
static final public int RUN_STAGE = 626;
static final public int BREAKPOINT_CLEAR_ALL = 627;
static final public int BREAKPOINT_LIST = 628;
static final public int BREAKPOINT_UPDATE_MODE = 629;
static final public int BREAKPOINT_STATUS = 630;
static final public int BREAKPOINT_IRPT = 631;
static final public int BREAKPOINT_DELAY = 632;
static final public int REQUEST_TRANSITION = 633;

static final public int ALLOW_AFTER_ACTION = 634;
static final public int BREAKPOINT_AUTO_UPDATE_MODE = 635;

static final public int START_DESIGN_UPDATE = 640;
static final public int END_DESIGN_UPDATE = 641;

static final public int SEND_CONFIG_RESOURCES = 650;
static final public int DELETE_CONFIG_RESOURCE = 651;

/**
 * Locale codes 660 to 662 and the three that follow at 663 to 665 form one run; 666 to 669 are
 * free.
 */
static final public int SEND_ALL_LOCALES = 660;
static final public int DELETE_LOCALE = 661;
static final public int CREATE_LOCALE = 662;

static final public int TRACE_STEP_OVER = 663;
static final public int FORM_CLEAR_CACHE = 664;
static final public int VIEW_CLEAR_CACHE = 665;

/**
 * Together with 672 to 674 in the condition block, these make 670 to 674 contiguous; 675 to 679
 * are free.
 */
static final public int PING = 670;
static final public int TRY_OUT_FORM = 671;

static final public int SEND_SYSTEM_FUNCTIONS = 680;
static final public int SEND_USER_PREFERENCES = 681;
static final public int DEBUG_MEMORY = 682;

static final public int TRY_OUT_FORM_ON_CLIENT = 683;

/**
 * 684 to 701 run without a break except 692, which belongs to RUN_FORM_IN_HOLDER in the input
 * block.
 */
static final public int SCRIPT_CHANGE = 684;
static final public int REENABLE = 685;
static final public int DELETE_VIEW_DETAILS = 686;
static final public int LOCK_CLIENT = 687;
static final public int REQUEST_FORM_RULE_EDITS = 688;
static final public int DELETE_FORM_RULE_EDITS = 689;
static final public int INVOKE_GO_BACK = 690;
static final public int FORMAT_PROCEDURE = 691;
static final public int DISPLAY_EXIT = 693;
static final public int SEND_ALL_FORM_DETAILS = 694;
static final public int SET_ACTIVE_TAB = 695;
static final public int OPEN_BINARY_RESOURCE = 696;
static final public int ENABLE_WHENEVER_ITEM = 697;
static final public int DISABLE_WHENEVER_ITEM = 698;
static final public int RECEIVE_BINARY_RESOURCE = 699;
static final public int IGNORE_PROCEDURE = 700;
static final public int CREATE_SCRIPT_INTERFACE = 701;

/**
 * 702 to 746 are unbroken, so a new code added after OPEN_WINDOW has to start at 748, because 747
 * is taken in the input block.
 */
static final public int CLIENT_FORM_FORGET = 702;
static final public int CLIENT_REUSE_FORM = 703;
static final public int CLIENT_EXPAND_TREENODE = 704;
static final public int CLIENT_COLLAPSE_TREENODE = 705;
static final public int ADD_TREE_NODE_IMAGE = 706;
static final public int UPDATE_TREE_NODE_IMAGE = 707;
static final public int SELECT_TREE_NODE = 708;
static final public int DESELECT_TREE_NODE = 709;
static final public int USE_SECURE_SOCKET = 710;
static final public int USE_NORMAL_SOCKET = 711;
static final public int REMOVE_CACHED_FORM = 712;
static final public int AJAX_PUSH_LISTENER = 713;
static final public int AJAX_SESSION_EXPIRED = 714;
static final public int AJAX_REDIRECT = 715;
static final public int AJAX_RUN_FORM_IN_TAB_HOLDER = 716;
static final public int LOGIN_PASSWORD_CIPHER = 717;
static final public int SET_LOCALE = 718;
static final public int SET_REDIRECT_URL = 719;
static final public int ADD_TO_PLATFORM_CONFIGURATION = 720;
static final public int INHERIT_PLATFORM_CONFIGURATION = 721;
static final public int REMOVE_FROM_PLATFORM_CONFIGURATION = 722;
static final public int SET_PLATFORM_CONFIGURATION = 723;
static final public int EXPAND_TAB = 724;
static final public int COLLAPSE_TAB = 725;
static final public int INITIAL_PROCESS_PARAMETER = 726;
static final public int AJAX_LIST_SELECT = 727;
static final public int REQUEST_LAYOUT_MANAGER = 728;
static final public int SPELL_CHECK = 729;
static final public int UPDATE_CUSTOM_CONTAINER_DATA = 730;
static final public int SET_FILL_STRATEGY = 731;
static final public int AJAX_PAGE_UNLOAD_EXPIRY = 732;
static final public int PLAY_SOUND = 733;
static final public int TURN_SOUND_OFF = 734;
static final public int TURN_SOUND_ON = 735;
static final public int DEFERRED_LOGGING = 736;
static final public int LOAD_RESOURCE = 737;
static final public int NAVIGATE_FORWARD = 738;
static final public int NAVIGATE_BACK = 739;
static final public int PUSH_STATE = 740;
static final public int SET_DISTRIBUTABLE_SESSION_VALUES = 741;
static final public int SET_URL_EVENT_TOKEN = 742;
static final public int AJAX_SESSION_EXPIRED_NO_REFRESH = 743;
static final public int SUSPEND_SESSION = 744;
static final public int SESSION_EXPIRY_WARNING = 745;
static final public int OPEN_WINDOW = 746;

}
