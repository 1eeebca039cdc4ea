/*
 * Maps integer transport codes to concrete Transportable classes, either building one new instance
 * or allocating a typed array of a requested length. Both public entry points switch on the code
 * and delegate to small private helpers named after each class, one overload taking no arguments
 * and one taking a length, while code 182 is handled inline. The class holds no fields, so calls
 * share no state and may come in any order. A code with no case logs an error through ShipsLog and
 * yields null rather than throwing. The two switches list the same codes and must be kept in step.
 */
package com.norlabex.common.client.grasp;

import com.norlabex.common.util.logging.ShipsLog;

/**
 * Factory to create the transportables
 *
 */

public class TransportableFactory {

  /**
   * Methods to create transportables
   */

  public static Transportable newTransportable (int code) {

    // Starts as null so that the default branch, which assigns nothing, hands null back to the
    // caller; with code 3, for example, no case matches, the error is logged and null is returned.
    Transportable t = null;

    // Dispatches on the raw code with no range check first: negative values and anything above 182
    // miss every case and reach default, just like the gaps between listed codes.
    switch (code) {

      // Every case ends in break; without it here, code 0 would fall into the next case and the
      // method would return a SNAP_ERROR_Transportable instead of a PRODUCT_INFO_Transportable.
      case 0 :  t = new_PRODUCT_INFO_Transportable(); break;
      case 1 :  t = new_SNAP_ERROR_Transportable(); break;
      // Code 3 has no case between this one and the next, so newTransportable(3) takes the default
      // path, logs a message ending in ":3" and returns null.
      case 2 :  t = new_SCRIPTLISTDESC_Transportable(); break;
      // Codes 5 to 11 are not handled; any of them reaches default and yields null.
      case 4 :  t = new_SCRIPTHEADER_Transportable(); break;
      // Code 13 is skipped between this case and the next, so it also returns null.
      case 12 :  t = new_ANSWERS_Transportable(); break;
      case 14 :  t = new_COMMAND_Transportable(); break;
      case 15 :  t = new_USER_DEFAULT_Transportable(); break;
      case 16 :  t = new_ENVIRONMENT_Transportable(); break;
      // Codes 14 to 17 run without gaps; the next listed code is 26, so 18 through 25 reach
      // default.
      case 17 :  t = new_QUESTION_Transportable(); break;
      // Codes 27 and 28 have no case.
      case 26 :  t = new_WHENEVER_Transportable(); break;
      // After 29 the list jumps to 36, leaving 30 to 35 unhandled.
      case 29 :  t = new_AFFIRMATION_Transportable(); break;
      case 36 :  t = new_LIST_VIEW_HEAD_Transportable(); break;
      // Code 38, between this case and the next, falls to default.
      case 37 :  t = new_LIST_VIEW_DET_Transportable(); break;
      case 39 :  t = new_INFORMATION_Transportable(); break;
      // Code 41 is unhandled; the codes then run from 42 to 51 without gaps.
      case 40 :  t = new_MESSAGE_Transportable(); break;
      case 42 :  t = new_FORM_LIST_Transportable(); break;
      case 43 :  t = new_FORM_HEAD_Transportable(); break;
      case 44 :  t = new_FORM_LABELS_Transportable(); break;
      case 45 :  t = new_FORM_BUTTONS_Transportable(); break;
      case 46 :  t = new_FORM_FIELDS_Transportable(); break;
      case 47 :  t = new_FORM_SCROLL_Transportable(); break;
      // Only the code picks the class; nothing about the caller or earlier calls affects it, so
      // the same code always yields the same class.
      case 48 :  t = new_FORM_CONTROL_Transportable(); break;
      case 49 :  t = new_FORM_TEXT_VALUE_Transportable(); break;
      case 50 :  t = new_FORM_LIST_VALUE_Transportable(); break;
      // After 51 the next handled code is 62, so 52 to 61 return null.
      case 51 :  t = new_PRINTER_VALUES_Transportable(); break;
      case 62 :  t = new_WORK_Transportable(); break;
      // Codes 64 to 66 have no case.
      case 63 :  t = new_WFM_USER_Transportable(); break;
      // Code 68 and, after the next case, code 70 both fall to default.
      case 67 :  t = new_FOCUS_Transportable(); break;
      case 69 :  t = new_WFM_PREF_Transportable(); break;
      case 71 :  t = new_STR_RESPONSE_Transportable(); break;
      case 72 :  t = new_STYLE_SHEET_Transportable(); break;
      // Code 74 is skipped between this case and the next.
      case 73 :  t = new_SECURITY_DETAILS_Transportable(); break;
      case 75 :  t = new_USER_PREFERENCE_Transportable(); break;
      // After 76 the list resumes at 83, leaving 77 to 82 unhandled.
      case 76 :  t = new_FEEDBACK_Transportable(); break;
      case 83 :  t = new_VIEW_DESC_Transportable(); break;
      case 84 :  t = new_COLOUR_TABLE_Transportable(); break;
      case 85 :  t = new_CONTROL_SETTING_Transportable(); break;
      case 86 :  t = new_FORM_TIMER_Transportable(); break;
      // Codes 88 to 95 have no case; the next handled code is 96.
      case 87 :  t = new_DOC_STYLE_TAG_Transportable(); break;
      // Codes 97 to 99 fall to default; the next handled codes are 100 to 102.
      case 96 :  t = new_FONT_TABLE_Transportable(); break;
      case 100 :  t = new_HTTP_RESPONSE_HEADER_Transportable(); break;
      case 101 :  t = new_HTTP_RESPONSE_CONTENT_Transportable(); break;
      // After 102 the next case is 110, so 103 to 109 return null.
      case 102 :  t = new_FORM_GRAPHIC_Transportable(); break;
      case 110 :  t = new_LOCALE_LIST_Transportable(); break;
      case 111 :  t = new_SESSION_LOCALES_Transportable(); break;
      // Codes 113 to 115 have no case.
      case 112 :  t = new_CURRENT_VALUE_Transportable(); break;
      case 116 :  t = new_HTTP_END_Transportable(); break;
      case 117 :  t = new_HISTORY_BUTTON_Transportable(); break;
      // Codes 119 to 121 are unhandled; the list resumes at 122.
      case 118 :  t = new_CLIENT_CONFIG_Transportable(); break;
      case 122 :  t = new_FORM_OBJECT_Transportable(); break;
      case 123 :  t = new_SO_MESSAGE_Transportable(); break;
      case 124 :  t = new_SO_DEFINITION_Transportable(); break;
      // Code 126 has no case, unlike its neighbours 125 and 127.
      case 125 :  t = new_FORM_RULE_Transportable(); break;
      case 127 :  t = new_FORM_DATETIME_VALUE_Transportable(); break;
      case 128 :  t = new_CLIENT_EVENT_Transportable(); break;
      // Code 130 is the last gap: from 131 to 182 every code has a case.
      case 129 :  t = new_FORM_HOTSPOTS_Transportable(); break;
      case 131 :  t = new_FORM_LAYOUT_CHAIN_Transportable(); break;
      case 132 :  t = new_FORM_LAYOUT_LINK_Transportable(); break;
      case 133 :  t = new_FORM_TREE_VALUE_Transportable(); break;
      case 134 :  t = new_FORM_TREE_IMAGE_LIST_Transportable(); break;
      case 135 :  t = new_FORM_TREE_Transportable(); break;
      case 136 :  t = new_FORM_MENU_Transportable(); break;
      case 137 :  t = new_FORM_PANE_Transportable(); break;
      // Every helper constructs a new object, so two calls with code 138 give two distinct
      // CLIENT_RULE_Transportable instances, never the same one.
      case 138 :  t = new_CLIENT_RULE_Transportable(); break;
      case 139 :  t = new_CLIENT_RULE_CONDITION_Transportable(); break;
      case 140 :  t = new_CLIENT_RULE_ACTION_Transportable(); break;
      case 141 :  t = new_COMPOUND_COMPONENT_Transportable(); break;
      case 142 :  t = new_SCRIPT_TEXT_COMPONENT_Transportable(); break;
      case 143 :  t = new_DIALOGUE_EXT_Transportable(); break;
      case 144 :  t = new_DIALOGUE_PROMPT_Transportable(); break;
      case 145 :  t = new_DIALOGUE_CALL_TRANSFER_Transportable(); break;
      case 146 :  t = new_DIALOGUE_RECORDING_PROPTS_Transportable(); break;
      case 147 :  t = new_DIALOGUE_PLATFORM_PROPERTIES_Transportable(); break;
      case 148 :  t = new_FORM_PANE_SPLITTER_Transportable(); break;
      case 149 :  t = new_FILE_UPLOAD_Transportable(); break;
      case 150 :  t = new_INNER_FORM_Transportable(); break;
      case 151 :  t = new_WEB_SO_MESSAGE_Transportable(); break;
      // Cases are listed in ascending code order, which switch does not require but which makes
      // gaps easy to spot; a new code may go anywhere as long as it is not already used, since a
      // duplicate case label fails to compile.
      case 152 :  t = new_FORM_TREE_NODE_MODIFY_Transportable(); break;
      case 153 :  t = new_WEB_SO_MESSAGE_REPLY_Transportable(); break;
      case 154 :  t = new_SUBSCRIBE_Transportable(); break;
      case 155 :  t = new_COOKIE_Transportable(); break;
      case 156 :  t = new_HEADER_VALUE_Transportable(); break;
      case 157 :  t = new_HEADER_Transportable(); break;
      case 158 :  t = new_REPRESENTATION_PARAMETER_Transportable(); break;
      case 159 :  t = new_POPUP_FORM_Transportable(); break;
      case 160 :  t = new_EVENT_PARAMETER_Transportable(); break;
      case 161 :  t = new_EVENT_POST_Transportable(); break;
      // Each call here uses the no-argument overload; the same name with an int argument is the
      // array version used by the other switch.
      case 162 :  t = new_FORM_CUSTOM_COMPONENT_Transportable(); break;
      case 163 :  t = new_LAYOUT_MANAGER_Transportable(); break;
      case 164 :  t = new_FORM_LAYOUT_GROUP_Transportable(); break;
      case 165 :  t = new_LAYOUT_MANAGER_PROPERTY_Transportable(); break;
      case 166 :  t = new_FORM_LAYOUT_GROUP_ITEM_Transportable(); break;
      case 167 :  t = new_FORM_CUSTOM_COMPONENT_VALUE_Transportable(); break;
      case 168 :  t = new_FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable(); break;
      case 169 :  t = new_FORM_CUSTOM_COMPONENT_MESSAGE_Transportable(); break;
      case 170 :  t = new_SPELL_CHECK_WORD_Transportable(); break;
      case 171 :  t = new_SPELL_CHECK_ENTRY_Transportable(); break;
      // Adding a code takes edits in step: a case here, a matching case in newTransportableArray
      // and, unless it is built inline, a pair of helpers below.
      case 172 :  t = new_SPELL_CHECK_Transportable(); break;
      case 173 :  t = new_FORM_LIST_UPDATE_Transportable(); break;
      case 174 :  t = new_DISPLAY_MESSAGE_Transportable(); break;
      case 175 :  t = new_DISPLAY_MESSAGE_CLEAR_Transportable(); break;
      case 176 :  t = new_FORM_TEXT_UPDATE_Transportable(); break;
      case 177 :  t = new_KEY_PRESS_Transportable(); break;
      case 178 :  t = new_CLIENT_LOG_MESSAGE_Transportable(); break;
      case 179 :  t = new_VIEW_OPTION_VALUE_Transportable(); break;
      case 180 :  t = new_VIEW_OPTION_LIST_Transportable(); break;
      // Code 181 is the highest code served by a helper method.
      case 181 :  t = new_WEB_LINK_Transportable(); break;
      // Code 182 calls the DIV_FORM_Transportable constructor inline rather than through a helper,
      // so any change to how that type is built must be made here and in the matching array case.
      case 182 :  t = new DIV_FORM_Transportable(); break;
      // Reached for any code without a case; the message is the fixed text plus the code, so code
      // 200 gives "Tried to create transportable for unknown transport code :200". Nothing is
      // thrown, so execution continues to the return with t still null.
      default  :  ShipsLog.out.asError( "Tried to create transportable for unknown transport code :" +
                                         code);
    }

    // Returns either a freshly constructed object or null for an unknown code.
    return t;

  }

