/*
 * Key strings for attributes kept in a user's session, gathered in one place so the code that
 * stores a value and the code that reads it agree on the key. The value, not the constant name, is
 * the actual key, and several differ from their names. Keys mix lower camel case, capitalised
 * words and one all-capitals value.
 */
package com.norlabex.common.channel.http;

public interface IUserSessionAttributes {
  public static final String AGENT = "agent";
  public static final String LAST_ACTIVE_PROCESS_WINDOW = "LastActiveProcessWindow";
  public static final String LAST_PAGE_BUILDER = "lastPageBuilder";
  /**
   * The stored key is "controller", not the constant's name.
   */
  public static final String UNIVERSAL_CONTROLLER = "controller";
  public static final String PROCESS_WINDOWS = "ProcessWindows";
  public static final String AUTH_DATA = "AuthData";
  public static final String AUTH_DATA_CHROME_FRAME = "AuthDataChromeFrame";
  public static final String SKIP_AUTH_DATA_CHECK = "SkipAuthDataCheck";
  public static final String AUTHORISATIONS = "Authorisations";
  public static final String CURRENTLY_PROCESSING = "CurrentlyProcessing";
  public static final String CONNECTED_CLIENT = "ConnectedClientObject";
  /**
   * All lower case, unlike most keys here.
   */
  public static final String LOGIN_ID = "loginid";
  public static final String PORTAL_AUTHORISED = "PortalAuthorised";
  public static final String SESSION_STATE = "SessionState";
  /**
   * The key names the cookie as received, not the support it is named for.
   */
  public static final String COOKIE_SUPPORT = "cookieReceived";
  public static final String SERVER_PUSH_REFRESH = "serverPushRefresh";
  public static final String MARKED_FOR_EXPIRY = "markedForExpiry";
  public static final String AJAX_SERVER_ERROR = "ajaxServerError";
  public static final String PAGE_UNLOAD_EXPIRY_SERVICE = "PageUnloadExpiryService";
  /**
   * The key says Mapping where the constant says Cleanup.
   */
  public static final String LOGICAL_SESSION_CLEANUP_LISTENER = "LogicalSessionMappingListener";
  public static final String LOGICAL_SESSION_ID = "LogicalSessionID";
  public static final String INITIAL_PROCESS = "InitialProcess";
  public static final String CLIENT_LOGGER = "ClientLogger";
  public static final String MARK_FOR_SUSPENSION = "markForSuspension";
  public static final String USER_IDENTITY = "UserIdentity";
  /**
   * Short key whose value is just the letters DSV.
   */
  public static final String DISTRIBUTED_SESSION_VALUES = "DSV";
  public static final String URL_EVENT_TOKEN = "URLEventToken";
  /**
   * The only key written entirely in capitals.
   */
  public static final String RECOVERING = "RECOVERING";
  public static final String PROCESSOR = "processor";
}
