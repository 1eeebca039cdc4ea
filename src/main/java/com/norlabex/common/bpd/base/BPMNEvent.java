/*
 * Models a BPMN node that carries three integer-coded enumerations (event role, trigger and
 * direction), read from XML attributes and written back by name. The DOM constructor lets the
 * superclass read shared node state, then maps each attribute's text to an index through the
 * matching static lookup array. copyFrom, addAttributes and getElementContents each call the
 * superclass first and then handle the three fields. The convert and getString helpers are the
 * only translation between stored ints and names, so constants, name arrays and stored values must
 * keep the same order.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBPMNEvent;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BPMNEvent
  extends BPMNNode
  implements IBPMNEvent
{
  public BPMNEvent()
  { super();
  }

  public BPMNEvent(Node node, Converter converter)
  { super(node, converter);
    // An attribute absent from the node leaves its field at the declared default, while a present
    // but unrecognised name stores -1.
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    attribute = attributes.getNamedItem("eventType");
    if (attribute != null)
       this.eventType = convertEnumForEventType(attribute.getNodeValue());
    attribute = attributes.getNamedItem("trigger");
    if (attribute != null)
       this.trigger = convertEnumForTrigger(attribute.getNodeValue());
    attribute = attributes.getNamedItem("direction");
    if (attribute != null)
       this.direction = convertEnumForDirection(attribute.getNodeValue());
  }

  public String getTypeName()
  { return "BPMNEvent";
  }

  /**
   * The cast requires a BPMNEvent source; any other type throws ClassCastException after the
   * superclass copy has already run.
   */
  public void copyFrom(Object aSource)
  { super.copyFrom(aSource);
    BPMNEvent source = (BPMNEvent)aSource;

    this.eventType = source.eventType;
    this.trigger = source.trigger;
    this.direction = source.direction;
  }

  /**
   * Builds an empty instance and fills it through copyFrom, so a field is cloned only if copyFrom
   * copies it.
   */
  public BPMNEvent cloneShallow()
  { BPMNEvent clone = new BPMNEvent();
    clone.copyFrom(this);
    return clone;
  }

  /**
   * Each enum is written by name; out-of-range values, such as the -1 stored for unknown input,
   * come out as the first name of their list.
   */
  protected void addAttributes(StringBuffer parentBuffer)
  { // attributes
    super.addAttributes(parentBuffer);

    // attribute: eventType type=int
    addAttribute(parentBuffer, "eventType", getStringEnumForEventType(this.eventType));
    // attribute: trigger type=int
    addAttribute(parentBuffer, "trigger", getStringEnumForTrigger(this.trigger));
    // attribute: direction type=int
    addAttribute(parentBuffer, "direction", getStringEnumForDirection(this.direction));
  }

  protected void addElements(StringBuffer parentBuffer, boolean isLocale)
  { super.addElements(parentBuffer, false);
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document targetDocument)
  { Element element = targetDocument.createElement("BPMNEvent");
    getElementContents(targetDocument, element);
    return element;
  }

  protected void getElementContents(org.w3c.dom.Document targetDocument, org.w3c.dom.Element element)
  { super.getElementContents(targetDocument, element);
    {
      element.setAttribute("eventType", getStringEnumForEventType(this.eventType));
    }

    {
      element.setAttribute("trigger", getStringEnumForTrigger(this.trigger));
    }

    {
      element.setAttribute("direction", getStringEnumForDirection(this.direction));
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

  // IBPMNEvent interface extension::

  // begin attribute: eventType type="int"
  private int eventType = 0;
  public int getEventType() // eventType({Event-value/"Start"/"Intermediate"/"End"}) - Event's role in the process
  { return this.eventType;
  }
  public void setEventType(int value)
  { this.eventType = value;
  }
  // end attribute: eventType type="int"

  // begin attribute: trigger type="int"
  private int trigger = 0;
  public int getTrigger() // trigger({Event-trigger/"None"/"Message"/"Timeout"/"Cancel"/"Signal"})
  { return this.trigger;
  }
  public void setTrigger(int value)
  { this.trigger = value;
  }
  // end attribute: trigger type="int"

  // begin attribute: direction type="int"
  private int direction = 2;
  /**
   * The field defaults to 2, DIRECTION_Throws, while eventType and trigger default to 0.
   */
  public int getDirection() // direction({Direction-value/"Unspecified"/"Catches"/"Throws"})
  { return this.direction;
  }
  public void setDirection(int value)
  { this.direction = value;
  }
  // end attribute: direction type="int"

  // specific enum section
  public static final int EVENTTYPE_Start = 0;
  public static final int EVENTTYPE_Intermediate = 1;
  public static final int EVENTTYPE_End = 2;

  public static final int TRIGGER_None = 0;
  public static final int TRIGGER_Message = 1;
  public static final int TRIGGER_Timeout = 2;
  public static final int TRIGGER_Cancel = 3;
  public static final int TRIGGER_Signal = 4;

  public static final int DIRECTION_Unspecified = 0;
  public static final int DIRECTION_Catches = 1;
  public static final int DIRECTION_Throws = 2;

  /**
   * Positions in this array are the EVENTTYPE_ constant values, so reordering it changes what
   * every stored int means.
   */
  private static final String[] EVENTTYPE_ENUMS = new String[]{"Start","Intermediate","End"};

  /**
   * Linear, case-sensitive search returning the array index, e.g. "End" gives 2 while "end" or any
   * other text gives -1; a null value throws NullPointerException.
   */
  public static int convertEnumForEventType(String value)
  { for (int i=0; i<EVENTTYPE_ENUMS.length; i++)
    { if (value.equals(EVENTTYPE_ENUMS[i])) return i;
    }
    return -1;
  }

  /**
   * Clamps out-of-range input to index 0 instead of failing, e.g. -1 or 3 both give "Start", so an
   * unknown value read from XML is written back as Start.
   */
  public static String getStringEnumForEventType(int value)
  { if (value<0 || value >= EVENTTYPE_ENUMS.length) value = 0;
    return EVENTTYPE_ENUMS[value];
  }

  private static final String[] TRIGGER_ENUMS = new String[]{"None","Message","Timeout","Cancel","Signal"};

  /**
   * Same lookup over the five trigger names, e.g. "Cancel" gives 3 and unknown text gives -1.
   */
  public static int convertEnumForTrigger(String value)
  { for (int i=0; i<TRIGGER_ENUMS.length; i++)
    { if (value.equals(TRIGGER_ENUMS[i])) return i;
    }
    return -1;
  }

  /**
   * Values outside 0..4 fall back to "None", e.g. 7 or -1 give "None".
   */
  public static String getStringEnumForTrigger(int value)
  { if (value<0 || value >= TRIGGER_ENUMS.length) value = 0;
    return TRIGGER_ENUMS[value];
  }

  private static final String[] DIRECTION_ENUMS = new String[]{"Unspecified","Catches","Throws"};

  /**
   * Same lookup over the direction names, e.g. "Catches" gives 1.
   */
  public static int convertEnumForDirection(String value)
  { for (int i=0; i<DIRECTION_ENUMS.length; i++)
    { if (value.equals(DIRECTION_ENUMS[i])) return i;
    }
    return -1;
  }

  /**
   * Out-of-range values print as "Unspecified" even though the field defaults to Throws, so a -1
   * stored for unknown input is written back as Unspecified.
   */
  public static String getStringEnumForDirection(int value)
  { if (value<0 || value >= DIRECTION_ENUMS.length) value = 0;
    return DIRECTION_ENUMS[value];
  }

}
