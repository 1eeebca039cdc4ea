/*
 * Reference to a colour definition used as a label's background. It adds no fields to
 * ColourDefinitionReference and differs only in its type name and in the "LabelBackground" element
 * written by getElementNode. Parsing, copying, searching and equality all go to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LabelBackground extends ColourDefinitionReference implements com.norlabex.common.bpd.interfaces.ILabelBackground{

public LabelBackground() { }
public LabelBackground(Node element, Converter converter) {
  super(element, converter);
  }
  public String getTypeName() {
    return "LabelBackground";
  }

  public void copyFrom(Object obj) {
    super.copyFrom(obj);
  }

  /**
   * Creates a new instance and fills it through copyFrom, so it carries exactly what the
   * superclass copy carries.
   */
  public LabelBackground cloneShallow() {
    LabelBackground clone = new LabelBackground();
    clone.copyFrom(this);
    return clone;
  }

  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
  }

  /**
   * The localiseLocale argument is not passed on; the superclass always receives false.
   */
  protected void addElements(StringBuffer buffer, boolean localiseLocale) {
    super.addElements(buffer, false);
    }



  public Node getElementNode(Document doc) {
    Element element;
    element = doc.createElement("LabelBackground");
    getElementContents(doc, element);
    return element;
  }

  protected void getElementContents(Document doc, Element element) {
    super.getElementContents(doc, element);
  }

  public List<IReference> findReferences(ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory factory, String locationDescription, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, factory, locationDescription, objectType));
    return _results;
  }

  /**
   * Equality and hash code both come from the superclass, so they stay consistent with each other.
   */
  public boolean equals(Object obj) {
    return super.equals(obj);
  }
  public int hashCode() {
		return super.hashCode();
	}
  }