  // Array creation, by transport code.

  public static Transportable[] newTransportableArray (int code, int len) {

    // Starts as null so that an unknown code returns a null reference rather than an empty array;
    // callers must test for null, not just check the length.
    Transportable[] t = null;

    // Same dispatch as newTransportable, keyed on the same codes, but each branch calls the int
    // overload of the helper and passes len through unchanged; len is not checked here.
    switch ( code ) {

      // Each result is an array whose runtime element type is the concrete class, not
      // Transportable, with every slot null; code 0 with len 2 gives a
      // PRODUCT_INFO_Transportable[2] holding two nulls.
      case 0 :  t = new_PRODUCT_INFO_Transportable( len ); break;
      case 1 :  t = new_SNAP_ERROR_Transportable( len ); break;
      case 2 :  t = new_SCRIPTLISTDESC_Transportable( len ); break;
      // A len of 0 yields an empty array of the chosen type; a negative len makes the array
      // creation throw NegativeArraySizeException before anything is logged.
      case 4 :  t = new_SCRIPTHEADER_Transportable( len ); break;
      case 12 :  t = new_ANSWERS_Transportable( len ); break;
      // Because Java arrays are covariant, the returned Transportable[] still rejects stores of
      // other classes: putting a QUESTION_Transportable into the array from code 14 throws
      // ArrayStoreException.
      case 14 :  t = new_COMMAND_Transportable( len ); break;
      case 15 :  t = new_USER_DEFAULT_Transportable( len ); break;
      case 16 :  t = new_ENVIRONMENT_Transportable( len ); break;
      case 17 :  t = new_QUESTION_Transportable( len ); break;
      case 26 :  t = new_WHENEVER_Transportable( len ); break;
      case 29 :  t = new_AFFIRMATION_Transportable( len ); break;
      case 36 :  t = new_LIST_VIEW_HEAD_Transportable( len ); break;
      case 37 :  t = new_LIST_VIEW_DET_Transportable( len ); break;
      case 39 :  t = new_INFORMATION_Transportable( len ); break;
      case 40 :  t = new_MESSAGE_Transportable( len ); break;
      case 42 :  t = new_FORM_LIST_Transportable( len ); break;
      case 43 :  t = new_FORM_HEAD_Transportable( len ); break;
      case 44 :  t = new_FORM_LABELS_Transportable( len ); break;
      case 45 :  t = new_FORM_BUTTONS_Transportable( len ); break;
      case 46 :  t = new_FORM_FIELDS_Transportable( len ); break;
      case 47 :  t = new_FORM_SCROLL_Transportable( len ); break;
      case 48 :  t = new_FORM_CONTROL_Transportable( len ); break;
      case 49 :  t = new_FORM_TEXT_VALUE_Transportable( len ); break;
      case 50 :  t = new_FORM_LIST_VALUE_Transportable( len ); break;
      case 51 :  t = new_PRINTER_VALUES_Transportable( len ); break;
      // The element type comes only from the code, so the caller must pass the code matching the
      // objects it will store; newTransportable with the same code produces objects that fit.
      case 62 :  t = new_WORK_Transportable( len ); break;
      case 63 :  t = new_WFM_USER_Transportable( len ); break;
      case 67 :  t = new_FOCUS_Transportable( len ); break;
      case 69 :  t = new_WFM_PREF_Transportable( len ); break;
      case 71 :  t = new_STR_RESPONSE_Transportable( len ); break;
      case 72 :  t = new_STYLE_SHEET_Transportable( len ); break;
      case 73 :  t = new_SECURITY_DETAILS_Transportable( len ); break;
      case 75 :  t = new_USER_PREFERENCE_Transportable( len ); break;
      case 76 :  t = new_FEEDBACK_Transportable( len ); break;
      case 83 :  t = new_VIEW_DESC_Transportable( len ); break;
      case 84 :  t = new_COLOUR_TABLE_Transportable( len ); break;
      case 85 :  t = new_CONTROL_SETTING_Transportable( len ); break;
      case 86 :  t = new_FORM_TIMER_Transportable( len ); break;
      case 87 :  t = new_DOC_STYLE_TAG_Transportable( len ); break;
      // The same gaps apply as in the single-object switch: code 96 follows 87, so
      // newTransportableArray(90, 4) logs an error and returns null.
      case 96 :  t = new_FONT_TABLE_Transportable( len ); break;
      case 100 :  t = new_HTTP_RESPONSE_HEADER_Transportable( len ); break;
      case 101 :  t = new_HTTP_RESPONSE_CONTENT_Transportable( len ); break;
      case 102 :  t = new_FORM_GRAPHIC_Transportable( len ); break;
      case 110 :  t = new_LOCALE_LIST_Transportable( len ); break;
      case 111 :  t = new_SESSION_LOCALES_Transportable( len ); break;
      case 112 :  t = new_CURRENT_VALUE_Transportable( len ); break;
      case 116 :  t = new_HTTP_END_Transportable( len ); break;
      case 117 :  t = new_HISTORY_BUTTON_Transportable( len ); break;
      case 118 :  t = new_CLIENT_CONFIG_Transportable( len ); break;
      case 122 :  t = new_FORM_OBJECT_Transportable( len ); break;
      case 123 :  t = new_SO_MESSAGE_Transportable( len ); break;
      case 124 :  t = new_SO_DEFINITION_Transportable( len ); break;
      case 125 :  t = new_FORM_RULE_Transportable( len ); break;
      case 127 :  t = new_FORM_DATETIME_VALUE_Transportable( len ); break;
      case 128 :  t = new_CLIENT_EVENT_Transportable( len ); break;
      case 129 :  t = new_FORM_HOTSPOTS_Transportable( len ); break;
      case 131 :  t = new_FORM_LAYOUT_CHAIN_Transportable( len ); break;
      case 132 :  t = new_FORM_LAYOUT_LINK_Transportable( len ); break;
      case 133 :  t = new_FORM_TREE_VALUE_Transportable( len ); break;
      case 134 :  t = new_FORM_TREE_IMAGE_LIST_Transportable( len ); break;
      case 135 :  t = new_FORM_TREE_Transportable( len ); break;
      case 136 :  t = new_FORM_MENU_Transportable( len ); break;
      case 137 :  t = new_FORM_PANE_Transportable( len ); break;
      case 138 :  t = new_CLIENT_RULE_Transportable( len ); break;
      case 139 :  t = new_CLIENT_RULE_CONDITION_Transportable( len ); break;
      case 140 :  t = new_CLIENT_RULE_ACTION_Transportable( len ); break;
      case 141 :  t = new_COMPOUND_COMPONENT_Transportable( len ); break;
      case 142 :  t = new_SCRIPT_TEXT_COMPONENT_Transportable( len ); break;
      case 143 :  t = new_DIALOGUE_EXT_Transportable( len ); break;
      case 144 :  t = new_DIALOGUE_PROMPT_Transportable( len ); break;
      case 145 :  t = new_DIALOGUE_CALL_TRANSFER_Transportable( len ); break;
      case 146 :  t = new_DIALOGUE_RECORDING_PROPTS_Transportable( len ); break;
      case 147 :  t = new_DIALOGUE_PLATFORM_PROPERTIES_Transportable( len ); break;
      case 148 :  t = new_FORM_PANE_SPLITTER_Transportable( len ); break;
      case 149 :  t = new_FILE_UPLOAD_Transportable( len ); break;
      case 150 :  t = new_INNER_FORM_Transportable( len ); break;
      case 151 :  t = new_WEB_SO_MESSAGE_Transportable( len ); break;
      case 152 :  t = new_FORM_TREE_NODE_MODIFY_Transportable( len ); break;
      case 153 :  t = new_WEB_SO_MESSAGE_REPLY_Transportable( len ); break;
      case 154 :  t = new_SUBSCRIBE_Transportable( len ); break;
      case 155 :  t = new_COOKIE_Transportable( len ); break;
      case 156 :  t = new_HEADER_VALUE_Transportable( len ); break;
      case 157 :  t = new_HEADER_Transportable( len ); break;
      // Each case here must also appear in the switch of newTransportable; a code present in only
      // one switch would make one factory log an error for a code the other accepts.
      case 158 :  t = new_REPRESENTATION_PARAMETER_Transportable( len ); break;
      case 159 :  t = new_POPUP_FORM_Transportable( len ); break;
      case 160 :  t = new_EVENT_PARAMETER_Transportable( len ); break;
      case 161 :  t = new_EVENT_POST_Transportable( len ); break;
      case 162 :  t = new_FORM_CUSTOM_COMPONENT_Transportable( len ); break;
      case 163 :  t = new_LAYOUT_MANAGER_Transportable( len ); break;
      case 164 :  t = new_FORM_LAYOUT_GROUP_Transportable( len ); break;
      case 165 :  t = new_LAYOUT_MANAGER_PROPERTY_Transportable( len ); break;
      case 166 :  t = new_FORM_LAYOUT_GROUP_ITEM_Transportable( len ); break;
      case 167 :  t = new_FORM_CUSTOM_COMPONENT_VALUE_Transportable( len ); break;
      // Every array case delegates to an int helper below; only code 182 allocates here.
      case 168 :  t = new_FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable( len ); break;
      case 169 :  t = new_FORM_CUSTOM_COMPONENT_MESSAGE_Transportable( len ); break;
      case 170 :  t = new_SPELL_CHECK_WORD_Transportable( len ); break;
      case 171 :  t = new_SPELL_CHECK_ENTRY_Transportable( len ); break;
      case 172 :  t = new_SPELL_CHECK_Transportable( len ); break;
      case 173 :  t = new_FORM_LIST_UPDATE_Transportable( len ); break;
      case 174 :  t = new_DISPLAY_MESSAGE_Transportable( len ); break;
      case 175 :  t = new_DISPLAY_MESSAGE_CLEAR_Transportable( len ); break;
      case 176 :  t = new_FORM_TEXT_UPDATE_Transportable( len ); break;
      case 177 :  t = new_KEY_PRESS_Transportable( len ); break;
      case 178 :  t = new_CLIENT_LOG_MESSAGE_Transportable( len ); break;
      case 179 :  t = new_VIEW_OPTION_VALUE_Transportable( len ); break;
      case 180 :  t = new_VIEW_OPTION_LIST_Transportable( len ); break;
      case 181 :  t = new_WEB_LINK_Transportable( len ); break;
      // Code 182 builds its array inline with the DIV_FORM_Transportable component type, matching
      // the inline constructor call in the single-object switch.
      case 182 :  t = new DIV_FORM_Transportable[ len ]; break;
      // Unknown codes log the same message as the single-object factory and return null; len is
      // not used on this path, so newTransportableArray(3, -1) returns null without throwing while
      // newTransportableArray(0, -1) throws NegativeArraySizeException.
      default : ShipsLog.out.asError( "Tried to create transportable for unknown transport code :" +
                                       code);
    }
    // Returns the new array, whose length equals len, or null for an unknown code.
    return t;
  }

