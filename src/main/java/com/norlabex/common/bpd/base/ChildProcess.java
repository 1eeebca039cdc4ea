/*
 * Models a process step that refers to another process definition, read from an XML DOM element
 * and written back as a string or a DOM element. The constructor reads two boolean attributes. It
 * then converts each child element through the converter, reusing results already cached for that
 * node, and keeps the child that turns out to be a ProcessDefinitionReference. Four array-backed
 * collections (inward and outward data flows, event capabilities and topic publications) share one
 * add, remove, index and count pattern, in which a null array counts as empty. None of the four is
 * read from XML, written out or searched in the code here.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IChildProcess;
import com.norlabex.common.bpd.interfaces.IDataFlowEntry;
import com.norlabex.common.bpd.interfaces.IEventDefinition;
import com.norlabex.common.bpd.interfaces.IProcessDefinitionReference;
import com.norlabex.common.bpd.interfaces.ITopicPublication;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ChildProcess extends NavigationNode implements IChildProcess {
    public ChildProcess() {
    }

    public ChildProcess(Node node, Converter converter) {
        super(node, converter);
        NamedNodeMap attributes = node.getAttributes();
        Node namedItem = null;
        namedItem = attributes.getNamedItem("waitOnParent");
        if (namedItem != null) {
            // Boolean.valueOf is true only for "true" in any letter case. For example, "TRUE"
            // gives true, while "yes" or "1" gives false.
            waitOnParent = Boolean.valueOf(namedItem.getNodeValue()).booleanValue();
        }
        namedItem = attributes.getNamedItem("executeAsAsynchronous");
        if (namedItem != null) {
            executeAsAsynchronous = Boolean.valueOf(namedItem.getNodeValue()).booleanValue();
        }
        for (Node firstChild = node.getFirstChild(); firstChild != null; firstChild = firstChild.getNextSibling()) {
            String nodeName = firstChild.getNodeName();
            // Locale children and DOM pseudo-nodes such as "#text" or "#comment" are skipped.
            if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
                // Conversion results are cached per DOM node, so a node that was already converted
                // is reused instead of being built again.
                Object nodeObject = getConverted(firstChild);
                if (nodeObject == null) {
                    nodeObject = converter.elementToObject(nodeName, firstChild);
                    putConverted(firstChild, nodeObject);
                }
                // If the plain name converts to nothing, the child is retried as a nested type
                // under a "ChildProcess$"-prefixed name. For example, a child "Foo" becomes
                // "ChildProcess$Foo". That second result is cached as well.
                if (nodeObject == null || !(nodeObject instanceof Definition)) {
                    nodeName = "ChildProcess$" + nodeName;
                    if (nodeObject == null) {
                        nodeObject = converter.elementToNestedObject(this, ChildProcess.class, nodeName, firstChild);
                        putConverted(firstChild, nodeObject);
                    }
                }
                // Any other converted child is dropped. If several children are
                // ProcessDefinitionReferences, the last one wins.
                if (nodeObject instanceof ProcessDefinitionReference) {
                    processDefinition = (ProcessDefinitionReference) nodeObject;
                }
            }
        }
    }

    public String getTypeName() {
        return "ChildProcess";
    }

    /**
     * The arrays are shared, not copied. After cloneShallow, setInwardDataFlow(0, x) on either
     * object changes both. An add or remove, by contrast, gives only the changed object a new
     * array.
     */
    public void copyFrom(Object object) {
        super.copyFrom(object);
        ChildProcess childProcess = (ChildProcess) object;
        processDefinition = childProcess.processDefinition;
        waitOnParent = childProcess.waitOnParent;
        executeAsAsynchronous = childProcess.executeAsAsynchronous;
        inwardDataFlows = childProcess.inwardDataFlows;
        outwardDataFlows = childProcess.outwardDataFlows;
        eventCapabilities = childProcess.eventCapabilities;
        topicPublications = childProcess.topicPublications;
    }

    public ChildProcess cloneShallow() {
        ChildProcess childProcess = new ChildProcess();
        childProcess.copyFrom(this);
        return childProcess;
    }

    protected void addAttributes(StringBuffer stringBuffer) {
        super.addAttributes(stringBuffer);
        addAttribute(stringBuffer, "waitOnParent", waitOnParent);
        addAttribute(stringBuffer, "executeAsAsynchronous", executeAsAsynchronous);
    }

    /**
     * Passes false to the superclass, unlike CheckBox, and writes no locale itself. The process
     * definition, when present, is the only extra element.
     */
    protected void addElements(StringBuffer stringBuffer, boolean localeWritten) {
        super.addElements(stringBuffer, false);
        addElement(stringBuffer, processDefinition);
    }

    public Node getElementNode(Document document) {
        Element createElement = document.createElement("ChildProcess");
        getElementContents(document, createElement);
        return createElement;
    }

    /**
     * The process definition is appended only when set. Both flags are always written, as "true"
     * or "false".
     */
    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
        if (processDefinition != null) {
            element.appendChild(processDefinition.getElementNode(document));
        }
        element.setAttribute("waitOnParent", waitOnParent + "");
        element.setAttribute("executeAsAsynchronous", executeAsAsynchronous + "");
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        // The location is extended with the member name. For example, "main.step1" becomes
        // "main.step1.processDefinition" for references found in the process definition.
        addToResults(criterion, analyserFactory, _results, processDefinition, location + ".processDefinition", objectType);
        return _results;
    }

    public boolean equals(Object object) {
        return super.equals(object);
    }

    public int hashCode() {
        return super.hashCode();
    }

    private ProcessDefinitionReference processDefinition;

    public ProcessDefinitionReference getProcessDefinition() {
        return processDefinition;
    }

    public void setProcessDefinition(ProcessDefinitionReference processDefinition) {
        this.processDefinition = processDefinition;
    }

    public IProcessDefinitionReference getIProcessDefinition() {
        return getProcessDefinition();
    }

    /**
     * Defaults apply when the attribute is absent.
     */
    private boolean waitOnParent = false;

    public boolean getWaitOnParent() {
        return waitOnParent;
    }

    public void setWaitOnParent(boolean waitOnParent) {
        this.waitOnParent = waitOnParent;
    }

    private boolean executeAsAsynchronous = false;
    /**
     * All four arrays start null. Callers that index them directly must expect that, while the
     * getNumber methods report 0 for null.
     */
    private DataFlowEntry inwardDataFlows[];
    private DataFlowEntry outwardDataFlows[];
    private EventDefinition eventCapabilities[];
    private TopicPublication topicPublications[];

    public boolean getExecuteAsAsynchronous() {
        return executeAsAsynchronous;
    }

    public void setExecuteAsAsynchronous(boolean executeAsAsynchronous) {
        this.executeAsAsynchronous = executeAsAsynchronous;
    }

    public DataFlowEntry[] getInwardDataFlows() {
        return inwardDataFlows;
    }

    public void setInwardDataFlows(DataFlowEntry inwardDataFlows[]) {
        this.inwardDataFlows = inwardDataFlows;
    }

    public IDataFlowEntry[] getIInwardDataFlows() {
        return getInwardDataFlows();
    }

    /**
     * Replaces the array with size null slots, dropping earlier entries. A negative size throws
     * NegativeArraySizeException.
     */
    public DataFlowEntry[] newInwardDataFlows(int size) {
        inwardDataFlows = new DataFlowEntry[size];
        return inwardDataFlows;
    }

    /**
     * Each call copies the whole array into a new one that is one longer, so n additions copy
     * O(n²) elements. For example, from null the result is [x]; from [a, b] it is [a, b, x]. Null
     * entries are accepted.
     */
    public void addInwardDataFlow(DataFlowEntry inwardDataFlow) {
        DataFlowEntry newArray[];
        if (inwardDataFlows == null) {
            newArray = new DataFlowEntry[1];
        } else {
            newArray = new DataFlowEntry[inwardDataFlows.length + 1];
            System.arraycopy(inwardDataFlows, 0, newArray, 0, inwardDataFlows.length);
        }
        inwardDataFlows = newArray;
        inwardDataFlows[inwardDataFlows.length - 1] = inwardDataFlow;
    }

    /**
     * Throws NullPointerException while the array is still null, and
     * ArrayIndexOutOfBoundsException for an index outside 0 to length-1.
     */
    public DataFlowEntry getInwardDataFlow(int i) {
        return inwardDataFlows[i];
    }

    public IDataFlowEntry getIInwardDataFlow(int i) {
        return getInwardDataFlow(i);
    }

    /**
     * Only the first entry equal to the argument, as Vector.remove decides, is removed. For
     * example, [a, b, a] minus a gives [b, a]. An absent argument leaves the same contents in a
     * new array, and a null array becomes a zero-length array, not null.
     */
    public void removeInwardDataFlow(DataFlowEntry inwardDataFlow) {
        Vector vector = new Vector();
        if (inwardDataFlows != null) {
            for (int i = 0; i < inwardDataFlows.length; i++) {
                vector.addElement(inwardDataFlows[i]);
            }

        }
        vector.remove(inwardDataFlow);
        inwardDataFlows = new DataFlowEntry[0];
        inwardDataFlows = (DataFlowEntry[]) vector.toArray(inwardDataFlows);
    }

    /**
     * Writes into the existing array in place, with the same null and range failures as
     * getInwardDataFlow. The array does not grow.
     */
    public void setInwardDataFlow(int i, DataFlowEntry inwardDataFlow) {
        inwardDataFlows[i] = inwardDataFlow;
    }

    public int getNumberInwardDataFlows() {
        return inwardDataFlows != null ? inwardDataFlows.length : 0;
    }

    public DataFlowEntry[] getOutwardDataFlows() {
        return outwardDataFlows;
    }

    public void setOutwardDataFlows(DataFlowEntry outwardDataFlows[]) {
        this.outwardDataFlows = outwardDataFlows;
    }

    public IDataFlowEntry[] getIOutwardDataFlows() {
        return getOutwardDataFlows();
    }

    /**
     * Like newInwardDataFlows: earlier outward flows are discarded and the new slots are all null.
     */
    public DataFlowEntry[] newOutwardDataFlows(int i) {
        outwardDataFlows = new DataFlowEntry[i];
        return outwardDataFlows;
    }

    /**
     * Appends by copying into an array one longer, the same way as addInwardDataFlow.
     */
    public void addOutwardDataFlow(DataFlowEntry outwardDataFlow) {
        DataFlowEntry newArray[];
        if (outwardDataFlows == null) {
            newArray = new DataFlowEntry[1];
        } else {
            newArray = new DataFlowEntry[outwardDataFlows.length + 1];
            System.arraycopy(outwardDataFlows, 0, newArray, 0, outwardDataFlows.length);
        }
        outwardDataFlows = newArray;
        outwardDataFlows[outwardDataFlows.length - 1] = outwardDataFlow;
    }

    public DataFlowEntry getOutwardDataFlow(int i) {
        return outwardDataFlows[i];
    }

    public IDataFlowEntry getIOutwardDataFlow(int i) {
        return getOutwardDataFlow(i);
    }

    /**
     * Removes the first equal entry only, and leaves a zero-length array rather than null when
     * none existed.
     */
    public void removeOutwardDataFlow(DataFlowEntry outwardDataFlow) {
        Vector vector = new Vector();
        if (outwardDataFlows != null) {
            for (int i = 0; i < outwardDataFlows.length; i++) {
                vector.addElement(outwardDataFlows[i]);
            }

        }
        vector.remove(outwardDataFlow);
        outwardDataFlows = new DataFlowEntry[0];
        outwardDataFlows = (DataFlowEntry[]) vector.toArray(outwardDataFlows);
    }

    /**
     * Needs an existing array with a valid index i.
     */
    public void setOutwardDataFlow(int i, DataFlowEntry outwardDataFlow) {
        outwardDataFlows[i] = outwardDataFlow;
    }

    public int getNumberOutwardDataFlows() {
        return outwardDataFlows != null ? outwardDataFlows.length : 0;
    }

    public EventDefinition[] getEventCapabilities() {
        return eventCapabilities;
    }

    public void setEventCapabilities(EventDefinition eventCapabilities[]) {
        this.eventCapabilities = eventCapabilities;
    }

    public IEventDefinition[] getIEventCapabilities() {
        return getEventCapabilities();
    }

    /**
     * Replaces the event capabilities with i null slots. A negative i throws
     * NegativeArraySizeException.
     */
    public EventDefinition[] newEventCapabilities(int i) {
        eventCapabilities = new EventDefinition[i];
        return eventCapabilities;
    }

    /**
     * Appends one event at the end, copying the earlier entries into a new array.
     */
    public void addEventCapabilitie(EventDefinition eventCapabilitie) {
        EventDefinition newArray[];
        if (eventCapabilities == null) {
            newArray = new EventDefinition[1];
        } else {
            newArray = new EventDefinition[eventCapabilities.length + 1];
            System.arraycopy(eventCapabilities, 0, newArray, 0, eventCapabilities.length);
        }
        eventCapabilities = newArray;
        eventCapabilities[eventCapabilities.length - 1] = eventCapabilitie;
    }

    public EventDefinition getEventCapabilitie(int i) {
        return eventCapabilities[i];
    }

    public IEventDefinition getIEventCapabilitie(int i) {
        return getEventCapabilitie(i);
    }

    /**
     * Removes only the first equal entry, and always leaves a non-null array.
     */
    public void removeEventCapabilitie(EventDefinition eventCapabilitie) {
        Vector vector = new Vector();
        if (eventCapabilities != null) {
            for (int i = 0; i < eventCapabilities.length; i++) {
                vector.addElement(eventCapabilities[i]);
            }

        }
        vector.remove(eventCapabilitie);
        eventCapabilities = new EventDefinition[0];
        eventCapabilities = (EventDefinition[]) vector.toArray(eventCapabilities);
    }

    /**
     * In-place write that needs the array to exist and i to be in range.
     */
    public void setEventCapabilitie(int i, EventDefinition eventCapabilitie) {
        eventCapabilities[i] = eventCapabilitie;
    }

    public int getNumberEventCapabilities() {
        return eventCapabilities != null ? eventCapabilities.length : 0;
    }

    public TopicPublication[] getTopicPublications() {
        return topicPublications;
    }

    public void setTopicPublications(TopicPublication topicPublications[]) {
        this.topicPublications = topicPublications;
    }

    public ITopicPublication[] getITopicPublications() {
        return getTopicPublications();
    }

    /**
     * Replaces the topic publications with i empty slots, dropping any earlier ones.
     */
    public TopicPublication[] newTopicPublications(int i) {
        topicPublications = new TopicPublication[i];
        return topicPublications;
    }

    /**
     * Appends at the end after copying into an array one slot longer. Starting from null gives a
     * one-element array.
     */
    public void addTopicPublication(TopicPublication topicPublication) {
        TopicPublication newArray[];
        if (topicPublications == null) {
            newArray = new TopicPublication[1];
        } else {
            newArray = new TopicPublication[topicPublications.length + 1];
            System.arraycopy(topicPublications, 0, newArray, 0, topicPublications.length);
        }
        topicPublications = newArray;
        topicPublications[topicPublications.length - 1] = topicPublication;
    }

    public TopicPublication getTopicPublication(int i) {
        return topicPublications[i];
    }

    public ITopicPublication getITopicPublication(int i) {
        return getTopicPublication(i);
    }

    /**
     * Removes only the first equal entry, and always leaves a non-null array, zero-length when it
     * was null.
     */
    public void removeTopicPublication(TopicPublication topicPublication) {
        Vector vector = new Vector();
        if (topicPublications != null) {
            for (int i = 0; i < topicPublications.length; i++) {
                vector.addElement(topicPublications[i]);
            }

        }
        vector.remove(topicPublication);
        topicPublications = new TopicPublication[0];
        topicPublications = (TopicPublication[]) vector.toArray(topicPublications);
    }

    /**
     * In-place write that needs the array to exist and i to be in range.
     */
    public void setTopicPublication(int i, TopicPublication topicPublication) {
        topicPublications[i] = topicPublication;
    }

    public int getNumberTopicPublications() {
        return topicPublications != null ? topicPublications.length : 0;
    }
}
