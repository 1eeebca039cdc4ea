/*
 * Represents a positioned, named node that holds an ordered array of Transition objects, building
 * on Referenceable. The XML constructor reads displayName and the integer x and y coordinates,
 * which stay at 50 when absent, and getElementContents and addAttributes write those three values
 * back. The transitions array is managed only through the accessor methods: addTransition and
 * removeTransition each build a fresh array, while setTransition writes into the current one.
 * copyFrom shares the transitions array with the source, so both objects see each other's
 * setTransition writes until one of them adds or removes a transition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.INavigationNode;
import com.norlabex.common.bpd.interfaces.ITransition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class NavigationNode extends Referenceable implements INavigationNode {
    public NavigationNode() {
    }

    public NavigationNode(Node xmlNode, Converter converter) {
        super(xmlNode, converter);
        NamedNodeMap attributes = xmlNode.getAttributes();
        Node attributeNode = null;
        attributeNode = attributes.getNamedItem("displayName");
        if (attributeNode != null) {
            displayName = attributeNode.getNodeValue();
        }
        attributeNode = attributes.getNamedItem("x");
        if (attributeNode != null) {
            // Integer.parseInt throws NumberFormatException for a value such as "12.5" or an empty
            // string, which aborts construction.
            x = Integer.parseInt(attributeNode.getNodeValue());
        }
        attributeNode = attributes.getNamedItem("y");
        if (attributeNode != null) {
            y = Integer.parseInt(attributeNode.getNodeValue());
        }
    }

    public String getTypeName() {
        return "NavigationNode";
    }

    public void copyFrom(Object from) {
        super.copyFrom(from);
        NavigationNode f = (NavigationNode) from;
        displayName = f.displayName;
        x = f.x;
        y = f.y;
        transitions = f.transitions;
    }

    public NavigationNode cloneShallow() {
        NavigationNode newObject = new NavigationNode();
        newObject.copyFrom(this);
        return newObject;
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
        addAttribute(sb, "displayName", displayName);
        addAttribute(sb, "x", x);
        addAttribute(sb, "y", y);
    }

    protected void addElements(StringBuffer sb, boolean localeWritten) {
        super.addElements(sb, false);
    }

    /**
     * Return a Document Element Node for this object
     *
     * @param doc the Document in which this Node will be placed
     * @return The Element Node for this object
     */
    public Node getElementNode(Document doc) {
        Element elementNode = doc.createElement("NavigationNode");
        getElementContents(doc, elementNode);
        return elementNode;
    }

    /**
     * Return the elements of this object when serialized as an XML node
     *
     * @param doc
     * @param elementNode the Element Node that will contain these contents
     */
    protected void getElementContents(Document doc, Element elementNode) {
        super.getElementContents(doc, elementNode);
        if (displayName != null) {
            elementNode.setAttribute("displayName", displayName + "");
        }
        // x and y are always written, even at their default, giving attributes such as x="50";
        // only displayName is skipped when null.
        elementNode.setAttribute("x", x + "");
        elementNode.setAttribute("y", y + "");
    }

    /**
     * Overrides the findReferences method.
     */
    public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory factory, String location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criteria, factory, location, objectType));
        return _results;
    }

    public boolean equals(Object anObject) {
        return super.equals(anObject);
    }

    public int hashCode() {
        return super.hashCode();
    }

    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        displayName = value;
    }

    /**
     * Default coordinate used when the XML has no x attribute or the no-argument constructor is
     * used; y has the same default.
     */
    private int x = 50;

    public int getX() {
        return x;
    }

    public void setX(int value) {
        x = value;
    }

    private int y = 50;
    private Transition[] transitions;

    public int getY() {
        return y;
    }

    public void setY(int value) {
        y = value;
    }

    public Transition[] getTransitions() {
        return transitions;
    }

    public void setTransitions(Transition[] transitions) {
        this.transitions = transitions;
    }

    public ITransition[] getITransitions() {
        return getTransitions();
    }


    /**
     * Replaces any existing transitions with an array of the given size whose slots are all null;
     * a negative size throws NegativeArraySizeException.
     */
    public Transition[] newTransitions(int size) {
        transitions = new Transition[size];

        return transitions;
    }

    public void addTransition(Transition item) {
        Transition[] _newarray;
        if (transitions == null) {
            // A null array grows to length one; otherwise the old elements are copied into an
            // array one longer, e.g. length 2 becomes 3 and the new item lands at index 2.
            _newarray = new Transition[1];
        } else {
            _newarray = new Transition[transitions.length + 1];
            System.arraycopy(transitions, 0, _newarray, 0, transitions.length);
        }
        transitions = _newarray;
        transitions[transitions.length - 1] = item;
    }

    public Transition getTransition(int index) {
        // Throws NullPointerException if no array exists yet and ArrayIndexOutOfBoundsException
        // for an index outside 0 to length - 1.
        return transitions[index];
    }

    /*
    *
    * This method removes the specified item from the collection by creating a new collection without the specified object
    * This requires several steps
    *
    */
    @SuppressWarnings("unchecked")
    public void removeTransition(Transition item) {
        Vector transitionsV = new Vector();

        // Populate a vector with the old contents of the array (or none)
        if (transitions != null) {
            for (int i = 0; i < transitions.length; i++) {
                transitionsV.addElement(transitions[i]);
            }
        }
        // Remove the specified object
        transitionsV.remove(item);

        // Create a new array and populate it with accepted items
        transitions = new Transition[0];
        // toArray with a zero-length Transition array allocates a correctly typed array of the
        // vector's size, so a transitions field that was null becomes an empty array rather than
        // null.
        transitions = (Transition[]) transitionsV.toArray(transitions);

    }

    public void setTransition(int index, Transition op) {
        transitions[index] = op;
    }

    public int getNumberTransitions() {
        // A null array counts as zero transitions, so callers can loop up to this count without a
        // null check.
        return (transitions != null ? transitions.length : 0);
    }

    public ITransition getITransition(int index) {
        return getTransition(index);
    }

}
