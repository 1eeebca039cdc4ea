/*
 * Loads XML process definitions from this package's test directory and runs
 * ProcessDefinitionInitialiser over them. The tests then check the plugin-structure nodes,
 * transitions, data flows and topic publications that the initialiser produces. Each test builds a
 * ProcessDefinition from the top node of a given type, wrapped with a fresh Converter. Some tests
 * first swap the global ShipsLog.out for a jMock ILog that must never see asError, and install
 * either TestLocator or a mocked ILocator. Some also resolve child or topic references by hand
 * before initialise runs. tearDown clears TestLocator and puts the captured logger back.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.BPMNDiagram;
import com.norlabex.common.bpd.base.ChildProcess;
import com.norlabex.common.bpd.base.Converter;
import com.norlabex.common.bpd.base.DataFlow;
import com.norlabex.common.bpd.base.DataFlowEntry;
import com.norlabex.common.bpd.base.ExecutableNavigationNode;
import com.norlabex.common.bpd.base.ExecutableRepresentations;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.ILocator;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.NavigationNode;
import com.norlabex.common.bpd.base.PluginStructureGraphNode;
import com.norlabex.common.bpd.base.ProcessDefinition;
import com.norlabex.common.bpd.base.Topic;
import com.norlabex.common.bpd.base.TopicNode;
import com.norlabex.common.bpd.base.TopicPublication;
import com.norlabex.common.bpd.base.Transition;
import com.norlabex.common.bpd.base.Workflow;
import com.norlabex.common.interfaces.ILog;
import com.norlabex.common.util.logging.ShipsLog;
import com.norlabex.common.util.testing.FileSystemTestCase;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.jmock.Mock;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Test cases for the ProcessDefinition initialiser.
 */
public class ProcessDefinitionInitialiserTest extends FileSystemTestCase {
    
    private static final String PLUGIN_DATA_ASSIGN_PROCESS = "PluginDataAssign";
    /**
     * Relative directory handed to getQualifiedFile, so each fixture is found at this path plus
     * the process name plus FILE_EXT.
     */
    private static final String TEST_PACKAGE = "com/norlabex/common/bpd/base/initialise";
    private static final String NAVIGATION_NODE_PROCESS_NAME = "MyProcess";
    /**
     * Appended to each fixture name, so "Pay" resolves to "Pay.xml" in TEST_PACKAGE.
     */
    private static final String FILE_EXT = ".xml";
    private static final String PLUGIN_STRUCTURE_NAME = "myPluginStructure";
    private static final String PLUGIN_DATA_FROM_ASSIGN_PROCESS = "HasDataflowFromPluginStructure";
    /**
     * Captured once when the class is initialised, so tearDown can restore the real logger after
     * any test has replaced ShipsLog.out with a mock.
     */
    private final static ILog pretestInstance = ShipsLog.out;

    /**
     * Runs after every test, including failing ones, so a mocked logger or test locator never
     * leaks into the next test.
     */
    protected void tearDown() throws Exception {
        TestLocator.clearTestLocator();
        ShipsLog.out = pretestInstance;
    }

    public void testPluginStrucutreNavigationNodesInitialised_dealsWithPluginStructureDataFlow() throws Exception {
        Mock logger = mock(ILog.class);
        // With never(), any asError call made through the proxy during initialisation fails the
        // test.
        logger.expects(never()).method("asError");
        ShipsLog.out = (ILog) logger.proxy();
        // Installed before the file is loaded; tearDown clears it again.
        TestLocator.setTestLocator();
        
        // "FormProcess" selects which top node of the file is turned into the ProcessDefinition.
        ProcessDefinition processDefinition = getProcessDefinitionFromFile(PLUGIN_DATA_FROM_ASSIGN_PROCESS, "FormProcess");
        ProcessDefinitionInitialiser initialiser = new ProcessDefinitionInitialiser();
        initialiser.initialise(processDefinition);
        
        NavigationNode [] nodes = processDefinition.getNavigationNodes();
        // Only the first plugin-structure node is checked; any further ones in the file are
        // ignored.
        PluginStructureGraphNode psGraphNode = findFirstPluginStructureNode(nodes);
        assertNotNull("Should find a plugin structure graph node - maybe the xml has changed?", psGraphNode);
        
        // Both counts are fixed by the fixture XML, so editing that file means updating 11 and 8
        // here.
        assertEquals("XML specifies 11 inward data flows to plugin structure", 11, psGraphNode.getNumberInwardDataFlows());
        assertEquals("XML specifies 8 outward data flows from plugin structure", 8, psGraphNode.getNumberOutwardDataFlows());
    }

