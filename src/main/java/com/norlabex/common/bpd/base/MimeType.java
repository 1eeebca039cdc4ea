package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMimeType;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class MimeType extends     Definition   implements IMimeType {

	//Members

	// attributes
	private String  mime;


	//Construction

   /**
	* Create an empty instance.
	*/
	public MimeType ()  { 
	}

   /**
	* Create a new instance from a supplied XML representation of this object.
	*/
	public MimeType (Node node, Converter converter)  { 
		// Only the "mime" attribute is read. Child nodes are ignored, as this type holds no
		// elements.
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;

		attribute = attributes.getNamedItem("mime");
		if (attribute !=null) this.mime = attribute.getNodeValue();

	}

	public String getTypeName() {
	  return "MimeType";
	}

	// API

/**
	   *  The <code>copyFrom</code> method copies all attributes from the 
	   * supplied MimeType to this MimeType. 
	  */
	  public void copyFrom(Object object) {
		 // Throws ClassCastException for any other type. Only mime is copied, since super.copyFrom
		 // is not called here.
		 MimeType sourceObject = (MimeType) object;
	   
		   // copy attributes
		   this.mime = sourceObject.mime;
			}
	   

/**
	   *  The <code>cloneShallow</code> method creates and returns a new 
	   * MimeType whose fields reference the 
	   * <em>same data items</em> as the source, as set by {@link #copyFrom copyFrom}. 
	  */
	  public MimeType cloneShallow() {
		 MimeType copiedObject = new MimeType();
		 copiedObject.copyFrom(this);
		 return copiedObject;
	  }
	   
	
   // Implementation - these methods are used by the XML writer

	  protected void addAttributes(StringBuffer buffer){
		super.addAttributes(buffer);
		addAttribute(buffer, "mime", this.mime);
	  }

	  /**
	   * There are no child elements of this type to add after Definition's.
	   */
	  protected void addElements(StringBuffer buffer,boolean localeWritten){
		super.addElements(buffer,false);
	  }

	 public Node getElementNode(Document document) { 
		Element element = document.createElement("MimeType");
		getElementContents(document, element);
		return element;
	 }
   
	 /**
	  * The attribute is left out when mime is null. An empty string is still written.
	  */
	 protected void getElementContents(Document document,Element element){
		// output attributes
		if (this.mime != null) element.setAttribute("mime", this.mime+"");
		}

	/**
	 * With no child elements, the result holds only what Definition finds.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

    /**
     * Equality and hash come from Definition only, so mime takes no part.
     */
    public boolean equals(Object o) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }


	  //Interface accessors

	  public String getMime() { 
	 return this.mime;
  	}
   public void setMime(String mime) { 
	 this.mime = mime;
  	}
}
