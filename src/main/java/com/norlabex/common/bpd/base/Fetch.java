/*
 * Describes a fetch through attributes (the distinct, count and paged flags, the where, orderBy
 * and globalOrderBy strings, and the maxRecords and pageSize numbers) and through child elements
 * (an ordered list of field selections, one join condition and one set of fetch procedures). It
 * moves these between a DOM element, a text buffer and fields: the node constructor reads
 * attributes directly and converts children through the Converter and the inherited conversion
 * cache, while getElementContents, addAttributes and addElements write the same values back. The
 * fields columns, tables, selectString, bindVariables and logicalDatabaseConnection are never read
 * from or written to XML and move only through setters and copyFrom. Static sets of names answer
 * esHasClassMethod and esHasInstanceMethod, deferring to the superclass for names not listed here.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.FetchInitialiser;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.interfaces.IBindVariable;
import com.norlabex.common.bpd.interfaces.IFetch;
import com.norlabex.common.bpd.interfaces.IFetchProcedures;
import com.norlabex.common.bpd.interfaces.IFieldSelection;
import com.norlabex.common.bpd.interfaces.IJoinCondition;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Fetch extends ListDefinition implements IFetch
{
    /**
     * Fetch
     */
    public Fetch()
    {
        super();
    }
    /**
     * Fetch
     */
    public Fetch(Node pNode, Converter pConverter)
    {
        // The superclass constructor runs first, before any field of this class is set from the
        // node.
        super(pNode, pConverter);
        NamedNodeMap attributes = pNode.getAttributes();
        // An absent attribute leaves its default: false for the flags, null for the strings and 0
        // for the numbers. Boolean.valueOf gives true only for the text true in any letter case,
        // so yes or 1 read as false.
        Node nextNode=null;
        nextNode = attributes.getNamedItem("distinct");
        if (nextNode!=null) { this.distinct = Boolean.valueOf(nextNode.getNodeValue()).booleanValue(); }
        nextNode = attributes.getNamedItem("count");
        if (nextNode!=null) { this.count = Boolean.valueOf(nextNode.getNodeValue()).booleanValue(); }
        nextNode = attributes.getNamedItem("paged");
        if (nextNode!=null) { this.paged = Boolean.valueOf(nextNode.getNodeValue()).booleanValue(); }
        nextNode = attributes.getNamedItem("where");
        if (nextNode!=null) { this.where = nextNode.getNodeValue(); }
        nextNode = attributes.getNamedItem("orderBy");
        if (nextNode!=null) { this.orderBy = nextNode.getNodeValue(); }
        nextNode = attributes.getNamedItem("globalOrderBy");
        if (nextNode!=null) { this.globalOrderBy = nextNode.getNodeValue(); }
        nextNode = attributes.getNamedItem("maxRecords");
        // Integer.parseInt throws NumberFormatException for an empty or non-integer value such as
        // 10.5, which ends construction with the exception.
        if (nextNode!=null) { this.maxRecords = Integer.parseInt(nextNode.getNodeValue()); }
        nextNode = attributes.getNamedItem("pageSize");
        if (nextNode!=null) { this.pageSize = Integer.parseInt(nextNode.getNodeValue()); }
        Vector fieldSelectionsV = new Vector();
        // The zero-length array gives toArray its element type, so a node without field selections
        // ends with an empty array rather than null.
        fieldSelections = new FieldSelection[0];
        Object nodeObject;
        String nodeName;
        for (Node childNode = pNode.getFirstChild();
             childNode != null; 
             childNode = childNode.getNextSibling()) 
        {
            nodeName = childNode.getNodeName();
            // Skips DOM pseudo-nodes such as #text and #comment, and elements whose names end in
            // _loc.
            if ((!nodeName.endsWith("_loc")) && (nodeName.charAt(0) != '#'))
            {
                // An object already recorded for this node by getConverted is reused; otherwise
                // the node is converted by element name and the result recorded with putConverted.
                nodeObject = getConverted(childNode);
                if (nodeObject == null)
                {
                    nodeObject = pConverter.elementToObject(nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
                // A null or non-Definition result qualifies the name with this class, so a child
                // named Item becomes Fetch$Item, and only a still-null result gets the nested
                // conversion attempt.
                if ((nodeObject == null) || !(nodeObject instanceof Definition))
                {
                    nodeName = "Fetch" + "$" + nodeName;
                    if (nodeObject == null)
                    {
                        nodeObject = pConverter.elementToNestedObject(
                            this, Fetch.class,
                            nodeName, childNode);
                        putConverted(childNode, nodeObject);
                    }
                }
                // Field selections build up in document order, while a second JoinCondition or
                // FetchProcedures child replaces the first, so only the last of each kind is kept;
                // other types are dropped.
                if (nodeObject instanceof FieldSelection)
                {
                    fieldSelectionsV.addElement((FieldSelection) nodeObject);
                }
                else if (nodeObject instanceof JoinCondition)
                {
                    this.joinCondition = (JoinCondition) nodeObject;
                }
                else if (nodeObject instanceof FetchProcedures)
                {
                    this.fetchProcedures = (FetchProcedures) nodeObject;
                }
            }
        }
        fieldSelections = (FieldSelection[]) fieldSelectionsV.toArray(fieldSelections);
    }
    /**
     * Method getTypeName
     */
    public String getTypeName()
    {
        return "Fetch";
    }
    /**
     * Method copyFrom
     * The argument must ONLY be a Fetch
     */
    public void copyFrom(Object pObjectToCopyFrom)
    {
        // Inherited state is copied first, then every field of this class, including the five that
        // XML never carries. Arrays and child objects are shared rather than duplicated, and a
        // non-Fetch argument throws ClassCastException.
        super.copyFrom(pObjectToCopyFrom);
        Fetch fromObject = (Fetch) pObjectToCopyFrom;
        this.distinct = fromObject.distinct;
        this.count = fromObject.count;
        this.paged = fromObject.paged;
        this.where = fromObject.where;
        this.orderBy = fromObject.orderBy;
        this.globalOrderBy = fromObject.globalOrderBy;
        this.fieldSelections = fromObject.fieldSelections;
        this.maxRecords = fromObject.maxRecords;
        this.pageSize = fromObject.pageSize;
        this.joinCondition = fromObject.joinCondition;
        this.fetchProcedures = fromObject.fetchProcedures;
        this.columns = fromObject.columns;
        this.tables = fromObject.tables;
        this.selectString = fromObject.selectString;
        this.bindVariables = fromObject.bindVariables;
        this.logicalDatabaseConnection = fromObject.logicalDatabaseConnection;
    }
    /**
     * Method cloneShallow
     */
    public Fetch cloneShallow()
    {
        // The copy shares the field-selection and bind-variable arrays and the child objects with
        // this one.
        Fetch copiedObject = new Fetch();
        copiedObject.copyFrom(this);
        return copiedObject;
    }
    /**
     * Method addAttributes
     */
    protected void addAttributes(StringBuffer buffer)
    {
        // The eight attributes follow the inherited ones in a fixed order; the DOM path in
        // getElementContents instead leaves out null strings.
        super.addAttributes(buffer);
        addAttribute(buffer, "distinct", distinct);
        addAttribute(buffer, "count", count);
        addAttribute(buffer, "paged", paged);
        addAttribute(buffer, "where", where);
        addAttribute(buffer, "orderBy", orderBy);
        addAttribute(buffer, "globalOrderBy", globalOrderBy);
        addAttribute(buffer, "maxRecords", maxRecords);
        addAttribute(buffer, "pageSize", pageSize);
    }
    /**
     * Method addElements
     */
    protected void addElements(StringBuffer buffer, boolean ignoredBoolean)
    {
        // The flag passed in is ignored and false is always passed up; children follow the same
        // order as in the DOM output: field selections, then the join condition, then the fetch
        // procedures.
        super.addElements(buffer, false);
        addArrayOfElements(buffer, fieldSelections);
        addElement(buffer, joinCondition);
        addElement(buffer, fetchProcedures);
    }

    /**
     * The static initialiser applied to this object when its definition is initialised
     */
    private static Initialiser initialiser = new FetchInitialiser();
    /**
     * The static value name for the static class methods etc.
     */
    private static final String esClassname = "GTFetch";
    /**
     * Method initialiseDefinition
     * Initialises the definition once, first through the superclass and then through the static initialiser.
     */
    protected void initialiseDefinition() throws InitialisationException
    {
        // Skipped entirely when the inherited initialised flag is already true. The superclass
        // step runs before FetchInitialiser, so an InitialisationException from it stops
        // FetchInitialiser from running, and this method does not set the flag itself.
        if (!initialised)
        {
            // Initialise its definition
            super.initialiseDefinition();
            // The single static FetchInitialiser instance serves every Fetch.
            initialiser.initialise(this);
        }
    }
    /**
     * Method getElementNode
     */
    public Node getElementNode(Document pDocument)
    {
        Element element = pDocument.createElement("Fetch");
        getElementContents(pDocument, element);
        return element;
    }
    /**
     * Method getElementContents
     */
    protected void getElementContents(Document pDocument, Element pElement)
    {
        // Inherited contents go first. The three flags and two numbers are always written, even at
        // defaults, as text such as false or 0, while null strings are left out, so reading the
        // element back through the node constructor restores the same field values.
        super.getElementContents(pDocument, pElement);
        pElement.setAttribute("distinct", "" + this.distinct);
        pElement.setAttribute("count", "" + this.count);
        pElement.setAttribute("paged", "" + this.paged);
        if (where != null) { pElement.setAttribute("where", "" + this.where); }
        if (orderBy != null) { pElement.setAttribute("orderBy", "" + this.orderBy); }
        if (globalOrderBy != null) { pElement.setAttribute("globalOrderBy", "" + this.globalOrderBy); }
        if (fieldSelections != null)
        {
            for (int i=0; i < fieldSelections .length; i++)
            {
                // Each selection builds its own child in the same document; a slot left null by
                // newFieldSelections would throw here.
                pElement.appendChild(fieldSelections[i].getElementNode(pDocument));
            }
        }
        pElement.setAttribute("maxRecords", "" + this.maxRecords);
        pElement.setAttribute("pageSize", "" + this.pageSize);
        if (joinCondition != null) 
        { 
            pElement.appendChild(joinCondition.getElementNode(pDocument));
        }
        if (fetchProcedures != null) 
        { 
            pElement.appendChild(fetchProcedures.getElementNode(pDocument));
        }
    }
    /**
     * Method findReferences
     */
    public List<IReference> findReferences(
        ISearchCriterion pCriterion,
        IAnalyserFactory pFactory,
        String pLocation, String pObjectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        // Inherited results come first in the list, followed by those of the children in the order
        // below.
        _results.addAll(super.findReferences(pCriterion, pFactory, pLocation, pObjectType));
        // A null fieldSelections, as the no-argument constructor leaves it, counts as empty.
        for (int i=0; fieldSelections != null && i < fieldSelections.length; i++)
        {
            // All selections share one location without an index, so a location of root gives
            // root.fieldSelections for each, and the two single children get root.joinCondition
            // and root.fetchProcedures.
            addToResults(pCriterion,
                         pFactory,
                         _results,
                         fieldSelections[i],
                         pLocation + ".fieldSelections",
                         pObjectType);
        }
        addToResults(pCriterion,
                     pFactory,
                     _results,
                     joinCondition,
                     pLocation + ".joinCondition",
                     pObjectType);
        addToResults(pCriterion,
                     pFactory,
                     _results,
                     fetchProcedures,
                     pLocation + ".fetchProcedures",
                     pObjectType);
        return _results;
    }
    /**
     * Method equals
     */
    public boolean equals(Object o) 
    {
        return super.equals(o);
    }
    /**
     * Method hashCode
     */
    public int hashCode() 
    {
        return super.hashCode();
    }
    /**
     * Method getESClassname
     */
    public static String getESClassname()
    {
        // Static, so the name is available without an instance and is the same for every Fetch.
        return esClassname;
    }
    /**
     * set of class method names
     */
    private static final Set esClassMethodParams = new HashSet();
    /**
     * Method esHasClassMethod
     */
    public boolean esHasClassMethod(String pMethod)
    {
        // Matching is exact and case-sensitive, so fetchWhere is found here while FetchWhere is
        // answered by the superclass alone.
        return esClassMethodParams.contains(pMethod) ? 
            true : 
            super.esHasClassMethod(pMethod);
    }
    /**
     * set of instance method names
     */
    private static final Set esInstanceMethodParams = new HashSet();
    /**
     * Method esHasInstanceMethod
     */
    public boolean esHasInstanceMethod(String pMethod)
    {
        // The two sets are separate: getPage is an instance name here, so esHasClassMethod answers
        // for it only through the superclass.
        return esInstanceMethodParams.contains(pMethod) ? 
            true : 
            super.esHasInstanceMethod(pMethod);
    }

    /**
     * Method: setWhere
     */
    public static final String esCMsetWhereString = "setWhere";
    /**
     * Each name is paired with its String.hashCode, computed once when the class loads; it equals
     * the hashCode of any string with the same characters.
     */
    public static final int esCMsetWhereHash = esCMsetWhereString.hashCode();

    /**
     * Method: getWhere
     */
    public static final String esCMgetWhereString = "getWhere";
    public static final int esCMgetWhereHash = esCMgetWhereString.hashCode();

    /**
     * Method: setOrderBy
     */
    public static final String esCMsetOrderByString = "setOrderBy";
    public static final int esCMsetOrderByHash = esCMsetOrderByString.hashCode();

    /**
     * Method: getOrderBy
     */
    public static final String esCMgetOrderByString = "getOrderBy";
    public static final int esCMgetOrderByHash = esCMgetOrderByString.hashCode();

    /**
     * Method: setMaxRecords
     */
    public static final String esCMsetMaxRecordsString = "setMaxRecords";
    public static final int esCMsetMaxRecordsHash = esCMsetMaxRecordsString.hashCode();

    /**
     * Method: resetMaxRecords
     */
    public static final String esCMresetMaxRecordsString = "resetMaxRecords";
    public static final int esCMresetMaxRecordsHash = esCMresetMaxRecordsString.hashCode();

    /**
     * Method: fetchWhere
     */
    public static final String esCMfetchWhereString = "fetchWhere";
    public static final int esCMfetchWhereHash = esCMfetchWhereString.hashCode();

    /**
     * Method: errorStatus
     */
    public static final String esIMerrorStatusString = "errorStatus";
    /**
     * Names with the esIM prefix go into the instance-method set below, and those with the esCM
     * prefix go into the class-method set.
     */
    public static final int esIMerrorStatusHash = esIMerrorStatusString.hashCode();

    /**
     * Method: errorDescription
     */
    public static final String esIMerrorDescriptionString = "errorDescription";
    public static final int esIMerrorDescriptionHash = esIMerrorDescriptionString.hashCode();

    /**
     * Method: nextPage
     */
    public static final String esIMnextPageString = "nextPage";
    public static final int esIMnextPageHash = esIMnextPageString.hashCode();

    /**
     * Method: previousPage
     */
    public static final String esIMpreviousPageString = "previousPage";
    public static final int esIMpreviousPageHash = esIMpreviousPageString.hashCode();

    /**
     * Method: setPage
     */
    public static final String esIMsetPageString = "setPage";
    public static final int esIMsetPageHash = esIMsetPageString.hashCode();

    /**
     * Method: getPage
     */
    public static final String esIMgetPageString = "getPage";
    public static final int esIMgetPageHash = esIMgetPageString.hashCode();

    /**
     * Method: getPageSize
     */
    public static final String esIMgetPageSizeString = "getPageSize";
    public static final int esIMgetPageSizeHash = esIMgetPageSizeString.hashCode();

    /**
     * Method: getPageCount
     */
    public static final String esIMgetPageCountString = "getPageCount";
    public static final int esIMgetPageCountHash = esIMgetPageCountString.hashCode();

    /**
     * Method: getRowCount
     */
    public static final String esIMgetRowCountString = "getRowCount";
    public static final int esIMgetRowCountHash = esIMgetRowCountString.hashCode();

    /**
     * Static initialisers run in textual order, so this block needs the two sets and the name
     * constants declared above it; a set declared after it would still be null here and class
     * loading would fail.
     */
    static 
    {
        
        esClassMethodParams.add(esCMsetWhereString);
        esClassMethodParams.add(esCMgetWhereString);
        esClassMethodParams.add(esCMsetOrderByString);
        esClassMethodParams.add(esCMgetOrderByString);
        esClassMethodParams.add(esCMsetMaxRecordsString);
        esClassMethodParams.add(esCMresetMaxRecordsString);
        esClassMethodParams.add(esCMfetchWhereString);
        
        esInstanceMethodParams.add(esIMerrorStatusString);
        esInstanceMethodParams.add(esIMerrorDescriptionString);
        esInstanceMethodParams.add(esIMnextPageString);
        esInstanceMethodParams.add(esIMpreviousPageString);
        esInstanceMethodParams.add(esIMsetPageString);
        esInstanceMethodParams.add(esIMgetPageString);
        esInstanceMethodParams.add(esIMgetPageSizeString);
        esInstanceMethodParams.add(esIMgetPageCountString);
        esInstanceMethodParams.add(esIMgetRowCountString);
        
    }

    /**
     * Property distinct
     */
    public boolean getDistinct() { return distinct; }
    /**
     * Property distinct
     */
    public void setDistinct(boolean pDistinct) { this.distinct = pDistinct; }

    /**
     * Property count
     */
    public boolean getCount() { return count; }
    /**
     * Property count
     */
    public void setCount(boolean pCount) { this.count = pCount; }

    /**
     * Property paged
     */
    public boolean getPaged() { return paged; }
    /**
     * Property paged
     */
    public void setPaged(boolean pPaged) { this.paged = pPaged; }

    /**
     * Property where
     */
    public String getWhere() { return where; }
    /**
     * Property where
     */
    public void setWhere(String pWhere) { this.where = pWhere; }

    /**
     * Property orderBy
     */
    public String getOrderBy() { return orderBy; }
    /**
     * Property orderBy
     */
    public void setOrderBy(String pOrderBy) { this.orderBy = pOrderBy; }

    /**
     * Property globalOrderBy
     */
    public String getGlobalOrderBy() { return globalOrderBy; }
    /**
     * Property globalOrderBy
     */
    public void setGlobalOrderBy(String pGlobalOrderBy) { this.globalOrderBy = pGlobalOrderBy; }

    /**
     * Property fieldSelections
     */
    public FieldSelection[] getFieldSelections() { return fieldSelections; }
    /**
     * Property fieldSelections
     */
    public void setFieldSelections(FieldSelection[] pFieldSelections) { this.fieldSelections = pFieldSelections; }
    /**
     * Method getIFieldSelections
     */
    public IFieldSelection[] getIFieldSelections()
    {
        // The interface-typed result is the same array, so storing an IFieldSelection that is not
        // a FieldSelection into it throws ArrayStoreException.
        return this.getFieldSelections();
    }
    /**
     * Method newFieldSelections
     */
    public FieldSelection[] newFieldSelections(int pNumberFieldSelections)
    {
        // Replaces the array with one of null slots that the caller fills through the returned
        // reference; a negative count throws NegativeArraySizeException.
        fieldSelections = new FieldSelection[pNumberFieldSelections];
        return fieldSelections;
    }
    /**
     * Method addFieldSelection
     */
    public void addFieldSelection(FieldSelection pFieldSelection)
    {
        FieldSelection[] newArray;
        // A null array becomes a one-element array; otherwise length n becomes n+1 after a full
        // copy, for example 3 becomes 4 with the new selection at index 3.
        if (fieldSelections == null)
        {
            newArray = new FieldSelection[1];
        }
        else
        {
            newArray = new FieldSelection[fieldSelections.length+1];
            System.arraycopy(fieldSelections, 0, newArray, 0, fieldSelections.length);
        }
        fieldSelections = newArray;
        fieldSelections[ fieldSelections.length-1 ] = pFieldSelection;
    }
    /**
     * Method getFieldSelection
     */
    public FieldSelection getFieldSelection(int pIndex)
    {
        // Throws ArrayIndexOutOfBoundsException outside 0 to length-1, and NullPointerException
        // while the array is null.
        return fieldSelections[pIndex];
    }
    /**
     * Method getIFieldSelection
     */
    public IFieldSelection getIFieldSelection(int pIndex)
    {
        return this.getFieldSelection(pIndex);
    }
    /**
     * Method removeFieldSelection
     */
    public void removeFieldSelection(FieldSelection pFieldSelection)
    {
        Vector fieldSelectionsV = new Vector();
        if (fieldSelections != null)
        {
            for (int i=0; i < fieldSelections.length; i++)
            {
                fieldSelectionsV.addElement(fieldSelections[i]);
            }
        }
        // Only the first element equal to the argument is removed, so removing a from [a, b, a]
        // leaves [b, a]; an absent argument leaves the contents unchanged.
        fieldSelectionsV.remove(pFieldSelection);
        fieldSelections = new FieldSelection[0];
        // The field always ends non-null, empty when nothing remains, even if it started null.
        fieldSelections = (FieldSelection[]) fieldSelectionsV.toArray(this.fieldSelections);
    }
    /**
     * Method setFieldSelection
     */
    public void setFieldSelection(int pIndex, FieldSelection pFieldSelection)
    {
        // Writes into the shared array in place, so a copy made by copyFrom or cloneShallow sees
        // the change; the array must be non-null and the index in range.
        fieldSelections[pIndex] = pFieldSelection;
    }
    /**
     * Method getNumberFieldSelections
     */
    public int getNumberFieldSelections()
    {
        return (fieldSelections != null) ? fieldSelections.length : 0;
    }

    /**
     * Property maxRecords
     */
    public int getMaxRecords() { return maxRecords; }
    /**
     * Property maxRecords
     */
    public void setMaxRecords(int pMaxRecords) { this.maxRecords = pMaxRecords; }

    /**
     * Property pageSize
     */
    public int getPageSize() { return pageSize; }
    /**
     * Property pageSize
     */
    public void setPageSize(int pPageSize) { this.pageSize = pPageSize; }

    /**
     * Property joinCondition
     */
    public JoinCondition getJoinCondition()
    {
        return this.joinCondition;
    }
    /**
     * Property joinCondition
     */
    public void setJoinCondition(JoinCondition pJoinCondition)
    {
        this.joinCondition = pJoinCondition;
    }
    /**
     * Method getIJoinCondition
     */
    public IJoinCondition getIJoinCondition()
    {
        return this.getJoinCondition();
    }
    /**
     * Property fetchProcedures
     */
    public FetchProcedures getFetchProcedures()
    {
        return this.fetchProcedures;
    }
    /**
     * Property fetchProcedures
     */
    public void setFetchProcedures(FetchProcedures pFetchProcedures)
    {
        this.fetchProcedures = pFetchProcedures;
    }
    /**
     * Method getIFetchProcedures
     */
    public IFetchProcedures getIFetchProcedures()
    {
        return this.getFetchProcedures();
    }
    /**
     * Property columns
     */
    public String getColumns() { return columns; }
    /**
     * Property columns
     */
    public void setColumns(String pColumns) { this.columns = pColumns; }

    /**
     * Property tables
     */
    public String getTables() { return tables; }
    /**
     * Property tables
     */
    public void setTables(String pTables) { this.tables = pTables; }

    /**
     * Property selectString
     */
    public String getSelectString() { return selectString; }
    /**
     * Property selectString
     */
    public void setSelectString(String pSelectString) { this.selectString = pSelectString; }

    /**
     * Property bindVariables
     */
    public BindVariable[] getBindVariables() { return bindVariables; }
    /**
     * Property bindVariables
     */
    public void setBindVariables(BindVariable[] pBindVariables) { this.bindVariables = pBindVariables; }
    /**
     * Method getIBindVariables
     */
    public IBindVariable[] getIBindVariables()
    {
        // The same array comes back typed through the interface, so storing an IBindVariable of
        // another class into it throws ArrayStoreException.
        return this.getBindVariables();
    }
    /**
     * Method newBindVariables
     */
    public BindVariable[] newBindVariables(int pNumberBindVariables)
    {
        // All slots start null until the caller fills them through the returned array or
        // setBindVariable.
        bindVariables = new BindVariable[pNumberBindVariables];
        return bindVariables;
    }
    /**
     * Method addBindVariable
     */
    public void addBindVariable(BindVariable pBindVariable)
    {
        BindVariable[] newArray;
        if (bindVariables == null)
        {
            newArray = new BindVariable[1];
        }
        else
        {
            // Grows by one and copies on every call: two bind variables become an array of three
            // with the new one at index 2.
            newArray = new BindVariable[bindVariables.length+1];
            System.arraycopy(bindVariables, 0, newArray, 0, bindVariables.length);
        }
        bindVariables = newArray;
        bindVariables[ bindVariables.length-1 ] = pBindVariable;
    }
    /**
     * Method getBindVariable
     */
    public BindVariable getBindVariable(int pIndex)
    {
        // Throws ArrayIndexOutOfBoundsException for an index outside the array and
        // NullPointerException while no bind variables are set.
        return bindVariables[pIndex];
    }
    /**
     * Method getIBindVariable
     */
    public IBindVariable getIBindVariable(int pIndex)
    {
        return this.getBindVariable(pIndex);
    }
    /**
     * Method removeBindVariable
     */
    public void removeBindVariable(BindVariable pBindVariable)
    {
        Vector bindVariablesV = new Vector();
        if (bindVariables != null)
        {
            for (int i=0; i < bindVariables.length; i++)
            {
                bindVariablesV.addElement(bindVariables[i]);
            }
        }
        // Removes only the first element equal to the argument; the rebuilt array is never null,
        // even when it was null before.
        bindVariablesV.remove(pBindVariable);
        bindVariables = new BindVariable[0];
        bindVariables = (BindVariable[]) bindVariablesV.toArray(this.bindVariables);
    }
    /**
     * Method setBindVariable
     */
    public void setBindVariable(int pIndex, BindVariable pBindVariable)
    {
        // Changes the array in place, so any copy sharing it through copyFrom sees the new value.
        bindVariables[pIndex] = pBindVariable;
    }
    /**
     * Method getNumberBindVariables
     */
    public int getNumberBindVariables()
    {
        return (bindVariables != null) ? bindVariables.length : 0;
    }

    /**
     * Property logicalDatabaseConnection
     */
    public String getLogicalDatabaseConnection() { return logicalDatabaseConnection; }
    /**
     * Property logicalDatabaseConnection
     */
    public void setLogicalDatabaseConnection(String pLogicalDatabaseConnection) { this.logicalDatabaseConnection = pLogicalDatabaseConnection; }

    /**
     * Attribute: distinct
     */
    private boolean distinct;

    /**
     * Attribute: count
     */
    private boolean count;

    /**
     * Attribute: paged
     */
    private boolean paged;

    /**
     * Attribute: where
     */
    private String where;

    /**
     * Attribute: orderBy
     */
    private String orderBy;

    /**
     * Attribute: globalOrderBy
     */
    private String globalOrderBy;

    /**
     * Element: fieldSelections
     */
    private FieldSelection[] fieldSelections;

    /**
     * Attribute: maxRecords
     */
    private int maxRecords;

    /**
     * Attribute: pageSize
     */
    private int pageSize;

    /**
     * Element: joinCondition
     */
    private JoinCondition joinCondition;

    /**
     * Element: fetchProcedures
     */
    private FetchProcedures fetchProcedures;

    /**
     * Property: columns
     */
    private String columns;

    /**
     * Property: tables
     */
    private String tables;

    /**
     * Property: selectString
     */
    private String selectString;

    /**
     * Property: bindVariables
     */
    private BindVariable[] bindVariables;

    /**
     * Property: logicalDatabaseConnection
     */
    private String logicalDatabaseConnection;

}
