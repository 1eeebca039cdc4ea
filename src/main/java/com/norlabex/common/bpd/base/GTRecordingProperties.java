package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTRecordingProperties;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTRecordingProperties extends Definition implements IGTRecordingProperties
{
	// Constructors
	public GTRecordingProperties()
	{
	}

	public GTRecordingProperties(final Node node, final Converter converter)
	{
	}

	// Abstract
	public String getTypeName()
	{
		return "GTRecordingProperties";
	}

    // Definition Copying
    public void copyFrom(final Object object)
    {
    }

    public GTRecordingProperties cloneShallow()
    {
        GTRecordingProperties copiedObject = new GTRecordingProperties();

        copiedObject.copyFrom(this);
        return copiedObject;
    }

    // Protected Method
    protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}

    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {

        // localeWritten is dropped and false is always passed up.
        super.addElements(buffer, false);
   }

    // Node Creation/Update
    public Node getElementNode(final Document document)
    {
        Element element = document.createElement("GTRecordingProperties");

        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(final Document document, final Element element)
    {
    }

    //searching references
    /**
     * Find all the references to an object from this point in the hierarchy
     * @param criterion
     * @param factory
     * @param location
     * @param type
     * @return List of References or Empty list
     */
   public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory factory, String location, String type)
    {

        // create a list to hold a list of references found at this point of the object,
        // call super to find out if the object has any references at this point and add them to the list
        // return this list.
        List<IReference> _results = new ArrayList<IReference>();


        // Copies super's results into a new list; a null result from super makes addAll throw
        // NullPointerException.
        _results.addAll(super.findReferences(criterion, factory, location, type));




        return _results;
    }

    // Object Implementation
    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

	// Definition
	private static final String esClassname = "GTRecordingProperties";

	public static String getESClassname()
	{
		return esClassname;
	}

	/**
	 * This set is left empty, so every class method lookup is answered by the superclass alone.
	 */
	static private final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String methodName)
	{
		return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
	}

	/**
	 * This set is declared before the static block that fills it. Static initializers run in
	 * textual order, so a later declaration would leave this set null when the block adds to it.
	 */
	static private final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String methodName)
	{
		return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
	}

	public static final String esIMsetDtmfTerminatorString = "setDtmfTerminator";
	/**
	 * The value is fixed by the String.hashCode formula and so is identical on every JVM. Two
	 * names can collide, so a hash match alone does not identify the method.
	 */
	public static final int esIMsetDtmfTerminatorHash = esIMsetDtmfTerminatorString.hashCode();

	public static final String esIMsetFinalSilenceString = "setFinalSilence";
	public static final int esIMsetFinalSilenceHash = esIMsetFinalSilenceString.hashCode();

	public static final String esIMsetMaxLengthString = "setMaxLength";
	public static final int esIMsetMaxLengthHash = esIMsetMaxLengthString.hashCode();

	public static final String esIMsetBeepString = "setBeep";
	public static final int esIMsetBeepHash = esIMsetBeepString.hashCode();

	/**
	 * Registers the four setter names as instance methods; esHasInstanceMethod checks this set
	 * before falling back to the superclass.
	 */
	static
	{
		esInstanceMethodParams.add(esIMsetDtmfTerminatorString);
		esInstanceMethodParams.add(esIMsetFinalSilenceString);
		esInstanceMethodParams.add(esIMsetMaxLengthString);
		esInstanceMethodParams.add(esIMsetBeepString);
	}

}
