/*
 * Holds a single name/value string pair and moves it between DOM element attributes, text-buffer
 * output and the reference search. The DOM constructor reads both strings when present, and
 * getElementContents writes each one only when it is non-null. findReferences hands the value to
 * the "ExtensionAttribute" analyser together with the name, and gives the search a setter so that
 * a match can be rewritten in place.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IBPMNExtensionAttribute;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BPMNExtensionAttribute
  extends Definition
  implements IBPMNExtensionAttribute
{
  private String name;
  private String value;

  public BPMNExtensionAttribute()
  { super();
  }

  /**
   * Only the name and value attributes are read here; a missing attribute leaves its field null.
   */
  public BPMNExtensionAttribute(Node node, Converter converter)
  { NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    attribute = attributes.getNamedItem("name");
    if (attribute != null)
       this.name = attribute.getNodeValue();
    attribute = attributes.getNamedItem("value");
    if (attribute != null)
       this.value = attribute.getNodeValue();
  }

  public String getTypeName()
  { return "BPMNExtensionAttribute";
  }

  /**
   * Copies just name and value, sharing the String references; the cast requires a
   * BPMNExtensionAttribute source.
   */
  public void copyFrom(Object aSource)
  { BPMNExtensionAttribute source = (BPMNExtensionAttribute)aSource;

    this.name = source.name;
    this.value = source.value;
  }

  public BPMNExtensionAttribute cloneShallow()
  { BPMNExtensionAttribute clone = new BPMNExtensionAttribute();
    clone.copyFrom(this);
    return clone;
  }

  protected void addAttributes(StringBuffer parentBuffer)
  { // attributes
    super.addAttributes(parentBuffer);

    // attribute: name type=String
    addAttribute(parentBuffer, "name", this.name);
    // attribute: value type=String
    addAttribute(parentBuffer, "value", this.value);
  }

  protected void addElements(StringBuffer parentBuffer, boolean isLocale)
  { super.addElements(parentBuffer, false);
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document targetDocument)
  { Element element = targetDocument.createElement("BPMNExtensionAttribute");
    getElementContents(targetDocument, element);
    return element;
  }

  /**
   * Null fields are omitted rather than written as empty attributes, so a value absent on input
   * stays absent on output.
   */
  protected void getElementContents(org.w3c.dom.Document targetDocument, org.w3c.dom.Element element)
  { if (this.name != null)
      element.setAttribute("name", this.name+"");
    if (this.value != null)
      element.setAttribute("value", this.value+"");
  }

  public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String containingPath, String objectType)
  { List _results = new ArrayList();
    _results.addAll(super.findReferences(criterion, analyserFactory, containingPath, objectType));
    // The attribute name is passed as the last argument, where the flow searches pass an empty
    // string; the anonymous setter writes any replacement straight back into this object's value.
    _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("ExtensionAttribute"), getValue(), new ISetter()
      {
        public void set(String newvalue)
        { BPMNExtensionAttribute.this.setValue(newvalue);
        }
      }, containingPath, objectType, getName()));
    return _results;
  }

  public boolean equals(Object obj)
  { return super.equals(obj);
  }

  public int hashCode()
  { return super.hashCode();
  }

  // IBPMNExtensionAttribute interface extension::

  // begin attribute: name type="String"
  public String getName() // name(string) - The semantic of this is declared by the extension
  { return this.name;
  }
  public void setName(String newValue)
  { this.name = newValue;
  }
  // end attribute: name type="String"

  // begin attribute: value type="String"
  public String getValue() // value(string) - The actual value of the attribute
  { return this.value;
  }
  public void setValue(String newValue)
  { this.value = newValue;
  }
  // end attribute: value type="String"

}
