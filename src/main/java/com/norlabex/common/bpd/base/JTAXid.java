/*
 * Represents a definition type with no fields of its own. Its XML output, reference search,
 * equality and hashing defer to Definition, apart from the element name JTAXid. A static table
 * registers three instance-method names for esHasInstanceMethod. It precomputes String hashes for
 * those three names and for two class field names, MAXBQUALSIZE and MAXGTRIDSIZE.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJTAXid;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JTAXid extends Definition implements IJTAXid {

	public JTAXid(){
	}

	public JTAXid(Node xmlElement, Converter context) {


	}


	public String getTypeName() {
		return "JTAXid";
	}

	public void copyFrom(Object from) {
	}

	public JTAXid cloneShallow() {
		JTAXid copy = new JTAXid();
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
		Element elem = doc.createElement("JTAXid");
		getElementContents(doc, elem);
		return elem;
	}

	protected void getElementContents(Document doc, Element elem) {

	}

	/**
	 * Copies the superclass results into a new list; this class contributes no references of its
	 * own.
	 */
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
	private static final String esClassname = "JTAXid";
	private static final Set esClassMethodParams;
	/**
	 * No class-method names are registered, so only Definition's answer counts.
	 */
	public boolean esHasClassMethod(String name) { return esClassMethodParams.contains(name) || super.esHasClassMethod(name);}
	private static final Set esInstanceMethodParams;
	/**
	 * True locally for getBranchQualifier, getFormatId and getGlobalTransactionId; any other name
	 * falls through to Definition.
	 */
	public boolean esHasInstanceMethod(String name) { return esInstanceMethodParams.contains(name)|| super.esHasInstanceMethod(name);}
	static {
		esClassMethodParams = new HashSet();
		esInstanceMethodParams = new HashSet();
		// Each constant is read by its qualified name so that using a field declared further down
		// is not an illegal forward reference. Each blank final hash must be assigned exactly once
		// here.
		esInstanceMethodParams.add("getBranchQualifier"); esIMgetBranchQualifierHash = JTAXid.esIMgetBranchQualifierString.hashCode();
		esInstanceMethodParams.add("getFormatId"); esIMgetFormatIdHash = JTAXid.esIMgetFormatIdString.hashCode();
		esInstanceMethodParams.add("getGlobalTransactionId"); esIMgetGlobalTransactionIdHash = JTAXid.esIMgetGlobalTransactionIdString.hashCode();
		// The two class field names are hashed but not added to either set, so esHasInstanceMethod
		// does not recognise them locally.
		esCFMAXBQUALSIZEHash = JTAXid.esCFMAXBQUALSIZEString.hashCode();
		esCFMAXGTRIDSIZEHash = JTAXid.esCFMAXGTRIDSIZEString.hashCode();
	}

	//
	// ES instance method and class field names and their hash codes
	// 
	public static final String esIMgetBranchQualifierString = "getBranchQualifier"; public static final int esIMgetBranchQualifierHash;
	public static final String esIMgetFormatIdString = "getFormatId"; public static final int esIMgetFormatIdHash;
	public static final String esIMgetGlobalTransactionIdString = "getGlobalTransactionId"; public static final int esIMgetGlobalTransactionIdHash;
	/**
	 * The esCF names stand for class fields, unlike the esIM method names above.
	 */
	public static final String esCFMAXBQUALSIZEString = "MAXBQUALSIZE"; public static final int esCFMAXBQUALSIZEHash;
	public static final String esCFMAXGTRIDSIZEString = "MAXGTRIDSIZE"; public static final int esCFMAXGTRIDSIZEHash;
}
