/*
 * Represents a definition type with no fields of its own. addAttributes, addElements, reference
 * search, equality and hashing defer to Definition, and getElementNode wraps an element named
 * JTAXAResource. Most of the class is a static name table. Ten instance-method names go into
 * esInstanceMethodParams for esHasInstanceMethod to check. Those ten names and eleven class field
 * names each have their String hashCode stored in a public constant.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJTAXAResource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JTAXAResource extends Definition implements IJTAXAResource {

	public JTAXAResource(){
	}

	public JTAXAResource(Node xmlElement, Converter context) {


	}


	public String getTypeName() {
		return "JTAXAResource";
	}

	public void copyFrom(Object from) {
	}

	public JTAXAResource cloneShallow() {
		JTAXAResource copy = new JTAXAResource();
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

	/**
	 * The element name is fixed to the type name, and the contents come from getElementContents in
	 * this class.
	 */
	public Node getElementNode(Document doc) {
		Element elem = doc.createElement("JTAXAResource");
		getElementContents(doc, elem);
		return elem;
	}

	protected void getElementContents(Document doc, Element elem) {

	}

	/**
	 * Returns a fresh ArrayList holding Definition's results, so it is a different list object
	 * from the one the superclass returned.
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
	private static final String esClassname = "JTAXAResource";
	private static final Set esClassMethodParams;
	/**
	 * No class-method names are registered, so this always defers to Definition.
	 */
	public boolean esHasClassMethod(String name) { return esClassMethodParams.contains(name) || super.esHasClassMethod(name);}
	private static final Set esInstanceMethodParams;
	/**
	 * Only the ten method names added below answer true locally. Class field names such as
	 * "TMFAIL" are hashed but never put in the set, so for them Definition decides.
	 */
	public boolean esHasInstanceMethod(String name) { return esInstanceMethodParams.contains(name)|| super.esHasInstanceMethod(name);}
	static {
		esClassMethodParams = new HashSet();
		esInstanceMethodParams = new HashSet();
		// Each String constant is read by its qualified name to avoid an illegal forward reference
		// to a field declared below. As compile-time constants they already hold their values
		// here. Every blank final hash must be assigned exactly once in this block, or the class
		// does not compile.
		esInstanceMethodParams.add("commit"); esIMcommitHash = JTAXAResource.esIMcommitString.hashCode();
		esInstanceMethodParams.add("end"); esIMendHash = JTAXAResource.esIMendString.hashCode();
		esInstanceMethodParams.add("forget"); esIMforgetHash = JTAXAResource.esIMforgetString.hashCode();
		esInstanceMethodParams.add("getTransactionTimeout"); esIMgetTransactionTimeoutHash = JTAXAResource.esIMgetTransactionTimeoutString.hashCode();
		esInstanceMethodParams.add("isSameRM"); esIMisSameRMHash = JTAXAResource.esIMisSameRMString.hashCode();
		esInstanceMethodParams.add("prepare"); esIMprepareHash = JTAXAResource.esIMprepareString.hashCode();
		esInstanceMethodParams.add("recover"); esIMrecoverHash = JTAXAResource.esIMrecoverString.hashCode();
		esInstanceMethodParams.add("rollback"); esIMrollbackHash = JTAXAResource.esIMrollbackString.hashCode();
		esInstanceMethodParams.add("setTransactionTimeout"); esIMsetTransactionTimeoutHash = JTAXAResource.esIMsetTransactionTimeoutString.hashCode();
		esInstanceMethodParams.add("start"); esIMstartHash = JTAXAResource.esIMstartString.hashCode();
		// Class field names only get their hash computed; they are registered in neither set.
		esCFTMENDRSCANHash = JTAXAResource.esCFTMENDRSCANString.hashCode();
		esCFTMFAILHash = JTAXAResource.esCFTMFAILString.hashCode();
		esCFTMJOINHash = JTAXAResource.esCFTMJOINString.hashCode();
		esCFTMNOFLAGSHash = JTAXAResource.esCFTMNOFLAGSString.hashCode();
		esCFTMONEPHASEHash = JTAXAResource.esCFTMONEPHASEString.hashCode();
		esCFTMRESUMEHash = JTAXAResource.esCFTMRESUMEString.hashCode();
		esCFTMSTARTRSCANHash = JTAXAResource.esCFTMSTARTRSCANString.hashCode();
		esCFTMSUCCESSHash = JTAXAResource.esCFTMSUCCESSString.hashCode();
		esCFTMSUSPENDHash = JTAXAResource.esCFTMSUSPENDString.hashCode();
		esCFXA_OKHash = JTAXAResource.esCFXA_OKString.hashCode();
		esCFXA_RDONLYHash = JTAXAResource.esCFXA_RDONLYString.hashCode();
	}

	//
	// ES instance method and class field names and their hash codes
	// 
	public static final String esIMcommitString = "commit"; public static final int esIMcommitHash;
	/**
	 * Each hash is String.hashCode, the sum of each char times 31 to the power of the characters
	 * after it. For "end" that is 101·961 + 110·31 + 100 = 100571.
	 */
	public static final String esIMendString = "end"; public static final int esIMendHash;
	public static final String esIMforgetString = "forget"; public static final int esIMforgetHash;
	public static final String esIMgetTransactionTimeoutString = "getTransactionTimeout"; public static final int esIMgetTransactionTimeoutHash;
	public static final String esIMisSameRMString = "isSameRM"; public static final int esIMisSameRMHash;
	public static final String esIMprepareString = "prepare"; public static final int esIMprepareHash;
	public static final String esIMrecoverString = "recover"; public static final int esIMrecoverHash;
	public static final String esIMrollbackString = "rollback"; public static final int esIMrollbackHash;
	public static final String esIMsetTransactionTimeoutString = "setTransactionTimeout"; public static final int esIMsetTransactionTimeoutHash;
	public static final String esIMstartString = "start"; public static final int esIMstartHash;
	/**
	 * The esCF constants name class fields rather than methods; the static block above assigns
	 * their hash fields.
	 */
	public static final String esCFTMENDRSCANString = "TMENDRSCAN"; public static final int esCFTMENDRSCANHash;
	public static final String esCFTMFAILString = "TMFAIL"; public static final int esCFTMFAILHash;
	public static final String esCFTMJOINString = "TMJOIN"; public static final int esCFTMJOINHash;
	public static final String esCFTMNOFLAGSString = "TMNOFLAGS"; public static final int esCFTMNOFLAGSHash;
	public static final String esCFTMONEPHASEString = "TMONEPHASE"; public static final int esCFTMONEPHASEHash;
	public static final String esCFTMRESUMEString = "TMRESUME"; public static final int esCFTMRESUMEHash;
	public static final String esCFTMSTARTRSCANString = "TMSTARTRSCAN"; public static final int esCFTMSTARTRSCANHash;
	public static final String esCFTMSUCCESSString = "TMSUCCESS"; public static final int esCFTMSUCCESSHash;
	public static final String esCFTMSUSPENDString = "TMSUSPEND"; public static final int esCFTMSUSPENDHash;
	public static final String esCFXA_OKString = "XA_OK"; public static final int esCFXA_OKHash;
	public static final String esCFXA_RDONLYString = "XA_RDONLY"; public static final int esCFXA_RDONLYHash;
}
