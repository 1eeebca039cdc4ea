/*
 * Holds the parts of a process definition: navigation nodes, transitions, results, parameters,
 * data flows, umbrella topic subscriptions, topic subscriptions, publications, a use case
 * reference, use case activity references, builder info and an icon. It converts them between a
 * DOM tree and objects. The DOM constructor walks the child elements, turns each one into an
 * object through the Converter, and sorts the objects by runtime type into typed arrays.
 * getElementContents and addElements write the same parts back out in a fixed order, and
 * findReferences walks them to collect search hits. Each collection lives in a plain array that
 * its accessor family either replaces or edits in place, and the getters return that array itself.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;

import java.util.ArrayList;
import java.util.List;

/**
 * Each override of copyFrom, addAttributes, addElements, getElementContents and findReferences
 * runs the ObjectDefinition version first and then handles the fields declared here.
 */
public class BaseProcess
extends com.norlabex.common.bpd.implementation.ObjectDefinition
implements com.norlabex.common.bpd.interfaces.IBaseProcess
{

   

	/**
	 * A fixed label, so a subclass that does not override this also reports "BaseProcess".
	 */
	public String getTypeName()
    {
        return "BaseProcess";
    }
    
    /**
     * Casts o to BaseProcess, so any other type throws ClassCastException after super.copyFrom has
     * already run. Fields are assigned, not copied, so both objects then share the same arrays and
     * child objects. setTransition or setResult on one object changes what the other sees, while
     * addX and removeX install a new array only on the object they are called on.
     */
    public void copyFrom(Object o)
    {
        super.copyFrom( o );
        BaseProcess     _from = (BaseProcess)o;
        startNode  = _from.startNode;
        endNode  = _from.endNode;
        navigationNodes  = _from.navigationNodes;
        transitions  = _from.transitions;
        results  = _from.results;
        parameters  = _from.parameters;
        dataFlows  = _from.dataFlows;
        umbrellaTopicSubscriptions  = _from.umbrellaTopicSubscriptions;
        subscriptions  = _from.subscriptions;
        publications  = _from.publications;
        useCase  = _from.useCase;
        useCaseActivities  = _from.useCaseActivities;
        builderInfo  = _from.builderInfo;
        icon  = _from.icon;
    }

    /**
     * The result's runtime type is always BaseProcess, even when this is a subclass. It shares
     * every array and child object with this instance through copyFrom.
     */
    public BaseProcess cloneShallow()
    {
        BaseProcess o = new BaseProcess();
        o.copyFrom( this );
        return o;
    }

    protected void addAttributes(StringBuffer str)
    {
        super.addAttributes( str );
    
        // icon is the only attribute added at this level; the superclass adds its own attributes
        // first.
        addAttribute( str, "icon", icon );
    }
    
    /**
     * The isLocalizable flag is ignored here and super always gets false. Children are emitted in
     * the same order getElementContents uses, with navigation nodes first and builder info last.
     * startNode and endNode are not written.
     */
    protected void addElements(StringBuffer str, boolean isLocalizable)
    {
        super.addElements( str, false );
    
        addArrayOfElements( str, navigationNodes );
        addArrayOfElements( str, transitions );
        addArrayOfElements( str, results );
        addArrayOfElements( str, parameters );
        addArrayOfElements( str, dataFlows );
        addArrayOfElements( str, umbrellaTopicSubscriptions );
        addArrayOfElements( str, subscriptions );
        addArrayOfElements( str, publications );
        addElement( str, useCase );
        addArrayOfElements( str, useCaseActivities );
        addElement( str, builderInfo );
    }
    
    /**
     * Names the element "BaseProcess" whatever the runtime class, and fills it through
     * getElementContents so that subclasses overriding that hook add their own content.
     */
    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
    {
        org.w3c.dom.Element elem = document.createElement("BaseProcess");
        getElementContents(document, elem);
        return elem;
    }
    
    /**
     * Skips any array that is null, but not null entries inside an array, since each entry's
     * getElementNode is called directly. Children are appended in field order, so a reader that
     * expects a stable ordering sees navigation nodes before transitions, and so on. startNode and
     * endNode are not emitted.
     */
    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element)
    {
        super.getElementContents(document, element);
    
        if ( navigationNodes != null )
        {
            for(int i=0; i<navigationNodes.length; i++)
            {
                element.appendChild( navigationNodes[i].getElementNode(document) );
            }
        }
        if ( transitions != null )
        {
            for(int i=0; i<transitions.length; i++)
            {
                element.appendChild( transitions[i].getElementNode(document) );
            }
        }
        if ( results != null )
        {
            for(int i=0; i<results.length; i++)
            {
                element.appendChild( results[i].getElementNode(document) );
            }
        }
        if ( parameters != null )
        {
            for(int i=0; i<parameters.length; i++)
            {
                element.appendChild( parameters[i].getElementNode(document) );
            }
        }
        if ( dataFlows != null )
        {
            for(int i=0; i<dataFlows.length; i++)
            {
                element.appendChild( dataFlows[i].getElementNode(document) );
            }
        }
        if ( umbrellaTopicSubscriptions != null )
        {
            for(int i=0; i<umbrellaTopicSubscriptions.length; i++)
            {
                element.appendChild( umbrellaTopicSubscriptions[i].getElementNode(document) );
            }
        }
        if ( subscriptions != null )
        {
            for(int i=0; i<subscriptions.length; i++)
            {
                element.appendChild( subscriptions[i].getElementNode(document) );
            }
        }
        if ( publications != null )
        {
            for(int i=0; i<publications.length; i++)
            {
                element.appendChild( publications[i].getElementNode(document) );
            }
        }
        // useCase and builderInfo are single optional children, unlike the array-backed parts, so
        // they produce at most one element each.
        if ( useCase != null) 
        {
            element.appendChild( useCase.getElementNode(document) );
        }
        if ( useCaseActivities != null )
        {
            for(int i=0; i<useCaseActivities.length; i++)
            {
                element.appendChild( useCaseActivities[i].getElementNode(document) );
            }
        }
    
        if ( builderInfo != null )
        {
            element.appendChild( builderInfo.getElementNode(document) );
        }
        // The attribute is set after the children are appended, which has no effect on the output
        // because DOM attributes are unordered. Concatenating with "" yields the icon text
        // unchanged.
        if (icon != null){  element.setAttribute("icon", icon + ""); }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // METHODS FOR DEEP ANALYSIS
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Find references in this object and its contained elements, collecting
     * what the supplied search criterion matches into a result list.
     */
    public List<IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String type)
    {
        // Results from the superclass come first, followed by hits from each part in field order.
        // Every hit is tagged with a location path, for example "p" becomes "p.transitions".
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll( super.findReferences(criterion,analyserFactory, location, type) );
    
        // There is no null check before reading length, so every array field must be non-null. The
        // DOM constructor guarantees this by seeding each array with zero length. An object from
        // the no-arg constructor needs its arrays set first, or this throws NullPointerException.
        for(int i=0; i<navigationNodes.length; i++)
        {
            this.addToResults( criterion, analyserFactory, _results, navigationNodes[i], location+".navigationNodes", type );
        }
        for(int i=0; i<transitions.length; i++)
        {
            this.addToResults( criterion, analyserFactory, _results, transitions[i], location+".transitions", type );
        }
        for(int i=0; i<results.length; i++)
        {
            this.addToResults( criterion, analyserFactory, _results, results[i], location+".results", type );
        }
        for(int i=0; i<parameters.length; i++)
        {
            this.addToResults( criterion, analyserFactory, _results, parameters[i], location+".parameters", type );
        }
        for(int i=0; i<dataFlows.length; i++)
        {
            this.addToResults( criterion, analyserFactory, _results, dataFlows[i], location+".dataFlows", type );
        }
        for(int i=0; i<umbrellaTopicSubscriptions.length; i++)
        {
            this.addToResults( criterion, analyserFactory, _results, umbrellaTopicSubscriptions[i], location+".umbrellaTopicSubscriptions", type );
        }
        for(int i=0; i<subscriptions.length; i++)
        {
            this.addToResults( criterion, analyserFactory, _results, subscriptions[i], location+".subscriptions", type );
        }
        for(int i=0; i<publications.length; i++)
        {
            this.addToResults( criterion, analyserFactory, _results, publications[i], location+".publications", type );
        }
        // useCase and builderInfo are passed to addToResults even when they are null; any null
        // handling is left to that method.
        this.addToResults( criterion, analyserFactory, _results, useCase, location+".useCase", type );
        for(int i=0; i<useCaseActivities.length; i++)
        {
            this.addToResults( criterion, analyserFactory, _results, useCaseActivities[i], location+".useCaseActivities", type );
        }

        this.addToResults( criterion, analyserFactory, _results, builderInfo, location+".builderInfo", type );
        return _results;
    }


    /**
     * Delegates entirely to ObjectDefinition. The process's arrays, icon, use case and builder
     * info play no part, so two processes that differ only in those count as equal.
     */
    public boolean equals(Object object)
    {
        return  super.equals(object)
                ;
    }

    /**
     * Kept in line with equals: only the superclass hash is used, so objects that are equal above
     * share a hash value.
     */
    public int hashCode()
    {
        int hashVal = 0;
        hashVal = super.hashCode();
        return hashVal;
    }

    /**
     * Leaves every array field null. Callers must fill them before calling findReferences; the
     * count methods and add methods already tolerate null.
     */
    public BaseProcess()
    {
    }

    /**
     * Reads the icon attribute, then converts each child element and sorts it into the matching
     * collection. After construction every array field is non-null, possibly empty, while useCase
     * and builderInfo stay null unless a matching child exists.
     */
    public BaseProcess(org.w3c.dom.Node node, Converter converter)
    {
        super(node, converter);
        org.w3c.dom.NamedNodeMap attributeMap = node.getAttributes();
        org.w3c.dom.Node attributeNode = null;
        attributeNode = attributeMap.getNamedItem("icon");
        if ( attributeNode != null )
        {
            icon = attributeNode.getNodeValue();
        }
    
        java.util.Vector navigationNodes_Vector = new java.util.Vector();
        // Each zero-length array seeds its field so the fields are non-null from here on. Later
        // the same array serves as the type hint for Vector.toArray.
        navigationNodes = new NavigationNode[0]; 
        java.util.Vector transitions_Vector = new java.util.Vector();
        transitions = new Transition[0]; 
        java.util.Vector results_Vector = new java.util.Vector();
        results = new Result[0]; 
        java.util.Vector parameters_Vector = new java.util.Vector();
        parameters = new Parameter[0]; 
        java.util.Vector dataFlows_Vector = new java.util.Vector();
        dataFlows = new DataFlow[0]; 
        java.util.Vector umbrellaTopicSubscriptions_Vector = new java.util.Vector();
        umbrellaTopicSubscriptions = new UmbrellaTopicSubscription[0]; 
        java.util.Vector subscriptions_Vector = new java.util.Vector();
        subscriptions = new TopicSubscription[0]; 
        java.util.Vector publications_Vector = new java.util.Vector();
        publications = new TopicPublication[0]; 
        java.util.Vector useCaseActivies_Vector = new java.util.Vector();
        useCaseActivities = new UseCaseActivityRef[0]; 
    
        org.w3c.dom.Node child = node.getFirstChild();
        while ( child != null )
        {
            String childName = child.getNodeName();
            // Names ending in "_loc" and DOM pseudo-names starting with '#', such as text and
            // comment nodes, are not converted.
            if (childName.endsWith("_loc") || childName.charAt(0) == '#')
            {
                // Implementation Comment / Interface Comment / Package Comment / loc information / etc.
            }
            else
            {
                // getConverted is checked first so a node that has already been converted reuses
                // its object. Each new conversion is stored back with putConverted.
                Object instance = getConverted(child);

                if(instance == null)
                {
                    instance = converter.elementToObject(childName,child );
                    putConverted(child,instance);
                }
                
                // When the plain element lookup gives nothing or gives a non-Definition, the name
                // is qualified as "BaseProcess$" plus the element name. A nested-object conversion
                // is then tried only if nothing was produced. A non-null, non-Definition instance
                // keeps its object and goes on to the type dispatch.
                if(instance == null || !(instance instanceof Definition))
                {
                    childName = "BaseProcess$"+childName;
                    if(instance == null)
                    {
                        instance = converter.elementToNestedObject(this,BaseProcess.class,childName,child );
                        putConverted(child,instance);
                    }
                }
                
                
                // The first matching branch wins, so an object that is an instance of two listed
                // types lands only in the earlier collection. An instance that matches no branch
                // is dropped, although it stays recorded through putConverted.
                if (instance instanceof  NavigationNode )
                {
                    navigationNodes_Vector.addElement( instance );
                }
                else if (instance instanceof  Transition )
                {
                    transitions_Vector.addElement( instance );
                }
                else if (instance instanceof  Result )
                {
                    results_Vector.addElement( instance );
                }
                else if (instance instanceof  Parameter )
                {
                    parameters_Vector.addElement( instance );
                }
                else if (instance instanceof  DataFlow )
                {
                    dataFlows_Vector.addElement( instance );
                }
                else if (instance instanceof  UmbrellaTopicSubscription )
                {
                    umbrellaTopicSubscriptions_Vector.addElement( instance );
                }
                else if (instance instanceof  TopicSubscription )
                {
                    subscriptions_Vector.addElement( instance );
                }
                else if (instance instanceof  TopicPublication )
                {
                    publications_Vector.addElement( instance );
                }
                else if (instance instanceof  UseCaseReference)
                {
                    // useCase and builderInfo hold one value each, so if several such children
                    // appear the last one in document order is kept.
                    useCase = (UseCaseReference)instance;
                }
                else if (instance instanceof  UseCaseActivityRef )
                {
                    useCaseActivies_Vector.addElement( instance );
                }
                else if (instance instanceof  BuilderInfo)
                {
                    builderInfo = (BuilderInfo)instance;
                }
    
            }
    
            child = child.getNextSibling();
        }
        // Passing the typed zero-length array makes toArray return a correctly typed array. Three
        // collected transitions give a new Transition[3]. With none collected, the zero-length
        // seed array itself is returned.
        navigationNodes = (NavigationNode[]) navigationNodes_Vector.toArray( navigationNodes );
        transitions = (Transition[]) transitions_Vector.toArray( transitions );
        results = (Result[]) results_Vector.toArray( results );
        parameters = (Parameter[]) parameters_Vector.toArray( parameters );
        dataFlows = (DataFlow[]) dataFlows_Vector.toArray( dataFlows );
        umbrellaTopicSubscriptions = (UmbrellaTopicSubscription[]) umbrellaTopicSubscriptions_Vector.toArray( umbrellaTopicSubscriptions );
        subscriptions = (TopicSubscription[]) subscriptions_Vector.toArray( subscriptions );
        publications = (TopicPublication[]) publications_Vector.toArray( publications );
        useCaseActivities = (UseCaseActivityRef[]) useCaseActivies_Vector.toArray( useCaseActivities );
    
    }

    /**
     * Set only through setStartNode or copyFrom; neither the DOM constructor nor the writers touch
     * it.
     */
    private StartNode startNode;

    public StartNode getStartNode()
    {
        return startNode;
    }

    public void setStartNode(StartNode start)
    {
        startNode = start;
    }
