package com.norlabex.common.security;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class is responsible for the Password policies. This includes string checks as well as
 * performing any checks that require a knowledge of any previous passwords that the agent has used.
 */
public class JDBCPasswordValidator implements Serializable {
    private static final long serialVersionUID = -1071577179914332001L;

    private JDBCSecurityConfiguration configuration;

    private boolean allowSymbols;

    private String validCharacters;

    /**
     * Regex for matching mixed alphanumeric passwords
     */
    private static final String MIXED_ALPHANUMERIC_REGEX = "^(?=.*[a-zA-Z])(?=.*[0-9]).+$";

    private String encryptionAlgorithmClassName;

    /**
     * The allow-symbols flag and character table are read once here. The other settings are
     * re-read from the configuration on every check.
     */
    public JDBCPasswordValidator(JDBCSecurityConfiguration configuration, String encryptionAlgorithmClassName) {
        this.configuration = configuration;

        allowSymbols = configuration.getAllowsSymbols();
        validCharacters = getValidCharacters(allowSymbols);

        this.encryptionAlgorithmClassName = encryptionAlgorithmClassName;
    }

    /**
     * Returns the string containing the characters that are allowed in a password.
     * 
     * @param allowSymbols
     * @return
     */
    private static String getValidCharacters(boolean allowSymbols) {
        final String standard_translate = "_abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        final String symbol_translate = " _*!\"£$%^&()[]{}@'#~,.<>\\|?/`:;+=-abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

        // Select table of valid characters from either
        // standard_translate or symbol_translate
        String translate = allowSymbols ? symbol_translate : standard_translate;

        // The first character of the table is not a valid character; skip it.
        return translate.substring(1);
    }

    /**
     * Validates the input password against a list of validation rules and returns an indication of
     * the validation outcome.
     * 
     * @param password Account security store password.
     * @return 1 if valid, 18 if the length is out of range, 25 if not mixed alphanumeric,
     *         22 if it contains an invalid character, 19 if too few non-alphabetic characters.
     */
    public int validPassword(String password) {
        // The checks run in order, so an over-long password returns 18 even if it also holds
        // invalid characters.
        if (password.length() < configuration.getMinimumPasswordLength() || password.length() > JDBCSecurityConfiguration.GT_AUTH_PASSWORD_SIZE) {
            return ISecurityStore.FAIL_LEN_RESPONSE;
        }

        if (configuration.isMixedAlphaNumeric()) {
            if (!isMixedAlphaNumericPassword(password)) {
                return ISecurityStore.FAIL_MIXED_ALPHANUMERIC_RESPONSE;
            }
        }

        int nonAlphaCount = 0;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);

            // isLetterOrDigit accepts any Unicode letter or digit, not only those in the table.
            // The table only decides which other characters pass.
            if (Character.isLetterOrDigit(c)) {
            // Do nothing if valid alphanumeric
            }
            else if (allowSymbols && validCharacters.indexOf(c) >= 0) {
            // Do nothing if symbols are allowed and character is a valid symbol
            }
            else {
                // Invalid password character
                return ISecurityStore.FAIL_INV_CHAR_RESPONSE;
            }

            // Digits and accepted symbols both count as non-alphabetic. For example, "abc12!" with
            // symbols allowed counts 3.
            if (!Character.isLetter(c)) {
                nonAlphaCount++;
            }
        }

        if (nonAlphaCount < configuration.getMinimumNonAlphaChars()) {
            return ISecurityStore.FAIL_ALPHA_RESPONSE;
        }

        return ISecurityStore.SUCCESS_RESPONSE;
    }

    /**
     * Validates the given password to ensure that it is mixed alphabetic and numeric.
     * 
     * @param password String
     * @return boolean
     */
    public static boolean isMixedAlphaNumericPassword(String password) {

        // The pattern is compiled again on each call.
        Pattern re = Pattern.compile(MIXED_ALPHANUMERIC_REGEX);

        Matcher m = re.matcher(password);

        boolean result = false;
        if (m.find()) {
            result = true;
        }

        return result;
    }

    /**
     * Validates the input password against the history stored for the agent and returns an
     * indication of the validation outcome.
     * 
     * @param newSaltedPasswords
     * @param passwordHistory The account's prior password history.
     * @return 1 if valid, 21 if the password is in the history, 20 if it differs too little
     *         from a previous password.
     */
    public int validPassword(List<String> newSaltedPasswords, List<String> passwordHistory) {
        // Check that the password isn't in the history.
        for (int i = 0; i < newSaltedPasswords.size(); i++) {
            // Entries are paired by index: entry i of the new list is compared only with entry i
            // of the history.
            if (newSaltedPasswords.get(i).equals(passwordHistory.get(i))) {
                return ISecurityStore.FAIL_HIST_RESPONSE;
            }
        }

        // Check that the required number of characters are different,
        // only when no encryption class or Crypt is configured
        if (configuration.getEncryptionClassname().equals("")
                || configuration.getEncryptionClassname().equals("com.norlabex.common.security.Crypt")) {
            // Runs over the history size, pairing entries by index as above. For any other
            // encryption class this check is skipped.
            for (int i = 0; i < passwordHistory.size(); i++) {
                String previousPassword = passwordHistory.get(i);
                String newSaltedPassword = newSaltedPasswords.get(i);
                if (!validPassword(newSaltedPassword, previousPassword))
                {
                    return ISecurityStore.FAIL_DIFF_RESPONSE;
                }
            }
        }
        return ISecurityStore.SUCCESS_RESPONSE;
    }

    /**
     * Checks that the new password differs from the old password by at least the configured
     * minimum number of characters.
     * 
     * @param newPassword the new salted password
     * @param oldPassword the old password
     * @return true if the new password passes, false otherwise.
     */
    private boolean validPassword(String newPassword, String oldPassword) {
        // if the minimumCharDiff is 0 then don't do the check
        if (configuration.getMinimumCharDiff() == 0)
            return true;

        int differenceCount = 0;
        int newPasswordLength = newPassword.length();
        int oldPasswordLength = oldPassword.length();

        // Extra length counts as differences. For example, new "abcdef" against old "abcx" starts
        // at 2, and 'd' at position 3 is not in the old password, giving 3.
        if (newPasswordLength > oldPasswordLength)
            differenceCount = newPasswordLength - oldPasswordLength;

        // A character found anywhere in the old password counts as unchanged, so order is ignored:
        // "cba" against "abc" gives 0.
        for (int i = 0; i < newPasswordLength; i++)
            if ((i < oldPasswordLength)
                    && (oldPassword.indexOf(newPassword.charAt(i)) == -1))
                differenceCount++;

        return (differenceCount >= configuration.getMinimumCharDiff());
    }
}
