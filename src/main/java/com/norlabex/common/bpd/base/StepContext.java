/*
 * Holds a list of name-value pairs and converts it to and from XML. The XML constructor walks the
 * element's children and reuses any conversion already recorded through getConverted. Otherwise it
 * asks the Converter, and it keeps only NameValuePair results. addElements and getElementContents
 * write the list back as text or as DOM children. The list is a plain array that add and remove
 * replace rather than change in place.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.INameValuePair;
import com.norlabex.common.bpd.interfaces.IStepContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StepContext extends Definition
    implements IStepContext
{

    public StepContext()
    {
    }

    public StepContext(Node xmlNode, Converter context)
    {
        Vector childVector_pairs = new Vector();
        // The empty typed array is the toArray target, so an element with no pair children leaves
        // pairs as a length-zero array, not null.
        pairs = new NameValuePair[0];
        Node childNode = xmlNode.getFirstChild();
        for(; childNode != null; childNode = childNode.getNextSibling())
        {
            String childName = childNode.getNodeName();
            // Ignores '#'-named DOM nodes such as text and comments, and elements ending in _loc.
            if(!childName.endsWith("_loc") && childName.charAt(0) != '#')
            {
                Object object = getConverted(childNode);
                if(object == null)
                {
                    object = context.elementToObject(childName, childNode);
                    putConverted(childNode, object);
                }
                // The empty if branch lets a Definition through untouched. The nested lookup,
                // keyed by StepContext$ plus the element name, runs only when the first conversion
                // returned null.
                if(object != null && (object instanceof Definition));
                else
                {
                    String attrName = (new StringBuilder()).append("StepContext$").append(childName).toString();
                    if(object == null)
                    {
                        object = context.elementToNestedObject(this, StepContext.class, attrName, childNode);
                        putConverted(childNode, object);
                    }
                }
                // Only NameValuePair results are kept; anything else, including null, is
                // discarded.
                if(object instanceof NameValuePair)
                    childVector_pairs.addElement(object);
            }
        }

        pairs = (NameValuePair[])childVector_pairs.toArray(pairs);
    }

    public String getTypeName()
    {
        return "StepContext";
    }

    public void copyFrom(Object o)
    {
        StepContext child = (StepContext)o;
        // Shares the array reference with the source, so per-index changes through setPair show up
        // in both objects until one of them adds or removes.
        pairs = child.pairs;
    }

    public StepContext cloneShallow()
    {
        StepContext child = new StepContext();
        child.copyFrom(this);
        return child;
    }

    protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);
    }

    protected void addElements(StringBuffer sb, boolean localeWritten)
    {
        super.addElements(sb, false);
        StepContext child = this;
        child.addArrayOfElements(sb, pairs);
    }

    public Node getElementNode(Document d)
    {
        Element e = d.createElement("StepContext");
        getElementContents(d, e);
        return e;
    }

    protected void getElementContents(Document d, Element e)
    {
        if(pairs != null)
        {
            for(int i = 0; i < pairs.length; i++)
                e.appendChild(pairs[i].getElementNode(d));

        }
    }

    public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String ownerTypeName)
    {
        List<IReference> results = new ArrayList<>();
        StepContext c = this;
        results.addAll(super.findReferences(searchCriterion, analyserFactory, location, ownerTypeName));
        // The loop reads pairs.length directly, so pairs must be non-null here. That holds after
        // the XML constructor but not after the no-argument one.
        for(int ri = 0; ri < c.pairs.length; ri++)
            addToResults(searchCriterion, analyserFactory, results, c.pairs[ri], (new StringBuilder()).append(location).append(".pairs").toString(), ownerTypeName);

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

    public NameValuePair[] getPairs()
    {
        return pairs;
    }

    public void setPairs(NameValuePair pairs[])
    {
        this.pairs = pairs;
    }

    public INameValuePair[] getIPairs()
    {
        return getPairs();
    }

    public NameValuePair[] newPairs(int n)
    {
        pairs = new NameValuePair[n];
        return pairs;
    }

    /**
     * Each call allocates a new array one longer and copies the old entries; a null array becomes
     * length 1 holding just the argument.
     */
    public void addPair(NameValuePair pair)
    {
        NameValuePair newArray[];
        if(pairs == null)
            newArray = new NameValuePair[1];
        else
        {
            newArray = new NameValuePair[pairs.length + 1];
            System.arraycopy(pairs, 0, newArray, 0, pairs.length);
        }
        pairs = newArray;
        pairs[pairs.length - 1] = pair;
    }

    public NameValuePair getPair(int i)
    {
        return pairs[i];
    }

    public INameValuePair getIPair(int i)
    {
        return getPair(i);
    }

    /**
     * Drops only the first pair equal to the argument; a missing pair leaves the contents as they
     * were, and a null array becomes empty.
     */
    public void removePair(NameValuePair pair)
    {
        Vector v = new Vector();
        if(pairs != null)
        {
            for(int i = 0; i < pairs.length; i++)
                v.addElement(pairs[i]);

        }
        v.remove(pair);
        pairs = new NameValuePair[0];
        pairs = (NameValuePair[])v.toArray(pairs);
    }

    public void setPair(int i, NameValuePair pair)
    {
        pairs[i] = pair;
    }

    public int getNumberPairs()
    {
        return pairs == null ? 0 : pairs.length;
    }

    private NameValuePair pairs[];
}
