package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTPhone;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** 
 * @generated
 */
public class GTPhone extends GTMediaEndPoint implements IGTPhone {
	/** 
	 * @generated
	 */
	private static final String esClassname = "GTPhone";

	/** 
	 * @generated
	 */
	public GTPhone() {
	}

	/** 
	 * @generated
	 */
	public GTPhone(Node e, Converter converter) {
		super(e, converter);
	}
	/** 
	 * @generated
	 */
	public String getTypeName() {
		return "GTPhone";
	}

	/** 
	 * @generated
	 */
	public void copyFrom(Object _source) {
		super.copyFrom(_source);
	}

	/** 
	 * @generated
	 */
	public GTPhone cloneShallow() {
		GTPhone trg = new GTPhone();
		trg.copyFrom(this);
		return trg;
	}

	/** 
	 * @generated
	 */
	protected void addAttributes(StringBuffer sb) {
		super.addAttributes(sb);
	}

	/** 
	 * @generated
	 */
	protected void addElements(StringBuffer sb, boolean useLocale) {
		super.addElements(sb, false);
	}

	/** 
	 * @generated
	 */
	public Node getElementNode(Document doc) {
		Element elem = doc.createElement("GTPhone");
		getElementContents(doc, elem);
		return elem;
	}

	/** 
	 * @generated
	 */
	protected void getElementContents(Document doc, Element elem) {
		super.getElementContents(doc, elem);
	}

	/** 
	 * @generated
	 */
	public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, final String _pathToHere, final String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, _pathToHere, objectType));



		return _results;
	}


	public boolean equals(Object o){
		return super.equals(o);
	}
	public int hashCode(){ 
		return super.hashCode();
	}


	//ESClassReflection

	public static String getESClassname(){
		return esClassname;
	}

	private static final Set esClassMethodParams = new HashSet(); 
	public boolean esHasClassMethod(String methodName){
		return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
	}

	//ESInstanceReflection

	private static final Set esInstanceMethodParams = new HashSet();
	public boolean esHasInstanceMethod(String methodName){
		return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
	}

}
