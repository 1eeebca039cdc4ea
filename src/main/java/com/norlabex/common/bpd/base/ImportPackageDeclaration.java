/*
 * Abstract base for a package import that, beyond ObjectModelElement's data, holds one
 * PackageSpecifier parsed from its child elements and a KernelPackage that only code sets. The
 * constructor lets ObjectModelElement read the element, then converts each child through the cache
 * and the Converter and keeps the PackageSpecifier. Serialisation and findReferences cover only
 * packageReference; kernelPackage travels solely through copyFrom and its accessors, and equality
 * and hashing come from ObjectModelElement.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IImportPackageDeclaration;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

public abstract class ImportPackageDeclaration extends ObjectModelElement implements IImportPackageDeclaration {

	private PackageSpecifier packageReference;
	private KernelPackage kernelPackage;
	
	public ImportPackageDeclaration() {
		super();
	}
	public ImportPackageDeclaration(Node element, Converter converter) {
		super(element,converter);
		Node child = element.getFirstChild();
		while(child != null) {
			String childType = child.getNodeName();
			// Skips _loc children and '#' pseudo-nodes such as #text, so only real elements are
			// converted.
			if(!childType.endsWith("_loc")&&childType.charAt(0)!='#') {
				Object converted = null;
				converted = getConverted(child);
				if(converted == null) {
					converted = converter.elementToObject(childType,child);
					putConverted(child,converted);
				}
				// Renames null or non-Definition results with the ImportPackageDeclaration$ prefix
				// and tries the nested conversion only when the first attempt returned null.
				if((converted==null)||(!(converted instanceof Definition))) {
					childType = "ImportPackageDeclaration$"+childType;
					if(converted == null) {
						converted = converter.elementToNestedObject(this,ImportPackageDeclaration.class,childType,child);
						putConverted(child,converted);
					}
				}
				// Only a PackageSpecifier is kept; a later one overwrites an earlier one, and
				// nothing in this loop sets kernelPackage.
				if(converted instanceof PackageSpecifier) {
					packageReference = (PackageSpecifier)converted;
				}
			}
			child = child.getNextSibling();
		}
	}
	public String getTypeName() { return("ImportPackageDeclaration"); }
	public void copyFrom(Object object) {
		super.copyFrom(object);
		ImportPackageDeclaration fromCopy = (ImportPackageDeclaration)object;
		packageReference = fromCopy.packageReference;
		// kernelPackage is copied here although it is never serialised, so a shallow clone keeps
		// the same link.
		kernelPackage = fromCopy.kernelPackage;
	}
	public com.norlabex.common.bpd.implementation.ImportPackageDeclaration cloneShallow() {
		// Since this class is abstract, the clone is the concrete class of the same name in the
		// implementation package.
		com.norlabex.common.bpd.implementation.ImportPackageDeclaration clone = new com.norlabex.common.bpd.implementation.ImportPackageDeclaration();
		clone.copyFrom(this);
		return(clone);
	}
	protected void addAttributes(StringBuffer buff) {
		super.addAttributes(buff);
	}
	/**
	 * Writes only packageReference; kernelPackage is left out of the output.
	 */
	protected void addElements(StringBuffer buff,boolean useLocale) {
		super.addElements(buff,false);
		addElement(buff,packageReference);
	}
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
		org.w3c.dom.Element node = doc.createElement("ImportPackageDeclaration");
		getElementContents(doc,node);
		return(node);
	}
	protected void getElementContents(org.w3c.dom.Document doc,org.w3c.dom.Element node) {
		// Superclass content comes first; a null packageReference adds no child node.
		super.getElementContents(doc,node);
		if(packageReference != null) {
			node.appendChild(packageReference.getElementNode(doc));
		}
	}
	public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory analyserfactory, String sLocation, String referenceType) { 
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserfactory, sLocation, referenceType));
		// Searches packageReference under the .packageReference suffix; kernelPackage is never
		// searched.
		addToResults(criterion, analyserfactory, _results, packageReference,sLocation+".packageReference",referenceType);
		return(_results);
	}
	public  boolean equals(Object obj) {
		return(super.equals(obj));
	}
    public int hashCode() { 
    	return(super.hashCode());
    }
	/**
	 * Gets the packageReference property of the ImportPackageDeclaration.<p>
	 * Contains a single PackageSpecifier element.
	 * 
	 * @return The packageReference value
	 */
	public PackageSpecifier getPackageReference() {
		return(packageReference);
	}
	
	/**
	 * Sets the packageReference property of the ImportPackageDeclaration.<p>
	 * Contains a single PackageSpecifier element.
	 * 
	 * @param value The new packageReference value
	 */
	public void setPackageReference(PackageSpecifier value) {
		packageReference = value;
	}
	public com.norlabex.common.bpd.interfaces.IPackageSpecifier getIPackageReference() {
		return(getPackageReference());
	}
	/**
	 * Gets the kernelPackage property of the ImportPackageDeclaration.<p>
	 * Not read from or written to the XML.
	 * 
	 * @return The kernelPackage value
	 */
	public KernelPackage getKernelPackage() {
		return(kernelPackage);
	}
	
	/**
	 * Sets the kernelPackage property of the ImportPackageDeclaration.<p>
	 * Not read from or written to the XML.
	 * 
	 * @param value The new kernelPackage value
	 */
	public void setKernelPackage(KernelPackage value) {
		kernelPackage = value;
	}
	public com.norlabex.common.bpd.interfaces.IKernelPackage getIKernelPackage() {
		return(getKernelPackage());
	}
}
