/*
 * Holds simulation properties of an activity: a time, a display name, a count and two value
 * objects, read from and written to an element named ActivityProperties. The parsing constructor
 * reads three attributes, then converts each child element, reusing a cached conversion when one
 * exists, and keeps the result by type. getElementNode writes the same data back, and
 * findReferences searches the two value objects. cloneShallow builds a copy that shares both value
 * objects with the source.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IActivityProperties;
import com.norlabex.common.bpd.interfaces.ISimCostValue;
import com.norlabex.common.bpd.interfaces.ISimTimeValue;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ActivityProperties extends Definition implements IActivityProperties  {

    /**
     * Receives the last child that converts to a SimTimeValue.
     */
    private SimTimeValue fixedCost;
    /**
     * Receives the last child that converts to a SimCostValue, tested only after the SimTimeValue
     * check.
     */
    private SimCostValue hourlyCost;
    /**
     * time and count default to 0 when their attributes are absent and are always written back, so
     * a missing attribute reappears as 0.
     */
    private int time;
    private String displayName;
    private int count;

    public ActivityProperties() {
    }

    public ActivityProperties(Node node, Converter converter) {
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("time");
        if (attribute != null) {
            // Integer.parseInt throws NumberFormatException for text that is not a decimal
            // integer, such as 1.5 or an empty value, and that aborts construction.
            time = Integer.parseInt(attribute.getNodeValue());
        }
        attribute = attributes.getNamedItem("displayName");
        if (attribute != null) {
            displayName = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("count");
        if (attribute != null) {
            count = Integer.parseInt(attribute.getNodeValue());
        }
        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            String nodeName = childNode.getNodeName();
            if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#') {
                continue; // skip locale-specific and DOM text/comment nodes
            }
            // A cached object for this DOM node wins; otherwise the converter's top-level
            // conversion is tried, then a nested conversion under the ActivityProperties$ prefixed
            // name.
            Object nodeObject = getConverted(childNode);
            if (nodeObject == null) {
                nodeObject = converter.elementToObject(nodeName, childNode);
                putConverted(childNode, nodeObject);
            }
            if (nodeObject == null || ! (nodeObject instanceof Definition)) {
                nodeName = "ActivityProperties$" + nodeName;
                if (nodeObject == null) {
                    nodeObject = converter.elementToNestedObject(this, ActivityProperties.class, nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
            }
            // The first matching type wins and any other object is ignored; a later child of the
            // same type replaces an earlier one.
            if (nodeObject instanceof SimTimeValue) {
                fixedCost =  (SimTimeValue)nodeObject;
            } else if (nodeObject instanceof SimCostValue) {
                hourlyCost =  (SimCostValue)nodeObject;
            }
        }
    }

    public String getTypeName() {
        return "ActivityProperties";
    }

    /**
     * Copies only the five fields declared here and shares the two value objects with the source;
     * a non-ActivityProperties argument throws ClassCastException.
     */
    public void copyFrom(Object object) {
        ActivityProperties sourceObject =  (ActivityProperties)object;
        fixedCost = sourceObject.fixedCost;
        hourlyCost = sourceObject.hourlyCost;
        time = sourceObject.time;
        displayName = sourceObject.displayName;
        count = sourceObject.count;
    }

    public ActivityProperties cloneShallow() {
        ActivityProperties copiedObject = new ActivityProperties();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "time", time);
        addAttribute(buffer, "displayName", displayName);
        addAttribute(buffer, "count", count);

    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
        addElement(buffer, fixedCost);
        addElement(buffer, hourlyCost);

    }

    public Node getElementNode(Document document) {
        Element element = document.createElement("ActivityProperties");
        getElementContents(document, element);
        return (Node) element;
    }

    /**
     * displayName is omitted when null, while time and count are always written, so a count of 0
     * becomes count="0". Child elements are appended before the attributes are set, which DOM
     * allows because attributes have no order relative to children.
     */
    protected void getElementContents(Document document, Element element) {
        if (fixedCost != null) element.appendChild(fixedCost.getElementNode(document));
        if (hourlyCost != null) element.appendChild(hourlyCost.getElementNode(document));
        element.setAttribute("time", time +"");
        if (displayName != null) element.setAttribute("displayName", displayName +"");
        element.setAttribute("count", count +"");

    }

    /**
     * After the parent's results, adds matches from the two value objects under location.fixedCost
     * and location.hourlyCost; a null value object is still handed to addToResults.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        addToResults(criterion, analyserFactory, _results, fixedCost, location + ".fixedCost", objectType);
        addToResults(criterion, analyserFactory, _results, hourlyCost, location + ".hourlyCost", objectType);
        return _results;
    }

    @Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	public SimTimeValue getFixedCost() {
        return fixedCost;
    }
	public void setFixedCost(SimTimeValue fixedCost) {
        this.fixedCost = fixedCost;
    }
    @Override
	public ISimTimeValue getIFixedCost() {
		return getFixedCost();
	}
	public SimCostValue getHourlyCost() {
        return hourlyCost;
    }
	public void setHourlyCost(SimCostValue hourlyCost) {
        this.hourlyCost = hourlyCost;
    }
    @Override
	public ISimCostValue getIHourlyCost() {
		return getHourlyCost();
	}
	public int getTime() {
        return time;
    }
	public void setTime(int time) {
        this.time = time;
    }
	public String getDisplayName() {
        return displayName;
    }
	public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
	public int getCount() {
        return count;
    }
	public void setCount(int count) {
        this.count = count;
    }

}
