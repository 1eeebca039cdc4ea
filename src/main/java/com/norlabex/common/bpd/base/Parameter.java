package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IParameter;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Parameter Meta data
 */
public class Parameter extends FieldDefinitionReference implements IParameter {


    // Optional attributes
     private String from;

     private String to;


   /**
    * Default constructor
    */
   public Parameter() {
      super();
   }

   /**
    * Constructor from model file
    * @param oElement the element node from the model file
    * @param converter the converter reparsing the file
    */
   public Parameter(Node oElement, Converter converter) {
      // Field-definition data is read by the superclass before from and to.
      super(oElement, converter);

      // Optional attributes
      NamedNodeMap oAttrs = oElement.getAttributes();
      Node oNode = null;

      if ( (oNode = oAttrs.getNamedItem("from")) != null ) {
         // from and to stay null when the attribute is absent. That is distinct from an empty
         // attribute, which stores "".
         from = oNode.getNodeValue();
      }

      if ( (oNode = oAttrs.getNamedItem("to")) != null ) {
         to = oNode.getNodeValue();
      }
   }


   /**
    * @return the type name of this object: "Parameter"
    */
   @Override
   public String getTypeName() {
      return "Parameter";
   }


   /**
    * Copies the data of <code>object</code> into <code>this</code>.
    * It will not reference <code>object</code>, i.e. changes made to <code>this</code> are not reflected in <code>object</code> and vice versa.
    *
    * @param object the object to copy the data from
    */
   @Override
   public void copyFrom(Object object) {
      super.copyFrom(object);

      // Superclass state is copied first; the cast throws ClassCastException if object is not a
      // Parameter.
      Parameter oFrom = (Parameter)object;

      from = oFrom.from;
      to = oFrom.to;
   }

   /**
    * Clone constructor.
    * The cloned object will be a similar object in any mode.
    * It will not reference <code>this</code>, i.e. changes made to <code>this</code> are not reflected in <code>cLoned object</code> and vice versa.
    *
    * @return the cloned object
    */
   @Override
   public Parameter cloneShallow() {
      // The result is always exactly a Parameter, since it is built from the default constructor
      // and then filled.
      Parameter oClone = new Parameter();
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
      // Optional attributes
         addAttribute(buf, "from", from);
         addAttribute(buf, "to", to);
   }


   /**
    * Add the child-elements of <code>this</code> to <code>buf</code>.
    * @param buf the string buffer this object is written into
    * @param localeWritten optional locale object already written in ancestor
    */
   @Override
   protected void addElements(StringBuffer buf, boolean localeWritten) {
      // localeWritten is ignored; false is always passed on.
      super.addElements(buf, false);
   }


   /**
      * Compute element node for corresponding option reference in tree. It is informationally identical to <i>this</i>.  
    * @param document the document the node belongs to
    * @return the element node to include in the document tree.
    */
   @Override
   public Node getElementNode(Document document) {
      Element oNode = document.createElement("Parameter");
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
         // from and to are written only when non-null, so an absent attribute stays absent when
         // the node is rebuilt.
         if (from != null) {
            oNode.setAttribute("from", from+"");
         }
         if (to != null) {
            oNode.setAttribute("to", to+"");
         }
   }


	/**
	 * see com.norlabex.common.bpd.base.FieldDefinitionReference#findReferences
	 * @see com.norlabex.common.bpd.base.FieldDefinitionReference#findReferences
	 */
	@Override
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		
		return _results;
	}
	
	
   /**
    * Equality is delegated to the superclass.
    */
    @Override
    public boolean equals(Object obj) {
        // from and to take no part in this equality or hashCode; only the superclass decides.
        return super.equals(obj);
    }

    /**
     * Hash code is delegated to the superclass.
     * @see #equals(Object)
     */
   @Override
    public int hashCode() {
        return super.hashCode();
    }

    
   /**
    * @return the from
    */
   @Override
   public String getFrom() {
                     return from;
                  }



   /**
    * Set the from field.
    * @param from the from to set
    */
   public void setFrom(String from) {
                  // null is accepted and makes getElementContents omit the from attribute.
                  this.from = from;
              }


   /**
    * @return the to
    */
   @Override
   public String getTo() {
                     return to;
                  }



   /**
    * Set the to field.
    * @param to the to to set
    */
   public void setTo(String to) {
                  // null is accepted and makes getElementContents omit the to attribute.
                  this.to = to;
              }

}
