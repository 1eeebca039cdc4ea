/*
 * Describes a record built from one record definition reference and an ordered array of virtual
 * fields, parsed from DOM, written back out, searched and initialised the same way as the other
 * definition types, and exposed to ECMAScript under the class name GTVirtualRecord. Child elements
 * are converted through the Converter with a per-node cache, and only RecordDefinitionReference
 * and VirtualField results are kept. The es* methods answer whether a script method exists by
 * checking a static set for this class and then asking the superclass, so answers accumulate up
 * the hierarchy.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class VirtualRecord extends
        com.norlabex.common.bpd.implementation.ObjectDefinition implements com.norlabex.common.bpd.interfaces.IVirtualRecord {

    public VirtualRecord() {
    }

    /**
     * Children are handled in document order, so virtualFields keeps the order in which
     * VirtualField elements appear; if several record definition references are present, the last
     * one wins.
     */
    public VirtualRecord(Node _node, com.norlabex.common.bpd.base.Converter _converter) {
        // Get attributes

        super(_node, _converter);


        // For each element, call the converter unless it is ignored

        Vector virtualFieldsV = new Vector();
        // The empty array only gives toArray its element type; with no field children the field
        // stays this empty array rather than null.
        this.virtualFields = new VirtualField[0];


        for (Node child = _node.getFirstChild(); child != null; child = child.getNextSibling()) {
            String nodeName = child.getNodeName();
            // Skips children named with a _loc suffix and DOM nodes such as #text or #comment,
            // whose names start with '#'.
            if ((nodeName.endsWith("_loc"))
                    || (nodeName.charAt(0) == '#'))
                continue;

            // Results are cached per node through getConverted and putConverted, so a node already
            // converted to a non-null object is reused.
            Object nodeObject = getConverted(child);
            if (nodeObject == null) {
                nodeObject = _converter.elementToObject(nodeName, child);
                putConverted(child, nodeObject);
            }

            // A null or non-Definition result renames the node with a VirtualRecord$ prefix, e.g.
            // field becomes VirtualRecord$field; only a null result is then retried as a nested
            // object of this record, while a non-null non-Definition keeps its value.
            if ((nodeObject == null) ||
                    !(nodeObject instanceof Definition)) {
                nodeName = "VirtualRecord$" + nodeName;

                if (nodeObject == null) {
                    nodeObject = _converter.elementToNestedObject(this, VirtualRecord.class, nodeName, child);
					putConverted(child, nodeObject);
                }
            }

            // Any result other than a RecordDefinitionReference or VirtualField, null included, is
            // dropped.
            if (nodeObject instanceof com.norlabex.common.bpd.base.RecordDefinitionReference)
                this.recordDefinitionReference = (com.norlabex.common.bpd.base.RecordDefinitionReference) nodeObject;
            else if (nodeObject instanceof com.norlabex.common.bpd.base.VirtualField)
                virtualFieldsV.addElement(nodeObject);
        }


        // toArray allocates a correctly sized array, e.g. two VirtualField children give a
        // length-2 array.
        this.virtualFields = (VirtualField[]) virtualFieldsV.toArray(this.virtualFields);
    }

    public String getTypeName() {
        return "VirtualRecord";
    }

    public void copyFrom(Object _sourceObject) {
        super.copyFrom(_sourceObject);

        // Direct assignment, so the virtual field array and the reference are shared with the
        // source rather than duplicated.
        VirtualRecord sourceObject = (VirtualRecord) _sourceObject;
        this.recordDefinitionReference = sourceObject.recordDefinitionReference;
        this.virtualFields = sourceObject.virtualFields;
    }

    public VirtualRecord cloneShallow() {
        VirtualRecord copiedObject = new VirtualRecord();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer code) {
        super.addAttributes(code);

    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // The superclass gets false for localeWritten whatever was passed; the reference is
        // written before the fields.
        super.addElements(buffer, false);

        addElement(buffer, this.recordDefinitionReference);
        addArrayOfElements(buffer, this.virtualFields);
    }


    private static com.norlabex.common.bpd.base.initialise.Initialiser initialiser =
            new com.norlabex.common.bpd.base.initialise.VirtualRecordInitialiser();

    /**
     * Does nothing once the initialised flag is set; otherwise the superclass steps run before the
     * shared VirtualRecordInitialiser.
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
        Element element = builder.createElement("VirtualRecord");
        getElementContents(builder, element);
        return element;
    }

    /**
     * After the superclass content the reference comes first, then each field in array order; a
     * null reference is skipped, but a null array entry throws NullPointerException.
     */
    protected void getElementContents(org.w3c.dom.Document builder, Element element) {
        super.getElementContents(builder, element);
        if (this.recordDefinitionReference != null)
            element.appendChild(this.recordDefinitionReference.getElementNode(builder));

        if (this.virtualFields != null)
            for (int i = 0; i< this.virtualFields.length; i++)
                element.appendChild(this.virtualFields[i].getElementNode(builder));
    }

    // Inspect methods

    public java.util.List<IReference> findReferences(ISearchCriterion _criterion,
                                                           IAnalyserFactory _analyserFactory,
                                                           String __location, String __type) {
        java.util.List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(_criterion, _analyserFactory, __location, __type));
        // Paths are built from the caller's location, e.g. rec gives
        // rec.recordDefinitionReference, and every virtual field is reported under the same
        // rec.virtualFields with no index.
        this.addToResults(_criterion, _analyserFactory, _results, this.recordDefinitionReference, __location + ".recordDefinitionReference", __type);
        if (this.virtualFields != null)
            for (int i=0; i<this.virtualFields.length; i++)
                this.addToResults(_criterion, _analyserFactory, _results, this.virtualFields[i], __location + ".virtualFields", __type);
        return _results;
    }


    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }


    // Members

    private com.norlabex.common.bpd.base.RecordDefinitionReference recordDefinitionReference = null;
    private com.norlabex.common.bpd.base.VirtualField[] virtualFields;


    // Accessors

    public com.norlabex.common.bpd.base.RecordDefinitionReference getRecordDefinitionReference() {
        return this.recordDefinitionReference;
    }

    public void setRecordDefinitionReference(com.norlabex.common.bpd.base.RecordDefinitionReference _recordDefinitionReference) {
        this.recordDefinitionReference = _recordDefinitionReference;
    }

    public com.norlabex.common.bpd.interfaces.IRecordDefinitionReference getIRecordDefinitionReference() {
        return this.getRecordDefinitionReference();
    }

    public com.norlabex.common.bpd.base.VirtualField[] getVirtualFields() {
        return this.virtualFields;
    }

    public void setVirtualFields(com.norlabex.common.bpd.base.VirtualField[] _virtualFields) {
        this.virtualFields = _virtualFields;
    }

    public com.norlabex.common.bpd.interfaces.IVirtualField[] getIVirtualFields() {
        return this.getVirtualFields();
    }

    public com.norlabex.common.bpd.base.VirtualField[] newVirtualFields(int size) {
        this.virtualFields = new com.norlabex.common.bpd.base.VirtualField[size];
        return this.virtualFields;
    }

    /**
     * Copies into a new array one slot longer on every call; a null array starts at length 1, and
     * the added field always lands in the last slot.
     */
    public void addVirtualField(com.norlabex.common.bpd.base.VirtualField addObject) {
        com.norlabex.common.bpd.base.VirtualField[] newArray;
        if (this.virtualFields == null)
            newArray = new com.norlabex.common.bpd.base.VirtualField[1];
        else {
            newArray = new com.norlabex.common.bpd.base.VirtualField[this.virtualFields.length+1];
            System.arraycopy(this.virtualFields, 0, newArray, 0, this.virtualFields.length);
        }
        this.virtualFields = newArray;
        this.virtualFields[this.virtualFields.length-1] = addObject;
    }

    public com.norlabex.common.bpd.base.VirtualField getVirtualField(int index) {
        return this.virtualFields[index];
    }

    public com.norlabex.common.bpd.interfaces.IVirtualField getIVirtualField(int index) {
        return this.getVirtualField(index);
    }

    /**
     * Rebuilds the array without the first element equal to removeObject; an absent object leaves
     * the contents unchanged, and a null array becomes an empty one.
     */
    public void removeVirtualField(com.norlabex.common.bpd.base.VirtualField removeObject) {

        Vector localV = new Vector();
        if (this.virtualFields != null)
            for (int i = 0; i < this.virtualFields.length; i++)
                localV.addElement(this.virtualFields[i]);

        localV.remove(removeObject);

        this.virtualFields =
                new com.norlabex.common.bpd.base.VirtualField[0];

        this.virtualFields =
                (com.norlabex.common.bpd.base.VirtualField[]) localV.toArray(this.virtualFields);
    }

    public void setVirtualField(int index, com.norlabex.common.bpd.base.VirtualField setObject) {
        this.virtualFields[index] = setObject;
    }

    /**
     * Reports 0 when no array is set, so callers can loop on it without a null check.
     */
    public int getNumberVirtualFields() {
        return ((this.virtualFields != null) ? this.virtualFields.length : 0);
    }


    // ECMAScript methods

    private static final String esClassname = "GTVirtualRecord";
	/**
	 * Scripts see this type as GTVirtualRecord; the name is static and shared by all instances.
	 */
	public static String getESClassname() { return VirtualRecord.esClassname; }

	// CLASS methods

	private static final java.util.Set esClassMethodParams = new java.util.HashSet();

	/**
	 * Checks this class's set first, then defers to the superclass; nothing is added to
	 * esClassMethodParams in this class, so the answer comes from the superclass alone.
	 */
	public boolean esHasClassMethod(String method) {
		return VirtualRecord.esClassMethodParams.contains(method)
			|| super.esHasClassMethod(method);
	}

	// INSTANCE methods

	private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

	static {

		// esIMgetInstanceString is a compile-time constant, so its value is already available here
		// even though its declaration comes after this block.
		VirtualRecord.esInstanceMethodParams.add(VirtualRecord.esIMgetInstanceString);

	}

	public static final String esIMgetInstanceString = "getInstance";
	/**
	 * String.hashCode of getInstance, computed once when the class loads.
	 */
	public static final int esIMgetInstanceHash = VirtualRecord.esIMgetInstanceString.hashCode();

	/**
	 * True for getInstance or for any instance method the superclass reports.
	 */
	public boolean esHasInstanceMethod(String method) {
		return VirtualRecord.esInstanceMethodParams.contains(method)
				|| super.esHasInstanceMethod(method);
	}

}
