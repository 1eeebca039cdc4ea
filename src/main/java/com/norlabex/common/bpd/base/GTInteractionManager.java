/*
 * Defines an element type named GTInteractionManager that, like GTInteraction, adds no data to
 * Definition. Its constructors, copyFrom and getElementContents are empty, and the StringBuffer
 * writers, reference search, equality and hashing defer to the superclass. Its registry is the
 * mirror image of GTInteraction's: 33 names go into the static class-method set, while the
 * instance-method set stays empty, so esHasInstanceMethod answers only from Definition. Public
 * String constants, each paired with its hashCode(), name those methods along with a further group
 * of values that no set receives.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTInteractionManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTInteractionManager extends Definition
  implements IGTInteractionManager
{
  private static final String esClassname = "GTInteractionManager";

  public GTInteractionManager()
  {
  }

  /**
   * Both arguments are ignored, so building from a DOM node gives the same object as the
   * no-argument constructor. The implicit super() call relies on Definition having an accessible
   * no-argument constructor.
   */
  public GTInteractionManager(Node node, Converter converter)
  {
  }

  public String getTypeName() {
    return "GTInteractionManager";
  }

  public void copyFrom(Object source) {
  }

  /**
   * The clone is a new default instance passed through copyFrom(this). Because copyFrom has an
   * empty body and does not reach the superclass, the clone carries only constructor-set state. A
   * field added to this class must be copied in copyFrom before clones will hold it.
   */
  public GTInteractionManager cloneShallow() {
    GTInteractionManager copiedObject = new GTInteractionManager();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  /**
   * This class contributes no attributes of its own; the buffer receives only what Definition
   * appends.
   */
  protected void addAttributes(StringBuffer sb)
  {
    super.addAttributes(sb);
  }

  protected void addElements(StringBuffer sb, boolean localeWritten)
  {
    // Whatever the caller passes as localeWritten, the superclass is always given false.
    super.addElements(sb, false);
  }

  /**
   * Creates an element named GTInteractionManager owned by doc but not inserted into it, and fills
   * it through getElementContents. That method has an empty body here, so the element has no
   * attributes or children.
   */
  public Node getElementNode(Document doc)
  {
    Element result = doc.createElement("GTInteractionManager");
    getElementContents(doc, result);
    return result;
  }

  protected void getElementContents(Document doc, Element result)
  {
  }

  /**
   * The superclass's results are copied into a fresh list, so changes to the returned list do not
   * affect the superclass's list. A null result from the superclass makes addAll throw
   * NullPointerException.
   */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory afact, String location, String objectType)
  {
    List _results = new ArrayList();
    _results.addAll(super.findReferences(criterion, afact, location, objectType));
    return _results;
  }

  /**
   * Equality and hashCode both defer to Definition. Overriding only one of them would break the
   * rule that equal objects have equal hashes.
   */
  public boolean equals(Object obj)
  {
    return super.equals(obj);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  /**
   * Returns the same literal as esClassname and getTypeName, so all three must change together to
   * stay in step.
   */
  public static String getESClassname()
  {
    return "GTInteractionManager";
  }

  /**
   * Receives the 33 esCM names in the static block. It is declared before that block, and static
   * initializers run in textual order, so the set exists when the adds run.
   */
  private static final Set esClassMethodParams = new HashSet();

  /**
   * A name found in the local set returns true without calling the superclass. For example,
   * "execute" is true here, whereas GTInteraction registers the same string as an instance method
   * instead. Null or unknown names miss the set and go to Definition.
   */
  public boolean esHasClassMethod(String methodName) {
    return (esClassMethodParams.contains(methodName)) || (super.esHasClassMethod(methodName));
  }

  /**
   * Nothing is ever added to this set, so esHasInstanceMethod returns whatever the superclass
   * returns.
   */
  private static final Set esInstanceMethodParams = new HashSet();
  /**
   * The esCF pairs, from here through the capability names, are all initialized where they are
   * declared and are added to neither set. esHasClassMethod and esHasInstanceMethod therefore
   * never report them; they are reachable only as public constants.
   */
  public static final String esCFTELEPHONYString = "TELEPHONY";
  public static final int esCFTELEPHONYHash = "TELEPHONY".hashCode();
  public static final String esCFEMAILString = "EMAIL";
  public static final int esCFEMAILHash = "EMAIL".hashCode();
  public static final String esCFSMSString = "SMS";
  /**
   * String.hashCode computes s[0]*31^(n-1) + ... + s[n-1] in int arithmetic, as the Java spec
   * fixes it. For "SMS" that gives 83*961 + 77*31 + 83 = 82233. Longer names overflow and wrap,
   * but the result is still the same on every JVM.
   */
  public static final int esCFSMSHash = "SMS".hashCode();
  public static final String esCFTEXTCHATString = "TEXTCHAT";
  public static final int esCFTEXTCHATHash = "TEXTCHAT".hashCode();
  public static final String esCFWORKFLOWString = "WORKFLOW";
  public static final int esCFWORKFLOWHash = "WORKFLOW".hashCode();
  public static final String esCFDIALLERString = "DIALLER";
  public static final int esCFDIALLERHash = "DIALLER".hashCode();
  public static final String esCFCAMPAIGNString = "CAMPAIGN";
  public static final int esCFCAMPAIGNHash = "CAMPAIGN".hashCode();
  public static final String esCFTELEPHONY_USERNAMEString = "TELEPHONY_USERNAME";
  public static final int esCFTELEPHONY_USERNAMEHash = "TELEPHONY_USERNAME".hashCode();
  public static final String esCFTELEPHONY_PASSWORDString = "TELEPHONY_PASSWORD";
  public static final int esCFTELEPHONY_PASSWORDHash = "TELEPHONY_PASSWORD".hashCode();
  public static final String esCFTELEPHONY_PLACEString = "TELEPHONY_PLACE";
  public static final int esCFTELEPHONY_PLACEHash = "TELEPHONY_PLACE".hashCode();
  public static final String esCFTELEPHONY_QUEUEString = "TELEPHONY_QUEUE";
  public static final int esCFTELEPHONY_QUEUEHash = "TELEPHONY_QUEUE".hashCode();
  public static final String esCFTELEPHONY_WORKMODEString = "TELEPHONY_WORKMODE";
  public static final int esCFTELEPHONY_WORKMODEHash = "TELEPHONY_WORKMODE".hashCode();
  public static final String esCFCLI_UPDATEDString = "CLI_UPDATED";
  public static final int esCFCLI_UPDATEDHash = "CLI_UPDATED".hashCode();
  public static final String esCFDNIS_UPDATEDString = "DNIS_UPDATED";
  public static final int esCFDNIS_UPDATEDHash = "DNIS_UPDATED".hashCode();
  public static final String esCFCALL_ID_UPDATEDString = "CALL_ID_UPDATED";
  public static final int esCFCALL_ID_UPDATEDHash = "CALL_ID_UPDATED".hashCode();
  public static final String esCFCOBROWSEString = "COBROWSE";
  public static final int esCFCOBROWSEHash = "COBROWSE".hashCode();
  public static final String esCFMANUAL_INString = "MANUAL_IN";
  public static final int esCFMANUAL_INHash = "MANUAL_IN".hashCode();
  public static final String esCFAUTO_INString = "AUTO_IN";
  public static final int esCFAUTO_INHash = "AUTO_IN".hashCode();
  public static final String esCFNONEString = "NONE";
  public static final int esCFNONEHash = "NONE".hashCode();
  /**
   * The capability constants follow the same pattern as the esCF names above: each string comes
   * with its hash, and neither set receives them.
   */
  public static final String esCFCAPABILITY_TELEPHONY_SUPPORTS_RONAString = "CAPABILITY_TELEPHONY_SUPPORTS_RONA";
  public static final int esCFCAPABILITY_TELEPHONY_SUPPORTS_RONAHash = "CAPABILITY_TELEPHONY_SUPPORTS_RONA".hashCode();
  public static final String esCFCAPABILITY_TELEPHONY_CALL_MAKEString = "CAPABILITY_TELEPHONY_CALL_MAKE";
  public static final int esCFCAPABILITY_TELEPHONY_CALL_MAKEHash = "CAPABILITY_TELEPHONY_CALL_MAKE".hashCode();
  public static final String esCFCAPABILITY_TELEPHONY_CALL_HOLDString = "CAPABILITY_TELEPHONY_CALL_HOLD";
  public static final int esCFCAPABILITY_TELEPHONY_CALL_HOLDHash = "CAPABILITY_TELEPHONY_CALL_HOLD".hashCode();
  public static final String esCFCAPABILITY_TELEPHONY_CALL_ALTERNATEString = "CAPABILITY_TELEPHONY_CALL_ALTERNATE";
  public static final int esCFCAPABILITY_TELEPHONY_CALL_ALTERNATEHash = "CAPABILITY_TELEPHONY_CALL_ALTERNATE".hashCode();
  public static final String esCFCAPABILITY_TELEPHONY_CALL_TRANSFER_BLINDString = "CAPABILITY_TELEPHONY_CALL_TRANSFER_BLIND";
  public static final int esCFCAPABILITY_TELEPHONY_CALL_TRANSFER_BLINDHash = "CAPABILITY_TELEPHONY_CALL_TRANSFER_BLIND".hashCode();
  public static final String esCFCAPABILITY_TELEPHONY_CALL_TRANSFER_CONSULTString = "CAPABILITY_TELEPHONY_CALL_TRANSFER_CONSULT";
  public static final int esCFCAPABILITY_TELEPHONY_CALL_TRANSFER_CONSULTHash = "CAPABILITY_TELEPHONY_CALL_TRANSFER_CONSULT".hashCode();
  public static final String esCFCAPABILITY_TELEPHONY_CALL_CONFERENCE_BLINDString = "CAPABILITY_TELEPHONY_CALL_CONFERENCE_BLIND";
  public static final int esCFCAPABILITY_TELEPHONY_CALL_CONFERENCE_BLINDHash = "CAPABILITY_TELEPHONY_CALL_CONFERENCE_BLIND".hashCode();
  public static final String esCFCAPABILITY_TELEPHONY_CALL_CONFERENCE_CONSULTString = "CAPABILITY_TELEPHONY_CALL_CONFERENCE_CONSULT";
  public static final int esCFCAPABILITY_TELEPHONY_CALL_CONFERENCE_CONSULTHash = "CAPABILITY_TELEPHONY_CALL_CONFERENCE_CONSULT".hashCode();
  public static final String esCFCAPABILITY_TELEPHONY_CALL_REJECT_ALERTINGString = "CAPABILITY_TELEPHONY_CALL_REJECT_ALERTING";
  public static final int esCFCAPABILITY_TELEPHONY_CALL_REJECT_ALERTINGHash = "CAPABILITY_TELEPHONY_CALL_REJECT_ALERTING".hashCode();
  public static final String esCFCAPABILITY_CHAT_COLLAB_WITH_TEAMString = "CAPABILITY_CHAT_COLLAB_WITH_TEAM";
  public static final int esCFCAPABILITY_CHAT_COLLAB_WITH_TEAMHash = "CAPABILITY_CHAT_COLLAB_WITH_TEAM".hashCode();
  /**
   * Only this first esCM hash is computed where it is declared. The remaining esCM hashes are
   * blank finals, and the compiler requires the static block to assign each exactly once, so
   * dropping or repeating an assignment there is a compile error.
   */
  public static final String esCMgetConfiguredChannelsString = "getConfiguredChannels";
  public static final int esCMgetConfiguredChannelsHash = "getConfiguredChannels".hashCode();
  public static final String esCMisOutOfServiceString = "isOutOfService";
  public static final int esCMisOutOfServiceHash;
  public static final String esCMconnectString = "connect";
  public static final int esCMconnectHash;
  public static final String esCMdisconnectString = "disconnect";
  public static final int esCMdisconnectHash;
  public static final String esCMloginString = "login";
  public static final int esCMloginHash;
  public static final String esCMlogoutString = "logout";
  public static final int esCMlogoutHash;
  public static final String esCMactivateString = "activate";
  public static final int esCMactivateHash;
  public static final String esCMconfigureChannelPollingString = "configureChannelPolling";
  public static final int esCMconfigureChannelPollingHash;
  public static final String esCMconfigureWorkflowTargetsString = "configureWorkflowTargets";
  public static final int esCMconfigureWorkflowTargetsHash;
  public static final String esCMsetAvailableString = "setAvailable";
  public static final int esCMsetAvailableHash;
  public static final String esCMsetUnavailableString = "setUnavailable";
  public static final int esCMsetUnavailableHash;
  public static final String esCMsetPendingAvailableString = "setPendingAvailable";
  public static final int esCMsetPendingAvailableHash;
  public static final String esCMsetPendingUnavailableString = "setPendingUnavailable";
  public static final int esCMsetPendingUnavailableHash;
  public static final String esCMcancelSetPendingUnavailableString = "cancelSetPendingUnavailable";
  public static final int esCMcancelSetPendingUnavailableHash;
  public static final String esCMisAvailableString = "isAvailable";
  public static final int esCMisAvailableHash;
  public static final String esCMhasCapabilityString = "hasCapability";
  public static final int esCMhasCapabilityHash;
  public static final String esCMcreateInteractionString = "createInteraction";
  public static final int esCMcreateInteractionHash;
  public static final String esCMalternateString = "alternate";
  public static final int esCMalternateHash;
  public static final String esCMexecuteString = "execute";
  public static final int esCMexecuteHash;
  public static final String esCMswingOutString = "swingOut";
  public static final int esCMswingOutHash;
  public static final String esCMswingInString = "swingIn";
  public static final int esCMswingInHash;
  public static final String esCMgetTextChatTranscriptByIdString = "getTextChatTranscriptById";
  public static final int esCMgetTextChatTranscriptByIdHash;
  public static final String esCMstartMonitoringString = "startMonitoring";
  public static final int esCMstartMonitoringHash;
  public static final String esCMstartSessionMonitoringString = "startSessionMonitoring";
  public static final int esCMstartSessionMonitoringHash;
  public static final String esCMstopSessionMonitoringString = "stopSessionMonitoring";
  public static final int esCMstopSessionMonitoringHash;
  public static final String esCMsetIChannelStatusString = "setIChannelStatus";
  public static final int esCMsetIChannelStatusHash;
  public static final String esCMsendGetAgentToGroupAssignmentRequestString = "sendGetAgentToGroupAssignmentRequest";
  public static final int esCMsendGetAgentToGroupAssignmentRequestHash;
  public static final String esCMgetAgentsToMonitorString = "getAgentsToMonitor";
  public static final int esCMgetAgentsToMonitorHash;
  public static final String esCMsendSetAgentToGroupAssignmentRequestString = "sendSetAgentToGroupAssignmentRequest";
  public static final int esCMsendSetAgentToGroupAssignmentRequestHash;
  public static final String esCMsendSetAgentGroupToIChannelAssignmentRequestString = "sendSetAgentGroupToIChannelAssignmentRequest";
  public static final int esCMsendSetAgentGroupToIChannelAssignmentRequestHash;
  public static final String esCMsendGetAgentGroupToIChannelAssignmentRequestString = "sendGetAgentGroupToIChannelAssignmentRequest";
  public static final int esCMsendGetAgentGroupToIChannelAssignmentRequestHash;
  public static final String esCMstartCoBrowseString = "startCoBrowse";
  public static final int esCMstartCoBrowseHash;
  public static final String esCMwakeUpPollingThreadString = "wakeUpPollingThread";
  public static final int esCMwakeUpPollingThreadHash;

  /**
   * The local set is always empty, so every lookup, including one with a null name, reaches
   * Definition.
   */
  public boolean esHasInstanceMethod(String methodName) {
    return (esInstanceMethodParams.contains(methodName)) || (super.esHasInstanceMethod(methodName));
  }

  /**
   * Runs once at class initialization, after the field initializers written above it. For each
   * esCM name except the first, it assigns the matching blank-final hash and adds the name to
   * esClassMethodParams, which ends with 33 entries.
   */
  static
  {
    // getConfiguredChannels only needs registering here, because its hash was already set where it
    // was declared.
    esClassMethodParams.add("getConfiguredChannels");
    esCMisOutOfServiceHash = "isOutOfService".hashCode();
    esClassMethodParams.add("isOutOfService");

    esCMconnectHash = "connect".hashCode();
    esClassMethodParams.add("connect");

    esCMdisconnectHash = "disconnect".hashCode();
    esClassMethodParams.add("disconnect");

    esCMloginHash = "login".hashCode();
    esClassMethodParams.add("login");

    esCMlogoutHash = "logout".hashCode();
    esClassMethodParams.add("logout");

    esCMactivateHash = "activate".hashCode();
    esClassMethodParams.add("activate");

    esCMconfigureChannelPollingHash = "configureChannelPolling".hashCode();
    esClassMethodParams.add("configureChannelPolling");

    esCMconfigureWorkflowTargetsHash = "configureWorkflowTargets".hashCode();
    esClassMethodParams.add("configureWorkflowTargets");

    esCMsetAvailableHash = "setAvailable".hashCode();
    esClassMethodParams.add("setAvailable");

    // Adding a name already in the HashSet leaves it unchanged, so this add and the two extra
    // setUnavailable adds below do not change the count.
    esClassMethodParams.add("setAvailable");

    esCMsetUnavailableHash = "setUnavailable".hashCode();
    esClassMethodParams.add("setUnavailable");

    esClassMethodParams.add("setUnavailable");

    esClassMethodParams.add("setUnavailable");

    esCMsetPendingAvailableHash = "setPendingAvailable".hashCode();
    esClassMethodParams.add("setPendingAvailable");

    esCMsetPendingUnavailableHash = "setPendingUnavailable".hashCode();
    esClassMethodParams.add("setPendingUnavailable");

    esCMcancelSetPendingUnavailableHash = "cancelSetPendingUnavailable".hashCode();
    esClassMethodParams.add("cancelSetPendingUnavailable");

    esCMisAvailableHash = "isAvailable".hashCode();
    esClassMethodParams.add("isAvailable");

    esCMhasCapabilityHash = "hasCapability".hashCode();
    esClassMethodParams.add("hasCapability");

    esCMcreateInteractionHash = "createInteraction".hashCode();
    esClassMethodParams.add("createInteraction");

    esCMalternateHash = "alternate".hashCode();
    esClassMethodParams.add("alternate");

    // "execute" is registered here as a class method, while GTInteraction lists the same string as
    // an instance method. Whether it is found therefore depends on which class and which lookup
    // the caller uses.
    esCMexecuteHash = "execute".hashCode();
    esClassMethodParams.add("execute");

    esCMswingOutHash = "swingOut".hashCode();
    esClassMethodParams.add("swingOut");

    esCMswingInHash = "swingIn".hashCode();
    esClassMethodParams.add("swingIn");

    esCMgetTextChatTranscriptByIdHash = "getTextChatTranscriptById".hashCode();
    esClassMethodParams.add("getTextChatTranscriptById");

    esCMstartMonitoringHash = "startMonitoring".hashCode();
    esClassMethodParams.add("startMonitoring");

    esCMstartSessionMonitoringHash = "startSessionMonitoring".hashCode();
    esClassMethodParams.add("startSessionMonitoring");

    esCMstopSessionMonitoringHash = "stopSessionMonitoring".hashCode();
    esClassMethodParams.add("stopSessionMonitoring");

    // Different strings can share a hashCode, so a match against one of these hash constants does
    // not prove the names are equal. An exact match also needs the string comparison.
    esCMsetIChannelStatusHash = "setIChannelStatus".hashCode();
    esClassMethodParams.add("setIChannelStatus");

    esCMsendGetAgentToGroupAssignmentRequestHash = "sendGetAgentToGroupAssignmentRequest".hashCode();
    esClassMethodParams.add("sendGetAgentToGroupAssignmentRequest");

    esCMgetAgentsToMonitorHash = "getAgentsToMonitor".hashCode();
    esClassMethodParams.add("getAgentsToMonitor");

    esCMsendSetAgentToGroupAssignmentRequestHash = "sendSetAgentToGroupAssignmentRequest".hashCode();
    esClassMethodParams.add("sendSetAgentToGroupAssignmentRequest");

    esCMsendSetAgentGroupToIChannelAssignmentRequestHash = "sendSetAgentGroupToIChannelAssignmentRequest".hashCode();
    esClassMethodParams.add("sendSetAgentGroupToIChannelAssignmentRequest");

    esCMsendGetAgentGroupToIChannelAssignmentRequestHash = "sendGetAgentGroupToIChannelAssignmentRequest".hashCode();
    esClassMethodParams.add("sendGetAgentGroupToIChannelAssignmentRequest");

    esCMstartCoBrowseHash = "startCoBrowse".hashCode();
    esClassMethodParams.add("startCoBrowse");

    // This is the last registration. A new esCM method needs a String constant, a hash assigned
    // either where it is declared or here, and an add to esClassMethodParams; without the add,
    // esHasClassMethod will not report it unless the superclass already does.
    esCMwakeUpPollingThreadHash = "wakeUpPollingThread".hashCode();
    esClassMethodParams.add("wakeUpPollingThread");
  }
}
