package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMetricFlag;
import com.norlabex.common.bpd.interfaces.IMetricFlags;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This holds the metric flags.
 */
public class MetricFlags extends Definition implements IMetricFlags
{
 	/**
	 * Basic Constructor
	 */
    public MetricFlags()
    {

    }
    /**
     * Field Constructor, uses DOM method.
     *
     * @param n The DOM node to be converted into an object
     * @param converter The converter that is being used
     */
    public MetricFlags(Node n, Converter converter)
    {
        // Children are collected in document order. Only MetricFlag instances are kept, and
        // anything else that converts is dropped.
        Vector _elements = new Vector();
        metricFlags = new MetricFlag[0];
        for(Node node = n.getFirstChild(); node != null; node = node.getNextSibling())
        {
            String name = node.getNodeName();
            // DOM gives non-element nodes names such as "#text" and "#comment". Those nodes and
            // any "_loc" children are skipped.
            if(name.endsWith("_loc") || name.charAt(0) == '#')
            {
            	continue;
            }
		    // A node that was already converted is reused rather than converted again.
		    Object e = getConverted(node);
			if ( e == null )
			{
				 e = converter.elementToObject(name, node);
				 putConverted(node, e);
			}
           // The nested lookup under "MetricFlags$" plus the tag name runs only when plain
           // conversion gave null. A non-null result that is not a Definition passes through and
           // is discarded by the MetricFlag check.
           if (((e == null) || !(e instanceof Definition))) {
				String s = "MetricFlags$"+ name;
			   if ( e == null )
			   {
					e = converter.elementToNestedObject(this, MetricFlags.class, s, node);
				    putConverted(node, e);
			   }
		    }
            if(e instanceof MetricFlag)
            {
                _elements.addElement(e);
            }
        }
        // Passing the zero-length array makes toArray return a MetricFlag[] of exactly the
        // collected size. With no matching children the result is empty, never null.
        metricFlags = (MetricFlag[]) _elements.toArray(metricFlags);
    }

 	/**
	 * Gets the name of the type, used to convert the tag to the object using runtime code.
	 *
	 * @return The type name
	 */
    public String getTypeName()
    {
        return "MetricFlags";
    }


	/**
	 * Used for cloning/persistence, allows one object to copy another of the same class
	 *
	 * @param o Object to be copied
	 */
    public void copyFrom(Object o)
    {

        MetricFlags od = (MetricFlags)o;
        // The array itself is shared, so setMetricFlag on either object shows in both. This lasts
        // until one of them replaces its array through add, remove or newMetricFlags.
        this.metricFlags = od.metricFlags;

    }

	/**
	 * Clones the object, shallow copy, only the top level of components are cloned.
	 *
	 * @return The cloned object
	 */
    public MetricFlags cloneShallow()
    {
        MetricFlags clone = new MetricFlags();
        clone.copyFrom(this);
        return clone;
    }


	/**
	 * Gets the attributes for the definition in "attr='value'" form
	 *
	 * @param xml The buffer to append to
	 */
    protected void addAttributes(StringBuffer xml)
    {
        super.addAttributes(xml);

    }


	/**
	 * Gets the elements for this definition in string form.
	 *
	 * @param xml The buffer to append to
	 */
    protected void addElements(StringBuffer xml, boolean locale)
    {
        super.addElements(xml, false);
        addArrayOfElements(xml, this.metricFlags);

    }

    public Node getElementNode(Document doc)
    {
        Element node = doc.createElement("MetricFlags");
        getElementContents(doc, node);
        return node;
    }

    protected void getElementContents(Document doc, Element node)
    {
        // The no-argument constructor leaves the array null, which counts as no flags. Every entry
        // must be non-null, because each one is asked for its node.
        if(metricFlags != null)
        {
            for(int i = 0; i < metricFlags.length; i++)
            {
            	node.appendChild(metricFlags[i].getElementNode(doc));
            }
        }

    }


    /**
     * Find references in this object
     * @param criteria The search criteria
     * @param analyserFactory The factory to pass
     * @param objectHeirachy The current heirarchy
     * @param objectType The object type passed on to the search
     * @return The list of references
     */
    public java.util.List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory analyserFactory, String objectHeirachy, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criteria, analyserFactory, objectHeirachy, objectType));
        if(metricFlags != null)
        {
            for(int i = 0; i < metricFlags.length; i++ )
            {
                // Each flag is searched with ".metricFlags" appended to the hierarchy.
                addToResults(criteria, analyserFactory, _results, metricFlags[i], objectHeirachy+".metricFlags", objectType);
            }
        }

        return _results;
    }

    @Override
    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    private  MetricFlag[] metricFlags;

    public  MetricFlag[] getMetricFlags()
    {
        return metricFlags;
    }

    public  void setMetricFlags( MetricFlag[] metricFlags)
    {
        this.metricFlags = metricFlags;
    }

    public IMetricFlag[] getIMetricFlags()
    {
        return getMetricFlags();
    }

    public  MetricFlag[] newMetricFlags(int size)
    {
         // This replaces any existing flags with size null entries. Fill them before serialising,
         // since getElementContents calls each entry.
         metricFlags = new  MetricFlag[size];
         return metricFlags;
    }

    public void addMetricFlag(MetricFlag value)
    {
        // The array grows by exactly one per call, copying the old contents. For example, adding
        // to 3 flags builds an array of 4 with the value at index 3. A null array starts a new
        // array of 1.
        MetricFlag [] array = null;
        if(metricFlags == null)
        {
            array = new MetricFlag[1] ;
        }
        else
        {
            array = new MetricFlag[metricFlags.length + 1] ;
            System.arraycopy(metricFlags, 0, array, 0, metricFlags.length);
        }
        metricFlags = array;
        metricFlags[metricFlags.length - 1] = value;
    }

    public MetricFlag getMetricFlag(int which)
    {
         // This throws if the array is null or if which is outside 0 to length - 1.
         return metricFlags[which];
    }

    public IMetricFlag getIMetricFlag(int which)
    {
         return getMetricFlag(which);
    }

    public void removeMetricFlag(MetricFlag value)
    {
        // Only the first entry equal to value is removed, using equals. If nothing matches, the
        // contents stay the same. The result is never null, even when the array was null before.
        Vector tmp = new Vector();
        if(metricFlags != null)
        {
            for(int i = 0; i < metricFlags.length; i++)
            {
                tmp.addElement(metricFlags[i] );
            }
        }
        tmp.remove(value);
        metricFlags = new MetricFlag[0] ;
        metricFlags = (MetricFlag[]) tmp.toArray(metricFlags);
    }

    public void setMetricFlag(int which, MetricFlag value)
    {
        metricFlags[which] = value;
    }

    public int getNumberMetricFlags()
    {
        return(metricFlags != null) ? metricFlags.length : 0;
    }

}