/**
 * Interface-typed view of the same object, with no conversion.
 */
public com.norlabex.common.bpd.interfaces.IStartNode getIStartNode()
{return getStartNode();}

    /**
     * Like startNode, only setEndNode and copyFrom assign this, and it is neither read from nor
     * written to the DOM.
     */
    private EndNode endNode;

    public EndNode getEndNode()
    {
        return endNode;
    }

    public void setEndNode(EndNode end)
    {
        endNode = end;
    }
public com.norlabex.common.bpd.interfaces.IEndNode getIEndNode()
{return getEndNode();}

    /**
     * null after the no-arg constructor and non-null after the DOM constructor. The getter returns
     * this array itself, so writing into the returned array changes the process.
     */
    private NavigationNode[] navigationNodes;

    public NavigationNode[] getNavigationNodes()
    {
        return navigationNodes;
    }

    public void setNavigationNodes(NavigationNode[] value)
    {
        navigationNodes=value;
    }
/**
 * Replaces the current contents with a fresh array of the given size, filled with nulls. The
 * returned array is the field itself, so filling it in place fills the process. Any null slots
 * left behind make getElementContents throw when it reaches them.
 */
public NavigationNode[] newNavigationNodes(int size)
{
navigationNodes=new NavigationNode[size];
return navigationNodes;
}

