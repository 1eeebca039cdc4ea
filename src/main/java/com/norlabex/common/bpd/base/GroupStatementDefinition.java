/*
 * Models a statement definition that carries one extra string, the group name, on top of what
 * StatementDefinition holds. The value is read from the groupName attribute of a DOM element,
 * carried over by copyFrom and cloneShallow, and written back as an attribute both into a text
 * buffer (addAttributes) and into a DOM element (getElementContents). It adds no child elements
 * and no references of its own to searches.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGroupStatementDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class GroupStatementDefinition extends StatementDefinition implements IGroupStatementDefinition {

    /**
     * Stays null when the source element has no groupName attribute; setGroupName can also set it
     * to null.
     */
    private String groupName; 



    public GroupStatementDefinition() {
    }

    /**
     * The superclass reads the shared parts of the element first; only the attribute map is
     * inspected here, and child nodes are not.
     */
    public GroupStatementDefinition(org.w3c.dom.Node domNode, Converter converter) {
        super(domNode, converter);
        
        NamedNodeMap nm = domNode.getAttributes();
        Node node;
        node  = null;
        node = nm.getNamedItem("groupName");
        if (node != null) 
            this.groupName = node .getNodeValue();

    }

    public String getTypeName() {
        return "GroupStatementDefinition";
    }

    public void copyFrom(Object obj) {
        super.copyFrom(obj);
        GroupStatementDefinition copy = (GroupStatementDefinition) obj;
        this.groupName = copy.groupName;

    }

    /**
     * Builds an empty instance and fills it through copyFrom, so the clone holds the same
     * groupName string and whatever the superclass copies.
     */
    public GroupStatementDefinition cloneShallow() {
        GroupStatementDefinition clone = new GroupStatementDefinition();
        clone.copyFrom(this);
        return clone;
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "groupName", this.groupName);
    }

    /**
     * Ignores localeWritten and hands false up the chain; no child elements are added for this
     * type.
     */
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
        org.w3c.dom.Element node = document.createElement("GroupStatementDefinition");
        getElementContents(document, node);
        return node;
    }

    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element node) {
        super.getElementContents(document, node);
        // A null name leaves the attribute off entirely, so a round trip through the DOM keeps it
        // null rather than turning it into an empty string.
        if (this.groupName != null) {
            node.setAttribute("groupName", "" + this.groupName);
        }

    }

    public List<IReference> findReferences(ISearchCriterion _criteria, IAnalyserFactory _factory, String location, String objectType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(_criteria, _factory, location, objectType));
        return _results;
    }

    public boolean equals(Object object) {
        return super.equals(object);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Gets the groupName
     * @return Returns a String
     */
    public String getGroupName() {
        return groupName;
    }
    /**
     * Sets the groupName
     * @param groupName The groupName to set
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


}
