package com.norlabex.common.comms.client;

import com.norlabex.common.comms.IClientController;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Interface defining common methods needed for an application to use to use HTTP
 * client protocol to send and receive messages.
 * 
 */
public interface IHttpRequestProcessor {
    
    /**
     * Method used to retrieve the Servlet Context associated with this request.
     * This method returns null for global client events or non-null for
     * session-oriented events.
     * 
     * The servlet context is important for obtaining resources inside a web
     * container for any class that has been sent via the HTTP protocol.
     * 
     * @return the acceptor context
     */
    public ServletContext getAcceptorContext();
    
    /**
     * Returns the underlying HTTP Servlet Request object associated with this
     * client. This is important for certain tasks related to HTTP processing
     * such as setting cookies.
     * 
     * @return the http servlet request
     */
    public HttpServletRequest getHttpServletRequest();
    
    /**
     * Returns the underlying HTTP Servlet Response object associated with this
     * client. This is needed for certain tasks related to HTTP processing such
     * as supporting long-lived connections and setting cookies.
     * 
     * @return the http servlet response
     */
    public HttpServletResponse getHttpServletResponse();
    
    /**
     * Returns the underlying HTTP Session object associated with this client.
     * If non-null, invokers are expected to use this to store long-lived data
     * associated with an individual browser's connection to the server.
     * 
     * @return the user session
     */
    public HttpSession getUserSession();
    
    /**
     * Gets the client controller.
     * 
     * @return the client controller
     */
    public IClientController getClientController();
    
    /**
     * Checks that processing a set of events can continue. This will resolve
     * handler naming and perform any other necessary events to allow data
     * payload to be obtained from request.
     */
    public void canContinue();
    
    /**
     * Used for timing the ability to determine how long processing has taken.
     * 
     * @return the start time
     */
    public long getStartTime();
    
    /**
     * Method used to determine whether a session is absolutely new to the web
     * browser. An absolutely new session is identified as one where the HTTP
     * session was forced to be created by the code as a result of the lack of
     * any ID associated with the current request. Thus, if this method returns
     * true, then no call to releaseSession will ever need to be made. If this
     * method returns "false" the application may choose whether to release the
     * session via releaseSession depending upon its own needs.
     * 
     * @return true, if is user session absolutely new
     */
    public boolean isUserSessionAbsolutelyNew();
    
    /**
     * Indicates to the processor that the server should possibly release the
     * HTTP session associated with the request. Note that invoking this method
     * does not necessarily mean that the session will be released!
     * 
     * @param session the session
     */
    public void releaseSession(HttpSession session);
    
    /**
     * Used to specify a session release needed.
     * 
     * @param sessionReleaseNeeded the new session release required
     */
    public void setSessionReleaseRequired(boolean sessionReleaseNeeded);
    
    /**
     * Used to check if a session release has been specified.
     * 
     * @return true, if is session release required
     */
    public boolean isSessionReleaseRequired();
    
    /**
     * Method used to indicate that the request processor has been "touched" in
     * some way before.
     * 
     * @return true, if successful
     */
    public boolean hasBeenProcessed();
    
    /**
     * Access method to browser url rewriting setting.
     * 
     * @return the url rewrite setting
     */
    public boolean getUrlRewriteSetting();
    
    /**
     * Access method for determining whether this client lacks cookie support.
     * 
     * @return true, if the client has no cookie support
     */
    public boolean hasNoCookieSupport();
    
    /**
     * Access method for determining whether this client expects to receive a
     * 204 (no response) to the HTTP POST submission.
     * 
     * @return true, if successful
     */
    public boolean expects204();
    
    /**
     * Gets the event interaction id.
     * 
     * @return the event interaction id
     */
    public long getEventInteractionID();
    
}