/**
 * Grows by exactly one slot on each call, copying the old entries each time, so n adds cost O(n²)
 * copying. Starting from null the result has length 1. From length 2 a length-3 array is made and
 * value goes to index 2.
 */
public void addNavigationNode(NavigationNode value)
{
NavigationNode[] _new;
if (navigationNodes==null)
{
_new= new NavigationNode[1];
} else {
_new = new NavigationNode[navigationNodes.length+1];
System.arraycopy(navigationNodes,0,_new,0,navigationNodes.length);
}
navigationNodes=_new;
navigationNodes[navigationNodes.length-1]=value;
}

    /**
     * No bounds or null check: a bad index throws ArrayIndexOutOfBoundsException, and a null field
     * throws NullPointerException.
     */
    public NavigationNode getNavigationNode(int index)
    {
        return navigationNodes[index];
    }


/**
 * Uses Java array covariance, so the caller gets the same NavigationNode array typed as an
 * interface array. Storing an INavigationNode that is not a NavigationNode into it throws
 * ArrayStoreException.
 */
public com.norlabex.common.bpd.interfaces.INavigationNode[] getINavigationNodes()
{return getNavigationNodes();}
public com.norlabex.common.bpd.interfaces.INavigationNode getINavigationNode(int index)
{return getNavigationNode(index);}

 /**
  * Vector.remove(Object) drops only the first element that equals toRemove by equals, so
  * duplicates leave later copies behind. When nothing matches, the field still becomes a new array
  * with the same contents, and a null field becomes an empty array.
  */
 public void removeNavigationNode(NavigationNode toRemove)
{
java.util.Vector list = new java.util.Vector();
if (navigationNodes!=null)
{

	for(int i=0; i<navigationNodes.length; i++) list.addElement(navigationNodes[i]);
}
list.remove(toRemove);
navigationNodes = new NavigationNode[0];
navigationNodes=(NavigationNode[]) list.toArray(navigationNodes);
}

