/*
 * Resolves the cross-references inside a loaded ProcessDefinition and builds the runtime links it
 * needs. It binds package-level and node-level references to the process as their scoping type,
 * and indexes field references against instance attributes. It also gives each navigation node its
 * outgoing transitions and event capabilities. initialise works in a fixed order: navigation nodes
 * first, which records the start and end nodes and registers children as instance fields; then
 * transitions, resolved against those nodes; then events, data flows, topic publications and topic
 * scope. Most problems are only logged, but ReInitialiseException is thrown when a child process
 * or one of its events is not yet initialised.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.BPMNDiagram;
import com.norlabex.common.bpd.base.BaseProcess;
import com.norlabex.common.bpd.base.ChildProcess;
import com.norlabex.common.bpd.base.DataFlow;
import com.norlabex.common.bpd.base.DataFlowEntry;
import com.norlabex.common.bpd.base.DataZoneNode;
import com.norlabex.common.bpd.base.DataZoneReference;
import com.norlabex.common.bpd.base.DummyDataSetReference;
import com.norlabex.common.bpd.base.EndNode;
import com.norlabex.common.bpd.base.EndNodeReference;
import com.norlabex.common.bpd.base.EventDefinition;
import com.norlabex.common.bpd.base.EventDefinitionReference;
import com.norlabex.common.bpd.base.EventHandler;
import com.norlabex.common.bpd.base.EventPost;
import com.norlabex.common.bpd.base.EventProcedure;
import com.norlabex.common.bpd.base.EventSignature;
import com.norlabex.common.bpd.base.EventSignatureList;
import com.norlabex.common.bpd.base.ExecutableFunctionNode;
import com.norlabex.common.bpd.base.ExecutableNavigationNode;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.FieldDefinitionReference;
import com.norlabex.common.bpd.base.Fork;
import com.norlabex.common.bpd.base.FromNode;
import com.norlabex.common.bpd.base.Join;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.NavigationNode;
import com.norlabex.common.bpd.base.NavigationNodeReference;
import com.norlabex.common.bpd.base.ObjectDefinition;
import com.norlabex.common.bpd.base.ObjectField;
import com.norlabex.common.bpd.base.OrSplitTransition;
import com.norlabex.common.bpd.base.PluginContextNode;
import com.norlabex.common.bpd.base.PluginStructureGraphNode;
import com.norlabex.common.bpd.base.ProcessDefinition;
import com.norlabex.common.bpd.base.ProcessDefinitionReference;
import com.norlabex.common.bpd.base.ProcessRunner;
import com.norlabex.common.bpd.base.RecordDefinition;
import com.norlabex.common.bpd.base.RecordDefinitionReference;
import com.norlabex.common.bpd.base.RuleBookNode;
import com.norlabex.common.bpd.base.RuleBookReference;
import com.norlabex.common.bpd.base.SimpleAssignment;
import com.norlabex.common.bpd.base.StartNode;
import com.norlabex.common.bpd.base.StartNodeReference;
import com.norlabex.common.bpd.base.StyleObjectReference;
import com.norlabex.common.bpd.base.Switch;
import com.norlabex.common.bpd.base.ThisNode;
import com.norlabex.common.bpd.base.ToNode;
import com.norlabex.common.bpd.base.Topic;
import com.norlabex.common.bpd.base.TopicNode;
import com.norlabex.common.bpd.base.TopicPublication;
import com.norlabex.common.bpd.base.TopicScope;
import com.norlabex.common.bpd.base.Transition;
import com.norlabex.common.bpd.base.TypeDefinition;
import com.norlabex.common.bpd.base.TypeDefinitionReference;
import com.norlabex.common.bpd.base.VerbRunner;
import com.norlabex.common.bpd.base.WebPlatformConfigurationDefinitionReference;
import com.norlabex.common.bpd.base.WebPlatformConfigurationNode;
import com.norlabex.common.bpd.base.Whenever;
import com.norlabex.common.bpd.base.WhileTransition;
import com.norlabex.common.bpd.base.Workflow;
import com.norlabex.common.bpd.base.WorkflowNavigationNode;
import com.norlabex.common.bpd.base.WorkflowReference;
import com.norlabex.common.util.logging.ShipsLog;

import java.util.Arrays;
import java.util.Vector;

/**
 * Has no fields, so an instance carries no state between calls; everything it works out is written
 * into the definitions passed to it.
 */
public class ProcessDefinitionInitialiser extends Initialiser
{

	/**
	 * The argument is cast straight to ProcessDefinition, so any other type fails with
	 * ClassCastException before anything is changed.
	 */
	public void initialise(Object definition) throws InitialisationException
	{
		ProcessDefinition obj = (ProcessDefinition)definition;
		//Initialises package level references for web platform configuration
		WebPlatformConfigurationDefinitionReference webPlatConfDefRef = obj.getWebPlatformConfigurationDefinitionRef();
		if(webPlatConfDefRef != null)
		{
			initialiseWebPlatformConfigurationDefinitionReference(obj, webPlatConfDefRef);
		}
		
		// The style object reference is bound to this process the same way as the web platform
		// configuration reference above.
		StyleObjectReference styleObjectRef = obj.getStyleObjectRef();
		if(styleObjectRef != null)
		{
			initialiseStyleObjectReference(obj, styleObjectRef);
		}
		
		//Initialises package level references for dummy datasets
		DummyDataSetReference dummyDataSetRef = obj.getDummyDataSetRef();
		if(dummyDataSetRef != null)
		{
			initialiseDummyDataSetReference(obj, dummyDataSetRef);
		}
		
		//Initialise results and parameter field references indexes
		initFieldRefIndex(obj.getResults(), obj, obj.getName());
		initFieldRefIndex(obj.getParameters(), obj, obj.getName());
		
		// Initialize the navigation nodes along with their transitions
		// and link to parent transitions
		NavigationNode navNodes[] = obj.getNavigationNodes();
		for (int i=0; i<navNodes.length; i++)
			initializeNavigationNode(navNodes[i], obj);
				
		// Runs after every node is known, so from and to references can be looked up by name among
		// the navigation nodes.
		initializeTransitions(obj);	
		initializeEventProcedures(obj);
		initializeWhenevers(obj);
		initializeEventSignatures(obj);
		// Standalone data flows come after transitions; they resolve their own from and to
		// references and attach entries to the nodes found.
		initialiseDataFlows(obj);
		initialiseTopicPublications(obj);	
		initialiseTopicScope(obj);
	}
	
