/*
 * Publishes metric events to a JMS queue as serialized object messages. init looks up a queue
 * connection factory and a queue through the JNDI context returned by getContext, and it must run
 * before any event is logged. Both objects are kept in fields that every later send shares. Each
 * logSessionBegin, logSessionEnd, logTransition and navigation call fills one entry object and
 * hands it to send. send opens a fresh connection, session and sender for that single message and
 * closes them again. beginClientEvent, endClientEvent, log, logKeyed and flush do nothing, and
 * isEnabled reports false for every event type.
 */
package com.norlabex.common.metrics;

import com.norlabex.common.util.logging.ShipsLog;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * JMS implementation for IMetricProvider. Optional init args:
 * <ul>
 * <li>key "queueConnectionFactory" - JNDI name of the queue connection factory
 * (default is "java:comp/env/jms/QueueConnectionFactory")</li>
 * <li>key "queueName" - JNDI name of the queue (default is "queue/GTMetricsQueue")</li>
 * </ul>
 */
public class JMSMetricProvider implements IMetricProvider {
    
    private static final long serialVersionUID = 2346479813421719494L;
    /**
     * Map keys read by init; they are not private, so other code in this package, such as the
     * test, can stub a map with the same keys.
     */
    final static String QUEUE_CONNECTION_FACTORY_NAME = "queueConnectionFactory";
    final static protected String QUEUE_NAME = "queueName";

    /**
     * Set by init and null until init succeeds; if send runs before that, openQueueConnection
     * fails on the null factory.
     */
    private QueueConnectionFactory queueConnectionFactory;

    /**
     * Destination for every sender created in send; init sets it right after the factory.
     */
    private Queue queue;

    /**
     * JMS time to live in milliseconds: a message still unconsumed 18000 ms, that is 18 seconds,
     * after it is sent may be discarded by the provider.
     */
    private static final int TIME_TO_LIVE = 18000;

    /**
     * Sends a metric entry to the queue.
     * @param entry the metric entry to send
     */
    protected void send(MetricEntryMessage entry) throws JMSException {
        
        // Declared outside the try so the finally block can close whatever was created; a resource
        // still null when an earlier step fails is skipped by the close helpers.
        QueueConnection connection = null;
        QueueSession session = null;
        QueueSender queueSender = null;

        try {
            connection = openQueueConnection();
            // Non-transacted, so the send takes effect without a commit; the acknowledge mode
            // affects only consumers of the message.
            session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
            queueSender = session.createSender(queue);
            // Non-persistent delivery means the provider need not keep the message through its own
            // failure, so a metric can be lost that way.
            queueSender.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
            queueSender.setTimeToLive(TIME_TO_LIVE);
            // A null entry fails here with a JMSException, because null is not an instance of
            // Serializable.
            ObjectMessageCreator omc = new ObjectMessageCreator(entry);
            Message message = omc.getMessage(session);
            queueSender.send(message);

        } finally {
            // Closed in reverse order of creation; each helper catches and logs its own
            // JMSException, so a failing close never replaces an exception thrown by the send
            // itself.
            closeQueueSender(queueSender);
            closeSession(session);
            closeConnection(connection);
        }

    }

    /***************************************
     * Wraps a serializable object as a JMS object message
     ***************************************/
    private static class ObjectMessageCreator {
        private final Serializable message;

        /**
         * The type is checked at runtime because the argument is declared as Object; null also
         * fails the instanceof test and is rejected.
         */
        public ObjectMessageCreator(Object message) throws JMSException {
            if (message instanceof Serializable == false) {
                throw new JMSException("Object [" + message + "] is not serializable");
            }
            this.message = (Serializable) message;
        }

        public Message getMessage(Session session) throws JMSException {
            return session.createObjectMessage(message);
        }

        @Override
        public String toString() {
            if (message != null) {
                return message.toString();
            } else {
                return "null";
            }
        }
    }

    /**
     * Creates a queue connection from the configured factory.
     * @return the queue connection
     * @throws JMSException in case of a JMS exception
     */
    private QueueConnection openQueueConnection() throws JMSException {
        // A new connection is created on every call, and send closes it after one message, so no
        // connection stays open between events.
        return queueConnectionFactory.createQueueConnection();
    }

    /** No-op. */
    public void beginClientEvent() {
    }
    /** No-op. */
    public void endClientEvent() {
    }
    /** Always returns false. */
    public boolean isEnabled(int eventType) {
        // Returns false for every eventType; none of the logging methods in this class consult it
        // before sending.
        return false;
    }
    /** No-op. */
    public void log(int eventType, String eventText, IMetricCallLocation locationProvider) {
    }
    /** No-op. */
    public void logKeyed(int eventType, String key, String eventText, IMetricCallLocation locationProvider) {
    }

    /** Returns the JNDI context used for lookups. */
    protected Context getContext() throws NamingException {
        // Overridable hook: the test subclass returns a mock context here so that init runs
        // without a naming service.
        return new InitialContext();
    }

