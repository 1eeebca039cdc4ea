package com.norlabex.common.pkrc;

/**
 * A KernelRepositoryException is thrown by the
 * {@link KernelRepositoryConnection} with a type,
 * which reflects where the error occured.
 */

public class KernelRepositoryException extends Exception
{
	private static final long serialVersionUID = -7669389884962460895L;

    public static final int UNKNOWN = 0;
    
    public static final int NO_REQUESTOR = 1;
    
    /** The URL to the server was missing */
    public static final int MISSING_SERVER_URL = 2;

    /** The given path to the server was not valid */
    public static final int BAD_SERVER_URL = 3;

    /** The attempt to connect to the repository failed */
    public static final int CONNECTION_FAILED = 4;

    /** The given Java URL representing the JAR was malformed */
    public static final int MALFORMED_URL = 5;

    public static final int DECODING_FAILED = 6;
   
    public static final int OBJECT_NOT_FOUND = 7;

    // Convenience defines 
    private static final int FIRST = UNKNOWN; 
    private static final int LAST = OBJECT_NOT_FOUND;

    /** Describes the type of the error to take place */
    private int type;
    
    /** 
     * Creates a new repository exception with the given message.
     */
	public KernelRepositoryException(String message) {
		super (message);
		type = UNKNOWN;
    }
    
    /** 
     * Creates a new repository exception with the given message and
     * the given type. If the type is invalid (the range is defined by {@link
     * #FIRST}..{@link #LAST}), the type will be set to
     * {@link #UNKNOWN}. 
     * 
     * @param message to be set.
     * @param atype of the exception.
     */
	public KernelRepositoryException(String message, int atype) {
		super (message);
		setType(atype);
		
    }

    /** 
     * Creates a new repository exception with a default message and the given type. 
     */
    public KernelRepositoryException(int type) {
        super ("KernelRepositoryException");
        setType(type);
    }
        
    private void setType(int atype) {
        if (atype < FIRST) {
            atype = FIRST;
        } else if (atype > LAST) {
            atype = FIRST;
        }
        type = atype;
    }

    /**
     *
     * @return an int, representing the type of the exception.
     */
    public int getType() {
        return type;
    }
}
