package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTPermission;
import com.norlabex.common.bpd.interfaces.IGTPermissionEnumeration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** 
 * @generated
 */
public class GTPermissionEnumeration extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IGTPermissionEnumeration {
	/** 
	 * @generated
	 */
	private static final String esClassname = "GTPermissionEnumeration";

	/** 
	 * @generated
	 */
	public GTPermissionEnumeration() {
	}

	/** 
	 * @generated
	 */
	public GTPermissionEnumeration(Node e, Converter converter) {
		super(e, converter);
		Vector permissionssV = new Vector();
		permissionss = new GTPermission[0];
		for(Node eNode = e.getFirstChild(); eNode != null; eNode = eNode.getNextSibling()) {
			String nodename = eNode.getNodeName();
			if(nodename.endsWith("_loc")) {
			} else if(nodename.charAt(0) == '#') {
			} else {
				Object eObj = getConverted(eNode);
				if(eObj == null) {
					eObj = converter.elementToObject(nodename, eNode);
					putConverted(eNode, eObj);
				}
				if(eObj == null || !(eObj instanceof Definition)) {
					nodename = "GTPermissionEnumeration$" + nodename;
					if(eObj == null) {
						eObj = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.GTPermissionEnumeration.class, nodename, eNode);
						putConverted(eNode, eObj);
					}
				}
				if(eObj instanceof GTPermission){
					permissionssV.addElement(eObj);
				}

			}
		}
		permissionss = (GTPermission[]) permissionssV.toArray(permissionss);

	}
	/** 
	 * @generated
	 */
	public String getTypeName() {
		return "GTPermissionEnumeration";
	}

	/** 
	 * @generated
	 */
	public void copyFrom(Object _source) {
		super.copyFrom(_source);
		GTPermissionEnumeration src = (GTPermissionEnumeration)_source;
		permissionss = src.permissionss;

	}

	/** 
	 * @generated
	 */
	public GTPermissionEnumeration cloneShallow() {
		GTPermissionEnumeration trg = new GTPermissionEnumeration();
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
		addArrayOfElements(sb, permissionss);
	}

	/** 
	 * @generated
	 */
	public Node getElementNode(Document doc) {
		Element elem = doc.createElement("GTPermissionEnumeration");
		getElementContents(doc, elem);
		return elem;
	}

	/** 
	 * @generated
	 */
	protected void getElementContents(Document doc, Element elem) {
		super.getElementContents(doc, elem);
		if(permissionss != null) {
			for(int i=0; i<permissionss.length; i++) {
				elem.appendChild(permissionss[i].getElementNode(doc));
			}
		}


	}

	/** 
	 * @generated
	 */
	public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, final String _pathToHere, final String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, _pathToHere, objectType));
		if(permissionss != null) {
			for(int i = 0; i < permissionss.length; i++) {
				addToResults(searchCriterion, analyserFactory, _results, permissionss[i], (_pathToHere + ".permissionss"), objectType);
			}
		}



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
	public static final String esIMgetAllString = "getAll";
	public boolean esHasInstanceMethod(String methodName){
		return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
	}
	static {
		esInstanceMethodParams.add(esIMgetAllString); 
	}
	public static final int esIMgetAllHash = esIMgetAllString.hashCode();
	public static final String esIMfindByNameString = "findByName";
	public static final int esIMfindByNameHash = esIMfindByNameString.hashCode();
	static {
		esInstanceMethodParams.add(esIMfindByNameString); 
	}



	/*
	 * Members
	 */ 

	private GTPermission[] permissionss ;

	/*
	 * Accessors
	 */ 

	public GTPermission[] getPermissionss() {
		return this.permissionss;
	}
	public void setPermissionss(GTPermission[] permissionss) {
		this.permissionss=permissionss;
	}
	public IGTPermission[] getIPermissionss() { return getPermissionss(); }

	public GTPermission[] newPermissionss(int size) {
		permissionss = new GTPermission[size];
		return permissionss;
	}
	public void addPermissions(GTPermission e) {
		GTPermission[] temp_permissionss;
		if(permissionss == null) {
			temp_permissionss = new GTPermission[1];
		} else {
			temp_permissionss = new GTPermission[permissionss.length + 1];
			System.arraycopy(permissionss, 0, temp_permissionss, 0, permissionss.length);
		}
		permissionss = temp_permissionss;
		permissionss[permissionss.length - 1] = e;
	}
	public GTPermission getPermissions(int i) { return permissionss[i]; }

	public IGTPermission getIPermissions(int i) { return getPermissions(i); }

	public void removePermissions(GTPermission e) {
		Vector temp_permissionss = new Vector();
		if(permissionss != null) {
			for(int i = 0; i < permissionss.length; i++) {
				temp_permissionss.addElement(permissionss[i]);
			}
		}
		temp_permissionss.remove(e);
		permissionss = new GTPermission[0];
		permissionss = (GTPermission[]) temp_permissionss.toArray(permissionss);
	}
	public void setPermissions(int i, GTPermission e) {
		permissionss[i] = e;
	}
	public int getNumberPermissionss() { return permissionss != null ? permissionss.length:0; }

}
