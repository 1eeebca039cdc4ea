package com.norlabex.pk.ecmas.common;

import FESI.Exceptions.EcmaScriptException;

import com.norlabex.common.util.logging.ShipsLog;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * A runtime exception tied to an optional script exception object. It is logged as an error, with
 * its stack trace, as soon as it is constructed. When that object is present, messages are
 * prefixed with its name and procedure names are forwarded to it. The static helper walks a script
 * engine exception's cause and originating-exception chain to find a GTXException.
 */
public class GTXException extends RuntimeException implements IExceptionTraceStacker {

	private static final long serialVersionUID = 4819823349890027498L;
	
	private IESException exception;
	public IESException getException() {
		return exception;
	}
	
	public GTXException(String reason, IESException exception) {
		super(reason);
		this.exception = exception;
		// Logging runs only after the field is set, so the logged message already carries the name
		// prefix; every construction writes a log entry, even if the exception is later caught.
		logException();
	}
	
	public GTXException(String reason, IESException exception, Throwable cause) {
		super(reason, cause);
		this.exception = exception;
		logException();
	}
	
	@Override
	public String getMessage() {
		// For example, a name "TypeError" with reason "bad arg" gives "TypeError: bad arg".
		return exception != null ? exception.getName() + ": " + super.getMessage() : super.getMessage();
	}
	
	public String getUnderlyingExceptionMessage() {
		if (exception != null) {
			String errorMessage = exception.getErrorMessage();
			// Prefers the script object's own error message and falls back to the reason passed to
			// the constructor.
			return exception.getName() + ": " + (errorMessage != null ? errorMessage : super.getMessage());
		} else {
			return super.getMessage();
		}
	}
	
	private void logException() {
		StringWriter stringWriter = new StringWriter();
		StringBuffer buff = stringWriter.getBuffer();
		buff.append(getMessage());
		buff.append('\n');
		PrintWriter printWriter = new PrintWriter(stringWriter);
		printStackTrace(printWriter);
		ShipsLog.out.asError(buff.toString());
	}

	// The procedure trace is kept on the wrapped script exception.
	@Override
	public void addProcedure(String procedure) {
		if (exception != null) {
			exception.addProcedure(procedure);
		}
	}
	
	
	public static GTXException getOriginatingGTXException(EcmaScriptException exception) {
		
		try {
			
			// The cause is checked first; a cause that is neither a GTXException nor an
			// EcmaScriptException fails the cast, and the catch below turns that into null.
			if(exception.getCause() != null) {
				if(exception.getCause() instanceof GTXException) {
					return ((GTXException)exception.getCause());
				} else {
					return getOriginatingGTXException((EcmaScriptException) exception.getCause());
				}
			} else {
				// With no cause, the originating exception and one level of its cause are checked
				// before recursing into it.
				if(exception.getOriginatingException() == null) {
					return null;
				} else if(exception.getOriginatingException() instanceof GTXException) {
					return (GTXException)exception.getOriginatingException();
				} else if(exception.getOriginatingException().getCause() instanceof GTXException) {
					return (GTXException) exception.getOriginatingException().getCause();
				} else {
					return getOriginatingGTXException((EcmaScriptException)exception.getOriginatingException());
				}
			}
		} catch (ClassCastException e) {
			return null;			
		}

	}
}
