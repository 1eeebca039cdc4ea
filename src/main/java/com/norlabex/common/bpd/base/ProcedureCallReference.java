package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IProcedureCall;
import com.norlabex.common.bpd.interfaces.IProcedureCallReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*
 * Represents a reference to a procedure call.
 */
public class ProcedureCallReference
  extends NavigationNodeReference
  implements IProcedureCallReference
{
  /**
   * Default Constructor
   * <p>
   */
  public ProcedureCallReference()
  {
    super();
  }

  /**
   * Constructor from XML element
   * <p>
   * @param  node  XML Element
   */
  public ProcedureCallReference(Node node, Converter c)
  {
    super(node, c);
  }

  /**
   * Get the type name. This is the "xsi:type" attribute of this object in the XML.
   * @return Type name
   */
  public String getTypeName()
  {
    return "ProcedureCallReference";
  }


  /**
   * copyFrom - copies all attributes and elements (shallow)
   * Called by derived classes' cloneShallow() method
   * @param object Source object to copy from.
   */
  public void copyFrom(Object object)
  {
    // Call inherited method
    super.copyFrom(object);
  }

  /**
   * Shallow clone operation. This creates a copy of the current object, and only copies top-level attributes/elements.
   * @return Shallow clone of the object.
   */
  public ProcedureCallReference cloneShallow()
  {
    ProcedureCallReference copiedObject
      = new ProcedureCallReference();
    // This class has no fields of its own, so the copy holds exactly what the superclass copyFrom
    // transfers.
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  /**
   * Adds attributes (from base class and this class)
   * @param  buffer  XML output buffer
   */
  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
 }

  /**
   * Adds elements (from base class and this class)
   * @param  buffer  XML output buffer
   * @param  doLocalesOnly true if only _loc tags should be written, false otherwise.
   */
  protected void addElements(StringBuffer buffer, boolean doLocalesOnly)
  {
    super.addElements(buffer, false);
  }


  /**
   * Get XML fragment for this object. This method produces a DOM tree from this object.
   * @param  document  Root document
   * @return  <code>Node</code> instance containing generated tree for this object.
   */
  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
  {
    // The element name is the same string that getTypeName returns.
    Element aElement = document.createElement("ProcedureCallReference");
    getElementContents(document, aElement);
    return aElement;
  }


  /**
   * Adds attributes and elements as XML (from base class and this class).
   * @param document XML Document being edited
   * @param aElement XML element to add content to
   */
  protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element aElement)
  {
    super.getElementContents(document, aElement);
  }
  



   /*
    * Add all underlying references to the results vector.
    * This ensures that every component is checked for existing references.
    */
   @Override
  public java.util.List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory af, String path, String objectType)
   {
      List<IReference> _results = new ArrayList<>();
      // The result is a fresh list, so callers may modify it without touching the list the
      // superclass returned. This reference adds no entries of its own.
      _results.addAll(super.findReferences(criteria,af,path,objectType));
      return _results;
   }

   /**
    * Get the referred procedure call.
    * @return referred procedure call.
    */
   public final ProcedureCall getProcedureCall()
   {
     // The cast throws ClassCastException if the referenced object is of another type; a null
     // object passes the cast and null is returned.
     return (ProcedureCall)getObject();
   }

   public IProcedureCall getIProcedureCall()
   {
      return getProcedureCall();
   }
   
   // tells whether the given object can be referenced by this reference
   public boolean canReference(Object object) {
     // instanceof is false for null, so a null candidate is rejected. Keep this test,
     // getReferenceableType and the cast in getProcedureCall naming the same type.
     return object instanceof ProcedureCall;
   }

   // type name of the objects this reference points to
   public String getReferenceableType() {
     return "ProcedureCall";
   }

}
