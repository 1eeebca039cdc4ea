package com.norlabex.common.security;

/**
 * Carries a numeric code and no message. The codes are the constants below.
 */
public class SecurityException extends java.lang.Exception {
	private static final long serialVersionUID = -6471997914201214724L;

	/**
	 * Any int is accepted, not only the constants defined here.
	 */
	public SecurityException(int code) {
		this.code = code;
	}
	
	public int getErrorCode() {
		return code;
	}
	
	/**
	 * Initialised to 0 before the constructor body runs, which then overwrites it with the given
	 * code.
	 */
	protected int code = 0;

	/**
	 * We cannot add a user account to a user/password store if
	 * the specified hosts file does not exist.
	 * @see JDBCSecurityStore
	 * @see ISecurityArgumentProvider
	 */
	public final static int HOSTS_FILE_NOT_FOUND = 1;

  /**
	 * We cannot add a user account to a user/password store if
	 * the specified users file does not exist.
	 * @see JDBCSecurityStore
	 * @see ISecurityArgumentProvider
   */
  public final static int USERS_FILE_NOT_FOUND = 2;

	/**
   * We cannot add a user account to a user/password store if
	 * the specified password file does not exist.
	 * @see JDBCSecurityStore
	 * @see ISecurityArgumentProvider
	 */
  public final static int PASSWD_FILE_NOT_FOUND = 3;

	/**
	 * We cannot add a user account to a user/password store if
	 * the specified groups file does not exist
	 * @see JDBCSecurityStore
	 * @see ISecurityArgumentProvider
	 */
  public final static int GROUPS_FILE_NOT_FOUND = 4;

	/**
	 * We cannot add a user account to a user/password store if
	 * the specified user/host file does not exist
	 * @see JDBCSecurityStore
	 * @see ISecurityArgumentProvider
	 */
  public final static int USRHST_FILE_NOT_FOUND = 5;

	/**
	 * There was a read error whilst importing list of users.
	 * @see JDBCSecurityStore
	 * @see ISecurityArgumentProvider
	 */
	public final static int READ_ERROR_DURING_IMPORT = 10;
	
}
