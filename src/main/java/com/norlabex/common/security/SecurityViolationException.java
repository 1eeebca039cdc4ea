package com.norlabex.common.security;

/**
     Exception thrown when the security system detects that
     a security violation has occurred.
*/
public class SecurityViolationException extends Exception {
    public SecurityViolationException() {
        super();
    }
    
    public SecurityViolationException(String message) {
        super(message);
    }

    private static final long serialVersionUID = -2372895638606285272L;
}
