/*
 * Holds a where clause as one raw string taken from the "whereClause" attribute, with no parsing
 * and no child elements of its own. Text and DOM serialisation both delegate to WhereExpression
 * first and then add that attribute. Copying, equality, hashing and reference search add nothing
 * beyond the superclass, apart from copyFrom carrying the string across.
 */
package com.norlabex.common.bpd.base;

public class SimpleWhereExpression extends com.norlabex.common.bpd.base.WhereExpression implements com.norlabex.common.bpd.interfaces.ISimpleWhereExpression {
    public SimpleWhereExpression() {
        super();
    }

    /**
     * Only the attribute is read; child nodes are left entirely to the superclass constructor.
     */
    public SimpleWhereExpression(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter) {
        super(node, converter);
        {
            org.w3c.dom.NamedNodeMap namedNodeMap = node.getAttributes();
            org.w3c.dom.Node namedNode = null;
            namedNode = namedNodeMap.getNamedItem("whereClause");
            if (namedNode != null)
                whereClause = namedNode.getNodeValue();
        }
    }

    public String getTypeName() {
        return "SimpleWhereExpression";
    }

    public void copyFrom(Object anotherInstance) {
        super.copyFrom(anotherInstance);
        // The argument must be a SimpleWhereExpression or the cast throws.
        com.norlabex.common.bpd.base.SimpleWhereExpression subclassInstance = (com.norlabex.common.bpd.base.SimpleWhereExpression) anotherInstance;
        whereClause = subclassInstance.whereClause;
    }

    public com.norlabex.common.bpd.base.SimpleWhereExpression cloneShallow() {
        com.norlabex.common.bpd.base.SimpleWhereExpression newInstance = new com.norlabex.common.bpd.base.SimpleWhereExpression();
        newInstance.copyFrom(this);
        return newInstance;
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
        // Unlike the DOM path, this passes the value even when null; how a null is rendered is
        // decided by addAttribute.
        addAttribute(sb, "whereClause", whereClause);
    }

    protected void addElements(StringBuffer sb, boolean localeWritten) {
        // Passes false whatever localeWritten holds.
        super.addElements(sb, false);
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
        org.w3c.dom.Element element = document.createElement("SimpleWhereExpression");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) {
        super.getElementContents(document, element);
        {
            // Skipped when null, so an unset clause produces no attribute rather than an empty
            // one.
            if (whereClause != null)
                element.setAttribute("whereClause", whereClause + "");
        }
    }

    public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion searchCriterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String currentLocation, String objectType) {
        java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<>();
        // The clause string is not searched, so only superclass matches are returned.
        _results.addAll(super.findReferences(searchCriterion, analyserFactory, currentLocation, objectType));
        return _results;
    }

    public boolean equals(Object anotherInstance) {
        // The whereClause field plays no part in equality or the hash code.
        return super.equals(anotherInstance);
    }

    public int hashCode() {
        return super.hashCode();
    }

    private String whereClause;

    public String getWhereClause() {
        return whereClause;
    }

    public void setWhereClause(String input) {
        whereClause = input;
    }
}