    /**
     * Runs without a mocked logger or TestLocator, so only the default collaborators are involved.
     */
    public void testPluginStructureNavigationNodesInitialised() throws Exception {
        ProcessDefinition processDefinition = getProcessDefinitionFromFile(NAVIGATION_NODE_PROCESS_NAME, "ProcessDefinition");
        ProcessDefinitionInitialiser initialiser = new ProcessDefinitionInitialiser();
        initialiser.initialise(processDefinition);
        
        NavigationNode [] nodes = processDefinition.getNavigationNodes();
        PluginStructureGraphNode psGraphNode = findFirstPluginStructureNode(nodes);
        assertNotNull("Should be at least one plugin structure graph node", psGraphNode);
        
        Transition[] transitions = psGraphNode.getTransitions();
        assertNotNull(transitions);
        // Exactly one transition must come from the plugin structure node.
        assertEquals("Single transition from plugin structure", 1, transitions.length);
        Transition tr = transitions[0]; 
        // The transition's from-process must be the node named by PLUGIN_STRUCTURE_NAME, which
        // shows initialise linked the transition back to its source.
        assertEquals(PLUGIN_STRUCTURE_NAME, tr.getFromProcess().getName());
    }

    public void testTopicNodeInitialised() throws Exception {
        ProcessDefinition processDefinition = getProcessDefinitionFromFile("ChildProcessSelectedEventsFromTopic", "ProcessDefinition");
        ProcessDefinitionInitialiser initialiser = new ProcessDefinitionInitialiser();
        initialiser.initialise(processDefinition);
        
        NavigationNode [] nodes = processDefinition.getNavigationNodes();
        TopicNode topicNode = findFirstTopicNode(nodes);
        assertNotNull("Should be at least one topic graph node", topicNode);
        
        // Publications are read from the process definition itself, not from the topic node found
        // above.
        TopicPublication[] topicPublications = processDefinition.getPublications();
        assertNotNull(topicPublications);
        assertEquals(1, topicPublications.length);
        assertEquals(2, topicPublications[0].getNumberInteractionEvents());
        TopicPublication tp = topicPublications[0]; 
        // The publication's source is the navigation node named "topic1", while the topic it
        // references is named "Topic1"; the two names differ only in case.
        assertEquals("topic1", tp.getSource().getName());
        TopicNode tn = (TopicNode) tp.getSource().getNavigationNode();
        assertEquals("Topic1", tn.getTopicReference().getName());
    }
    
    public void testTopicPublications_forChildProcessWithSelectedEvents() throws Exception {
        ProcessDefinition processDefinition = getProcessDefinitionFromFile("ChildProcessSelectedEventsFromTopic", "ProcessDefinition");
        ProcessDefinitionInitialiser initialiser = new ProcessDefinitionInitialiser();
        initialiser.initialise(processDefinition);
        
        TopicPublication[] topicPublications = processDefinition.getPublications();
        // With selected events in the fixture, the publication must not claim interest in every
        // topic event.
        assertFalse(topicPublications[0].getInterestedInAllTopicEvents());
        
        // The child process node is found by name because its position in the node array depends
        // on the fixture.
        int navNodeIndex = findProcessNavNode(processDefinition, "wait");
        ChildProcess childNavNode = (ChildProcess) processDefinition.getNavigationNode(navNodeIndex);
        
        TopicPublication[] topicPublicationsFromChild = childNavNode.getTopicPublications();
        // The child node keeps its own publication array, and its single publication must carry
        // the same two events as the process-level one.
        assertEquals(1, topicPublicationsFromChild.length);
        assertEquals(2, topicPublicationsFromChild[0].getNumberInteractionEvents());
    }
    
