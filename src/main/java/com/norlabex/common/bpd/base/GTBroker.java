/*
 * Describes a definition type that carries no fields of its own beyond the parent's. The node
 * constructor reads nothing, copyFrom copies nothing and getElementContents adds nothing, so a DOM
 * element built from it is an empty element named by the class constant. Reference search,
 * equality and hashing are the parent's. What sets it apart is its dispatcher data: four class
 * operation names and no instance operation names, each checked before the parent's.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTBroker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTBroker extends Definition implements IGTBroker {

	public GTBroker() {
	}

	/**
	 * Reads nothing from node; Java runs the parent's no-argument constructor implicitly.
	 */
	public GTBroker(Node node, Converter converter) {
	}

	public String getTypeName() {
		return esClassname;
	}

	public void copyFrom(Object object) {
	}

	/**
	 * Since copyFrom copies nothing, the clone holds only default state.
	 */
	public GTBroker cloneShallow() {
		GTBroker copiedObject = new GTBroker();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
	}

	public Node getElementNode(Document document) {
		Element element = document.createElement(esClassname);
		getElementContents(document, element);
		return element;
	}

	/**
	 * Empty and not calling the parent, so getElementNode returns an element with no attributes or
	 * children.
	 */
	protected void getElementContents(Document document, Element element) {
	}

	public java.util.List<IReference> findReferences(
			ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory,
			String location, String objectType) {

		List<IReference> _results = new ArrayList<IReference>();

		// Analyse within the class hierarchy
		_results.addAll(super.findReferences(searchCriterion, analyserFactory,
				location, objectType));

		// The list is a new copy of what the parent's search returned.
		return _results;

	}

    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }

	/**** Other **************************************/

	private static final String esClassname = "GTBroker";

   	public static String getESClassname() { return esClassname; }

	/**** Dispatcher functions ***********************/

	private static final Set esClassMethodParams;
	public boolean esHasClassMethod(String method)
	{return esClassMethodParams.contains(method) || super.esHasClassMethod(method);}

	private static final Set esInstanceMethodParams;
	/**
	 * The own set is empty, so the answer always comes from the parent.
	 */
	public boolean esHasInstanceMethod(String method) {
		return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
	}

	static {
		esInstanceMethodParams = new HashSet();
	}

	/**
	 * The strings are compile-time constants and get inlined into classes that use them, so
	 * changing one needs those classes rebuilt; the hashCode ints are not constants and are set
	 * when this class initialises.
	 */
	public static final String esCMexecuteCommandString = "executeCommand";
	public static final int esCMexecuteCommandHash = esCMexecuteCommandString
			.hashCode();
	public static final String esCMquaryAllInstancesString = "quaryAllInstances";
	public static final int esCMquaryAllInstancesHash = esCMquaryAllInstancesString
			.hashCode();
	public static final String esCMqueryInstanceString = "queryInstance";
	public static final int esCMqueryInstanceHash = esCMqueryInstanceString
			.hashCode();
	public static final String esCMsetAttributeString = "setAttribute";
	public static final int esCMsetAttributeHash = esCMsetAttributeString
			.hashCode();

	static {
		// contains compares exact strings, so callers must match each name's spelling as written
		// here.
		esClassMethodParams = new HashSet();
		esClassMethodParams.add(esCMexecuteCommandString);
		esClassMethodParams.add(esCMquaryAllInstancesString);
		esClassMethodParams.add(esCMqueryInstanceString);
		esClassMethodParams.add(esCMsetAttributeString);
	}

}
