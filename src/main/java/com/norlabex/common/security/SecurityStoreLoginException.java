package com.norlabex.common.security;

import com.norlabex.common.util.RethrowableException;

/**
     Exception thrown when a security provider is unable to login
     to a remote security store.
*/
public class SecurityStoreLoginException extends RethrowableException {
/**
     Creates a <code>SecurityStoreLoginException</code>.
*/
    public SecurityStoreLoginException() {
    }
    
/**
     Creates a <code>SecurityStoreLoginException</code> with a message.
*/
    public SecurityStoreLoginException(String message) {
        super(message);
    }

/**
     Creates a <code>SecurityStoreLoginException</code> with a non-root cause.
     @param underlyingError The exception that caused the login to fail.
*/
    public SecurityStoreLoginException(Throwable underlyingError) {
        super(underlyingError);
    }

/**
     Creates a <code>SecurityStoreLoginException</code> with a message and
     a non-root cause.
     @param message The login error message.
     @param underlyingError The exception that caused the login to fail.
*/
    public SecurityStoreLoginException(String message, Throwable underlyingError) {
        super(message, underlyingError);
    }

    private static final long serialVersionUID = 5597395162184401393L;
}
