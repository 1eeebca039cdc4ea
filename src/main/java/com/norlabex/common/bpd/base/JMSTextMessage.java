/*
 * Represents a JMS text message as a data object that keeps no state beyond what JMSMessage holds,
 * so building from a DOM node, copying, serialising, reference search, equality and hashing all
 * pass to the superclass. It adds the element name used when writing to DOM and a static table of
 * instance method names, setText and getText, which esHasInstanceMethod checks before deferring
 * upward. The set is created by its field initialiser and filled by the static block, which Java
 * runs in textual order at class load, so every lookup sees both names.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSTextMessage;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base class for JMSTextMessage
 */
public class JMSTextMessage extends JMSMessage implements IJMSTextMessage  {
  private static final String esClassname = "JMSTextMessage";

  public JMSTextMessage() {
  }

  public JMSTextMessage(Node node, Converter converter) {
    super(node, converter);
  }

  public String getTypeName() {
    return "JMSTextMessage";
  }

  public void copyFrom(Object obj) {
    super.copyFrom(obj);

  }

  /**
   * Creates a blank instance and lets copyFrom fill it, so the copy carries exactly what the
   * superclass copy transfers.
   */
  public JMSTextMessage cloneShallow() {
    JMSTextMessage copiedObject = new JMSTextMessage();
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
   * The element is created but not attached to doc, so the caller must append it; its children and
   * attributes come from getElementContents.
   */
  public Node getElementNode(Document doc) {
    Element newNode = doc.createElement("JMSTextMessage");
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

  public static String getESClassname() {
    return esClassname;
  }

  private static final java.util.Set esClassMethodParams = new java.util.HashSet();
  public boolean esHasClassMethod(String _name) {
    return esClassMethodParams.contains(_name) || super.esHasClassMethod(_name);
  }

  private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();
  public static final String esIMsetTextString = "setText";
  public boolean esHasInstanceMethod(String _name) {
    return esInstanceMethodParams.contains(_name) || super.esHasInstanceMethod(_name);
  }

  public static final int esIMsetTextHash = esIMsetTextString.hashCode();
  public static final String esIMgetTextString = "getText";
  public static final int esIMgetTextHash = esIMgetTextString.hashCode();

  static {
    esInstanceMethodParams.add(esIMsetTextString);
    esInstanceMethodParams.add(esIMgetTextString);
  }
}
