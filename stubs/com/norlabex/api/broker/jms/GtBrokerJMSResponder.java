// Stand-in for the JMS side of the GT broker server: answers the BrokerJMSMessage requests that JMSBrokerSession puts on
// the request queue, and routes forwarded messages between the registered sessions through the response queue.
package com.norlabex.api.broker.jms;

import com.norlabex.api.broker.GtBrokerMessage;
import com.norlabex.common.broker.BrokerJMSMessage;
import com.norlabex.common.broker.JMSSender;
import com.norlabex.common.comms.broker.BrokerEvent;
import com.norlabex.systemProperties.SystemProperties;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;

public class GtBrokerJMSResponder extends JMSSender implements MessageListener
{
    /** Class name of each registered session, by oid. */
    private Hashtable classNames = new Hashtable();

    private int lastOid = 0;

    /**
     * Listens on the queue JMSBrokerLink.JNDINames.requestQueue names and answers on
     * JMSBrokerLink.JNDINames.responseQueue, through the same JNDI settings as the sessions.
     */
    public GtBrokerJMSResponder() throws JMSException
    {
        setupPTP(SystemProperties.getInstance().getValue("JMSBrokerLink.JNDINames.requestQueue"),
                 SystemProperties.getInstance().getValue("JMSBrokerLink.JNDINames.responseQueue"));
        session.createReceiver(inQue).setMessageListener(this);
    }

    public void close() throws JMSException
    {
        conn.close();
    }

    public void onMessage(Message message)
    {
        try {
            BytesMessage in = (BytesMessage) message;
            byte[] bytes = new byte[in.getIntProperty(BrokerJMSMessage.PROP_MSG_LENGTH)];
            in.readBytes(bytes);
            BrokerJMSMessage request = new BrokerJMSMessage(bytes);
            Integer oid = Integer.valueOf(in.getIntProperty(BrokerJMSMessage.PROP_OID));
            BrokerJMSMessage reply = new BrokerJMSMessage("OK");
            reply.setRetval(1);
            switch (request.messageType) {
            case BrokerJMSMessage.REGISTER_MSG:
                oid = Integer.valueOf(++lastOid);
                classNames.put(oid, request.getParams());
                reply.messageType = BrokerJMSMessage.REGISTER_MSG_RESP;
                break;
            case BrokerJMSMessage.REREGISTER_MSG:
                classNames.put(oid, request.getParams());
                reply.messageType = BrokerJMSMessage.REREGISTER_MSG_RESP;
                break;
            case BrokerJMSMessage.BROKER_MSG:
                reply.messageType = BrokerJMSMessage.BROKER_MSG_RESP;
                reply.setCommandResponse("OK");
                break;
            case BrokerJMSMessage.FORWARD_MSG:
                forward(request);
                return;
            default:
                classNames.remove(oid);
                return;
            }
            reply.setFromOid(oid.intValue());
            BytesMessage out = createMessage(reply, oid.intValue());
            out.setStringProperty(BrokerJMSMessage.PROP_SESSION_ID, in.getStringProperty(BrokerJMSMessage.PROP_SESSION_ID));
            sender.send(out);
        } catch (JMSException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the buffer on to the session addressed by oid or by class name, with the properties
     * the receiving session selects on: its oid, and the object name, event name and ASCII flag
     * of the message. A message for no registered session is dropped.
     */
    private void forward(BrokerJMSMessage request) throws JMSException
    {
        Integer to = Integer.valueOf(request.getToOid());
        for (Enumeration e = classNames.keys(); request.getToType() != null && e.hasMoreElements();) {
            Integer oid = (Integer) e.nextElement();
            if (request.getToType().equals(classNames.get(oid))) {
                to = oid;
            }
        }
        if (!classNames.containsKey(to)) {
            return;
        }
        BrokerJMSMessage delivery = new BrokerJMSMessage("OK");
        delivery.messageType = BrokerJMSMessage.FORWARD_MSG;
        delivery.setBuffer(request.getBuffer());
        delivery.setFromOid(request.getFromOid());
        delivery.setFromType((String) classNames.get(Integer.valueOf(request.getFromOid())));
        delivery.setToOid(to.intValue());
        delivery.setToType((String) classNames.get(to));

        GtBrokerMessage message = new GtBrokerMessage();
        message.setBuffer(delivery.getBuffer());
        message.setFromType(delivery.getFromType());
        BrokerEvent event = new BrokerEvent(message);
        BytesMessage out = createMessage(delivery, to.intValue());
        if (event.getObjectName() != null) {
            out.setStringProperty(BrokerJMSMessage.PROP_OBJECT_NAME, event.getObjectName());
        }
        if (event.getEventName() != null) {
            out.setStringProperty(BrokerJMSMessage.PROP_METHOD_NAME, event.getEventName());
        }
        out.setBooleanProperty(BrokerJMSMessage.PROP_IS_ASCII, event.getIsAscii());
        sender.send(out);
    }

    private BytesMessage createMessage(BrokerJMSMessage message, int oid) throws JMSException
    {
        byte[] bytes = message.serialize();
        BytesMessage out = session.createBytesMessage();
        out.setIntProperty(BrokerJMSMessage.PROP_OID, oid);
        out.setIntProperty(BrokerJMSMessage.PROP_MSG_LENGTH, bytes.length);
        out.writeBytes(bytes);
        return out;
    }
}
