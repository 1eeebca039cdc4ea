package com.norlabex.common.security;

import java.io.Serializable;

/**
 * JDBC Security Store Configuration Class
 * 
 */
public class JDBCSecurityConfiguration implements Serializable {

    private static final long serialVersionUID = -1665904771996432196L;

    /**
     * This class's view of GT_AUTH_PASSWORD_SIZE. Value not stored in the configuration.
     */
    public static final int GT_AUTH_PASSWORD_SIZE = 20;

    /**
     * Argument provider
     */
    private ISecurityArgumentProvider argProvider;

    /**
     * Constructor for security store configuration.
     * 
     * @param argProvider
     */
    public JDBCSecurityConfiguration(ISecurityArgumentProvider argProvider) {
        // Every getter reads from argProvider on each call, so no value is cached in this object.
        this.argProvider = argProvider;
    }

    /**
     * Returns the minimum password length.
     * 
     * @return Returns the minimumPasswordLength.
     */
    int getMinimumPasswordLength() {
        // An unset or non-numeric value yields 0. Values from 0 to 19 are accepted and anything
        // else throws IllegalArgumentException.
        int minimumPasswordLength = getParameterAsInteger(JDBCConstants.MINIMUM_PASSWORD_LENGTH);
        if (minimumPasswordLength < 0 || minimumPasswordLength >= GT_AUTH_PASSWORD_SIZE) {

            throw new IllegalArgumentException("Invalid value for minimumPasswordLength argument: " + minimumPasswordLength);

        }
        return minimumPasswordLength;
    }

    /**
     * Returns the minimum number of non-alphabetic characters required in the password.
     * 
     * @return Returns the minimumNonAlphaChars.
     */
    int getMinimumNonAlphaChars() {
        // Same range as the minimum length: 0 to 19, with unset or non-numeric read as 0.
        int minimumNonAlpha = getParameterAsInteger(JDBCConstants.MINIMUM_PASSWORD_NON_ALPHA);
        if (minimumNonAlpha < 0 || minimumNonAlpha >= GT_AUTH_PASSWORD_SIZE) {

            throw new IllegalArgumentException("Invalid value for minimumNonAlpha argument: " + minimumNonAlpha);
        }
        return minimumNonAlpha;
    }

    /**
     * Returns the minimum number of characters required to be different between the new and old
     * passwords.
     * 
     * @return Returns the minimumCharDiff.
     */
    int getMinimumCharDiff() {
        // No range check here. A value of 0, including an unset or non-numeric value, disables the
        // character-difference check.
        return getParameterAsInteger(JDBCConstants.MINIMUM_CHAR_DIFF);
    }

    /**
     * Returns the maximum age for a password. Returns -1 if the value is "*".
     * 
     * @return Returns the passwordExpiry.
     */
    public int getPasswordExpiry() {
        // "*" means -1. Anything else is parsed as an integer, so an empty or non-numeric value
        // gives 0.
        String valueAsString = argProvider.getValue(JDBCConstants.PASSWORD_EXPIRY, "");
        if ("*".equals(valueAsString)) {
            return -1;
        }
        return getParameterAsInteger(JDBCConstants.PASSWORD_EXPIRY);
    }

    /**
     * Returns the maximum number of failed login attempts for the account. Returns -1 if the
     * value is "*".
     * 
     * @return Returns the maximumLoginFailures.
     */
    public int getMaximumLoginFailures() {
        String valueAsString = argProvider.getValue(JDBCConstants.MAXIMUM_FAILED_LOGINS, "");
        if ("*".equals(valueAsString)) {
            return -1;
        }
        return getParameterAsInteger(JDBCConstants.MAXIMUM_FAILED_LOGINS);
    }

    /**
     * Returns the number of previous passwords to check for reuse.
     * 
     * @return Returns the historyLength.
     */
    public int getHistoryLength() {
        return getParameterAsInteger(JDBCConstants.HISTORY_LENGTH);
    }

    /**
     * Returns the maximum number of grace logins for an expired password.
     * 
     * @return Returns the maximum number of grace logins for an expired password.
     */
    public int getMaximumGrace() {
        return getParameterAsInteger(JDBCConstants.MAXIMUM_GRACE_LOGINS);
    }

    /**
     * Returns the configured warning period.
     * 
     * @return Returns the warning period.
     */
    public int getWarningPeriod() {
        return getParameterAsInteger(JDBCConstants.WARNING_PERIOD);
    }

    /**
     * Returns the configured account expiry without login period.
     * 
     * @return the period that an account can exist without being logged into before it
     *         expires.
     */
    public int getAccountExpiryWithoutLoginPeriod() {
        return getParameterAsInteger(JDBCConstants.ACCOUNT_EXPIRY_WITHOUT_LOGIN_PERIOD);
    }

    /**
     * Returns whether passwords should be checked for mixed alphabetic and numeric content.
     * 
     * @return boolean.
     */
    public boolean isMixedAlphaNumeric() {
        return getParameterAsBoolean(JDBCConstants.MIXED_ALPHA_NUMERIC, false);
    }

    /**
     * Returns whether passwords should be salted.
     * 
     * @return boolean.
     */
    public boolean isSaltedPasswords() {
        return getParameterAsBoolean(JDBCConstants.SALT_PASSWORDS, false);
    }

    /**
     * Returns the configured encryption/hashing classname. Zero length string if none specified.
     * 
     * @return String
     */
    public String getEncryptionClassname() {
        return argProvider.getValue(JDBCConstants.ENCRYPTION_CLASSNAME, "");
    }

    /**
     * Missing, empty and non-numeric values all yield 0. For example, "12" gives 12, while "abc"
     * and "1.5" give 0.
     */
    private int getParameterAsInteger(String name) {
        String valueAsString = argProvider.getValue(name, "");
        int value = 0;
        if (!"".equals(valueAsString)) {
            try {
                value = Integer.parseInt(valueAsString);
            }
            catch (NumberFormatException ignore) {
            }
        }
        return value;
    }

    private boolean getParameterAsBoolean(String name, boolean defaultValue) {
        // An empty string falls back to defaultValue. Any text other than "true" in any case
        // parses as false, so "yes" gives false.
        String valueAsString = argProvider.getValue(name, Boolean.toString(defaultValue));
        boolean value;
        // Parse out a boolean only if specified.
        if ((valueAsString.length()) > 0) {
            value = Boolean.parseBoolean(valueAsString);
        }
        else {
            value = defaultValue;
        }

        return value;
    }

    /**
     * Returns flag for whether symbols are allowed
     * 
     * @return boolean
     */
    public boolean getAllowsSymbols() {
        return getParameterAsBoolean(JDBCConstants.ALLOW_SYMBOLS, false);
    }

}
