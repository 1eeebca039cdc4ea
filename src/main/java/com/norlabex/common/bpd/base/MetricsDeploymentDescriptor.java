/*
 * Holds a metrics deployment descriptor: a version attribute, arrays of workflow metrics, process
 * metrics and log entries, and a single metric flags element. The XML-node constructor walks the
 * child elements, converts each through the Converter (reusing conversions cached with
 * getConverted/putConverted), and sorts the results into fields by their runtime type. The writer
 * methods (addAttributes/addElements and getElementNode/getElementContents) emit version first,
 * then workflow metrics, process metrics, log entries and flags in that order. findReferences
 * visits the same collections, and the array accessors replace the whole array on add or remove
 * rather than resizing it in place.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILogEntry;
import com.norlabex.common.bpd.interfaces.IMetricFlags;
import com.norlabex.common.bpd.interfaces.IMetricsDeploymentDescriptor;
import com.norlabex.common.bpd.interfaces.IProcessMetric;
import com.norlabex.common.bpd.interfaces.IWorkflowMetric;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class MetricsDeploymentDescriptor extends     Definition   implements IMetricsDeploymentDescriptor {

	//Members

	// attributes
	private String  version;

	// elements
	private WorkflowMetric[]  workflowMetrics;
	private ProcessMetric[]  processMetrics;
	private LogEntry[]  logEntries;
	/**
	 * Only one flags element is kept; if the XML has several MetricFlags children, the constructor
	 * keeps the last one read.
	 */
	private MetricFlags  metricFlags;


	//Construction

   /**
	* Create an empty instance.
	*/
	public MetricsDeploymentDescriptor ()  { 
	}

   /**
	* Create a new instance from a supplied XML representation of this object.
	*/
	public MetricsDeploymentDescriptor (Node node, Converter converter)  { 
		// The node should be an Element, because DOM returns null from getAttributes for other
		// node types and the lookup below would then throw.
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;

		attribute = attributes.getNamedItem("version");
		// A missing version attribute leaves the field null, and getElementContents then writes no
		// version attribute.
		if (attribute !=null) this.version = attribute.getNodeValue();

		Vector workflowMetricsV = new Vector();
		// These zero-length arrays act as typed templates for toArray further down, so the arrays
		// are never null after this constructor, even when no child matches.
		this.workflowMetrics = new WorkflowMetric[0];
		
		Vector processMetricsV = new Vector();
		this.processMetrics = new ProcessMetric[0];
		
		Vector logEntriesV = new Vector();
		this.logEntries = new LogEntry[0];
		
		 for (Node childNode=node.getFirstChild(); childNode!=null; childNode=childNode.getNextSibling()) {
			String nodeName = childNode.getNodeName();
			// Names ending in "_loc" are skipped, as are DOM pseudo-nodes such as #text and
			// #comment, whose names start with '#'.
			if (nodeName.endsWith("_loc") || childNode.getNodeName().charAt(0)=='#') continue;

			// look up node converted already, as may be frequently referenced
			Object nodeObject = getConverted(childNode);

			// no, not converted already - convert it now
			if (nodeObject==null) {
				nodeObject = converter.elementToObject(nodeName, childNode);
				putConverted(childNode, nodeObject); // remember we've converted it
			}

			// no converter for that type - try it as a nested type of this class
			if (nodeObject==null || !(nodeObject instanceof Definition)) {
				// The name takes the nested-class form, so "Foo" becomes
				// "MetricsDeploymentDescriptor$Foo". Nested conversion is tried only when the
				// first result was null. A non-null object that is not a Definition keeps its
				// value and only the name changes.
				nodeName = "MetricsDeploymentDescriptor$"+nodeName;
				if (nodeObject==null) {
					nodeObject = converter.elementToNestedObject(this, MetricsDeploymentDescriptor.class, nodeName, childNode);
					putConverted(childNode, nodeObject); // remember we've converted it
				}
			}

			// add object to appropriate element collection
			if (nodeObject instanceof WorkflowMetric) {
				workflowMetricsV.addElement(nodeObject);
			} else if (nodeObject instanceof ProcessMetric) {
				processMetricsV.addElement(nodeObject);
			} else if (nodeObject instanceof LogEntry) {
				logEntriesV.addElement(nodeObject);
			} else if (nodeObject instanceof MetricFlags) {
				this.metricFlags = (MetricFlags)nodeObject;
			}
		}

		// turn vectors into object arrays for quick access
		workflowMetrics = (WorkflowMetric[])workflowMetricsV.toArray(workflowMetrics);
		processMetrics = (ProcessMetric[])processMetricsV.toArray(processMetrics);
		logEntries = (LogEntry[])logEntriesV.toArray(logEntries);
	}

	public String getTypeName() {
	  return "MetricsDeploymentDescriptor";
	}

	// API

