package com.norlabex.common.security;

import java.util.Date;
import java.util.Vector;

/**
 * This class represents an agent that is authenticated against
 * an arbitrary security store.
 *
 */
public class RuntimeUser {
  
  /**
   * The login name. equals and hashCode use only this field, so users with the same name compare
   * equal whatever their other fields hold.
   */
  public String username = null;
  
  /**
   * The agent's password
   */
  public String password = null;

  /**
   * The agent's full name
   */
  public String fullname = null;

  /**
   * The agent's account expiry date
   */
  public Date expires = new Date(System.currentTimeMillis() + (365L*24*60*60*1000));

  /**
   * The agent's current connection (may or may not be null
   * depending whether or not the user is currently logged in)
   */
  public RuntimeConnection connection = null;

  /**
   * Whether this agent is unable to login.
   */
  public boolean disabled = false;

  /**
   * The agent's remaining grace logins
   */
  public int grace = 0;

  /**
   * The agent's current failed login attempts
   */
  public int loginFailures = 0;

  /**
   * The agent's creation date
   */
  public Date created = new Date();

  /**
   * The number of sessions an agent is allowed
   * for simultaneous or concurrent login.
   */
  public int allowsConcurrentSessions = 1;

  /**
   * Whether or not the agent is restricted to a
   * single fixed IP address.
   */
  public boolean consistentIPOnly = false;
  
  /**
   * The RuntimeGroups that this agent belongs to
   */
  public Vector<RuntimeGroup> memberOf = new Vector<RuntimeGroup>();

  /**
   * A list of RuntimeGroups that have been assigned to this 
   * object other than the ones defined in the memberOf list.
   */
  public Vector<RuntimeGroup> addedGroups = new Vector<RuntimeGroup>();

  /**
   * A list of RuntimeGroups that have been unlinked from this
   * object, other than the ones defined in the memberOf list.
   */
  public Vector<RuntimeGroup> removedGroups = new Vector<RuntimeGroup>();
  
  /**
   * Starts as null and nothing in this class sets it, so readers must allow for null.
   */
  public Date lastLoggedIn = null;

  /**
   * Default constructor
   */
  public RuntimeUser () {
    // Empty strings rather than null let equals, hashCode and toString work on a default-built
    // user.
    this ("", "", "");
  }
  
  /**
   * Constructor that sets the agent's login, password and full name.
   * @param userName The agent's login name
   * @param passwd The agent's password
   * @param fullName The agent's full name
   *
   */
  public RuntimeUser (String userName, String passwd, String fullName) {
    // Values are stored as given. A null userName would make equals and hashCode throw
    // NullPointerException.
    this.username = userName;
    this.password = passwd;
    this.fullname = fullName;
  }

  
  /**
   * We simply return user attributes.  We override this method such that
   * it is possible to use a RuntimeUser in a swing component.
   */
  public String toString () {
  	// For example "Test User (test)". A null field prints as "null".
  	return fullname + " (" + username + ")";
  }
  
  /**
   * Compare two users based on username
   */
  public boolean equals (Object obj) {
  	if (!(obj instanceof RuntimeUser))
  		return false;
  	
  	RuntimeUser user = (RuntimeUser) obj;
  	// Comparison is case-sensitive, as String.equals is.
  	return username.equals (user.username);
  }
  
  /**
   * The hashcode of a user object is the same as the hashcode
   * of the object's username.
   */
  public int hashCode() {
  	// Kept in step with equals. Both use only username, so equal users always hash alike.
  	return username.hashCode();
  }
  
}
