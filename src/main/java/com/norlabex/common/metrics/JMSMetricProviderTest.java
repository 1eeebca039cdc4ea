/*
 * Unit tests for JMSMetricProvider that run without a JMS provider or naming service. setUp builds
 * an anonymous subclass that returns a mock JNDI context from getContext and replaces send so that
 * it only records the entry in lastSentEntry. Each log test calls one logging method, casts the
 * recorded entry to the expected type and compares its fields with the arguments passed in.
 * testInit instead feeds mock lookup results to init, once with no arguments and once with a mock
 * map that names both keys.
 */
package com.norlabex.common.metrics;

import com.mockobjects.jms.MockQueue;
import com.mockobjects.jms.MockQueueConnectionFactory;
import com.mockobjects.naming.MockContext;

import java.util.ArrayList;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NamingException;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class JMSMetricProviderTest extends MockObjectTestCase {

    private IMetricProvider provider;

    /**
     * Shared with the anonymous subclass, which returns this instance from getContext.
     */
    MockContext context;

    /**
     * Written by the overriding send; holds the most recent entry so each test can inspect what
     * its logging call built.
     */
    MetricEntryMessage lastSentEntry;

    /**
     * Fixed once when the class loads, so the value passed in and the value asserted are the same.
     */
    private static final long TIMESTAMP = System.currentTimeMillis();

    private static final String SESSION_ID = "SESSION_ID";

    private static final String CONTAINING_PROCESS = "CONTAINING_PROCESS";

    private static final String AGENT_ID = "AGENT_ID";


    
    /**
     * Creates a provider whose JNDI context is a mock and whose send only records the entry.
     */
    public void setUp() throws Exception {
        context = new MockContext();

        // Because send is overridden, no JMS objects are created. The override declares no
        // exception and only assigns a field, so the log methods' catch blocks are never reached
        // in these tests.
        provider = new JMSMetricProvider() {
            private static final long serialVersionUID = 1L;

            protected Context getContext() throws NamingException {
                return context;
            }

            protected void send(MetricEntryMessage entry) {
                lastSentEntry = entry;
            }
        };
    }

    public void testInit() throws Exception {
        setUp();
        // The results are registered factory first, then queue, matching the order in which init
        // performs its lookups; init(null) keeps both default names.
        context.setupAddLookup(new MockQueueConnectionFactory());
        context.setupAddLookup(new MockQueue());
        provider.init(null);
        context.verify();

        // The stubs answer get for both keys any number of times. init calls get twice per key,
        // once for the null check and once to read the value.
        Mock mockMap = new Mock(Map.class);
        mockMap.stubs().method("get").with(eq(JMSMetricProvider.QUEUE_CONNECTION_FACTORY_NAME)).will(
                returnValue("TestQueueConnectionFactory"));
        mockMap.stubs().method("get").with(eq(JMSMetricProvider.QUEUE_NAME)).will(returnValue("TestQueueName"));
        context.setupAddLookup(new MockQueueConnectionFactory());
        context.setupAddLookup(new MockQueue());

        provider.init((Map) mockMap.proxy());
        context.verify();
        mockMap.verify();
    }

    public void testIsEnabled() {
        assertFalse("isEnabled should return false", provider.isEnabled(0));
    }

    public void testLogSessionBegin() {
        String mainProcess = "MAIN_PROCESS";
        provider.logSessionBegin(TIMESTAMP, SESSION_ID, mainProcess, AGENT_ID);

        assertTrue(lastSentEntry instanceof SessionBeginEntry);
        SessionBeginEntry entry = (SessionBeginEntry) lastSentEntry;
        assertTimestampedEntry(entry);
        assertEquals(mainProcess, entry.containingProcess);
        assertEquals(AGENT_ID, entry.agentID);
    }

    /**
     * Checks the two fields that every entry built by these tests shares: timestamp and sessionID.
     */
    private void assertTimestampedEntry(TimestampedEntryMessage entry) {
        assertEquals(TIMESTAMP, entry.timestamp);
        assertEquals(SESSION_ID, entry.sessionID);
    }

    public void testLogSessionEnd() {
        provider.logSessionEnd(TIMESTAMP, SESSION_ID);

        assertTrue(lastSentEntry instanceof SessionEndEntry);
        SessionEndEntry entry = (SessionEndEntry) lastSentEntry;
        assertTimestampedEntry(entry);
    }

    public void testLogTransition() {
        String fromNode = "FROM_NODE";
        String toNode = "TO_NODE";
        provider.logTransition(TIMESTAMP, SESSION_ID, CONTAINING_PROCESS, fromNode, toNode);

        assertTrue(lastSentEntry instanceof TransitionEntry);
        TransitionEntry entry = (TransitionEntry) lastSentEntry;
        assertTimestampedEntry(entry);
        assertEquals(CONTAINING_PROCESS, entry.containingProcess);
        assertEquals(fromNode, entry.fromNode);
        assertEquals(toNode, entry.toNode);
    }

    public void testLogNavigationNodeIn() {
        String nodeName = "NodeName";
        String nodeDefinition = "NodeDefinition";
        ArrayList<IMetricData> metricsList = getMetrics();
        ArrayList<String> flagsList = getFlags();
        provider.logNavigationNodeIn(TIMESTAMP, SESSION_ID, CONTAINING_PROCESS, nodeName, nodeDefinition, AGENT_ID, metricsList,
                flagsList);

        assertTrue(lastSentEntry instanceof NavigationNodeInEntry);
        NavigationNodeInEntry entry = (NavigationNodeInEntry) lastSentEntry;
        assertNavigationEntry(nodeName, nodeDefinition, flagsList, entry);
        // This is the same list instance that was passed in, since the provider stores the
        // reference without copying it.
        assertEquals(metricsList, entry.metrics);
    }

    public void testLogNavigationNodeOut() {
        String nodeName = "NodeName";
        String nodeDefinition = "NodeDefinition";
        ArrayList<IMetricData> metricsList = getMetrics();
        ArrayList<String> flagsList = getFlags();
        // Any long will do as the duration; the current time just gives a distinct value.
        long duration = System.currentTimeMillis();
        provider.logNavigationNodeOut(TIMESTAMP, SESSION_ID, CONTAINING_PROCESS, nodeName, nodeDefinition, AGENT_ID, duration,
                metricsList, flagsList);

        assertTrue(lastSentEntry instanceof NavigationNodeOutEntry);
        NavigationNodeOutEntry entry = (NavigationNodeOutEntry) lastSentEntry;
        assertNavigationEntry(nodeName, nodeDefinition, flagsList, entry);
        assertEquals(metricsList, entry.metrics);
        assertEquals(duration, entry.duration);
    }

    /**
     * Compares the fields that in and out navigation entries share; metrics and duration are
     * checked by the callers.
     */
    private void assertNavigationEntry(String nodeName, String nodeDefinition, ArrayList<String> flagsList, NavigationEntry entry) {
        assertTimestampedEntry(entry);
        assertEquals(CONTAINING_PROCESS, entry.containingProcess);
        assertEquals(nodeName, entry.node);
        assertEquals(nodeDefinition, entry.nodeDefinition);
        assertEquals(AGENT_ID, entry.agent);
        assertEquals(flagsList, entry.metricFlags);
    }

    private ArrayList<String> getFlags() {
        ArrayList<String> flagList = new ArrayList<String>();
        flagList.add("Flag1");
        flagList.add("Flag2");
        flagList.add("Flag3");
        return flagList;
    }

    /**
     * Three elements make the list comparison cover more than a single entry.
     */
    private ArrayList<IMetricData> getMetrics() {
        ArrayList<IMetricData> metricsList = new ArrayList<IMetricData>();
        metricsList.add(new MetricData("metric1", "value1"));
        metricsList.add(new MetricData("metric2", "value2"));
        metricsList.add(new MetricData("metric3", "value3"));
        return metricsList;
    }
}
