// Stand-in for the native GT broker client library (com.norlabex.api.broker.implementationChooser.GtBrokerSessionChoiceWrapper),
// which talks to the GT broker server: an in-process hub that routes messages between the sessions registered in this JVM.
package com.norlabex.api.broker.implementationChooser;

import com.norlabex.api.broker.GtBrokerMessage;
import com.norlabex.api.broker.IGtBrokerSession;

import java.util.Vector;

public class GtBrokerSessionChoiceWrapper implements IGtBrokerSession
{
    private static Vector sessions = new Vector();

    private static int lastOid = 0;

    private int oid;

    private String className;

    private String status;

    private boolean registered = false;

    private Vector messages = new Vector();

    /**
     * Joins the hub under the class name given in params; host and port are not used.
     */
    public int register(String host, String port, String params)
    {
        synchronized (sessions) {
            oid = ++lastOid;
            className = params;
            registered = true;
            sessions.add(this);
        }
        status = "OK";
        return 1;
    }

    public int getOid()
    {
        return oid;
    }

    public String getStatusMessage()
    {
        return status;
    }

    public int unregister()
    {
        sessions.remove(this);
        synchronized (this) {
            registered = false;
            notifyAll();
        }
        return 1;
    }

    public int forwardMessage(int toOid, byte[] buffer)
    {
        synchronized (sessions) {
            for (int i = 0; i < sessions.size(); i++) {
                GtBrokerSessionChoiceWrapper to = (GtBrokerSessionChoiceWrapper) sessions.get(i);
                if (to.oid == toOid) {
                    return deliver(to, buffer);
                }
            }
        }
        status = "No session registered with oid " + toOid;
        return 0;
    }

    public int forwardMessage(String toClassName, byte[] buffer)
    {
        synchronized (sessions) {
            for (int i = 0; i < sessions.size(); i++) {
                GtBrokerSessionChoiceWrapper to = (GtBrokerSessionChoiceWrapper) sessions.get(i);
                if (to.className.equals(toClassName)) {
                    return deliver(to, buffer);
                }
            }
        }
        status = "No session registered for class " + toClassName;
        return 0;
    }

    private int deliver(GtBrokerSessionChoiceWrapper to, byte[] buffer)
    {
        GtBrokerMessage message = new GtBrokerMessage();
        message.setBuffer(buffer);
        message.setFromOid(oid);
        message.setFromType(className);
        message.setToType(to.className);
        synchronized (to) {
            to.messages.add(message);
            to.notifyAll();
        }
        status = "OK";
        return 1;
    }

    /**
     * The hub knows no broker commands; each is acknowledged with "OK".
     */
    public String brokerMessage(int command, String params)
    {
        return "OK";
    }

    /**
     * Waits up to timeout tenths of a second (-1: until a message arrives or the session is
     * unregistered). Returns 1 with the message filled in, 0 on timeout, -1 when not registered.
     */
    public synchronized int getNextMessage(GtBrokerMessage message, int timeout)
    {
        long end = System.currentTimeMillis() + timeout * 100L;
        while (registered && messages.isEmpty()) {
            long wait = timeout == -1 ? 0 : end - System.currentTimeMillis();
            if (timeout != -1 && wait <= 0) {
                return 0;
            }
            try {
                wait(wait);
            } catch (InterruptedException e) {
                return 0;
            }
        }
        if (!registered) {
            return -1;
        }
        GtBrokerMessage next = (GtBrokerMessage) messages.remove(0);
        message.setBuffer(next.getBuffer());
        message.setFromOid(next.getFromOid());
        message.setFromType(next.getFromType());
        message.setToType(next.getToType());
        return 1;
    }
}
