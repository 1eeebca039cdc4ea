/*
 * Models a switch transition that is read from XML and written back to it. The DOM constructor
 * walks the element's children and converts each one through the Converter, using a per-node
 * cache. It sorts the results into one optional PreTransition and an ordered array of post
 * transitions. Serialisation goes the other way: addElements builds the string form and
 * getElementContents builds the DOM form, each calling Transition first and then emitting the pre
 * transition before the post transitions. copyFrom and cloneShallow share the child objects and
 * the array with the source rather than duplicating them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 Switch.<br>
 The element's type name is "Switch".<br>
 Implemented interfaces are ISwitch.<br>
 Contained elements are:
 <ul>
 <li>PreTransition - sub-element
 <li>PostTransition - sub-element [0..*]
 </ul>
 */

public class Switch
    extends Transition
    implements com.norlabex.common.bpd.interfaces.ISwitch
{
public Switch() {
}

public Switch(Node elementNode, Converter converter) {
    super(elementNode, converter);
    Node contentNode;
    Object content;
    // The field is set to an empty typed array before the loop so the final toArray has a
    // zero-length array to size from. After construction the field is an array even when no child
    // matches, never null.
    Vector postTransitionsV = new Vector();
    postTransitions = (Transition[]) postTransitionsV.toArray(new Transition[0]);
    for (contentNode = elementNode.getFirstChild(); contentNode != null; contentNode = contentNode.getNextSibling()) {
        String contentName = contentNode.getNodeName();
        // Children whose names end in _loc are skipped, and DOM names starting with '#' belong to
        // text, comment and similar non-element nodes.
        if (contentName.endsWith("_loc"))
            continue;
        if (contentName.charAt(0) == '#')
            continue;
        // An object already cached for this node is reused; otherwise the child is converted by
        // element name and the result, possibly null, is cached.
        content = getConverted(contentNode);
        if (content == null) {
            content = converter.elementToObject(contentName, contentNode);
            putConverted(contentNode, content);
        }
        // A missing or non-Definition result gets a second try as the nested name Switch$<name>,
        // resolved relative to this instance. An existing non-Definition object keeps its value
        // and only the name changes.
        if (content == null || !(content instanceof Definition)) {
            contentName = "Switch$" + contentName;
            if (content == null) {
                content = converter.elementToNestedObject(this, Switch.class, contentName, contentNode);
                putConverted(contentNode, content);
            }
        }
        // A PreTransition overwrites the field, so with several the last one wins. Any other
        // Transition is appended, and objects of other types are dropped.
        if (content instanceof PreTransition) {
            m_preTransition = (PreTransition) content;
        } else if (content instanceof Transition) {
            postTransitionsV.addElement(content);
        }
    }
    postTransitions = (Transition[]) postTransitionsV.toArray(this.postTransitions);
}

public String getTypeName() {
    return "Switch";
}

public void copyFrom(Object fromObject) {
    super.copyFrom(fromObject);
    // The clone points at the same PreTransition and the same array, so setPostTransition on
    // either object writes into both. addPostTransition and removePostTransition replace the array
    // and so separate the two objects.
    Switch from = (Switch) fromObject;
    m_preTransition = from.m_preTransition;
    postTransitions = from.postTransitions;
}

public Switch cloneShallow() {
    Switch newObject;
    newObject = new Switch();
    newObject.copyFrom(this);
    return newObject;
}

protected void addAttributes(StringBuffer sb) {
    super.addAttributes(sb);
}

protected void addElements(StringBuffer sb, boolean multiLang) {
    super.addElements(sb, false);
    addElement(sb, m_preTransition);
    addArrayOfElements(sb, postTransitions);
}

public Node getElementNode(Document doc) {
    Element element = doc.createElement("Switch");
    getElementContents(doc, element);
    return element;
}

/**
 * The pre transition is appended after Transition's own content, then the post transitions in
 * array order, which is the order the constructor reads back. Every array slot must be non-null
 * because getElementNode is called on it.
 */
protected void getElementContents(Document doc, Element element) {
    super.getElementContents(doc, element);
    if (m_preTransition != null) {
        element.appendChild(m_preTransition.getElementNode(doc));
    }
    if (postTransitions != null) for (int i = 0; i < postTransitions.length; i++)
        element.appendChild(postTransitions[i].getElementNode(doc));
}

public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String _currentLocation, final String objectType) {

   List<IReference> _results; 
   _results = new ArrayList<IReference>();

   _results.addAll(super.findReferences(criterion, factory, _currentLocation, objectType));
   addToResults(criterion, factory, _results, m_preTransition, _currentLocation + ".m_preTransition", objectType);
   // Every post transition is reported under the same location suffix .postTransitions, with no
   // index.
   if (postTransitions != null) for (int i=0; i<postTransitions.length; i++) 
     addToResults(criterion, factory, _results, postTransitions[i], _currentLocation + ".postTransitions", objectType);

   return _results;
}

public boolean equals(Object o) {
    return super.equals(o);
}

public int hashCode() {
    return super.hashCode();
}

/**
 * A wrapper holding one Transition, built from a PreTransition child element. As a non-static
 * inner class, each instance belongs to a Switch, and the new PreTransition() in cloneShallow
 * binds to the same enclosing Switch as the original.
 */