    public void testTopicPublicationsInitialised_forChildProcessWithAllEvents() throws Exception {
        ProcessDefinition processDefinition = getProcessDefinitionFromFile("ChildProcessAllEventsFromTopic", "ProcessDefinition");
        
        // Point the topic node's reference at the loaded topic
        int navNodeIndex = findProcessNavNode(processDefinition, "topic1");
        TopicNode topicNode = (TopicNode) processDefinition.getNavigationNode(navNodeIndex);
        
        // Topic1.xml is loaded separately and attached to the topic node's reference before
        // initialise runs, so initialisation works against that loaded topic.
        Topic topic = getTopicFromFile("Topic1", "Topic");
        topicNode.getTopicReference().setObject(topic);
        
        ProcessDefinitionInitialiser initialiser = new ProcessDefinitionInitialiser();
        initialiser.initialise(processDefinition);
        
        TopicPublication[] topicPublications = processDefinition.getPublications();
        // With all events selected, the publication must report interest in every topic event.
        assertTrue(topicPublications[0].getInterestedInAllTopicEvents());
        
        navNodeIndex = findProcessNavNode(processDefinition, "wait");
        ChildProcess childNavNode = (ChildProcess) processDefinition.getNavigationNode(navNodeIndex);
        
        TopicPublication[] topicPublicationsFromChild = childNavNode.getTopicPublications();
        assertEquals(1, topicPublicationsFromChild.length);
        // The expected count is 3 here, against 2 in the selected-events fixture, with the topic
        // attached before initialisation.
        assertEquals(3, topicPublicationsFromChild[0].getNumberInteractionEvents());
    }
    
    public void testTopicPublications_forExeNodeWithSelectedEvents() throws Exception {
        ProcessDefinition processDefinition = getProcessDefinitionFromFile("ExecutableNodeSelectedEventsFromTopic", "ProcessDefinition");
        ProcessDefinitionInitialiser initialiser = new ProcessDefinitionInitialiser();
        initialiser.initialise(processDefinition);
        
        TopicPublication[] topicPublications = processDefinition.getPublications();
        // Same check as the child-process case, but the publication is held by an executable
        // navigation node.
        assertFalse(topicPublications[0].getInterestedInAllTopicEvents());
        
        int navNodeIndex = findProcessNavNode(processDefinition, "exeNode");
        ExecutableNavigationNode exeNavNode = (ExecutableNavigationNode) processDefinition.getNavigationNode(navNodeIndex);
        
        TopicPublication[] topicPublicationsFromChild = exeNavNode.getTopicPublications();
        assertEquals(1, topicPublicationsFromChild.length);
        assertEquals(2, topicPublicationsFromChild[0].getNumberInteractionEvents());
    }
    
    public void testTopicPublicationsInitialised_forExeNodeWithAllEvents() throws Exception {
        ProcessDefinition processDefinition = getProcessDefinitionFromFile("ExecutableNodeAllEventsFromTopic", "ProcessDefinition");
        
        // Point the topic node's reference at the loaded topic
        int navNodeIndex = findProcessNavNode(processDefinition, "topic1");
        TopicNode topicNode = (TopicNode) processDefinition.getNavigationNode(navNodeIndex);
        
        Topic topic = getTopicFromFile("Topic1", "Topic");
        // As in the child-process case, the topic reference is resolved by hand before
        // initialisation.
        topicNode.getTopicReference().setObject(topic);
        
        ProcessDefinitionInitialiser initialiser = new ProcessDefinitionInitialiser();
        initialiser.initialise(processDefinition);
        
        TopicPublication[] topicPublications = processDefinition.getPublications();
        assertTrue(topicPublications[0].getInterestedInAllTopicEvents());
        
        navNodeIndex = findProcessNavNode(processDefinition, "exeNode");
        ExecutableNavigationNode exeNavNode = (ExecutableNavigationNode) processDefinition.getNavigationNode(navNodeIndex);
        
        TopicPublication[] topicPublicationsFromChild = exeNavNode.getTopicPublications();
        assertEquals(1, topicPublicationsFromChild.length);
        // The executable node must carry three interaction events, as the child process does with
        // all events selected.
        assertEquals(3, topicPublicationsFromChild[0].getNumberInteractionEvents());
    }


