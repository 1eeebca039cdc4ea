/*
 * Holds a process definition's settings and parts, builds them from an XML DOM element, and writes
 * them back out either as text or as DOM nodes. The node constructor reads the attributes into
 * fields. It converts each child element through the Converter, caching each result per node with
 * getConverted/putConverted, and sorts the results by type into single fields or handler arrays.
 * getElementContents and addAttributes/addElements write the same fields back in a fixed order,
 * and findReferences walks them to collect matches for a search criterion. Array-valued parts are
 * edited through copy-on-change helpers, and a static name set reports which instance method names
 * this type offers.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.ProcessDefinitionInitialiser;
import com.norlabex.common.bpd.interfaces.IChildProcess;
import com.norlabex.common.bpd.interfaces.IDummyDataSetReference;
import com.norlabex.common.bpd.interfaces.IEventProcedure;
import com.norlabex.common.bpd.interfaces.IEventSignatureList;
import com.norlabex.common.bpd.interfaces.IExceptionHandler;
import com.norlabex.common.bpd.interfaces.IGTPermissionEnumeration;
import com.norlabex.common.bpd.interfaces.IOnEntryProcedure;
import com.norlabex.common.bpd.interfaces.IOnExitProcedure;
import com.norlabex.common.bpd.interfaces.IOnUncaughtExceptionProcedure;
import com.norlabex.common.bpd.interfaces.IProcessDefinition;
import com.norlabex.common.bpd.interfaces.ISecurityConstraint;
import com.norlabex.common.bpd.interfaces.IStyleObjectReference;
import com.norlabex.common.bpd.interfaces.ITopicScope;
import com.norlabex.common.bpd.interfaces.IWebPlatformConfigurationDefinitionReference;
import com.norlabex.common.bpd.interfaces.IWhenever;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ProcessDefinition extends BaseProcess implements IProcessDefinition {
/**
 * No-argument constructor used by cloneShallow; all fields keep their declared defaults, so
 * transactionBehaviour starts at Integer.MAX_VALUE and waitOnChildren and appearsInHistory start
 * true.
 */