	/**
	 * The scope is created only when missing, but its logical URL is copied from the process on
	 * every call, so it always reflects the current value.
	 */
	private void initialiseTopicScope(ProcessDefinition pd)  
	{
		if (pd.getTopicScope() == null)
		{
			TopicScope topicScope = new TopicScope();
			pd.setTopicScope(topicScope);
		}
		pd.getTopicScope().setProcessLogicalUrl(pd.getLogicalUrl());
	}

	/**
	 * Binds the process-level reference to this process as its scoping type; a reference that
	 * fails nonNullReference is left unchanged.
	 */
	private void initialiseWebPlatformConfigurationDefinitionReference(TypeDefinition obj, 
																WebPlatformConfigurationDefinitionReference platConfDefRef) 
	{
		if (nonNullReference(platConfDefRef)){
			platConfDefRef.setScopingType(obj);
		}
	}
	
	private void initialiseStyleObjectReference(TypeDefinition obj, 
			StyleObjectReference styleObjectRef) 
	{
		if (nonNullReference(styleObjectRef)){
			styleObjectRef.setScopingType(obj);
		}
	}
	
	private void initialiseDummyDataSetReference(TypeDefinition obj, DummyDataSetReference dummyDataSetRef) 
	{
		if (nonNullReference(dummyDataSetRef)){
			dummyDataSetRef.setScopingType(obj);
		}
	}

	/**
	 * For each usable reference, looks up the named instance attribute of obj through Locator and
	 * stores the index found, or -1 when there is none. A reference that is present but fails
	 * nonNullReference also gets -1. withinProcessName is used only in error messages, because obj
	 * may be a child process or workflow rather than the process being initialised.
	 */
	private final void initFieldRefIndex(FieldDefinitionReference[] refs, BaseProcess obj, String withinProcessName)
	{
		// Refs passed for a ProcessRunner are left exactly as they were, including any index they
		// already hold.
		if (obj instanceof ProcessRunner) 
		{
			// we do nothing here because ProcessRunner has no fields
			return;
		}
		// A null array is treated as empty.
		int n = refs!=null ? refs.length : 0;
		for (int i=0; i<n; i++)
		{	
			if (nonNullReference(refs[i]))
			{
				String name = refs[i].getName();
				int index = Locator.findInstanceAttributeIndex(obj, refs[i].getName());
				if (index==-1)
				{
					// For a Workflow, a name found among its process instantiation fields is
					// accepted: the method returns at once without logging an error or setting an
					// index.
					if (obj instanceof Workflow)
					{
						Workflow.ProcessInstantiationFields processInstantiationFields = ((Workflow)obj).getProcessInstantiationFields();
						FieldDefinition fields[] = processInstantiationFields.getFields();
						for (int j=0;j<fields.length;j++)
						{
							if ( fields[j].getName().equals(name))  
							{
								return;
							}
						}
					}
					logInitialisationError("Initialisation error in process "+withinProcessName, "Instance Field named "+ refs[i].getName()+ " not found in "+obj.getName());
				}
				// The index is stored even when it is -1, so a missing field leaves a negative
				// index after the error is logged.
				refs[i].setIndex(index);
			}
			else if(refs[i] != null)
			{
				//The index should be negative as it is an unknown reference
				refs[i].setIndex(-1);
			}
		}
	}
	
	/**
	 * Runs in two passes. The first resolves every transition's from and to nodes. The second
	 * builds data flows, which need the resolved nodes to decide where each entry is attached.
	 * Each top-level transition's position j becomes its order.
	 */
	private void initializeTransitions(ProcessDefinition obj) throws InitialisationException
	{
		Transition[] trans = obj.getTransitions();
		int number = trans!=null ? trans.length : 0;
		for (int j=0; j<number; j++)
		{
			initializeTransition(obj, trans[j], j);
		}
		
		//Once all the transitions have been initialised, we can now initialise the data flows
		for (int j=0; j<number; j++)
		{
			initialiseDataFlows(trans[j], obj);
		}		
	}
	
	/**
	 * Fork and Join are delegated to their own sub-transitions. Any other transition resolves only
	 * the from and to references that do not yet point at a navigation node. StartNodeReference
	 * and EndNodeReference map to the process's start and end nodes, and any other name is looked
	 * up among the navigation nodes. A name with no match leaves the reference pointing at null.
	 */
	private void initializeTransition(ProcessDefinition obj, Transition transition, int order) throws InitialisationException
	{
		// The order is set before dispatch, so a Fork or Join keeps its outer position while its
		// sub-transitions are numbered separately.
		transition.setOrder(order);
		if (transition instanceof Fork) {
			initializeFork((Fork)transition, obj);
		} else if (transition instanceof Join) {
			initializeJoin((Join)transition, obj);
		} else {
			FromNode from = transition.getFromProcess();
				
			if (from!=null)
				if (from.getNavigationNode() == null) 
				{
					if (from instanceof StartNodeReference) {
						from.setObject(obj.getStartNode());
					} else {
						from.setObject(this.getChildProcess(obj, from.getName()));
					}
				}
				
			ToNode to = transition.getToProcess();
			if (to!=null)
				if (to.getNavigationNode() == null) 
				{
					if (to instanceof EndNodeReference) {
						to.setObject(obj.getEndNode());
					} else {
						to.setObject(this.getChildProcess(obj, to.getName()));
					}
				}
			
			// For an or-split, only the else branch's target is resolved here, with the same
			// start, end and name rules.
			if (transition instanceof OrSplitTransition) {
				Transition elseTransition = ((OrSplitTransition)transition).getElseBranch();
				ToNode toElse = elseTransition.getToProcess();
				if (toElse!=null)
				{
					if (toElse.getNavigationNode() == null)
					{
						if (toElse instanceof EndNodeReference)
							toElse.setObject(obj.getEndNode());
						else
							toElse.setObject(this.getChildProcess(obj, toElse.getName()));
					}
				}
			} else if (transition instanceof Switch)
			{
				// Every case of a switch has its target resolved in the same way; case sources are
				// not touched.
				Transition[] caseTrans =  ((Switch)transition).getPostTransitions();
							
				for (int i=0; i<caseTrans.length; i++)
				{
					Transition tran = caseTrans[i];
					ToNode toCase = tran.getToProcess();
					if (toCase!=null)
					{
						if (toCase.getNavigationNode() == null)
						{
							if (toCase instanceof EndNodeReference)
								toCase.setObject(obj.getEndNode());
							else
								toCase.setObject(this.getChildProcess(obj, toCase.getName()));
						}
					}
				}
			} 
			
			// An event type that is present but fails nonNullReference is cleared to null. Later
			// code that tests getEventType() != null then skips this transition.
			EventDefinitionReference eventLabel = transition.getEventType();
			if (eventLabel != null)
			{
				if(nonNullReference(eventLabel)) 
				{					
					initializeEventReference(eventLabel, obj);
				}
				else
				{
					transition.setEventType(null);
				}
				
			}
	
			
			// Each simple assignment names a field of this process; its index is looked up in
			// obj's instance attributes and stored even when it is -1.
			SimpleAssignment[] simpleAssignments = transition.getSimpleAssignments();
			if (simpleAssignments != null)
			{
				for (int k=0; k<simpleAssignments.length; k++)
				{
					String fieldName = simpleAssignments[k].getFieldName();
					int index = Locator.findInstanceAttributeIndex(obj, fieldName);
					if (index==-1)
						logInitialisationError("Initialisation error in process "+obj.getName(), "Instance Field named "+ fieldName+ " not found in "+obj.getName()+" occured while initialising SimpleAssignment");

					simpleAssignments[k].setFieldIndex( index );
				}
			}
		}
	}
	
