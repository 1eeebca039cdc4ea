package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFormComponent;
import com.norlabex.common.bpd.interfaces.IFormComponentReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * FormComponentReference, derived from Reference.
 * A FormComponent is an abstract class.  Instances cannot be created directly
 * from it.  Instead, its subclasses are used.
 */
public class FormComponentReference extends Reference implements IFormComponentReference
{
   /**
    * Rapid Construction Constructor.
    */
   public FormComponentReference()
   {
      // (NOOP)
   }

   /**
    * DOM-Based Construction Constructor.
    */
   public FormComponentReference(Node node, Converter converter)
   {
      super(node, converter);
   }

   /**
    * Returns a String of the Type Name.
    */
   @Override
   public String getTypeName()
   {
      // Matches the element name written by getElementNode.
      return "FormComponentReference";
   }

   /**
    * Used to copy the data of one instance into another.
    */
   @Override
   public void copyFrom(Object object)
   {
      super.copyFrom(object);
   }

   /**
    * Returns a shallow copy of this instance.
    */
   public FormComponentReference cloneShallow()
   {
      // Always creates a plain FormComponentReference, so a subclass instance is copied as this
      // type. How deep the copy goes depends on the superclass copyFrom.
      FormComponentReference copiedObject = new FormComponentReference();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   /**
    * Generates a String representation.
    */
   @Override
   protected void addAttributes(StringBuffer buffer)
   {
      super.addAttributes(buffer);
   }

   /**
    * Generates a String representation.
    */
   @Override
   protected void addElements(StringBuffer buffer, boolean localeWritten)
   {
      // Passing false lets the superclass write the locale element.
      super.addElements(buffer, false);
   }

   /**
    * Generates a DOM <code>Node</code> representation.
    */
   @Override
   public Node getElementNode(Document document)
   {
      Element element = document.createElement("FormComponentReference");
      getElementContents(document, element);
      return element;
   }

   /**
    * Generates a DOM <code>Element</code> representation.
    */
   @Override
   protected void getElementContents(Document document, Element element)
   {
      super.getElementContents(document, element);
   }

   /**
    * Adds all references originating from this object to the results container that are contained within the object graph
    * rooted by the argument member.
    */
   @Override
   public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
   {
      List<IReference> _results = new ArrayList<>();
      _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
      // Adds nothing beyond the superclass references. The returned list is a new list, separate
      // from the one the superclass returned.
      return _results;
   }

   /**
    * Returns the type correct target.
    */
   public final FormComponent getFormComponent()
   {
      // Throws ClassCastException if the target is not a FormComponent. A null target returns
      // null.
      return (FormComponent)getObject();
   }
   /**
    * This methods is implemented on the basis of the super interface.
    * Returns the type correct target directly.
    * @see com.norlabex.common.bpd.interfaces.IFormComponentReference
    * @see com.norlabex.common.bpd.interfaces.IFormComponent
    */
   @Override
   public IFormComponent getIFormComponent()
   {
      return getFormComponent();
   }
}
