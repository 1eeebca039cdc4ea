/*
 * Represents a JMS topic connection factory as a JMSConnectionFactory subtype that declares no
 * instance fields, so its constructor, copy, XML output, reference search, equals and hashCode
 * hand over to the superclass. It contributes the "JMSTopicConnectionFactory" element name and a
 * static set holding the single instance method name createTopicConnection, which
 * esHasInstanceMethod checks before deferring.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSTopicConnectionFactory;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base class for JMSTopicConnectionFactory
 */
public class JMSTopicConnectionFactory extends JMSConnectionFactory implements IJMSTopicConnectionFactory  {
  private static final String esClassname = "JMSTopicConnectionFactory";

  public JMSTopicConnectionFactory() {
  }

  public JMSTopicConnectionFactory(Node node, Converter converter) {
    super(node, converter);
  }

  public String getTypeName() {
    return "JMSTopicConnectionFactory";
  }

  public void copyFrom(Object obj) {
    super.copyFrom(obj);

  }

  /**
   * A new empty factory is filled by copyFrom from this one; the clone holds what the superclass
   * copy transfers.
   */
  public JMSTopicConnectionFactory cloneShallow() {
    JMSTopicConnectionFactory copiedObject = new JMSTopicConnectionFactory();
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
    Element newNode = doc.createElement("JMSTopicConnectionFactory");
    getElementContents(doc, newNode);
    return newNode;
  }

  protected void getElementContents(Document doc, Element node) {
    super.getElementContents(doc, node);
  }

// BEGIN ANALYSER METHODS

  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _path, String _objectType) {
    // A fresh list wraps the superclass results, so the caller owns the returned list and can
    // change it without touching the one the superclass produced.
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

  public static String getESClassname() {
    return esClassname;
  }

  private static final java.util.Set esClassMethodParams = new java.util.HashSet();
  /**
   * True when the name is in this class's method set or the superclass reports it as a class
   * method.
   */
  public boolean esHasClassMethod(String _name) {
    return esClassMethodParams.contains(_name) || super.esHasClassMethod(_name);
  }

  private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();
  public static final String esIMcreateTopicConnectionString = "createTopicConnection";
  public boolean esHasInstanceMethod(String _name) {
    return esInstanceMethodParams.contains(_name) || super.esHasInstanceMethod(_name);
  }

  public static final int esIMcreateTopicConnectionHash = esIMcreateTopicConnectionString.hashCode();

  static {
    esInstanceMethodParams.add(esIMcreateTopicConnectionString);
    // The second add of the same name leaves the set unchanged, because a HashSet keeps each
    // element once; the set ends holding one name.
    esInstanceMethodParams.add(esIMcreateTopicConnectionString);
  }
}
