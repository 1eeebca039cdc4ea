package com.norlabex.common.security;

/**
 * Names of the settings read through ISecurityArgumentProvider. The string values are the lookup
 * keys, so changing one changes which configured setting is read.
 */
public class JDBCConstants {

    public static final String CASE_SENSITIVE_LOGIN = "caseSensitiveLogin";

    public static final String ENCRYPTION_CLASSNAME = "encryptionClassname";

    public static final String MINIMUM_PASSWORD_LENGTH = "minPassLength";

    public static final String MINIMUM_PASSWORD_NON_ALPHA = "minPassNonAlpha";

    public static final String MAXIMUM_GRACE_LOGINS = "maxGraceLogins";

    /**
     * The value "*" is returned as -1 by JDBCSecurityConfiguration.getMaximumLoginFailures.
     */
    public static final String MAXIMUM_FAILED_LOGINS = "maxFailedLogins";

    public static final String HISTORY_LENGTH = "historyLength";

    public static final String WARNING_PERIOD = "warningPeriod";

    /**
     * The value "*" is returned as -1 by JDBCSecurityConfiguration.getPasswordExpiry.
     */
    public static final String PASSWORD_EXPIRY = "passwordExpiry";

    public static final String MINIMUM_CHAR_DIFF = "minimumCharDiff";

    public static final String IGNORE_GRACE_COUNT = "ignoreGraceCount";

    public static final String ACCOUNT_EXPIRY_WITHOUT_LOGIN_PERIOD = "accountExpiryWithoutLoginPeriod";

    public static final String MIXED_ALPHA_NUMERIC = "mixedAlphaNumeric";

    public static final String SALT_PASSWORDS = "saltPasswords";

    /** The database URL */
    public static final String JDBC_DATASOURCE = "URL";

    /** The name of the JDBC driver class to use */
    public static final String JDBC_DRIVERCLASS = "providerClass";

    /** The login name of the daemon database user */
    public static final String JDBC_USERNAME = "DBusername";

    /** The password of the daemon database user */
    public static final String JDBC_PASSWORD = "DBpassword";

    public static final String DB_LOGICAL = "logicalDatabaseConnection";

    /** The database vendor */
    public static final String DB_VENDOR = "DBvendor";

    /** whether or not to allow symbols in password */
    public static final String ALLOW_SYMBOLS = "allowSymbols";
}
