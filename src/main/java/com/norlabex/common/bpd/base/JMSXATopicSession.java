/*
 * Models a topic-session node that keeps no state beyond JMSXASession. Reading XML, copying,
 * serialising, reference search, equality and hashing all defer to the superclass. Its own
 * additions are the type and element name and a static table that registers the instance-method
 * name getTopicSession and precomputes that name's String hash.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSXATopicSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JMSXATopicSession extends JMSXASession implements IJMSXATopicSession {

	public JMSXATopicSession(){
	}

	public JMSXATopicSession(Node xmlElement, Converter context) {
		super(xmlElement, context);
	}

	public String getTypeName() {
		return "JMSXATopicSession";
	}

	public void copyFrom(Object from) {
		super.copyFrom(from);
	}

	/**
	 * Creates a blank instance with the no-argument constructor and then fills it through
	 * copyFrom, so the clone carries exactly what the superclass copies.
	 */
	public JMSXATopicSession cloneShallow() {
		JMSXATopicSession copy = new JMSXATopicSession();
		copy.copyFrom(this);
		return copy;
	}

	protected void addAttributes(StringBuffer xml) {
		super.addAttributes(xml);
	}

	protected void addElements(StringBuffer xml, boolean localeWritten) {
		// The localeWritten flag is ignored and false is always passed up.
		super.addElements(xml,false);
	}

	public Node getElementNode(Document doc) {
		Element elem = doc.createElement("JMSXATopicSession");
		getElementContents(doc, elem);
		return elem;
	}

	protected void getElementContents(Document doc, Element elem) {
		super.getElementContents(doc, elem);
	}

	public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory factory, String path, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, path, objectType));
		return _results;
	}

	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}



	public static String getESClassname() { return esClassname; }
	private static final String esClassname = "JMSXATopicSession";
	private static final Set esClassMethodParams;
	/**
	 * esClassMethodParams is never filled, so this answer comes entirely from the superclass.
	 */
	public boolean esHasClassMethod(String name) { return esClassMethodParams.contains(name) || super.esHasClassMethod(name);}
	private static final Set esInstanceMethodParams;
	/**
	 * True for "getTopicSession" from the local set; for any other name the superclass decides.
	 */
	public boolean esHasInstanceMethod(String name) { return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);}
	static {
		esClassMethodParams = new HashSet();
		esInstanceMethodParams = new HashSet();
		// The constant is read by its qualified name because reading it by simple name before its
		// declaration below would be an illegal forward reference. Being a compile-time constant,
		// it already holds its value when this block runs. The blank final hash must be assigned
		// exactly once here.
		esInstanceMethodParams.add("getTopicSession"); esIMgetTopicSessionHash = JMSXATopicSession.esIMgetTopicSessionString.hashCode();
	}

	//
	// ES instance method names and their hash codes
	//
	public static final String esIMgetTopicSessionString = "getTopicSession"; public static final int esIMgetTopicSessionHash;
}
