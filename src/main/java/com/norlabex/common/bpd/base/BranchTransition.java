/*
 * Models a branch transition as a Transition that adds no fields of its own: each override hands
 * its work to the superclass and only supplies the "BranchTransition" type and element name.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBranchTransition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public
class
BranchTransition
extends Transition
implements IBranchTransition
{
   public BranchTransition()
   {

   }

   public BranchTransition(final Node node, final Converter converter)
   {
      super(node, converter);
   }

   public String getTypeName()
   {
      return "BranchTransition";
   }

   public void copyFrom(final Object object)
   {
      super.copyFrom(object);
   }

   public BranchTransition cloneShallow()
   {
      // The clone holds whatever the superclass copyFrom copies; no field is added at this level.
      final BranchTransition result = new BranchTransition();

      result.copyFrom(this);
      return result;
   }

   protected void addAttributes(final StringBuffer buffer)
   {
      super.addAttributes(buffer);
   }

   protected void addElements(final StringBuffer buffer,
      final boolean localData)
   {
      // localData is not forwarded: the superclass always receives false.
      super.addElements(buffer, false);
   }

   public Node getElementNode(final Document doc)
   {
      // Only the element name is specific to this class; all attributes and children come from the
      // superclass.
      final Element _element = doc.createElement("BranchTransition");

      getElementContents(doc, _element);
      return _element;
   }

   protected void getElementContents(final Document doc,
      final Element _element)
   {
      super.getElementContents(doc, _element);
   }

   public List<IReference> findReferences(final ISearchCriterion _criterion,
      final IAnalyserFactory _factory,
      final String _containerXPath,
      final String objectType)
   {
      final List<IReference> _results = new ArrayList<IReference>();

      // Results come only from the superclass search, since this class holds nothing else to
      // search.
      _results.addAll(super
        .findReferences(_criterion, _factory, _containerXPath, objectType));

      return _results;
   }

   public boolean equals(final Object obj)
   {
      return super.equals(obj);
   }

   public int hashCode()
   {
      return super.hashCode();
   }

}
