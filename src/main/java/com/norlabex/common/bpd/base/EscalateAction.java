/*
 * Escalation step for a task that adds an optional secondary timeout (Time) and an optional
 * TargetSet to TypeDefinition. The XML constructor lets the superclass read its part, then scans
 * the child elements and keeps those that convert to Time or TargetSet. copyFrom, addElements,
 * getElementContents and findReferences then handle the two fields in the same order, timeout
 * before targets. For the script engine it reports a class name and a listed set of instance
 * method names, and asks the superclass about any name it does not list.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEscalateAction;
import com.norlabex.common.bpd.interfaces.ITargetSet;
import com.norlabex.common.bpd.interfaces.ITime;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Definition - <code>EscalateAction</code> - This type represents the escalation of a task. It holds a secondaryTimeout and a set of Targets.
 */
public class EscalateAction extends TypeDefinition implements IEscalateAction
{
	// This is the class name which will appear in the JavaScript
	private static final String esClassname = "GTEscalateAction";


	public EscalateAction()
	{
	}

	public EscalateAction(Node node, Converter converter)
	{
		super(node, converter);
		// Process all child elements
		for(Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
		{
			String childName = child.getNodeName();
			// Children whose names end in _loc, and DOM pseudo-nodes whose names start with '#'
			// (text, comments), are not converted.
			if (!childName.endsWith("_loc") && childName.charAt(0) != '#')
			{
				// An object already converted from this node is reused; otherwise the converter
				// builds one, and it is recorded with putConverted.
				Object childObject = getConverted(child);
				if (childObject == null)
				{
					childObject = converter.elementToObject(childName, child);
					putConverted(child, childObject);
				}
				if (childObject == null || !(childObject instanceof Definition))
				{
					String caption = "EscalateAction$" + childName;
					if (childObject == null)
					{
						// Nested conversion is tried only when the plain conversion gave null,
						// with a caption such as EscalateAction$timeout for a child named timeout.
						childObject = converter.elementToNestedObject(this, EscalateAction.class, caption, child);
						putConverted(child, childObject);
					}
				}

				// Because of the else-if, one child sets at most one field; a repeated Time or
				// TargetSet child replaces the earlier one, and any other type is dropped.
				if (childObject instanceof Time)
					secondaryTimeout = (Time)childObject;
				else
				if (childObject instanceof TargetSet)
					targetSet = (TargetSet)childObject;

			}
		}
	}


	public String getTypeName()
	{
		return "EscalateAction";
	}

	public void copyFrom(Object other)
	{
		super.copyFrom(other);
		// A non-EscalateAction argument throws ClassCastException here; both fields are copied by
		// reference, so the copy shares the same Time and TargetSet objects.
		EscalateAction rhs = (EscalateAction)other;
		// Object Attributes
		secondaryTimeout = rhs.secondaryTimeout;
		targetSet = rhs.targetSet;
	}

	public EscalateAction cloneShallow()
	{
		EscalateAction copiedObject = new EscalateAction();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		localeWritten = false;
		super.addElements(buffer, localeWritten);
		// The timeout is written before the target set, matching the order in getElementContents.
		addElement(buffer, secondaryTimeout);
		addElement(buffer, targetSet);
	}

	// Materialisation interface

    public Node getElementNode(Document doc)
    {
        Element objectNode = doc.createElement("EscalateAction");
        getElementContents(doc, objectNode);
        return objectNode;
    }

    protected void getElementContents(Document doc, Element objectNode)
    {
	    super.getElementContents(doc, objectNode);
    	// Object Attributes
    	if (secondaryTimeout != null)
    		objectNode.appendChild(secondaryTimeout.getElementNode(doc));
    	// Each child element is appended only when its field is set, so a missing timeout or
    	// target set leaves no empty element.
    	if (targetSet != null)
    		objectNode.appendChild(targetSet.getElementNode(doc));
	}

	// Analysis interface
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
	    // Example: with location "task.escalate", the fields are reported as
	    // "task.escalate.secondaryTimeout" and "task.escalate.targetSet", after the superclass
	    // results.
	    List<IReference> _results = new ArrayList<IReference>();

	    // Add in superclass references.
	    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

	    // Add this object, passing in the relevant location reference.
        addToResults(criterion, analyserFactory, _results, secondaryTimeout, location + ".secondaryTimeout", objectType);

        // Add this object, passing in the relevant location reference.
        addToResults(criterion, analyserFactory, _results, targetSet, location + ".targetSet", objectType);

	    return _results;
	}

	// Convenience methods

	public boolean equals(Object obj)
	{
		// Equality and hashing both defer to the superclass.
		return super.equals(obj);
	}


	public int hashCode()
	{
		return super.hashCode();
	}



	// Return the Javascript class name which corresponds to this object
	public static String getESClassname()
	{
		// Static, so the name is available without an instance; it returns the constant declared
		// at the top of the class.
		return esClassname;
	}

	private static final Set esClassMethodParams = new HashSet();


	public boolean esHasClassMethod(String token)
	{
		// Listed names answer true at once; anything else is decided by the superclass.
		if (esClassMethodParams.contains(token))
			return true;

		return super.esHasClassMethod(token);
	}

	private static final Set esInstanceMethodParams = new HashSet();

	public static final String esIMsetIncludesString = "setIncludes";
	/**
	 * Each hash is the String.hashCode of its name, computed once when the class is initialised;
	 * for example, this constant equals "setIncludes".hashCode().
	 */
	public static final int esIMsetIncludesHash = esIMsetIncludesString.hashCode();
	
	public static final String esIMsetExcludesString = "setExcludes";
	public static final int esIMsetExcludesHash = esIMsetExcludesString.hashCode();

	public static final String esIMgetIncludesString = "getIncludes";
	public static final int esIMgetIncludesHash = esIMgetIncludesString.hashCode();


	public static final String esIMgetExcludesString = "getExcludes";
	public static final int esIMgetExcludesHash = esIMgetExcludesString.hashCode();

	public static final String esIFsecondaryTimeoutString = "secondaryTimeout";
	public static final int esIFsecondaryTimeoutHash = esIFsecondaryTimeoutString.hashCode();

	// Instance methods exposed to the script engine
	static
	{
		// Static initialisers run in textual order, so the set declared above already exists when
		// these names are added; exactly the four include and exclude accessors are listed.
		esInstanceMethodParams.add(esIMsetIncludesString);
		esInstanceMethodParams.add(esIMsetExcludesString);
		esInstanceMethodParams.add(esIMgetIncludesString);
		esInstanceMethodParams.add(esIMgetExcludesString);
	}

	public boolean esHasInstanceMethod(String token)
	{
		// Matching is exact and case-sensitive, since HashSet.contains compares the strings with
		// equals.
		if (esInstanceMethodParams.contains(token))
			return true;

		return super.esHasInstanceMethod(token);
	}

	// Object Attributes
	private Time secondaryTimeout;
	/**
	 * Like secondaryTimeout, this stays null when the XML had no such child.
	 */
	private TargetSet targetSet;

	// Getters and setters
	public Time getSecondaryTimeout()
	{
		return this.secondaryTimeout;
	}

	public void setSecondaryTimeout(Time secondaryTimeout)
	{
		this.secondaryTimeout = secondaryTimeout;
	}

	public ITime getISecondaryTimeout()
	{
		return getSecondaryTimeout();
	}

	public TargetSet getTargetSet()
	{
		return this.targetSet;
	}

	public void setTargetSet(TargetSet targetSet)
	{
		this.targetSet = targetSet;
	}

	public ITargetSet getITargetSet()
	{
		return getTargetSet();
	}

}
