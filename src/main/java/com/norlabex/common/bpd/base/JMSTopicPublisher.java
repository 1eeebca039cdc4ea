/*
 * Models a JMS topic publisher as a JMSMessageProducer subtype with no extra instance fields, so
 * DOM construction, copying, XML serialisation, reference search and equality are all delegated
 * upward. On top of that it names its DOM element "JMSTopicPublisher" and keeps a static set of
 * instance method names, getTopic and publish, that esHasInstanceMethod searches before the
 * superclass. The set field is initialised before the static block that fills it, because static
 * initialisers run in source order.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSTopicPublisher;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base class for JMSTopicPublisher
 */
public class JMSTopicPublisher extends JMSMessageProducer implements IJMSTopicPublisher  {
  private static final String esClassname = "JMSTopicPublisher";

  public JMSTopicPublisher() {
  }

  public JMSTopicPublisher(Node node, Converter converter) {
    super(node, converter);
  }

  public String getTypeName() {
    return "JMSTopicPublisher";
  }

  public void copyFrom(Object obj) {
    super.copyFrom(obj);

  }

  public JMSTopicPublisher cloneShallow() {
    JMSTopicPublisher copiedObject = new JMSTopicPublisher();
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
    // createElement only creates the node; attaching it to the tree is the caller's job.
    Element newNode = doc.createElement("JMSTopicPublisher");
    getElementContents(doc, newNode);
    return newNode;
  }

  protected void getElementContents(Document doc, Element node) {
    super.getElementContents(doc, node);
  }

// BEGIN ANALYSER METHODS

  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _path, String _objectType) {
    List<IReference> _results = new java.util.ArrayList<IReference>();
    // Returns a new list holding every reference the superclass found, in the same order.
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
  public boolean esHasClassMethod(String _name) {
    return esClassMethodParams.contains(_name) || super.esHasClassMethod(_name);
  }

  private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();
  public static final String esIMgetTopicString = "getTopic";
  public boolean esHasInstanceMethod(String _name) {
    return esInstanceMethodParams.contains(_name) || super.esHasInstanceMethod(_name);
  }

  /**
   * Hashes are taken once at class load from String.hashCode, which is fixed for a given string.
   */
  public static final int esIMgetTopicHash = esIMgetTopicString.hashCode();
  public static final String esIMpublishString = "publish";
  public static final int esIMpublishHash = esIMpublishString.hashCode();

  static {
    esInstanceMethodParams.add(esIMgetTopicString);
    // The four publish adds collapse into one entry, since a HashSet ignores duplicates; the set
    // ends with two names.
    esInstanceMethodParams.add(esIMpublishString);
    esInstanceMethodParams.add(esIMpublishString);
    esInstanceMethodParams.add(esIMpublishString);
    esInstanceMethodParams.add(esIMpublishString);
  }
}