  // The following are the transportable creation methods, named by transportable name


  private static Transportable new_PRODUCT_INFO_Transportable() {return new PRODUCT_INFO_Transportable ();}
  /**
   * Like the one above, each helper in this run calls the no-argument constructor of its class and
   * widens the result to Transportable, so each class must be a Transportable or the helper fails
   * to compile.
   */
  private static Transportable new_SNAP_ERROR_Transportable() {return new SNAP_ERROR_Transportable ();}
  private static Transportable new_SCRIPTLISTDESC_Transportable() {return new SCRIPTLISTDESC_Transportable ();}
  private static Transportable new_SCRIPTHEADER_Transportable() {return new SCRIPTHEADER_Transportable ();}
  private static Transportable new_ANSWERS_Transportable() {return new ANSWERS_Transportable ();}
  private static Transportable new_COMMAND_Transportable() {return new COMMAND_Transportable ();}
  private static Transportable new_USER_DEFAULT_Transportable() {return new USER_DEFAULT_Transportable ();}
  private static Transportable new_ENVIRONMENT_Transportable() {return new ENVIRONMENT_Transportable ();}
  private static Transportable new_QUESTION_Transportable() {return new QUESTION_Transportable ();}
  private static Transportable new_WHENEVER_Transportable() {return new WHENEVER_Transportable ();}
  private static Transportable new_AFFIRMATION_Transportable() {return new AFFIRMATION_Transportable ();}
  private static Transportable new_LIST_VIEW_HEAD_Transportable() {return new LIST_VIEW_HEAD_Transportable ();}
  private static Transportable new_LIST_VIEW_DET_Transportable() {return new LIST_VIEW_DET_Transportable ();}
  private static Transportable new_INFORMATION_Transportable() {return new INFORMATION_Transportable ();}
  private static Transportable new_MESSAGE_Transportable() {return new MESSAGE_Transportable ();}
  private static Transportable new_FORM_LIST_Transportable() {return new FORM_LIST_Transportable ();}
  /**
   * Helpers are laid out in the same order as the switch cases, so FORM_HEAD here corresponds to
   * code 43 and its neighbours to 42 and 44.
   */
  private static Transportable new_FORM_HEAD_Transportable() {return new FORM_HEAD_Transportable ();}
  private static Transportable new_FORM_LABELS_Transportable() {return new FORM_LABELS_Transportable ();}
  private static Transportable new_FORM_BUTTONS_Transportable() {return new FORM_BUTTONS_Transportable ();}
  private static Transportable new_FORM_FIELDS_Transportable() {return new FORM_FIELDS_Transportable ();}
  private static Transportable new_FORM_SCROLL_Transportable() {return new FORM_SCROLL_Transportable ();}
  private static Transportable new_FORM_CONTROL_Transportable() {return new FORM_CONTROL_Transportable ();}
  private static Transportable new_FORM_TEXT_VALUE_Transportable() {return new FORM_TEXT_VALUE_Transportable ();}
  private static Transportable new_FORM_LIST_VALUE_Transportable() {return new FORM_LIST_VALUE_Transportable ();}
  private static Transportable new_PRINTER_VALUES_Transportable() {return new PRINTER_VALUES_Transportable ();}
  private static Transportable new_WORK_Transportable() {return new WORK_Transportable ();}
  private static Transportable new_WFM_USER_Transportable() {return new WFM_USER_Transportable ();}
  private static Transportable new_FOCUS_Transportable() {return new FOCUS_Transportable ();}
  private static Transportable new_WFM_PREF_Transportable() {return new WFM_PREF_Transportable ();}
  private static Transportable new_STR_RESPONSE_Transportable() {return new STR_RESPONSE_Transportable ();}
  private static Transportable new_STYLE_SHEET_Transportable() {return new STYLE_SHEET_Transportable ();}
  private static Transportable new_SECURITY_DETAILS_Transportable() {return new SECURITY_DETAILS_Transportable ();}
  private static Transportable new_USER_PREFERENCE_Transportable() {return new USER_PREFERENCE_Transportable ();}
  private static Transportable new_FEEDBACK_Transportable() {return new FEEDBACK_Transportable ();}
  private static Transportable new_VIEW_DESC_Transportable() {return new VIEW_DESC_Transportable ();}
  private static Transportable new_COLOUR_TABLE_Transportable() {return new COLOUR_TABLE_Transportable ();}
  /**
   * CONTROL_SETTING is code 85; the helper itself knows nothing of its code, which lives only in
   * the two switches.
   */
  private static Transportable new_CONTROL_SETTING_Transportable() {return new CONTROL_SETTING_Transportable ();}
  private static Transportable new_FORM_TIMER_Transportable() {return new FORM_TIMER_Transportable ();}
  private static Transportable new_DOC_STYLE_TAG_Transportable() {return new DOC_STYLE_TAG_Transportable ();}
  private static Transportable new_FONT_TABLE_Transportable() {return new FONT_TABLE_Transportable ();}
  private static Transportable new_HTTP_RESPONSE_HEADER_Transportable() {return new HTTP_RESPONSE_HEADER_Transportable ();}
  private static Transportable new_HTTP_RESPONSE_CONTENT_Transportable() {return new HTTP_RESPONSE_CONTENT_Transportable ();}
  private static Transportable new_FORM_GRAPHIC_Transportable() {return new FORM_GRAPHIC_Transportable ();}
  private static Transportable new_LOCALE_LIST_Transportable() {return new LOCALE_LIST_Transportable ();}
  private static Transportable new_SESSION_LOCALES_Transportable() {return new SESSION_LOCALES_Transportable ();}
  private static Transportable new_CURRENT_VALUE_Transportable() {return new CURRENT_VALUE_Transportable ();}
  private static Transportable new_HTTP_END_Transportable() {return new HTTP_END_Transportable ();}
  private static Transportable new_HISTORY_BUTTON_Transportable() {return new HISTORY_BUTTON_Transportable ();}
  /**
   * These helpers take no arguments and set nothing on the new object, so whatever its constructor
   * leaves is what the caller receives.
   */
  private static Transportable new_CLIENT_CONFIG_Transportable() {return new CLIENT_CONFIG_Transportable ();}
  private static Transportable new_FORM_OBJECT_Transportable() {return new FORM_OBJECT_Transportable ();}
  private static Transportable new_SO_MESSAGE_Transportable() {return new SO_MESSAGE_Transportable ();}
  private static Transportable new_SO_DEFINITION_Transportable() {return new SO_DEFINITION_Transportable ();}
  private static Transportable new_FORM_RULE_Transportable() {return new FORM_RULE_Transportable ();}
  private static Transportable new_FORM_DATETIME_VALUE_Transportable() {return new FORM_DATETIME_VALUE_Transportable ();}
  private static Transportable new_CLIENT_EVENT_Transportable() {return new CLIENT_EVENT_Transportable ();}
  private static Transportable new_FORM_HOTSPOTS_Transportable() {return new FORM_HOTSPOTS_Transportable ();}
  private static Transportable new_FORM_LAYOUT_CHAIN_Transportable() {return new FORM_LAYOUT_CHAIN_Transportable ();}
  private static Transportable new_FORM_LAYOUT_LINK_Transportable() {return new FORM_LAYOUT_LINK_Transportable ();}
  private static Transportable new_FORM_TREE_VALUE_Transportable() {return new FORM_TREE_VALUE_Transportable ();}
  private static Transportable new_FORM_TREE_IMAGE_LIST_Transportable() {return new FORM_TREE_IMAGE_LIST_Transportable ();}
  private static Transportable new_FORM_TREE_Transportable() {return new FORM_TREE_Transportable ();}
  private static Transportable new_FORM_MENU_Transportable() {return new FORM_MENU_Transportable ();}
  private static Transportable new_FORM_PANE_Transportable() {return new FORM_PANE_Transportable ();}
  private static Transportable new_CLIENT_RULE_Transportable() {return new CLIENT_RULE_Transportable ();}
  private static Transportable new_CLIENT_RULE_CONDITION_Transportable() {return new CLIENT_RULE_CONDITION_Transportable ();}
  private static Transportable new_CLIENT_RULE_ACTION_Transportable() {return new CLIENT_RULE_ACTION_Transportable ();}
  private static Transportable new_COMPOUND_COMPONENT_Transportable() {return new COMPOUND_COMPONENT_Transportable ();}
  private static Transportable new_SCRIPT_TEXT_COMPONENT_Transportable() {return new SCRIPT_TEXT_COMPONENT_Transportable ();}
  private static Transportable new_DIALOGUE_EXT_Transportable() {return new DIALOGUE_EXT_Transportable ();}
  private static Transportable new_DIALOGUE_PROMPT_Transportable() {return new DIALOGUE_PROMPT_Transportable ();}
  private static Transportable new_DIALOGUE_CALL_TRANSFER_Transportable() {return new DIALOGUE_CALL_TRANSFER_Transportable ();}
  private static Transportable new_DIALOGUE_RECORDING_PROPTS_Transportable() {return new DIALOGUE_RECORDING_PROPTS_Transportable ();}
  /**
   * A helper's name must match the call in the switch and its body must name the class
   * constructed; renaming a class means updating the body, while the helper name can stay as long
   * as the switch call still matches.
   */
  private static Transportable new_DIALOGUE_PLATFORM_PROPERTIES_Transportable() {return new DIALOGUE_PLATFORM_PROPERTIES_Transportable ();}
  private static Transportable new_FORM_PANE_SPLITTER_Transportable() {return new FORM_PANE_SPLITTER_Transportable ();}
  private static Transportable new_FILE_UPLOAD_Transportable() {return new FILE_UPLOAD_Transportable ();}
  private static Transportable new_INNER_FORM_Transportable() {return new INNER_FORM_Transportable ();}
  private static Transportable new_WEB_SO_MESSAGE_Transportable() {return new WEB_SO_MESSAGE_Transportable ();}
  private static Transportable new_FORM_TREE_NODE_MODIFY_Transportable() {return new FORM_TREE_NODE_MODIFY_Transportable ();}
  private static Transportable new_WEB_SO_MESSAGE_REPLY_Transportable() {return new WEB_SO_MESSAGE_REPLY_Transportable ();}
  private static Transportable new_SUBSCRIBE_Transportable() {return new SUBSCRIBE_Transportable ();}
  private static Transportable new_COOKIE_Transportable() {return new COOKIE_Transportable ();}
  private static Transportable new_HEADER_VALUE_Transportable() {return new HEADER_VALUE_Transportable ();}
  private static Transportable new_HEADER_Transportable() {return new HEADER_Transportable ();}
  private static Transportable new_REPRESENTATION_PARAMETER_Transportable() {return new REPRESENTATION_PARAMETER_Transportable ();}
  private static Transportable new_POPUP_FORM_Transportable() {return new POPUP_FORM_Transportable ();}
  private static Transportable new_EVENT_PARAMETER_Transportable() {return new EVENT_PARAMETER_Transportable ();}
  private static Transportable new_EVENT_POST_Transportable() {return new EVENT_POST_Transportable ();}
  private static Transportable new_FORM_CUSTOM_COMPONENT_Transportable() {return new FORM_CUSTOM_COMPONENT_Transportable ();}
  private static Transportable new_LAYOUT_MANAGER_Transportable() {return new LAYOUT_MANAGER_Transportable ();}
  private static Transportable new_FORM_LAYOUT_GROUP_Transportable() {return new FORM_LAYOUT_GROUP_Transportable ();}
  private static Transportable new_LAYOUT_MANAGER_PROPERTY_Transportable() {return new LAYOUT_MANAGER_PROPERTY_Transportable ();}
  private static Transportable new_FORM_LAYOUT_GROUP_ITEM_Transportable() {return new FORM_LAYOUT_GROUP_ITEM_Transportable ();}
  private static Transportable new_FORM_CUSTOM_COMPONENT_VALUE_Transportable() {return new FORM_CUSTOM_COMPONENT_VALUE_Transportable ();}
  /**
   * The switch calls this same long identifier, so a rename here must be made there too.
   */
  private static Transportable new_FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable() {return new FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable ();}
  private static Transportable new_FORM_CUSTOM_COMPONENT_MESSAGE_Transportable() {return new FORM_CUSTOM_COMPONENT_MESSAGE_Transportable ();}
  private static Transportable new_SPELL_CHECK_WORD_Transportable() {return new SPELL_CHECK_WORD_Transportable ();}
  private static Transportable new_SPELL_CHECK_ENTRY_Transportable() {return new SPELL_CHECK_ENTRY_Transportable ();}
  private static Transportable new_SPELL_CHECK_Transportable() {return new SPELL_CHECK_Transportable ();}
  private static Transportable new_FORM_LIST_UPDATE_Transportable() {return new FORM_LIST_UPDATE_Transportable ();}
  private static Transportable new_DISPLAY_MESSAGE_Transportable() {return new DISPLAY_MESSAGE_Transportable ();}
  private static Transportable new_DISPLAY_MESSAGE_CLEAR_Transportable() {return new DISPLAY_MESSAGE_CLEAR_Transportable ();}
  private static Transportable new_FORM_TEXT_UPDATE_Transportable() {return new FORM_TEXT_UPDATE_Transportable ();}
  private static Transportable new_KEY_PRESS_Transportable() {return new KEY_PRESS_Transportable ();}
  private static Transportable new_CLIENT_LOG_MESSAGE_Transportable() {return new CLIENT_LOG_MESSAGE_Transportable ();}
  private static Transportable new_VIEW_OPTION_VALUE_Transportable() {return new VIEW_OPTION_VALUE_Transportable ();}
  private static Transportable new_VIEW_OPTION_LIST_Transportable() {return new VIEW_OPTION_LIST_Transportable ();}
  /**
   * Last no-argument helper, for code 181; code 182 is built inline in the switches and has no
   * helper in this group.
   */
  private static Transportable new_WEB_LINK_Transportable() {return new WEB_LINK_Transportable ();}