public class PreTransition 
    extends   com.norlabex.common.bpd.base.XMLWriter
    implements com.norlabex.common.bpd.interfaces.ISwitch.IPreTransition
{
    public Node getElementNode(Document doc) {
        Element element = doc.createElement("PreTransition");
        getElementContents(doc, element);
        return element;
    }
    
    protected void getElementContents(Document doc, Element element) {		
        if (transition != null) {
            element.appendChild(transition.getElementNode(doc));
        }
    }
    
    public void copyFrom(Object fromObject) {
        PreTransition from = (PreTransition) fromObject;
        transition   = from.transition;
    }
    
    public PreTransition cloneShallow() {
        PreTransition newObject;
        newObject = new PreTransition();
        newObject.copyFrom(this);
        return newObject;
    }
    
    public PreTransition() {
    }
    
    /**
     * Uses the same child walk as the Switch constructor, but nested names take the PreTransition$
     * prefix. The last Transition child found becomes the transition and other results are
     * ignored.
     */
    public PreTransition(Node elementNode, Converter converter) {
        Node contentNode;
        Object content;
        for (contentNode = elementNode.getFirstChild(); contentNode != null; contentNode = contentNode.getNextSibling()) {
            String contentName = contentNode.getNodeName();
            if (contentName.endsWith("_loc"))
                continue;
            if (contentName.charAt(0) == '#')
                continue;
            content = getConverted(contentNode);
            if (content == null) {
                content = converter.elementToObject(contentName, contentNode);
                putConverted(contentNode, content);
            }
            if (content == null || !(content instanceof Definition)) {
                contentName = "PreTransition$" + contentName;
                if (content == null) {
                    content = converter.elementToNestedObject(this, PreTransition.class, contentName, contentNode);
                    putConverted(contentNode, content);
                }
            }
            if (content instanceof Transition) {
                transition = (Transition) content;
            }
            
        }
    }

    public String getTypeName() {
       return "PreTransition";
    }

    protected void addElements(StringBuffer sb, boolean multiLang) {
       super.addElements(sb, false);
        addElement(sb, transition);
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String _currentLocation, final String objectType) {

       List<IReference> _results; 
       _results = new ArrayList<IReference>();

       _results.addAll(super.findReferences(criterion, factory, _currentLocation, objectType));
       addToResults(criterion, factory, _results, transition, _currentLocation + ".transition", objectType);

       return _results;
    }

    private Transition transition = null;
    public Transition getTransition()
    {
        return transition;
    }
    public void setTransition(Transition v)
    {
        transition = v;
    }

    public com.norlabex.common.bpd.interfaces.ITransition getITransition()
    {
        return getTransition();
    }

}

private PreTransition m_preTransition;
public PreTransition getPreTransition()
{
    return m_preTransition;
}
public void setPreTransition(PreTransition v)
{
    m_preTransition = v;
}

public com.norlabex.common.bpd.interfaces.ISwitch.IPreTransition getIPreTransition()
{
    return getPreTransition();
}

/**
 * The field is null after the no-argument constructor or setPostTransitions(null); the DOM
 * constructor always leaves an array, possibly empty.
 */
private Transition[] postTransitions;
public Transition[] getPostTransitions()
{
    return postTransitions;
}
public void setPostTransitions(Transition[] v)
{
    postTransitions = v;
}

public com.norlabex.common.bpd.interfaces.ITransition[] getIPostTransitions()
{
    return getPostTransitions();
}
/**
 * Replaces the array with arraySize null slots, which must be filled through setPostTransition
 * before serialising.
 */
public Transition[] newPostTransitions(int arraySize)
{
    postTransitions = new Transition[arraySize];
    return postTransitions;
}
/**
 * Grows the array by copying it into one a slot longer. With two elements, a length-3 array
 * receives both and newElem goes to index 2; a null array becomes length 1.
 */
public void addPostTransition(Transition newElem)
{
    Transition[] t;
    if (postTransitions == null)
        t = new Transition[1];
    else
    {
        t = new Transition[postTransitions.length + 1];
        System.arraycopy(postTransitions, 0, t, 0, postTransitions.length);
    }
    postTransitions = t;
    postTransitions[postTransitions.length - 1] = newElem;
}
/**
 * Throws for an index outside 0..length-1 or while the array is null; setPostTransition has the
 * same bounds.
 */
public Transition getPostTransition(int index)
{
    return postTransitions[index];
}
public com.norlabex.common.bpd.interfaces.ITransition getIPostTransition(int index)
{
    return getPostTransition(index);
}
/**
 * Only the first element equal to oldElem by equals is removed. If nothing matches, the same
 * contents land in a new array, and a null array becomes an empty one.
 */
public void removePostTransition(Transition oldElem)
{
    Vector v = new Vector();
    if (postTransitions != null) {
        for (int i = 0; i < postTransitions.length; i++ )
            v.addElement(postTransitions[i]);
    }
    v.remove(oldElem);
    postTransitions = new Transition[0];
    postTransitions = (Transition[]) v.toArray(postTransitions);
}
public void setPostTransition(int index, Transition newElem)
{
    postTransitions[index] = newElem;
}
public int getNumberPostTransitions()
{
    return postTransitions != null ? postTransitions.length : 0;
}
} // Switch