	/**
	 * Dispatches on the node's runtime type, and the order of the tests matters. VerbRunner is
	 * tested before ChildProcess, so a node matching both is not registered as a child or added as
	 * an instance field. In every branch that has it, setNavigationNodeTransitions runs before
	 * setEventCapabilities, because the capability methods read the node's transitions.
	 */
	private final void initializeNavigationNode(NavigationNode nn, ProcessDefinition obj) throws InitialisationException
	{
		if (nn instanceof VerbRunner)
		{
			setNavigationNodeTransitions(nn, obj);			
			setEventCapabilities((VerbRunner)nn, obj);
		} 
		else if (nn instanceof ChildProcess) 
		{
			// The child is registered as an instance field and added to the process's children
			// before its transitions and events are set up.
			initializeChildProcess((ChildProcess)nn, obj);
			setNavigationNodeTransitions(nn, obj);			
			setEventCapabilities((ChildProcess)nn, obj);
		}
		else if (nn instanceof WorkflowNavigationNode) 
		{
			initializeWorkflowNavigationNode((WorkflowNavigationNode)nn, obj);
			setNavigationNodeTransitions(nn, obj);			
		}
		else if (nn instanceof PluginStructureGraphNode)
		{
			setNavigationNodeTransitions(nn, obj);					
		}
		else if (nn instanceof ExecutableNavigationNode) 
		{ 
			// Each executable subtype first binds its own reference. The owner is then set before
			// setEventCapabilities, which uses getOwner() as the scope for event references.
			if (nn instanceof ExecutableFunctionNode)
   				initializeExecutableFunctionNode((ExecutableFunctionNode)nn, obj);
			else if(nn instanceof EventPost)
   				initializeEventPostNode((EventPost)nn, obj);
			else if(nn instanceof RuleBookNode)
				initializeRuleBookNode((RuleBookNode)nn, obj);	
			else if(nn instanceof DataZoneNode)
				initialiseDataZoneNode((DataZoneNode)nn, obj);
			else if(nn instanceof WebPlatformConfigurationNode)
				initialiseWebPlatformConfigurationNode((WebPlatformConfigurationNode)nn, obj);

			((ExecutableNavigationNode)nn).setOwner(obj);
			setNavigationNodeTransitions(nn, obj);
			setEventCapabilities((ExecutableNavigationNode)nn);
		}
		else if (nn instanceof TopicNode)
		{
			// Topic nodes only bind their topic reference; they get no transitions or event
			// capabilities.
			initialiseTopicNode((TopicNode)nn, obj);
		}
		else if(nn instanceof StartNode)
		{
			// Recording the start node here is what lets initializeTransition resolve
			// StartNodeReference later. The owner must be set before
			// setEventCapabilities(StartNode), which scopes events through getOwner().
			obj.setStartNode((StartNode)nn);
			((StartNode)nn).setOwner(obj);		
			setNavigationNodeTransitions(nn, obj);
			setEventCapabilities((StartNode)nn); 
		}
		else if(nn instanceof EndNode)
		{
			// End nodes get no outgoing transitions; recording one lets EndNodeReference targets
			// resolve to it.
			obj.setEndNode((EndNode)nn);
			((EndNode)nn).setOwner(obj);
		}	
	}

	/**
	 * Adds an ObjectField named after the child to the process's instance fields, typed by the
	 * child's ProcessDefinitionReference. The field container is created if the process has none.
	 * The field is added only when no field of the same name exists, so repeated initialisation
	 * does not duplicate it.
	 */
	private void initializeChildProcess(ChildProcess cp, ProcessDefinition obj)
	{
		ProcessDefinitionReference pdr = cp.getProcessDefinition();
		if (nonNullReference(pdr))
		{
			pdr.setScopingType(obj);
			String cpName = cp.getName();
			// The hash is stored on the new field, so name lookups can compare hashes first and
			// call equals only when the hashes match.
			int cpNameHash = cp.getName().hashCode();
			RecordDefinition.InstanceFields objIFields = obj.getInstanceFields();
			if (objIFields == null)
			{
				objIFields = obj.new InstanceFields();
				obj.setInstanceFields(objIFields);
			}
			boolean present = false;
			for(int i =0; i < ((objIFields).getNumberFields()); i++){
				if(objIFields.getField(i).getNameHash() == cpNameHash){
					if(objIFields.getField(i).getName().equals(cpName)){
						present = true;
						// Setting i to the field count ends the loop at the first match.
						i = objIFields.getNumberFields();
					}
				}
			}
		
			if(!present){
				ObjectField of = new ObjectField();
				of.setName(cpName);
				of.setNameHash(cpNameHash);
				of.setTypeDefinition(pdr);
				objIFields.addField(of);
			}			
		} else {
			// With no usable process reference, the reference's target is cleared and RI002 is
			// logged with the child's name.
			pdr.setObject(null);
			//Add log entry to notify user of what's happened.
			ShipsLog.out.asError("RI002",
								cp.getName(),
								"Child process {0} does not reference a ProcessDefinition");
		}
		// The child is added to the process's children even when its process reference was
		// unusable.
		obj.addChildren(cp);
	}
	
