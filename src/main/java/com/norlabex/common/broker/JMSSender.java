/*
 * Sets up point-to-point JMS messaging through JNDI and leaves the resulting connection, session,
 * queues, reusable outgoing message and sender in protected fields for subclasses. setupPTP looks
 * up a connection factory named by a system property, then an inbound queue, an outbound queue or
 * both, depending on which names are non-empty. setupPTP must run before any send or receive,
 * because every field stays null until it does. If the factory name is null or empty, setupPTP
 * does nothing and every field stays null.
 */
package com.norlabex.common.broker;

import com.norlabex.systemProperties.SystemProperties;

import java.util.Hashtable;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class JMSSender {
	
	/**
	 * Read once per instance when the field is initialised, before any constructor body runs.
	 */
	protected String factoryName = SystemProperties.getInstance().getValue("JMSBrokerLink.JNDINames.qcfName");
	
	protected QueueConnection conn;
	protected QueueSession session;
	protected Queue inQue;
	protected Queue outQue;
	protected BytesMessage outBytesMessage;
	protected QueueSender sender;

	public static class JNDIConfig {
		String factoryInitial;
	    String providerURL;
	    String factoryUrlPkgs;
	    
	    public JNDIConfig(String factoryInitial, String providerURL, String factoryUrlPkgs) {
			this.factoryInitial = factoryInitial;
			this.providerURL = providerURL;
			this.factoryUrlPkgs = factoryUrlPkgs;
		}
	}

	/**
	 * Passing a null environment makes the JNDI context use its default configuration.
	 */
	protected void setupPTP(String inQueueName, String outQueueName) throws JMSException
	{
	    setupPTP(null,inQueueName,outQueueName);
	}
	
	protected void setupPTP(Hashtable<?, ?> env, String inQueueName, String outQueueName) throws JMSException
	{
	    InitialContext iniCtx = null;
	    try
	    {
	    	if ( env != null )  {
	    		iniCtx = new InitialContext(env);
	    	}
	    	else {
	    	    iniCtx = new InitialContext();
	    	}
	    	if (!(factoryName == null || factoryName.equals(""))) {
	    		QueueConnectionFactory qcf = (QueueConnectionFactory)iniCtx.lookup(factoryName);
	    		if (!(inQueueName == null || inQueueName.equals(""))) {
	    			conn = qcf.createQueueConnection();
	    			
	    			session = conn.createQueueSession(false,QueueSession.AUTO_ACKNOWLEDGE);
	    			inQue = (Queue) iniCtx.lookup(inQueueName);
	    			// Receivers on inQue only get messages once the connection is started.
	    			conn.start();
	    			if (inQue == null) {
	    				throw new JMSException("error looking up queue named" + inQueueName);
	    			}
	    		}
	    		if (!(outQueueName == null || outQueueName.equals(""))) {
	    			// Setup for sending...
	    	      outQue = (Queue) iniCtx.lookup(outQueueName);
					if (outQue == null) {
						throw new JMSException("error looking up queue named" + outQueueName);
					}

					// The session is created here when the inbound block above did not create one.
					if (session == null) {
						conn = qcf.createQueueConnection();
						session = conn.createQueueSession(false,QueueSession.AUTO_ACKNOWLEDGE);
					}
					// One BytesMessage is reused for every send, so callers must clear its body
					// first.
					outBytesMessage = session.createBytesMessage();
					sender = session.createSender(outQue);
	    			
	    		}
	    	
	    	} 
	    }
	    catch(NamingException e)
	    {
	        // Both exception kinds are rethrown as JMSException carrying only the cause's text.
	        throw new JMSException(e.toString());
	    }
	    catch(JMSException e)
	    {
	        throw new JMSException(e.toString());
	    }
	    finally
	    {
	        // A failure while closing the context is swallowed so it cannot replace the setup
	        // result or exception.
	        if (iniCtx != null) {
	            try {
	                iniCtx.close();
	            } catch (NamingException e) {
	                // ignore errors closing the naming context
	            }
	        }
	    }
	    
	}
}
