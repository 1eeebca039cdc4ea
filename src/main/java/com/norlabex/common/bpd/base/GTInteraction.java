/*
 * Defines an element type named GTInteraction that adds no data of its own to Definition. Its
 * constructors, copyFrom and getElementContents have empty bodies. The StringBuffer writers,
 * reference search, equality and hashing all defer to the superclass, while getElementNode builds
 * a bare GTInteraction element itself. What the class does add is a name registry: a static
 * HashSet of 17 instance-method names, each paired with a public String constant and that string's
 * hashCode(), which esHasInstanceMethod checks before falling back to the superclass. Both sets
 * are filled once during class initialization and are only read afterwards by the shown methods.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTInteraction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTInteraction extends Definition
  implements IGTInteraction
{
  private static final String esClassname = "GTInteraction";

  public GTInteraction()
  {
  }

  /**
   * Both arguments are ignored, so an instance built from a DOM node is the same as one from the
   * no-argument constructor. The implicit super() call needs Definition to have an accessible
   * no-argument constructor.
   */
  public GTInteraction(Node node, Converter converter)
  {
  }

  public String getTypeName() {
    return "GTInteraction";
  }

  public void copyFrom(Object source) {
  }

  /**
   * The copy is a default instance followed by copyFrom(this). copyFrom has an empty body here and
   * does not call the superclass, so the copy holds only what the constructor sets up. Any state
   * added to this class reaches clones only if copyFrom copies it.
   */
  public GTInteraction cloneShallow() {
    GTInteraction copiedObject = new GTInteraction();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer sb)
  {
    super.addAttributes(sb);
  }

  protected void addElements(StringBuffer sb, boolean localeWritten)
  {
    // The superclass always receives false here, whatever the caller passes for localeWritten.
    super.addElements(sb, false);
  }

  /**
   * getElementContents adds nothing here, so the result is a GTInteraction element with no
   * attributes or children. createElement ties the element to doc without inserting it, so the
   * caller has to append it.
   */
  public Node getElementNode(Document doc)
  {
    Element result = doc.createElement("GTInteraction");
    getElementContents(doc, result);
    return result;
  }

  protected void getElementContents(Document doc, Element result)
  {
  }

  /**
   * The superclass's references are copied into a new list, so a caller can change the result
   * without touching the list the superclass returned. addAll throws NullPointerException if the
   * superclass returns null.
   */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory afact, String location, String objectType)
  {
    List _results = new ArrayList();
    _results.addAll(super.findReferences(criterion, afact, location, objectType));
    return _results;
  }

  /**
   * equals and hashCode both defer to Definition, so they stay consistent with each other as long
   * as both keep deferring.
   */
  public boolean equals(Object obj)
  {
    return super.equals(obj);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  public static String getESClassname()
  {
    return "GTInteraction";
  }

  /**
   * Nothing is ever added to this set in this class, so esHasClassMethod answers only from the
   * superclass.
   */
  private static final Set esClassMethodParams = new HashSet();

  public boolean esHasClassMethod(String methodName) {
    return (esClassMethodParams.contains(methodName)) || (super.esHasClassMethod(methodName));
  }

  /**
   * Holds the 17 names registered in the static block below. Static initializers run in textual
   * order, so this set already exists when those adds run.
   */
  private static final Set esInstanceMethodParams = new HashSet();
  public static final String esIManswerString = "answer";
  /**
   * String.hashCode is fixed by the Java language spec, so each hash constant has the same value
   * on every JVM. Only this first hash is computed where it is declared. The others are blank
   * finals that the static block must assign exactly once each, or the class will not compile.
   */
  public static final int esIManswerHash = "answer".hashCode();
  public static final String esIMdropConnectionString = "dropConnection";
  public static final int esIMdropConnectionHash;
  public static final String esIMmarkWorkDoneString = "markWorkDone";
  public static final int esIMmarkWorkDoneHash;
  public static final String esIMgetUserDataString = "getUserData";
  public static final int esIMgetUserDataHash;
  public static final String esIMsetUserDataString = "setUserData";
  public static final int esIMsetUserDataHash;
  public static final String esIMexecuteString = "execute";
  public static final int esIMexecuteHash;
  public static final String esIMgetPropertyString = "getProperty";
  public static final int esIMgetPropertyHash;
  public static final String esIMequalsString = "equals";
  public static final int esIMequalsHash;
  public static final String esIMconsultTransferStartString = "consultTransferStart";
  public static final int esIMconsultTransferStartHash;
  public static final String esIMconsultTransferExecuteString = "consultTransferExecute";
  public static final int esIMconsultTransferExecuteHash;
  public static final String esIMsingleStepTransferString = "singleStepTransfer";
  public static final int esIMsingleStepTransferHash;
  public static final String esIMconsultConferenceStartString = "consultConferenceStart";
  public static final int esIMconsultConferenceStartHash;
  public static final String esIMconsultConferenceExecuteString = "consultConferenceExecute";
  public static final int esIMconsultConferenceExecuteHash;
  public static final String esIMsingleStepConferenceString = "singleStepConference";
  public static final int esIMsingleStepConferenceHash;
  public static final String esIMmakeConnectionString = "makeConnection";
  public static final int esIMmakeConnectionHash;
  public static final String esIMgetWorkItemReferenceString = "getWorkItemReference";
  public static final int esIMgetWorkItemReferenceHash;
  public static final String esIMsetWorkItemReferenceString = "setWorkItemReference";
  public static final int esIMsetWorkItemReferenceHash;

  /**
   * A name in the local set returns true without consulting the superclass; for example, "answer"
   * is true here. Null or unknown names miss the set, because HashSet.contains returns false for
   * them, and are passed on to Definition.
   */
  public boolean esHasInstanceMethod(String methodName) {
    return (esInstanceMethodParams.contains(methodName)) || (super.esHasInstanceMethod(methodName));
  }

  static
  {
    esInstanceMethodParams.add("answer");

    esIMdropConnectionHash = "dropConnection".hashCode();
    esInstanceMethodParams.add("dropConnection");

    // Adding a name that is already present leaves a HashSet unchanged, so repeated adds like this
    // one keep the total at 17.
    esInstanceMethodParams.add("dropConnection");

    esIMmarkWorkDoneHash = "markWorkDone".hashCode();
    esInstanceMethodParams.add("markWorkDone");

    esInstanceMethodParams.add("markWorkDone");

    esInstanceMethodParams.add("markWorkDone");

    esIMgetUserDataHash = "getUserData".hashCode();
    esInstanceMethodParams.add("getUserData");

    esIMsetUserDataHash = "setUserData".hashCode();
    esInstanceMethodParams.add("setUserData");

    esIMexecuteHash = "execute".hashCode();
    esInstanceMethodParams.add("execute");

    esIMgetPropertyHash = "getProperty".hashCode();
    esInstanceMethodParams.add("getProperty");

    esIMequalsHash = "equals".hashCode();
    esInstanceMethodParams.add("equals");

    esIMconsultTransferStartHash = "consultTransferStart".hashCode();
    esInstanceMethodParams.add("consultTransferStart");

    esIMconsultTransferExecuteHash = "consultTransferExecute".hashCode();
    esInstanceMethodParams.add("consultTransferExecute");

    esIMsingleStepTransferHash = "singleStepTransfer".hashCode();
    esInstanceMethodParams.add("singleStepTransfer");

    esIMconsultConferenceStartHash = "consultConferenceStart".hashCode();
    esInstanceMethodParams.add("consultConferenceStart");

    esIMconsultConferenceExecuteHash = "consultConferenceExecute".hashCode();
    esInstanceMethodParams.add("consultConferenceExecute");

    esIMsingleStepConferenceHash = "singleStepConference".hashCode();
    esInstanceMethodParams.add("singleStepConference");

    esIMmakeConnectionHash = "makeConnection".hashCode();
    esInstanceMethodParams.add("makeConnection");

    esIMgetWorkItemReferenceHash = "getWorkItemReference".hashCode();
    esInstanceMethodParams.add("getWorkItemReference");

    esIMsetWorkItemReferenceHash = "setWorkItemReference".hashCode();
    esInstanceMethodParams.add("setWorkItemReference");
  }
}
