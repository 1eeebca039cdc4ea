/*
 * Wraps one nested statement definition inside a StatementDefinition. The DOM constructor lets the
 * superclass read the element, then scans its children for a StatementDefinition to store.
 * Serialisation, shallow copying and reference search each call the superclass before handling
 * that one statement. copyFrom and cloneShallow share the statement object rather than duplicating
 * it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStatementDefinition;
import com.norlabex.common.bpd.interfaces.ISyncStatementDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 SyncStatementDefinition.<br>
 The element's type name is "SyncStatementDefinition".<br>
 Implemented interfaces are ISyncStatementDefinition.<br>
 Contained elements are:
 <ul>
 <li>Statement - sub-element [1]
 </ul>
 */
public class SyncStatementDefinition extends StatementDefinition implements
        ISyncStatementDefinition {
    public SyncStatementDefinition() {
    }

    public SyncStatementDefinition(Node elementNode, Converter converter) {
        super(elementNode, converter);
        Node contentNode;
        Object content;
        // Skips _loc and '#' nodes and reuses a cached conversion where one exists. Otherwise it
        // converts by name and caches the result, and an unconverted or non-Definition result gets
        // a second try as SyncStatementDefinition$<name>.
        for (contentNode = elementNode.getFirstChild(); contentNode != null; contentNode = contentNode
                .getNextSibling()) {
            String contentName = contentNode.getNodeName();
            if (contentName.endsWith("_loc"))
                continue;
            if (contentName.charAt(0) == '#')
                continue;
            content = getConverted(contentNode);
            if (content == null) {
                content = converter.elementToObject(contentName, contentNode);
                putConverted(contentNode, content);
            }
            if (content == null || !(content instanceof Definition)) {
                contentName = "SyncStatementDefinition$" + contentName;
                if (content == null) {
                    content = converter.elementToNestedObject(this, SyncStatementDefinition.class, contentName,
                            contentNode);
                    putConverted(contentNode, content);
                }
            }
            // Any StatementDefinition qualifies here, including another SyncStatementDefinition.
            // With several such children the last one wins, and with none the statement stays
            // null.
            if (content instanceof StatementDefinition) {
                statement = (StatementDefinition) content;
            }
        }
    }

    public String getTypeName() {
        return "SyncStatementDefinition";
    }

    public void copyFrom(Object fromObject) {
        super.copyFrom(fromObject);
        SyncStatementDefinition from = (SyncStatementDefinition) fromObject;
        statement = from.statement;
    }

    public SyncStatementDefinition cloneShallow() {
        SyncStatementDefinition newObject;
        newObject = new SyncStatementDefinition();
        newObject.copyFrom(this);
        return newObject;
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
    }

    protected void addElements(StringBuffer sb, boolean multiLang) {
        super.addElements(sb, false);
        addElement(sb, statement);
    }

    public Node getElementNode(Document doc) {
        Element element = doc.createElement("SyncStatementDefinition");
        getElementContents(doc, element);
        return element;
    }

    protected void getElementContents(Document doc, Element element) {
        super.getElementContents(doc, element);
        // A null statement writes no child element, so reading the output back yields a null
        // statement again.
        if (statement != null) {
            element.appendChild(statement.getElementNode(doc));
        }
    }

    public List<IReference> findReferences(ISearchCriterion criterion,
            IAnalyserFactory factory, String _currentLocation,
            final String objectType) {

        List<IReference> _results;
        _results = new ArrayList<IReference>();

        _results.addAll(super.findReferences(criterion, factory,
                _currentLocation, objectType));
        // The statement is reported under the location suffix .statement, appended to the caller's
        // path.
        addToResults(criterion, factory, _results, statement, _currentLocation
                + ".statement", objectType);

        return _results;
    }

    public boolean equals(Object o) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * The field is null after the no-argument constructor until setStatement assigns it.
     */
    private StatementDefinition statement;

    public StatementDefinition getStatement() {
        return statement;
    }

    public void setStatement(StatementDefinition v) {
        statement = v;
    }

    public IStatementDefinition getIStatement() {
        return getStatement();
    }

} // SyncStatementDefinition
