/*
 * Abstract base for an import declaration that, on top of what Referenceable holds, keeps at most
 * one PackageSpecifier and one PackageEntryReference taken from its child elements. The
 * constructor lets Referenceable read the element first, then scans the children, resolving each
 * through the converted-object cache and the Converter. The same two fields are then written out
 * by addElements and getElementContents after the superclass content, and searched by
 * findReferences; equality and hashing ignore them and come from Referenceable.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IImportDeclaration;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

public abstract class ImportDeclaration extends Referenceable implements IImportDeclaration {

	private PackageSpecifier packageReference;
	private PackageEntryReference entryReference;
	
	public ImportDeclaration() {
		super();
	}
	public ImportDeclaration(Node element, Converter converter) {
		super(element,converter);
		Node child = element.getFirstChild();
		while(child != null) {
			String childType = child.getNodeName();
			// Skips _loc children and names starting with '#', the DOM text and comment
			// pseudo-nodes, so only real elements reach the Converter.
			if(!childType.endsWith("_loc")&&childType.charAt(0)!='#') {
				Object converted = null;
				converted = getConverted(child);
				if(converted == null) {
					converted = converter.elementToObject(childType,child);
					putConverted(child,converted);
				}
				// A null or non-Definition result is renamed with the class prefix, e.g.
				// ImportDeclaration$Foo, and the nested conversion runs only if the result is
				// still null.
				if((converted==null)||(!(converted instanceof Definition))) {
					childType = "ImportDeclaration$"+childType;
					if(converted == null) {
						converted = converter.elementToNestedObject(this,ImportDeclaration.class,childType,child);
						putConverted(child,converted);
					}
				}
				// If several children convert to the same type, the last one wins, since each
				// match overwrites the field; other results are ignored.
				if(converted instanceof PackageSpecifier) {
					packageReference = (PackageSpecifier)converted;
				}
				else if(converted instanceof PackageEntryReference) {
					entryReference = (PackageEntryReference)converted;
				}
			}
			child = child.getNextSibling();
		}
	}
	public String getTypeName() { return("ImportDeclaration"); }
	/**
	 * Superclass state is copied first; the two references are then shared with the source, not
	 * duplicated.
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
		ImportDeclaration fromCopy = (ImportDeclaration)object;
		packageReference = fromCopy.packageReference;
		entryReference = fromCopy.entryReference;
	}
	public com.norlabex.common.bpd.implementation.ImportDeclaration cloneShallow() {
		// This class is abstract, so the clone is built from the concrete ImportDeclaration in the
		// implementation package.
		com.norlabex.common.bpd.implementation.ImportDeclaration clone = new com.norlabex.common.bpd.implementation.ImportDeclaration();
		clone.copyFrom(this);
		return(clone);
	}
	protected void addAttributes(StringBuffer buff) {
		super.addAttributes(buff);
	}
	protected void addElements(StringBuffer buff,boolean useLocale) {
		super.addElements(buff,false);
		// The order here sets the output order: package reference before entry reference.
		addElement(buff,packageReference);
		addElement(buff,entryReference);
	}
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
		org.w3c.dom.Element node = doc.createElement("ImportDeclaration");
		getElementContents(doc,node);
		return(node);
	}
	protected void getElementContents(org.w3c.dom.Document doc,org.w3c.dom.Element node) {
		// Superclass content goes first, then each present child; a null field adds no node.
		super.getElementContents(doc,node);
		if(packageReference != null) {
			node.appendChild(packageReference.getElementNode(doc));
		}
		if(entryReference != null) {
			node.appendChild(entryReference.getElementNode(doc));
		}
	}
	public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory analyserfactory, String sLocation, String referenceType) { 
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserfactory, sLocation, referenceType));
		// Each field is searched under its own suffix, e.g. root.import.packageReference, after
		// the superclass results.
		addToResults(criterion, analyserfactory, _results, packageReference,sLocation+".packageReference",referenceType);
		addToResults(criterion, analyserfactory, _results, entryReference,sLocation+".entryReference",referenceType);
		return(_results);
	}
	public  boolean equals(Object obj) {
		return(super.equals(obj));
	}
    public int hashCode() { 
    	return(super.hashCode());
    }
	/**
	 * Gets the packageReference property of the ImportDeclaration.<p>
	 * Contains a single PackageSpecifier element.
	 * 
	 * @return The packageReference value
	 */
	public PackageSpecifier getPackageReference() {
		return(packageReference);
	}
	
	/**
	 * Sets the packageReference property of the ImportDeclaration.<p>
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
	 * Gets the entryReference property of the ImportDeclaration.<p>
	 * Contains a single PackageEntryReference element.
	 * 
	 * @return The entryReference value
	 */
	public PackageEntryReference getEntryReference() {
		return(entryReference);
	}
	
	/**
	 * Sets the entryReference property of the ImportDeclaration.<p>
	 * Contains a single PackageEntryReference element.
	 * 
	 * @param value The new entryReference value
	 */
	public void setEntryReference(PackageEntryReference value) {
		entryReference = value;
	}
	public com.norlabex.common.bpd.interfaces.IPackageEntryReference getIEntryReference() {
		return(getEntryReference());
	}
}
