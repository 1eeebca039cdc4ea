package com.norlabex.common.comms.broker;

import java.io.Serializable;

/**
 * Data structure for describing an request queued up in a Broker Interface.
 * 
 */
public class Request
    implements Serializable {
    
    /** The Constant serialVersionUID. */
    private static final long serialVersionUID     = -3502799770783603717L;
    
    /** The object name. */
    private String            objectName           = null;
    
    /** The method name. */
    private String            methodName           = null;
    
    /** The ascii. */
    private boolean           ascii;
    
    /**
     * Constructor for a Request object.
     * 
     * @param objectName
     *            The name of the Object to which the request will be submitted
     *            (ex: an instance of a GT.M class or file)
     * @param methodName
     *            The name of the EventRequest, Proxy method, etc. to execute
     * @param ascii
     *            The ascii
     */
    public Request(final String objectName, final String methodName, final boolean ascii) {
        // The name constructor leaves methodID at 0, and the ID constructor leaves methodName
        // null. The two constructors differ only in parameter order: (String, String, boolean)
        // versus (int, String, boolean).
        super();
        this.objectName = objectName;
        this.methodName = methodName;
        this.ascii = ascii;
    }
    
    /**
     * Constructor for a Request object.
     * 
     * @param objectName
     *            The name of the Object to which the request will be submitted
     *            (ex: an instance of a GT.M class or file)
     * @param methodID
     *            The ID of the EventRequest, Proxy method, etc. to execute
     * @param ascii
     *            The ascii
     */
    public Request(final int methodID, final String objectName, final boolean ascii) {
        super();
        // Field initializers run before the constructor body, so the later methodID declaration
        // does not reset this value.
        this.methodID = methodID;
        this.objectName = objectName;
        this.ascii = ascii;
    }
    
    /**
     * Accessor method for the name of the method to be executed.
     * 
     * @return The value of the methodName member
     */
    public String getMethodName() {
        return this.methodName;
    }
    
    /**
     * Accessor method for the name of the Object that is the target of the
     * operation to be executed.
     * 
     * @return The value of the objectName member
     */
    public String getObjectName() {
        return this.objectName;
    }
    
    /** The method ID. */
    private int methodID = 0;
    
    /**
     * Accessor method for the method ID.
     * 
     * @return The value of the methodID member
     */
    public int getMethodID() {
        // This is 0 for requests built by name.
        return this.methodID;
    }
    
    public boolean getIsAscii() {
        return this.ascii;
    }
}
