/*
 * Event definition that adds an integer code, parsed from and written to the code attribute of a
 * UIEvent element. copyFrom, cloneShallow and both writers carry the code along with the state
 * handled by the EventDefinition superclass. Reference search, equality and hashing are left to
 * that superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IUIEvent;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class UIEvent extends com.norlabex.common.bpd.implementation.EventDefinition implements IUIEvent {

   /**
    * Default constructor.
    */
   public UIEvent()
   {
   }

   public UIEvent(Node element, Converter c)
   { super(element,c);
     NamedNodeMap attrmap = element.getAttributes();
     Node attr = null;

     attr = attrmap.getNamedItem("code");
     if(attr != null) { 
        // parseInt throws NumberFormatException for text that is not a decimal integer. A missing
        // attribute leaves the code at 0.
        code = Integer.parseInt(attr.getNodeValue());
}    
   }

   public String getTypeName() { return "UIEvent"; }

   public void copyFrom( Object o)
   {
      super.copyFrom( o );
    // o must be a UIEvent, or the cast throws ClassCastException.
    UIEvent co = (UIEvent) o ;
      code = co.code;
   }

   public UIEvent cloneShallow()
   {
      UIEvent c = new UIEvent();
      c.copyFrom( this  );
      return c;
   }

  protected void addAttributes(StringBuffer sb)
  { super.addAttributes(sb);
    addAttribute( sb,  "code", code );
  }

  protected void addElements(StringBuffer sb, boolean localeWritten)
  { super.addElements( sb, false);
  }

   public Node getElementNode(Document doc)
   { Element e = doc.createElement("UIEvent");
     getElementContents(doc,e);
     return e;
   }

   protected void getElementContents(Document doc, Element e)
   { super.getElementContents(doc,e);
       // The code is written as decimal text, the form parseInt reads back.
       e.setAttribute( "code", code + "");
}

   public List<IReference> findReferences(ISearchCriterion criterion,
                                          IAnalyserFactory af, String location,
                                          String objectType) {
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(criterion, af, location, objectType) );
      return _results;
   }

   /**
    * These overrides add no check of code, so two events with different codes compare as the
    * superclass decides.
    */
   public boolean equals(Object o) {
      return super.equals(o);
   }

   public int hashCode() {
      return super.hashCode();
   }

   // member variables

   private int code;

   public int getCode()
   {
      return code;
   }

   public void setCode( int iCode )
   {
      code = iCode;
   }

} // end class