/**
 * Overwrites in place without growing the array, so index must already be below
 * getNumberNavigationNodes().
 */
public void setNavigationNode(int index, NavigationNode navigationNode)
{
navigationNodes[index]=navigationNode;
}

/**
 * Treats a null field as zero entries, unlike the getters, which return null.
 */
public int getNumberNavigationNodes()
{
return (navigationNodes != null ? navigationNodes.length: 0);
}

    /**
     * Same contract as navigationNodes: null until set or parsed, and the getter exposes the array
     * itself.
     */
    private Transition[] transitions;

    public Transition[] getTransitions()
    {
        return transitions;
    }

    public void setTransitions(Transition[] value)
    {
        transitions=value;
    }
public Transition[] newTransitions(int size)
{
transitions=new Transition[size];
return transitions;
}

/**
 * Copy-and-append growth: a null field gives length 1, otherwise the length grows by one and the
 * value goes in the last slot.
 */
public void addTransition(Transition value)
{
Transition[] _new;
if (transitions==null)
{
_new= new Transition[1];
} else {
_new = new Transition[transitions.length+1];
System.arraycopy(transitions,0,_new,0,transitions.length);
}
transitions=_new;
transitions[transitions.length-1]=value;
}

    public Transition getTransition(int index)
    {
        return transitions[index];
    }


