package com.norlabex.common.comms.broker;

import com.norlabex.api.broker.GtBrokerMessage;
import com.norlabex.api.common.xdr.GtXDRException;
import com.norlabex.api.snolist.GtMarshalAsciiIn;
import com.norlabex.api.snolist.GtMarshalException;
import com.norlabex.api.snolist.GtMarshalInBuffer;

import java.io.Serializable;

/**
 * The Class BrokerEvent.
 * 
 */
public class BrokerEvent
    implements Serializable {
    
    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = -7743546813426952873L;
    
    /** The message. */
    private GtBrokerMessage   message;
    
    /** The in buffer. */
    private GtMarshalInBuffer inBuffer;
    
    /** The ascii in buffer. */
    private GtMarshalAsciiIn  asciiInBuffer;
    
    /** The from oid. */
    private int               fromOid;
    
    /** The to type. */
    private String            toType;
    
    /** The object name. */
    private String            objectName;
    
    /** The event name. */
    private String            eventName;
    
    /** The event id. */
    private int               eventID;
    
    /** The is ascii. */
    private boolean           isAscii;
    
    /**
     * Gets the message.
     * 
     * @return the message
     */
    public GtBrokerMessage getMessage() {
        return this.message;
    }
    
    /**
     * Gets the in buffer.
     * 
     * @return the in buffer
     */
    public GtMarshalInBuffer getInBuffer() {
        return this.inBuffer;
    }
    
    /**
     * Gets the ascii in buffer.
     * 
     * @return the ascii in buffer
     */
    public GtMarshalAsciiIn getAsciiInBuffer() {
        return this.asciiInBuffer;
    }
    
    /**
     * Gets the from oid.
     * 
     * @return the from oid
     */
    public int getFromOid() {
        return this.fromOid;
    }
    
    /**
     * Gets the to type.
     * 
     * @return the to type
     */
    public String getToType() {
        return this.toType;
    }
    
    /**
     * Gets the object name.
     * 
     * @return the object name
     */
    public String getObjectName() {
        return this.objectName;
    }
    
    /**
     * Sets the object name.
     * 
     * @param name the new object name
     */
    public void setObjectName(final String name) {
        this.objectName = name;
    }
    
    /**
     * Gets the event name.
     * 
     * @return the event name
     */
    public String getEventName() {
        return this.eventName;
    }
    
    /**
     * Sets the event name.
     * 
     * @param name the new event name
     */
    public void setEventName(final String name) {
        this.eventName = name;
    }
    
    /**
     * Gets the event id.
     * 
     * @return the event id
     */
    public int getEventID() {
        return this.eventID;
    }
    
    /**
     * Gets the checks if is ascii.
     * 
     * @return the checks if is ascii
     */
    public boolean getIsAscii() {
        return this.isAscii;
    }
    
    /**
     * Instantiates a new broker event.
     * 
     * @param message the message
     */
    public BrokerEvent(final GtBrokerMessage message) {
        this.message = message;
        this.fromOid = message.getFromOid();
        this.toType = message.getToType();
        // This call reads this.message, so the message field must be assigned first.
        this.isAscii = this.isAscii();
        if (this.isAscii) {
            this.asciiInBuffer = new GtMarshalAsciiIn(message.getBuffer());
            // The ASCII header gives only an event ID, so the object name comes from the message's
            // from type and the event name stays null.
            this.extractAsciiHeader();
            this.objectName = message.getFromType();
        } else {
            this.inBuffer = new GtMarshalInBuffer(message.getBuffer());
            this.extractHeader();
        }
    }
    
    /**
     * Checks if is ascii.
     * 
     * @return true, if is ascii
     */
    private boolean isAscii() {
        // Reads from a separate buffer, so peeking at the first character does not consume it from
        // the buffer used for header extraction.
        final GtMarshalInBuffer check = new GtMarshalInBuffer(this.message.getBuffer());
        final byte flag = -25;
        // Sign-extended binary marker: a leading char equal to it means a binary message
        final char fc = (char)flag;
        char c = ' ';
        try {
            c = check.readChar();
        } catch (final GtXDRException gde) {
            ;
        }
        // If the read fails, c stays a space, which never matches the marker, so the message is
        // treated as ASCII.
        return c != fc;
    }
    
    /**
     * Extract ascii header.
     */
    private void extractAsciiHeader() {
        try {
            // If this read fails, eventID keeps its default of 0 and the error message records the failure.
            this.eventID = this.asciiInBuffer.readInt(4);
        } catch (final GtMarshalException gme) {
            this.errorMessage = gme.toString();
        }
    }
    
    /**
     * Extract header.
     */
    private void extractHeader() {
        try {
            // The first two ints are read only to move the buffer to the exception flag; their
            // values are dropped.
            this.inBuffer.readInt();
            this.inBuffer.readInt();
            final int exception = this.inBuffer.readInt();
            this.errorMessage = null;
            // A flag of -1 means an error string comes before the object name, so it must be read
            // first to keep later reads aligned.
            if (exception == -1) {
                this.errorMessage = this.inBuffer.readString();
            }
            // If a read throws, the fields already read keep their values, the rest stay null and the
            // error message records the failure.
            this.objectName = this.inBuffer.readString();
            this.eventName = this.inBuffer.readString();
        } catch (final GtXDRException e) {
            this.errorMessage = e.toString();
        }
    }
    
    /** The error message. */
    private String errorMessage = null;
    
    /**
     * Gets the error message.
     * 
     * @return the error message
     */
    public String getErrorMessage() {
        // This is null unless the header could not be read or a binary message's exception flag is -1.
        return this.errorMessage;
    }
}
