/*
 * Abstract base for definitions that carry a single url string, read from and written to a url
 * attribute. getElementNode tags the DOM element URLResource and writes the attribute only when
 * url is set. addAttributes hands url to addAttribute whatever its value. findReferences, equals
 * and hashCode add nothing beyond the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IURLResource;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class URLResource extends Definition implements IURLResource {

   /**
    * Default constructor.
    */
   public URLResource()
   {
   }

   /**
    * This constructor reads only the url attribute; a missing attribute leaves url null.
    */
   public URLResource(Node element, Converter c)
   {  
     NamedNodeMap attrmap = element.getAttributes();
     Node attr = null;

     attr = attrmap.getNamedItem("url");
     if(attr != null) { 
        url = attr.getNodeValue();
}     
   }

   public String getTypeName() { return "URLResource"; }

   public void copyFrom( Object o)
   {
    // o must be a URLResource, or the cast throws ClassCastException.
    URLResource co = (URLResource) o ;
      url = co.url;
   }

  protected void addAttributes(StringBuffer sb)
  { super.addAttributes(sb);
    addAttribute( sb,  "url", url );
  }

  protected void addElements(StringBuffer sb, boolean localeWritten)
  { super.addElements( sb, false);
  }

   public Node getElementNode(Document doc)
   { Element e = doc.createElement("URLResource");
     getElementContents(doc,e);
     return e;
   }

   protected void getElementContents(Document doc, Element e)
   {
       // When url is null the attribute is left out, so the text "null" is never written.
       if (url != null) {e.setAttribute( "url", url + ""); }
   }

   public List<IReference> findReferences(ISearchCriterion criterion,
                                          IAnalyserFactory af, String location,
                                          String objectType) 
   {
      List<IReference> _results = new ArrayList<IReference>();
      // Returns only the superclass matches; the url string is not searched here.
      _results.addAll(super.findReferences(criterion, af, location, objectType) );
      return _results;
   }

   public boolean equals(Object o) {
      return super.equals(o);
   }

   public int hashCode() {
      return super.hashCode();
   }


   // member variables

   private String url;

   public String getUrl()
   {
      return url;
   }

   public void setUrl( String iUrl )
   {
      url = iUrl;
   }

} // end class
