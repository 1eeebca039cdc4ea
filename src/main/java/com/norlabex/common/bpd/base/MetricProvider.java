package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMetricProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Provides a way to log metrics, with or without a specified key.
 */
public class MetricProvider extends Definition implements IMetricProvider
{
 	/**
	 * Basic Constructor
	 */
    public MetricProvider()
    {

    }
    /**
     * Field Constructor, uses DOM method.
     *
     * @param n The DOM node to be converted into an object
     * @param converter The converter that is being used
     */
    public MetricProvider(Node n, Converter converter)
    {

    }

 	/**
	 * Gets the name of the type, used to convert the tag to the object using runtime code.
	 *
	 * @return The type name
	 */
    public String getTypeName()
    {
        return "MetricProvider";
    }


	/**
	 * Used for cloning/persistence, allows one object to copy another of the same class
	 *
	 * @param o Object to be copied
	 */
    public void copyFrom(Object o)
    {

    }

	/**
	 * Clones the object, shallow copy, only the top level of components are cloned.
	 *
	 * @return The cloned object
	 */
    public MetricProvider cloneShallow()
    {
        // The class carries no state, so a clone is just a fresh instance.
        MetricProvider clone = new MetricProvider();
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
        Element node = doc.createElement("MetricProvider");
        getElementContents(doc, node);
        return node;
    }

    /**
     * Nothing is written: the element has no attributes or children, and no superclass contents
     * are added.
     */
    protected void getElementContents(Document doc, Element node)
    {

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

    @Override
    public boolean equals(Object o)
    {
        // Equality and hash code come from the superclass alone; this class has no fields to
        // compare.
        return super.equals(o);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    private static final String esClassname = "GTMetricProvider";
    public static String getESClassname()
    {
        return esClassname;
    }
    /**
     * This holds the class-level names isEnabled, log, logKeyed and getMetricFlags, added by the
     * static blocks below. It must be declared before them, because static initialisers run in
     * textual order.
     */
    private static final Set esClassMethodParams = new HashSet();

    public boolean esHasClassMethod(String methodName)
    {
        // Names in this class are checked first, then the superclass's, so a name is found if
        // either one lists it.
        return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
    }
    /**
     * This set stays empty in this class, so instance-method lookups are answered only by the
     * superclass.
     */
    private static final Set esInstanceMethodParams = new HashSet();

    public boolean esHasInstanceMethod(String methodName)
    {
        return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);

    }
    public static final String esCMisEnabledString = "isEnabled";
    /**
     * String.hashCode is fixed by the language specification, so every hash constant here has the
     * same value on every JVM.
     */
    public static final int esCMisEnabledHash = esCMisEnabledString.hashCode();
    static
    {
        esClassMethodParams.add(esCMisEnabledString);
    }
    public static final String esCMlogString = "log";
    public static final int esCMlogHash = esCMlogString.hashCode();
    static
    {
        esClassMethodParams.add(esCMlogString);
    }
    public static final String esCMlogKeyedString = "logKeyed";
    public static final int esCMlogKeyedHash = esCMlogKeyedString.hashCode();
    static
    {
        esClassMethodParams.add(esCMlogKeyedString);
    }
    public static final String esCMgetMetricFlagsString = "getMetricFlags";
    public static final int esCMgetMetricFlagsHash = esCMgetMetricFlagsString.hashCode();
    static
    {
        esClassMethodParams.add(esCMgetMetricFlagsString);
    }
}