/**
	   *  The <code>copyFrom</code> method copies all attributes and elements from the 
	   * supplied MetricsDeploymentDescriptor to this MetricsDeploymentDescriptor. For arrays, 
	   * references to the same arrays are copied - but if you need to change items in those 
	   * arrays, be warned that you must copy the array first. 
	  */
	  public void copyFrom(Object object) {
		 // Any argument that is not a MetricsDeploymentDescriptor throws ClassCastException here,
		 // and a null argument fails on the next line.
		 MetricsDeploymentDescriptor sourceObject = (MetricsDeploymentDescriptor) object;
	   
		   // copy attributes
		   this.version = sourceObject.version;
	   
		   // copy elements
			this.workflowMetrics = sourceObject.workflowMetrics;
	 this.processMetrics = sourceObject.processMetrics;
	 this.logEntries = sourceObject.logEntries;
	 this.metricFlags = sourceObject.metricFlags;
	  }
	   

/**
	   *  The <code>cloneShallow</code> method creates and returns a new 
	   * MetricsDeploymentDescriptor whose fields reference the 
	   * <em>same data items</em> as the source, as set by {@link #copyFrom copyFrom}. 
	  */
	  public MetricsDeploymentDescriptor cloneShallow() {
		 MetricsDeploymentDescriptor copiedObject = new MetricsDeploymentDescriptor();
		 copiedObject.copyFrom(this);
		 return copiedObject;
	  }
	   
	
   // Implementation - these methods are used by the XML writer

	  protected void addAttributes(StringBuffer buffer){
		super.addAttributes(buffer);
		addAttribute(buffer, "version", this.version);
	  }

	  protected void addElements(StringBuffer buffer,boolean localeWritten){
		// Definition's elements are written first, and false is passed whatever localeWritten the
		// caller gave.
		super.addElements(buffer,false);
		// The order of these calls fixes the order of child elements in the written XML.
		addArrayOfElements(buffer, this.workflowMetrics);
	addArrayOfElements(buffer, this.processMetrics);
	addArrayOfElements(buffer, this.logEntries);
	addElement(buffer, this.metricFlags);
	  }

	 public Node getElementNode(Document document) { 
		Element element = document.createElement("MetricsDeploymentDescriptor");
		getElementContents(document, element);
		return element;
	 }
   
	 protected void getElementContents(Document document,Element element){
		// output attributes
		if (this.version != null) element.setAttribute("version", this.version+"");

		   // output elements
			if (workflowMetrics !=null) {
	  // Each child builds its own node from the same document, so it can be appended to this
	  // element.
	  for(int i=0; i<this.workflowMetrics.length; i++) element.appendChild(this.workflowMetrics[i].getElementNode(document));
	 }
	if (processMetrics !=null) {
	  for(int i=0; i<this.processMetrics.length; i++) element.appendChild(this.processMetrics[i].getElementNode(document));
	 }
	if (logEntries !=null) {
	  for(int i=0; i<this.logEntries.length; i++) element.appendChild(this.logEntries[i].getElementNode(document));
	 }
	if (metricFlags !=null) element.appendChild(this.metricFlags.getElementNode(document));
	 }

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		// A null array counts as empty. An instance made with the empty
		// constructor has null arrays until they are set. Each location gets the collection name
		// appended, for example "root.workflowMetrics".
		for (int i = 0; i < getNumberWorkflowMetrics(); i++) {
			addToResults(criterion, analyserFactory, _results, this.workflowMetrics[i], location + ".workflowMetrics", objectType);
		}
		for (int i = 0; i < getNumberProcessMetrics(); i++) {
			addToResults(criterion, analyserFactory, _results, this.processMetrics[i], location + ".processMetrics", objectType);
		}
		for (int i = 0; i < getNumberLogEntries(); i++) {
			addToResults(criterion, analyserFactory, _results, this.logEntries[i], location + ".logEntries", objectType);
		}
		// Unlike the arrays, the flags element is passed without a null check.
		addToResults(criterion, analyserFactory, _results, this.metricFlags, location + ".metricFlags", objectType);
		return _results;
	}

    /**
     * Equality and hashing come entirely from Definition, and the fields declared here are not
     * compared in this class.
     */
    public boolean equals(Object o) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }


	  //Interface accessors

	  public String getVersion() { 
	 return this.version;
  	}
   public void setVersion(String version) { 
	 this.version = version;
  	}
	  public WorkflowMetric[] getWorkflowMetrics() {
	 return this.workflowMetrics;
  	}
   public void setWorkflowMetrics(WorkflowMetric[] workflowMetrics) {
	 this.workflowMetrics = workflowMetrics;
  	}

	  /**
	   * Java array covariance returns the stored WorkflowMetric array itself, so storing some
	   * other IWorkflowMetric implementation into it throws ArrayStoreException.
	   */
	  public IWorkflowMetric[] getIWorkflowMetrics() {
	 return getWorkflowMetrics();
  	}


	  /**
	   * Replaces the current contents with n null slots that the caller fills through
	   * setWorkflowMetric.
	   */
	  public WorkflowMetric[] newWorkflowMetrics(int n) {
		workflowMetrics = new WorkflowMetric[n];
		return workflowMetrics;
  	}

	  /**
	   * Grows the array by exactly one and copies the old items each call. For example, length 3
	   * becomes a new array of length 4, items 0–2 are copied, and the new metric goes to index 3.
	   * A null array starts at length 1.
	   */
	  public void addWorkflowMetric(WorkflowMetric workflowMetric) {
		WorkflowMetric[] workflowMetrics;
		if (this.workflowMetrics == null) {
			workflowMetrics = new WorkflowMetric[1];
		} else {
			workflowMetrics = new WorkflowMetric[this.workflowMetrics.length+1];
			System.arraycopy(this.workflowMetrics, 0, workflowMetrics, 0, this.workflowMetrics.length);
		}
		this.workflowMetrics = workflowMetrics;
		this.workflowMetrics[this.workflowMetrics.length-1] = workflowMetric;
  	}

	  /**
	   * An index outside 0..length-1 throws ArrayIndexOutOfBoundsException, and a null array
	   * throws NullPointerException.
	   */
	  public WorkflowMetric getWorkflowMetric(int n) {
		 return this.workflowMetrics[n];
  	}

	  public IWorkflowMetric getIWorkflowMetric(int n) {
		 return getWorkflowMetric(n);
  	}

	public void removeWorkflowMetric(WorkflowMetric workflowMetric) {
		Vector workflowMetricsV = new Vector();
		if (this.workflowMetrics != null) for (int i=0; i<this.workflowMetrics.length; i++) workflowMetricsV.addElement(this.workflowMetrics[i]);
		// Vector.remove drops only the first element equal to the argument, so duplicates stay. If
		// nothing matches, the contents are unchanged but the field still gets a new array.
		workflowMetricsV.remove(workflowMetric);
		// After a remove the field is never null, even if it was null before.
		this.workflowMetrics = new WorkflowMetric[0];
		this.workflowMetrics = (WorkflowMetric[])workflowMetricsV.toArray(this.workflowMetrics);
	}

	  /**
	   * Overwrites an existing slot only and does not grow the array, so n must be below the
	   * current length.
	   */
	  public void setWorkflowMetric(int n, WorkflowMetric workflowMetric) {
		this.workflowMetrics[n] = workflowMetric;
  	}
 	public int getNumberWorkflowMetrics() {
		// A null array counts as zero, which lets findReferences loop safely over instances made
		// with the empty constructor.
		return (workflowMetrics!=null)?workflowMetrics.length:0;
	}

	  public ProcessMetric[] getProcessMetrics() {
	 return this.processMetrics;
  	}
   public void setProcessMetrics(ProcessMetric[] processMetrics) {
	 this.processMetrics = processMetrics;
  	}

	  public IProcessMetric[] getIProcessMetrics() {
	 return getProcessMetrics();
  	}


	  /**
	   * Like newWorkflowMetrics, this discards the current process metrics and leaves n null
	   * slots.
	   */
	  public ProcessMetric[] newProcessMetrics(int n) {
		processMetrics = new ProcessMetric[n];
		return processMetrics;
  	}

	  /**
	   * Uses the same grow-by-one copy as addWorkflowMetric, with the new item always placed last.
	   */
	  public void addProcessMetric(ProcessMetric processMetric) {
		ProcessMetric[] processMetrics;
		if (this.processMetrics == null) {
			processMetrics = new ProcessMetric[1];
		} else {
			processMetrics = new ProcessMetric[this.processMetrics.length+1];
			System.arraycopy(this.processMetrics, 0, processMetrics, 0, this.processMetrics.length);
		}
		this.processMetrics = processMetrics;
		this.processMetrics[this.processMetrics.length-1] = processMetric;
  	}

	  public ProcessMetric getProcessMetric(int n) {
		 return this.processMetrics[n];
  	}

	  public IProcessMetric getIProcessMetric(int n) {
		 return getProcessMetric(n);
  	}

	/**
	 * Removes the first equal entry only and always leaves a non-null, possibly empty, array.
	 */
	public void removeProcessMetric(ProcessMetric processMetric) {
		Vector processMetricsV = new Vector();
		if (this.processMetrics != null) for (int i=0; i<this.processMetrics.length; i++) processMetricsV.addElement(this.processMetrics[i]);
		processMetricsV.remove(processMetric);
		this.processMetrics = new ProcessMetric[0];
		this.processMetrics = (ProcessMetric[])processMetricsV.toArray(this.processMetrics);
	}

	  /**
	   * The index must already exist, because the array is never enlarged here.
	   */
	  public void setProcessMetric(int n, ProcessMetric processMetric) {
		this.processMetrics[n] = processMetric;
  	}
 	public int getNumberProcessMetrics() {
		return (processMetrics!=null)?processMetrics.length:0;
	}

	  public LogEntry[] getLogEntries() {
	 return this.logEntries;
  	}
   public void setLogEntries(LogEntry[] logEntries) {
	 this.logEntries = logEntries;
  	}

	  public ILogEntry[] getILogEntries() {
	 return getLogEntries();
  	}


	  /**
	   * Discards the existing log entries and returns the new array of n null slots.
	   */
	  public LogEntry[] newLogEntries(int n) {
		logEntries = new LogEntry[n];
		return logEntries;
  	}

	  /**
	   * Copies into an array one longer and appends at the end, starting from length 1 when the
	   * field is null.
	   */
	  public void addLogEntrie(LogEntry logEntrie) {
		LogEntry[] logEntries;
		if (this.logEntries == null) {
			logEntries = new LogEntry[1];
		} else {
			logEntries = new LogEntry[this.logEntries.length+1];
			System.arraycopy(this.logEntries, 0, logEntries, 0, this.logEntries.length);
		}
		this.logEntries = logEntries;
		this.logEntries[this.logEntries.length-1] = logEntrie;
  	}

	  public LogEntry getLogEntrie(int n) {
		 return this.logEntries[n];
  	}

	  public ILogEntry getILogEntrie(int n) {
		 return getLogEntrie(n);
  	}

	/**
	 * Same removal rule as the other collections: first equal entry only, and the result is never
	 * null.
	 */
	public void removeLogEntrie(LogEntry logEntrie) {
		Vector logEntriesV = new Vector();
		if (this.logEntries != null) for (int i=0; i<this.logEntries.length; i++) logEntriesV.addElement(this.logEntries[i]);
		logEntriesV.remove(logEntrie);
		this.logEntries = new LogEntry[0];
		this.logEntries = (LogEntry[])logEntriesV.toArray(this.logEntries);
	}

	  /**
	   * Bounds follow the current log entry array length, with no growth.
	   */
	  public void setLogEntrie(int n, LogEntry logEntrie) {
		this.logEntries[n] = logEntrie;
  	}
 	public int getNumberLogEntries() {
		return (logEntries!=null)?logEntries.length:0;
	}

	  public MetricFlags getMetricFlags() {
	 return this.metricFlags;
  	}
   public void setMetricFlags(MetricFlags metricFlags) {
	 this.metricFlags = metricFlags;
  	}

	  /**
	   * Returns the same object as getMetricFlags, typed by its interface.
	   */
	  public IMetricFlags getIMetricFlags() {
	 return getMetricFlags();
  	}

}
