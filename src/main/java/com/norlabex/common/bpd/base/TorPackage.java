/*
 * Represents a package that has an optional path attribute, an array of common requirements and an
 * array of nested packages, so packages form a tree. The DOM constructor reads the path and then
 * sorts each converted child into one of the two arrays in document order. Each array is first
 * collected in a Vector and then turned into a typed array. Text and DOM output write the path,
 * then all requirements, then all nested packages, and reference search visits them in the same
 * order. The add and remove helpers replace the array with a new one on each change instead of
 * editing it in place.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICommonRequirement;
import com.norlabex.common.bpd.interfaces.ITorPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class TorPackage extends Definition implements ITorPackage {

	private String path;
	
	/**
	 * Starts as an empty array after DOM parsing, but the no-argument constructor leaves it null
	 * until set.
	 */
	private CommonRequirement[] requirementss;
	
	private TorPackage[] folderss;
	
	
	public TorPackage () {
		}

	public TorPackage (Node elem, Converter conv) {
		Object o;
		String nodeName;

		NamedNodeMap attrs = elem.getAttributes();
		Node attr = null;
		
		// A missing "path" attribute leaves path null, and null is then not written to the DOM.
		attr = attrs.getNamedItem("path");
		if (attr != null) {
			path = attr.getNodeValue();
			}
		
		Vector v_requirementss = new Vector ();
		// The zero-length array only supplies the element type to toArray below, which then
		// returns a new array of the right size.
		requirementss = new CommonRequirement [ 0 ];
		
		Vector v_folderss = new Vector ();
		folderss = new TorPackage [ 0 ];
		
		for (Node node = elem.getFirstChild(); node != null; node = node.getNextSibling()) {
			nodeName = node.getNodeName ();
			// Text, comment and "_loc" children are skipped, the same as in the other node types.
			if (nodeName.endsWith ("_loc") || nodeName.charAt (0) == '#') continue;
			o = getConverted (node);
			if (o == null) {
				o = conv.elementToObject (nodeName, node);
				putConverted (node, o);
				}
			if (o == null || !(o instanceof Definition)) {
				nodeName = "TorPackage$" + nodeName;
				if (o == null) {
					// Children that are not Definitions are tried as objects nested in TorPackage,
					// under a "TorPackage$" prefixed name.
					o = conv.elementToNestedObject (this, TorPackage.class, nodeName, node);
					putConverted (node, o);
					}
				}

			// Requirements are checked first; any child that is neither a CommonRequirement nor a
			// TorPackage is ignored.
			if (o instanceof CommonRequirement) {
				v_requirementss.addElement (o);
				}
			else if (o instanceof TorPackage) {
				v_folderss.addElement (o);
				}

			}
		requirementss = (CommonRequirement[]) v_requirementss.toArray (requirementss);
		folderss = (TorPackage[]) v_folderss.toArray (folderss);

		}

	public String getTypeName() {
		return "TorPackage";
		}
	
	public void copyFrom (Object o) {
		TorPackage orig = (TorPackage) o;
		this.path = orig.path;
		// Array references are shared, so a later setRequirements on either object changes both,
		// while add and remove swap in new arrays.
		this.requirementss = orig.requirementss;
		this.folderss = orig.folderss;
		}

	public TorPackage cloneShallow () {
		TorPackage copiedObject = new TorPackage ();
		copiedObject.copyFrom (this);
		return copiedObject;
		}
	
	protected void addAttributes (StringBuffer sb) {
		super.addAttributes (sb);

		addAttribute (sb, "path", path);
		
		}

	protected void addElements (StringBuffer sb, boolean localeWritten) {
		super.addElements (sb, false);

		addArrayOfElements (sb, requirementss);
		
		addArrayOfElements (sb, folderss);
		
		}

	public Node getElementNode (Document doc) {
		Element e = doc.createElement ("TorPackage");
		getElementContents (doc, e);
		return e;
		}

	protected void getElementContents (Document doc, Element e) {
		if (path != null) e.setAttribute ("path", path + "");
		
		if (requirementss != null) {
			int len = requirementss.length;
			for (int i=0; i<len; i++) {
				e.appendChild (requirementss[i].getElementNode (doc));
				}
			}
		
		if (folderss != null) {
			int len = folderss.length;
			for (int i=0; i<len; i++) {
				e.appendChild (folderss[i].getElementNode (doc));
				}
			}
		
		}

	public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory factory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference> ();
     		// Location suffixes name the array and not the index, so every folder hit under "root"
     		// reports "root.folderss".
     		_results.addAll (super.findReferences (criterion, factory, location, objectType));
		if (requirementss != null) {
			for (int i=0, max=requirementss.length; i<max; i++) {
				addToResults (criterion, factory, _results, requirementss[i], location + ".requirementss", objectType);
				}
			}
		
		if (folderss != null) {
			// Each nested package searches its own children in turn, so the search goes down the
			// whole folder tree.
			for (int i=0, max=folderss.length; i<max; i++) {
				addToResults (criterion, factory, _results, folderss[i], location + ".folderss", objectType);
				}
			}
		
		return _results;
		}
	
	public boolean equals (Object o) {
		return super.equals (o);
		}

	public int hashCode () {
		return super.hashCode ();
		}

	public String getPath () {
		return path;
		}
	
	public void setPath (String o) {
		path = o;
		}

	
	public CommonRequirement[] getRequirementss () {
		return requirementss;
		}
	
	public void setRequirementss (CommonRequirement[] o) {
		requirementss = o;
		}

	public ICommonRequirement[] getIRequirementss () {
		return getRequirementss ();
		}
	
	public CommonRequirement[] newRequirementss (int size) {
		// Replaces the contents with size null slots, which the caller must fill before output or
		// search.
		requirementss = new CommonRequirement [size];
		return requirementss;
		}
	
	/**
	 * Grows the array by one: with two entries a new array of three is made, the two are copied,
	 * and value goes at index 2. A null array becomes a one-element array.
	 */
	public void addRequirements (CommonRequirement value) {
		CommonRequirement[] newRequirementss;
		if (requirementss == null) newRequirementss = new CommonRequirement [1];
		else {
			newRequirementss = new CommonRequirement [requirementss.length + 1];
			System.arraycopy (requirementss, 0, newRequirementss, 0, requirementss.length);
			}
		requirementss = newRequirementss;
	     	requirementss [requirementss.length-1] = value;
		}

	public CommonRequirement getRequirements (int index) {
		// An index outside 0 to length minus 1 throws ArrayIndexOutOfBoundsException.
		return requirementss [index];
		}

	public ICommonRequirement getIRequirements (int index) {
		return getRequirements (index);
		}

	public void removeRequirements (CommonRequirement value) {
		Vector v_requirementss = new Vector ();
		if (requirementss != null) {
			for (int i=0; i<requirementss.length; i++) {
				v_requirementss.addElement (requirementss[i]);
				}
			}
		// Vector.remove drops only the first entry equal to value by equals; if none matches the
		// contents stay the same, but the array is still a new one.
		v_requirementss.remove (value);
		requirementss = new CommonRequirement [0];
		requirementss = (CommonRequirement[]) v_requirementss.toArray (requirementss);
		}

	public void setRequirements (int index, CommonRequirement value) {
		requirementss [index] = value;
		}

	public int getNumberRequirementss () {
		// Treats a null array as empty.
		return requirementss != null ? requirementss.length : 0;
		}
	
	public TorPackage[] getFolderss () {
		return folderss;
		}
	
	public void setFolderss (TorPackage[] o) {
		folderss = o;
		}

	public ITorPackage[] getIFolderss () {
		return getFolderss ();
		}
	
	public TorPackage[] newFolderss (int size) {
		folderss = new TorPackage [size];
		return folderss;
		}
	
	/**
	 * Same grow-by-one copy as addRequirements, applied to the nested packages.
	 */
	public void addFolders (TorPackage value) {
		TorPackage[] newFolderss;
		if (folderss == null) newFolderss = new TorPackage [1];
		else {
			newFolderss = new TorPackage [folderss.length + 1];
			System.arraycopy (folderss, 0, newFolderss, 0, folderss.length);
			}
		folderss = newFolderss;
	     	folderss [folderss.length-1] = value;
		}

	public TorPackage getFolders (int index) {
		return folderss [index];
		}

	public ITorPackage getIFolders (int index) {
		return getFolders (index);
		}

	public void removeFolders (TorPackage value) {
		Vector v_folderss = new Vector ();
		if (folderss != null) {
			for (int i=0; i<folderss.length; i++) {
				v_folderss.addElement (folderss[i]);
				}
			}
		// Removes one matching package, if any, from the direct children; deeper levels are not
		// searched.
		v_folderss.remove (value);
		folderss = new TorPackage [0];
		folderss = (TorPackage[]) v_folderss.toArray (folderss);
		}

	public void setFolders (int index, TorPackage value) {
		folderss [index] = value;
		}

	public int getNumberFolderss () {
		return folderss != null ? folderss.length : 0;
		}

	}
