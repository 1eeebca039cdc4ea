/*
 * Models an entity interface type as a subclass of GTInterfaceDefinitionType. Unlike Definition's
 * direct subtypes, it forwards its constructors, copyFrom and getElementContents to that parent,
 * so parsing, copying and element content all come from it. The class adds two instance-method
 * names, getInstanceVerbs and getStaticVerbs, to a static set for scripting lookups.
 * esHasInstanceMethod checks that set first and otherwise defers to the parent's lookup chain.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTEntityInterfaceType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTEntityInterfaceType extends GTInterfaceDefinitionType implements IGTEntityInterfaceType {

	// Constructors:
	public GTEntityInterfaceType() {
		super();
	}

	public GTEntityInterfaceType(Node xml, Converter converter) {
		// Parsing the node is left wholly to GTInterfaceDefinitionType, and nothing further is
		// read here.
		super(xml, converter);
	}

	public String getTypeName() {
		return "GTEntityInterfaceType";
	}

	public void copyFrom(Object sourceObj) {
		// State transfer is the parent's copyFrom, so the shallow clone below carries exactly the
		// fields the parent copies.
		super.copyFrom(sourceObj);
	}

	public GTEntityInterfaceType cloneShallow() {
		GTEntityInterfaceType copiedObject = new GTEntityInterfaceType();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	// Overridden methods from Definition, to write out the element's
	// content.
	protected void addAttributes(StringBuffer result) {
		super.addAttributes(result);
	}

	protected void addElements(StringBuffer result, boolean localeWritten) {
		// The parent's addElements always gets false, not the caller's localeWritten.
		super.addElements(result, false);
	}

	public Node getElementNode(Document xml) {
		// The element name matches getTypeName, and its children come from the parent's
		// getElementContents. The node is not appended to xml's tree.
		Element node = xml.createElement("GTEntityInterfaceType");
		getElementContents(xml, node);
		return node;
	}

	protected void getElementContents(Document xml, Element node) {
		super.getElementContents(xml, node);
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
			String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		// The copy into a new ArrayList separates the returned list from the one the parent built.
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	public boolean equals(Object other) {
		// Returns the parent's verdict, since this class adds nothing to compare. hashCode
		// delegates the same way, so equal objects keep equal hashes.
		if (!super.equals(other))
			return false;
		return true;
	}

	public int hashCode() {
		return super.hashCode();
	}

	/************* ES Methods and Constants ***************/

	private static final String esClassname = "GTEntityInterfaceType";

	public static String getESClassname() {
		return esClassname;
	}

	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String method) {
		return esClassMethodParams.contains(method) || super.esHasClassMethod(method);
	}

	private static final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String method) {
		// A true answer comes from this set or from the parent. For example, "getStaticVerbs" is
		// found here even though its name mentions static: it is registered as an instance method.
		return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
	}

	public static final String esIMgetInstanceVerbsString = "getInstanceVerbs";;

	public static final int esIMgetInstanceVerbsHash = esIMgetInstanceVerbsString.hashCode();

	public static final String esIMgetStaticVerbsString = "getStaticVerbs";;

	public static final int esIMgetStaticVerbsHash = esIMgetStaticVerbsString.hashCode();

	static {
		// Both names go into the instance set. This block must follow the set's declaration so
		// that the set is not null when static initialization reaches it.
		esInstanceMethodParams.add(esIMgetInstanceVerbsString);
		esInstanceMethodParams.add(esIMgetStaticVerbsString);
	}

}