    /**
     * Looks up the queue connection factory and the queue via JNDI.
     * @param args optional map with the keys "queueConnectionFactory" and "queueName"
     * @throws MetricProviderException if a JNDI lookup fails
     */
    public void init(Map<Object, Object> args) throws MetricProviderException {
        String queConnFac = "java:comp/env/jms/QueueConnectionFactory";
        String queName = "queue/GTMetricsQueue";

        // A null map, or a null value for either key, keeps the default name; a non-null value
        // becomes the name through its toString.
        if (args != null) {
            if (null != args.get(QUEUE_CONNECTION_FACTORY_NAME)) {
                queConnFac = args.get(QUEUE_CONNECTION_FACTORY_NAME).toString();
            }
            if (null != args.get(QUEUE_NAME)) {
                queName = args.get(QUEUE_NAME).toString();
            }
        }

        try {
            // The lookups run in a fixed order, factory first and then queue. A result of the
            // wrong type fails its cast with an unchecked ClassCastException, which is not
            // wrapped.
            Context jndi = getContext();
            queueConnectionFactory = (QueueConnectionFactory) jndi.lookup(queConnFac);
            queue = (Queue) jndi.lookup(queName);

        } catch (NamingException e) {
            // Only the NamingException's message text is carried over, as the detail of the new
            // exception.
            throw new MetricProviderException("Naming Exception during init " + e.getMessage());
        }

    }

    /** No-op. */
    public void flush() {
    }

    /**
     * Copies the four arguments into a SessionBeginEntry and sends it. Catching Exception also
     * swallows runtime failures, such as send running before init, so logging never throws to the
     * caller.
     */
    public void logSessionBegin(long timestamp, String sessionID, String containingProcess, String agentID) {

        SessionBeginEntry entry = new SessionBeginEntry();
        entry.sessionID = sessionID;
        entry.timestamp = timestamp;
        entry.agentID = agentID;
        entry.containingProcess = containingProcess;

        try {
            send(entry);
        } catch (Exception ex) {
            // delivery failures are ignored
        }

    }

    public void logSessionEnd(long timestamp, String sessionID) {
        SessionEndEntry entry = new SessionEndEntry();
        entry.sessionID = sessionID;
        entry.timestamp = timestamp;

        try {
            send(entry);
        } catch (Exception ex) {
            // delivery failures are ignored
        }

    }

    public void logTransition(long timestamp, String sessionID, String containingProcess, String fromNode, String toNode) {
        TransitionEntry entry = new TransitionEntry();
        entry.sessionID = sessionID;
        entry.timestamp = timestamp;
        entry.containingProcess = containingProcess;
        entry.fromNode = fromNode;
        entry.toNode = toNode;

        try {
            send(entry);
        } catch (Exception ex) {
            // delivery failures are ignored
        }

    }

    public void logNavigationNodeIn(long timestamp, String sessionID, String containingProcess, String nodeName, String nodeDefinition,
            String agent, List<IMetricData> metrics, List<String> metricFlags) {
        NavigationNodeInEntry entry = new NavigationNodeInEntry();
        entry.sessionID = sessionID;
        entry.timestamp = timestamp;
        entry.containingProcess = containingProcess;
        entry.node = nodeName;
        entry.agent = agent;
        entry.nodeDefinition = nodeDefinition;
        // The caller's lists are stored by reference, not copied.
        entry.metrics = metrics;
        entry.metricFlags = metricFlags;

        try {
            send(entry);
        } catch (Exception ex) {
            // delivery failures are ignored
        }

    }

    public void logNavigationNodeOut(long timestamp, String sessionID, String containingProcess, String nodeName, String nodeDefinition,
            String agent, long duration, List<IMetricData> metrics, List<String> metricFlags) {
        NavigationNodeOutEntry entry = new NavigationNodeOutEntry();
        entry.sessionID = sessionID;
        entry.timestamp = timestamp;
        entry.containingProcess = containingProcess;
        entry.node = nodeName;
        // Only the out entry carries a duration; the in entry has no such field set.
        entry.duration = duration;
        entry.nodeDefinition = nodeDefinition;
        entry.agent = agent;
        entry.metrics = metrics;
        entry.metricFlags = metricFlags;

        try {
            send(entry);
        } catch (Exception ex) {
            // delivery failures are ignored
        }

    }

    /**
     * All three close helpers follow the same pattern: a null argument is skipped, and a
     * JMSException is logged as a warning rather than rethrown.
     */
    private void closeConnection(Connection connection) {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (JMSException e) {
            ShipsLog.out.asWarning("Could not close JMS connection " + e);
        }

    }

    private void closeSession(Session session) {
        try {
            if (session != null) {
                session.close();
            }
        } catch (JMSException e) {
            ShipsLog.out.asWarning("Could not close JMS session " + e);
        }

    }

    private void closeQueueSender(QueueSender queueSender) {
        try {
            if (queueSender != null) {
                queueSender.close();
            }
        } catch (JMSException e) {
            ShipsLog.out.asWarning("Could not close queue sender " + e);
        }

    }
}
