/*
 * Holds a step with a description attribute and two child lists, simulated actions and name-value
 * pairs, and converts it to and from XML. The XML constructor walks the element's children and
 * converts each one, reusing any result already recorded with putConverted. It sorts the results
 * by runtime type into the two arrays. addElements and getElementContents write the same data back
 * as text or as DOM children. The arrays are plain fields that add and remove replace as a whole,
 * and cloneShallow shares them with the source.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.INameValuePair;
import com.norlabex.common.bpd.interfaces.ISimulatedAction;
import com.norlabex.common.bpd.interfaces.IStep;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Step extends Definition
    implements IStep
{

    /**
     * Both arrays stay null here. The count getters and findReferences treat null as empty, but the
     * indexed accessors need the arrays set.
     */
    public Step()
    {
        description = "none";
    }

    public Step(Node xmlNode, Converter context)
    {
        // Set before the attribute lookup, so a node without a description attribute still carries
        // "none".
        description = "none";
        NamedNodeMap m = xmlNode.getAttributes();
        Node childNode = null;
        childNode = m.getNamedItem("description");
        if(childNode != null)
            description = childNode.getNodeValue();
        // The empty typed arrays serve as toArray targets, so with no matching children both
        // fields end up as length-zero arrays rather than null.
        Vector childVector_actionsBefores = new Vector();
        actionsBefores = new SimulatedAction[0];
        Vector childVector_contexts = new Vector();
        contexts = new NameValuePair[0];
        childNode = xmlNode.getFirstChild();
        for(; childNode != null; childNode = childNode.getNextSibling())
        {
            String childName = childNode.getNodeName();
            // Skips DOM nodes whose names start with '#', such as text and comment nodes, and
            // elements whose name ends in _loc.
            if(!childName.endsWith("_loc") && childName.charAt(0) != '#')
            {
                // A node converted earlier is reused through getConverted instead of being
                // converted again; a fresh result is recorded with putConverted so later lookups
                // find it.
                Object object = getConverted(childNode);
                if(object == null)
                {
                    object = context.elementToObject(childName, childNode);
                    putConverted(childNode, object);
                }
                // The trailing semicolon leaves the if branch empty, so a Definition passes
                // straight through and only a null or non-Definition result reaches the else.
                // Inside, the nested lookup runs only when the first lookup returned null; for
                // example, a child named param is then tried as Step$param.
                if(object != null && (object instanceof Definition));
                else
                {
                    String attrName = (new StringBuilder()).append("Step$").append(childName).toString();
                    if(object == null)
                    {
                        object = context.elementToNestedObject(this, Step.class, attrName, childNode);
                        putConverted(childNode, object);
                    }
                }
                // Children are sorted by runtime type, and any other result, including null, is
                // dropped without error. Within each list, entries keep document order.
                if(object instanceof SimulatedAction)
                    childVector_actionsBefores.addElement(object);
                else
                if(object instanceof NameValuePair)
                    childVector_contexts.addElement(object);
            }
        }

        actionsBefores = (SimulatedAction[])childVector_actionsBefores.toArray(actionsBefores);
        contexts = (NameValuePair[])childVector_contexts.toArray(contexts);
    }

    public String getTypeName()
    {
        return "Step";
    }

    public void copyFrom(Object o)
    {
        // Assigns the source's array references, so both objects share the same arrays.
        // setActionsBefore on one is then seen by the other, while add and remove build a new
        // array and split them. The cast throws ClassCastException for a non-Step argument.
        Step child = (Step)o;
        description = child.description;
        actionsBefores = child.actionsBefores;
        contexts = child.contexts;
    }

    public Step cloneShallow()
    {
        Step child = new Step();
        child.copyFrom(this);
        return child;
    }

    protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);
        Step child = this;
        child.addAttribute(sb, "description", description);
    }

    protected void addElements(StringBuffer sb, boolean localeWritten)
    {
        // The superclass always receives false, whatever localeWritten the caller passed.
        super.addElements(sb, false);
        Step child = this;
        // Actions are written before contexts. The parsing constructor sorts children by type, so
        // reparsing rebuilds both lists whatever the element order.
        child.addArrayOfElements(sb, actionsBefores);
        child.addArrayOfElements(sb, contexts);
    }

    public Node getElementNode(Document d)
    {
        Element e = d.createElement("Step");
        getElementContents(d, e);
        return e;
    }

    protected void getElementContents(Document d, Element e)
    {
        // Null fields are left out of the element instead of being written as empty values.
        if(description != null)
            e.setAttribute("description", (new StringBuilder()).append("").append(description).toString());
        if(actionsBefores != null)
        {
            for(int i = 0; i < actionsBefores.length; i++)
                e.appendChild(actionsBefores[i].getElementNode(d));

        }
        if(contexts != null)
        {
            for(int i = 0; i < contexts.length; i++)
                e.appendChild(contexts[i].getElementNode(d));

        }
    }

    public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String ownerTypeName)
    {
        List<IReference> results = new ArrayList<>();
        Step c = this;
        results.addAll(super.findReferences(searchCriterion, analyserFactory, location, ownerTypeName));
        // Loop bounds come from the count getters, so a null array yields no references. Every
        // element gets the same location suffix, with no index.
        for(int ri = 0; ri < c.getNumberActionsBefores(); ri++)
            addToResults(searchCriterion, analyserFactory, results, c.actionsBefores[ri], (new StringBuilder()).append(location).append(".actionsBefores").toString(), ownerTypeName);

        for(int ri = 0; ri < c.getNumberContexts(); ri++)
            addToResults(searchCriterion, analyserFactory, results, c.contexts[ri], (new StringBuilder()).append(location).append(".contexts").toString(), ownerTypeName);

        return results;
    }

    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public SimulatedAction[] getActionsBefores()
    {
        return actionsBefores;
    }

    public void setActionsBefores(SimulatedAction actionsBefores[])
    {
        this.actionsBefores = actionsBefores;
    }

    /**
     * Returns the concrete SimulatedAction[] typed as the interface array, so storing a different
     * ISimulatedAction implementation into it throws ArrayStoreException.
     */
    public ISimulatedAction[] getIActionsBefores()
    {
        return getActionsBefores();
    }

    /**
     * Replaces the list with n null slots meant to be filled through setActionsBefore. For
     * example, after newActionsBefores(3), getNumberActionsBefores() returns 3 before any slot is
     * filled.
     */
    public SimulatedAction[] newActionsBefores(int n)
    {
        actionsBefores = new SimulatedAction[n];
        return actionsBefores;
    }

    /**
     * Grows by one slot per call and copies the old elements each time. With 2 entries, a length-3
     * array is built and the argument lands at index 2. A null array starts at length 1.
     */
    public void addActionsBefore(SimulatedAction actionsBefore)
    {
        SimulatedAction newArray[];
        if(actionsBefores == null)
            newArray = new SimulatedAction[1];
        else
        {
            newArray = new SimulatedAction[actionsBefores.length + 1];
            System.arraycopy(actionsBefores, 0, newArray, 0, actionsBefores.length);
        }
        actionsBefores = newArray;
        actionsBefores[actionsBefores.length - 1] = actionsBefore;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for i outside 0 to count minus 1, and
     * NullPointerException while the array is null.
     */
    public SimulatedAction getActionsBefore(int i)
    {
        return actionsBefores[i];
    }

    public ISimulatedAction getIActionsBefore(int i)
    {
        return getActionsBefore(i);
    }

    /**
     * Vector.remove(Object) drops only the first element equal to the argument, so removing a from
     * [a, b, a] leaves [b, a]. With no match the contents stay the same, and a null array comes
     * back empty.
     */
    public void removeActionsBefore(SimulatedAction actionsBefore)
    {
        Vector v = new Vector();
        if(actionsBefores != null)
        {
            for(int i = 0; i < actionsBefores.length; i++)
                v.addElement(actionsBefores[i]);

        }
        v.remove(actionsBefore);
        actionsBefores = new SimulatedAction[0];
        actionsBefores = (SimulatedAction[])v.toArray(actionsBefores);
    }

    public void setActionsBefore(int i, SimulatedAction actionsBefore)
    {
        actionsBefores[i] = actionsBefore;
    }

    public int getNumberActionsBefores()
    {
        return actionsBefores == null ? 0 : actionsBefores.length;
    }

    public NameValuePair[] getContexts()
    {
        return contexts;
    }

    public void setContexts(NameValuePair contexts[])
    {
        this.contexts = contexts;
    }

    public INameValuePair[] getIContexts()
    {
        return getContexts();
    }

    public NameValuePair[] newContexts(int n)
    {
        contexts = new NameValuePair[n];
        return contexts;
    }

    public void addContext(NameValuePair context)
    {
        NameValuePair newArray[];
        if(contexts == null)
            newArray = new NameValuePair[1];
        else
        {
            newArray = new NameValuePair[contexts.length + 1];
            System.arraycopy(contexts, 0, newArray, 0, contexts.length);
        }
        contexts = newArray;
        contexts[contexts.length - 1] = context;
    }

    public NameValuePair getContext(int i)
    {
        return contexts[i];
    }

    public INameValuePair getIContext(int i)
    {
        return getContext(i);
    }

    /**
     * Same first-match removal as removeActionsBefore, applied to the contexts array.
     */
    public void removeContext(NameValuePair context)
    {
        Vector v = new Vector();
        if(contexts != null)
        {
            for(int i = 0; i < contexts.length; i++)
                v.addElement(contexts[i]);

        }
        v.remove(context);
        contexts = new NameValuePair[0];
        contexts = (NameValuePair[])v.toArray(contexts);
    }

    public void setContext(int i, NameValuePair context)
    {
        contexts[i] = context;
    }

    public int getNumberContexts()
    {
        return contexts == null ? 0 : contexts.length;
    }

    private String description;
    private SimulatedAction actionsBefores[];
    private NameValuePair contexts[];
}
