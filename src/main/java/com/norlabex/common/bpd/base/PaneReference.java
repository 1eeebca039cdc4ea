package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPane;
import com.norlabex.common.bpd.interfaces.IPaneReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * PaneReference Meta data
 */
public class PaneReference extends Reference implements IPaneReference {


   /**
    * Default constructor
    */
   public PaneReference() {
      super();
   }

   /**
    * Constructor from model file
    * @param oElement the element node from the model file
    * @param converter the converter reparsing the file
    */
   public PaneReference(Node oElement, Converter converter) {
      super(oElement, converter);
   }


   /**
    * @return the type name of this object: "PaneReference"
    */
   @Override
   public String getTypeName() {
      return "PaneReference";
   }


   /**
    * Copies the data of <code>object</code> into <code>this</code>.
    * It will not reference <code>object</code>, i.e. changes made to <code>this</code> are not reflected in <code>object</code> and vice versa.
    *
    * @param object the object to copy the data from
    */
   @Override
   public void copyFrom(Object object) {
      // PaneReference declares no fields of its own, so copying is entirely the superclass's copy.
      super.copyFrom(object);
   }


   /**
    * Clone constructor.
    * The cloned object will be a similar object in any mode.
    * It will not reference <code>this</code>, i.e. changes made to <code>this</code> are not reflected in <code>cLoned object</code> and vice versa.
    *
    * @return the cloned object
    */
   public PaneReference cloneShallow() {
      PaneReference oClone = new PaneReference();
      // The clone is built from the default constructor and then filled, so it is always exactly a
      // PaneReference, even when called on a subclass instance.
      oClone.copyFrom(this);
      return oClone;
   }


   /**
    * Add the attibutes of <code>this</code> to <code>buf</code>.
    * @param buf the string buffer to add the attributes to
    */
   @Override
   protected void addAttributes(StringBuffer buf) {
      super.addAttributes(buf);
   }


   /**
    * Add the child-elements of <code>this</code> to <code>buf</code>.
    * @param buf the string buffer this object is written into
    * @param localeWritten optional locale object already written in ancestor
    */
   @Override
   protected void addElements(StringBuffer buf, boolean localeWritten) {
      // localeWritten is ignored; the superclass is always told that no ancestor has written a
      // locale.
      super.addElements(buf, false);
   }


   /**
      * Compute element node for corresponding option reference in tree. It is informationally identical to <i>this</i>.  
    * @param document the document the node belongs to
    * @return the element node to include in the document tree.
    */
   @Override
   public Node getElementNode(Document document) {
      // The element name is the same string that getTypeName() returns.
      Element oNode = document.createElement("PaneReference");
      getElementContents(document, oNode);
      return oNode;
   }


   /**
    * Compute element node for corresponding option reference in tree. It is informationally identical to <i>this</i>.  
    * @param oNode the element node to contain this object's data
    */
   @Override
   protected void getElementContents(Document document, Element oNode) {   
      super.getElementContents(document, oNode);
   }


	/**
	 * see com.norlabex.common.bpd.base.Reference#findReferences
	 * @see com.norlabex.common.bpd.base.Reference#findReferences
	 */
	@Override
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		// Results are copied into a new list, so the caller may change the returned list without
		// touching the list the superclass returned.
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		
		return _results;
	}
	
	
   /**
    * @return the referenced pane
    */
   public final Pane getPane() {
      // The cast throws ClassCastException when the referenced object is not a Pane; a null object
      // is returned as null.
      return (Pane)getObject();
   }

   /**
    * @return the referenced pane
    */
   @Override
   public IPane getIPane() {
      return getPane();
   }



}
