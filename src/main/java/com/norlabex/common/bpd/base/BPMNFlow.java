/*
 * Represents a connection between two flow nodes, referenced by the source and target strings,
 * with an optional condition, an event type string, three boolean flags and any number of nested
 * PathHandle children. The DOM constructor reads scalars from attributes, with condition and
 * eventType falling back to verbatim child elements. It then converts each child node through the
 * Converter and keeps only PathHandle results. Output goes either to a StringBuffer through
 * addAttributes and addElements, or to DOM nodes through getElementContents.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IBPMNFlow;
import com.norlabex.common.bpd.interfaces.IPathHandle;
import com.norlabex.common.util.XML;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BPMNFlow
  extends BPMNObject
  implements IBPMNFlow
{
  private String source;
  private String target;
  private String condition;
  private String eventType;

  public BPMNFlow()
  { super();
  }

  public BPMNFlow(Node node, Converter converter)
  { super(node, converter);
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    attribute = attributes.getNamedItem("source");
    if (attribute != null)
       this.source = attribute.getNodeValue();
    attribute = attributes.getNamedItem("target");
    if (attribute != null)
       this.target = attribute.getNodeValue();
    attribute = attributes.getNamedItem("condition");
    if (attribute != null)
       this.condition = attribute.getNodeValue();
    // The condition may come from an attribute or a child element; the element is read only when
    // the attribute is missing, so the attribute wins if both exist.
    if (this.condition == null) this.condition = getVerbatimValue(node, "condition");
    attribute = attributes.getNamedItem("eventType");
    if (attribute != null)
       this.eventType = attribute.getNodeValue();
    if (this.eventType == null) this.eventType = getVerbatimValue(node, "eventType");
    attribute = attributes.getNamedItem("isDefault");
    // Boolean.valueOf accepts "true" in any letter case and turns every other text into false,
    // e.g. "yes" stores false.
    if (attribute != null)
       this.isDefault = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
    attribute = attributes.getNamedItem("isTimeout");
    if (attribute != null)
       this.isTimeout = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
    attribute = attributes.getNamedItem("isError");
    if (attribute != null)
       this.isError = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
    // collect nested PathHandle elements
    Vector pathHandlesV = new Vector();this.pathHandles = new PathHandle[0];
    {
      // Children whose name ends in "_loc" and DOM pseudo-nodes such as #text or #comment are
      // skipped, so whitespace between elements never reaches the converter.
      for (Node _node=node.getFirstChild(); _node!=null; _node=_node.getNextSibling())
      { String _name = _node.getNodeName();
        if (!_name.endsWith("_loc") && _name.charAt(0)!= '#')
        {
          {
            // The converted-node cache is checked first, so a child already turned into an object
            // is reused rather than converted twice.
            Object _nestedNode = getConverted(_node);
            if (_nestedNode == null)
            { _nestedNode = converter.elementToObject(_name, _node);
              putConverted(_node, _nestedNode);
            }
            // When conversion gives nothing, or something that is not a Definition, the name
            // becomes "BPMNFlow$" plus the element name; nested conversion is tried only if the
            // result is still null, so a non-Definition object already found is kept.
            if (_nestedNode == null || (_nestedNode instanceof Definition) == false)
            { _name = "BPMNFlow$"+_name;
              if (_nestedNode == null)
              { _nestedNode = converter.elementToNestedObject(this, BPMNFlow.class, _name, _node);
                putConverted(_node, _nestedNode);
              }
            }
            // Only PathHandle results are collected; any other converted child is left out of this
            // object, though it remains in the converted cache.
            if (_nestedNode != null)
            { if (_nestedNode instanceof PathHandle)
              {
                pathHandlesV.addElement(_nestedNode);
              }
            }
          }
        }
      }
      // The zero-length array only supplies the element type, so a flow without handles ends up
      // with an empty array, not null.
      this.pathHandles = (PathHandle[])pathHandlesV.toArray(pathHandles);
    }
  }

  public String getTypeName()
  { return "BPMNFlow";
  }

  public void copyFrom(Object aSource)
  { super.copyFrom(aSource);
    BPMNFlow source = (BPMNFlow)aSource;

    this.source = source.source;
    this.target = source.target;
    this.condition = source.condition;
    this.eventType = source.eventType;
    this.isDefault = source.isDefault;
    this.isTimeout = source.isTimeout;
    this.isError = source.isError;
    // The array reference is shared, so setPathHandle on a clone also changes the source, whereas
    // addPathHandle and removePathHandle replace the array and end the sharing.
    this.pathHandles = source.pathHandles;
  }

  public BPMNFlow cloneShallow()
  { BPMNFlow clone = new BPMNFlow();
    clone.copyFrom(this);
    return clone;
  }

  /**
   * condition and eventType are not written here because addElements writes them as verbatim child
   * elements.
   */
  protected void addAttributes(StringBuffer parentBuffer)
  { // attributes
    super.addAttributes(parentBuffer);

    // attribute: source type=String
    addAttribute(parentBuffer, "source", this.source);
    // attribute: target type=String
    addAttribute(parentBuffer, "target", this.target);
    // attribute: isDefault type=boolean
    addAttribute(parentBuffer, "isDefault", this.isDefault);
    // attribute: isTimeout type=boolean
    addAttribute(parentBuffer, "isTimeout", this.isTimeout);
    // attribute: isError type=boolean
    addAttribute(parentBuffer, "isError", this.isError);
  }

  protected void addElements(StringBuffer parentBuffer, boolean isLocale)
  { // elements
    super.addElements(parentBuffer, false);

    // element: condition type=String XML-Mapping=chardata
    addVerbatim(parentBuffer, "condition", this.condition);
    // element: eventType type=String XML-Mapping=chardata
    addVerbatim(parentBuffer, "eventType", this.eventType);
    // element: pathHandles minOccurs=0 maxOccurs=-1 isNillable=false type=PathHandle
    addArrayOfElements(parentBuffer, this.pathHandles);
  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document targetDocument)
  { Element element = targetDocument.createElement("BPMNFlow");
    getElementContents(targetDocument, element);
    return element;
  }

  /**
   * Source and target are omitted when null, while the three flags are always written as "true" or
   * "false".
   */
  protected void getElementContents(org.w3c.dom.Document targetDocument, org.w3c.dom.Element element)
  { super.getElementContents(targetDocument, element);
    if (this.source != null)
      element.setAttribute("source", this.source+"");
    if (this.target != null)
      element.setAttribute("target", this.target+"");
    {
      if (this.condition != null) XML.createVerbatimElement(this.condition, element, targetDocument, "condition");
    }

    {
      if (this.eventType != null) XML.createVerbatimElement(this.eventType, element, targetDocument, "eventType");
    }

    element.setAttribute("isDefault", this.isDefault+"");
    element.setAttribute("isTimeout", this.isTimeout+"");
    element.setAttribute("isError", this.isError+"");
    // Each handle adds its own child element in array order, so every entry must be non-null.
    if (this.pathHandles != null)
    { for (int i=0; i<this.pathHandles.length; i++)
      { element.appendChild(this.pathHandles[i].getElementNode(targetDocument));
      }
    }

  }

  public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String containingPath, String objectType)
  { List _results = new ArrayList();
    _results.addAll(super.findReferences(criterion, analyserFactory, containingPath, objectType));
    // The condition is analysed as JavaScript and the event type as a type string; each setter
    // routes a rewritten value back through the public setter.
    _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("JavascriptType"), getCondition(), new ISetter()
      {
        public void set(String newvalue)
        { BPMNFlow.this.setCondition(newvalue);
        }
      }, containingPath, objectType, ""));
    _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeString"), getEventType(), new ISetter()
      {
        public void set(String newvalue)
        { BPMNFlow.this.setEventType(newvalue);
        }
      }, containingPath, objectType, ""));
    // Every handle is searched under the path with ".pathHandles" appended, e.g. "proc.flow1"
    // becomes "proc.flow1.pathHandles".
    if (this.pathHandles != null)
    { for (int i=0; i<this.pathHandles.length; i++)
        addToResults(criterion, analyserFactory, _results, this.pathHandles[i], containingPath+".pathHandles", objectType);
    }
    return _results;
  }

  public boolean equals(Object obj)
  { return super.equals(obj);
  }

  public int hashCode()
  { return super.hashCode();
  }

  // IBPMNFlow interface extension::

  // begin attribute: source type="String"
  public String getSource() // source(string={Node} NCNames) - Reference to source flow-node
  { return this.source;
  }
  public void setSource(String newValue)
  { this.source = newValue;
  }
  // end attribute: source type="String"

  // begin attribute: target type="String"
  public String getTarget() // target(string={Node} NCNames) - Reference to target flow-node
  { return this.target;
  }
  public void setTarget(String newValue)
  { this.target = newValue;
  }
  // end attribute: target type="String"

  // begin attribute: condition type="String"
  public String getCondition() // condition(Javascript) - Condition that may qualify the flow
  { return this.condition;
  }
  public void setCondition(String newValue)
  { this.condition = newValue;
  }
  // end attribute: condition type="String"

  // begin attribute: eventType type="String"
  public String getEventType() // eventType(TypeString)
  { return this.eventType;
  }
  public void setEventType(String newValue)
  { this.eventType = newValue;
  }
  // end attribute: eventType type="String"

  // begin attribute: isDefault type="boolean"
  private boolean isDefault = false;
  public boolean getIsDefault() // isDefault(boolean) - Is this the 'the default' flow of an Activity or a Gateway
  { return this.isDefault;
  }
  public void setIsDefault(boolean value)
  { this.isDefault = value;
  }
  // end attribute: isDefault type="boolean"

  // begin attribute: isTimeout type="boolean"
  private boolean isTimeout = false;
  public boolean getIsTimeout() // isTimeout(boolean) - Is this a flow exiting an attached boundary event after a timeout occurred
  { return this.isTimeout;
  }
  public void setIsTimeout(boolean value)
  { this.isTimeout = value;
  }
  // end attribute: isTimeout type="boolean"

  // begin attribute: isError type="boolean"
  private boolean isError = false;
  public boolean getIsError() // isError(boolean) - Is this a flow exiting an attached boundary exception event
  { return this.isError;
  }
  public void setIsError(boolean value)
  { this.isError = value;
  }
  // end attribute: isError type="boolean"

  // begin element[] pathHandles minOccurs=0 maxOccurs=-1 isNillable=false type=PathHandle
  private PathHandle[] pathHandles;
  public PathHandle[] getPathHandles()
  { return this.pathHandles;
  }
  public IPathHandle[] getIPathHandles()
  { return getPathHandles();
  }
  public void setPathHandles(PathHandle[] array)
  { this.pathHandles = array;
  }
  /**
   * Replaces the existing handles with size null entries, which the caller must fill through
   * setPathHandle before output.
   */
  public PathHandle[] newPathHandles(int size)
  { this.pathHandles = new PathHandle[size];
    return this.pathHandles;
  }
  /**
   * Grows the array by one on every call, e.g. three handles are copied into a new array of four
   * and value lands at index 3; a null array starts as a one-element array.
   */
  public void addPathHandle(PathHandle value)
  { PathHandle[] newArray;
    if (this.pathHandles == null)
    { newArray = new PathHandle[1];
    }
    else
    { newArray = new PathHandle[this.pathHandles.length+1];
      System.arraycopy(this.pathHandles, 0, newArray, 0, this.pathHandles.length);
    }
    this.pathHandles = newArray;
    this.pathHandles[this.pathHandles.length-1] = value;
  }
  public PathHandle getPathHandle(int index)
  { return this.pathHandles[index];
  }
  public IPathHandle getIPathHandle(int index)
  { return getPathHandle(index);
  }
  /**
   * Removes only the first element equal to value; if nothing matches, the result is a copy of the
   * current handles, or an empty array when it was null.
   */
  public void removePathHandle(PathHandle value)
  { java.util.Vector _elements = new java.util.Vector();
    if (this.pathHandles != null)
    { for (int i=0; i< this.pathHandles.length; i++) _elements.addElement(this.pathHandles[i]);
    }
    _elements.remove(value);
    this.pathHandles = new PathHandle[0];
    this.pathHandles = (PathHandle[])_elements.toArray(this.pathHandles);
  }
  /**
   * Writes into the current array without growing it, so index must lie in
   * 0..getNumberPathHandles()-1.
   */
  public void setPathHandle(int index, PathHandle value)
  { this.pathHandles[index] = value;
  }
  /**
   * A null array counts as zero handles, so callers can loop without a null check.
   */
  public int getNumberPathHandles()
  { return (this.pathHandles != null) ? this.pathHandles.length : 0;
  }
  // end element[] pathHandles minOccurs=0 maxOccurs=-1 isNillable=false type=PathHandle

}
