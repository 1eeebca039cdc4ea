/*
 * TopicEventInteraction subtype that adds no fields. Every method passes straight to the
 * superclass, and only the type name and the DOM tag UmbrellaTopicSubscription set it apart.
 * cloneShallow builds a fresh instance and copies the superclass state into it, so the copy
 * matches the source in all inherited fields.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IUmbrellaTopicSubscription;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class UmbrellaTopicSubscription extends TopicEventInteraction implements IUmbrellaTopicSubscription {

   /**
    * Default constructor.
    */
   public UmbrellaTopicSubscription()
   {
   }

   /**
    * All parsing of the element is done by the superclass.
    */
   public UmbrellaTopicSubscription(Node element, Converter c)
   { super(element,c);
   }

   public String getTypeName() { return "UmbrellaTopicSubscription"; }

   public void copyFrom( Object o)
   {
      super.copyFrom( o );
   }

   public UmbrellaTopicSubscription cloneShallow()
   {
      // The copy is made with the default constructor and filled by copyFrom, which copies only
      // superclass state.
      UmbrellaTopicSubscription c = new UmbrellaTopicSubscription();
      c.copyFrom( this  );
      return c;
   }

  protected void addAttributes(StringBuffer sb)
  { super.addAttributes(sb);
  }

  /**
   * Passes false for localeWritten whatever value it receives.
   */
  protected void addElements(StringBuffer sb, boolean localeWritten)
  { super.addElements( sb, false);
  }

   public Node getElementNode(Document doc)
   { Element e = doc.createElement("UmbrellaTopicSubscription");
     getElementContents(doc,e);
     return e;
   }

   protected void getElementContents(Document doc, Element e)
   {
       super.getElementContents(doc,e);
   }

   public List<IReference> findReferences(ISearchCriterion criterion,
                                          IAnalyserFactory af, String location,
                                          String objectType)
   {
     List<IReference> _results = new ArrayList<IReference>();
     _results.addAll(super.findReferences(criterion, af, location, objectType) );
      return _results;
   }

   public boolean equals(Object o) {
      return super.equals(o);
   }

   public int hashCode() {
      return super.hashCode();
   }

} // end class