public com.norlabex.common.bpd.interfaces.ITransition[] getITransitions()
{return getTransitions();}
public com.norlabex.common.bpd.interfaces.ITransition getITransition(int index)
{return getTransition(index);}

 /**
  * Removes at most the first element equal to toRemove and always installs a new array, which is
  * empty when the field was null.
  */
 public void removeTransition(Transition toRemove)
{
java.util.Vector list = new java.util.Vector();
if (transitions!=null)
{

	for(int i=0; i<transitions.length; i++) list.addElement(transitions[i]);
}
list.remove(toRemove);
transitions = new Transition[0];
transitions=(Transition[]) list.toArray(transitions);
}

/**
 * In-place write. It is seen by any object that shares this array through copyFrom, and it throws
 * past the current length.
 */
public void setTransition(int index, Transition transition)
{
transitions[index]=transition;
}

public int getNumberTransitions()
{
return (transitions != null ? transitions.length: 0);
}

    /**
     * Result parts, filled by the DOM constructor and written third by getElementContents.
     */
    private Result[] results;

    public Result[] getResults()
    {
        return results;
    }

    public void setResults(Result[] value)
    {
        results=value;
    }
public Result[] newResults(int size)
{
results=new Result[size];
return results;
}

/**
 * Appending to a null field creates a one-element array rather than failing.
 */
public void addResult(Result value)
{
Result[] _new;
if (results==null)
{
_new= new Result[1];
} else {
_new = new Result[results.length+1];
System.arraycopy(results,0,_new,0,results.length);
}
results=_new;
results[results.length-1]=value;
}

    public Result getResult(int index)
    {
        return results[index];
    }


public com.norlabex.common.bpd.interfaces.IResult[] getIResults()
{return getResults();}
public com.norlabex.common.bpd.interfaces.IResult getIResult(int index)
{return getResult(index);}

 /**
  * Equality here follows Result.equals, so which element goes depends on that method rather than
  * on identity.
  */
 public void removeResult(Result toRemove)
{
java.util.Vector list = new java.util.Vector();
if (results!=null)
{

	for(int i=0; i<results.length; i++) list.addElement(results[i]);
}
list.remove(toRemove);
results = new Result[0];
results=(Result[]) list.toArray(results);
}

public void setResult(int index, Result result)
{
results[index]=result;
}

public int getNumberResults()
{
return (results != null ? results.length: 0);
}

    /**
     * Parameter parts, written fourth. Like the other arrays, the getter hands out the live array.
     */
    private Parameter[] parameters;

    public Parameter[] getParameters()
    {
        return parameters;
    }

    public void setParameters(Parameter[] value)
    {
        parameters=value;
    }
