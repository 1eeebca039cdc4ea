package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAlertMessage;
import com.norlabex.common.bpd.interfaces.IReferenceable;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * AlertMessage component.
 */
public class AlertMessage extends GTWorkflowMessage implements IAlertMessage
{
  // <editor-fold defaultstate="collapsed" desc="import/export/reflection/code snippets">



  public AlertMessage()
  {
  }

  /**
   * Construct a AlertMessage object from a node and a Converter object.
   * @param node The node to convert.
   * @param converter The Converter object that controls the conversion.
   */
  public AlertMessage(Node node, Converter converter)
  {
    // The recipient attribute is read first, then the child elements.
    super(node, converter);

    // get the attributes
    NamedNodeMap attributes = node.getAttributes();

    Node attribute = null;
          
    // get the attributes as strings
    attribute = attributes.getNamedItem("recipient");
    // If the attribute is absent, recipient stays null and is left out when writing.
    if (attribute != null)
    {
      recipient = attribute.getNodeValue();
    }
                
     String nodeName;
    Object nodeObject;
    
    for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
    {
      nodeName = childNode.getNodeName();
      if (nodeName.endsWith("_loc"))
      {        		
		continue;
      }
      // Skips text, comment and CDATA nodes, whose DOM names start with '#'.
      if (nodeName.charAt(0) == '#')
      {
        continue;
      }
      nodeObject = getConverted(childNode);
      if (nodeObject == null)
      {
        nodeObject = converter.elementToObject(nodeName, childNode);
        putConverted(childNode, nodeObject);
      }

      if (nodeObject == null || !(nodeObject instanceof Definition))
      {
        // When conversion gives null or a non-Definition, the name is qualified as
        // "AlertMessage$name" for a nested-class conversion. That conversion is only tried when
        // the result was null.
        nodeName ="AlertMessage" + '$' + nodeName;
        if (nodeObject == null)
        {
          nodeObject = converter.elementToNestedObject(this, AlertMessage.class, nodeName, childNode);
          putConverted(childNode, nodeObject);
        }
      }
     		
		// Any Referenceable child becomes the rule, whichever branch produced it. With several,
		// the last one wins.
		if (nodeObject instanceof Referenceable)
		{
          rule = (Referenceable)nodeObject;
        }
    }
    
    
  }

  /**
   * Get the Type name "AlertMessage". Used by getJMapData.
   * @return The name of this Type.
   */
  public String getTypeName()
  {
    return "AlertMessage";
  }

  /**
   * Copies the contents of another object into this one. Used by cloneShallow().
   * @param source The AlertMessage to be copied.
   */
  public void copyFrom(Object source)
  {
    super.copyFrom(source);
    AlertMessage sourceObject = (AlertMessage)source;

    // copy the contents
    this.recipient = sourceObject.recipient;
    // Shallow copy: the copy shares the same rule instance as the source.
    rule = sourceObject.rule;
  }

  /**
   * Creates a copy of the object by calling copyFrom().
   * @return The newly created AlertMessage object.
   */
  public AlertMessage cloneShallow()
  {
    AlertMessage copiedObject = new AlertMessage();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  /**
   * addAttributes() Used by toXML(). Gets all the attributes from this element.
   */
  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
    addAttribute(buffer, "recipient", recipient);
  }

  /**
   * addElements() Used by toXML(). Gets all the child elements from this element.
   * The super call is always made with false.
   */
  protected void addElements( StringBuffer buffer, boolean localeWritten )
  {
    super.addElements(buffer, false);
    // The rule element is written after the super class's elements.
    addElement(buffer, rule);
  }

  // ///////////////////////////////////////////////////////////////
  // DOM Element converters
  // ///////////////////////////////////////////////////////////////

  /**
   * Get the XML/DOM data as an org.w3c.dom.Node object.
   * @param doc The Document node used to create the new DOM nodes.
   * @return The XML/DOM data as an org.w3c.dom.Node object.
   */
  public Node getElementNode(Document doc)
  {
    Element element = doc.createElement("AlertMessage");
    getElementContents(doc, element);
    return element;
  }

  /**
   * addElementContents copies the contents of this object into the element node specified. Used by
   * getElementNode()
   * @param doc The Document node used to create the new DOM nodes.
   * @param element The Element node to hold this class's contents.
   */
  protected void getElementContents(Document doc, Element element)
  {
    super.getElementContents(doc, element);
    if (recipient != null)
    {
      element.setAttribute("recipient", recipient + "");
    }
    // A null rule is skipped so that no child element is created for it.
    if (rule != null)
    {
      element.appendChild(rule.getElementNode(doc));
    }
    
  }

  // /////////////////////////////////////////////////////
  // GTWorkflowMessage analysis

  /**
   * Calls super and adds the references found in the rule.
   * @param criterion The search criterion being used for the search.
   * @return A list of references matching the criterion.
   */
  public List<IReference> findReferences(
     ISearchCriterion criterion,
     IAnalyserFactory factory,
     String location,
     String locationType)
   {
     List<IReference> _results = new ArrayList<IReference>();
     // supers search the stuff they own and includes
     _results.addAll(super.findReferences(criterion, factory, location, locationType));
     // Rule references are reported under location + ".rule"; for example, "msg" becomes
     // "msg.rule".
     addToResults(criterion, factory, _results, rule, location + "." + "rule", locationType);
     return _results;
 }

  // ////////////////////////////////////
  // Utility methods required by the gui:

  public boolean equals(Object o)
  {
    // Neither recipient nor rule is compared here; equality is whatever super decides.
    return super.equals(o);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  // </editor-fold>

  // ////////////////////////////////////
  // Properties:

  private String recipient;

  private Referenceable rule;

  /**
  * Gets the 'recipient' attribute.
  */
  public String getRecipient()
  {
    return recipient;
  }

  /**
  * Sets the 'recipient' attribute.
  */
  public void setRecipient(String param)
  {
    recipient = param;
  }

  /**
  * Gets the 'rule' property.
  */
  public Referenceable getRule()
  {
    return rule;
  }

  /**
  * Sets the 'rule' property.
  */
  public void setRule(Referenceable param)
  {
    rule = param;
  }
  
  /**
   * IAlertMessage API
   */
  public IReferenceable getIRule()
  {
    // This returns the same object as getRule, which is null when no rule was parsed.
    return getRule();
  }
}