	/**
	 * This and the next five helpers have the same shape: they bind the node's reference to the
	 * enclosing process as its scoping type, and leave a reference that fails nonNullReference
	 * alone.
	 */
	private void initializeExecutableFunctionNode(ExecutableFunctionNode efn, ProcessDefinition obj)
	{
        RecordDefinitionReference recDefRef = efn.getRecordDef();
    	if (nonNullReference(recDefRef))
    		recDefRef.setScopingType(obj); 				
	}
	
	private void initializeEventPostNode(EventPost epn, ProcessDefinition obj){
		EventDefinitionReference eventDefRef = epn.getEventType();
    	if (nonNullReference(eventDefRef))
    		eventDefRef.setScopingType(obj);
	}
	
	private void initializeRuleBookNode(RuleBookNode rbn, ProcessDefinition obj)
	{
		RuleBookReference ruleBookRef = rbn.getRuleBookReference();
		if (nonNullReference(ruleBookRef))
    		ruleBookRef.setScopingType(obj);	
    }
	
	private void initialiseTopicNode(TopicNode tn, ProcessDefinition obj)
	{
		TypeDefinitionReference topicRef = tn.getTopicReference();
		if (nonNullReference(topicRef))
    		topicRef.setScopingType(obj);	
    }
	
	private void initialiseDataZoneNode(DataZoneNode dataZoneNode, ProcessDefinition process)
	{
		DataZoneReference dataZoneReference = dataZoneNode.getDataZoneReference();
		if (nonNullReference(dataZoneReference))
    		dataZoneReference.setScopingType(process);	
    }
	
	private void initialiseWebPlatformConfigurationNode(WebPlatformConfigurationNode wpcNode, ProcessDefinition process) 
	{
		WebPlatformConfigurationDefinitionReference reference = wpcNode.getWebPlatformConfigurationDefinitionReference();
		if (nonNullReference(reference))
			reference.setScopingType(process);		
	}
	
	/**
	 * The pre-transition gets order 0 and the post-transitions get their array positions 0, 1, 2
	 * and so on. Numbering therefore restarts inside each fork and does not depend on the fork's
	 * own order.
	 */
	private void initializeFork(Fork fork, ProcessDefinition obj) throws InitialisationException 
	{
		Transition preTransition = fork.getPreTransition().getTransition();
		initializeTransition(obj, preTransition, 0);

		Transition[] postTransition = fork.getPostTransitions();
		for (int i=0; i<postTransition.length; i++)
		{
			initializeTransition(obj, postTransition[i], i);
		}
	}
	
	private void initializeJoin(Join join, ProcessDefinition obj) throws InitialisationException
	{
		// The join's pre-transitions are numbered by array position below.
		Transition postTransition = join.getPostTransition().getTransition();
		// The post-transition is numbered 0, the same as the first pre-transition.
		initializeTransition(obj, postTransition, 0);
		
		Transition[] preTransitions = join.getPreTransitions();
		for (int i=0; i<preTransitions.length; i++)
		{
			initializeTransition(obj, preTransitions[i], i);
		}
	}
	
	/**
	 * Handles the process's own data flows. Unresolved from and to references are looked up by
	 * name. Entries are then processed with the flag false, so both their source and target sides
	 * are attached and indexed.
	 */
	private void initialiseDataFlows(ProcessDefinition processDef)
	{
		DataFlow[] dataFlowArray = processDef.getDataFlows();
		for(int i = 0; i<dataFlowArray.length; i++)
		{
			DataFlow dataFlow = dataFlowArray[i];
			FromNode fromProcess = dataFlow.getFromProcess();
			//Initialise from node
			initNavigationNodeReference(fromProcess, processDef);
			ToNode toProcess = dataFlow.getToProcess();
			//Initialise to node
			initNavigationNodeReference(toProcess, processDef);
			//Initialise data flow entries
			initialiseDataFlowEntries(dataFlow.getDataFlows(), fromProcess, toProcess, processDef);
		}
	}

	/**
	 * Handles data flows carried on transitions after every transition is resolved. Passing true
	 * skips the source side, so only targets are attached and indexed. For a fork, each
	 * post-transition pairs the fork's single source with that branch's target. For a join, each
	 * pre-transition pairs its own source with the join's single target.
	 */
	private void initialiseDataFlows(Transition transition, ProcessDefinition withinProcess) 
	{
		if(transition instanceof Fork)
		{
			Fork fork = (Fork)transition;
			Transition preTransition = fork.getPreTransition().getTransition();

			Transition[] postTransitions = fork.getPostTransitions();
			for (int i=0; i<postTransitions.length; i++)
			{
				initialiseDataFlowEntries(postTransitions[i].getDataFlows(),preTransition.getFromProcess(), postTransitions[i].getToProcess(), withinProcess, true);
			}
		}
		else if(transition instanceof Join)
		{
			Join join = (Join)transition;
			Transition postTransition = join.getPostTransition().getTransition();
			Transition[] preTransitions = join.getPreTransitions();

			for (int i=0; i<preTransitions.length; i++)
			{
				initialiseDataFlowEntries(preTransitions[i].getDataFlows(),preTransitions[i].getFromProcess(), postTransition.getToProcess(), withinProcess, true);
			}			
		}
		else
		{
			initialiseDataFlowEntries(transition.getDataFlows(),transition.getFromProcess(), transition.getToProcess(), withinProcess, true);
		}
	}
	/**
	 * For each publication, the publisher and source are resolved by name and the interaction
	 * events are filled in. The publication is then attached to the publisher when that node is a
	 * ChildProcess or an ExecutableNavigationNode; other publisher types get nothing attached.
	 */
	private void initialiseTopicPublications(ProcessDefinition processDef)
	{
		TopicPublication[] topicPublicationArray = processDef.getPublications();
		for(int i = 0; i<topicPublicationArray.length; i++)
		{
			TopicPublication topicPublication = topicPublicationArray[i];
			FromNode fromNode = topicPublication.getPublisher();
			initNavigationNodeReference(fromNode, processDef);
			initNavigationNodeReference(topicPublication.getSource(), processDef);			
			initialiseTopicInteractionEvents(processDef, topicPublication);
			
			NavigationNode node = fromNode.getNavigationNode();
			if (node instanceof ChildProcess)
			{
				ChildProcess cp = (ChildProcess)node;
				cp.addTopicPublication(topicPublication);
			}
			else if (node instanceof ExecutableNavigationNode)
			{
				ExecutableNavigationNode enn = (ExecutableNavigationNode)node;
				enn.addTopicPublication(topicPublication);
			}
		}
	}
	