  /**
   * Each helper in this run allocates an array whose component type is its own class and returns
   * it as Transportable[]; every element starts null and no objects are constructed, so filling it
   * takes separate calls such as newTransportable with the same code.
   */
  private static Transportable[] new_PRODUCT_INFO_Transportable(int len) {return new PRODUCT_INFO_Transportable [len]; }
  private static Transportable[] new_SNAP_ERROR_Transportable(int len) {return new SNAP_ERROR_Transportable [len]; }
  private static Transportable[] new_SCRIPTLISTDESC_Transportable(int len) {return new SCRIPTLISTDESC_Transportable [len]; }
  private static Transportable[] new_SCRIPTHEADER_Transportable(int len) {return new SCRIPTHEADER_Transportable [len]; }
  private static Transportable[] new_ANSWERS_Transportable(int len) {return new ANSWERS_Transportable [len]; }
  private static Transportable[] new_COMMAND_Transportable(int len) {return new COMMAND_Transportable [len]; }
  private static Transportable[] new_USER_DEFAULT_Transportable(int len) {return new USER_DEFAULT_Transportable [len]; }
  private static Transportable[] new_ENVIRONMENT_Transportable(int len) {return new ENVIRONMENT_Transportable [len]; }
  private static Transportable[] new_QUESTION_Transportable(int len) {return new QUESTION_Transportable [len]; }
  private static Transportable[] new_WHENEVER_Transportable(int len) {return new WHENEVER_Transportable [len]; }
  private static Transportable[] new_AFFIRMATION_Transportable(int len) {return new AFFIRMATION_Transportable [len]; }
  private static Transportable[] new_LIST_VIEW_HEAD_Transportable(int len) {return new LIST_VIEW_HEAD_Transportable [len]; }
  private static Transportable[] new_LIST_VIEW_DET_Transportable(int len) {return new LIST_VIEW_DET_Transportable [len]; }
  private static Transportable[] new_INFORMATION_Transportable(int len) {return new INFORMATION_Transportable [len]; }
  private static Transportable[] new_MESSAGE_Transportable(int len) {return new MESSAGE_Transportable [len]; }
  private static Transportable[] new_FORM_LIST_Transportable(int len) {return new FORM_LIST_Transportable [len]; }
  private static Transportable[] new_FORM_HEAD_Transportable(int len) {return new FORM_HEAD_Transportable [len]; }
  private static Transportable[] new_FORM_LABELS_Transportable(int len) {return new FORM_LABELS_Transportable [len]; }
  /**
   * FORM_BUTTONS arrays correspond to code 45; the switch passes len straight through, so a len of
   * 5 comes back as FORM_BUTTONS_Transportable[5].
   */
  private static Transportable[] new_FORM_BUTTONS_Transportable(int len) {return new FORM_BUTTONS_Transportable [len]; }
  private static Transportable[] new_FORM_FIELDS_Transportable(int len) {return new FORM_FIELDS_Transportable [len]; }
  private static Transportable[] new_FORM_SCROLL_Transportable(int len) {return new FORM_SCROLL_Transportable [len]; }
  private static Transportable[] new_FORM_CONTROL_Transportable(int len) {return new FORM_CONTROL_Transportable [len]; }
  private static Transportable[] new_FORM_TEXT_VALUE_Transportable(int len) {return new FORM_TEXT_VALUE_Transportable [len]; }
  private static Transportable[] new_FORM_LIST_VALUE_Transportable(int len) {return new FORM_LIST_VALUE_Transportable [len]; }
  private static Transportable[] new_PRINTER_VALUES_Transportable(int len) {return new PRINTER_VALUES_Transportable [len]; }
  private static Transportable[] new_WORK_Transportable(int len) {return new WORK_Transportable [len]; }
  private static Transportable[] new_WFM_USER_Transportable(int len) {return new WFM_USER_Transportable [len]; }
  private static Transportable[] new_FOCUS_Transportable(int len) {return new FOCUS_Transportable [len]; }
  private static Transportable[] new_WFM_PREF_Transportable(int len) {return new WFM_PREF_Transportable [len]; }
  private static Transportable[] new_STR_RESPONSE_Transportable(int len) {return new STR_RESPONSE_Transportable [len]; }
  private static Transportable[] new_STYLE_SHEET_Transportable(int len) {return new STYLE_SHEET_Transportable [len]; }
  private static Transportable[] new_SECURITY_DETAILS_Transportable(int len) {return new SECURITY_DETAILS_Transportable [len]; }
  private static Transportable[] new_USER_PREFERENCE_Transportable(int len) {return new USER_PREFERENCE_Transportable [len]; }
  private static Transportable[] new_FEEDBACK_Transportable(int len) {return new FEEDBACK_Transportable [len]; }
  private static Transportable[] new_VIEW_DESC_Transportable(int len) {return new VIEW_DESC_Transportable [len]; }
  private static Transportable[] new_COLOUR_TABLE_Transportable(int len) {return new COLOUR_TABLE_Transportable [len]; }
  private static Transportable[] new_CONTROL_SETTING_Transportable(int len) {return new CONTROL_SETTING_Transportable [len]; }
  private static Transportable[] new_FORM_TIMER_Transportable(int len) {return new FORM_TIMER_Transportable [len]; }
  /**
   * Sharing a name with the no-argument helper is legal because the int parameter makes a separate
   * overload; dropping the parameter here would clash with that helper and fail to compile.
   */
  private static Transportable[] new_DOC_STYLE_TAG_Transportable(int len) {return new DOC_STYLE_TAG_Transportable [len]; }
  private static Transportable[] new_FONT_TABLE_Transportable(int len) {return new FONT_TABLE_Transportable [len]; }
  private static Transportable[] new_HTTP_RESPONSE_HEADER_Transportable(int len) {return new HTTP_RESPONSE_HEADER_Transportable [len]; }
  private static Transportable[] new_HTTP_RESPONSE_CONTENT_Transportable(int len) {return new HTTP_RESPONSE_CONTENT_Transportable [len]; }
  private static Transportable[] new_FORM_GRAPHIC_Transportable(int len) {return new FORM_GRAPHIC_Transportable [len]; }
  private static Transportable[] new_LOCALE_LIST_Transportable(int len) {return new LOCALE_LIST_Transportable [len]; }
  private static Transportable[] new_SESSION_LOCALES_Transportable(int len) {return new SESSION_LOCALES_Transportable [len]; }
  private static Transportable[] new_CURRENT_VALUE_Transportable(int len) {return new CURRENT_VALUE_Transportable [len]; }
  private static Transportable[] new_HTTP_END_Transportable(int len) {return new HTTP_END_Transportable [len]; }
  private static Transportable[] new_HISTORY_BUTTON_Transportable(int len) {return new HISTORY_BUTTON_Transportable [len]; }
  private static Transportable[] new_CLIENT_CONFIG_Transportable(int len) {return new CLIENT_CONFIG_Transportable [len]; }
  private static Transportable[] new_FORM_OBJECT_Transportable(int len) {return new FORM_OBJECT_Transportable [len]; }
  private static Transportable[] new_SO_MESSAGE_Transportable(int len) {return new SO_MESSAGE_Transportable [len]; }
  private static Transportable[] new_SO_DEFINITION_Transportable(int len) {return new SO_DEFINITION_Transportable [len]; }
  private static Transportable[] new_FORM_RULE_Transportable(int len) {return new FORM_RULE_Transportable [len]; }
  private static Transportable[] new_FORM_DATETIME_VALUE_Transportable(int len) {return new FORM_DATETIME_VALUE_Transportable [len]; }
  private static Transportable[] new_CLIENT_EVENT_Transportable(int len) {return new CLIENT_EVENT_Transportable [len]; }
  private static Transportable[] new_FORM_HOTSPOTS_Transportable(int len) {return new FORM_HOTSPOTS_Transportable [len]; }
  private static Transportable[] new_FORM_LAYOUT_CHAIN_Transportable(int len) {return new FORM_LAYOUT_CHAIN_Transportable [len]; }
  private static Transportable[] new_FORM_LAYOUT_LINK_Transportable(int len) {return new FORM_LAYOUT_LINK_Transportable [len]; }
  /**
   * The runtime type is visible to code that inspects it: for code 133 the array's
   * getClass().getComponentType() is FORM_TREE_VALUE_Transportable, not Transportable.
   */
  private static Transportable[] new_FORM_TREE_VALUE_Transportable(int len) {return new FORM_TREE_VALUE_Transportable [len]; }
  private static Transportable[] new_FORM_TREE_IMAGE_LIST_Transportable(int len) {return new FORM_TREE_IMAGE_LIST_Transportable [len]; }
  private static Transportable[] new_FORM_TREE_Transportable(int len) {return new FORM_TREE_Transportable [len]; }
  private static Transportable[] new_FORM_MENU_Transportable(int len) {return new FORM_MENU_Transportable [len]; }
  private static Transportable[] new_FORM_PANE_Transportable(int len) {return new FORM_PANE_Transportable [len]; }
  private static Transportable[] new_CLIENT_RULE_Transportable(int len) {return new CLIENT_RULE_Transportable [len]; }
  private static Transportable[] new_CLIENT_RULE_CONDITION_Transportable(int len) {return new CLIENT_RULE_CONDITION_Transportable [len]; }
  private static Transportable[] new_CLIENT_RULE_ACTION_Transportable(int len) {return new CLIENT_RULE_ACTION_Transportable [len]; }
  private static Transportable[] new_COMPOUND_COMPONENT_Transportable(int len) {return new COMPOUND_COMPONENT_Transportable [len]; }
  private static Transportable[] new_SCRIPT_TEXT_COMPONENT_Transportable(int len) {return new SCRIPT_TEXT_COMPONENT_Transportable [len]; }
  private static Transportable[] new_DIALOGUE_EXT_Transportable(int len) {return new DIALOGUE_EXT_Transportable [len]; }
  private static Transportable[] new_DIALOGUE_PROMPT_Transportable(int len) {return new DIALOGUE_PROMPT_Transportable [len]; }
  private static Transportable[] new_DIALOGUE_CALL_TRANSFER_Transportable(int len) {return new DIALOGUE_CALL_TRANSFER_Transportable [len]; }
  private static Transportable[] new_DIALOGUE_RECORDING_PROPTS_Transportable(int len) {return new DIALOGUE_RECORDING_PROPTS_Transportable [len]; }
  private static Transportable[] new_DIALOGUE_PLATFORM_PROPERTIES_Transportable(int len) {return new DIALOGUE_PLATFORM_PROPERTIES_Transportable [len]; }
  private static Transportable[] new_FORM_PANE_SPLITTER_Transportable(int len) {return new FORM_PANE_SPLITTER_Transportable [len]; }
  private static Transportable[] new_FILE_UPLOAD_Transportable(int len) {return new FILE_UPLOAD_Transportable [len]; }
  private static Transportable[] new_INNER_FORM_Transportable(int len) {return new INNER_FORM_Transportable [len]; }
  private static Transportable[] new_WEB_SO_MESSAGE_Transportable(int len) {return new WEB_SO_MESSAGE_Transportable [len]; }
  private static Transportable[] new_FORM_TREE_NODE_MODIFY_Transportable(int len) {return new FORM_TREE_NODE_MODIFY_Transportable [len]; }
  /**
   * Each call returns a distinct array even for equal code and len, so two callers never share an
   * array through this factory.
   */
  private static Transportable[] new_WEB_SO_MESSAGE_REPLY_Transportable(int len) {return new WEB_SO_MESSAGE_REPLY_Transportable [len]; }
  private static Transportable[] new_SUBSCRIBE_Transportable(int len) {return new SUBSCRIBE_Transportable [len]; }
  private static Transportable[] new_COOKIE_Transportable(int len) {return new COOKIE_Transportable [len]; }
  private static Transportable[] new_HEADER_VALUE_Transportable(int len) {return new HEADER_VALUE_Transportable [len]; }
  private static Transportable[] new_HEADER_Transportable(int len) {return new HEADER_Transportable [len]; }
  private static Transportable[] new_REPRESENTATION_PARAMETER_Transportable(int len) {return new REPRESENTATION_PARAMETER_Transportable [len]; }
  private static Transportable[] new_POPUP_FORM_Transportable(int len) {return new POPUP_FORM_Transportable [len]; }
  private static Transportable[] new_EVENT_PARAMETER_Transportable(int len) {return new EVENT_PARAMETER_Transportable [len]; }
  private static Transportable[] new_EVENT_POST_Transportable(int len) {return new EVENT_POST_Transportable [len]; }
  private static Transportable[] new_FORM_CUSTOM_COMPONENT_Transportable(int len) {return new FORM_CUSTOM_COMPONENT_Transportable [len]; }
  private static Transportable[] new_LAYOUT_MANAGER_Transportable(int len) {return new LAYOUT_MANAGER_Transportable [len]; }
  private static Transportable[] new_FORM_LAYOUT_GROUP_Transportable(int len) {return new FORM_LAYOUT_GROUP_Transportable [len]; }
  private static Transportable[] new_LAYOUT_MANAGER_PROPERTY_Transportable(int len) {return new LAYOUT_MANAGER_PROPERTY_Transportable [len]; }
  private static Transportable[] new_FORM_LAYOUT_GROUP_ITEM_Transportable(int len) {return new FORM_LAYOUT_GROUP_ITEM_Transportable [len]; }
  private static Transportable[] new_FORM_CUSTOM_COMPONENT_VALUE_Transportable(int len) {return new FORM_CUSTOM_COMPONENT_VALUE_Transportable [len]; }
  private static Transportable[] new_FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable(int len) {return new FORM_CUSTOM_COMPONENT_MESSAGE_PARAMETER_Transportable [len]; }
  /**
   * As with the single-object helpers, the order follows the switch cases, so the last entries map
   * to codes 169 onward.
   */
  private static Transportable[] new_FORM_CUSTOM_COMPONENT_MESSAGE_Transportable(int len) {return new FORM_CUSTOM_COMPONENT_MESSAGE_Transportable [len]; }
  private static Transportable[] new_SPELL_CHECK_WORD_Transportable(int len) {return new SPELL_CHECK_WORD_Transportable [len]; }
  private static Transportable[] new_SPELL_CHECK_ENTRY_Transportable(int len) {return new SPELL_CHECK_ENTRY_Transportable [len]; }
  private static Transportable[] new_SPELL_CHECK_Transportable(int len) {return new SPELL_CHECK_Transportable [len]; }
  private static Transportable[] new_FORM_LIST_UPDATE_Transportable(int len) {return new FORM_LIST_UPDATE_Transportable [len]; }
  private static Transportable[] new_DISPLAY_MESSAGE_Transportable(int len) {return new DISPLAY_MESSAGE_Transportable [len]; }
  private static Transportable[] new_DISPLAY_MESSAGE_CLEAR_Transportable(int len) {return new DISPLAY_MESSAGE_CLEAR_Transportable [len]; }
  private static Transportable[] new_FORM_TEXT_UPDATE_Transportable(int len) {return new FORM_TEXT_UPDATE_Transportable [len]; }
  private static Transportable[] new_KEY_PRESS_Transportable(int len) {return new KEY_PRESS_Transportable [len]; }
  private static Transportable[] new_CLIENT_LOG_MESSAGE_Transportable(int len) {return new CLIENT_LOG_MESSAGE_Transportable [len]; }
  private static Transportable[] new_VIEW_OPTION_VALUE_Transportable(int len) {return new VIEW_OPTION_VALUE_Transportable [len]; }
  private static Transportable[] new_VIEW_OPTION_LIST_Transportable(int len) {return new VIEW_OPTION_LIST_Transportable [len]; }
  /**
   * Last array helper, for code 181; the array for code 182 is allocated inline in
   * newTransportableArray instead.
   */
  private static Transportable[] new_WEB_LINK_Transportable(int len) {return new WEB_LINK_Transportable [len]; }


}
