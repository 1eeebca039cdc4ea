package com.norlabex.common.security;

/**
     Thrown by the security system when importing security settings fails,
     typically due to an IO problem or a missing settings file.
*/

public class SettingsImportException extends SecurityException {
    public SettingsImportException(int errorType) {
        super(errorType);
    }
    
    private static final long serialVersionUID = 8576943778543667550L;
}
