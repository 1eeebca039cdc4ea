/*
 * Describes a JMS topic as a JMSDestination subtype with no fields of its own, so each data
 * operation, from DOM construction through copying, XML output and reference search, is a
 * pass-through to the superclass. Its own contributions are the "JMSTopic" element name for DOM
 * output and a static set of instance method names, getTopicName and toString, consulted by
 * esHasInstanceMethod before the superclass is asked.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSTopic;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base class for JMSTopic
 */
public class JMSTopic extends JMSDestination implements IJMSTopic  {
  private static final String esClassname = "JMSTopic";

  public JMSTopic() {
  }

  public JMSTopic(Node node, Converter converter) {
    super(node, converter);
  }

  public String getTypeName() {
    return "JMSTopic";
  }

  public void copyFrom(Object obj) {
    super.copyFrom(obj);

  }

  public JMSTopic cloneShallow() {
    JMSTopic copiedObject = new JMSTopic();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buf) {
    super.addAttributes(buf);
  }

  protected void addElements(StringBuffer buf, boolean localeWritten) {
    super.addElements(buf, false);
  }

  public Node getElementNode(Document doc) {
    Element newNode = doc.createElement("JMSTopic");
    getElementContents(doc, newNode);
    return newNode;
  }

  protected void getElementContents(Document doc, Element node) {
    super.getElementContents(doc, node);
  }

// BEGIN ANALYSER METHODS

  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _path, String _objectType) {
    // Copies the superclass results into a new ArrayList, so callers can modify the returned list
    // without altering whatever list the superclass produced.
    List<IReference> _results = new java.util.ArrayList<IReference>();
    _results.addAll(super.findReferences(_criterion, _analyserFactory, _path, _objectType));
    return _results;
  }

// END ANALYSER METHODS

  public boolean equals(Object _obj) {
    // Equality and hashing both defer to the superclass; since this class declares no instance
    // fields, the two stay consistent with each other.
    return super.equals(_obj);
  }

  public int hashCode() {
    return super.hashCode();
  }

  public static String getESClassname() {
    return esClassname;
  }

  private static final java.util.Set esClassMethodParams = new java.util.HashSet();
  public boolean esHasClassMethod(String _name) {
    return esClassMethodParams.contains(_name) || super.esHasClassMethod(_name);
  }

  private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();
  public static final String esIMgetTopicNameString = "getTopicName";
  /**
   * Returns true if the name is in this class's set or the superclass accepts it; the local check
   * comes first and short-circuits.
   */
  public boolean esHasInstanceMethod(String _name) {
    return esInstanceMethodParams.contains(_name) || super.esHasInstanceMethod(_name);
  }

  public static final int esIMgetTopicNameHash = esIMgetTopicNameString.hashCode();
  public static final String esIMtoStringString = "toString";
  public static final int esIMtoStringHash = esIMtoStringString.hashCode();

  static {
    esInstanceMethodParams.add(esIMgetTopicNameString);
    esInstanceMethodParams.add(esIMtoStringString);
  }
}