    /**
     * Linear scan that returns the first TopicNode, or null when the array holds none; callers
     * assert it is not null.
     */
    private TopicNode findFirstTopicNode(NavigationNode[] nodes) {
        TopicNode topicNode = null;
        for (int i = 0; i < nodes.length; i++) {
            if (nodes[i] instanceof TopicNode) { 
                topicNode = (TopicNode)nodes[i];
                break;
            }
        }
        return topicNode;
    }
    
    public void testPluginContextAssignments() throws Exception{
    	// TestLocator is installed first, because the fixtures below are loaded while it is in
    	// place.
    	TestLocator.setTestLocator();

        // Get PluginDataAssignProcess
        ProcessDefinition processDefinition = getProcessDefinitionFromFile(PLUGIN_DATA_ASSIGN_PROCESS, "PluginProcess");
        
        // Set process definition field of ChildProcess "pay" to pay process
        int navNodeIndex = findProcessNavNode(processDefinition, "pay");
        // -1 from findProcessNavNode means no node named "pay", so the fixture no longer matches
        // this test.
        assertTrue("Should have found valid index for pay node - failure indicates test data corrupted or changed", navNodeIndex > -1);
        ChildProcess paySubProcessNavNode = (ChildProcess) processDefinition.getNavigationNode(navNodeIndex);
        ProcessDefinition payProcessDefinition  = getProcessDefinitionFromFile("Pay","ProcessDefinition");
        // The child's process-definition reference is resolved by hand to Pay.xml so
        // initialisation can follow the data flows into the child.
        paySubProcessNavNode.getProcessDefinition().setObject(payProcessDefinition);

		// The mock logger is installed only after the fixtures are loaded, so only initialise is
		// held to making no asError call.
		Mock logger = mock(ILog.class);
        logger.expects(never()).method("asError");
        ShipsLog.out = (ILog) logger.proxy();
        		
        // Initialise the plugin data assign process
        ProcessDefinitionInitialiser initialiser = new ProcessDefinitionInitialiser();
        // An InitialisationException is turned into an assertion failure with a readable message
        // instead of a test error.
        try {
			initialiser.initialise(processDefinition);
        } catch (InitialisationException e) {
			fail("Cannot initialise data flows from a plugin context");
        }

        // Only the first data flow and its first entry are checked; the fixture must keep the
        // plugin-context entry in that position.
        DataFlow flow = processDefinition.getDataFlow(0);
        assertNotNull("DataFlow should not be null", flow);
        DataFlowEntry entry = flow.getDataFlow(0);
        assertNotNull("DataEntry should not be null", entry);
        assertTrue("getFromPluginContext should return true", entry.getFromPluginContext());
    }
    
    public void testShouldInitialiseDataFlowsIntoChildWorkflow() throws Exception{
        // Builds a child Workflow whose instantiation fields hold one field named "inField", which
        // the locator stub below hands back for every reference lookup.
        Workflow workflow = new Workflow();
        // ProcessInstantiationFields is an inner class, so it must be created through the owning
        // workflow instance.
        Workflow.ProcessInstantiationFields processInstantiationFields = workflow.new ProcessInstantiationFields();
        FieldDefinition field = new FieldDefinition();
        field.setName("inField");
        processInstantiationFields.addField(field);
        workflow.setProcessInstantiationFields(processInstantiationFields);
        
        Mock mockLocator = mock(ILocator.class);
        // Replaces the global locator, so every lookup made while loading and initialising goes to
        // this mock.
        Locator.setInstance((ILocator) mockLocator.proxy());
        
        // Every findReferenceable call returns this workflow, whatever the reference.
        mockLocator.stubs().method("findReferenceable")
            .will(returnValue(workflow));
        
        // same() matches only this exact instance, and validation returns it unchanged.
        mockLocator.stubs().method("validateDefinition")
        	.with(same(workflow))
            .will(returnValue(workflow));
        
        // -1 is returned for every attribute-index lookup.
        mockLocator.stubs().method("findInstanceAttributeIndex")
        	.will(returnValue(-1));
        
        // Only a ClassCastException is turned into a failure; any other exception propagates and
        // errors the test.
        try{
            ProcessDefinition processDefinition = getProcessDefinitionFromFile("ChildWorkflowInitialisationTest", "ProcessDefinition");
            ProcessDefinitionInitialiser initialiser = new ProcessDefinitionInitialiser();
            initialiser.initialise(processDefinition);
        } catch (ClassCastException e) {
            fail("should work");
        }        
    }
    