	private void initialiseTopicInteractionEvents(ProcessDefinition processDef, TopicPublication topicPublication)
	{
		// When the publication wants all topic events, a new reference carrying only the name is
		// added for each event the topic allows. For example, a topic allowing two events adds two
		// references to whatever the publication already lists.
		if(topicPublication.getInterestedInAllTopicEvents() == true){
			TopicNode topicNode = (TopicNode)topicPublication.getSource().getObject();
			if(topicNode != null){
				Topic topic = (Topic)topicNode.getTopicReference().getTypeDefinition();
				if(topic != null){
					EventDefinitionReference[] topicEvents = topic.getAllowedEvents();
					for (int i =0; i< topicEvents.length;i++){
						EventDefinitionReference topicEvent = topicEvents[i];
						EventDefinitionReference eventRef = new EventDefinitionReference();
						eventRef.setName(topicEvent.getName());
						topicPublication.addInteractionEvent(eventRef);
					}
				}
			}
		}
		// Every interaction event, copied or already present, is then bound to this process as its
		// scoping type.
		for(int j=0; j<topicPublication.getNumberInteractionEvents(); j++){
			initializeEventReference(topicPublication.getInteractionEvent(j), processDef);
		}
	}
	
	/**
	 * Only an unresolved reference is looked up; it is set to the navigation node with that name,
	 * or to null when none matches.
	 */
	private void initNavigationNodeReference(NavigationNodeReference nnr, ProcessDefinition parentProcessDefinition)
	{
		if(nnr.getObject() == null) 
		{
			NavigationNode navNode = getChildProcess(parentProcessDefinition, nnr.getName());
			nnr.setObject(navNode);
		}	
	}	
	
	/**
	 * Used for the process's standalone data flows; false means the source side is handled too.
	 */
	private void initialiseDataFlowEntries(DataFlowEntry[] dataFlowEntries, FromNode fromProcess, ToNode toProcess, ProcessDefinition withinProcess)
	{
		initialiseDataFlowEntries(dataFlowEntries, fromProcess, toProcess, withinProcess, false);
	}

	/**
	 * Collects each entry's from and to field references into two parallel arrays. Every
	 * initFieldRefIndex call is given the whole array, so references collected so far are
	 * re-indexed each time. All entries share the same from and to nodes, so the process they are
	 * indexed against stays the same. The boolean only decides whether the source side is handled,
	 * and it is handled when the flag is false.
	 */
	private void initialiseDataFlowEntries(DataFlowEntry[] dataFlowEntries, FromNode fromProcess, ToNode toProcess,
			                               ProcessDefinition withinProcess, boolean throwExcOnErrors)
	{
		// Null or empty input changes nothing.
		if(dataFlowEntries == null || dataFlowEntries.length == 0)
		{
			return;
		}
		
		FieldDefinitionReference[] fromFieldRefArray = new FieldDefinitionReference[dataFlowEntries.length];
		FieldDefinitionReference[] toFieldRefArray = new FieldDefinitionReference[dataFlowEntries.length];
		
		String withinProcessName = withinProcess.getName();
		
		for(int i =0; i< dataFlowEntries.length; i++)
		{
			DataFlowEntry dataFlowEntry = dataFlowEntries[i];		
				
			FieldDefinitionReference fromFieldRef = dataFlowEntry.getFromField().getField();
			fromFieldRefArray[i] = fromFieldRef;
			FieldDefinitionReference toFieldRef = dataFlowEntry.getToField().getField();
			// An entry with no target field is logged and skipped entirely, source side included,
			// and its slot in toFieldRefArray stays null.
			if (toFieldRef == null){
				logInitialisationError("Initialisation error in process "+withinProcessName,
						"To Field Reference at index "+i+" FromNode ["+fromProcess.getName()+"]"+
						" ToNode ["+toProcess.getName()+"]"+" is null");
			} else{
				toFieldRefArray[i] = toFieldRef;
			
				// A ThisNode or StartNode source means the fields belong to the enclosing process,
				// so fromThis marks the entry and the fields are indexed against withinProcess.
				if(fromProcess.getNavigationNode() instanceof ThisNode || fromProcess.getNavigationNode() instanceof StartNode) 					
					dataFlowEntry.setFromThis(true);
			
				if(toProcess.getNavigationNode() instanceof ThisNode || toProcess.getNavigationNode() instanceof EndNode) 
					dataFlowEntry.setToThis(true);
			
				if(throwExcOnErrors == false)
				{ 
					if (dataFlowEntry.getFromThis()) 
					{
						initFieldRefIndex(fromFieldRefArray, withinProcess, withinProcessName);
					}
					else
					{
						NavigationNode node = fromProcess.getNavigationNode();
						// A VerbRunner source gets the flow attached through the ChildProcess
						// cast, but no field indexing.
						if(node instanceof VerbRunner)
						{
							ChildProcess cp = (ChildProcess)node;
							cp.addOutwardDataFlow(dataFlowEntry);
						}
						else if(node instanceof ChildProcess)
						{
							// A child process source has its field references indexed against the
							// child's own process definition, because the fields named are that
							// process's results.
							ChildProcess cp = (ChildProcess)node;
							cp.addOutwardDataFlow(dataFlowEntry);
							ProcessDefinitionReference fromProcessDefRef = cp.getProcessDefinition();
							initFieldRefIndex(fromFieldRefArray, fromProcessDefRef.getProcessDefinition(), withinProcessName);
						}
						else if (node instanceof WorkflowNavigationNode)
						{
							WorkflowNavigationNode wnn = (WorkflowNavigationNode)node;
							wnn.addOutwardDataFlow(dataFlowEntry);
							// The fields are indexed against the workflow returned by getWorkflow,
							// which is null when the reference points at neither a Workflow nor a
							// BPMNDiagram.
							initFieldRefIndex(fromFieldRefArray, getWorkflow(wnn), withinProcessName);
						}
						else if (node instanceof ExecutableNavigationNode)
						{
							ExecutableNavigationNode enn = (ExecutableNavigationNode)node;
							enn.addOutwardDataFlow(dataFlowEntry);
						}
						else if (node instanceof PluginContextNode)
						{
							//context node is external to the definition
							//and has no fields.
							dataFlowEntry.setFromPluginContext(true);
						}
						else if (node instanceof PluginStructureGraphNode)
						{
							PluginStructureGraphNode psgn = (PluginStructureGraphNode)node;
							psgn.addOutwardDataFlow(dataFlowEntry);
						}						
						else
						{
							logInitialisationError("Initialisation error in process "+withinProcessName,
							"Navigation node for FromProcess ["+fromProcess.getName()+"] not found"); 
							// An unknown source node skips the target side of this entry as well.
							continue;
						}
					}
				}
			
				// The target side runs for both flag values. Targets that are ThisNode or EndNode
				// are indexed against the enclosing process, and other targets mirror the source
				// cases.
				if(dataFlowEntry.getToThis()) 	
				{			
					initFieldRefIndex(toFieldRefArray, withinProcess, withinProcessName);
				}
				else
				{
					NavigationNode node = toProcess.getNavigationNode();
					if (node instanceof VerbRunner)
					{
						ChildProcess cp = (ChildProcess)node;
						cp.addInwardDataFlow(dataFlowEntry);
					}
					else if (node instanceof ChildProcess)
					{
						ChildProcess cp = (ChildProcess)node;
						cp.addInwardDataFlow(dataFlowEntry);
						ProcessDefinitionReference toProcessDefRef = cp.getProcessDefinition();
						initFieldRefIndex(toFieldRefArray, toProcessDefRef.getProcessDefinition(), withinProcessName);
					}
					else if (node instanceof WorkflowNavigationNode)
					{
						WorkflowNavigationNode wnn = (WorkflowNavigationNode)node;
						wnn.addInwardDataFlow(dataFlowEntry);
						initFieldRefIndex(toFieldRefArray, getWorkflow(wnn), withinProcessName);
					}
					else if (node instanceof ExecutableNavigationNode)
					{
						ExecutableNavigationNode enn = (ExecutableNavigationNode)node;
						enn.addInwardDataFlow(dataFlowEntry);
					}
					else if (node instanceof PluginStructureGraphNode)
					{
						PluginStructureGraphNode psn = (PluginStructureGraphNode)node;
						psn.addInwardDataFlow(dataFlowEntry);
					}
					else if (node instanceof PluginContextNode)
					{
						//context node is external to the definition
						//and has no fields.
						dataFlowEntry.setToPluginContext(true);
					}
					else
					{
						logInitialisationError("Initialisation error in process "+withinProcessName,
							    					"Navigation node for ToProcess ["+toProcess.getName()+"] not found"); 
					}
				}
			}
		}
	}
	