public Parameter[] newParameters(int size)
{
parameters=new Parameter[size];
return parameters;
}

/**
 * Grows by one with a full copy per call; for many parameters, building an array and calling
 * setParameters avoids repeated copying.
 */
public void addParameter(Parameter value)
{
Parameter[] _new;
if (parameters==null)
{
_new= new Parameter[1];
} else {
_new = new Parameter[parameters.length+1];
System.arraycopy(parameters,0,_new,0,parameters.length);
}
parameters=_new;
parameters[parameters.length-1]=value;
}

    public Parameter getParameter(int index)
    {
        return parameters[index];
    }


public com.norlabex.common.bpd.interfaces.IParameter[] getIParameters()
{return getParameters();}
public com.norlabex.common.bpd.interfaces.IParameter getIParameter(int index)
{return getParameter(index);}

 /**
  * Builds a Vector of the current entries, removes the first match and turns the rest back into a
  * Parameter array.
  */
 public void removeParameter(Parameter toRemove)
{
java.util.Vector list = new java.util.Vector();
if (parameters!=null)
{

	for(int i=0; i<parameters.length; i++) list.addElement(parameters[i]);
}
list.remove(toRemove);
parameters = new Parameter[0];
parameters=(Parameter[]) list.toArray(parameters);
}

public void setParameter(int index, Parameter parameter)
{
parameters[index]=parameter;
}

public int getNumberParameters()
{
return (parameters != null ? parameters.length: 0);
}

    /**
     * Data flow parts, written fifth by both writers and searched under the ".dataFlows" location.
     */
    private DataFlow[] dataFlows;

    public DataFlow[] getDataFlows()
    {
        return dataFlows;
    }

    public void setDataFlows(DataFlow[] value)
    {
        dataFlows=value;
    }
public DataFlow[] newDataFlows(int size)
{
dataFlows=new DataFlow[size];
return dataFlows;
}

/**
 * A null field gives a fresh single-element array; otherwise the old entries are copied and value
 * is stored last.
 */
public void addDataFlow(DataFlow value)
{
DataFlow[] _new;
if (dataFlows==null)
{
_new= new DataFlow[1];
} else {
_new = new DataFlow[dataFlows.length+1];
System.arraycopy(dataFlows,0,_new,0,dataFlows.length);
}
dataFlows=_new;
dataFlows[dataFlows.length-1]=value;
}

    public DataFlow getDataFlow(int index)
    {
        return dataFlows[index];
    }


public com.norlabex.common.bpd.interfaces.IDataFlow[] getIDataFlows()
{return getDataFlows();}
public com.norlabex.common.bpd.interfaces.IDataFlow getIDataFlow(int index)
{return getDataFlow(index);}

 /**
  * An absent toRemove still leaves the field as a new array with the same entries.
  */
 public void removeDataFlow(DataFlow toRemove)
{
java.util.Vector list = new java.util.Vector();
if (dataFlows!=null)
{

	for(int i=0; i<dataFlows.length; i++) list.addElement(dataFlows[i]);
}
list.remove(toRemove);
dataFlows = new DataFlow[0];
dataFlows=(DataFlow[]) list.toArray(dataFlows);
}

public void setDataFlow(int index, DataFlow dataFlow)
{
dataFlows[index]=dataFlow;
}

public int getNumberDataFlows()
{
return (dataFlows != null ? dataFlows.length: 0);
}

    /**
     * In the DOM constructor this type is tested before TopicSubscription, so any object that is
     * both goes here rather than to subscriptions.
     */
    private UmbrellaTopicSubscription[] umbrellaTopicSubscriptions;

    public UmbrellaTopicSubscription[] getUmbrellaTopicSubscriptions()
    {
        return umbrellaTopicSubscriptions;
    }

    public void setUmbrellaTopicSubscriptions(UmbrellaTopicSubscription[] value)
    {
        umbrellaTopicSubscriptions=value;
    }
public UmbrellaTopicSubscription[] newUmbrellaTopicSubscriptions(int size)
{
umbrellaTopicSubscriptions=new UmbrellaTopicSubscription[size];
return umbrellaTopicSubscriptions;
}

/**
 * Append by copy; the new entry is always at index length-1.
 */