    /**
     * Same fixture as the workflow test, but the reference resolves to a BPMNDiagram whose
     * executables hold the workflow, so initialisation must reach the workflow through the diagram
     * without a ClassCastException.
     */
    public void testShouldInitialiseDataFlowsIntoChildBPMNDiagram() throws Exception{
        Workflow workflow = new Workflow();
        Workflow.ProcessInstantiationFields processInstantiationFields = workflow.new ProcessInstantiationFields();
        FieldDefinition field = new FieldDefinition();
        field.setName("inField");
        processInstantiationFields.addField(field);
        workflow.setProcessInstantiationFields(processInstantiationFields);
        
        BPMNDiagram bpmn = new BPMNDiagram();
        ExecutableRepresentations executables = new ExecutableRepresentations();
        executables.setWorkflow(workflow);
        // The diagram holds the workflow only through its executables, not directly.
        bpmn.setExecutables(executables);        
        
        Mock mockLocator = mock(ILocator.class);
        Locator.setInstance((ILocator) mockLocator.proxy());
        
        // Every reference lookup now yields the diagram instead of the workflow.
        mockLocator.stubs().method("findReferenceable")
            .will(returnValue(bpmn));
        
        mockLocator.stubs().method("validateDefinition")
        	.with(same(bpmn))
            .will(returnValue(bpmn));
        
        mockLocator.stubs().method("findInstanceAttributeIndex")
    	.will(returnValue(-1));
        
        try{
            ProcessDefinition processDefinition = getProcessDefinitionFromFile("ChildWorkflowInitialisationTest", "ProcessDefinition");
            ProcessDefinitionInitialiser initialiser = new ProcessDefinitionInitialiser();
            initialiser.initialise(processDefinition);
        } catch (ClassCastException e) {
            fail("should work");
        }        
    }

        
    /**
     * Returns the index of the first node whose name equals navNodeName, or -1 if none matches.
     * The loop condition stops as soon as index is set, so a later duplicate name is never chosen.
     * Calling equals on navNodeName tolerates nodes with a null name.
     */
    private int findProcessNavNode(ProcessDefinition processDef, String navNodeName) {
        NavigationNode[] nodes = processDef.getNavigationNodes();
        int index = -1;
        for (int i = 0; i< nodes.length && index == -1; i++) {
            if (navNodeName.equals(nodes[i].getName())) {
                index = i;
            }
        }
        return index;
    }
    
    /**
     * Resolves TEST_PACKAGE plus processName plus ".xml", takes the top node of the given type and
     * wraps it in a ProcessDefinition. Parse and I/O failures propagate to the calling test.
     */
    private ProcessDefinition getProcessDefinitionFromFile(String processName, String processType) throws ParserConfigurationException, SAXException, IOException {
        File f = getQualifiedFile(TEST_PACKAGE, processName + FILE_EXT);
        Node processNode = getTopProcessNode(f, processType);
        ProcessDefinition processDefinition = new ProcessDefinition(processNode, new Converter());
        return processDefinition;
    }
    
    /**
     * Same file lookup as getProcessDefinitionFromFile, but the node is wrapped as a Topic, for
     * tests that resolve topic references by hand.
     */
    private Topic getTopicFromFile(String processName, String processType) throws ParserConfigurationException, SAXException, IOException {
        File f = getQualifiedFile(TEST_PACKAGE, processName + FILE_EXT);
        Node processNode = getTopProcessNode(f, processType);
        Topic topic = new Topic(processNode, new Converter());
        return topic;
    }

    /**
     * Returns the first PluginStructureGraphNode in array order, or null when there is none.
     */
    private PluginStructureGraphNode findFirstPluginStructureNode(NavigationNode[] nodes) {
        PluginStructureGraphNode graphNode = null;
        for (int i = 0; i < nodes.length; i++) {
            if (nodes[i] instanceof PluginStructureGraphNode) { 
                graphNode = (PluginStructureGraphNode)nodes[i];
                break;
            }
        }
        return graphNode;
    }
}
