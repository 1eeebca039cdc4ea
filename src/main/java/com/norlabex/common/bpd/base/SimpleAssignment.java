/*
 * Represents an assignment as a field name and a value, both plain strings, and converts them
 * between Java fields and XML. The DOM constructor reads "fieldName" and "value" if present.
 * addAttributes and getElementContents write them back, with getElementContents skipping any that
 * are null. A third field, fieldIndex, is neither read from nor written to XML. It is only set
 * through setFieldIndex and carried over by copyFrom. equals and hashCode defer to Definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISimpleAssignment;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <p>
 * Description: SimpleAssignment class
 * </p>
 * 
 * This class is responsible for converting java objects to xml (and vice versa)
 */

public class SimpleAssignment 
	extends Definition
	implements ISimpleAssignment
{

	public SimpleAssignment(){}

  /**
   * constructor (DOM element)
   *
   * @param node Node
   * @param converter Converter
   */
  public SimpleAssignment(Node node, Converter converter){
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    // Both strings are stored exactly as they appear. A missing attribute leaves the field null.
    attribute = attributes.getNamedItem("fieldName"); if (attribute != null){ 
        fieldName = attribute.getNodeValue();
    }
    attribute = attributes.getNamedItem("value");
    if (attribute != null){ 
        value = attribute.getNodeValue();
    }
  }

  @Override
  public String getTypeName(){
    return "SimpleAssignment";
  }

  public void copyFrom(Object object){
    // Throws ClassCastException for other types. Unlike the XML paths, this also carries
    // fieldIndex across.
    SimpleAssignment sourceObject = (SimpleAssignment) object;
    fieldName = sourceObject.fieldName;
    value = sourceObject.value;
    fieldIndex = sourceObject.fieldIndex;
  }

  public SimpleAssignment cloneShallow(){
    SimpleAssignment copiedObject = new SimpleAssignment();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  @Override
  protected void addAttributes(StringBuffer buffer){
    super.addAttributes(buffer);
    addAttribute(buffer, "fieldName", fieldName);
    // fieldIndex is not written here, so it does not survive a round trip through XML text.
    addAttribute(buffer, "value", value);
  }

  @Override
  protected void addElements(StringBuffer buffer, boolean localeWritten){
    // The incoming localeWritten flag is replaced by false.
    super.addElements(buffer,false);
  }

  public Node getElementNode(Document document){
    Element element = document.createElement("SimpleAssignment");
    getElementContents(document,element);
    return (Node)element;
  }

  protected void getElementContents(Document document, Element element){
    // Null strings are omitted rather than set, so a blank instance yields an element with no
    // attributes.
    if (fieldName != null){
    element.setAttribute("fieldName", fieldName + "");
    }
    if (value != null){
    element.setAttribute("value", value + "");
    }
  }

  @Override
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType){
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll( super.findReferences(criterion, analyserFactory, location, objectType) );
  
    return _results;
  }
  
  @Override
  public boolean equals(Object o){
    return super.equals(o);
  }

  @Override
  public int hashCode(){
    return super.hashCode();
  }

  /**
   * fieldName
   */
  private String fieldName = null;

  /**
   * fieldName
   */
  @Override
  public String getFieldName(){
    return fieldName;
  }

  /**
   * fieldName
   */
  public void setFieldName(String fieldName){
    this.fieldName = fieldName;
  }

  /**
   * value
   */
  private String value = null;

  /**
   * value
   */
  @Override
  public String getValue(){
    return value;
  }

  /**
   * value
   */
  public void setValue(String value){
    this.value = value;
  }

  /**
   * fieldIndex
   */
  private int fieldIndex ;

  /**
   * fieldIndex
   */
  @Override
  public int getFieldIndex(){
    // Returns 0 unless setFieldIndex or copyFrom has set it, because neither constructor assigns
    // it.
    return fieldIndex;
  }

  /**
   * fieldIndex
   */
  public void setFieldIndex(int fieldIndex){
    this.fieldIndex = fieldIndex;
  }

}
