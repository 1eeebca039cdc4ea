package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTPermission;
import com.norlabex.common.bpd.interfaces.ITranslationCatalogueKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** 
 * @generated
 */
public class GTPermission extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IGTPermission {
	/** 
	 * @generated
	 */
	private static final String esClassname = "GTPermission";

	/** 
	 * @generated
	 */
	public GTPermission() {
	}

	/** 
	 * @generated
	 */
	public GTPermission(Node e, Converter converter) {
		super(e, converter);
		for(Node eNode = e.getFirstChild(); eNode != null; eNode = eNode.getNextSibling()) {
			String nodename = eNode.getNodeName();
			if(nodename.endsWith("_loc")) {
				if(getClass().getName().equals("com.norlabex.common.bpd.base.GTPermission")) {
					GTPermission.Locale loc = (Locale) buildLocale(null, eNode, converter);
					loc.populateLocale(loc);
					setLocale(loc);
				}
			} else if(nodename.charAt(0) == '#') {
			} else {
				Object eObj = getConverted(eNode);
				if(eObj == null) {
					eObj = converter.elementToObject(nodename, eNode);
					putConverted(eNode, eObj);
				}
				if(eObj == null || !(eObj instanceof Definition)) {
					nodename = "GTPermission$" + nodename;
					if(eObj == null) {
						eObj = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.GTPermission.class, nodename, eNode);
						putConverted(eNode, eObj);
					}
				}
				if(eObj instanceof TranslationCatalogueKey){
					translationKey = (TranslationCatalogueKey) eObj;
				}

			}
		}
	}
	/** 
	 * @generated
	 */
	public LocalisedData buildLocale(LocalisedData l, Node lnode, Converter converter) {
		NodeList children = lnode.getChildNodes();
		String myname = lnode.getNodeName();
		Vector childrenV = new Vector();
		for(int i=0;i<children.getLength();i++) {
			Node cn = children.item(i);
			if(cn.getNodeName().equals(myname)) {
				childrenV.addElement(cn);
			}
		}
		if(childrenV.size() == 0) {
			l = new Locale(lnode, converter);
			return l;
		}
		l = new Locale(lnode, converter);
		for(int i=0;i<childrenV.size();i++) l.addVariant(buildLocale(l, (Node) childrenV.elementAt(i), converter));
		return l;
	}

	/** 
	 * @generated
	 */
	public String getTypeName() {
		return "GTPermission";
	}

	/** 
	 * @generated
	 */
	public void copyFrom(Object _source) {
		super.copyFrom(_source);
		GTPermission src = (GTPermission)_source;
		translationKey = src.translationKey;

	}

	/** 
	 * @generated
	 */
	public GTPermission cloneShallow() {
		GTPermission trg = new GTPermission();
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
		super.addElements(sb, true);
		addElement(sb, translationKey);
		if(!useLocale) { addElement(sb,  getLocale()); }
	}

	/** 
	 * @generated
	 */
	public Node getElementNode(Document doc) {
		Element elem = doc.createElement("GTPermission");
		getElementContents(doc, elem);
		return elem;
	}

	/** 
	 * @generated
	 */
	protected void getElementContents(Document doc, Element elem) {
		super.getElementContents(doc, elem);
		if(translationKey != null) {
			elem.appendChild(translationKey.getElementNode(doc));
		}


	}

	/** 
	 * @generated
	 */
	public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, final String _pathToHere, final String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, _pathToHere, objectType));
		addToResults(searchCriterion, analyserFactory, _results, translationKey, _pathToHere + ".translationKey", objectType);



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
	public static final String esIMgetNameString = "getName";
	public boolean esHasInstanceMethod(String methodName){
		return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
	}
	static {
		esInstanceMethodParams.add(esIMgetNameString); 
	}
	public static final int esIMgetNameHash = esIMgetNameString.hashCode();
	public static final String esIMgetDisplayNameString = "getDisplayName";
	public static final int esIMgetDisplayNameHash = esIMgetDisplayNameString.hashCode();
	static {
		esInstanceMethodParams.add(esIMgetDisplayNameString); 
	}

	/** 
	 * @generated
	 */
	public class Locale extends com.norlabex.common.bpd.implementation.ObjectDefinition.Locale implements Serializable, IGTPermission.ILocale {

		/** 
		 * @generated
		 */
		public Locale() { super(); }
		/** 
		 * @generated
		 */
		public Locale(Node e, Converter converter) { 
			super(e, converter);

			NamedNodeMap attribs = e.getAttributes();
			Node anode = null;




			anode = attribs.getNamedItem("locale");
			if (anode != null) {
				setLocaleString(anode.getNodeValue());
			}




			anode = attribs.getNamedItem("displayName");
			if (anode != null) {
				displayName = anode.getNodeValue();

				memberSet("displayName",true);

			}

		}
		/**
		 * @generated
		 */
		public void populateLocale(LocalisedData topLocale) {
			super.populateLocale(topLocale);
			int len = topLocale.getVariantsSize();
			if (len == 0) return;
			for (int i=0; i<len; i++) {
				Locale tLocale = (Locale) topLocale;
				Locale vLocale = (Locale) tLocale.getVariant(i);



				if(!vLocale.isSet("displayName"))
					vLocale.setDisplayName(tLocale.getDisplayName());
				populateLocale(vLocale);
			}
		}
		/**
		 * @generated
		 */
		public void createVariants(Locale fromLocale) {
			int len = fromLocale.getVariantsSize();
			if (len == 0) return;
			newVariants(len);
			for (int i=0; i<len; i++) {
				Locale newLocale = new Locale();
				addVariant(newLocale);
				newLocale.createVariants((Locale)fromLocale.getVariant(i));
			}
		}
		/**
		 * @generated
		 */
		protected void copyLocaleData(Locale fromLocale) {
			super.copyLocaleData(fromLocale);
			setDisplayName(fromLocale.getDisplayName());
			int len = fromLocale.getVariantsSize();
			for (int i = 0; i<len; i++) {
				Locale fromVariantLocale=(Locale)fromLocale.getVariant(i);
				Locale toVariantLocale = (Locale)this.getVariant(i);
				toVariantLocale.copyLocaleData(fromVariantLocale);

			}
		}	
		/**
		 * @generated
		 */
		public Node getElementNode(Document doc) {
			Element elem = doc.createElement("GTPermission_loc");
			getElementContents(doc, elem);
			return elem;
		}
		/**
		 * @generated
		 */
		protected void getElementContents(Document doc, Element elem) {
			super.getElementContents(doc, elem);



			if(displayName != null) {
				elem.setAttribute("displayName", displayName + "");
			}


		}


		public final Locale getGTPermissionVariant(int index) { return (Locale) getVariant(index); }

		public final Locale matchGTPermissionVariant(String loctag) { return (Locale) matchVariant(loctag); }

		public final IGTPermission.ILocale matchIGTPermissionVariant(String loctag) { return matchGTPermissionVariant(loctag); }

		public String getTypeName() {
			return "GTPermission_loc";
		}
		protected void addAttributes(StringBuffer sb) {
			super.addAttributes(sb);



			addAttribute(sb,"displayName",displayName);

		}
		protected void addElements(StringBuffer sb, boolean useLocale) {
			super.addElements(sb, true);
		}

		/**
		 * @generated
		 */
		public void allocateVariants(int len) {
			allocateVariantArray(len);
			for(int i=0; i<len; i++) setVariant(i, new Locale());
		}

		public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, final String _pathToHere, final String objectType) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(searchCriterion, analyserFactory, _pathToHere, objectType));




			return _results;
		}


		// Members

		/** value type String*/
		private String displayName;


		// Accessors

		public String getDisplayName() {
			if(super.parentLocalisedData != null && this.displayName == null)
				return ((Locale)super.parentLocalisedData).getDisplayName();
			else 
				return displayName;
		}
		public void setDisplayName(String newdisplayName) {
			displayName = newdisplayName;	}

	}

	public final Locale getGTPermissionLocale() { return (Locale) getLocale(); }

	public final IGTPermission.ILocale getIGTPermissionLocale() { return (IGTPermission.ILocale) getLocale(); }

	public Locale cloneLocale(LocalisedData fromLocale) {
		Locale toLocale = new Locale();
		toLocale.createVariants((Locale)fromLocale);
		toLocale.copyLocaleData((Locale)fromLocale);
		return toLocale;
	}
	/*
	 * Members
	 */ 

	private TranslationCatalogueKey translationKey ;


	/*
	 * Accessors
	 */ 

	public TranslationCatalogueKey getTranslationKey() {
		return this.translationKey ;
	}
	public void setTranslationKey(TranslationCatalogueKey translationKey) {
		this.translationKey = translationKey ;
	}
	public ITranslationCatalogueKey getITranslationKey() { return getTranslationKey(); }

}