public ProcessDefinition(){

}
  /**
   * Builds the definition from a DOM node after the superclass has read its own part of it. An
   * absent attribute leaves its field at the declared default. Child elements are converted one by
   * one and routed by their runtime type.
   */
  public ProcessDefinition(Node e,Converter converter)
    {
    // Must run first; the attribute and child handling below only fills the fields declared in
    // this class.
    super(e,converter);
    NamedNodeMap attrs=e.getAttributes();
    Node attr=null;
      // Unrecognised text becomes -1 here, which getStringEnumForTransactionBehaviour later writes
      // back as TX_NOT_SUPPORTED.
      attr=attrs.getNamedItem("transactionBehaviour");
      if(attr!=null) transactionBehaviour = convertEnumForTransactionBehaviour
        (attr.getNodeValue()); 
      attr=attrs.getNamedItem("waitOnChildren");
      // Boolean.valueOf yields true only for "true", ignoring case, so any other text, such as
      // "yes" or "1", sets the flag false.
      if(attr!=null) waitOnChildren = Boolean.valueOf
        (attr.getNodeValue()).booleanValue(); 
      attr=attrs.getNamedItem("appearsInHistory");
      if(attr!=null) appearsInHistory = Boolean.valueOf
        (attr.getNodeValue()).booleanValue(); 
      attr=attrs.getNamedItem("cyclic");
      if(attr!=null) cyclic = Boolean.valueOf
        (attr.getNodeValue()).booleanValue(); 
      attr=attrs.getNamedItem("pointOfNoReturn");
      if(attr!=null) pointOfNoReturn = Boolean.valueOf
        (attr.getNodeValue()).booleanValue(); 
      attr=attrs.getNamedItem("logicalDatabaseConnection");
      if(attr!=null) logicalDatabaseConnection = attr.getNodeValue(); 
      attr=attrs.getNamedItem("exceptionStrategy");
      // Integer.parseInt throws NumberFormatException for non-numeric text, which ends
      // construction with that exception.
      if(attr!=null) exceptionStrategy = Integer.parseInt
        (attr.getNodeValue()); 
      attr=attrs.getNamedItem("description");
      if(attr!=null) description = attr.getNodeValue(); 
    // Repeated child types are gathered in these vectors. The arrays start empty so that toArray
    // below returns correctly typed arrays, and an empty array rather than null when no such child
    // exists.
    Vector eventHandlersV = new Vector();
      eventHandlers = new EventProcedure[0];
    Vector exceptionHandlersV = new Vector();
      exceptionHandlers = new ExceptionHandler[0];
    Vector wheneversV = new Vector();
      whenevers = new Whenever[0];
    // Children are visited in document order, which becomes the order of entries in each handler
    // array.
    for(Node c = e.getFirstChild(); c!=null; c=c.getNextSibling())
      {
      String nodeNm = c.getNodeName();
      Object result=null;
      // Skips nodes whose names start with '#', such as DOM text and comment nodes ("#text",
      // "#comment"), and any element whose name ends in _loc.
      if(!nodeNm.endsWith("_loc") && nodeNm.charAt(0)!='#')
        {
        // Reuses an object already converted for this node if one is cached. The converter then
        // runs only when the cache has nothing for the node.
        result=getConverted(c);
        if(result==null)
          {
          // The new result is cached even when it is null.
          result=converter.elementToObject(nodeNm,c);
          putConverted(c,result);
          }
        // When the result is null or not a Definition, the name gets a nested-class form, e.g. an
        // element named Foo becomes ProcessDefinition$Foo. Only a null result triggers the nested
        // lookup; a non-null result that is not a Definition is kept as it is.
        if(result==null || !(result instanceof Definition))
          {
          nodeNm = "ProcessDefinition$" + nodeNm;
          if(result==null)
            {
            // Resolves the child as a type nested in ProcessDefinition, with this instance passed
            // along as the enclosing object.
            result=converter.elementToNestedObject(this,
            ProcessDefinition.class, nodeNm,c);
            putConverted(c,result);
            }
          }
        // Routes the converted object by type. A single-valued part that appears more than once
        // keeps the last matching child. Objects of none of these types, including null, are
        // dropped.
        if(result instanceof WebPlatformConfigurationDefinitionReference)
          webPlatformConfigurationDefinitionRef =
            (WebPlatformConfigurationDefinitionReference)result;
        else if(result instanceof TopicScope) topicScope =
          (TopicScope)result;
        else if(result instanceof StyleObjectReference) styleObjectRef =
          (StyleObjectReference)result;
        else if(result instanceof DummyDataSetReference) dummyDataSetRef =
          (DummyDataSetReference)result;
        else if(result instanceof OnEntryProcedure) onEntryProcedure =
          (OnEntryProcedure)result;
        else if(result instanceof OnExitProcedure) onExitProcedure =
          (OnExitProcedure)result;
        else if(result instanceof OnUncaughtExceptionProcedure)
          onUncaughtExceptionProcedure = (OnUncaughtExceptionProcedure)result;
        else if(result instanceof EventProcedure) eventHandlersV.addElement
          (result);
        else if(result instanceof ExceptionHandler) exceptionHandlersV
          .addElement(result);
        else if(result instanceof Whenever) wheneversV.addElement
          (result);
        else if(result instanceof EventSignatureList) eventSignatureList =
          (EventSignatureList)result;
        else if(result instanceof SecurityConstraint) securityConstraint =
          (SecurityConstraint)result;
        else if(result instanceof GTPermissionEnumeration) permissions =
          (GTPermissionEnumeration)result;
        }
      }
    // For example, an element with two EventProcedure children ends with a length-2 eventHandlers
    // array in document order; with none, the empty array set above stays.
    eventHandlers = (EventProcedure[])eventHandlersV.toArray(eventHandlers);
    exceptionHandlers = (ExceptionHandler[])exceptionHandlersV.toArray
      (exceptionHandlers);
    whenevers = (Whenever[])wheneversV.toArray(whenevers);
    }
  public String getTypeName(){return "ProcessDefinition";}
  /**
   * Copies every field by reference. The handler arrays, the childrens array and all child objects
   * are shared with the source, so setEventHandler on one instance is visible through the other.
   * Throws ClassCastException if o is not a ProcessDefinition.
   */
  public void copyFrom(Object o)
    {
    super.copyFrom(o);
    ProcessDefinition s = (ProcessDefinition)o;
    transactionBehaviour = s.transactionBehaviour;
    waitOnChildren = s.waitOnChildren;
    appearsInHistory = s.appearsInHistory;
    cyclic = s.cyclic;
    pointOfNoReturn = s.pointOfNoReturn;
    logicalDatabaseConnection = s.logicalDatabaseConnection;
    exceptionStrategy = s.exceptionStrategy;
    description = s.description;
    webPlatformConfigurationDefinitionRef = s
      .webPlatformConfigurationDefinitionRef;
    topicScope = s.topicScope;
    styleObjectRef = s.styleObjectRef;
    dummyDataSetRef = s.dummyDataSetRef;
    onEntryProcedure = s.onEntryProcedure;
    onExitProcedure = s.onExitProcedure;
    onUncaughtExceptionProcedure = s.onUncaughtExceptionProcedure;
    eventHandlers = s.eventHandlers;
    exceptionHandlers = s.exceptionHandlers;
    whenevers = s.whenevers;
    eventSignatureList = s.eventSignatureList;
    securityConstraint = s.securityConstraint;
    permissions = s.permissions;
    // isClientProcess and childrens are copied here, although the XML reading and writing code of
    // this class does not handle them.
    isClientProcess = s.isClientProcess;
    childrens = s.childrens;
    }

  /**
   * Returns a new instance that shares all parts with this one through copyFrom.
   */
  public ProcessDefinition cloneShallow()
    {
    ProcessDefinition c = new ProcessDefinition();
    c.copyFrom(this);
    return c;
    }
  /**
   * Appends this class's attributes in text form after the superclass's. transactionBehaviour goes
   * out as its enum name, not as its number.
   */
  protected void addAttributes(StringBuffer b)
    {
    super.addAttributes(b);
    addAttribute(b,"transactionBehaviour",getStringEnumForTransactionBehaviour(
      transactionBehaviour));
    addAttribute(b,"waitOnChildren",waitOnChildren);
    addAttribute(b,"appearsInHistory",appearsInHistory);
    addAttribute(b,"cyclic",cyclic);
    addAttribute(b,"pointOfNoReturn",pointOfNoReturn);
    addAttribute(b,"logicalDatabaseConnection",logicalDatabaseConnection);
    addAttribute(b,"exceptionStrategy",exceptionStrategy);
    addAttribute(b,"description",description);
    }
  /**
   * Appends child elements in the same order getElementContents uses. The superclass always
   * receives false for localeWritten, whatever the caller passed.
   */
  protected void addElements(StringBuffer b, boolean localeWritten)
    {
    super.addElements(b,false);
    addElement(b,webPlatformConfigurationDefinitionRef);
    addElement(b,topicScope);
    addElement(b,styleObjectRef);
    addElement(b,dummyDataSetRef);
    addElement(b,onEntryProcedure);
    addElement(b,onExitProcedure);
    addElement(b,onUncaughtExceptionProcedure);
    addArrayOfElements(b,eventHandlers);
    addArrayOfElements(b,exceptionHandlers);
    addArrayOfElements(b,whenevers);
    addElement(b,eventSignatureList);
    addElement(b,securityConstraint);
    addElement(b,permissions);
    }
  /**
   * One initialiser instance is shared by every ProcessDefinition.
   */
  private static Initialiser initialiser = new ProcessDefinitionInitialiser();
  /**
   * Does nothing once the inherited initialised flag is set. Otherwise the superclass part is
   * initialised before the ProcessDefinition-specific initialiser runs on this instance.
   */
  protected void initialiseDefinition() throws InitialisationException
    {
    if(!initialised)
      {
      super.initialiseDefinition();
      initialiser.initialise(this);
      }
    }
  /**
   * Creates a ProcessDefinition element owned by d and fills it. The element is returned
   * unattached, so the caller must append it where it belongs.
   */
  public Node getElementNode(Document d)
    {
    Element e = d.createElement("ProcessDefinition");
    getElementContents(d,e);
    return e;
    }
  /**
   * The four flags and exceptionStrategy are always written. The two strings are written only when
   * non-null. Child parts follow in a fixed order; null parts and null arrays are skipped, but a
   * null entry inside an array makes getElementNode throw NullPointerException.
   */
  protected void getElementContents(Document d, Element e)
    {
    super.getElementContents(d,e);
    // The MAX_VALUE default and -1 are both written as TX_NOT_SUPPORTED, so reading the element
    // back yields 0.
    e.setAttribute("transactionBehaviour",getStringEnumForTransactionBehaviour
      (transactionBehaviour));
    e.setAttribute("waitOnChildren",waitOnChildren+"");
    e.setAttribute("appearsInHistory",appearsInHistory+"");
    e.setAttribute("cyclic",cyclic+"");
    e.setAttribute("pointOfNoReturn",pointOfNoReturn+"");
    if (logicalDatabaseConnection != null) e.setAttribute("logicalDatabaseConnection",logicalDatabaseConnection+"");
    e.setAttribute("exceptionStrategy",exceptionStrategy+"");
    if (description != null) e.setAttribute("description",description+"");
    if(webPlatformConfigurationDefinitionRef!=null) e.appendChild
      (webPlatformConfigurationDefinitionRef.getElementNode(d));
    if(topicScope!=null) e.appendChild(topicScope.getElementNode(d));
    if(styleObjectRef!=null) e.appendChild(styleObjectRef.getElementNode(d));
    if(dummyDataSetRef!=null) e.appendChild(dummyDataSetRef.getElementNode(d));
    if(onEntryProcedure!=null) e.appendChild(onEntryProcedure.getElementNode(d));
    if(onExitProcedure!=null) e.appendChild(onExitProcedure.getElementNode(d));
    if(onUncaughtExceptionProcedure!=null) e.appendChild
      (onUncaughtExceptionProcedure.getElementNode(d));
    // Each array is written element by element in index order, with no wrapper element around it.
    if(eventHandlers!=null)
      {
      for(int i=0;i<eventHandlers.length;i++) e.appendChild
        (eventHandlers[i].getElementNode(d));
      }
    if(exceptionHandlers!=null)
      {
      for(int i=0;i<exceptionHandlers.length;i++) e.appendChild
        (exceptionHandlers[i].getElementNode(d));
      }
    if(whenevers!=null)
      {
      for(int i=0;i<whenevers.length;i++) e.appendChild
        (whenevers[i].getElementNode(d));
      }
    if(eventSignatureList!=null) e.appendChild(eventSignatureList
      .getElementNode(d));
    if(securityConstraint!=null) e.appendChild(securityConstraint
      .getElementNode(d));
    if(permissions!=null) e.appendChild(permissions.getElementNode(d));
    }
    
    /**
     * Collects references that match the criterion. The superclass's matches come first, then
     * logicalDatabaseConnection checked with the DotPathString analyser, then each child part
     * under a location built from parentLocation. For example, a parentLocation of "root" gives
     * "root.topicScope". Every element of an array shares one location with no index.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String parentLocation, String parentTypeName)
    {
    	List<IReference> _results = new ArrayList();
    	_results.addAll(super.findReferences(criterion, analyserFactory, parentLocation, parentTypeName));
  		// The anonymous setter lets the criterion store a new value into logicalDatabaseConnection
  		// through setLogicalDatabaseConnection. The empty string is passed as the final argument.
  		_results.addAll(criterion.findReferences(analyserFactory.getAnalyser("DotPathString"), this.getLogicalDatabaseConnection(), new ISetter(){
				
				@Override
				public void set(String newValue) {
					ProcessDefinition.this.setLogicalDatabaseConnection(newValue);
				}
			}, parentLocation , parentTypeName, ""));
    addToResults(criterion,analyserFactory,_results,webPlatformConfigurationDefinitionRef,parentLocation + ".webPlatformConfigurationDefinitionRef", parentTypeName);
addToResults(criterion,analyserFactory,_results,topicScope,parentLocation + ".topicScope", parentTypeName);
addToResults(criterion,analyserFactory,_results,styleObjectRef,parentLocation + ".styleObjectRef", parentTypeName);
addToResults(criterion,analyserFactory,_results,dummyDataSetRef,parentLocation + ".dummyDataSetRef", parentTypeName);
addToResults(criterion,analyserFactory,_results,onEntryProcedure,parentLocation + ".onEntryProcedure", parentTypeName);
addToResults(criterion,analyserFactory,_results,onExitProcedure,parentLocation + ".onExitProcedure", parentTypeName);
addToResults(criterion,analyserFactory,_results,onUncaughtExceptionProcedure,parentLocation + ".onUncaughtExceptionProcedure", parentTypeName);
// Null arrays are skipped, while individual null parts are handed to addToResults unchanged.
if(eventHandlers!=null) for(int i=0;i<eventHandlers.length;i++) addToResults(criterion,analyserFactory,_results,eventHandlers[i],parentLocation + ".eventHandlers", parentTypeName);
if(exceptionHandlers!=null) for(int i=0;i<exceptionHandlers.length;i++) addToResults(criterion,analyserFactory,_results,exceptionHandlers[i],parentLocation + ".exceptionHandlers", parentTypeName);
if(whenevers!=null) for(int i=0;i<whenevers.length;i++) addToResults(criterion,analyserFactory,_results,whenevers[i],parentLocation + ".whenevers", parentTypeName);
addToResults(criterion,analyserFactory,_results,eventSignatureList,parentLocation + ".eventSignatureList", parentTypeName);
addToResults(criterion,analyserFactory,_results,securityConstraint,parentLocation + ".securityConstraint", parentTypeName);
addToResults(criterion,analyserFactory,_results,permissions,parentLocation + ".permissions", parentTypeName);
	return _results;
}
		/**
		 * Both methods delegate to the superclass, which keeps equals and hashCode consistent with
		 * each other.
		 */
		public boolean equals(Object o){
					return super.equals(o);
		}
		public int hashCode(){
			return super.hashCode();
			}
     /**
      * Integer.MAX_VALUE lies outside every TRANSACTIONBEHAVIOUR constant, and the enum conversion
      * maps it to TX_NOT_SUPPORTED.
      */
     private int transactionBehaviour = Integer.MAX_VALUE; 
     public int getTransactionBehaviour() { return transactionBehaviour; } 
     public void setTransactionBehaviour(int transactionBehaviour) { 
       this.transactionBehaviour = transactionBehaviour; 
     } 
      
     private boolean waitOnChildren = true; 
     public boolean getWaitOnChildren() { return waitOnChildren; } 
     public void setWaitOnChildren(boolean waitOnChildren) { 
       this.waitOnChildren = waitOnChildren; 
     } 
      
     private boolean appearsInHistory = true; 
     public boolean getAppearsInHistory() { return appearsInHistory; } 
     public void setAppearsInHistory(boolean appearsInHistory) { 
       this.appearsInHistory = appearsInHistory; 
     } 
      
     private boolean cyclic = false; 
     public boolean getCyclic() { return cyclic; } 
     public void setCyclic(boolean cyclic) { 
       this.cyclic = cyclic; 
     } 
      
     private boolean pointOfNoReturn = false; 
     private String logicalDatabaseConnection;
     private int exceptionStrategy;
     private String description;
     private WebPlatformConfigurationDefinitionReference 
       webPlatformConfigurationDefinitionRef;
     private TopicScope topicScope;
     private StyleObjectReference styleObjectRef;
     private DummyDataSetReference dummyDataSetRef;
     private OnEntryProcedure onEntryProcedure;
     private OnExitProcedure onExitProcedure;
     private OnUncaughtExceptionProcedure onUncaughtExceptionProcedure;
     private EventProcedure[] eventHandlers;
     private ExceptionHandler[] exceptionHandlers;
     private Whenever[] whenevers;
     private EventSignatureList eventSignatureList;
     private SecurityConstraint securityConstraint;
     private GTPermissionEnumeration permissions;
     /**
      * Name returned by getESClassname.
      */
     private static final String esClassname = "GTProcess";

     public boolean getPointOfNoReturn() { return pointOfNoReturn; }
     public void setPointOfNoReturn(boolean pointOfNoReturn) {
       this.pointOfNoReturn = pointOfNoReturn;
     }
     
     public String getLogicalDatabaseConnection() { return logicalDatabaseConnection; }
     public void setLogicalDatabaseConnection(String logicalDatabaseConnection) {
       this.logicalDatabaseConnection = logicalDatabaseConnection;
     }
     
     public int getExceptionStrategy() { return exceptionStrategy; }
     public void setExceptionStrategy(int exceptionStrategy) {
       this.exceptionStrategy = exceptionStrategy;
     }
     
     public String getDescription() { return description; }
     public void setDescription(String description) {
       this.description = description;
     }
     
     public WebPlatformConfigurationDefinitionReference 
       getWebPlatformConfigurationDefinitionRef() { return 
       webPlatformConfigurationDefinitionRef; }
     public void setWebPlatformConfigurationDefinitionRef
       (WebPlatformConfigurationDefinitionReference 
       webPlatformConfigurationDefinitionRef) {
       this.webPlatformConfigurationDefinitionRef = 
         webPlatformConfigurationDefinitionRef;
     }
      /**
       * Returns the same object as the concrete getter, typed by its interface, as the
       * IProcessDefinition view of this part.
       */
      public IWebPlatformConfigurationDefinitionReference 
       getIWebPlatformConfigurationDefinitionRef(){ return 
       getWebPlatformConfigurationDefinitionRef();}
     
     public TopicScope getTopicScope() { return topicScope; }
     public void setTopicScope(TopicScope topicScope) {
       this.topicScope = topicScope;
     }
      public ITopicScope getITopicScope(){ return 
       getTopicScope();}
     
     public StyleObjectReference getStyleObjectRef() { return 
       styleObjectRef; }
     public void setStyleObjectRef(StyleObjectReference styleObjectRef) {
       this.styleObjectRef = styleObjectRef;
     }
      public IStyleObjectReference getIStyleObjectRef(){ return 
       getStyleObjectRef();}
     
     public DummyDataSetReference getDummyDataSetRef() { return 
       dummyDataSetRef; }
     public void setDummyDataSetRef(DummyDataSetReference dummyDataSetRef) {
       this.dummyDataSetRef = dummyDataSetRef;
     }
      public IDummyDataSetReference getIDummyDataSetRef(){ return 
       getDummyDataSetRef();}
     
     public OnEntryProcedure getOnEntryProcedure() { return 
       onEntryProcedure; }
     public void setOnEntryProcedure(OnEntryProcedure onEntryProcedure) {
       this.onEntryProcedure = onEntryProcedure;
     }
      public IOnEntryProcedure getIOnEntryProcedure(){ return 
       getOnEntryProcedure();}
     
     public OnExitProcedure getOnExitProcedure() { return 
       onExitProcedure; }
     public void setOnExitProcedure(OnExitProcedure onExitProcedure) {
       this.onExitProcedure = onExitProcedure;
     }
      public IOnExitProcedure getIOnExitProcedure(){ return 
       getOnExitProcedure();}
     
     public OnUncaughtExceptionProcedure getOnUncaughtExceptionProcedure() 
       { return onUncaughtExceptionProcedure; }
     public void setOnUncaughtExceptionProcedure(
       OnUncaughtExceptionProcedure onUncaughtExceptionProcedure) {
       this.onUncaughtExceptionProcedure = onUncaughtExceptionProcedure;
     }
      public IOnUncaughtExceptionProcedure getIOnUncaughtExceptionProcedure(){ 
        return getOnUncaughtExceptionProcedure();}
     
     public EventProcedure[] getEventHandlers() { return eventHandlers; }
     public void setEventHandlers(EventProcedure[] eventHandlers) 
       { this.eventHandlers = eventHandlers; }
     /**
      * Array covariance lets the EventProcedure[] be returned as IEventProcedure[]. Storing a
      * different IEventProcedure implementation into it would throw ArrayStoreException.
      */
     public IEventProcedure[] getIEventHandlers(){ return getEventHandlers();}
     /**
      * Replaces the array with a new one of the given size whose slots are all null. Callers then
      * fill it through setEventHandler.
      */
     public EventProcedure[] newEventHandlers(int size)
       {
       eventHandlers = new EventProcedure[size];
       return eventHandlers;
       }
       /**
        * Allocates an array one longer, copies the old entries and puts p last, so n appends copy
        * O(n²) references in total. A null array becomes a one-element array. A null p is stored
        * like any other value.
        */
       public void addEventHandler(EventProcedure p)
       {
       EventProcedure[] temp = null;
       if(eventHandlers==null) { temp = new EventProcedure[1];}
       else {
         temp = new EventProcedure[eventHandlers.length+1];
         System.arraycopy(eventHandlers,0,temp,0,eventHandlers.length);
         }
       eventHandlers = temp;
       eventHandlers[eventHandlers.length-1] = p;
       }
     /**
      * Throws NullPointerException when no array is set, and ArrayIndexOutOfBoundsException
      * outside 0 to length-1.
      */
     public EventProcedure getEventHandler(int i)
       { return eventHandlers[i]; }
       public IEventProcedure getIEventHandler(int i){ return getEventHandler(i); }
       /**
        * Rebuilds the array without the first element equal to p by equals; later duplicates stay.
        * If p is absent the contents are unchanged but a fresh array replaces the old one.
        * Afterwards the array is never null, even if it was null before.
        */
       public void removeEventHandler(EventProcedure p)
       {
       Vector v = new Vector();
       if(eventHandlers!=null) {
          for(int i=0;i<eventHandlers.length;i++) v.addElement
            (eventHandlers[i]);}
          v.remove(p);
          eventHandlers = new EventProcedure[0];
          eventHandlers = (EventProcedure[])v.toArray
            (eventHandlers);
       }      
       /**
        * Writes into the current array in place, so that array must exist and i must be within its
        * bounds.
        */
       public void setEventHandler(int i, EventProcedure p)
       { eventHandlers[i] = p; }
       /**
        * A null array counts as zero handlers.
        */
       public int getNumberEventHandlers()
         { return eventHandlers != null ? eventHandlers.length : 0; }
     
     public ExceptionHandler[] getExceptionHandlers() { return exceptionHandlers; }
     public void setExceptionHandlers(ExceptionHandler[] exceptionHandlers) 
       { this.exceptionHandlers = exceptionHandlers; }
     public IExceptionHandler[] getIExceptionHandlers(){ return getExceptionHandlers();}
     public ExceptionHandler[] newExceptionHandlers(int size)
       {
       exceptionHandlers = new ExceptionHandler[size];
       return exceptionHandlers;
       }
       /**
        * Same grow-by-one copy and append as addEventHandler.
        */
       public void addExceptionHandler(ExceptionHandler p)
       {
       ExceptionHandler[] temp = null;
       if(exceptionHandlers==null) { temp = new ExceptionHandler[1];}
       else {
         temp = new ExceptionHandler[exceptionHandlers.length+1];
         System.arraycopy(exceptionHandlers,0,temp,0,exceptionHandlers.length);
         }
       exceptionHandlers = temp;
       exceptionHandlers[exceptionHandlers.length-1] = p;
       }
     public ExceptionHandler getExceptionHandler(int i)
       { return exceptionHandlers[i]; }
       public IExceptionHandler getIExceptionHandler(int i){ return getExceptionHandler(i); }
       /**
        * Same rebuild as removeEventHandler: only the first equal element goes, and the result is
        * a non-null array.
        */
       public void removeExceptionHandler(ExceptionHandler p)
       {
       Vector v = new Vector();
       if(exceptionHandlers!=null) {
          for(int i=0;i<exceptionHandlers.length;i++) v.addElement
            (exceptionHandlers[i]);}
          v.remove(p);
          exceptionHandlers = new ExceptionHandler[0];
          exceptionHandlers = (ExceptionHandler[])v.toArray
            (exceptionHandlers);
       }      
       public void setExceptionHandler(int i, ExceptionHandler p)
       { exceptionHandlers[i] = p; }
       public int getNumberExceptionHandlers()
         { return exceptionHandlers != null ? exceptionHandlers.length : 0; }
     
     public Whenever[] getWhenevers() { return whenevers; }
     public void setWhenevers(Whenever[] whenevers) 
       { this.whenevers = whenevers; }
     public IWhenever[] getIWhenevers(){ return getWhenevers();}
     public Whenever[] newWhenevers(int size)
       {
       whenevers = new Whenever[size];
       return whenevers;
       }
       /**
        * Same grow-by-one copy and append as addEventHandler.
        */
       public void addWhenever(Whenever p)
       {
       Whenever[] temp = null;
       if(whenevers==null) { temp = new Whenever[1];}
       else {
         temp = new Whenever[whenevers.length+1];
         System.arraycopy(whenevers,0,temp,0,whenevers.length);
         }
       whenevers = temp;
       whenevers[whenevers.length-1] = p;
       }
     public Whenever getWhenever(int i)
       { return whenevers[i]; }
       public IWhenever getIWhenever(int i){ return getWhenever(i); }
       /**
        * Same rebuild as removeEventHandler: only the first equal element goes, and the result is
        * a non-null array.
        */
       public void removeWhenever(Whenever p)
       {
       Vector v = new Vector();
       if(whenevers!=null) {
          for(int i=0;i<whenevers.length;i++) v.addElement
            (whenevers[i]);}
          v.remove(p);
          whenevers = new Whenever[0];
          whenevers = (Whenever[])v.toArray
            (whenevers);
       }      
       public void setWhenever(int i, Whenever p)
       { whenevers[i] = p; }
       public int getNumberWhenevers()
         { return whenevers != null ? whenevers.length : 0; }
     
     public EventSignatureList getEventSignatureList() { return 
       eventSignatureList; }
     public void setEventSignatureList(EventSignatureList eventSignatureList) 
       { this.eventSignatureList = eventSignatureList; }
     public IEventSignatureList getIEventSignatureList(){ return 
       getEventSignatureList();}
     
     public SecurityConstraint getSecurityConstraint() { return 
       securityConstraint; }
     public void setSecurityConstraint(SecurityConstraint securityConstraint) 
       { this.securityConstraint = securityConstraint; }
     public ISecurityConstraint getISecurityConstraint(){ return 
       getSecurityConstraint();}
     
     public GTPermissionEnumeration getPermissions() { return 
       permissions; }
     public void setPermissions(GTPermissionEnumeration permissions) 
       { this.permissions = permissions; }
     public IGTPermissionEnumeration getIPermissions(){ return 
       getPermissions();}
     
     public static String getESClassname() { return esClassname; }
     /**
      * No names are added to this set here, so esHasClassMethod is answered only through the
      * superclass check.
      */
     private static final Set esClassMethodParams = new HashSet();
   /**
    * True if the name is registered in this class or is accepted by the superclass.
    */
   public boolean esHasClassMethod(String methodName) {
     return 
       esClassMethodParams.contains(methodName)
     || super.esHasClassMethod(methodName);
   }
     /**
      * Declared before the static blocks below so that the set already exists when they add names,
      * because static initialisers run in textual order.
      */
     private static final Set esInstanceMethodParams = new HashSet();
   /**
    * Looks the name up in this class's registered instance method names first, then in the
    * superclass.
    */
   public boolean esHasInstanceMethod(String methodName) {
     return 
       esInstanceMethodParams.contains(methodName)
     || super.esHasInstanceMethod(methodName);
   }
     /**
      * Each name is paired with its precomputed String.hashCode. Only the names with the esIM
      * prefix are added to esInstanceMethodParams, each by the static block that follows it.
      */
     public static final String esCFpermissionsString = "permissions";
   public static final int esCFpermissionsHash = esCFpermissionsString.hashCode();
   public static final String esIFeventString = "event";
   public static final int esIFeventHash = esIFeventString.hashCode();
   public static final String esIFexceptionString = "exception";
   public static final int esIFexceptionHash = esIFexceptionString.hashCode();
   public static final String esIFpropagatingEventString = "propagatingEvent";
   public static final int esIFpropagatingEventHash = 
     esIFpropagatingEventString.hashCode();
   public static final String esIFparentString = "parent";
   public static final int esIFparentHash = esIFparentString.hashCode();
   public static final String esIMgetChildNameString = "getChildName";
   public static final int esIMgetChildNameHash = 
     esIMgetChildNameString.hashCode();
   static {
     esInstanceMethodParams.add(esIMgetChildNameString);
   }
   public static final String esIMcurrentPathString = "currentPath";
   public static final int esIMcurrentPathHash = 
     esIMcurrentPathString.hashCode();
   static {
     esInstanceMethodParams.add(esIMcurrentPathString);
   }
   public static final String esIMcallingProcessString = "callingProcess";
   public static final int esIMcallingProcessHash = 
     esIMcallingProcessString.hashCode();
   static {
     esInstanceMethodParams.add(esIMcallingProcessString);
   }
   public static final String esIMpostEventString = "postEvent";
   public static final int esIMpostEventHash = esIMpostEventString.hashCode();
   static {
     esInstanceMethodParams.add(esIMpostEventString);
   }
   public static final String esIMpostExceptionEventString = 
     "postExceptionEvent";
   public static final int esIMpostExceptionEventHash = 
     esIMpostExceptionEventString.hashCode();
   static {
     esInstanceMethodParams.add(esIMpostExceptionEventString);
   }
   public static final String esIMpublishEventString = "publishEvent";
   public static final int esIMpublishEventHash = 
     esIMpublishEventString.hashCode();
   static {
     esInstanceMethodParams.add(esIMpublishEventString);
   }
   public static final String esIMgetConfigurationString = "getConfiguration";
   public static final int esIMgetConfigurationHash = 
     esIMgetConfigurationString.hashCode();
   static {
     esInstanceMethodParams.add(esIMgetConfigurationString);
   }
   public static final String esIMgetTransactionStatusString = 
     "getTransactionStatus";
   public static final int esIMgetTransactionStatusHash = 
     esIMgetTransactionStatusString.hashCode();
   static {
     esInstanceMethodParams.add(esIMgetTransactionStatusString);
   }
   public static final String esIMstartTransactionString = "startTransaction";
   public static final int esIMstartTransactionHash = 
     esIMstartTransactionString.hashCode();
   static {
     esInstanceMethodParams.add(esIMstartTransactionString);
   }
   public static final String esIMrollbackTransactionString = 
     "rollbackTransaction";
   public static final int esIMrollbackTransactionHash = 
     esIMrollbackTransactionString.hashCode();
   static {
     esInstanceMethodParams.add(esIMrollbackTransactionString);
   }
   public static final String esIMcommitTransactionString = "commitTransaction";
   public static final int esIMcommitTransactionHash = 
     esIMcommitTransactionString.hashCode();
   static {
     esInstanceMethodParams.add(esIMcommitTransactionString);
   }
   public static final String esIMaddEventProcessorString = 
     "addEventProcessor";
   public static final int esIMaddEventProcessorHash = 
     esIMaddEventProcessorString.hashCode();
   static {
     esInstanceMethodParams.add(esIMaddEventProcessorString);
   }

     /**
      * Carried by copyFrom and the accessors below. This class neither parses, serialises nor
      * searches these two fields.
      */
     private boolean isClientProcess;
     private ChildProcess[] childrens;

  /**
   * Each constant equals the index of its name in TRANSACTIONBEHAVIOUR_ENUMS, and the conversion
   * methods rely on that match.
   */
  public static final int TRANSACTIONBEHAVIOUR_TX_NOT_SUPPORTED
   = 0;
  public static final int TRANSACTIONBEHAVIOUR_TX_REQUIRES_NEW
   = 1;
  public static final int TRANSACTIONBEHAVIOUR_TX_DISABLE_FULL_TRANSACTIONS
   = 2;
  private static final String[] TRANSACTIONBEHAVIOUR_ENUMS = { 
    "TX_NOT_SUPPORTED"
   , "TX_REQUIRES_NEW"
   , "TX_DISABLE_FULL_TRANSACTIONS"
   };

     public boolean getIsClientProcess() { return isClientProcess; }
     public void setIsClientProcess(boolean isClientProcess) {
       this.isClientProcess = isClientProcess;
     }
     
     public ChildProcess[] getChildrens() { return childrens; }
     public void setChildrens(ChildProcess[] childrens) 
       { this.childrens = childrens; }
     public IChildProcess[] getIChildrens(){ return getChildrens();}
     /**
      * Replaces childrens with a null-filled array of the given size, to be filled with
      * setChildren.
      */
     public ChildProcess[] newChildrens(int size)
       {
       childrens = new ChildProcess[size];
       return childrens;
       }
       /**
        * Same grow-by-one copy and append as addEventHandler, applied to childrens.
        */
       public void addChildren(ChildProcess p)
       {
       ChildProcess[] temp = null;
       if(childrens==null) { temp = new ChildProcess[1];}
       else {
         temp = new ChildProcess[childrens.length+1];
         System.arraycopy(childrens,0,temp,0,childrens.length);
         }
       childrens = temp;
       childrens[childrens.length-1] = p;
       }
     public ChildProcess getChildren(int i)
       { return childrens[i]; }
       public IChildProcess getIChildren(int i){ return getChildren(i); }
       /**
        * Same rebuild as removeEventHandler: only the first element equal to p goes, and childrens
        * ends up as a non-null array.
        */
       public void removeChildren(ChildProcess p)
       {
       Vector v = new Vector();
       if(childrens!=null) {
          for(int i=0;i<childrens.length;i++) v.addElement
            (childrens[i]);}
          v.remove(p);
          childrens = new ChildProcess[0];
          childrens = (ChildProcess[])v.toArray
            (childrens);
       }      
       public void setChildren(int i, ChildProcess p)
       { childrens[i] = p; }
       /**
        * A null childrens array counts as zero.
        */
       public int getNumberChildrens()
         { return childrens != null ? childrens.length : 0; }
     
/**
 * Case-sensitive linear lookup that returns the matching index, e.g. "TX_REQUIRES_NEW" gives 1.
 * Unknown text gives -1, and a null s throws NullPointerException.
 */
public static int convertEnumForTransactionBehaviour(String s) {
  for(int i=0;i<TRANSACTIONBEHAVIOUR_ENUMS.length;i++) {
    if(s.equals(TRANSACTIONBEHAVIOUR_ENUMS[i])) return i;}
  return -1;
}
/**
 * Out-of-range codes fall back to index 0. So -1 and Integer.MAX_VALUE both give
 * "TX_NOT_SUPPORTED", while 2 gives "TX_DISABLE_FULL_TRANSACTIONS".
 */
public static String getStringEnumForTransactionBehaviour(int i)
 {
 if(i<0 || i>=TRANSACTIONBEHAVIOUR_ENUMS.length) i = 0;
 return TRANSACTIONBEHAVIOUR_ENUMS[i];
 }
}
