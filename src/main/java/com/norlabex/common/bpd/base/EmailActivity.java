/*
 * Models an email step of a process definition, read from a DOM element and written back as XML
 * text or as DOM nodes. The DOM constructor walks the element's children, turns each into an
 * object through a Converter, and files it into a field by its runtime type: a result OutField, an
 * attachment list of field references, and one wrapper object each for sender, recipients, copy,
 * blind copy, subject, body, mail user and mail password. Every wrapper is an inner class that
 * holds one JavascriptFunction and records its converted children through the enclosing activity,
 * so each of them belongs to one outer instance. Writing (addElements for text, getElementContents
 * for DOM) and reference search (findReferences) visit those fields in one shared order. The
 * integer type attribute is an index into a two-entry name table, Send or Receive.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEmailActivity;
import com.norlabex.common.bpd.interfaces.IFieldDefinitionReference;
import com.norlabex.common.bpd.interfaces.IJavascriptFunction;
import com.norlabex.common.bpd.interfaces.IOutField;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * An external activity whose extra state is the mail parts below; all fields start null except
 * type, which starts at 0 (Send).
 */
public class EmailActivity
    extends
        ExternalActivity
    implements
        IEmailActivity
{
    /**
     * Used by cloneShallow, which then fills every field through copyFrom.
     */
    public EmailActivity() {
    }

    /**
     * The superclass constructor runs first on the same node, so inherited state is set before the
     * email-specific children are read.
     */
    public EmailActivity(Node node, Converter converter) {
        super(node, converter);
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        // A missing type attribute leaves type at its default 0 (Send), while a present but
        // unknown value becomes -1 through convertEnumForType.
        attribute = attributes.getNamedItem("type");
        if (attribute != null) {
            type = convertEnumForType(attribute.getNodeValue());
        }
        // attachmentsV collects attachment references in document order; attachments starts as an
        // empty typed array so that toArray later has a runtime type to copy into.
        Vector attachmentsV = new Vector();
        attachments = new FieldDefinitionReference[0];
        // Child nodes are visited in document order, so when one kind of part appears twice the
        // later one overwrites the earlier, while attachments accumulate.
        for (Node child = node.getFirstChild(); child != null;
            child = child.getNextSibling())
        {
            String name = child.getNodeName();
            // DOM text, comment and similar nodes have names beginning with '#', and nodes whose
            // names end in "_loc" are skipped too; neither kind becomes a field.
            if (name.endsWith("_loc") || name.charAt(0) == '#')
                continue;
            // Asks the inherited getConverted for an object already recorded for this node and,
            // only when it gives null, converts the node and records the new object with
            // putConverted.
            Object object = getConverted(child);
            if (object == null) {
                object = converter.elementToObject(name, child);
                putConverted(child, object);
            }
            // Objects that are not Definitions, and nodes the plain conversion could not turn into
            // anything, take a second path under a prefixed name.
            if (object == null || 
                !(object instanceof Definition))
            {
                // The prefixed name has the form of a Java binary name for a nested class: a child
                // named From becomes EmailActivity$From, which is the binary name of the inner
                // class From.
                name = "EmailActivity$" + name;
                if (object == null) {
                    // This activity is passed as the owner, since the inner classes are non-static
                    // and need an enclosing EmailActivity; the result is recorded against the node
                    // like the first conversion.
                    object = converter.elementToNestedObject(this, EmailActivity.class, name, child);
                    putConverted(child, object);
                }
            }
            // Runtime type alone decides the target field; objects of any other type are dropped
            // without error, and a null result from both conversions matches no branch.
            if (object instanceof OutField) {
                result = (OutField)object;
            }
            else
            if (object instanceof From) {
                m_from = (From)object;
            }
            else
            if (object instanceof To) {
                m_to = (To)object;
            }
            else
            if (object instanceof CC) {
                m_cC = (CC)object;
            }
            else
            if (object instanceof BCC) {
                m_bCC = (BCC)object;
            }
            else
            if (object instanceof Subject) {
                m_subject = (Subject)object;
            }
            else
            if (object instanceof Body) {
                m_body = (Body)object;
            }
            else
            if (object instanceof FieldDefinitionReference) {
                // Attachments are the only repeated part, so they go into the list instead of
                // replacing a single field.
                attachmentsV.addElement(object);
            }
            else
            if (object instanceof MailUser) {
                m_mailUser = (MailUser)object;
            }
            else
            if (object instanceof MailPassword) {
                m_mailPassword = (MailPassword)object;
            }
        }
        // With no attachment children, toArray returns the empty array passed in, so attachments
        // is never null right after this constructor.
        attachments = 
            (FieldDefinitionReference[])
                attachmentsV.toArray(attachments);
    }

    /**
     * Returned name matches the element name that getElementNode creates.
     */
    public String getTypeName() {
        return "EmailActivity";
    }

    /**
     * Shallow copy: every field, the attachments array and the inner wrapper objects are shared
     * with the source, not duplicated.
     */
    public void copyFrom(Object copyFrom) {
        super.copyFrom(copyFrom);
        // Throws ClassCastException when the argument is not an EmailActivity, after the
        // superclass has already copied its part.
        EmailActivity source = (EmailActivity)copyFrom;
        this.type = source.type;
        this.result = source.result;
        this.m_from = source.m_from;
        this.m_to = source.m_to;
        this.m_cC = source.m_cC;
        this.m_bCC = source.m_bCC;
        this.m_subject = source.m_subject;
        this.m_body = source.m_body;
        // Because the array itself is shared, setAttachment on either object changes both, whereas
        // addAttachment and removeAttachment replace the array and split them apart.
        this.attachments = source.attachments;
        this.m_mailUser = source.m_mailUser;
        this.m_mailPassword = source.m_mailPassword;
    }

    /**
     * The shared inner objects keep the source as their enclosing instance, so their getConverted
     * and putConverted calls still go to the source.
     */
    public EmailActivity cloneShallow() {
        EmailActivity result = new EmailActivity();
        result.copyFrom(this);
        return result;
    }

    protected void addAttributes(StringBuffer xml) {
        super.addAttributes(xml);
        // An out-of-range type such as -1 is written as "Send", so a round trip turns an
        // unrecognised type name into Send.
        addAttribute(xml, "type" , getStringEnumForType(type));
    }

    protected void addElements(StringBuffer xml, boolean localeWritten) {
        // The superclass always receives false here, whatever localeWritten the caller passes. Child
        // elements are written in a fixed order: result, from, to, cc, bcc, subject, body,
        // attachments, mailUser, mailPassword.
        super.addElements(xml, false);
        addElement(xml, result);
        addElement(xml, m_from);
        addElement(xml, m_to);
        addElement(xml, m_cC);
        addElement(xml, m_bCC);
        addElement(xml, m_subject);
        addElement(xml, m_body);
        // Each attachment is written in array order after body and before mailUser, the same place
        // the DOM writer gives them.
        addArrayOfElements(xml, attachments);
        addElement(xml, m_mailUser);
        addElement(xml, m_mailPassword);
    }

    /**
     * Builds the DOM form of this activity, as opposed to the StringBuffer text form built by
     * addAttributes and addElements.
     */
    public Node getElementNode(Document doc) {
        Element element = doc.createElement("EmailActivity");
        getElementContents(doc, element);
        return element;
    }

    /**
     * Superclass contents go first, then the type attribute and the child parts in the order used
     * by addElements.
     */
    protected void getElementContents(Document doc, Element element) {
        super.getElementContents(doc, element);
        // Like addAttributes, this maps an out-of-range type to "Send".
        element.setAttribute("type", getStringEnumForType(this.type));
        if (this.result != null) {
            element.appendChild(result.getElementNode(doc));
        }
        if (this.m_from != null) {
            element.appendChild(m_from.getElementNode(doc));
        }
        if (this.m_to != null) {
            element.appendChild(m_to.getElementNode(doc));
        }
        if (this.m_cC != null) {
            element.appendChild(m_cC.getElementNode(doc));
        }
        if (this.m_bCC != null) {
            element.appendChild(m_bCC.getElementNode(doc));
        }
        if (this.m_subject != null) {
            element.appendChild(m_subject.getElementNode(doc));
        }
        if (this.m_body != null) {
            element.appendChild(m_body.getElementNode(doc));
        }
        // A null array is skipped, but each element of a non-null array must be non-null, or
        // getElementNode is called on null and throws NullPointerException.
        if (this.attachments != null) {
            for (int i = 0; i < this.attachments.length; i++)
                element.appendChild(attachments[i].getElementNode(doc));
        }
        if (this.m_mailUser != null) {
            element.appendChild(m_mailUser.getElementNode(doc));
        }
        if (this.m_mailPassword != null) {
            element.appendChild(m_mailPassword.getElementNode(doc));
        }
    }

    /**
     * Collects matches from the superclass first, then from each part, each under a label of the
     * parent label plus a field name; for parentLabel "p" the sender is searched under "p.m_from".
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String parentLabel, String objectType) {
        List<IReference> results = new ArrayList<IReference>();
        results.addAll(super.findReferences(criterion, factory,parentLabel, objectType));

        addToResults(criterion, factory, results, result, parentLabel+".result", objectType);
        addToResults(criterion, factory, results, m_from, parentLabel+".m_from", objectType);
        addToResults(criterion, factory, results, m_to, parentLabel+".m_to", objectType);
        addToResults(criterion, factory, results, m_cC, parentLabel+".m_cC", objectType);
        addToResults(criterion, factory, results, m_bCC, parentLabel+".m_bCC", objectType);
        addToResults(criterion, factory, results, m_subject, parentLabel+".m_subject", objectType);
        addToResults(criterion, factory, results, m_body, parentLabel+".m_body", objectType);
        // Every attachment is searched under the same label "parentLabel.attachments", with no
        // index, so matches from different attachments cannot be told apart by label.
        if (attachments != null) {
            for (int i = 0; i < attachments.length; i++)
                addToResults(criterion, factory, results, attachments[i], parentLabel+".attachments", objectType);
        }
        addToResults(criterion, factory, results, m_mailUser, parentLabel+".m_mailUser", objectType);
        addToResults(criterion, factory, results, m_mailPassword, parentLabel+".m_mailPassword", objectType);

        return results;
    }

    /**
     * Equality and hash are left to the superclass, so none of the fields declared in this class
     * are compared here.
     */
    public boolean equals(Object other) {
        return super.equals(other);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Gives TYPE_Send, TYPE_Receive, or -1 when the XML held an unknown type name.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public OutField getResult() {
        return result;
    }

    public void setResult(OutField result) {
        this.result = result;
    }

    /**
     * Interface-typed view of the same object that getResult returns.
     */
    public IOutField getIResult() {
        return this.getResult();
    }

    /**
     * Wrapper for the sender part holding one JavascriptFunction; as an inner class it records
     * converted nodes in its enclosing activity.
     */
    public class From
        extends XMLWriter
        implements
            IFrom
    {
        /**
         * Produces a From element whose only possible child is the DOM form of the wrapped
         * function.
         */
        public Node getElementNode(Document doc) {
            Element element = doc.createElement("From");
            getElementContents(doc, element);
            return element;
        }

        protected void getElementContents(Document doc, Element element) {
            if (this.from != null) {
                element.appendChild(from.getElementNode(doc));
            }
        }

        /**
         * Copies only the wrapped function reference, which the copy then shares; a non-From
         * argument throws ClassCastException.
         */
        public void copyFrom(Object copyFrom) {
            From source = (From)copyFrom;
            this.from = source.from;
        }

        /**
         * new From() inside the inner class takes this object's enclosing activity, so the clone
         * belongs to the same outer instance.
         */
        public From cloneShallow() {
            From result = new From();
            result.copyFrom(this);
            return result;
        }

        public From() {
        }

        /**
         * Same child walk as the outer constructor, except that only a JavascriptFunction child is
         * kept; if several are present the last one wins, and with none from stays null.
         */
        public From(Node node, Converter converter) {
            Object object;
            for (Node child = node.getFirstChild(); child != null;
                child = child.getNextSibling())
            {
                String name = child.getNodeName();
                if (name.endsWith("_loc") || name.charAt(0) == '#')
                    continue;
                // Converted objects are recorded through the enclosing activity, so the outer
                // object and all its wrappers share one store of node results.
                object = EmailActivity.this.getConverted(child);
                if (object == null) {
                    object = converter.elementToObject(name, child);
                    EmailActivity.this.putConverted(child, object);
                }
                if (object == null || 
                    !(object instanceof Definition))
                {
                    // The prefix here is just "From$", not the full outer chain, so a child x is
                    // looked up as From$x.
                    name = "From$" + name;
                    if (object == null) {
                        // This wrapper, not the outer activity, is passed as owner for nested
                        // conversion.
                        object = converter.elementToNestedObject(this, From.class, name, child);
                        EmailActivity.this.putConverted(child, object);
                    }
                }
                if (object instanceof JavascriptFunction) {
                    this.from = (JavascriptFunction)object;
                }
            }
        }

        public String getTypeName() {
            return "From";
        }

        /**
         * Like the outer class, the superclass always gets localeWritten false.
         */
        protected void addElements(StringBuffer xml, boolean localeWritten) {
            // Writes the wrapped function after whatever the superclass writes.
            super.addElements(xml, false);
            addElement(xml, from);
        }

        protected void addAttributes(StringBuffer xml) {
            super.addAttributes(xml);
        }

        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String parentLabel, String objectType) {
            List<IReference> results = new ArrayList<IReference>();
            results.addAll(super.findReferences(criterion, factory,parentLabel, objectType));

            // Searches the wrapped function under parentLabel plus ".from".
            addToResults(criterion, factory, results, from, parentLabel+".from", objectType);

            return results;
        }

        public JavascriptFunction getFrom() {
            return from;
        }

        public void setFrom(JavascriptFunction from) {
            this.from = from;
        }

        /**
         * Interface-typed view of the field returned by getFrom.
         */
        public IJavascriptFunction getIFrom() {
            return this.getFrom();
        }

        /**
         * The single function this wrapper holds; null when the XML had no JavascriptFunction
         * child.
         */
        private JavascriptFunction from;
    }
    /**
     * Returns the sender wrapper, null when no From child was read or set.
     */
    public From getFrom() {
        return m_from;
    }

    public void setFrom(From m_from) {
        this.m_from = m_from;
    }

    /**
     * Interface-typed view of the same wrapper getFrom returns.
     */
    public IFrom getIFrom() {
        return this.getFrom();
    }

    /**
     * Wrapper for the recipient part, built and written like From but holding its function in to
     * and naming its element "To".
     */
    public class To
        extends XMLWriter
        implements
            ITo
    {
        public Node getElementNode(Document doc) {
            Element element = doc.createElement("To");
            getElementContents(doc, element);
            return element;
        }

        protected void getElementContents(Document doc, Element element) {
            if (this.to != null) {
                element.appendChild(to.getElementNode(doc));
            }
        }

        public void copyFrom(Object copyFrom) {
            To source = (To)copyFrom;
            this.to = source.to;
        }

        /**
         * The clone belongs to the same enclosing activity as this wrapper and shares its
         * function.
         */
        public To cloneShallow() {
            To result = new To();
            result.copyFrom(this);
            return result;
        }

        public To() {
        }

        /**
         * Keeps the last JavascriptFunction child found; nested lookups use the prefix "To$".
         */
        public To(Node node, Converter converter) {
            Object object;
            for (Node child = node.getFirstChild(); child != null;
                child = child.getNextSibling())
            {
                String name = child.getNodeName();
                if (name.endsWith("_loc") || name.charAt(0) == '#')
                    continue;
                // Looks up and records converted nodes in the enclosing activity's shared store.
                object = EmailActivity.this.getConverted(child);
                if (object == null) {
                    object = converter.elementToObject(name, child);
                    EmailActivity.this.putConverted(child, object);
                }
                if (object == null || 
                    !(object instanceof Definition))
                {
                    name = "To$" + name;
                    if (object == null) {
                        object = converter.elementToNestedObject(this, To.class, name, child);
                        EmailActivity.this.putConverted(child, object);
                    }
                }
                if (object instanceof JavascriptFunction) {
                    this.to = (JavascriptFunction)object;
                }
            }
        }

        public String getTypeName() {
            return "To";
        }

        protected void addElements(StringBuffer xml, boolean localeWritten) {
            super.addElements(xml, false);
            addElement(xml, to);
        }

        protected void addAttributes(StringBuffer xml) {
            super.addAttributes(xml);
        }

        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String parentLabel, String objectType) {
            List<IReference> results = new ArrayList<IReference>();
            results.addAll(super.findReferences(criterion, factory,parentLabel, objectType));

            // Label suffix ".to" identifies matches inside this wrapper.
            addToResults(criterion, factory, results, to, parentLabel+".to", objectType);

            return results;
        }

        public JavascriptFunction getTo() {
            return to;
        }

        public void setTo(JavascriptFunction to) {
            this.to = to;
        }

        public IJavascriptFunction getITo() {
            return this.getTo();
        }

        private JavascriptFunction to;
    }
    public To getTo() {
        return m_to;
    }

    public void setTo(To m_to) {
        this.m_to = m_to;
    }

    /**
     * Interface-typed view of the recipient wrapper.
     */
    public ITo getITo() {
        return this.getTo();
    }

    /**
     * Wrapper for the copy recipients, following the From pattern with element name "CC" and field
     * cc.
     */
    public class CC
        extends XMLWriter
        implements
            ICC
    {
        public Node getElementNode(Document doc) {
            Element element = doc.createElement("CC");
            getElementContents(doc, element);
            return element;
        }

        protected void getElementContents(Document doc, Element element) {
            if (this.cc != null) {
                element.appendChild(cc.getElementNode(doc));
            }
        }

        public void copyFrom(Object copyFrom) {
            CC source = (CC)copyFrom;
            this.cc = source.cc;
        }

        public CC cloneShallow() {
            CC result = new CC();
            result.copyFrom(this);
            return result;
        }

        public CC() {
        }

        /**
         * Last JavascriptFunction child wins; nested lookups use the prefix "CC$".
         */
        public CC(Node node, Converter converter) {
            Object object;
            for (Node child = node.getFirstChild(); child != null;
                child = child.getNextSibling())
            {
                String name = child.getNodeName();
                if (name.endsWith("_loc") || name.charAt(0) == '#')
                    continue;
                // Node conversions are recorded in the enclosing activity, shared with the other
                // wrappers.
                object = EmailActivity.this.getConverted(child);
                if (object == null) {
                    object = converter.elementToObject(name, child);
                    EmailActivity.this.putConverted(child, object);
                }
                if (object == null || 
                    !(object instanceof Definition))
                {
                    name = "CC$" + name;
                    if (object == null) {
                        object = converter.elementToNestedObject(this, CC.class, name, child);
                        EmailActivity.this.putConverted(child, object);
                    }
                }
                if (object instanceof JavascriptFunction) {
                    this.cc = (JavascriptFunction)object;
                }
            }
        }

        public String getTypeName() {
            return "CC";
        }

        protected void addElements(StringBuffer xml, boolean localeWritten) {
            super.addElements(xml, false);
            addElement(xml, cc);
        }

        protected void addAttributes(StringBuffer xml) {
            super.addAttributes(xml);
        }

        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String parentLabel, String objectType) {
            List<IReference> results = new ArrayList<IReference>();
            results.addAll(super.findReferences(criterion, factory,parentLabel, objectType));

            // Matches inside the wrapped function are labelled with the suffix ".cc".
            addToResults(criterion, factory, results, cc, parentLabel+".cc", objectType);

            return results;
        }

        public JavascriptFunction getCc() {
            return cc;
        }

        public void setCc(JavascriptFunction cc) {
            this.cc = cc;
        }

        public IJavascriptFunction getICc() {
            return this.getCc();
        }

        private JavascriptFunction cc;
    }
    public CC getCC() {
        return m_cC;
    }

    public void setCC(CC m_cC) {
        this.m_cC = m_cC;
    }

    /**
     * Interface-typed view of the copy wrapper.
     */
    public ICC getICC() {
        return this.getCC();
    }

    /**
     * Wrapper for the blind-copy recipients, following the From pattern with element name "BCC"
     * and field bcc.
     */
    public class BCC
        extends XMLWriter
        implements
            IBCC
    {
        public Node getElementNode(Document doc) {
            Element element = doc.createElement("BCC");
            getElementContents(doc, element);
            return element;
        }

        protected void getElementContents(Document doc, Element element) {
            if (this.bcc != null) {
                element.appendChild(bcc.getElementNode(doc));
            }
        }

        public void copyFrom(Object copyFrom) {
            BCC source = (BCC)copyFrom;
            this.bcc = source.bcc;
        }

        public BCC cloneShallow() {
            BCC result = new BCC();
            result.copyFrom(this);
            return result;
        }

        public BCC() {
        }

        /**
         * Last JavascriptFunction child wins; nested lookups use the prefix "BCC$".
         */
        public BCC(Node node, Converter converter) {
            Object object;
            for (Node child = node.getFirstChild(); child != null;
                child = child.getNextSibling())
            {
                String name = child.getNodeName();
                if (name.endsWith("_loc") || name.charAt(0) == '#')
                    continue;
                // Converted nodes are recorded in the enclosing activity's shared store.
                object = EmailActivity.this.getConverted(child);
                if (object == null) {
                    object = converter.elementToObject(name, child);
                    EmailActivity.this.putConverted(child, object);
                }
                if (object == null || 
                    !(object instanceof Definition))
                {
                    name = "BCC$" + name;
                    if (object == null) {
                        object = converter.elementToNestedObject(this, BCC.class, name, child);
                        EmailActivity.this.putConverted(child, object);
                    }
                }
                if (object instanceof JavascriptFunction) {
                    this.bcc = (JavascriptFunction)object;
                }
            }
        }

        public String getTypeName() {
            return "BCC";
        }

        protected void addElements(StringBuffer xml, boolean localeWritten) {
            super.addElements(xml, false);
            addElement(xml, bcc);
        }

        protected void addAttributes(StringBuffer xml) {
            super.addAttributes(xml);
        }

        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String parentLabel, String objectType) {
            List<IReference> results = new ArrayList<IReference>();
            results.addAll(super.findReferences(criterion, factory,parentLabel, objectType));

            // Matches inside the wrapped function get the suffix ".bcc".
            addToResults(criterion, factory, results, bcc, parentLabel+".bcc", objectType);

            return results;
        }

        public JavascriptFunction getBcc() {
            return bcc;
        }

        public void setBcc(JavascriptFunction bcc) {
            this.bcc = bcc;
        }

        public IJavascriptFunction getIBcc() {
            return this.getBcc();
        }

        private JavascriptFunction bcc;
    }
    public BCC getBCC() {
        return m_bCC;
    }

    public void setBCC(BCC m_bCC) {
        this.m_bCC = m_bCC;
    }

    /**
     * Interface-typed view of the blind-copy wrapper.
     */
    public IBCC getIBCC() {
        return this.getBCC();
    }

    /**
     * Wrapper for the subject line, following the From pattern with element name "Subject" and
     * field subject.
     */
    public class Subject
        extends XMLWriter
        implements
            ISubject
    {
        public Node getElementNode(Document doc) {
            Element element = doc.createElement("Subject");
            getElementContents(doc, element);
            return element;
        }

        protected void getElementContents(Document doc, Element element) {
            if (this.subject != null) {
                element.appendChild(subject.getElementNode(doc));
            }
        }

        public void copyFrom(Object copyFrom) {
            Subject source = (Subject)copyFrom;
            this.subject = source.subject;
        }

        public Subject cloneShallow() {
            Subject result = new Subject();
            result.copyFrom(this);
            return result;
        }

        public Subject() {
        }

        /**
         * Last JavascriptFunction child wins; nested lookups use the prefix "Subject$".
         */
        public Subject(Node node, Converter converter) {
            Object object;
            for (Node child = node.getFirstChild(); child != null;
                child = child.getNextSibling())
            {
                String name = child.getNodeName();
                if (name.endsWith("_loc") || name.charAt(0) == '#')
                    continue;
                // Records conversions in the enclosing activity so they are shared across
                // wrappers.
                object = EmailActivity.this.getConverted(child);
                if (object == null) {
                    object = converter.elementToObject(name, child);
                    EmailActivity.this.putConverted(child, object);
                }
                if (object == null || 
                    !(object instanceof Definition))
                {
                    name = "Subject$" + name;
                    if (object == null) {
                        object = converter.elementToNestedObject(this, Subject.class, name, child);
                        EmailActivity.this.putConverted(child, object);
                    }
                }
                if (object instanceof JavascriptFunction) {
                    this.subject = (JavascriptFunction)object;
                }
            }
        }

        public String getTypeName() {
            return "Subject";
        }

        protected void addElements(StringBuffer xml, boolean localeWritten) {
            super.addElements(xml, false);
            addElement(xml, subject);
        }

        protected void addAttributes(StringBuffer xml) {
            super.addAttributes(xml);
        }

        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String parentLabel, String objectType) {
            List<IReference> results = new ArrayList<IReference>();
            results.addAll(super.findReferences(criterion, factory,parentLabel, objectType));

            // Matches inside the wrapped function get the suffix ".subject".
            addToResults(criterion, factory, results, subject, parentLabel+".subject", objectType);

            return results;
        }

        public JavascriptFunction getSubject() {
            return subject;
        }

        public void setSubject(JavascriptFunction subject) {
            this.subject = subject;
        }

        public IJavascriptFunction getISubject() {
            return this.getSubject();
        }

        private JavascriptFunction subject;
    }
    public Subject getSubject() {
        return m_subject;
    }

    public void setSubject(Subject m_subject) {
        this.m_subject = m_subject;
    }

    /**
     * Interface-typed view of the subject wrapper.
     */
    public ISubject getISubject() {
        return this.getSubject();
    }

    /**
     * Wrapper for the message body, following the From pattern with element name "Body" and field
     * body.
     */
    public class Body
        extends XMLWriter
        implements
            IBody
    {
        public Node getElementNode(Document doc) {
            Element element = doc.createElement("Body");
            getElementContents(doc, element);
            return element;
        }

        protected void getElementContents(Document doc, Element element) {
            if (this.body != null) {
                element.appendChild(body.getElementNode(doc));
            }
        }

        public void copyFrom(Object copyFrom) {
            Body source = (Body)copyFrom;
            this.body = source.body;
        }

        public Body cloneShallow() {
            Body result = new Body();
            result.copyFrom(this);
            return result;
        }

        public Body() {
        }

        /**
         * Last JavascriptFunction child wins; nested lookups use the prefix "Body$".
         */
        public Body(Node node, Converter converter) {
            Object object;
            for (Node child = node.getFirstChild(); child != null;
                child = child.getNextSibling())
            {
                String name = child.getNodeName();
                if (name.endsWith("_loc") || name.charAt(0) == '#')
                    continue;
                // Records conversions in the enclosing activity so they are shared across
                // wrappers.
                object = EmailActivity.this.getConverted(child);
                if (object == null) {
                    object = converter.elementToObject(name, child);
                    EmailActivity.this.putConverted(child, object);
                }
                if (object == null || 
                    !(object instanceof Definition))
                {
                    name = "Body$" + name;
                    if (object == null) {
                        object = converter.elementToNestedObject(this, Body.class, name, child);
                        EmailActivity.this.putConverted(child, object);
                    }
                }
                if (object instanceof JavascriptFunction) {
                    this.body = (JavascriptFunction)object;
                }
            }
        }

        public String getTypeName() {
            return "Body";
        }

        protected void addElements(StringBuffer xml, boolean localeWritten) {
            super.addElements(xml, false);
            addElement(xml, body);
        }

        protected void addAttributes(StringBuffer xml) {
            super.addAttributes(xml);
        }

        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String parentLabel, String objectType) {
            List<IReference> results = new ArrayList<IReference>();
            results.addAll(super.findReferences(criterion, factory,parentLabel, objectType));

            // Matches inside the wrapped function get the suffix ".body".
            addToResults(criterion, factory, results, body, parentLabel+".body", objectType);

            return results;
        }

        public JavascriptFunction getBody() {
            return body;
        }

        public void setBody(JavascriptFunction body) {
            this.body = body;
        }

        public IJavascriptFunction getIBody() {
            return this.getBody();
        }

        private JavascriptFunction body;
    }
    public Body getBody() {
        return m_body;
    }

    public void setBody(Body m_body) {
        this.m_body = m_body;
    }

    /**
     * Interface-typed view of the body wrapper.
     */
    public IBody getIBody() {
        return this.getBody();
    }

    /**
     * Returns the live array, not a copy, so writes into it change this activity and any shallow
     * copy that shares it.
     */
    public FieldDefinitionReference[] getAttachments() {
        return attachments;
    }

    /**
     * Stores the given array itself; passing null is allowed, and getNumberAttachments then
     * reports 0.
     */
    public void setAttachments(FieldDefinitionReference[] attachments) {
        this.attachments = attachments;
    }

    public IFieldDefinitionReference[] getIAttachments() {
        return this.getAttachments();
    }

    /**
     * Replaces the list with nb null slots for the caller to fill through setAttachment; a
     * negative nb throws NegativeArraySizeException.
     */
    public FieldDefinitionReference[] newAttachments(int nb) {
        attachments = new FieldDefinitionReference[nb];
        return attachments;
    }

    /**
     * Grows the array by exactly one on every call, copying the old contents each time; with a
     * null array it starts a one-slot array.
     */
    public void addAttachment(FieldDefinitionReference value) {
        FieldDefinitionReference[] oldArray;
        FieldDefinitionReference[] dst;
        if (attachments == null) {
            dst = new FieldDefinitionReference[1];
        } else {
            oldArray = attachments;
            // For two existing attachments this allocates three slots, copies indexes 0 and 1, and
            // the new value lands at index 2.
            dst = new FieldDefinitionReference[attachments.length + 1];
            System.arraycopy(oldArray, 0, dst, 0, oldArray.length);
        }
        attachments = dst;
        attachments[attachments.length - 1] = value;
    }

    /**
     * No bounds check: an out-of-range index throws ArrayIndexOutOfBoundsException, and a null
     * array throws NullPointerException.
     */
    public FieldDefinitionReference getAttachment(int index) {
        return attachments[index];
    }

    public IFieldDefinitionReference getIAttachment(int index) {
        return this.getAttachment(index);
    }

    /**
     * Rebuilds the array without the first element equal to value by Vector.remove(Object);
     * removing a from [a, b, a] gives [b, a].
     */
    public void removeAttachment(FieldDefinitionReference value) {
        Vector attachmentsV = new Vector();
        if (attachments != null) {
            for (int i = 0; i < attachments.length; i++) {
                attachmentsV.addElement(attachments[i]);
            }
        }
        // When value is absent nothing is removed, but a new array still replaces the old one.
        attachmentsV.remove(value);
        attachments = new FieldDefinitionReference[0];
        // A null attachments array comes out of this as an empty array, not null.
        attachments =  (FieldDefinitionReference[])attachmentsV.toArray(attachments);
    }

    /**
     * Writes into the current array in place, so the index must already exist, for example after
     * newAttachments.
     */
    public void setAttachment(int index, FieldDefinitionReference value) {
        attachments[index] = value;
    }

    /**
     * Treats a null array as zero attachments, so callers may loop from 0 up to this count without
     * a null check.
     */
    public int getNumberAttachments() {
        return (attachments != null)
            ? attachments.length
            : 0;
    }

    /**
     * Wrapper for the mail account user, following the From pattern with element name "MailUser"
     * and field mailUser.
     */
    public class MailUser
        extends XMLWriter
        implements
            IMailUser
    {
        public Node getElementNode(Document doc) {
            Element element = doc.createElement("MailUser");
            getElementContents(doc, element);
            return element;
        }

        protected void getElementContents(Document doc, Element element) {
            if (this.mailUser != null) {
                element.appendChild(mailUser.getElementNode(doc));
            }
        }

        public void copyFrom(Object copyFrom) {
            MailUser source = (MailUser)copyFrom;
            this.mailUser = source.mailUser;
        }

        public MailUser cloneShallow() {
            MailUser result = new MailUser();
            result.copyFrom(this);
            return result;
        }

        public MailUser() {
        }

        /**
         * Last JavascriptFunction child wins; nested lookups use the prefix "MailUser$".
         */
        public MailUser(Node node, Converter converter) {
            Object object;
            for (Node child = node.getFirstChild(); child != null;
                child = child.getNextSibling())
            {
                String name = child.getNodeName();
                if (name.endsWith("_loc") || name.charAt(0) == '#')
                    continue;
                // Records conversions in the enclosing activity so they are shared across
                // wrappers.
                object = EmailActivity.this.getConverted(child);
                if (object == null) {
                    object = converter.elementToObject(name, child);
                    EmailActivity.this.putConverted(child, object);
                }
                if (object == null || 
                    !(object instanceof Definition))
                {
                    name = "MailUser$" + name;
                    if (object == null) {
                        object = converter.elementToNestedObject(this, MailUser.class, name, child);
                        EmailActivity.this.putConverted(child, object);
                    }
                }
                if (object instanceof JavascriptFunction) {
                    this.mailUser = (JavascriptFunction)object;
                }
            }
        }

        public String getTypeName() {
            return "MailUser";
        }

        protected void addElements(StringBuffer xml, boolean localeWritten) {
            super.addElements(xml, false);
            addElement(xml, mailUser);
        }

        protected void addAttributes(StringBuffer xml) {
            super.addAttributes(xml);
        }

        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String parentLabel, String objectType) {
            List<IReference> results = new ArrayList<IReference>();
            results.addAll(super.findReferences(criterion, factory,parentLabel, objectType));

            // Matches inside the wrapped function get the suffix ".mailUser".
            addToResults(criterion, factory, results, mailUser, parentLabel+".mailUser", objectType);

            return results;
        }

        public JavascriptFunction getMailUser() {
            return mailUser;
        }

        public void setMailUser(JavascriptFunction mailUser) {
            this.mailUser = mailUser;
        }

        public IJavascriptFunction getIMailUser() {
            return this.getMailUser();
        }

        private JavascriptFunction mailUser;
    }
    public MailUser getMailUser() {
        return m_mailUser;
    }

    public void setMailUser(MailUser m_mailUser) {
        this.m_mailUser = m_mailUser;
    }

    /**
     * Interface-typed view of the mail user wrapper.
     */
    public IMailUser getIMailUser() {
        return this.getMailUser();
    }

    /**
     * Wrapper for the mail account password, following the From pattern with element name
     * "MailPassword" and field mailPassword.
     */
    public class MailPassword
        extends XMLWriter
        implements
            IMailPassword
    {
        public Node getElementNode(Document doc) {
            Element element = doc.createElement("MailPassword");
            getElementContents(doc, element);
            return element;
        }

        protected void getElementContents(Document doc, Element element) {
            if (this.mailPassword != null) {
                element.appendChild(mailPassword.getElementNode(doc));
            }
        }

        public void copyFrom(Object copyFrom) {
            MailPassword source = (MailPassword)copyFrom;
            this.mailPassword = source.mailPassword;
        }

        public MailPassword cloneShallow() {
            MailPassword result = new MailPassword();
            result.copyFrom(this);
            return result;
        }

        public MailPassword() {
        }

        /**
         * Last JavascriptFunction child wins; nested lookups use the prefix "MailPassword$".
         */
        public MailPassword(Node node, Converter converter) {
            Object object;
            for (Node child = node.getFirstChild(); child != null;
                child = child.getNextSibling())
            {
                String name = child.getNodeName();
                if (name.endsWith("_loc") || name.charAt(0) == '#')
                    continue;
                // Records conversions in the enclosing activity so they are shared across
                // wrappers.
                object = EmailActivity.this.getConverted(child);
                if (object == null) {
                    object = converter.elementToObject(name, child);
                    EmailActivity.this.putConverted(child, object);
                }
                if (object == null || 
                    !(object instanceof Definition))
                {
                    name = "MailPassword$" + name;
                    if (object == null) {
                        object = converter.elementToNestedObject(this, MailPassword.class, name, child);
                        EmailActivity.this.putConverted(child, object);
                    }
                }
                if (object instanceof JavascriptFunction) {
                    this.mailPassword = (JavascriptFunction)object;
                }
            }
        }

        public String getTypeName() {
            return "MailPassword";
        }

        protected void addElements(StringBuffer xml, boolean localeWritten) {
            super.addElements(xml, false);
            addElement(xml, mailPassword);
        }

        protected void addAttributes(StringBuffer xml) {
            super.addAttributes(xml);
        }

        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String parentLabel, String objectType) {
            List<IReference> results = new ArrayList<IReference>();
            results.addAll(super.findReferences(criterion, factory,parentLabel, objectType));

            // Matches inside the wrapped function get the suffix ".mailPassword".
            addToResults(criterion, factory, results, mailPassword, parentLabel+".mailPassword", objectType);

            return results;
        }

        public JavascriptFunction getMailPassword() {
            return mailPassword;
        }

        public void setMailPassword(JavascriptFunction mailPassword) {
            this.mailPassword = mailPassword;
        }

        public IJavascriptFunction getIMailPassword() {
            return this.getMailPassword();
        }

        private JavascriptFunction mailPassword;
    }
    public MailPassword getMailPassword() {
        return m_mailPassword;
    }

    public void setMailPassword(MailPassword m_mailPassword) {
        this.m_mailPassword = m_mailPassword;
    }

    /**
     * Interface-typed view of the mail password wrapper.
     */
    public IMailPassword getIMailPassword() {
        return this.getMailPassword();
    }

    /**
     * Index into TYPE_ENUMS; 0 by default, and -1 after reading an unrecognised type name.
     */
    private int type = 0;
    private OutField result;
    private From m_from;
    private To m_to;
    private CC m_cC;
    private BCC m_bCC;
    private Subject m_subject;
    private Body m_body;
    /**
     * Attachment references in document order; may be null only after setAttachments(null).
     */
    private FieldDefinitionReference[] attachments;
    private MailUser m_mailUser;
    private MailPassword m_mailPassword;
    /**
     * TYPE_Send and TYPE_Receive are positions in TYPE_ENUMS, so the table order must stay Send
     * then Receive for the two conversions to agree.
     */
    public final static int TYPE_Send = 0;
    public final static int TYPE_Receive = 1;
    private final static String TYPE_ENUMS[] = {
        "Send",
        "Receive"};
    /**
     * Linear, case-sensitive match of value against the table: "Receive" gives 1, while "receive"
     * or any other string gives -1.
     */
    public static int convertEnumForType(String value) {
        int result = -1;
        for (int i = 0; i < TYPE_ENUMS.length; i++) {
            if (!value.equals(TYPE_ENUMS[i])) continue;
            result = i;
            break;
        }
        return result;
    }
    /**
     * Out-of-range values, including the -1 that convertEnumForType returns, fall back to
     * TYPE_Send, so -1 and 2 both give "Send".
     */
    public static String getStringEnumForType(int value) {
        if (value < 0 || value >= TYPE_ENUMS.length) {
            value = TYPE_Send;
        }
        return TYPE_ENUMS[value];
    }
}