	/**
	 * The workflow reference may point straight at a Workflow, or at a BPMNDiagram whose
	 * executables hold one; any other target gives null.
	 */
	private Workflow getWorkflow(WorkflowNavigationNode wnn)
	{
		WorkflowReference toWorkflowDefRef = wnn.getWorkflowDefinition();
		Object object = toWorkflowDefRef.getObject();
		if(object instanceof Workflow)
		{
			return (Workflow)object;
		}
		else if(object instanceof BPMNDiagram)
		{
			BPMNDiagram bpmnDiagram = (BPMNDiagram)object;
			//check the executables for Workflow
			return bpmnDiagram.getExecutables().getWorkflow();
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Adds the event unless Locator.eventMatches finds an equal capability already present, so
	 * duplicates are skipped and a null event is ignored. Only the add itself is done while
	 * holding the child process's monitor. It is public and static so it can be called without an
	 * initialiser instance.
	 */
	public static void addEventCapability(ChildProcess childProcess, EventDefinition ed)
	{
		if(ed == null) return;
		
		for (int i=0; i<childProcess.getNumberEventCapabilities(); i++)
		{
			EventDefinition eventCapability = childProcess.getEventCapabilitie(i);
			if (Locator.eventMatches( eventCapability, ed) )
				return;
		}
		
		synchronized (childProcess)
		{
			childProcess.addEventCapabilitie( ed);
		}
	}
	
	/**
	 * Same duplicate check as the child process version, applied to an executable node and without
	 * locking.
	 */
	private void addEventCapability(ExecutableNavigationNode enn, EventDefinition ed)
	{
		if(ed == null) return;
		
		for (int i=0; i<enn.getNumberEventCapabilities(); i++)
		{
			EventDefinition eventCapability = enn.getEventCapabilitie(i);
			if (Locator.eventMatches( eventCapability, ed) )
				return;
		}
				
		enn.addEventCapabilitie( ed);
	}
	
	/**
	 * Same duplicate check, applied to the start node.
	 */
	private void addEventCapability(StartNode startNode, EventDefinition ed)
	{
		if(ed == null) return;
		
		for (int i=0; i<startNode.getNumberEventCapabilities(); i++)
		{
			EventDefinition eventCapability = startNode.getEventCapabilitie(i);
			if (Locator.eventMatches( eventCapability, ed) )
				return;
		}
				
		startNode.addEventCapabilitie( ed);
	}
	
	/**
	 * Binds each handler's event type, and its propagating event when there is one, to this
	 * process.
	 */
	private void initializeEventProcedures(ProcessDefinition obj)
	{
		for (int i=0; i<obj.getNumberEventHandlers(); i++)
		{
			EventProcedure eventHandler = obj.getEventHandler(i);
			EventDefinitionReference eventType = eventHandler.getEventType();
			
			EventProcedure.PropagatingEvent propagatingEvent = eventHandler.getPropagatingEvent();
			EventDefinitionReference propagatingEventReference = null;
			
			if(propagatingEvent != null)
			{
				propagatingEventReference = propagatingEvent.getPropagatingEvent();
			}
			
			initializeEventReference(eventType, obj);
			if(propagatingEventReference != null) 
			{
				initializeEventReference(propagatingEventReference, obj);
			}
		}
	}
	
	private void initializeEventReference(EventDefinitionReference edr, ObjectDefinition obj)
	{
		if(nonNullReference(edr))
		{
			edr.setScopingType(obj);
		}
	}
	
	/**
	 * Every whenever gets a new id from the Locator singleton, so initialising again gives fresh
	 * ids.
	 */
	private void initializeWhenevers(ProcessDefinition obj)
	{
		for (int i=0; i<obj.getNumberWhenevers(); i++)
		{
			Whenever w = obj.getWhenever(i);
			w.setObjectId( Locator.getInstance().allocateTypeId() );
		}
	}
	
	/**
	 * Each signature is bound to this process as an event reference; a process with no signature
	 * list is skipped.
	 */
	private void initializeEventSignatures(ProcessDefinition obj)
	{
		EventSignatureList eventSignatureList = obj.getEventSignatureList();
		if (eventSignatureList != null)
		{
			for(int i=0; i<eventSignatureList.getNumberEventSignatures(); i++)
			{
				EventSignature eventSignature = eventSignatureList.getEventSignature(i);
				initializeEventReference(eventSignature, obj);
			}				
		}
	}
	
	/**
	 * Despite the name, this returns any navigation node with the given name, not only child
	 * processes. The first match in array order wins when names repeat.
	 */
	private NavigationNode getChildProcess(ProcessDefinition processDef, String name)
	{
		int namehash = name.hashCode();
		NavigationNode child = getNavigationNode(processDef.getNavigationNodes(), name, namehash);
		return child;
	}
	
	private NavigationNode getNavigationNode(NavigationNode navNodes[], String name, int namehash)
	{
		for (int i=0; i<navNodes.length; i++)
		{
			// The stored name hash is compared first, so equals runs only on a hash match. This
			// relies on each node's stored hash equalling its name's hashCode.
			if (navNodes[i].getNameHash() == namehash)
				if (navNodes[i].getName().equals(name))
				{
					return navNodes[i];
				}
		}
		return null;
	}
	
	/**
	 * Scans every transition of the process and keeps the ones that leave nn, so each call costs
	 * time in proportion to the whole transition list. Fork and Join members get their container
	 * set during the scan. Only a fork's pre-transition and a join's pre-transitions can match,
	 * because those carry the sources. The result is stored on the node sorted by Transition's
	 * natural ordering.
	 */
	private void setNavigationNodeTransitions(NavigationNode nn, ProcessDefinition obj)
	{
		Transition transitions[] = obj.getTransitions();
		int numberTransitions = transitions!=null ? transitions.length : 0;
		Vector<Transition> v = new Vector<Transition>();
		
		for(int k =0; k < numberTransitions; k++)
		{
			if(transitions[k] instanceof Fork)
			{
				Fork fork = (Fork)transitions[k];
				Transition preTransition = fork.getPreTransition().getTransition();
				preTransition.setContainer(fork);
				setTransitionForNode(nn, preTransition, v);
				
				for(int i =0 ; i < fork.getNumberPostTransitions(); i++)
				{
					Transition postTransition = fork.getPostTransition(i);
					postTransition.setContainer(fork);
				}
			}
			else if (transitions[k] instanceof Join)
			{
				Join join = (Join)transitions[k];
				for(int i =0; i < join.getNumberPreTransitions(); i++)
				{
					Transition preTransition = join.getPreTransition(i);
					preTransition.setContainer(join);
					setTransitionForNode(nn, preTransition, v);
				}
				Transition postTransition = join.getPostTransition().getTransition();
				postTransition.setContainer(join);
			}
			else
			{
				setTransitionForNode(nn, transitions[k], v);
			}
		}
		
		// The zero-length array serves only as the type for toArray, which allocates one of the
		// right size.
		transitions = new Transition[0];
		transitions = v.toArray(transitions);
		Arrays.sort(transitions);
		nn.setTransitions(transitions);
	}
	
	/**
	 * Decides whether a transition leaves nn and adds it to v. A StartNodeReference source matches
	 * any StartNode regardless of name. A switch matches on the source of its pre-transition.
	 * Everything else matches when the source name equals the node's name.
	 */
	private void setTransitionForNode(NavigationNode nn, Transition transition, Vector<Transition> v)
	{
		FromNode fromNode = transition.getFromProcess();
		
		if ((fromNode instanceof StartNodeReference) && (nn instanceof StartNode))
		{
			v.addElement(transition);			
		}
		else if (transition instanceof Switch)
		{		
			String fromName = ((Switch)transition).getPreTransition().getTransition().getFromProcess().getName();
			if (fromName != null)
				if (fromName.equals(nn.getName()))
					v.addElement(transition);
		}
		else if (transition instanceof WhileTransition)
		{
			// A while transition can match twice. For example, with a source named A and a
			// loop-back source named B, node A gets the transition itself, while node B gets a
			// copy whose source is replaced by B. A node that is both source and loop-back source
			// gets both entries.
			String fromName = fromNode.getName();
			
			FromNode loopBackFromNode = ((WhileTransition)transition).getLoopBackTransition().getTransition().getFromProcess();
			String loopBackFromName = loopBackFromNode.getName();
			
			if (fromName != null)
			{
				if (fromName.equals(nn.getName()))
				{
					v.addElement(transition);
				}
			}
			
			if (loopBackFromName != null)
			{
				if (loopBackFromName.equals(nn.getName()))
				{
					WhileTransition loopBackTransition = new WhileTransition();
					loopBackTransition.copyFrom(transition);
					loopBackTransition.setFromProcess(loopBackFromNode);
					v.addElement(loopBackTransition);					
				}
			}
		}
		else
		{
			String fromName = fromNode.getName();
			if (fromName != null)
				if (fromName.equals(nn.getName()))
					v.addElement(transition);
		}
	}
	
	/**
	 * Copies the events that the child process can handle onto the child node. It only acts when
	 * the child's definition is loaded, and logs an error otherwise. A child that is still
	 * uninitialised and pending with count 0 makes this throw ReInitialiseException, which aborts
	 * initialise so the parent can be initialised again later.
	 */
	private void setEventCapabilities(ChildProcess childProcess, ProcessDefinition processDef) throws InitialisationException
	{
		ProcessDefinitionReference childPDR = childProcess.getProcessDefinition();
		ProcessDefinition childPD = childPDR.getProcessDefinition();

		if (childPD!=null && childPD.getLoaded())
		{
			if (!childPD.getInitialised() && childPD.getInitialisationPending() && childPD.getInitialisationCount()==0)
				throw new ReInitialiseException(processDef, "Marking ProcessDefinition ["+processDef+"] for re-initialisation, child process ["+childProcess+"] not initialised");

			EventHandler[] ehArray = childPD.getEventHandlers();

			for (int i=0; i<ehArray.length; i++)
			{
				try
				{
					// Each handler's event type is bound to the child's own definition; a failure
					// here is logged and the loop goes on to read the definition.
					initializeEventReference( ehArray[i].getEventType(), childPD);
				}
				catch (Exception e)
				{
					ShipsLog.out.asError( e);
				}

				EventDefinition ed = ehArray[i].getEventType().getEventDefinition();

				// An event that cannot be resolved is logged and skipped, but an event definition
				// that exists and is not yet initialised aborts with ReInitialiseException.
				if (ed==null) 
				{
					ShipsLog.kernel.asError("", childProcess.getDisplayName(), ehArray[i].getEventType().getName(),
												"While intialising {0} could not initialise event {1}");
					continue;
				}
				if (ed.getInitialised()==false)
					throw new ReInitialiseException(processDef,"Marking ProcessDefinition ["+processDef+"]for re-initialisation, cannot set event capability for "+childProcess+" event "+ed+" not initialised yet");
				else
					addEventCapability(childProcess, ed);
			}

			// The child's outgoing transitions were set by setNavigationNodeTransitions just
			// before this call. Their event types are bound to the parent process, and for a
			// switch it is the cases that carry the events.
			Transition[] trArray = childProcess.getTransitions();
			if (trArray!=null)
			{
				for (int i=0; i<trArray.length; i++)
				{
					if (trArray[i] instanceof Switch)
					{
						Switch s = (Switch)trArray[i];
						Transition[] postTransArray = s.getPostTransitions();
						if (postTransArray!=null)
						{
							for (int j=0; j<postTransArray.length; j++)
							{
								if (postTransArray[j].getEventType() != null)
								{
									initializeEventReference(postTransArray[j].getEventType(), processDef);
									addEventCapability(childProcess, postTransArray[j].getEventType().getEventDefinition());
								}
							}
						}
					}
					else
					{
						if (trArray[i].getEventType() != null)
						{
							initializeEventReference(trArray[i].getEventType(), processDef);
							addEventCapability(childProcess, trArray[i].getEventType().getEventDefinition());
						}
					}
				}
			}
		} else
		{
			ShipsLog.kernel.asError("ProcessDefinitionInitialiser", 
									processDef,
									childProcess,
									"Error initialising [{0}], child process {1} not loaded!");
		}
	}
	
	/**
	 * Uses the owner set in initializeNavigationNode as the scope, so the owner must be set before
	 * this is called.
	 */
	private void setEventCapabilities(ExecutableNavigationNode enn)
	{
		Transition[] trArray = enn.getTransitions();
		if (trArray!=null)
		{
			for (int i=0; i<trArray.length; i++)
			{
				if (trArray[i].getEventType() != null)
				{
					initializeEventReference(trArray[i].getEventType(), enn.getOwner());
					EventDefinition ed = trArray[i].getEventType().getEventDefinition();
					addEventCapability(enn, ed);
				}
			}
		}
	}
	
	/**
	 * Same as the executable version, scoped through the start node's owner.
	 */
	private void setEventCapabilities(StartNode startNode)
	{
		Transition[] trArray = startNode.getTransitions();
		if (trArray!=null)
		{
			for (int i=0; i<trArray.length; i++)
			{
				if (trArray[i].getEventType() != null)
				{
					initializeEventReference(trArray[i].getEventType(), startNode.getOwner());
					EventDefinition ed = trArray[i].getEventType().getEventDefinition();
					addEventCapability(startNode, ed);
				}
			}
		}
	}
	
	/**
	 * Binds each outgoing transition's event to the enclosing process and adds it through the
	 * ChildProcess overload of addEventCapability.
	 */
	private void setEventCapabilities(VerbRunner verbRunner, ProcessDefinition processDef)
	{
		Transition[] trArray = verbRunner.getTransitions();
		if (trArray!=null)
		{
			for (int i=0; i<trArray.length; i++)
			{
				if (trArray[i].getEventType() != null)
				{
					initializeEventReference(trArray[i].getEventType(), processDef);
					EventDefinition ed = trArray[i].getEventType().getEventDefinition();
					addEventCapability(verbRunner, ed);
				}
			}
		}
	}
	
	/**
	 * Registers the workflow node as an instance field of the process, like
	 * initializeChildProcess, with the same create-if-missing and skip-if-named rules. It does not
	 * add the node to the children and logs nothing when the reference is unusable.
	 */
	private void initializeWorkflowNavigationNode(WorkflowNavigationNode wnn, ProcessDefinition obj)
	{
		WorkflowReference wr = wnn.getWorkflowDefinition();
		if (nonNullReference(wr))
		{
			wr.setScopingType(obj);
			String wfName = wnn.getName();
			int wfNameHash = wnn.getName().hashCode();
			RecordDefinition.InstanceFields objIFields = obj.getInstanceFields();
			if (objIFields == null)
			{
				objIFields = obj.new InstanceFields();
				obj.setInstanceFields(objIFields);
			}
			boolean present = false;
			for(int i =0; i < ((objIFields).getNumberFields()); i++){
				if(objIFields.getField(i).getNameHash() == wfNameHash){
					if(objIFields.getField(i).getName().equals(wfName)){
						present = true;
						i = objIFields.getNumberFields();
					}
				}
			}
		
			if(!present){
				ObjectField of = new ObjectField();
				of.setName(wfName);
				of.setNameHash(wfNameHash);
				of.setTypeDefinition(wr);
				objIFields.addField(of);
			}			
		}
	}
	
	/**
	 * The error is written to the kernel log under PDI000 with its context, and a wrapping
	 * InitialisationException is logged but never thrown, so initialisation carries on.
	 */
	private void logInitialisationError(String kernelLogMessage, String errorMessage){
		ShipsLog.kernel.asError("PDI000", kernelLogMessage);
		ShipsLog.out.asError(new InitialisationException(errorMessage));
	}
}
