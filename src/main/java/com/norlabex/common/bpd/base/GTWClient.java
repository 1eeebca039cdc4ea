/*
 * Gives the Definition model a GTWClient type name and publishes a long table of names, each
 * paired with its String hash code. Two static sets drive the lookups: esClassMethodParams holds
 * "setProperty", and esInstanceMethodParams holds the login, workflow, work-list, scheduling,
 * event, connection, recording and session-status names. esHasClassMethod and esHasInstanceMethod
 * check the matching set first and otherwise ask the superclass. Text output, reference search,
 * equality and hashing defer to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTWClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTWClient
  extends Definition
  implements IGTWClient
{
  public GTWClient() {}
  
  public GTWClient(Node node, Converter converter) {}
  
  public String getTypeName()
  {
    return "GTWClient";
  }
  
  public void copyFrom(Object object) {}
  
  public GTWClient cloneShallow()
  {
    GTWClient _copiedObject = new GTWClient();
    _copiedObject.copyFrom(this);
    return _copiedObject;
  }
  
  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
  }
  
  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    super.addElements(buffer, false);
  }
  
  public Node getElementNode(Document document)
  {
    // The tag is the same text getTypeName returns. createElement makes a detached node, so the
    // caller must append the result to the tree.
    Element _element = document.createElement("GTWClient");
    getElementContents(document, _element);
    return _element;
  }
  
  protected void getElementContents(Document document, Element element) {}
  
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    // Copies the superclass's references into a new list, so the caller may change the returned
    // list without altering the superclass's own list.
    ArrayList _results = new ArrayList();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }
  
  public boolean equals(Object object)
  {
    // No fields are added in this class, so equals and hashCode both defer to the superclass and
    // stay consistent with each other.
    return super.equals(object);
  }
  
  public int hashCode()
  {
    return super.hashCode();
  }
  
  private static final String esClassname = "GTWClient";
  
  /**
   * Static, so the name is available without an instance. It returns the same text as getTypeName.
   */
  public static String getESClassname()
  {
    return "GTWClient";
  }
  
  /**
   * Private and static, so one set is shared by every GTWClient instance. It is filled in the
   * static block and only read afterwards.
   */
  private static final Set esClassMethodParams = new HashSet();
  
  public boolean esHasClassMethod(String name)
  {
    // Example: "setProperty" is in the local class-method set, so this returns true without the
    // superclass call, because || stops at the first true operand. "login" is not in that set, so
    // for it the answer is the superclass's.
    return (esClassMethodParams.contains(name)) || (super.esHasClassMethod(name));
  }
  
  private static final Set esInstanceMethodParams = new HashSet();
  /**
   * Each name below appears twice: as a String constant, and as an int holding that string's
   * hashCode, computed once when the class initializes.
   */
  public static final String esCFSESSION_STATUS_UNKNOWNString = "SESSION_STATUS_UNKNOWN";
  
  public boolean esHasInstanceMethod(String name)
  {
    // Checks the local instance-method set first, so a name found there, such as "listWork",
    // returns true at once. Any other name, including "setProperty", goes to the superclass, and
    // so does null, since HashSet.contains(null) is false here.
    return (esInstanceMethodParams.contains(name)) || (super.esHasInstanceMethod(name));
  }
  
  /**
   * String.hashCode is defined as s[0]*31^(n-1) + ... + s[n-1] in int arithmetic, so each Hash
   * value is the same on every JVM. Distinct names can still share a hash, so a hash match alone
   * does not prove two names are equal.
   */
  public static final int esCFSESSION_STATUS_UNKNOWNHash = "SESSION_STATUS_UNKNOWN".hashCode();
  public static final String esCFSESSION_STATUS_INSTANTIATEDString = "SESSION_STATUS_INSTANTIATED";
  public static final int esCFSESSION_STATUS_INSTANTIATEDHash = "SESSION_STATUS_INSTANTIATED".hashCode();
  public static final String esCFSESSION_STATUS_RUNNINGString = "SESSION_STATUS_RUNNING";
  public static final int esCFSESSION_STATUS_RUNNINGHash = "SESSION_STATUS_RUNNING".hashCode();
  public static final String esCFSESSION_STATUS_SUSPENDEDString = "SESSION_STATUS_SUSPENDED";
  public static final int esCFSESSION_STATUS_SUSPENDEDHash = "SESSION_STATUS_SUSPENDED".hashCode();
  public static final String esCFSESSION_STATUS_COMPLETEDString = "SESSION_STATUS_COMPLETED";
  public static final int esCFSESSION_STATUS_COMPLETEDHash = "SESSION_STATUS_COMPLETED".hashCode();
  public static final String esCFSESSION_STATUS_ACTIVITYString = "SESSION_STATUS_ACTIVITY";
  public static final int esCFSESSION_STATUS_ACTIVITYHash = "SESSION_STATUS_ACTIVITY".hashCode();
  public static final String esCFSESSION_STATUS_TERMINATEDString = "SESSION_STATUS_TERMINATED";
  public static final int esCFSESSION_STATUS_TERMINATEDHash = "SESSION_STATUS_TERMINATED".hashCode();
  /**
   * The SESSION_STATUS constants follow the same String-and-Hash pattern but are added to neither
   * set in the static block. esHasInstanceMethod therefore reports them only if the superclass
   * does.
   */
  public static final String esCFSESSION_STATUS_FORCED_COMPLETEString = "SESSION_STATUS_FORCED_COMPLETE";
  public static final int esCFSESSION_STATUS_FORCED_COMPLETEHash = "SESSION_STATUS_FORCED_COMPLETE".hashCode();
  public static final String esCMsetPropertyString = "setProperty";
  /**
   * "setProperty" is the only name placed in the class-method set. Every esIM name declared below
   * goes into the instance-method set instead.
   */
  public static final int esCMsetPropertyHash = "setProperty".hashCode();
  public static final String esIMloginString = "login";
  /**
   * Worked value: "login" has chars 108, 111, 103, 105 and 110, so the hash is 108*31^4 + 111*31^3
   * + 103*31^2 + 105*31 + 110 = 103149417.
   */
  public static final int esIMloginHash = "login".hashCode();
  public static final String esIMlogoutString = "logout";
  public static final int esIMlogoutHash = "logout".hashCode();
  public static final String esIMlistWorkflowsString = "listWorkflows";
  public static final int esIMlistWorkflowsHash = "listWorkflows".hashCode();
  public static final String esIMgetLoadedWorkflowsString = "getLoadedWorkflows";
  public static final int esIMgetLoadedWorkflowsHash = "getLoadedWorkflows".hashCode();
  public static final String esIMgetNextWorkflowMessageString = "getNextWorkflowMessage";
  public static final int esIMgetNextWorkflowMessageHash = "getNextWorkflowMessage".hashCode();
  public static final String esIMgetWorkflowMessageString = "getWorkflowMessage";
  public static final int esIMgetWorkflowMessageHash = "getWorkflowMessage".hashCode();
  public static final String esIMretrieveAllocatedMessageString = "retrieveAllocatedMessage";
  public static final int esIMretrieveAllocatedMessageHash = "retrieveAllocatedMessage".hashCode();
  public static final String esIMallocateWorkByIdIfUnallocatedString = "allocateWorkByIdIfUnallocated";
  public static final int esIMallocateWorkByIdIfUnallocatedHash = "allocateWorkByIdIfUnallocated".hashCode();
  public static final String esIMpreviewWorkflowMessageString = "previewWorkflowMessage";
  public static final int esIMpreviewWorkflowMessageHash = "previewWorkflowMessage".hashCode();
  public static final String esIMsubmitWorkflowMessageString = "submitWorkflowMessage";
  public static final int esIMsubmitWorkflowMessageHash = "submitWorkflowMessage".hashCode();
  public static final String esIMinstantiateWorkflowString = "instantiateWorkflow";
  public static final int esIMinstantiateWorkflowHash = "instantiateWorkflow".hashCode();
  public static final String esIMsetSessionStatusString = "setSessionStatus";
  public static final int esIMsetSessionStatusHash = "setSessionStatus".hashCode();
  public static final String esIMlistWorkString = "listWork";
  public static final int esIMlistWorkHash = "listWork".hashCode();
  public static final String esIMcountWorkString = "countWork";
  public static final int esIMcountWorkHash = "countWork".hashCode();
  public static final String esIMcountWorkForRolesString = "countWorkForRoles";
  public static final int esIMcountWorkForRolesHash = "countWorkForRoles".hashCode();
  public static final String esIMgetWorkListByRolesString = "getWorkListByRoles";
  public static final int esIMgetWorkListByRolesHash = "getWorkListByRoles".hashCode();
  public static final String esIMgetWorkListWithAllRolesString = "getWorkListWithAllRoles";
  public static final int esIMgetWorkListWithAllRolesHash = "getWorkListWithAllRoles".hashCode();
  public static final String esIMgetWorkListBySIDsString = "getWorkListBySIDs";
  public static final int esIMgetWorkListBySIDsHash = "getWorkListBySIDs".hashCode();
  public static final String esIMgetWorkListByRolesAndSIDsString = "getWorkListByRolesAndSIDs";
  public static final int esIMgetWorkListByRolesAndSIDsHash = "getWorkListByRolesAndSIDs".hashCode();
  public static final String esIMgetWorkListWithAllRolesAndSIDsString = "getWorkListWithAllRolesAndSIDs";
  public static final int esIMgetWorkListWithAllRolesAndSIDsHash = "getWorkListWithAllRolesAndSIDs".hashCode();
  public static final String esIMsearchForSIDsByCQString = "searchForSIDsByCQ";
  public static final int esIMsearchForSIDsByCQHash = "searchForSIDsByCQ".hashCode();
  public static final String esIMgetNextWorkItemForRolesString = "getNextWorkItemForRoles";
  public static final int esIMgetNextWorkItemForRolesHash = "getNextWorkItemForRoles".hashCode();
  public static final String esIMreassignWorkItemString = "reassignWorkItem";
  public static final int esIMreassignWorkItemHash = "reassignWorkItem".hashCode();
  public static final String esIMrestoreWorkItemString = "restoreWorkItem";
  public static final int esIMrestoreWorkItemHash = "restoreWorkItem".hashCode();
  public static final String esIMcreateWorkItemString = "createWorkItem";
  public static final int esIMcreateWorkItemHash = "createWorkItem".hashCode();
  public static final String esIMtakeWorkForScheduledActivityString = "takeWorkForScheduledActivity";
  public static final int esIMtakeWorkForScheduledActivityHash = "takeWorkForScheduledActivity".hashCode();
  public static final String esIMscheduleActivityNowString = "scheduleActivityNow";
  public static final int esIMscheduleActivityNowHash = "scheduleActivityNow".hashCode();
  public static final String esIMlistScheduledWorkString = "listScheduledWork";
  public static final int esIMlistScheduledWorkHash = "listScheduledWork".hashCode();
  public static final String esIMlistScheduledWorkForRolesString = "listScheduledWorkForRoles";
  public static final int esIMlistScheduledWorkForRolesHash = "listScheduledWorkForRoles".hashCode();
  public static final String esIMlistScheduledWorkWithAllRolesString = "listScheduledWorkWithAllRoles";
  public static final int esIMlistScheduledWorkWithAllRolesHash = "listScheduledWorkWithAllRoles".hashCode();
  public static final String esIMlistWorkForWorkTypeString = "listWorkForWorkType";
  public static final int esIMlistWorkForWorkTypeHash = "listWorkForWorkType".hashCode();
  public static final String esIMpostEventString = "postEvent";
  public static final int esIMpostEventHash = "postEvent".hashCode();
  public static final String esIMlistEventsWaitingOnString = "listEventsWaitingOn";
  public static final int esIMlistEventsWaitingOnHash = "listEventsWaitingOn".hashCode();
  public static final String esIMtestConnectionString = "testConnection";
  public static final int esIMtestConnectionHash = "testConnection".hashCode();
  public static final String esIMsetRecordingString = "setRecording";
  public static final int esIMsetRecordingHash = "setRecording".hashCode();
  public static final String esIMgetSessionStatusString = "getSessionStatus";
  public static final int esIMgetSessionStatusHash = "getSessionStatus".hashCode();
  
  // Register the class and instance methods exposed to scripts
  static
  {
    // Both sets are declared above this block and static initializers run in source order, so the
    // sets exist before these adds run. The block runs once, when the class is first initialized.
    esClassMethodParams.add("setProperty");
    esInstanceMethodParams.add("login");
    // Adding a name already in the set leaves a HashSet unchanged, so the repeated login, listWork
    // and reassignWorkItem adds still leave 36 distinct instance names.
    esInstanceMethodParams.add("login");
    esInstanceMethodParams.add("logout");
    esInstanceMethodParams.add("listWorkflows");
    esInstanceMethodParams.add("getLoadedWorkflows");
    esInstanceMethodParams.add("getNextWorkflowMessage");
    esInstanceMethodParams.add("getWorkflowMessage");
    esInstanceMethodParams.add("retrieveAllocatedMessage");
    esInstanceMethodParams.add("allocateWorkByIdIfUnallocated");
    esInstanceMethodParams.add("previewWorkflowMessage");
    esInstanceMethodParams.add("submitWorkflowMessage");
    esInstanceMethodParams.add("instantiateWorkflow");
    esInstanceMethodParams.add("setSessionStatus");
    esInstanceMethodParams.add("listWork");
    esInstanceMethodParams.add("listWork");
    esInstanceMethodParams.add("countWork");
    esInstanceMethodParams.add("countWorkForRoles");
    esInstanceMethodParams.add("getWorkListByRoles");
    esInstanceMethodParams.add("getWorkListWithAllRoles");
    esInstanceMethodParams.add("getWorkListBySIDs");
    esInstanceMethodParams.add("getWorkListByRolesAndSIDs");
    esInstanceMethodParams.add("getWorkListWithAllRolesAndSIDs");
    esInstanceMethodParams.add("searchForSIDsByCQ");
    esInstanceMethodParams.add("getNextWorkItemForRoles");
    esInstanceMethodParams.add("reassignWorkItem");
    esInstanceMethodParams.add("reassignWorkItem");
    esInstanceMethodParams.add("restoreWorkItem");
    esInstanceMethodParams.add("createWorkItem");
    esInstanceMethodParams.add("takeWorkForScheduledActivity");
    esInstanceMethodParams.add("scheduleActivityNow");
    esInstanceMethodParams.add("listScheduledWork");
    esInstanceMethodParams.add("listScheduledWorkForRoles");
    esInstanceMethodParams.add("listScheduledWorkWithAllRoles");
    esInstanceMethodParams.add("listWorkForWorkType");
    esInstanceMethodParams.add("postEvent");
    esInstanceMethodParams.add("listEventsWaitingOn");
    esInstanceMethodParams.add("testConnection");
    esInstanceMethodParams.add("setRecording");
    // After this last add, the instance-method set holds each esIM name declared above and no
    // other. The sets are filled only in this block and read only by the esHas checks.
    esInstanceMethodParams.add("getSessionStatus");
  }
}
