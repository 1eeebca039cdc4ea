/*
 * Models a BPMN node with one integer-coded gateway kind, read from and written to a "type"
 * attribute by name. The constructor lets the superclass read shared node state first. Copying,
 * buffer output and DOM output each call the superclass before handling the type field, and
 * findReferences returns only the superclass results.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBPMNGateway;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BPMNGateway
  extends BPMNNode
  implements IBPMNGateway
{
  public BPMNGateway()
  { super();
  }

  public BPMNGateway(Node node, Converter converter)
  { super(node, converter);
    // A missing type attribute leaves the default 0, ExclusiveData, while unrecognised text stores
    // -1.
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    attribute = attributes.getNamedItem("type");
    if (attribute != null)
       this.type = convertEnumForType(attribute.getNodeValue());
  }

  public String getTypeName()
  { return "BPMNGateway";
  }

  public void copyFrom(Object aSource)
  { super.copyFrom(aSource);
    BPMNGateway source = (BPMNGateway)aSource;

    this.type = source.type;
  }

  public BPMNGateway cloneShallow()
  { BPMNGateway clone = new BPMNGateway();
    clone.copyFrom(this);
    return clone;
  }

  /**
   * The type is always written, even when the value read on input was unknown.
   */
  protected void addAttributes(StringBuffer parentBuffer)
  { // attributes
    super.addAttributes(parentBuffer);

    // attribute: type type=int
    addAttribute(parentBuffer, "type", getStringEnumForType(this.type));
  }

  protected void addElements(StringBuffer parentBuffer, boolean isLocale)
  { super.addElements(parentBuffer, false);
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document targetDocument)
  { Element element = targetDocument.createElement("BPMNGateway");
    getElementContents(targetDocument, element);
    return element;
  }

  protected void getElementContents(org.w3c.dom.Document targetDocument, org.w3c.dom.Element element)
  { super.getElementContents(targetDocument, element);
    {
      element.setAttribute("type", getStringEnumForType(this.type));
    }

  }

  public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String containingPath, String objectType)
  { List _results = new ArrayList();
    _results.addAll(super.findReferences(criterion, analyserFactory, containingPath, objectType));
    return _results;
  }

  public boolean equals(Object obj)
  { return super.equals(obj);
  }

  public int hashCode()
  { return super.hashCode();
  }

  // IBPMNGateway interface extension::

  // begin attribute: type type="int"
  private int type = 0;
  public int getType() // type({Gateway-value/"ExclusiveData"/"ExclusiveEvent"/"Inclusive"/"Parallel"/"Complex"}) - Type of the Gateway
  { return this.type;
  }
  public void setType(int value)
  { this.type = value;
  }
  // end attribute: type type="int"

  // specific enum section
  public static final int TYPE_ExclusiveData = 0;
  public static final int TYPE_ExclusiveEvent = 1;
  public static final int TYPE_Inclusive = 2;
  public static final int TYPE_Parallel = 3;
  public static final int TYPE_Complex = 4;

  /**
   * Array positions equal the TYPE_ constant values, so both lists must keep the same order.
   */
  private static final String[] TYPE_ENUMS = new String[]{"ExclusiveData","ExclusiveEvent","Inclusive","Parallel","Complex"};

  /**
   * Case-sensitive exact match, e.g. "Parallel" gives 3 while "parallel" gives -1; a null value
   * throws NullPointerException.
   */
  public static int convertEnumForType(String value)
  { for (int i=0; i<TYPE_ENUMS.length; i++)
    { if (value.equals(TYPE_ENUMS[i])) return i;
    }
    return -1;
  }

  /**
   * Out-of-range values are clamped to index 0, so a stored -1 or 9 is written back as
   * "ExclusiveData".
   */
  public static String getStringEnumForType(int value)
  { if (value<0 || value >= TYPE_ENUMS.length) value = 0;
    return TYPE_ENUMS[value];
  }

}
