/*
 * Models a workflow definition that is read from a DOM element and can be written back out as XML
 * text or as DOM nodes. The constructor walks the element's children and converts each one,
 * checking the shared conversion cache (getConverted/putConverted) before calling the converter.
 * It then stores each result in a field chosen by its runtime type, or appends RuleRefs to an
 * array. The serialisers and findReferences visit those same children in one fixed order. The
 * inner ProcessInstantiationFields class repeats the parsing pattern for FieldDefinition children
 * and uses the outer Workflow's conversion cache.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.WorkflowInitialiser;
import com.norlabex.common.bpd.interfaces.IWorkflow;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public
class Workflow 
	extends 	BaseProcess
	implements 	IWorkflow
{
	
	/**
	 * Leaves every field at its default: rules null, priority 0, all children null. cloneShallow
	 * relies on this before it calls copyFrom.
	 */
	public Workflow() {}
	public 
	Workflow(Node node, Converter converter)
	{
		super(node, converter);
			NamedNodeMap attributes = node.getAttributes();
			Node attribute = null;
			
				
			// An absent attribute leaves priority at 0. A non-numeric value makes Integer.parseInt
			// throw NumberFormatException out of the constructor.
			attribute = attributes.getNamedItem("priority");
			if (attribute != null)
			{
				priority = Integer.parseInt(attribute.getNodeValue());
			}
				
				
			// An absent attribute leaves commonQueryURL null, and getElementContents then omits
			// it.
			attribute = attributes.getNamedItem("commonQueryURL");
			if (attribute != null)
			{
				commonQueryURL = attribute.getNodeValue();
			}
			
		{
			Vector rulesV = new Vector();
			// Starts as an empty array, so rules is non-null after construction even when there
			// are no RuleRef children.
			rules = new RuleRef[0];

			for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
			{
				String nodeName = childNode.getNodeName();
				// Skips names ending in "_loc" and DOM pseudo-names that start with '#', such as
				// "#text" and "#comment" for whitespace and comments.
				if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
				{
					// ignore this node
					continue;
				}
				Object nodeObject = null;
				// The cache is checked first, so a DOM node that was already converted maps back
				// to the same object.
				nodeObject = getConverted(childNode);
				if (nodeObject == null)
				{
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				// If generic conversion gives nothing or gives a non-Definition, the name is
				// prefixed with "Workflow$" for nested-class lookup. The nested conversion runs
				// only when no object was produced at all.
				if (nodeObject == null || !(nodeObject instanceof Definition))
				{
					nodeName = "Workflow$" + nodeName;
					if (nodeObject == null)
					{
						// Passes this as the enclosing instance, which non-static inner classes
						// such as ProcessInstantiationFields need.
						nodeObject = converter.elementToNestedObject(this, Workflow.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}
				// Dispatch is by runtime type. For single-valued children the last one of a type
				// wins, RuleRefs accumulate in document order, and any other type is dropped.
				if (nodeObject instanceof Timeout) {
					timeout = (Timeout)nodeObject;
				} else if (nodeObject instanceof TargetSet) {
					targetSet = (TargetSet)nodeObject;
				} else if (nodeObject instanceof BPMN) {
					bpmn = (BPMN)nodeObject;
				} else if (nodeObject instanceof RuleBook) {
					ruleBook = (RuleBook)nodeObject;
				} else if (nodeObject instanceof RuleRef) {
					rulesV.addElement(nodeObject);
				} else if (nodeObject instanceof ProcessInstantiationFields) {
					m_processInstantiationFields = (ProcessInstantiationFields)nodeObject;
				}
			}
			// For example, two RuleRef children followed by a Timeout give a rules array of length
			// 2 in document order.
			rules = (RuleRef[]) rulesV.toArray(rules);
		}
		
	}


	public String 
	getTypeName() 
	{ return "Workflow"; }

	// Copies Workflow-specific data from o.
	public void 
	copyFrom(Object object)
	{
		super.copyFrom(object);
		// Throws ClassCastException unless object is a Workflow. The copy is shallow, so the rules
		// array and child objects are shared with o.
		Workflow o = (Workflow) object;
		timeout 	= o.timeout;
		targetSet 	= o.targetSet;
		bpmn 		= o.bpmn;
		// workflowLoaded and logicalName are neither parsed nor serialised here, so they survive
		// only through copyFrom and their setters.
		workflowLoaded 		= o.workflowLoaded;
		logicalName 		= o.logicalName;

			
		priority 		= o.priority;
				
				
		commonQueryURL 		= o.commonQueryURL;
				
				
		ruleBook 		= o.ruleBook;
		rules 		= o.rules;
		
			
		m_processInstantiationFields 		= o.m_processInstantiationFields;
	}

	/**
	 * Shares every child object and the rules array with this instance, because copyFrom does not
	 * copy them.
	 */
	public Workflow 
	cloneShallow() 
	{ Workflow rc = new Workflow(); rc.copyFrom(this); return rc; }

	protected void addAttributes(StringBuffer sb) {
		super.addAttributes(sb);

			// priority is always written as an int, so 0 appears when the attribute was absent at
			// parse time.
			addAttribute(sb, "priority", priority);
			addAttribute(sb, "commonQueryURL", commonQueryURL);
	}

	protected void addElements(StringBuffer sb, boolean localeWritten) {

		// Always passes false to the superclass, whatever localeWritten is.
		super.addElements(sb, false);

			// Child order is timeout, targetSet, bpmn, ruleBook, rules, then instantiation fields,
			// the same order getElementContents uses.
			addElement(sb, timeout);
			addElement(sb, targetSet);
			addElement(sb, bpmn);
			addElement(sb, ruleBook);
			addArrayOfElements(sb, rules);
			addElement(sb, m_processInstantiationFields);
	}


	/**
	 * A single static initialiser is shared by all Workflow instances.
	 */
	private static Initialiser initialiser = new WorkflowInitialiser();

	private Timeout timeout;
	private TargetSet targetSet;
	private BPMN bpmn;
	private long workflowLoaded;
	private String logicalName;

protected void initialiseDefinition()
	throws InitialisationException {
		// Guarded by the inherited initialised flag. Superclass initialisation runs before the
		// Workflow-specific initialiser.
		if (!initialised) {
			super.initialiseDefinition();

			initialiser.initialise(this);
		}	
	}

	public Node getElementNode(Document doc)
	{
		// Creates the root element, and getElementContents fills it so subclasses can add content.
		Element node = doc.createElement("Workflow");

		getElementContents(doc, node);

		return node;
	}

	protected void getElementContents(Document doc, Element node) 
	{
		super.getElementContents(doc, node);

		{
			// Null children are skipped rather than written as empty elements.
			if(timeout != null)
			node.appendChild(timeout.getElementNode(doc));
		} 
			
		{
			if(targetSet != null)
			node.appendChild(targetSet.getElementNode(doc));
		} 
			
		{
			if(bpmn != null)
			node.appendChild(bpmn.getElementNode(doc));
		} 
			
		{
			// Always set, written as a decimal string such as "5".
			node.setAttribute("priority", priority+"");
		}
			
		{
			if (commonQueryURL != null)
			node.setAttribute("commonQueryURL", commonQueryURL+"");
		}

		if (ruleBook != null) 
		{
			node.appendChild(ruleBook.getElementNode(doc));
		}
			
			
		// A null rules array writes nothing, while a null entry inside the array throws
		// NullPointerException at getElementNode.
		if (rules != null) 
		{
			for (int i=0; i<rules.length; i++)
			{
				node.appendChild(rules[i].getElementNode(doc));
			} 
		}
			
		{
			if(m_processInstantiationFields != null) {
				node.appendChild(m_processInstantiationFields.getElementNode(doc));
			}
		}
	}
	
	
	public List<IReference>
	findReferences(ISearchCriterion criterion, IAnalyserFactory af, String fromLabel, String objectType) {
		// Superclass references come first, then each child in serialisation order, labelled from
		// fromLabel. For example, "wf" gives "wf.timeout" and "wf.bpmn".
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, af, fromLabel, objectType));

		addToResults(criterion, af, _results, timeout, fromLabel + ".timeout", objectType);
		addToResults(criterion, af, _results, targetSet, fromLabel + ".targetSet", objectType);
		addToResults(criterion, af, _results, bpmn, fromLabel + ".bpmn", objectType);
		// The URL string is analysed with the "DotPathString" analyser. The ISetter callback lets
		// the criterion write a replacement back through setCommonQueryURL.
		_results.addAll(criterion.findReferences(af.getAnalyser("DotPathString"), getCommonQueryURL(), new ISetter(){
			public void set(String s){
				setCommonQueryURL(s);
			}
		}, fromLabel, objectType, ""));

		addToResults(criterion, af, _results, ruleBook, fromLabel + ".ruleBook", objectType);
		// A null rules array is treated as empty. Every RuleRef gets the same ".rules" label, with no index.
		for (int rules_i = 0; rules != null && rules_i < rules.length; rules_i++ ) {
			addToResults(criterion, af, _results, rules[rules_i], fromLabel + ".rules", objectType);
		}

		addToResults(criterion, af, _results, m_processInstantiationFields, fromLabel + ".m_processInstantiationFields", objectType);
		
		return _results;
	}

	/**
	 * Equality and hashing delegate wholly to the superclass, so Workflow-specific fields never
	 * affect them; the two stay consistent with each other.
	 */
	public boolean equals(Object o) {
		return super.equals(o);
	}
	
	public int hashCode() {
		return super.hashCode();
	}

	public Timeout getTimeout()
	{
		return timeout;
	}
	public void setTimeout(Timeout aTimeout)
	{
		timeout = aTimeout;
	}
	
	/**
	 * The interface getters cast the concrete field and return null when it is null.
	 */
	public com.norlabex.common.bpd.interfaces.ITimeout getITimeout() {
		return (com.norlabex.common.bpd.interfaces.ITimeout)getTimeout();
	}

	public TargetSet getTargetSet()
	{
		return targetSet;
	}
	public void setTargetSet(TargetSet aTargetSet)
	{
		targetSet = aTargetSet;
	}
	
	public com.norlabex.common.bpd.interfaces.ITargetSet getITargetSet() {
		return (com.norlabex.common.bpd.interfaces.ITargetSet)getTargetSet();
	}

	public BPMN getBpmn()
	{
		return bpmn;
	}
	public void setBpmn(BPMN aBpmn)
	{
		bpmn = aBpmn;
	}
	
	public com.norlabex.common.bpd.interfaces.IBPMN getIBpmn() {
		return (com.norlabex.common.bpd.interfaces.IBPMN)getBpmn();
	}

	public long getWorkflowLoaded()
	{
		return workflowLoaded;
	}
	public void setWorkflowLoaded(long aWorkflowLoaded)
	{
		workflowLoaded = aWorkflowLoaded;
	}

	public String getLogicalName()
	{
		return logicalName;
	}
	public void setLogicalName(String aLogicalName)
	{
		logicalName = aLogicalName;
	}

	/**
	 * Exposed only through the static getESClassname.
	 */
	private static final String esClassname = "GTWorkflow";


	public static String getESClassname() {
		return esClassname;
	}

	/**
	 * Nothing is ever added to this set, so esHasClassMethod answers only through the superclass.
	 */
	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String methodName) {
		return  esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
	}

	private static final Set esInstanceMethodParams = new HashSet();

			public static final String esIMgetActivitiesString = "getActivities";
				
				/**
				 * Each name constant is paired with its String.hashCode(). That value is fixed by
				 * the String specification, so it is stable across runs.
				 */
				public static final int esIMgetActivitiesHash = esIMgetActivitiesString.hashCode();
			public static final String esIMgetRuleBookString = "getRuleBook";
				
				public static final int esIMgetRuleBookHash = esIMgetRuleBookString.hashCode();
			public static final String esIMsetRuleBookString = "setRuleBook";
				
				public static final int esIMsetRuleBookHash = esIMsetRuleBookString.hashCode();
			public static final String esIMassignRuleString = "assignRule";
				
				public static final int esIMassignRuleHash = esIMassignRuleString.hashCode();
			public static final String esIMunassignRuleString = "unassignRule";
				
				public static final int esIMunassignRuleHash = esIMunassignRuleString.hashCode();
			public static final String esIMgetAssignedRulesString = "getAssignedRules";
				
				public static final int esIMgetAssignedRulesHash = esIMgetAssignedRulesString.hashCode();
			public static final String esIMclearAssignedRulesString = "clearAssignedRules";
				
				public static final int esIMclearAssignedRulesHash = esIMclearAssignedRulesString.hashCode();
			public static final String esIMupdateString = "update";
				
				public static final int esIMupdateHash = esIMupdateString.hashCode();
		
		/**
		 * These field-name constants are not registered in either method set.
		 */
		public static final String esIFactivitiesString = "activities";
				
				public static final int esIFactivitiesHash = esIFactivitiesString.hashCode();
			public static final String esIFruleBookString = "ruleBook";
				
				public static final int esIFruleBookHash = esIFruleBookString.hashCode();



		static {
			
				// Registers eight instance-method names. For example,
				// esHasInstanceMethod("assignRule") is true here, and any unregistered name defers
				// to the superclass.
				esInstanceMethodParams.add(esIMgetActivitiesString);
			
				esInstanceMethodParams.add(esIMgetRuleBookString);
			
				esInstanceMethodParams.add(esIMsetRuleBookString);
			
				esInstanceMethodParams.add(esIMassignRuleString);
			
				esInstanceMethodParams.add(esIMunassignRuleString);
			
				esInstanceMethodParams.add(esIMgetAssignedRulesString);
			
				esInstanceMethodParams.add(esIMclearAssignedRulesString);
			
				esInstanceMethodParams.add(esIMupdateString);
					
		}



		public boolean esHasInstanceMethod(String methodName) {
			return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
		}

	

	private int priority;
				
				public int getPriority() {
				return priority;
				}
			
				public void setPriority(int aPriority) {
				priority = aPriority;
				}
			

	private String commonQueryURL;
				
				public String getCommonQueryURL() {
				return commonQueryURL;
				}
			
				public void setCommonQueryURL(String aCommonQueryURL) {
				commonQueryURL = aCommonQueryURL;
				}
			

	private RuleBook ruleBook;

	public RuleBook getRuleBook()
	{
		return ruleBook;
	}
	public void setRuleBook(RuleBook aRuleBook)
	{
		ruleBook = aRuleBook;
	}
	
	public com.norlabex.common.bpd.interfaces.IRuleBook getIRuleBook() {
		return (com.norlabex.common.bpd.interfaces.IRuleBook)getRuleBook();
	}

	private RuleRef[] rules;

	/**
	 * Returns the internal array itself, so writes through it change this workflow's rules.
	 */
	public RuleRef[] getRules()
	{
		return rules;
	}
	public void setRules(RuleRef[] aRuleRef)
	{
		rules = aRuleRef;
	}
	
	/**
	 * The array cast succeeds only if the array's runtime component type is assignable to
	 * IRuleRef. A null array is returned as null.
	 */
	public com.norlabex.common.bpd.interfaces.IRuleRef[] getIRules() {
		return (com.norlabex.common.bpd.interfaces.IRuleRef[])getRules();
	} 
	/**
	 * Replaces rules with size null slots and discards the old entries. Callers then fill the
	 * slots with setRule.
	 */
	public RuleRef[] newRules(int size)
	{
		rules = new RuleRef[size];

		return rules;	
	}
	/**
	 * Grows by copying into a new array one element longer. For example, 2 rules become an array
	 * of 3 with the new rule at index 2, and a null array becomes a one-element array.
	 */
	public void addRule(RuleRef aRuleRef)
	{
		RuleRef[] newaRuleRef = null;
		if(rules == null)
		{
			newaRuleRef = new RuleRef[1];
		}
		else
		{
			newaRuleRef = new RuleRef[rules.length + 1];
			System.arraycopy((Object)rules, 0, (Object)newaRuleRef, 0, rules.length);
		}
		rules = newaRuleRef;
		rules[rules.length -1] = aRuleRef;
	}
	/**
	 * Throws NullPointerException if rules is null and ArrayIndexOutOfBoundsException if index is
	 * out of range.
	 */
	public RuleRef getRule(int index)
	{
		return rules[index];
	}

	public com.norlabex.common.bpd.interfaces.IRuleRef getIRule(int index) {
		return (com.norlabex.common.bpd.interfaces.IRuleRef)getRule(index);
	} public void removeRule(RuleRef aRuleRef)
	{
		// The contents go into a Vector so that Vector.remove(Object) can drop only the first
		// entry equal to aRuleRef. With no match the contents are unchanged, but a new array
		// replaces the old one.
		Vector v = new Vector();
		if(rules != null)
		{
			for(int i=0; i<rules.length; i++)
			{
				v.addElement(rules[i]);
			}
		}
		v.remove(aRuleRef);
		rules = new RuleRef[0];
		// The result is never null, even when rules was null before the call.
		rules = (RuleRef[]) v.toArray(rules);
	}
	/**
	 * Does not grow the array, so index must be below getNumberRules().
	 */
	public void setRule(int index, RuleRef aRuleRef)
	{
		rules[index] = aRuleRef;
	}
	public int getNumberRules()
	{
		// A null array counts as 0 rules.
		if (rules != null)
			return rules.length;
		
		return 0;
	}
	
	
	/**
	 * A non-static inner class, so each instance is bound to a Workflow and shares that Workflow's
	 * conversion cache.
	 */
	public class ProcessInstantiationFields
	extends 	XMLWriter
	implements 	com.norlabex.common.bpd.interfaces.IWorkflow.IProcessInstantiationFields
	{

		public Node getElementNode(Document doc) {
			Element node = doc.createElement("ProcessInstantiationFields");
	
			getElementContents(doc, node);
	
			return node;
		}
		protected void getElementContents(Document doc, Element node) {
			// A null fields array writes no child elements; fields are appended in array order.
			if (fields != null) 
			{
				for (int i=0; i<fields.length; i++)
				{
					node.appendChild(fields[i].getElementNode(doc));
				} 
			}
		}
			
		
		public void copyFrom(Object object)
		{
			// A shallow copy that shares the fields array. It throws ClassCastException for any
			// other type.
			ProcessInstantiationFields o = (ProcessInstantiationFields) object;
			
			this.fields 		= o.fields;
			
		}
	
		public ProcessInstantiationFields cloneShallow() {
			 ProcessInstantiationFields rc = new ProcessInstantiationFields();
			rc.copyFrom(this);
			return rc;
		}

		/**
		 * Leaves fields null, which findReferences treats as empty.
		 */
		public ProcessInstantiationFields() {}
		public ProcessInstantiationFields(Node node, Converter converter) 
		{
			
			
		{
			Vector fieldsV = new Vector();
			// As in the Workflow constructor, fields is non-null after construction even with no
			// FieldDefinition children.
			fields = new FieldDefinition[0];
		
				for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
				{
					String nodeName = childNode.getNodeName();
					if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
					{
						// ignore this node
						continue;
					}
					Object nodeObject = null;
					// Uses the outer Workflow's cache, so nested and outer conversions share one
					// node-to-object map.
					nodeObject = Workflow.this.getConverted(childNode);
					if (nodeObject == null)
					{
						nodeObject = converter.elementToObject(nodeName, childNode);
						Workflow.this.putConverted(childNode, nodeObject);
					}
					if (nodeObject == null || !(nodeObject instanceof Definition))
					{
						nodeName = "ProcessInstantiationFields$" + nodeName;
						if (nodeObject == null)
						{
							// Passes this nested instance as the enclosing object for the nested
							// conversion.
							nodeObject = converter.elementToNestedObject(this, ProcessInstantiationFields.class, nodeName, childNode);
							Workflow.this.putConverted(childNode, nodeObject);
						}
					}
					// Only FieldDefinition children are kept, and every other converted child is
					// dropped.
					if (nodeObject instanceof FieldDefinition) {
						fieldsV.addElement(nodeObject);
					}
				}
			fields = (FieldDefinition[]) fieldsV.toArray(fields);
		}
			
		
		}
	
		public String 
		getTypeName() 
		{ return "ProcessInstantiationFields"; }
		
		protected void addElements(StringBuffer sb, boolean localeWritten) {
			// Always passes false to the superclass and then writes only the fields array;
			// addAttributes adds nothing of its own.
			super.addElements(sb, false);
			
			addArrayOfElements(sb, fields);
		}
		protected void addAttributes(StringBuffer sb) {
			super.addAttributes(sb);
		}
	
		 
		public java.util.List<IReference>
		findReferences(ISearchCriterion criterion, IAnalyserFactory af, String fromLabel, String objectType) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, af, fromLabel, objectType));
			// A null fields array is treated as empty. Every field gets the same ".fields" label.
			for (int fields_i = 0; fields != null && fields_i < fields.length; fields_i++) {
				addToResults(criterion, af, _results, fields[fields_i], fromLabel + ".fields", objectType);
			}
	
			return _results;
		}
	
			
			private FieldDefinition[] fields;
			/**
			 * Returns the internal array itself, so writes through it change this object's fields.
			 */
			public FieldDefinition[] getFields()
			{
				return fields;
			}
			public void setFields(FieldDefinition[] aFieldDefinition)
			{
				fields = aFieldDefinition;
			}
			
			public com.norlabex.common.bpd.interfaces.IFieldDefinition[] getIFields() {
				return (com.norlabex.common.bpd.interfaces.IFieldDefinition[])getFields();
			} 
			/**
			 * Discards any existing fields and leaves size null slots for setField to fill.
			 */
			public FieldDefinition[] newFields(int size)
			{
				fields = new FieldDefinition[size];
		
				return fields;	
			}
			/**
			 * Grows by one element per call. For example, 3 fields become an array of 4 with the
			 * new one at index 3.
			 */
			public void addField(FieldDefinition aFieldDefinition)
			{
				FieldDefinition[] newaFieldDefinition = null;
				if(fields == null)
				{
					newaFieldDefinition = new FieldDefinition[1];
				}
				else
				{
					newaFieldDefinition = new FieldDefinition[fields.length + 1];
					System.arraycopy((Object)fields, 0, (Object)newaFieldDefinition, 0, fields.length);
				}
				fields = newaFieldDefinition;
				fields[fields.length -1] = aFieldDefinition;
			}
			public FieldDefinition getField(int index)
			{
				return fields[index];
			}
		
			public com.norlabex.common.bpd.interfaces.IFieldDefinition getIField(int index) {
				return (com.norlabex.common.bpd.interfaces.IFieldDefinition)getField(index);
			} public void removeField(FieldDefinition aFieldDefinition)
			{
				// Removes only the first entry equal to aFieldDefinition and always leaves a
				// non-null array.
				Vector v = new Vector();
				if(fields != null)
				{
					for(int i=0; i<fields.length; i++)
					{
						v.addElement(fields[i]);
					}
				}
				v.remove(aFieldDefinition);
				fields = new FieldDefinition[0];
				fields = (FieldDefinition[]) v.toArray(fields);
			}
			/**
			 * Does not grow the array, so index must be below getNumberFields().
			 */
			public void setField(int index, FieldDefinition aFieldDefinition)
			{
				fields[index] = aFieldDefinition;
			}
			public int getNumberFields()
			{
				// A null array counts as 0 fields.
				if (fields != null)
					return fields.length;
				
				return 0;
			}
	}
	
/**
 * Stays null when the element has no ProcessInstantiationFields child. All serialisers and
 * findReferences skip it in that case.
 */
private ProcessInstantiationFields m_processInstantiationFields;
			
			public ProcessInstantiationFields getProcessInstantiationFields() {
				return m_processInstantiationFields;
			}
		
			public void setProcessInstantiationFields(ProcessInstantiationFields aProcessInstantiationFields) {
				m_processInstantiationFields = aProcessInstantiationFields;
			}

			/**
			 * Casts the inner-class instance to its interface and returns null when the field is
			 * unset.
			 */
			public IProcessInstantiationFields getIProcessInstantiationFields()
			{
				return (IProcessInstantiationFields) getProcessInstantiationFields();
			}
}
