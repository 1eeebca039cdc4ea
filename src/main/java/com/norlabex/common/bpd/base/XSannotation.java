/*
 * Models an annotation node that holds two ordered lists, appInfo children and documentation
 * children, each stored as an array. The DOM constructor converts each element child the same way
 * the annotated-element base does and sorts the results into the two arrays in document order.
 * Both output paths then write all appInfos before all documentations. The add and remove
 * accessors work by replacing the whole array, so an array returned earlier keeps its old
 * contents.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSannotation;
import com.norlabex.common.bpd.interfaces.IXSappInfo;
import com.norlabex.common.bpd.interfaces.IXSdocumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XSannotation extends XSattributedElement implements IXSannotation
{

	public XSannotation()
	{
		super();
	}

	public XSannotation(Node elementNode, Converter _converter){
		super(elementNode, _converter);

		Object o;String s;

		Vector appInfosV = new Vector();
		// Both arrays start empty so that toArray has a typed target; a node with no children of a
		// kind therefore ends with a zero-length array rather than null.
		appInfos = new XSappInfo[0];
		Vector documentationsV = new Vector();
		documentations = new XSdocumentation[0];
		Node child = elementNode.getFirstChild();
		while(child != null)
		{
			s = child.getNodeName();
			if(!s.endsWith("_loc") && s.charAt(0) != '#')
			{
				o = getConverted(child);
				if(o == null)
				{
					o = _converter.elementToObject(s, child);
					putConverted(child, o);
				}

				// if it is a definition, just leave it, else add XSannotation$ ...
				if(o == null || !(o instanceof Definition))
				{
					s = "XSannotation$" + s;
					if(o == null)
					{
						o = _converter.elementToNestedObject(this, XSannotation.class, s, child);
						putConverted(child, o);
					}
				}
				// Converted children of any other type are not kept in either array and remain
				// only in the conversion cache.
				if(o instanceof XSappInfo){
					appInfosV.addElement(o);
				}
				else if(o instanceof XSdocumentation){
					documentationsV.addElement(o);
				}
			}
			child = child.getNextSibling();
		}
		// toArray, given a typed array that is too small, returns a new array of exactly the
		// collected size, e.g. three appInfo children give length 3.
		appInfos = (XSappInfo[])appInfosV.toArray(appInfos);
		documentations = (XSdocumentation[])documentationsV.toArray(documentations);
	}

	public String getTypeName()
	{
		return "XSannotation";
	}

	public void copyFrom(Object _object)
	{
		super.copyFrom(_object);
		XSannotation castObject = (XSannotation)_object;
		// The arrays are shared by reference. After cloneShallow, a setAppInfo or setDocumentation
		// on either object is seen by both, while add and remove replace the array and so separate
		// the two.
		appInfos = castObject.appInfos;
		documentations = castObject.documentations;
	}

	public XSannotation cloneShallow()
	{
		XSannotation xSannotation = new XSannotation();
		xSannotation.copyFrom(this);
		return(xSannotation);
	}


	protected void addAttributes(StringBuffer sb)
	{
		super.addAttributes(sb);
	}

	protected void addElements(StringBuffer sb, boolean localeWritten)
	{
		super.addElements(sb, false);
		addArrayOfElements(sb, appInfos);
		addArrayOfElements(sb, documentations);
	}

	public Node getElementNode(Document doc)
	{
		Element element =  doc.createElement("XSannotation");
		getElementContents(doc, element);
		return element;
	}

	protected void getElementContents(Document doc, Element element)
	{
		super.getElementContents(doc, element);


			// A null array, which the setters allow, adds nothing, and an empty array likewise
			// adds no children.
			if(appInfos != null){
				Node child;
				for(int i=0; i<appInfos.length; i++){
					child = appInfos[i].getElementNode(doc);
					element.appendChild(child);
				}
			}
			if(documentations != null){
				Node child;
				for(int i=0; i<documentations.length; i++){
					child = documentations[i].getElementNode(doc);
					element.appendChild(child);
				}
			}
	}
			
	public List<IReference> findReferences(ISearchCriterion criterion,
		IAnalyserFactory analyserFactory,
		String _location, String objectType){
	
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, _location, objectType));

		// Every entry of a list is reported under the same location suffix with no index, e.g. two
		// appInfos both use _location.appInfos.
		for(int i=0; i<appInfos.length; i++){
			addToResults(criterion, analyserFactory, _results, appInfos[i], _location + ".appInfos", objectType);
		}
		for(int i=0; i<documentations.length; i++){
			addToResults(criterion, analyserFactory, _results, documentations[i], _location + ".documentations", objectType);
		}
	
		return _results;
	}
	
	public boolean equals(Object o)
	{
		return super.equals(o);
	}
	public int hashCode()
	{
		return super.hashCode();
	}

	private XSappInfo[] appInfos;

	public XSappInfo[] getAppInfos(){
		return appInfos;
	}
	public void setAppInfos(XSappInfo[] _arg){
		appInfos = _arg;
	}
	public IXSappInfo[] getIAppInfos(){
		return getAppInfos();
	}
	/**
	 * Replaces the list with an array of the given size whose slots stay null until filled through
	 * setAppInfo.
	 */
	public XSappInfo[] newAppInfos(int _numberOfElements){
		appInfos = new XSappInfo[_numberOfElements];
		return appInfos;
	}
	/**
	 * Each call copies into an array one longer and puts arg last, e.g. length 2 becomes 3 with
	 * arg at index 2; a null array starts at length 1.
	 */
	public void addAppInfo(XSappInfo arg){
		XSappInfo[] newObject;
		if(appInfos == null){
			newObject = new XSappInfo[1];
		}
		else{
			newObject = new XSappInfo[appInfos.length + 1];
			System.arraycopy(appInfos, 0, newObject, 0, appInfos.length);
		}
		appInfos = newObject;
		appInfos[appInfos.length - 1] = arg;
	}
	/**
	 * Indexes straight into the array, so an out-of-range nb throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public XSappInfo getAppInfo(int nb){
		return appInfos[nb];
	}
	public IXSappInfo getIAppInfo(int nb){
		return getAppInfo(nb);
	}
	/**
	 * Vector.remove drops only the first entry equal to arg. If none matches, the contents stay as
	 * they were but a fresh array is still built, and a null array becomes an empty one.
	 */
	public void removeAppInfo(XSappInfo arg){
		Vector v = new Vector();
		if(appInfos != null){
			for(int i=0; i<appInfos.length; i++){
				v.addElement(appInfos[i]);
			}
		}
		v.remove(arg);
		appInfos = new XSappInfo[0];
		appInfos = (XSappInfo[])v.toArray(appInfos);
	}
	public void setAppInfo(int nb, XSappInfo arg){
		appInfos[nb] = arg;
	}
	public int getNumberAppInfos(){
		// Reports 0 for a null array as well as for an empty one.
		return (appInfos != null ? appInfos.length : 0);
	}

	private XSdocumentation[] documentations;

	public XSdocumentation[] getDocumentations(){
		return documentations;
	}
	public void setDocumentations(XSdocumentation[] _arg){
		documentations = _arg;
	}
	public IXSdocumentation[] getIDocumentations(){
		return getDocumentations();
	}
	public XSdocumentation[] newDocumentations(int _numberOfElements){
		documentations = new XSdocumentation[_numberOfElements];
		return documentations;
	}
	/**
	 * Grows one slot per call, the same way as addAppInfo.
	 */
	public void addDocumentation(XSdocumentation arg){
		XSdocumentation[] newObject;
		if(documentations == null){
			newObject = new XSdocumentation[1];
		}
		else{
			newObject = new XSdocumentation[documentations.length + 1];
			System.arraycopy(documentations, 0, newObject, 0, documentations.length);
		}
		documentations = newObject;
		documentations[documentations.length - 1] = arg;
	}
	public XSdocumentation getDocumentation(int nb){
		return documentations[nb];
	}
	public IXSdocumentation getIDocumentation(int nb){
		return getDocumentation(nb);
	}
	/**
	 * Follows the same rules as removeAppInfo: only the first equal entry is removed, and a null
	 * array ends up empty.
	 */
	public void removeDocumentation(XSdocumentation arg){
		Vector v = new Vector();
		if(documentations != null){
			for(int i=0; i<documentations.length; i++){
				v.addElement(documentations[i]);
			}
		}
		v.remove(arg);
		documentations = new XSdocumentation[0];
		documentations = (XSdocumentation[])v.toArray(documentations);
	}
	public void setDocumentation(int nb, XSdocumentation arg){
		documentations[nb] = arg;
	}
	public int getNumberDocumentations(){
		return (documentations != null ? documentations.length : 0);
	}

}
