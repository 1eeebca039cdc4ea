package com.norlabex.common.security.gtAuth;

import com.norlabex.common.security.ISecurityArgumentProvider;

import java.util.Properties;

/**
 * Provide comnfigurable information for accessing the DB for tests as well
 * as providing a default argument provider.
 */
public class GTAuthTestHelper {

  // defaults used when the jdbc.* system properties are not set
  protected static final String JDBC_DRIVER =
    System.getProperty("jdbc.driver", "net.sourceforge.jtds.jdbc.Driver");
  protected static final String JDBC_URL =
    System.getProperty("jdbc.url", "jdbc:jtds:sqlserver://localhost/GTX_Security");
  protected static final String JDBC_USERNAME =
    System.getProperty("jdbc.username", "gtx");
  protected static final String JDBC_PASSWORD =
    System.getProperty("jdbc.password", "<db-password>");

    /**
     * Simple helper to get the jdbc driver information
     */
  public static String getDriver() {
    return JDBC_DRIVER;
  }
  /**
   * Simple helper to get the jdbc connection url information
   */

  public static String getURL() {
    return JDBC_URL;
  }
  /**
   * Simple helper to get the jdbc connection username information
   */

  public static String getUsername() {
    return JDBC_USERNAME;
  }

  /**
   * Simple helper to get the  jdbc password information
   */
  public static String getPassword() {
    return JDBC_PASSWORD;
  }

  /**
   * Create an argument provider for testing that uses values easy to disinguish
   * (i.e., 1,2,3,4, etc.)
   */
  public static ISecurityArgumentProvider createArgumentProvider() {
    ISecurityArgumentProvider argProvider = new ISecurityArgumentProvider() {

      private Properties props = null;

      private Properties getProperties() {
        if (props == null) {
          props = new Properties();
          props.setProperty("minPassLength", "1");
          props.setProperty("minPassNonAlpha", "2");
          props.setProperty("minimumCharDiff", "3");
          props.setProperty("passwordExpiry", "4");
          props.setProperty("maxFailedLogins", "5");
          props.setProperty("historyLength", "6");
          props.setProperty("maxGraceLogins", "7");
          props.setProperty("warningPeriod", "8");
          props.setProperty("providerClass", JDBC_DRIVER);
          props.setProperty("URL", JDBC_URL);
          props.setProperty("DBusername", JDBC_USERNAME);
          props.setProperty("DBpassword", JDBC_PASSWORD);
        }
        return props;
      }
      @Override
	public String getValue(String name, String defaultValue) {
        final Properties configProps = getProperties();

    	return configProps.getProperty(name, defaultValue);
      }

      @Override
	public void setValue(String name, String value) {
        final Properties configProps = getProperties();
        configProps.setProperty(name, value);
      }
    };

    return argProvider;
  }
}
