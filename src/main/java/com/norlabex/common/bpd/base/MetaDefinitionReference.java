package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMetaDefinition;
import com.norlabex.common.bpd.interfaces.IMetaDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A reference to a MetaDefinition.
 */
public class MetaDefinitionReference extends TypeDefinitionReference implements IMetaDefinitionReference
{
 	/**
	 * Basic Constructor
	 */
    public MetaDefinitionReference()
    {

    }
    /**
     * Field Constructor, uses DOM method.
     *
     * @param n The DOM node to be converted into an object
     * @param converter The converter that is being used
     */
    public MetaDefinitionReference(Node n, Converter converter)
    {
        // This class adds no attributes of its own; the whole node is read by
        // TypeDefinitionReference.
        super(n, converter);
    }

 	/**
	 * Gets the name of the type, used to convert the tag to the object using runtime code.
	 *
	 * @return The type name
	 */
    public String getTypeName()
    {
        return "MetaDefinitionReference";
    }


	/**
	 * Used for cloning/persistence, allows one object to copy another of the same class
	 *
	 * @param o Object to be copied
	 */
    public void copyFrom(Object o)
    {
        // There are no fields of its own, so copying is entirely the superclass's work.
        super.copyFrom(o);
    }

	/**
	 * Clones the object, shallow copy, only the top level of components are cloned.
	 *
	 * @return The cloned object
	 */
    public MetaDefinitionReference cloneShallow()
    {
        MetaDefinitionReference clone = new MetaDefinitionReference();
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
        // The locale argument is not passed on; the superclass always receives false.
        super.addElements(xml, false);

    }

    public Node getElementNode(Document doc)
    {
        Element node = doc.createElement("MetaDefinitionReference");
        getElementContents(doc, node);
        return node;
    }

    protected void getElementContents(Document doc, Element node)
    {
        super.getElementContents(doc, node);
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

        return _results;
    }

    public final MetaDefinition getMetaDefinition()
    {
        // This throws ClassCastException if the referenced object is not a MetaDefinition.
        // canReference accepts only MetaDefinition instances.
        return (MetaDefinition)getObject();
    }


    public IMetaDefinition getIMetaDefinition()
    {
        return getMetaDefinition();
    }

    public boolean canReference(Object o)
    {
        // instanceof is false for null, so null is never referenceable. Subclasses of
        // MetaDefinition are accepted.
        return o instanceof MetaDefinition;
    }


    public String getReferenceableType()
    {
        // This must match MetaDefinition.getTypeName; keep the two strings in step.
        return "MetaDefinition";
    }

}
