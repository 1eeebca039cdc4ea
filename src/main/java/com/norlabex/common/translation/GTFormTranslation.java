package com.norlabex.common.translation;

import com.norlabex.common.bpd.base.Converter;
import com.norlabex.common.bpd.base.Definition;
import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A Definition with no state of its own. Its element and attributes hold only what Definition
 * contributes.
 */
public class GTFormTranslation  extends Definition {	
	
    /**
     * constructors
     */
	 
	 public GTFormTranslation () {
	 }

	
	/**
	 * Nothing is read from the node. The result matches an instance made by the no-argument
	 * constructor.
	 */
	public GTFormTranslation (Node definition, Converter converter) { 
		super();
		
	}
	 
	/**
	 * Accessor for the definition type name.
	 */
	public String getTypeName () {
		return "GTFormTranslation";
	}

	/**
	 * Copies the state of the given object; this definition has no fields to copy.
	 *
	 */
	public void copyFrom (Object object) {
	}

	/**
	 * copyFrom copies nothing, so the clone is simply a new empty instance.
	 */
	public GTFormTranslation cloneShallow () {
		GTFormTranslation copiedObject = new GTFormTranslation ();
		copiedObject.copyFrom(this);

		return copiedObject;
	}



	/**
	 * @param buffer gets appended with an element describing this object
	 */
	protected void addAttributes (StringBuffer buffer) { 

		super.addAttributes(buffer);
		
	}

	/**
	 * @param buffer gets appended with an element describing this object
	 */
	protected void addElements (StringBuffer buffer, boolean localeWritten) { 

		// Always passes false for localeWritten, whatever the caller supplied.
		super.addElements(buffer, false);
				
	}

	/** 
	 * Generates an element node for this object.
	 *
	 */
	public Node getElementNode (Document document) {
		Element element = document.createElement("GTFormTranslation");
		
		getElementContents(document, element);
		return element;
	}

	/**
	 * Sets contents of element to reflect self
	 *
	 */
	protected void getElementContents (Document document, Element element) {
		

	}

	/**
	 * @return the references found by the superclass
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
			String location, String objectType) {
		// Returns a new list holding only the references Definition finds.
		List<IReference> _results = new ArrayList();
		
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		
		
		
		return _results;
	}

	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	/** EVENT-SCRIPT ASPECT EXTENSIONS BELOW HERE  */
	public static String getESClassname() {
		return "GTFormTranslation";
	}

	/**
	 * The set is empty, so class-method lookups always fall through to Definition.
	 */
	private static final Set esClassMethodParams = new HashSet();
	public boolean esHasClassMethod(String name) {
		return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
	}

	
	/**
	 * The set is empty, so instance-method lookups always fall through to Definition.
	 */
	private static final Set esInstanceMethodParams = new HashSet();
	public static final String esIFshortTitleString = "shortTitle";
	
	public boolean esHasInstanceMethod(String name) {
		return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
	}
	
	/**
	 * Each hash is String.hashCode of the name beside it, computed once at class load. The names
	 * match the four FormTranslationValue fields.
	 */
	public static final int esIFshortTitleHash = esIFshortTitleString.hashCode();
	public static final String esIFtitleString = "title";
	public static final int esIFtitleHash = esIFtitleString.hashCode();
	public static final String esIFtabButtonHintTextString = "tabButtonHintText";
	public static final int esIFtabButtonHintTextHash = esIFtabButtonHintTextString.hashCode();
	public static final String esIFtabButtonMnemonicString = "tabButtonMnemonic";
	public static final int esIFtabButtonMnemonicHash = esIFtabButtonMnemonicString.hashCode();
}
