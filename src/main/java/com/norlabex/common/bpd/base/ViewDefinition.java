/*
 * Holds a view made of one list definition reference and an ordered array of list columns, built
 * from a DOM element or assembled through the accessors. The DOM constructor lets the superclass
 * read its attributes, then converts each child element through the Converter, caching results per
 * node, and keeps only the reference and the columns. The same two parts are written back after
 * the superclass content, by addElements for text and by getElementContents for DOM, and
 * findReferences walks them for the reference search. copyFrom and cloneShallow copy field values,
 * so a clone shares the column array with its source.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ViewDefinition extends
        com.norlabex.common.bpd.base.TypeDefinition implements com.norlabex.common.bpd.interfaces.IViewDefinition {

    public ViewDefinition() {
    }

    /**
     * Children are handled in document order, so the columns array keeps the order in which
     * ListColumn elements appear; if several list definition references are present, the last one
     * wins.
     */
    public ViewDefinition(Node _node, com.norlabex.common.bpd.base.Converter _converter) {
        // Get attributes

        super(_node, _converter);


        // For each element, call the converter unless it is ignored

        Vector listColumnsV = new Vector();
        // The empty array only gives toArray its element type; with no column children the field
        // stays this empty array rather than null.
        this.listColumns = new ListColumn[0];


        for (Node child = _node.getFirstChild(); child != null; child = child.getNextSibling()) {
            String nodeName = child.getNodeName();
            // Skips children whose names end in _loc and DOM nodes whose names start with '#',
            // such as #text and #comment, so whitespace between elements never reaches the
            // converter.
            if ((nodeName.endsWith("_loc"))
                    || (nodeName.charAt(0) == '#'))
                continue;

            // Conversion results are cached per node through getConverted and putConverted, so a
            // node converted to a non-null object earlier is not converted again.
            Object nodeObject = getConverted(child);
            if (nodeObject == null) {
                nodeObject = _converter.elementToObject(nodeName, child);
                putConverted(child, nodeObject);
            }

            // When the plain conversion yields null or a non-Definition, the name gets a
            // ViewDefinition$ prefix, e.g. column becomes ViewDefinition$column; only the null
            // case then retries as a nested object of this view, while a non-null non-Definition
            // keeps its value.
            if ((nodeObject == null) ||
                    !(nodeObject instanceof Definition)) {
                nodeName = "ViewDefinition$" + nodeName;

                if (nodeObject == null) {
                    nodeObject = _converter.elementToNestedObject(this, ViewDefinition.class, nodeName, child);
					putConverted(child, nodeObject);
                }
            }

            // Any result other than a ListDefinitionReference or ListColumn, null included, is
            // dropped here.
            if (nodeObject instanceof com.norlabex.common.bpd.base.ListDefinitionReference)
                this.listDefinitionReference = (com.norlabex.common.bpd.base.ListDefinitionReference) nodeObject;
            else if (nodeObject instanceof com.norlabex.common.bpd.base.ListColumn)
                listColumnsV.addElement(nodeObject);
        }


        // toArray allocates a new array of the right size, e.g. three ListColumn children give a
        // length-3 array.
        this.listColumns = (ListColumn[]) listColumnsV.toArray(this.listColumns);
    }

    public String getTypeName() {
        return "ViewDefinition";
    }

    /**
     * Assigns the source's fields directly, so the column array and reference object are shared
     * rather than duplicated; an argument that is not a ViewDefinition makes the cast throw
     * ClassCastException.
     */
    public void copyFrom(Object _sourceObject) {
        super.copyFrom(_sourceObject);

        ViewDefinition sourceObject = (ViewDefinition) _sourceObject;
        this.listDefinitionReference = sourceObject.listDefinitionReference;
        this.listColumns = sourceObject.listColumns;
        this.modifyIndex = sourceObject.modifyIndex;
    }

    public ViewDefinition cloneShallow() {
        ViewDefinition copiedObject = new ViewDefinition();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer code) {
        super.addAttributes(code);

    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // The superclass gets false for localeWritten whatever this call received; the reference
        // is written before the columns.
        super.addElements(buffer, false);

        addElement(buffer, this.listDefinitionReference);
        addArrayOfElements(buffer, this.listColumns);
    }


    private static com.norlabex.common.bpd.base.initialise.Initialiser initialiser =
            new com.norlabex.common.bpd.base.initialise.ViewDefinitionInitialiser();

    /**
     * Runs only while the initialised flag is false; superclass initialisation comes first, then
     * the shared type-specific initialiser.
     */
    protected void initialiseDefinition() throws com.norlabex.common.bpd.base.initialise.InitialisationException {
        if (!this.initialised) {
            super.initialiseDefinition();
            this.initialiser.initialise(this);
        }
    }




    /**
     * Get an XML element representing this object
     */
    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document builder) {
        Element element = builder.createElement("ViewDefinition");
        getElementContents(builder, element);
        return element;
    }

    /**
     * Appends after the superclass content, the reference first and then each column in array
     * order; a null reference is skipped, but a null entry inside the array throws
     * NullPointerException.
     */
    protected void getElementContents(org.w3c.dom.Document builder, Element element) {
        super.getElementContents(builder, element);
        if (this.listDefinitionReference != null)
            element.appendChild(this.listDefinitionReference.getElementNode(builder));

        if (this.listColumns != null)
            for (int i = 0; i< this.listColumns.length; i++)
                element.appendChild(this.listColumns[i].getElementNode(builder));
    }

    // Inspect methods

    public java.util.List<IReference> findReferences(ISearchCriterion _criterion,
                                                           IAnalyserFactory _analyserFactory,
                                                           String __location, String __type) {
        java.util.List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(_criterion, _analyserFactory, __location, __type));
        // Each child is searched under a dotted path built from the caller's location, e.g.
        // location view gives view.listDefinitionReference; all columns share the single path
        // view.listColumns with no index.
        this.addToResults(_criterion, _analyserFactory, _results, this.listDefinitionReference, __location + ".listDefinitionReference", __type);
        if (this.listColumns != null)
            for (int i=0; i<this.listColumns.length; i++)
                this.addToResults(_criterion, _analyserFactory, _results, this.listColumns[i], __location + ".listColumns", __type);
        return _results;
    }


    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }


    // Members

    private com.norlabex.common.bpd.base.ListDefinitionReference listDefinitionReference = null;
    private com.norlabex.common.bpd.base.ListColumn[] listColumns;


    // Accessors

    public com.norlabex.common.bpd.base.ListDefinitionReference getListDefinitionReference() {
        return this.listDefinitionReference;
    }

    public void setListDefinitionReference(com.norlabex.common.bpd.base.ListDefinitionReference _listDefinitionReference) {
        this.listDefinitionReference = _listDefinitionReference;
    }

    public com.norlabex.common.bpd.interfaces.IListDefinitionReference getIListDefinitionReference() {
        return this.getListDefinitionReference();
    }

    public com.norlabex.common.bpd.base.ListColumn[] getListColumns() {
        return this.listColumns;
    }

    public void setListColumns(com.norlabex.common.bpd.base.ListColumn[] _listColumns) {
        this.listColumns = _listColumns;
    }

    public com.norlabex.common.bpd.interfaces.IListColumn[] getIListColumns() {
        return this.getListColumns();
    }

    public com.norlabex.common.bpd.base.ListColumn[] newListColumns(int size) {
        this.listColumns = new com.norlabex.common.bpd.base.ListColumn[size];
        return this.listColumns;
    }

    /**
     * Grows the array by exactly one per call by copying into a new array; a null array starts at
     * length 1, e.g. two columns become three with the new one last.
     */
    public void addListColumn(com.norlabex.common.bpd.base.ListColumn addObject) {
        com.norlabex.common.bpd.base.ListColumn[] newArray;
        if (this.listColumns == null)
            newArray = new com.norlabex.common.bpd.base.ListColumn[1];
        else {
            newArray = new com.norlabex.common.bpd.base.ListColumn[this.listColumns.length+1];
            System.arraycopy(this.listColumns, 0, newArray, 0, this.listColumns.length);
        }
        this.listColumns = newArray;
        this.listColumns[this.listColumns.length-1] = addObject;
    }

    /**
     * Throws NullPointerException when no array is set and ArrayIndexOutOfBoundsException for an
     * index outside 0 to length minus one.
     */
    public com.norlabex.common.bpd.base.ListColumn getListColumn(int index) {
        return this.listColumns[index];
    }

    public com.norlabex.common.bpd.interfaces.IListColumn getIListColumn(int index) {
        return this.getListColumn(index);
    }

    /**
     * Rebuilds the array without the first element equal to removeObject under equals; when none
     * matches the contents are unchanged, and a null array becomes an empty one.
     */
    public void removeListColumn(com.norlabex.common.bpd.base.ListColumn removeObject) {

        Vector localV = new Vector();
        if (this.listColumns != null)
            for (int i = 0; i < this.listColumns.length; i++)
                localV.addElement(this.listColumns[i]);

        localV.remove(removeObject);

        this.listColumns =
                new com.norlabex.common.bpd.base.ListColumn[0];

        this.listColumns =
                (com.norlabex.common.bpd.base.ListColumn[]) localV.toArray(this.listColumns);
    }

    public void setListColumn(int index, com.norlabex.common.bpd.base.ListColumn setObject) {
        this.listColumns[index] = setObject;
    }

    public int getNumberListColumns() {
        return ((this.listColumns != null) ? this.listColumns.length : 0);
    }

    /**
     * Copied by copyFrom but written by neither addElements nor getElementContents, and not read
     * by the DOM constructor.
     */
    private int modifyIndex = 0;

    public int getModifyIndex() { return this.modifyIndex; }
    public void setModifyIndex(int _modifyIndex) { this.modifyIndex = _modifyIndex; }



}
