package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSXAConnection;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Type with no state of its own; serialization, equality and reference search all defer to
 * Definition.
 */
public class JMSXAConnection extends Definition implements IJMSXAConnection
{
	/**
	 * Constructs a JMSXAConnection object.
	 */
	public JMSXAConnection()
	{
		
	}

	/**
	 * Constructs a JMSXAConnection object from a node.
	 * @param node the node.
	 * @param converter the associated Converter.
	 */
	public JMSXAConnection(Node node, Converter converter)
	{
		
	}
	
	public String getTypeName()
	{
		// Must stay equal to esClassname and to the tag created in getElementNode.
		return "JMSXAConnection";
	}

	/**
	 * Copies the state of this object from the specified one assuming both objects have the same type.
	 * @param anObject the object to copy from.
	 */
	public void copyFrom(Object anObject)
	{
		
	}
	
	/**
	 * Duplicates the current object structure and state.
	 * @return the newly allocated object.
	 */
	public JMSXAConnection cloneShallow()
	{
		// The copy starts from the no-argument constructor, so it holds only what copyFrom
		// transfers.
		JMSXAConnection oJMSXAConnection = new JMSXAConnection();
		oJMSXAConnection.copyFrom(this);
		return oJMSXAConnection;
	}

	/**
	 * Adds the XML output for the state of this object.
	 * @param buff the StringBuffer.
	 */
	protected void addAttributes(StringBuffer buff)
	{
		super.addAttributes(buff);
	};

	/**
	 * Adds the XML output for the children of this object.
	 * @param buff the StringBuffer.
	 * @param localeWritten ignored; false is passed to the superclass.
	 */
	protected void addElements(StringBuffer buff, boolean localeWritten)
	{
		// The parent always receives false here, whatever localeWritten value the caller passed.
		super.addElements(buff, false);
	};
	
	/**
	 * Creates and returns an Element for this object.
	 * @param document the XML document to use to create the node.
	 * @return the newly allocated Element.
	 */
	public Node getElementNode(Document document)
	{
	    // createElement returns a detached node; the caller has to append it to the document.
	    Element elem = document.createElement("JMSXAConnection");
		getElementContents(document, elem);
		return elem;
    }
    
	/**
	 * Sets the contents of the specified Element to reflect the corresponding object.
	 * @param document the XML document to use to create children nodes.
	 * @param elem the Element to change.
	 */
    protected void getElementContents(Document document, Element elem)
	{
		
	};

	public java.util.List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String type)
	{
		// A fresh list is returned, so callers may change it without touching the parent's result.
		ArrayList<IReference> alResults = new ArrayList<IReference>();
		alResults.addAll(super.findReferences(searchCriterion, analyserFactory, location, type));
		return alResults;
	}

	public boolean equals(Object anObject)
	{
		return super.equals(anObject);
	}
	
	public int hashCode()
	{
		return super.hashCode();
	}
	
	private static final String esClassname = "JMSXAConnection";
	public static String getESClassname()
	{
		return esClassname;
	}
	
	/**
	 * Left empty, so every class-method lookup falls through to the parent.
	 */
	private static final java.util.Set esClassMethodParams = new java.util.HashSet();
	
	public boolean esHasClassMethod(String methodName)
	{
		return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
	}

	private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();
	
	public boolean esHasInstanceMethod(String methodName)
	{
		// A name declared at any level of the hierarchy counts, because a miss here is passed up
		// to super.
		return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
	}
	
}
