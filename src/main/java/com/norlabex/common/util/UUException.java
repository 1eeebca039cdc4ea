package com.norlabex.common.util;

/** An exception during uuencoded input. */
public class UUException extends Exception {

	private static final long serialVersionUID = -7219120976802834171L;

	/** No exception condition occurred. */
    public static final int OKAY = -1;
	/** General, unknown error. */
    public static final int UNKNOWN = 0;
	/** Encapsulation of an {@link java.io.IOException} from a decode in
	  * which a thread completed the decoding. */
    public static final int IOEXCEPTION = 1;
	/** The begin line could not be found. */
    public static final int NO_BEGIN_LINE = 2;
	/** The begin line wasn't formatted correctly. */
    public static final int MALFORMED_BEGIN_LINE = 3;
	/** The decoder never reached the end of the file. */
    public static final int NO_END_FOUND = 4;
	/** The decode line is shorter than the header says it should be. */
    public static final int PREMATURE_END_OF_LINE = 5;
	/** Invalid character in the uuencoded contents. Makes sure at least the
	  * uuencoded part of the file is protected to US-ASCII charsets (though binary
	  * files could still sneak through if only this check is used, PREMATURE_END_OF_LINE might
	  * tip you off. (The number of pad characters could be gibberish, making the
	  * number of characters before it too low.)) */
    public static final int INVALID_CHAR = 6;
    
    /**
     * FIRST and LAST bound the values setStatus keeps; a new code above INVALID_CHAR needs LAST
     * moved with it.
     */
    public static final int FIRST = UNKNOWN;
    public static final int LAST = INVALID_CHAR;

    private int status = UNKNOWN;

	/** This is the preferred constructor (in the sense that it describes
	  * the nature of the error as best as possible) to call. A <status>
	  * outside the range defined within this class becomes UNKNOWN. */
    public UUException(String reason, int status) {
        super(reason);
        setStatus(status);
    }

	/** This constructor does not know the status. */
    public UUException(String reason) {
        this(reason, UNKNOWN);
    }

	/** This constructor does not know the reason. Thanks for providing a
	  * status value for the calling program, though. */
    public UUException(int status) {
        this("Unknown reason", status);
    }

    /**
     * Out-of-range values become UNKNOWN. OKAY is -1, below UNKNOWN, so an exception never carries
     * OKAY.
     */
    public void setStatus(int status) {
        if (status > LAST) {
            status = UNKNOWN;
        }
        else if (status<UNKNOWN) {
            status = UNKNOWN;
        }
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
