package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTPermissionMap;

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
public class GTPermissionMap extends Definition implements IGTPermissionMap {
	/** 
	 * @generated
	 */
	private static final String esClassname = "GTPermissionMap";

	/** 
	 * @generated
	 */
	public GTPermissionMap() {
	}

	/** 
	 * @generated
	 */
	public GTPermissionMap(Node e, Converter converter) {
	}
	/** 
	 * @generated
	 */
	public String getTypeName() {
		return "GTPermissionMap";
	}

	/** 
	 * @generated
	 */
	public void copyFrom(Object _source) {
	}

	/** 
	 * @generated
	 */
	public GTPermissionMap cloneShallow() {
		GTPermissionMap trg = new GTPermissionMap();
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
		Element elem = doc.createElement("GTPermissionMap");
		getElementContents(doc, elem);
		return elem;
	}

	/** 
	 * @generated
	 */
	protected void getElementContents(Document doc, Element elem) {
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
	public static final String esCMgrantsString = "grants";

	public boolean esHasClassMethod(String methodName){
		return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
	}
	static {
		esClassMethodParams.add(esCMgrantsString); 
	}
	public static final int esCMgrantsHash = esCMgrantsString.hashCode();

	//ESInstanceReflection

	private static final Set esInstanceMethodParams = new HashSet();
	public static final String esIMgrantsString = "grants";
	public boolean esHasInstanceMethod(String methodName){
		return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
	}
	static {
		esInstanceMethodParams.add(esIMgrantsString); 
	}
	public static final int esIMgrantsHash = esIMgrantsString.hashCode();
	public static final String esIMaddString = "add";
	public static final int esIMaddHash = esIMaddString.hashCode();
	static {
		esInstanceMethodParams.add(esIMaddString); 
	}
	public static final String esIMremoveString = "remove";
	public static final int esIMremoveHash = esIMremoveString.hashCode();
	static {
		esInstanceMethodParams.add(esIMremoveString); 
	}

}
