/*
 * Names the element tags and the fixed SOAP envelope text of the InteractiveProcess message, and
 * precomputes String hash codes for several of the names. As interface fields they are implicitly
 * public, static and final.
 */
package com.norlabex.common.util;

/**
 * Constants for the InteractiveProcess SOAP message
 *
 */
public interface InteractiveProcessSoapConstants
{
    static final String RESPONSE_STRING = "response";
    /**
     * String.hashCode is fixed by the Java library contract, so these values are the same on every
     * JVM. A name whose hash matches still needs an equals check, since different strings can
     * share a hash.
     */
    static final int RESPONSE_HASH_CODE = RESPONSE_STRING.hashCode();
    static final String REQUEST_STRING = "request";
    static final int REQUEST_HASH_CODE = REQUEST_STRING.hashCode();
    static final String GT_OBJECT = "GTObject";
    /**
     * Literal open and close tags for GT_OBJECT with no namespace prefix, unlike the SOAP-ENV
     * envelope and body tags below.
     */
    static final String START_GT_OBJECT = "<GTObject>";
    static final String END_GT_OBJECT = "</GTObject>";
    static final String PUT_RESULT_STRING = "putResult";
    static final String WORKFLOW_CLIENT_STRING = "workflowClient";
    static final int WORKFLOW_CLIENT_HASH_CODE = WORKFLOW_CLIENT_STRING.hashCode();
    static final String FORMHOLDER_STRING = "formHolder";
    static final int FORMHOLDER_HASH_CODE = FORMHOLDER_STRING.hashCode();
    static final String TIMEOUT_STRING = "timeout";
    static final int TIMEOUT_HASH_CODE = TIMEOUT_STRING.hashCode();
    static final String INTERACTIVE_PROCESS_RESPONSE_STRING = "InteractiveProcessResponse";
    static final String INTERACTIVE_PROCESS_REQUEST_STRING = "InteractiveProcessRequest";
    static final String PROCESS_STRING = "process";
    static final int PROCESS_HASH_CODE = PROCESS_STRING.hashCode();
    static final String MESSAGE_ID_STRING = "messageID";
    static final int MESSAGE_ID_HASH_CODE = MESSAGE_ID_STRING.hashCode();
    static final String SESSION_ID_STRING = "sessionID";
    static final int SESSION_ID_HASH_CODE = SESSION_ID_STRING.hashCode();
    static final String WORKFLOW_MESSAGE_STRING = "workflowMessage";
    static final int WORKFLOW_MESSAGE_HASH_CODE = WORKFLOW_MESSAGE_STRING.hashCode();
    static final String PUT_PARAMETER_STRING = "putParameter";
    /**
     * Opening Envelope tag that declares the SOAP 1.1 encoding style and the SOAP-ENC, SOAP-ENV,
     * xsd and xsi prefixes; END_ENVELOPE is its closing tag.
     */
    static final String START_ENVELOPE = "<SOAP-ENV:Envelope SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">";
    static final String BODY = "Body";
    static final String START_BODY = "<SOAP-ENV:Body>";
    static final String END_BODY = "</SOAP-ENV:Body>";
    static final String END_ENVELOPE = "</SOAP-ENV:Envelope>";
    static final String START_PROCESS = "<process>";
    static final String END_PROCESS = "</process>";
}
