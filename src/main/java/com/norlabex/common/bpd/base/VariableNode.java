/*
 * Extends a condition node with one string attribute, name, which is read from the XML element and
 * written back in both the text and DOM forms. copyFrom lets ConditionNode copy its fields first
 * and then copies name, and cloneShallow applies it to a new instance. Equality, hashing and
 * reference search are inherited unchanged, so name plays no part in equals or hashCode.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IVariableNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class VariableNode
   extends ConditionNode
   implements IVariableNode
{
   public VariableNode()
   {
   }

   public VariableNode(Node dom, Converter converter)
   {
      super(dom, converter);
         NamedNodeMap attributes = dom.getAttributes();
         Node attribute = null;
         attribute = attributes.getNamedItem("name");
         // A missing attribute leaves name null.
         if(attribute != null)
         {
             this.name = attribute.getNodeValue();
         };
   }

   public String getTypeName()
   {
      return "VariableNode";
   }

   public void copyFrom(Object from)
   {
      super.copyFrom(from);
      VariableNode fromObject = (VariableNode)from;

      this.name = fromObject.name;
   }

   public VariableNode cloneShallow()
   {
      VariableNode copiedObject = new VariableNode();
      copiedObject.copyFrom(this);
      return copiedObject;
   }

   protected void addAttributes(StringBuffer xmlBuf)
   {
      super.addAttributes(xmlBuf);
      addAttribute(xmlBuf, "name", name);
   
   }

   protected void addElements(StringBuffer xmlBuf, boolean localeAlreadyWritten)
   {
      // Ignores the argument and always passes false, so ConditionNode handles locale output as if
      // none had been written.
      super.addElements(xmlBuf, false);
   }

   public Node getElementNode(Document doc)
   {
      Element element = doc.createElement("VariableNode");
      getElementContents(doc, element);
      return element;
   }

   protected void getElementContents(Document doc, Element element)
   {
      super.getElementContents(doc, element);
      // A null name adds no attribute to the DOM element.
      if(name != null)
         element.setAttribute("name", name+"");
   }

   // Finders
   public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _path, String objectType)
   {
      List<IReference> _results = new ArrayList<IReference>();
      _results.addAll(super.findReferences(_criterion, _analyserFactory, _path, objectType));
      return _results;
   }

   public boolean equals(Object obj)
   {
      return super.equals(obj);
   }

   public int hashCode()
   {
      return super.hashCode();
   }
   private String name;
   public String getName()
   {
      return this.name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

}