public void addUmbrellaTopicSubscription(UmbrellaTopicSubscription value)
{
UmbrellaTopicSubscription[] _new;
if (umbrellaTopicSubscriptions==null)
{
_new= new UmbrellaTopicSubscription[1];
} else {
_new = new UmbrellaTopicSubscription[umbrellaTopicSubscriptions.length+1];
System.arraycopy(umbrellaTopicSubscriptions,0,_new,0,umbrellaTopicSubscriptions.length);
}
umbrellaTopicSubscriptions=_new;
umbrellaTopicSubscriptions[umbrellaTopicSubscriptions.length-1]=value;
}

    public UmbrellaTopicSubscription getUmbrellaTopicSubscription(int index)
    {
        return umbrellaTopicSubscriptions[index];
    }


public com.norlabex.common.bpd.interfaces.IUmbrellaTopicSubscription[] getIUmbrellaTopicSubscriptions()
{return getUmbrellaTopicSubscriptions();}
public com.norlabex.common.bpd.interfaces.IUmbrellaTopicSubscription getIUmbrellaTopicSubscription(int index)
{return getUmbrellaTopicSubscription(index);}

 /**
  * Only the first equal entry is removed, and a null field ends as an empty array.
  */
 public void removeUmbrellaTopicSubscription(UmbrellaTopicSubscription toRemove)
{
java.util.Vector list = new java.util.Vector();
if (umbrellaTopicSubscriptions!=null)
{

	for(int i=0; i<umbrellaTopicSubscriptions.length; i++) list.addElement(umbrellaTopicSubscriptions[i]);
}
list.remove(toRemove);
umbrellaTopicSubscriptions = new UmbrellaTopicSubscription[0];
umbrellaTopicSubscriptions=(UmbrellaTopicSubscription[]) list.toArray(umbrellaTopicSubscriptions);
}

public void setUmbrellaTopicSubscription(int index, UmbrellaTopicSubscription umbrellaTopicSubscription)
{
umbrellaTopicSubscriptions[index]=umbrellaTopicSubscription;
}

public int getNumberUmbrellaTopicSubscriptions()
{
return (umbrellaTopicSubscriptions != null ? umbrellaTopicSubscriptions.length: 0);
}

    /**
     * Receives TopicSubscription objects that did not already match UmbrellaTopicSubscription in
     * the DOM constructor's type chain.
     */
    private TopicSubscription[] subscriptions;

    public TopicSubscription[] getSubscriptions()
    {
        return subscriptions;
    }

    public void setSubscriptions(TopicSubscription[] value)
    {
        subscriptions=value;
    }
public TopicSubscription[] newSubscriptions(int size)
{
subscriptions=new TopicSubscription[size];
return subscriptions;
}

/**
 * A null field is treated as empty, so the first add yields length 1.
 */
public void addSubscription(TopicSubscription value)
{
TopicSubscription[] _new;
if (subscriptions==null)
{
_new= new TopicSubscription[1];
} else {
_new = new TopicSubscription[subscriptions.length+1];
System.arraycopy(subscriptions,0,_new,0,subscriptions.length);
}
subscriptions=_new;
subscriptions[subscriptions.length-1]=value;
}

    public TopicSubscription getSubscription(int index)
    {
        return subscriptions[index];
    }


public com.norlabex.common.bpd.interfaces.ITopicSubscription[] getISubscriptions()
{return getSubscriptions();}
public com.norlabex.common.bpd.interfaces.ITopicSubscription getISubscription(int index)
{return getSubscription(index);}

 /**
  * Rebuilds the array through a Vector; identity is not used, only equals.
  */
 public void removeSubscription(TopicSubscription toRemove)
{
java.util.Vector list = new java.util.Vector();
if (subscriptions!=null)
{

	for(int i=0; i<subscriptions.length; i++) list.addElement(subscriptions[i]);
}
list.remove(toRemove);
subscriptions = new TopicSubscription[0];
subscriptions=(TopicSubscription[]) list.toArray(subscriptions);
}

public void setSubscription(int index, TopicSubscription subscription)
{
subscriptions[index]=subscription;
}

public int getNumberSubscriptions()
{
return (subscriptions != null ? subscriptions.length: 0);
}

    /**
     * Publication parts, written eighth and searched under ".publications".
     */
    private TopicPublication[] publications;

    public TopicPublication[] getPublications()
    {
        return publications;
    }

    public void setPublications(TopicPublication[] value)
    {
        publications=value;
    }
public TopicPublication[] newPublications(int size)
{
publications=new TopicPublication[size];
return publications;
}

/**
 * Each call allocates and copies a new array one slot larger.
 */
public void addPublication(TopicPublication value)
{
TopicPublication[] _new;
if (publications==null)
{
_new= new TopicPublication[1];
} else {
_new = new TopicPublication[publications.length+1];
System.arraycopy(publications,0,_new,0,publications.length);
}
publications=_new;
publications[publications.length-1]=value;
}

    public TopicPublication getPublication(int index)
    {
        return publications[index];
    }


