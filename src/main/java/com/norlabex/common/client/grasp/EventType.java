/*
 * Defines int codes for client event types and a table that maps each code to a display name. The
 * static block fills the table once, when the class loads, and eventName looks codes up in it.
 * Codes 1 to 32 are client and dialog events, and codes 100 to 104 sit in a separate range.
 */
package com.norlabex.common.client.grasp;

public class EventType implements FormFlags {

  /**
   * Indexed by event code; slots that are never assigned, such as 0, SPELL_CHECK, CUSTOM,
   * VXML_UTTERANCE and LOGOUT_EVENT, stay null.
   */
  private static final String[] eventNames;

  public static final int VALUE_CHANGED = 1;	  

  public static final int KEY = 2;
  public static final int GAIN_FOCUS = 3;
  public static final int ACTION = 4;
  public static final int TIMER = 5;
  public static final int LIST_SELECT = 6;
  public static final int CELL_SELECT = 7;
  public static final int ANSWER = 8;
  public static final int FORM_STATE = 9;
  public static final int FORM_RESIZE = 10;
  public static final int WHENEVER = 11;
  public static final int DATE_CHANGED = 12;
  public static final int GO_BACK = 13;
  public static final int HISTORY_JUMP = 14;
  public static final int LOSE_FOCUS = 15;
  public static final int TREE_SELECT = 16;
  public static final int TAB_SELECT = 17;
  public static final int GO_FORWARD = 18;
  public static final int MENU_SELECT = 19;
  public static final int URL_SELECT = 20;
  public static final int TREE_EXPAND = 21;
  
  public static final int DLG_NO_MATCH = 22;
  /**
   * The values 23 and 24 are assigned out of declaration order: DLG_NO_INPUT is 24 and VXML_HANGUP
   * is 23.
   */
  public static final int DLG_NO_INPUT = 24;
  public static final int VXML_HANGUP = 23;
  public static final int VXML_CALL_TRANSFER = 25;
  
  public static final int DLG_RULES_TRIGGER = 26;
  public static final int DLG_EXECUTE_MATCH_ACTION = 27;
  public static final int DLG_SESSION_TIMEOUT = 28;

  public static final int VXML_UTTERANCE = 29;

  public static final int SPELL_CHECK = 31;

  public static final int CUSTOM = 30;

  public static final int WINDOW_CLOSED = 32;


  public static final int POPDOWN_FORM = 100;
  public static final int EXIT_CLIENT_PROCESS = 101;
  public static final int SO_MESSAGE_EVENT = 102;
  public static final int LOGIN_EVENT = 103;
  public static final int LOGOUT_EVENT = 104;

  static {
    // Length 108 gives indices 0 to 107, enough for the highest code, 104.
    eventNames = new String[108];
	  eventNames[VALUE_CHANGED] = "ValueChanged";	  
	  eventNames[KEY] = "Key";
	  eventNames[GAIN_FOCUS] = "GainFocus";
	  eventNames[ACTION] = "Action";
	  eventNames[TIMER] = "Timer";
	  eventNames[LIST_SELECT] = "ListSelect";
	  eventNames[CELL_SELECT] = "CellSelect";
	  eventNames[ANSWER] = "Answer";
	  eventNames[FORM_STATE] = "FormState";
	  eventNames[FORM_RESIZE] = "FormResize";
	  eventNames[WHENEVER] = "Whenever";
	  eventNames[DATE_CHANGED] = "DateChanged";
	  eventNames[GO_BACK] = "GoBack";
	  eventNames[HISTORY_JUMP] = "HistoryJump";
	  eventNames[LOSE_FOCUS] = "LoseFocus";
	  eventNames[TREE_SELECT] = "TreeSelect";
	  eventNames[TAB_SELECT] = "TabSelect";
	  eventNames[GO_FORWARD] = "GoForward";
	  eventNames[MENU_SELECT] = "MenuSelect";
	  eventNames[POPDOWN_FORM] = "PopDownForm";
	  eventNames[URL_SELECT] = "URLSelect";
	  eventNames[TREE_EXPAND] = "TreeExpand";
	  eventNames[EXIT_CLIENT_PROCESS] = "ExitClientProcess";
	  eventNames[SO_MESSAGE_EVENT] = "SoMessageEvent";
	  
	eventNames[DLG_NO_MATCH] = "DlgNoMatch";
	eventNames[DLG_NO_INPUT] = "DlgNoInput";
	eventNames[VXML_HANGUP] = "VxmlHangup";
	eventNames[VXML_CALL_TRANSFER] = "VxmlCallTransfer";
	
	eventNames[DLG_RULES_TRIGGER] = "DlgRulesTrigger";
	eventNames[DLG_EXECUTE_MATCH_ACTION] = "DlgExecuteMatchAction";
	eventNames[DLG_SESSION_TIMEOUT] = "DlgSessionTimeout";

	eventNames[LOGIN_EVENT] = "Login";
	
	eventNames[WINDOW_CLOSED] = "WindowClosed";

  }

  
  /**
   * Codes from 0 to 107 return the table entry, which is null for unnamed codes: eventName(31)
   * gives null, while eventName(200) or eventName(-1) hits the catch and returns the fallback
   * text.
   */
  public static String eventName(int eventType) {
	  try {
		  return eventNames[eventType];
	  } catch (ArrayIndexOutOfBoundsException aioobe) {
		  return "Unknown client event type";
	  }
  }

  /**
   * Returns the table length minus one, 107, which is the highest index and not the number of
   * named events.
   */
  public static int getNumberEvents(){
	  return(EventType.eventNames.length-1);
  }
  

}
