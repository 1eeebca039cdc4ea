/*
 * Holds an object definition's XML schema details (parent schema namespace and name, the xs name,
 * an id, a ref and a base) on top of ObjectDefinition. The object is filled either from a DOM node
 * or through setters and copyFrom; from a node, the superclass reads its own part first and then
 * the optional attributes here are read. The values leave again in two ways: addAttributes writes
 * them into the text form built by the XMLWriter chain, and getElementContents sets them on a DOM
 * element, and both leave out null values. Reference search and equality are left to the
 * superclass.
 */
package com.norlabex.common.bpd.base;

public class XMLObjectDefinition
extends com.norlabex.common.bpd.implementation.ObjectDefinition
implements com.norlabex.common.bpd.interfaces.IXMLObjectDefinition {

    public XMLObjectDefinition() {}

    public XMLObjectDefinition(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter) {
        // The superclass reads its own part of the node first. The lookups below only fill a field
        // whose attribute is present, so a missing attribute leaves its field null, and that field
        // is then left out on output.
        super(node, converter);

        org.w3c.dom.NamedNodeMap attributes = node.getAttributes();

        org.w3c.dom.Node attribute = null;
        attribute = attributes.getNamedItem("parentSchemaNamespace");
        if (attribute != null)
            parentSchemaNamespace = attribute.getNodeValue();

        attribute = attributes.getNamedItem("parentSchema");
        if (attribute != null)
            parentSchema = attribute.getNodeValue();

        attribute = attributes.getNamedItem("xsName");
        if (attribute != null)
            xsName = attribute.getNodeValue();

        attribute = attributes.getNamedItem("id");
        if (attribute != null)
            id = attribute.getNodeValue();

        attribute = attributes.getNamedItem("ref");
        if (attribute != null)
            ref = attribute.getNodeValue();
    }

    public String getTypeName() {
        return "XMLObjectDefinition";
    }

    /**
     * The argument is cast after the superclass copy, so anything that is not an
     * XMLObjectDefinition ends in ClassCastException. The strings are assigned directly, so the
     * source and the copy hold the same String objects.
     */
    public void copyFrom(Object object) {
        super.copyFrom(object);
        XMLObjectDefinition sourceObject = (XMLObjectDefinition) object;
        base = sourceObject.base;
        parentSchemaNamespace = sourceObject.parentSchemaNamespace;
        parentSchema = sourceObject.parentSchema;
        xsName = sourceObject.xsName;
        id = sourceObject.id;
        ref = sourceObject.ref;
    }

    public XMLObjectDefinition cloneShallow() {
        // Starts from the no-argument constructor, so every field of the result comes from
        // copyFrom and none from a node.
        XMLObjectDefinition copiedObject = new XMLObjectDefinition();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    /**
     * Superclass attributes come first in the tag, then these five. addAttribute drops any that
     * are null, and base is not written here.
     */
    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "parentSchemaNamespace", this.parentSchemaNamespace);
        addAttribute(buffer, "parentSchema", this.parentSchema);
        addAttribute(buffer, "xsName", this.xsName);
        addAttribute(buffer, "id", this.id);
        addAttribute(buffer, "ref", this.ref);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // Passes false for localeWritten whatever the caller sent, and adds no child elements of
        // its own.
        super.addElements(buffer, false);
    }

    protected void initialiseDefinition() throws com.norlabex.common.bpd.base.initialise.InitialisationException {
        // The initialised flag keeps a second call from running both steps again. The superclass
        // part is initialised before the class-specific initialiser runs on this object.
        if (! initialised) {
            super.initialiseDefinition();
            initialiser.initialise(this);
            }
    }

    /**
     * The field is static, so one initialiser instance serves every XMLObjectDefinition.
     */
    private static com.norlabex.common.bpd.base.initialise.Initialiser initialiser = new com.norlabex.common.bpd.base.initialise.XMLObjectDefinitionInitialiser();

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
            org.w3c.dom.Element element = document.createElement("XMLObjectDefinition");
            getElementContents(document, element);
            return element;
    }

    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) {
        super.getElementContents(document, element);
        if (this.parentSchemaNamespace != null)
            element.setAttribute("parentSchemaNamespace", this.parentSchemaNamespace + "");
        if (this.parentSchema != null)
            element.setAttribute("parentSchema", this.parentSchema + "");
        if (this.xsName != null)
            element.setAttribute("xsName", this.xsName + "");
        if (this.id != null)
            element.setAttribute("id", this.id + "");
        if (this.ref != null)
            element.setAttribute("ref", this.ref + "");
    }

    /**
     * Only the superclass's references are returned; none of the string fields here are searched.
     */
    public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType) {
        java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        return _results;
    }

    /**
     * Adds no comparison of this class's own fields beyond what the superclass does, and hashCode
     * follows the same rule, so the two stay consistent.
     */
    public boolean equals(Object o) {


        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * base is set only through setBase and copyFrom. The node constructor, addAttributes and
     * getElementContents do not touch it.
     */
    private String base;

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    private String parentSchemaNamespace;

    public String getParentSchemaNamespace() {
        return parentSchemaNamespace;
    }

    public void setParentSchemaNamespace(String parentSchemaNamespace) {
        this.parentSchemaNamespace = parentSchemaNamespace;
    }

    private String parentSchema;

    public String getParentSchema() {
        return parentSchema;
    }

    public void setParentSchema(String parentSchema) {
        this.parentSchema = parentSchema;
    }

    private String xsName;

    public String getXsName() {
        return xsName;
    }

    public void setXsName(String xsName) {
        this.xsName = xsName;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String ref;

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

}