public com.norlabex.common.bpd.interfaces.ITopicPublication[] getIPublications()
{return getPublications();}
public com.norlabex.common.bpd.interfaces.ITopicPublication getIPublication(int index)
{return getPublication(index);}

 /**
  * Removes the first equal publication; the field is never left null afterwards.
  */
 public void removePublication(TopicPublication toRemove)
{
java.util.Vector list = new java.util.Vector();
if (publications!=null)
{

	for(int i=0; i<publications.length; i++) list.addElement(publications[i]);
}
list.remove(toRemove);
publications = new TopicPublication[0];
publications=(TopicPublication[]) list.toArray(publications);
}

public void setPublication(int index, TopicPublication publication)
{
publications[index]=publication;
}

public int getNumberPublications()
{
return (publications != null ? publications.length: 0);
}

    /**
     * Optional single child. It stays null unless a UseCaseReference child is parsed or set, in
     * which case it is written just before useCaseActivities.
     */
    private UseCaseReference useCase = null;

    public UseCaseReference getUseCase()
    {
        return useCase;
    }

    public void setUseCase(UseCaseReference value)
    {
        useCase=value;
    }
public com.norlabex.common.bpd.interfaces.IUseCaseReference getIUseCase()
{return getUseCase();}

    /**
     * Fed by the DOM constructor's useCaseActivies_Vector; like the others it is non-null after
     * parsing and null after the no-arg constructor.
     */
    private UseCaseActivityRef[] useCaseActivities;

    public UseCaseActivityRef[] getUseCaseActivities()
    {
        return useCaseActivities;
    }

    public void setUseCaseActivities(UseCaseActivityRef[] value)
    {
        useCaseActivities=value;
    }
public UseCaseActivityRef[] newUseCaseActivities(int size)
{
useCaseActivities=new UseCaseActivityRef[size];
return useCaseActivities;
}

/**
 * Same copy-and-append growth as the other add methods, despite the singular name.
 */
public void addUseCaseActivitie(UseCaseActivityRef value)
{
UseCaseActivityRef[] _new;
if (useCaseActivities==null)
{
_new= new UseCaseActivityRef[1];
} else {
_new = new UseCaseActivityRef[useCaseActivities.length+1];
System.arraycopy(useCaseActivities,0,_new,0,useCaseActivities.length);
}
useCaseActivities=_new;
useCaseActivities[useCaseActivities.length-1]=value;
}

    public UseCaseActivityRef getUseCaseActivitie(int index)
    {
        return useCaseActivities[index];
    }


public com.norlabex.common.bpd.interfaces.IUseCaseActivityRef[] getIUseCaseActivities()
{return getUseCaseActivities();}
public com.norlabex.common.bpd.interfaces.IUseCaseActivityRef getIUseCaseActivitie(int index)
{return getUseCaseActivitie(index);}

 /**
  * Removes the first entry equal to toRemove and always installs a freshly built
  * UseCaseActivityRef array.
  */
 public void removeUseCaseActivitie(UseCaseActivityRef toRemove)
{
java.util.Vector list = new java.util.Vector();
if (useCaseActivities!=null)
{

	for(int i=0; i<useCaseActivities.length; i++) list.addElement(useCaseActivities[i]);
}
list.remove(toRemove);
useCaseActivities = new UseCaseActivityRef[0];
useCaseActivities=(UseCaseActivityRef[]) list.toArray(useCaseActivities);
}

/**
 * Direct slot write: no growth, and any copy made by copyFrom sees the change.
 */
public void setUseCaseActivitie(int index, UseCaseActivityRef useCaseActivitie)
{
useCaseActivities[index]=useCaseActivitie;
}

public int getNumberUseCaseActivities()
{
return (useCaseActivities != null ? useCaseActivities.length: 0);
}

    /**
     * Optional single child, written last among elements and searched under ".builderInfo". When
     * several are parsed, the last one wins.
     */
    private BuilderInfo builderInfo;

    public BuilderInfo getBuilderInfo()
    {
        return builderInfo;
    }

    public void setBuilderInfo(BuilderInfo value)
    {
        builderInfo=value;
    }
public com.norlabex.common.bpd.interfaces.IBuilderInfo getIBuilderInfo()
{return getBuilderInfo();}

    /**
     * Serialised as the "icon" attribute, and only when non-null. The DOM constructor reads it
     * back from the same attribute name.
     */
    private String icon = null;

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(String value)
    {
        icon=value;
    }
}
