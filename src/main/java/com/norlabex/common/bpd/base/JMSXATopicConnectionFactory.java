package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSXATopicConnectionFactory;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Adds only createXATopicConnection to the instance-method names inherited from
 * JMSTopicConnectionFactory.
 */
public class JMSXATopicConnectionFactory extends JMSTopicConnectionFactory implements IJMSXATopicConnectionFactory
{
	/**
	 * Constructs a JMSXATopicConnectionFactory object.
	 */
	public JMSXATopicConnectionFactory()
	{
		
	}

	/**
	 * Constructs a JMSXATopicConnectionFactory object from a node.
	 * @param node the node.
	 * @param converter the associated Converter.
	 */
	public JMSXATopicConnectionFactory(Node node, Converter converter)
	{
		// Parsing of the node is left entirely to JMSTopicConnectionFactory.
		super(node, converter);
	}
	
	public String getTypeName()
	{
		return "JMSXATopicConnectionFactory";
	}

	/**
	 * Copies the state of this object from the specified one assuming both objects have the same type.
	 * @param anObject the object to copy from.
	 */
	public void copyFrom(Object anObject)
	{
		super.copyFrom(anObject);
	}
	
	/**
	 * Duplicates the current object structure and state.
	 * @return the newly allocated object.
	 */
	public JMSXATopicConnectionFactory cloneShallow()
	{
		// The copy starts from the no-argument constructor and then takes the parent's state
		// through copyFrom.
		JMSXATopicConnectionFactory oJMSXATopicConnectionFactory = new JMSXATopicConnectionFactory();
		oJMSXATopicConnectionFactory.copyFrom(this);
		return oJMSXATopicConnectionFactory;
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
	    // The tag must match getTypeName; the returned node is detached until the caller appends
	    // it.
	    Element elem = document.createElement("JMSXATopicConnectionFactory");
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
		super.getElementContents(document, elem);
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
	
	private static final String esClassname = "JMSXATopicConnectionFactory";
	public static String getESClassname()
	{
		return esClassname;
	}
	
	private static final java.util.Set esClassMethodParams = new java.util.HashSet();
	
	public boolean esHasClassMethod(String methodName)
	{
		return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
	}

	/**
	 * Must be declared above the static block below, because static initializers run in textual
	 * order.
	 */
	private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();
	
	public static final String esIMcreateXATopicConnectionString = "createXATopicConnection";
	static 
	{
		esInstanceMethodParams.add(esIMcreateXATopicConnectionString);
	}
	/**
	 * String.hashCode is fixed by the Java library, so the value is the same on every JVM, but two
	 * names may share it.
	 */
	public static final int esIMcreateXATopicConnectionHash = esIMcreateXATopicConnectionString.hashCode();
	
	public boolean esHasInstanceMethod(String methodName)
	{
		// A miss here is passed up to super, so names from every ancestor also count.
		return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
	}
	
}
