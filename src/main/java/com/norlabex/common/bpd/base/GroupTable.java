package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTGroup;
import com.norlabex.common.bpd.interfaces.IGroupTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A type definition holding an ordered array of GTGroup children.
 */
public class GroupTable extends TypeDefinition implements IGroupTable {
    private GTGroup [ ] groups;



    public GroupTable() {
    }

    public GroupTable(org.w3c.dom.Node domNode, Converter converter) {
        super(domNode, converter);
        
        Vector groupsV = new Vector();
        // Starts from an empty typed array so that toArray returns a GTGroup[]. With no group
        // children the field ends up as an empty array, not null.
        this.groups = new GTGroup [0];
        Node n;

        for (n = domNode.getFirstChild(); n != null; n = n.getNextSibling()) {
            String elementName = n.getNodeName();

            if (!elementName.endsWith("_loc") && elementName.charAt(0) != '#') {
                Object obj = getConverted(n);
                if (obj == null) {
                    obj = converter.elementToObject(elementName, n);
                    putConverted(n, obj);
                }
                if (obj == null || !(obj instanceof Definition)) {
                    elementName = "GroupTable$" + elementName;
                    if (obj == null) {
                        obj = converter.elementToNestedObject(this, GroupTable.class, elementName, n);
                        putConverted(n, obj);
                    }

                }
                // Groups keep document order. Children of any other type are dropped.
                if (obj instanceof GTGroup) {
                    groupsV.addElement(obj);
                }

            }
        }
        this.groups = (GTGroup [ ] ) groupsV.toArray(this.groups);

    }

    public String getTypeName() {
        return "GroupTable";
    }

    public void copyFrom(Object obj) {
        super.copyFrom(obj);
        GroupTable copy = (GroupTable) obj;
        // The array itself is shared, so setGroup on either object changes both. addGroup,
        // removeGroup and newGroups replace the array and so separate them again.
        this.groups = copy.groups;

    }

    public GroupTable cloneShallow() {
        GroupTable clone = new GroupTable();
        clone.copyFrom(this);
        return clone;
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);

    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
        addArrayOfElements(buffer, this.groups);
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
        org.w3c.dom.Element node = document.createElement("GroupTable");
        getElementContents(document, node);
        return node;
    }

    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element node) {
        super.getElementContents(document, node);
        if (this.groups != null) {
            // Entries are appended in array order.
            for (int i = 0; i < this.groups.length; i++) {
                node.appendChild(this.groups[i] .getElementNode(document));
            }

        }

    }

    public List<IReference> findReferences(ISearchCriterion _criteria, IAnalyserFactory _factory, String location, String objectType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(_criteria, _factory, location, objectType));
        if (this.groups != null) {
            // Every group is reported under the same ".groups" location, with no index.
            for (int i = 0; i < this.groups.length; i++)
                addToResults(_criteria, _factory, _results, this.groups[i], location + ".groups", objectType);
        }
        return _results;
    }

    public boolean equals(Object object) {
        return super.equals(object);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Gets the groups
     * @return Returns a GTGroup[]
     */
    public GTGroup[] getGroups() {
        return groups;
    }
    /**
     * Sets the groups
     * @param groups The groups to set
     */
    public void setGroups(GTGroup[] groups) {
        this.groups = groups;
    }

    public IGTGroup [ ] getIGroups() {
        return getGroups();
    }

    /**
     * Creates a new GTGroup [n] and assigns it to groups
     * @param n number
     * @return The newly created array
     */
    public GTGroup[] newGroups(int n) {
        // Replaces any existing groups. All n entries start as null until filled with setGroup.
        groups = new GTGroup[n];
        return groups;
    }

    /**
     * Adds an group
     * @param group The group to add
     */
    public void addGroup(GTGroup group) {
        GTGroup a[];

        // A null array is treated as empty. Each call copies the whole array, so adding n groups
        // one at a time costs O(n²) copying.
        if (groups == null)
            a = new GTGroup[1];
        else {
            a = new GTGroup[groups.length + 1];
            System.arraycopy(groups, 0, a, 0, groups.length);
        }
        groups = a;
        groups[groups.length - 1] = group;
    }

    /**
     * Return the group at offset i
     * @param i index into the array of groups
     * @return . An object at offset i
     * @exception ArrayIndexOutOfBoundsException if offset is beyond array dimensions
     */
    public GTGroup getGroup(int i) {
        return groups[i];
    }

    public IGTGroup getIGroup(int i) {
        return getGroup(i);
    }

    /**
     * Remove a group from this array. Note: This is not the same as setting the entry to null as the array is 
     * repacked as the group is removed. This method removes the first occurrence of the group.
     * @param group to remove
     */
    public void removeGroup(GTGroup group) {
        Vector groupsV = new Vector();
        if (groups != null) {
            for (int i = 0; i < groups .length; i++) {
                groupsV.addElement(groups [i]);
            }
        }
        // Matches by equals and removes only the first match. If nothing matches, the contents
        // stay the same. A null array comes back as an empty one.
        groupsV.remove(group);
        groups = new GTGroup [0];
        groups  = (GTGroup[]) groupsV.toArray(groups );
    }

    /**
     * Put o at offset i in the array groups (Should only use if the array already has a group at that offset)
     * @param i index into the array of groups
     * @param o group to add
     * @exception ArrayIndexOutOfBoundsException if offset is beyond array dimensions
     */
    public void setGroup(int i, GTGroup o) {
        groups[i] = o; 
    }
    /**
     * Return the number of groups 
     * @return . An int value for the number of groups 
     */
    public int getNumberGroups() {
        // A null array counts as zero groups.
        return groups != null ? groups.length : 0;
    }

}
