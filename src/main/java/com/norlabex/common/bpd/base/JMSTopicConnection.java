/*
 * Models a JMS topic connection on top of JMSConnection without adding instance state, so
 * construction from a DOM node, copying, XML writing, reference search and equality all come from
 * the superclass. What it adds is the "JMSTopicConnection" element name and a one-entry static
 * table, createTopicSession, that widens the set of instance method names esHasInstanceMethod
 * recognises.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSTopicConnection;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base class for JMSTopicConnection
 */
public class JMSTopicConnection extends JMSConnection implements IJMSTopicConnection  {
  private static final String esClassname = "JMSTopicConnection";

  public JMSTopicConnection() {
  }

  public JMSTopicConnection(Node node, Converter converter) {
    // All reading of node through converter happens in the superclass constructor; this class
    // extracts nothing further.
    super(node, converter);
  }

  public String getTypeName() {
    return "JMSTopicConnection";
  }

  public void copyFrom(Object obj) {
    super.copyFrom(obj);

  }

  public JMSTopicConnection cloneShallow() {
    JMSTopicConnection copiedObject = new JMSTopicConnection();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buf) {
    super.addAttributes(buf);
  }

  protected void addElements(StringBuffer buf, boolean localeWritten) {
    super.addElements(buf, false);
  }

  /**
   * Names the element after this type, then fills it through getElementContents; a subclass
   * overriding that method changes what goes inside.
   */
  public Node getElementNode(Document doc) {
    Element newNode = doc.createElement("JMSTopicConnection");
    getElementContents(doc, newNode);
    return newNode;
  }

  protected void getElementContents(Document doc, Element node) {
    super.getElementContents(doc, node);
  }

// BEGIN ANALYSER METHODS

  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _path, String _objectType) {
    List<IReference> _results = new java.util.ArrayList<IReference>();
    _results.addAll(super.findReferences(_criterion, _analyserFactory, _path, _objectType));
    return _results;
  }

// END ANALYSER METHODS

  public boolean equals(Object _obj) {
    return super.equals(_obj);
  }

  public int hashCode() {
    return super.hashCode();
  }

  /**
   * Static twin of getTypeName, readable without an instance; both yield the same text.
   */
  public static String getESClassname() {
    return esClassname;
  }

  private static final java.util.Set esClassMethodParams = new java.util.HashSet();
  public boolean esHasClassMethod(String _name) {
    return esClassMethodParams.contains(_name) || super.esHasClassMethod(_name);
  }

  private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();
  public static final String esIMcreateTopicSessionString = "createTopicSession";
  public boolean esHasInstanceMethod(String _name) {
    return esInstanceMethodParams.contains(_name) || super.esHasInstanceMethod(_name);
  }

  /**
   * Computed once at class initialisation from String.hashCode, whose value for a given string is
   * defined by the Java platform and does not vary between runs.
   */
  public static final int esIMcreateTopicSessionHash = esIMcreateTopicSessionString.hashCode();

  static {
    esInstanceMethodParams.add(esIMcreateTopicSessionString);
  }
}
