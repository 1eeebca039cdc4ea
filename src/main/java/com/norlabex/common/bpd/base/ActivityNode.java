/*
 * Models one activity node of a process definition, read from and written back to an XML element
 * named ActivityNode. The parsing constructor reads four attributes, then walks the child
 * elements. It converts each one through the converter, reusing any conversion already recorded
 * for that DOM node, and sorts the results by type into three arrays and four single-valued
 * fields. getElementNode and the StringBuffer writers emit the same data again. findReferences
 * searches every held child under a dotted location path. The add, remove and set methods edit the
 * three arrays by replacing them or their slots.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IActivityNode;
import com.norlabex.common.bpd.interfaces.ICommonRequirementReference;
import com.norlabex.common.bpd.interfaces.INamedElement;
import com.norlabex.common.bpd.interfaces.IRule;
import com.norlabex.common.bpd.interfaces.IScheduledStart;
import com.norlabex.common.bpd.interfaces.ISecurityRoleDefinitionReference;
import com.norlabex.common.bpd.interfaces.ITime;
import com.norlabex.common.bpd.interfaces.ITypeDefinitionReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ActivityNode extends NavigationNode implements IActivityNode  {

    /**
     * Free text from the description attribute; stays null when the attribute is absent.
     */
    private String description;

    /**
     * Leaves every array null and every reference unset; cloneShallow relies on it and then fills
     * the fields through copyFrom.
     */
    public ActivityNode() {
    }

    /**
     * The parent constructor runs first, so the inherited parts of the element are read before the
     * attributes and children specific to an activity node.
     */
    public ActivityNode(Node node, Converter converter) {
        super(node, converter);
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("description");
        if (attribute != null) {
            description = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("startOfFlow");
        if (attribute != null) {
            // Boolean.valueOf yields true only for the text true in any letter case, so a value
            // such as yes or 1 reads as false rather than failing.
            startOfFlow = Boolean.valueOf(attribute.getNodeValue());
        }
        attribute = attributes.getNamedItem("external");
        if (attribute != null) {
            external = Boolean.valueOf(attribute.getNodeValue());
        }
        attribute = attributes.getNamedItem("flow");
        if (attribute != null) {
            flow = attribute.getNodeValue();
        }


        // Each array starts as an empty typed array, which serves as the type hint for toArray
        // below and guarantees the three arrays are non-null after parsing even when no matching
        // child exists.
        Vector requirementsV = new Vector();
        requirements = new CommonRequirementReference[0];
        Vector rulessV = new Vector();
        ruless = new Rule[0];
        Vector processesV = new Vector();
        processes = new TypeDefinitionReference[0];

        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            String nodeName = childNode.getNodeName();
            if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#') {
                continue; // skip locale-specific and DOM text/comment nodes
            }
            // A child already converted for this DOM node is reused; otherwise the converter
            // builds it and the result is recorded, so later lookups for the same DOM node get the
            // same object.
            Object nodeObject = getConverted(childNode);
            if (nodeObject == null) {
                nodeObject = converter.elementToObject(nodeName, childNode);
                putConverted(childNode, nodeObject);
            }
            // When the top-level conversion yields nothing, a second attempt treats the child as a
            // nested type owned by this node, using the name prefixed with ActivityNode$; a
            // non-null object that is not a Definition is kept as is, since the prefixed name is
            // only used in that nested call.
            if (nodeObject == null || ! (nodeObject instanceof Definition)) {
                nodeName = "ActivityNode$" + nodeName;
                if (nodeObject == null) {
                    nodeObject = converter.elementToNestedObject(this, ActivityNode.class, nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
            }
            // The instanceof chain takes the first matching type, so an object fitting several
            // branches lands in the earliest one, and an object matching none is dropped. The
            // array kinds collect in document order, while actor, timeout, schedule and form keep
            // only the last matching child, so two actor elements leave the second one.
            if (nodeObject instanceof CommonRequirementReference) {
                requirementsV.addElement(nodeObject);
            } else if (nodeObject instanceof Rule) {
                rulessV.addElement(nodeObject);
            } else if (nodeObject instanceof TypeDefinitionReference) {
                processesV.addElement(nodeObject);
            } else if (nodeObject instanceof SecurityRoleDefinitionReference) {
                actor =  (SecurityRoleDefinitionReference)nodeObject;
            } else if (nodeObject instanceof Time) {
                timeout =  (Time)nodeObject;
            } else if (nodeObject instanceof ScheduledStart) {
                schedule =  (ScheduledStart)nodeObject;
            } else if (nodeObject instanceof NamedElement) {
                form =  (NamedElement)nodeObject;
            }
        }

        // With two requirement children toArray allocates a new array of length 2; with none, the
        // empty starting array itself is returned.
        requirements = (CommonRequirementReference[])requirementsV.toArray(requirements);
        ruless = (Rule[])rulessV.toArray(ruless);
        processes = (TypeDefinitionReference[])processesV.toArray(processes);
    }

    /**
     * Fixed name, matching the element tag that getElementNode creates.
     */
    public String getTypeName() {
        return "ActivityNode";
    }

    /**
     * Copies field references, not contents: the three arrays are shared with the source, so
     * setRequirement on one object changes the other, whereas addRequirement or removeRequirement
     * installs a fresh array and ends the sharing. A non-ActivityNode argument throws
     * ClassCastException.
     */
    public void copyFrom(Object object) {
        super.copyFrom(object);
        ActivityNode sourceObject =  (ActivityNode)object;
        description = sourceObject.description;
        startOfFlow = sourceObject.startOfFlow;
        external = sourceObject.external;
        requirements = sourceObject.requirements;
        ruless = sourceObject.ruless;
        flow = sourceObject.flow;
        processes = sourceObject.processes;
        actor = sourceObject.actor;
        timeout = sourceObject.timeout;
        schedule = sourceObject.schedule;
        form = sourceObject.form;
    }

    public ActivityNode cloneShallow() {
        ActivityNode copiedObject = new ActivityNode();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    /**
     * Writes the scalar values after the parent's attributes for the StringBuffer form; child
     * objects go through addElements instead.
     */
    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "description", description);
        addAttribute(buffer, "startOfFlow", startOfFlow);
        addAttribute(buffer, "external", external);
        addAttribute(buffer, "flow", flow);
    }

    /**
     * The parent is always called with localeWritten false, whatever the caller passed; children
     * then follow in the same order that getElementContents uses.
     */
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
        addArrayOfElements(buffer, requirements);
        addArrayOfElements(buffer, ruless);
        addArrayOfElements(buffer, processes);
        addElement(buffer, actor);
        addElement(buffer, timeout);
        addElement(buffer, schedule);
        addElement(buffer, form);

    }

    public Node getElementNode(Document document) {
        Element element = document.createElement("ActivityNode");
        getElementContents(document, element);
        return (Node) element;
    }

    /**
     * description and flow are omitted when null, while both booleans are always written, as true
     * or false. Children are appended as requirements, rules, processes, actor, timeout, schedule,
     * form; the parsing constructor sorts children by type rather than by position, so this order
     * does not change what is read back.
     */
    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
        if (description != null) element.setAttribute("description", description +"");
        element.setAttribute("startOfFlow", startOfFlow +"");
        element.setAttribute("external", external +"");

        if (requirements != null) {
            for (int i = 0; i < requirements.length; i++) {
                element.appendChild(requirements[i].getElementNode(document));
            }
        }
        if (ruless != null) {
            for (int i = 0; i < ruless.length; i++) {
                element.appendChild(ruless[i].getElementNode(document));
            }
        }
        if (flow != null) element.setAttribute("flow", flow +"");
        if (processes != null) {
            for (int i = 0; i < processes.length; i++) {
                element.appendChild(processes[i].getElementNode(document));
            }
        }
        if (actor != null) element.appendChild(actor.getElementNode(document));
        if (timeout != null) element.appendChild(timeout.getElementNode(document));
        if (schedule != null) element.appendChild(schedule.getElementNode(document));
        if (form != null) element.appendChild(form.getElementNode(document));
    }

    /**
     * Collects the parent's matches, then offers each held child to addToResults with the location
     * extended by its field name, so a node at location p reports its second rule under p.ruless.
     * The loops need all three arrays to be non-null, as the parsing constructor leaves them;
     * after the no-argument constructor they must be set first.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        for(int i=0;i<requirements.length;i++) {
        	addToResults(criterion, analyserFactory, _results, requirements[i], location + ".requirements", objectType);
        }
        for(int i=0;i<ruless.length;i++) {
        	addToResults(criterion, analyserFactory, _results, ruless[i], location + ".ruless", objectType);
        }
        for(int i=0;i<processes.length;i++) {
        	addToResults(criterion, analyserFactory, _results, processes[i], location + ".processes", objectType);
        }
        addToResults(criterion, analyserFactory, _results, actor, location + ".actor", objectType);
        addToResults(criterion, analyserFactory, _results, timeout, location + ".timeout", objectType);
        addToResults(criterion, analyserFactory, _results, schedule, location + ".schedule", objectType);
        addToResults(criterion, analyserFactory, _results, form, location + ".form", objectType);
        return _results;
    }

    /**
     * Defers wholly to the parent; this class adds none of its own fields to the comparison.
     */
    @Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

	/**
	 * Uses the parent's hash so that it stays consistent with equals above.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * Defaults to false, which is also what an absent startOfFlow attribute leaves.
     */
    private boolean startOfFlow = false;

    public boolean getStartOfFlow() {
        return startOfFlow;
    }
    public void setStartOfFlow(boolean startOfFlow) {
        this.startOfFlow = startOfFlow;
    }

    private boolean external = false;
    /**
     * requirements, ruless and processes are non-null after parsing but null after the no-argument
     * constructor until they are set, created or grown by the add methods.
     */
    private CommonRequirementReference[] requirements;
    private Rule[] ruless;
    private String flow;
    private TypeDefinitionReference[] processes;
    private SecurityRoleDefinitionReference actor;
    private Time timeout;
    private ScheduledStart schedule;

    public boolean getExternal() {
        return external;
    }
    public void setExternal(boolean external) {
        this.external = external;
    }
    public CommonRequirementReference[] getRequirements() {
        return requirements;
    }
	public void setRequirements(CommonRequirementReference[] requirements) {
        this.requirements = requirements;
    }
    @Override
	public ICommonRequirementReference[] getIRequirements() {
		return getRequirements();
	}
	/**
	 * Replaces the array with n null slots, discarding existing entries, ready for filling through
	 * setRequirement; the same array is returned.
	 */
	public CommonRequirementReference[] newRequirements(int n) {
        requirements = new CommonRequirementReference[n];
        return requirements;
    }
    /**
     * Grows the array by one slot per call by copying: an array of length 3 becomes length 4 with
     * the new entry at index 3, and a null array becomes a one-element array.
     */
    public void addRequirement(CommonRequirementReference requirement) {
        CommonRequirementReference[] newArray;
        if (requirements == null) {
            newArray = new CommonRequirementReference[1];
        } else {
            newArray = new CommonRequirementReference[requirements.length + 1];
            System.arraycopy(requirements, 0, newArray, 0, requirements.length);
        }
        requirements = newArray;
        requirements[requirements.length - 1] = requirement;
    }
    /**
     * Indexes directly, so n outside 0 to length minus one throws ArrayIndexOutOfBoundsException,
     * as does setRequirement; a null array throws NullPointerException.
     */
    public CommonRequirementReference getRequirement(int n) {
        return requirements[n];
    }
    @Override
	public ICommonRequirementReference getIRequirement(int n) {
		return getRequirement(n);
	}
    /**
     * Removes only the first entry that equals the argument, by Vector.remove's equals test; if
     * none matches, the contents stay the same but a new array replaces the old one, and a null
     * array becomes an empty one.
     */
    public void removeRequirement(CommonRequirementReference requirement) {
        Vector requirementsV = new Vector();
        if (requirements != null) {
            for (int i = 0; i < requirements.length; i++) {
                requirementsV.addElement(requirements[i]);
            }
        }
        requirementsV.remove(requirement);
        requirements = new CommonRequirementReference[0];
        requirements = (CommonRequirementReference[])requirementsV.toArray(requirements);
    }

    public void setRequirement(int n, CommonRequirementReference requirement) {
        requirements[n] = requirement;
    }

    /**
     * Treats a null array as zero entries, unlike getRequirement, which would throw.
     */
    @Override
	public int getNumberRequirements() {
		return requirements != null ? requirements.length : 0;
	}
	public Rule[] getRuless() {
        return ruless;
    }
	public void setRuless(Rule[] ruless) {
        this.ruless = ruless;
    }
    @Override
	public IRule[] getIRuless() {
		return getRuless();
	}
	public Rule[] newRuless(int n) {
        ruless = new Rule[n];
        return ruless;
    }
    /**
     * Same grow-by-copy scheme as addRequirement, applied to the rules array.
     */
    public void addRules(Rule rules) {
        Rule[] newArray;
        if (ruless == null) {
            newArray = new Rule[1];
        } else {
            newArray = new Rule[ruless.length + 1];
            System.arraycopy(ruless, 0, newArray, 0, ruless.length);
        }
        ruless = newArray;
        ruless[ruless.length - 1] = rules;
    }
    public Rule getRules(int n) {
        return ruless[n];
    }
    @Override
	public IRule getIRules(int n) {
		return getRules(n);
	}
    /**
     * Same first-match removal as removeRequirement, applied to the rules array.
     */
    public void removeRules(Rule rules) {
        Vector rulessV = new Vector();
        if (ruless != null) {
            for (int i = 0; i < ruless.length; i++) {
                rulessV.addElement(ruless[i]);
            }
        }
        rulessV.remove(rules);
        ruless = new Rule[0];
        ruless = (Rule[])rulessV.toArray(ruless);
    }

    public void setRules(int n, Rule rules) {
        ruless[n] = rules;
    }

    @Override
	public int getNumberRuless() {
		return ruless != null ? ruless.length : 0;
	}
	public String getFlow() {
        return flow;
    }
	public void setFlow(String flow) {
        this.flow = flow;
    }
    public TypeDefinitionReference[] getProcesses() {
        return processes;
    }
	public void setProcesses(TypeDefinitionReference[] processes) {
        this.processes = processes;
    }
    @Override
	public ITypeDefinitionReference[] getIProcesses() {
		return getProcesses();
	}
	public TypeDefinitionReference[] newProcesses(int n) {
        processes = new TypeDefinitionReference[n];
        return processes;
    }
    /**
     * Same grow-by-copy scheme as addRequirement, applied to the processes array.
     */
    public void addProcesse(TypeDefinitionReference processe) {
        TypeDefinitionReference[] newArray;
        if (processes == null) {
            newArray = new TypeDefinitionReference[1];
        } else {
            newArray = new TypeDefinitionReference[processes.length + 1];
            System.arraycopy(processes, 0, newArray, 0, processes.length);
        }
        processes = newArray;
        processes[processes.length - 1] = processe;
    }
    public TypeDefinitionReference getProcesse(int n) {
        return processes[n];
    }
    @Override
	public ITypeDefinitionReference getIProcesse(int n) {
		return getProcesse(n);
	}
    /**
     * Same first-match removal as removeRequirement, applied to the processes array.
     */
    public void removeProcesse(TypeDefinitionReference processe) {
        Vector processesV = new Vector();
        if (processes != null) {
            for (int i = 0; i < processes.length; i++) {
                processesV.addElement(processes[i]);
            }
        }
        processesV.remove(processe);
        processes = new TypeDefinitionReference[0];
        processes = (TypeDefinitionReference[])processesV.toArray(processes);
    }

    public void setProcesse(int n, TypeDefinitionReference processe) {
        processes[n] = processe;
    }

    @Override
	public int getNumberProcesses() {
		return processes != null ? processes.length : 0;
	}
	public SecurityRoleDefinitionReference getActor() {
        return actor;
    }
	public void setActor(SecurityRoleDefinitionReference actor) {
        this.actor = actor;
    }
    @Override
	public ISecurityRoleDefinitionReference getIActor() {
		return getActor();
	}
	public Time getTimeout() {
        return timeout;
    }
	public void setTimeout(Time timeout) {
        this.timeout = timeout;
    }
    @Override
	public ITime getITimeout() {
		return getTimeout();
	}
	public ScheduledStart getSchedule() {
        return schedule;
    }
	public void setSchedule(ScheduledStart schedule) {
        this.schedule = schedule;
    }
    @Override
	public IScheduledStart getISchedule() {
		return getSchedule();
	}
    /**
     * Receives a parsed child that is a NamedElement and matched none of the earlier types; null
     * when there is no such child.
     */
    private NamedElement form = null;
	public NamedElement getForm() {
		return form;
	}
	public void setForm(NamedElement form) {
		this.form = form;
	}

	/**
	 * Interface view of form; it returns the same object as getForm.
	 */
	public INamedElement getIForm() {
		return getForm();
	}
}
