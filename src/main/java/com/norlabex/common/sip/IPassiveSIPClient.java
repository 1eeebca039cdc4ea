/*
 * Callbacks a SIP client receives for registration changes, incoming server-transaction requests
 * such as INVITE, ACK, BYE, SUBSCRIBE, NOTIFY, MESSAGE and REFER, and responses to its own client
 * transactions.
 */
package com.norlabex.common.sip;

import javax.sip.ClientTransaction;
import javax.sip.ServerTransaction;
import javax.sip.message.Response;

public interface IPassiveSIPClient {
    static final String DEAD_CLIENT_USER = "DEAD PASSIVE CLIENT USER";
    static final String DEAD_CLIENT_ADDR = "DEAD PASSIVE CLIENT ADDRESS";
    
    void unregistered();
    void registered();

    String getSIPAddress();
    String getSIPName();
    
    /**
     * Unlike the other handlers, this one receives only a status code, not a transaction or
     * response.
     */
    void handleInviteError(int statusCode);
    void handleAck(ServerTransaction t);
    void handleInviteRequest(ServerTransaction t);
    
    void handleBye(ServerTransaction t);
    void handleSubscribe(ServerTransaction t);
    void handleNotify(ServerTransaction t);
    void handleMessage(ServerTransaction t);
    void handleRefer(ServerTransaction t);
    void handleOkResponse(ClientTransaction t, Response response);
    void handleAcceptResponse(ClientTransaction t, Response response);
    void handleNotFoundResponse(Response response);    
}
