/*
 * Builds javax.sip headers and SIP URIs for a client's own identity and chosen destinations, for
 * assembling outgoing requests and responses. The declared exceptions follow the JAIN SIP
 * factories: ParseException for text that does not form a valid address or header, and
 * InvalidArgumentException for numeric values out of range.
 */
package com.norlabex.common.sip;

import java.text.ParseException;
import java.util.ArrayList;

import javax.sip.InvalidArgumentException;
import javax.sip.address.SipURI;
import javax.sip.header.ContactHeader;
import javax.sip.header.ContentLengthHeader;
import javax.sip.header.ContentTypeHeader;
import javax.sip.header.ExpiresHeader;
import javax.sip.header.FromHeader;
import javax.sip.header.Header;
import javax.sip.header.MaxForwardsHeader;
import javax.sip.header.ToHeader;
import javax.sip.header.ViaHeader;

/**
 * An interface for creating headers for specific users, hosts and
 *      certain destinations.
 * 
 */

public interface ISIPHeaderGenerator {
    FromHeader getFromHeader() throws ParseException;
    
    /**
     * The destination URI and call ID are both supplied by the caller.
     */
    ToHeader getToHeader(SipURI destURI, String callId) throws ParseException;
   
    /**
     * Returns a list because a request can carry more than one Via header.
     */
    ArrayList<ViaHeader> getLocalViaHeaders() throws ParseException, InvalidArgumentException;
    
    MaxForwardsHeader getMaxForwardsHeader() throws InvalidArgumentException;
    
    ContactHeader getContactHeader() throws ParseException;
    
    /**
     * This overload takes a destination, while the no-argument version above takes none.
     */
    ContactHeader getContactHeader(String destination) throws ParseException;
    
    SipURI getSIPURI(String host, String user) throws ParseException;
    
    /**
     * The expiry value is passed in for each call, so different requests can use different expiry
     * periods.
     */
    ExpiresHeader getExpiresHeader(int expirationPeriod) throws InvalidArgumentException;
    
    /**
     * Event and Subscription-State are returned as plain Header because JAIN SIP's header types
     * are not used for them here.
     */
    Header getEventHeader(String eventName) throws InvalidArgumentException, ParseException;
    
    Header getSubscriptionStateHeader(String substAction) throws InvalidArgumentException, ParseException;
    
    ContentTypeHeader getContentTypeHeader(String type, String typeSubType) throws ParseException;
    
    ContentLengthHeader getContentLengthHeader(int length) throws InvalidArgumentException;
    
    Header getReferToHeader(SipURI referredTo);
    
    /**
     * Fixed value made available to every implementation of this interface.
     */
    public static final int MAX_FORWARDS = 70;
}
