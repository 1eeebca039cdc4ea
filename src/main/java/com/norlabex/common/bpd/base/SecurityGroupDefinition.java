package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISecurityGroupDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The <b>SecurityGroupDefinition</b> type definition.
 * @see com.norlabex.common.bpd.interfaces.ISecurityGroupDefinition
 */
public class SecurityGroupDefinition extends TypeDefinition implements ISecurityGroupDefinition {

 /**
  * Constructs an empty instance ready for population.
  * Recommend population by parsing.
  */
  public SecurityGroupDefinition() {
  }

 /**
  * Constructs an instance from an element node.
  * @param node  a node in the DOMF input tree that describes the object
  * @param converter an object able to convert descendant nodes
  */
  public SecurityGroupDefinition(Node node, Converter converter) {
    // Declares no fields of its own; TypeDefinition reads and writes all state.
    super(node, converter);
  }
  public String getTypeName() { return "SecurityGroupDefinition"; }

 /**
  * Copies the contents of another instance into this instance.
  * Cloning calls this method.
  * @param object an instance of the topic to be copied
  */
  public void copyFrom(Object object) {
    super.copyFrom(object);
  }

   public SecurityGroupDefinition cloneShallow() 
     {
     // The copy holds exactly what TypeDefinition.copyFrom carries over.
     SecurityGroupDefinition copiedObject = new SecurityGroupDefinition();
     copiedObject.copyFrom(this);
     return copiedObject;
  }

   protected void addAttributes(StringBuffer buffer)
   {
    super.addAttributes(buffer);
   }

   protected void addElements(StringBuffer buffer,boolean localeWritten)
   {
    // The superclass always receives false, whatever localeWritten was passed in.
    super.addElements(buffer,false);
  }

  public Node getElementNode(Document document) {
    // The element name must stay equal to getTypeName.
    Element element = document.createElement("SecurityGroupDefinition");
    getElementContents(document,element);
    return element;
  }

  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document,element);
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    // Returns a fresh list, so callers can change it without touching superclass state.
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
    return _results;
  }

  public boolean equals(Object o) { return super.equals(o); }

  public int hashCode() { return super.hashCode(); }

}
