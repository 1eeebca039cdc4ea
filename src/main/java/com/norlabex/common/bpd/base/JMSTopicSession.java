/*
 * Represents a JMS topic session as a JMSSession subtype that keeps no state of its own, so
 * building from a DOM node, copying, writing XML, finding references and equality are all handled
 * by the superclass. It adds the "JMSTopicSession" element name and a method table of
 * createDurableSubscriber, createPublisher, createSubscriber, createTopic and unsubscribe, each
 * with a matching hash constant. esHasInstanceMethod consults that table first and falls back to
 * the superclass, so a name counts if either side knows it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSTopicSession;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base class for JMSTopicSession
 */
public class JMSTopicSession extends JMSSession implements IJMSTopicSession  {
  private static final String esClassname = "JMSTopicSession";

  public JMSTopicSession() {
  }

  public JMSTopicSession(Node node, Converter converter) {
    super(node, converter);
  }

  public String getTypeName() {
    return "JMSTopicSession";
  }

  public void copyFrom(Object obj) {
    super.copyFrom(obj);

  }

  /**
   * The clone starts empty and receives its state only through copyFrom, so any field added to
   * this class must also be copied there or the clone will lack it.
   */
  public JMSTopicSession cloneShallow() {
    JMSTopicSession copiedObject = new JMSTopicSession();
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
    Element newNode = doc.createElement("JMSTopicSession");
    getElementContents(doc, newNode);
    return newNode;
  }

  protected void getElementContents(Document doc, Element node) {
    super.getElementContents(doc, node);
  }

// BEGIN ANALYSER METHODS

  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _path, String _objectType) {
    // Nothing here searches beyond the superclass; the list is copied so the caller gets its own
    // instance.
    List<IReference> _results = new java.util.ArrayList<IReference>();
    _results.addAll(super.findReferences(_criterion, _analyserFactory, _path, _objectType));
    return _results;
  }

// END ANALYSER METHODS

  public boolean equals(Object _obj) {
    // Both equality and hash come from the superclass, which keeps the two consistent as long as
    // this class adds no instance fields.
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
  public static final String esIMcreateDurableSubscriberString = "createDurableSubscriber";
  public boolean esHasInstanceMethod(String _name) {
    return esInstanceMethodParams.contains(_name) || super.esHasInstanceMethod(_name);
  }

  public static final int esIMcreateDurableSubscriberHash = esIMcreateDurableSubscriberString.hashCode();
  public static final String esIMcreatePublisherString = "createPublisher";
  public static final int esIMcreatePublisherHash = esIMcreatePublisherString.hashCode();
  public static final String esIMcreateSubscriberString = "createSubscriber";
  public static final int esIMcreateSubscriberHash = esIMcreateSubscriberString.hashCode();
  public static final String esIMcreateTopicString = "createTopic";
  public static final int esIMcreateTopicHash = esIMcreateTopicString.hashCode();
  public static final String esIMunsubscribeString = "unsubscribe";
  public static final int esIMunsubscribeHash = esIMunsubscribeString.hashCode();

  static {
    // Seven adds yield five entries: the repeated createDurableSubscriber and createSubscriber
    // calls leave the HashSet unchanged.
    esInstanceMethodParams.add(esIMcreateDurableSubscriberString);
    esInstanceMethodParams.add(esIMcreateDurableSubscriberString);
    esInstanceMethodParams.add(esIMcreatePublisherString);
    esInstanceMethodParams.add(esIMcreateSubscriberString);
    esInstanceMethodParams.add(esIMcreateSubscriberString);
    esInstanceMethodParams.add(esIMcreateTopicString);
    esInstanceMethodParams.add(esIMunsubscribeString);
  }
}
