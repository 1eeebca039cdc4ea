/*
 * Holds a condition made of ConditionNode and LogicFlow children plus a description and display
 * name, loaded from a DOM node and written back as a StringBuffer or DOM element. The constructor
 * converts each element child through the Converter, caching results by node, and sorts them into
 * the two arrays by type. The arrays grow and shrink by replacement with new arrays, and
 * findReferences walks both with location paths. copyFrom shares the source's arrays and
 * collection rather than copying them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IConditionNode;
import com.norlabex.common.bpd.interfaces.IGraphicalCondition;
import com.norlabex.common.bpd.interfaces.ILogicFlow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A graphical condition made of condition nodes and logic flows.
 */
public class GraphicalCondition
	extends Condition 
	implements IGraphicalCondition 
{
	/** The ConditionNode object(s). An array. */
    private ConditionNode[] components;
	/** A logical flow. An array. */
    private LogicFlow[] logicFlows;
	/** A description of the condition. */
    private String description;
	/** A display name for the condition. */
    private String prettyName;
		/**
		 * Not read from or written to XML; only copyFrom and its accessors touch it.
		 */
		private  Collection variableInfo;



	public GraphicalCondition() {
	}

    public GraphicalCondition(Node node, Converter converter) {
        super(node, converter);

        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;

        attribute = attributes.getNamedItem("description");
        if (attribute != null) {
            description = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("prettyName");
        if (attribute != null) {
            prettyName = attribute.getNodeValue();
        }
        Vector componentsV = new Vector();
        // Starting with empty arrays leaves both non-null after parsing, and they serve as the
        // element-type templates for toArray.
        components = new ConditionNode[0];
        Vector logicFlowsV = new Vector();
        logicFlows = new LogicFlow[0];
        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            String nodeName = childNode.getNodeName();
            // Skips locale children and DOM nodes whose names start with '#', such as text and
            // comment nodes.
            if (!(nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')) {
                // A node already converted returns its cached object, so shared nodes map to one
                // instance.
                Object nodeObject = getConverted(childNode);

                if (nodeObject == null) {
                    nodeObject = converter.elementToObject(nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
                // A result that is null or not a Definition gets a nested-class name, for example
                // child "X" becomes "GraphicalCondition$X", but conversion is retried only when
                // the result is null.
                if (nodeObject == null || !(nodeObject instanceof Definition)) {
                    nodeName = "GraphicalCondition" + "$" + nodeName;
                    if (nodeObject == null) {
                        nodeObject = converter.elementToNestedObject(
                                                  this,
                                                  GraphicalCondition.class,
                                                  nodeName,
                                                  childNode);
                        putConverted(childNode, nodeObject);
                    }
                }
                // Converted objects of any other type are dropped.
                if (nodeObject instanceof ConditionNode) {
                    componentsV.addElement(nodeObject);
                } else if (nodeObject instanceof LogicFlow) {
                    logicFlowsV.addElement(nodeObject);
                }
            }
        }
        components = (ConditionNode[])componentsV.toArray(components);
        logicFlows = (LogicFlow[])logicFlowsV.toArray(logicFlows);
    }

	public String getTypeName() { return "GraphicalCondition"; }

    public void copyFrom(Object object) {
        super.copyFrom(object);

        GraphicalCondition sourceObject = (GraphicalCondition)object;
        // The same array is now held by both objects, so setComponent or setLogicFlow on one
        // changes the other; addComponent and removeComponent build new arrays and do not.
        components = sourceObject.components;
        logicFlows = sourceObject.logicFlows;
        description = sourceObject.description;
        prettyName = sourceObject.prettyName;
        variableInfo = sourceObject.variableInfo;
    }

    public GraphicalCondition cloneShallow() {
        GraphicalCondition copiedObject = new GraphicalCondition();
        copiedObject.copyFrom(this);

        return copiedObject;
    }


    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);

        addAttribute(buffer, "description", description);
        addAttribute(buffer, "prettyName", prettyName);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
        // Passes false, unlike GraphicLine, then writes every component before every logic flow.
        super.addElements(buffer, false);

        addArrayOfElements(buffer, components);
        addArrayOfElements(buffer, logicFlows);
    }

    public Node getElementNode(Document document) {
    	Element element = document.createElement("GraphicalCondition");
    	getElementContents(document, element);
    	return element;
    }


    protected void getElementContents(Document document, Element element)
    {
    	super.getElementContents(document, element);

    	// Null checks cover arrays cleared through the setters.
    	if (components != null) {
    	    for (int i=0; i<components.length; i++) {
    	    	element.appendChild(components[i].getElementNode(document));
    	    }
    	}
    	if (logicFlows != null) {
    	    for (int i=0; i<logicFlows.length; i++) {
    	    	element.appendChild(logicFlows[i].getElementNode(document));
    	    }
    	}

    	if (description != null) element.setAttribute("description", description + "");
		if (prettyName != null) element.setAttribute("prettyName", prettyName + "");


    }

	public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		// Requires both arrays to be non-null; each location gets a suffix, so "root" becomes
		// "root.components" or "root.logicFlows".
		for (int i=0; i < components.length; ++i) {
			
			addToResults(criterion, analyserFactory, _results, components[i], location+".components", objectType);
		}
		for (int i=0; i < logicFlows.length; ++i) {
			
			addToResults(criterion, analyserFactory, _results, logicFlows[i], location+".logicFlows", objectType);
		}
	  return _results;
	}

    public boolean equals(Object o) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }




	/** The ConditionNode object(s). An array. */
    public ConditionNode[] getComponents() { return components; }

	/** The ConditionNode object(s). An array. */
    public void setComponents(ConditionNode[] components) { this.components = components; }
    /** @see #getComponents() */
    public IConditionNode[] getIComponents()   { return this.getComponents(); }



	/** The ConditionNode object(s). An array. */
    public ConditionNode[] newComponents(int n) {
        // Replaces the array; all n slots are null until filled with setComponent.
        components = new ConditionNode[n];
        return components;
    }

	/** The ConditionNode object(s). An array. */
    public void addComponent(ConditionNode component) {
        // Copies into an array one longer; a null array counts as empty. Example: length 2 becomes
        // 3 with the new component at index 2.
        ConditionNode[] newArray;

        if (components == null) {
            newArray = new ConditionNode[1];
        } else {
            newArray = new ConditionNode[components.length + 1];
            System.arraycopy(components, 0, newArray, 0, components.length);
        }
        components = newArray;
        components[components.length-1] = component;
    }

	/** The ConditionNode object(s). An array. */
    public ConditionNode getComponent(int n) { return components[n]; }
    /** @see #getComponent(int) */
    public IConditionNode getIComponent(int n) { return this.getComponent(n); }

	/** The ConditionNode object(s). An array. */
    public void removeComponent(ConditionNode component) {
        // Vector.remove drops only the first element equal to the argument; with no match the
        // array is rebuilt unchanged, and a null array ends up empty.
        Vector componentsV = new Vector();
        if (components != null) {
            for (int i = 0; i < components.length; i++) {
                componentsV.addElement(components[i]);
            }
        }
        componentsV.remove(component);
        components = new ConditionNode[0];
        components = (ConditionNode[])componentsV.toArray(components);
    }

	/** The ConditionNode object(s). An array. */
    public void setComponent(int n, ConditionNode component)	{ components[n] = component; }

	/** The ConditionNode object(s). An array. */
	public int getNumberComponents()	{ return components != null ? components.length : 0; }



	/** A logical flow. An array. */
    public LogicFlow[] getLogicFlows() { return logicFlows; }

	/** A logical flow. An array. */
    public void setLogicFlows(LogicFlow[] logicFlows) { this.logicFlows = logicFlows; }
    /** @see #getLogicFlows() */
    public ILogicFlow[] getILogicFlows()   { return this.getLogicFlows(); }



	/** A logical flow. An array. */
    public LogicFlow[] newLogicFlows(int n) {
        // Replaces the array; all n slots are null until filled with setLogicFlow.
        logicFlows = new LogicFlow[n];
        return logicFlows;
    }

	/** A logical flow. An array. */
    public void addLogicFlow(LogicFlow logicFlow) {
        // Same growth as addComponent: copy into an array one longer, then store at the last
        // index.
        LogicFlow[] newArray;

        if (logicFlows == null) {
            newArray = new LogicFlow[1];
        } else {
            newArray = new LogicFlow[logicFlows.length + 1];
            System.arraycopy(logicFlows, 0, newArray, 0, logicFlows.length);
        }
        logicFlows = newArray;
        logicFlows[logicFlows.length-1] = logicFlow;
    }

	/** A logical flow. An array. */
    public LogicFlow getLogicFlow(int n) { return logicFlows[n]; }
    /** @see #getLogicFlow(int) */
    public ILogicFlow getILogicFlow(int n) { return this.getLogicFlow(n); }

	/** A logical flow. An array. */
    public void removeLogicFlow(LogicFlow logicFlow) {
        // Same as removeComponent: only the first equal entry is removed, and a null array becomes
        // empty.
        Vector logicFlowsV = new Vector();
        if (logicFlows != null) {
            for (int i = 0; i < logicFlows.length; i++) {
                logicFlowsV.addElement(logicFlows[i]);
            }
        }
        logicFlowsV.remove(logicFlow);
        logicFlows = new LogicFlow[0];
        logicFlows = (LogicFlow[])logicFlowsV.toArray(logicFlows);
    }

	/** A logical flow. An array. */
    public void setLogicFlow(int n, LogicFlow logicFlow)	{ logicFlows[n] = logicFlow; }

	/** A logical flow. An array. */
	public int getNumberLogicFlows()	{ return logicFlows != null ? logicFlows.length : 0; }



	/** A description of the condition. */
    public String getDescription() { return description; }

	/** A description of the condition. */
    public void setDescription(String description) { this.description = description; }




	/** A display name for the condition. */
    public String getPrettyName() { return prettyName; }

	/** A display name for the condition. */
    public void setPrettyName(String prettyName) { this.prettyName = prettyName; }




	public Collection getVariableInfo() { return variableInfo; }

	public void setVariableInfo(Collection variableInfo) { this.variableInfo = variableInfo; }


}
