/*
 * Contract for a SIP call built on a javax.sip Dialog and its transactions, exposing the call
 * state, the remote party, arguments, a CallSignaller, and methods that send responses or BYE.
 */
package com.norlabex.common.sip;

import javax.sip.Dialog;
import javax.sip.DialogState;
import javax.sip.ServerTransaction;
import javax.sip.SipProvider;
import javax.sip.Transaction;

public interface ICall {
    boolean equals(Object obj);
    
    Dialog getDialog();
    String getRemoteParty();
    
    void updateCallState(Transaction t);
    DialogState getCallState();
    boolean isConnected();
    
    /**
     * Compared against OUTGOING_CALL (1) and INCOMING_CALL (2) declared below.
     */
    int getCallType();
    
    String getArgs();
    void setArgs(String args);
    
    CallSignaller getSignaller();
    void setSignaller(CallSignaller signaller);
    
    /**
     * Each send method returns a boolean reporting whether the message was sent.
     */
    boolean sendOK(ServerTransaction t);
    boolean sendACCEPTED(SipProvider provider, ServerTransaction t);
    boolean sendResponseWithCode(ServerTransaction t, int code);
    boolean sendBYE();
    boolean sendREDIRECT(ServerTransaction t, String nameToSendTo);
    
    Transaction getCurrentTransaction();
    
    public static final String UNKNOWN_REMOTE_PARTY = "UNKNOWN";
    public static final int OUTGOING_CALL = 1;
    public static final int INCOMING_CALL = 2;
}
