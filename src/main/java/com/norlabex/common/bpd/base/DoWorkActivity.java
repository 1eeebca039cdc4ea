package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDoWorkActivity;
import com.norlabex.common.bpd.interfaces.IJavascriptFunction;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Activity with a type code and an optional Priority and Description, each wrapping a
 * JavascriptFunction. Both are inner classes bound to the activity that created them.
 */
public class DoWorkActivity extends BaseDoWorkActivity implements IDoWorkActivity  {

	/**
     * Default constructor
     */
    public DoWorkActivity() {
        super();
    }

    /**
     * Constructor from a node
     */
    public DoWorkActivity(Node nodeToImport, Converter _converter) {
        super(nodeToImport, _converter);
        NamedNodeMap attributes = nodeToImport.getAttributes();
        Node attribute = null;
        // With no "type" attribute, type keeps its default of 2 (Send). An unrecognised value
        // becomes -1, which is later written back as "SendReceive", because getStringEnumForType
        // maps out-of-range codes to 0.
        attribute = attributes.getNamedItem("type");
        if (attribute != null) {
            type = convertEnumForType(attribute.getNodeValue());
        }
        Node childNode = nodeToImport.getFirstChild();
        while (childNode !=null) {
            String childNodeName = childNode.getNodeName();
            //
            // Ignore the display strings
            //
            if (!childNodeName.endsWith("_loc") && childNodeName.charAt(0) != '#') {
                // The conversion cache lets a node already converted elsewhere yield the same
                // object instead of a second conversion.
                Object child = getConverted(childNode);
                if (child == null) {
                    child = _converter.elementToObject(childNodeName, childNode);
                    putConverted(childNode, child);
                }
                // Anything that is not a Definition is looked up by its nested name, e.g.
                // "Priority" becomes "DoWorkActivity$Priority". Nested conversion is tried only if
                // top-level conversion produced nothing.
                if (child == null || !(child instanceof Definition)) {
                    childNodeName = "DoWorkActivity" + "$" + childNodeName;
                    if (child == null) {
                        child = _converter.elementToNestedObject(this, DoWorkActivity.class, childNodeName, childNode);
                        putConverted(childNode, child);
                    }
                }
                // Only Priority and Description children are kept and other children are dropped.
                // A repeated child overwrites the earlier one, so the last occurrence wins.
                if (child instanceof Priority) {
                    m_priority = (Priority) child;
                } else if (child instanceof Description) {
                    m_description = (Description) child;
                }
            }
            childNode = childNode.getNextSibling();
        }
    }

    /**
     * Method to get the type name.
     */
    public String getTypeName() {
        return "DoWorkActivity";
    }
    /**
     * Method to copy from another DoWorkActivity.
     * @param sourceObject - the DoWorkActivity to copy
     */

    public void copyFrom(Object sourceObject) {
        super.copyFrom(sourceObject);
        // Throws ClassCastException unless the source is a DoWorkActivity. Priority and
        // Description are shared, not copied, and stay bound to the source activity.
        DoWorkActivity source = ((DoWorkActivity)sourceObject);
        type = source.type;
        m_priority = source.m_priority;
        m_description = source.m_description;
    }
    /**
     * Method to clone this DoWorkActivity.
     * @return clone - the cloned DoWorkActivity
     */

    public DoWorkActivity cloneShallow() {
        DoWorkActivity clone = new DoWorkActivity();
        clone.copyFrom(this);
        return clone;
    }

    /**
     * Method to add this DoWorkActivity's attributes to a string buffer.

     * @param s - the string buffer to add the attributes to
     */
    protected  void addAttributes(StringBuffer s) {
        super.addAttributes(s);
        // Out-of-range codes are written as "SendReceive" (index 0).
        addAttribute(s, "type", getStringEnumForType(type));
    }
    /**
     * Method to add this DoWorkActivity's elements to a string buffer.
     * @param s - the string buffer to add the elements to
     */
    protected  void addElements(StringBuffer s, boolean localeWritten) {
        // The localeWritten flag is ignored and false is always passed up.
        super.addElements(s,false);
        addElement(s,m_priority);
        addElement(s,m_description);
    }

    /**
     * Method to build an node from this DoWorkActivity.
     * @param doc - the document being written to
     * @return element - the built node
     */
    public Node getElementNode(Document doc) {
        Element element = doc.createElement("DoWorkActivity");
        getElementContents(doc, element);
        return element;
    }

    /**
     * Method to build the supplied element from this DoWorkActivity.
     * @param doc - the document being written to
     * @param element - the element to build from this DoWorkActivity
     */
    protected void getElementContents(Document doc, Element element) {
            super.getElementContents(doc, element);
        // Always written, even when type still holds its default.
        element.setAttribute("type",getStringEnumForType(type));
        if (m_priority != null) {
            element.appendChild(m_priority.getElementNode(doc));
        }
        if (m_description != null) {
            element.appendChild(m_description.getElementNode(doc));
        }
    }



    /**
     * Finds the references giving a SearchCriterion e.g ExactMatchSearchCriterion.
     */
    public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory analyserFactory, String currentLocation, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, currentLocation, objectType));
        // Locations extend the caller's path, e.g. "root" gives "root.m_priority".
        addToResults(criterion,analyserFactory,_results,m_priority,currentLocation + ".m_priority", objectType);
        addToResults(criterion,analyserFactory,_results,m_description,currentLocation + ".m_description", objectType);
        return _results;
    }

    /**
     * Implements equals.
     */
    public boolean equals(Object object) {
        // Adds none of this class's fields to the comparison, so type, priority and description
        // never affect it.
        return super.equals(object);
    }

    /**
     * Implements hashCode.
     */
    public int hashCode() {
        // Kept consistent with equals by delegating in the same way.
        return super.hashCode();
    }

    /**
     * 2 is TYPE_Send, the value used when the imported element has no "type" attribute.
     */
    private int type = 2;
    private Priority m_priority;
    private Description m_description;

    /**
     * Property type
     */
    public int getType() {
        return type;
    }

    /**
     * Property type
     */
    public void setType(int _type) {
        type = _type;
    }

    /**
     * Non-static inner class: every instance belongs to one DoWorkActivity and uses that
     * activity's conversion cache during import.
     */
    public class Priority extends XMLWriter implements IDoWorkActivity.IPriority {

        /**
         * Method to build an node from this Priority.
         * @param doc - the document being written to
         * @return element - the built node
         */
        public Node getElementNode(Document doc) {
            Element element = doc.createElement("Priority");
            getElementContents(doc, element);
            return element;
        }

        /**
         * Method to build the supplied element from this Priority.
         * @param doc - the document being written to
         * @param element - the element to build from this Priority
         */
        protected void getElementContents(Document doc, Element element) {
            if (priority != null) {
                element.appendChild(priority.getElementNode(doc));
            }
        }

        /**
         * Method to copy from another Priority.
         * @param sourceObject - the Priority to copy
         */
        public void copyFrom(Object sourceObject) {
            // Throws ClassCastException for a non-Priority source. The JavascriptFunction is
            // shared, not copied.
            Priority source = ((Priority)sourceObject);
            priority = source.priority;
        }

        /**
         * Method to clone this Priority.
         * @return clone - the cloned Priority
         */
        public Priority cloneShallow() {
            // The clone belongs to the same enclosing DoWorkActivity as this instance.
            Priority clone = new Priority();
            clone.copyFrom(this);
            return clone;
        }

        private JavascriptFunction priority;

        /**
         * Default constructor
         */
        public Priority() {
            super();
        }

        /**
         * Constructor from a node
         */
        public Priority(Node nodeToImport, Converter _converter) {
            // Reads no attributes, only child elements, and keeps the last JavascriptFunction
            // child it finds.
            Node childNode = nodeToImport.getFirstChild();
            while (childNode !=null) {
                String childNodeName = childNode.getNodeName();
                //
                // Ignore the display strings
                //
                if (!childNodeName.endsWith("_loc") && childNodeName.charAt(0) != '#') {
                    Object child = DoWorkActivity.this.getConverted(childNode);
                    if (child == null) {
                        child = _converter.elementToObject(childNodeName, childNode);
                        DoWorkActivity.this.putConverted(childNode, child);
                    }
                    if (child == null || !(child instanceof Definition)) {
                        childNodeName = "Priority" + "$" + childNodeName;
                        if (child == null) {
                            // Nested lookup uses names such as "Priority$X" with this Priority as
                            // parent.
                            child = _converter.elementToNestedObject(this, Priority.class, childNodeName, childNode);
                            DoWorkActivity.this.putConverted(childNode, child);
                        }
                    }
                    if (child instanceof JavascriptFunction) {
                        priority = (JavascriptFunction) child;
                    }
                }
                childNode = childNode.getNextSibling();
            }
        }
        /**
         * Method to get the type name.
         */
        public String getTypeName() {
            return "Priority";
        }

        /**
         * Method to add this Priority's elements to a string buffer.
         * @param s - the string buffer to add the elements to
         */
        protected  void addElements(StringBuffer s, boolean localeWritten) {
            super.addElements(s,false);
            addElement(s,priority);
        }
        /**
         * Method to add this Priority's attributes to a string buffer.
         * @param s - the string buffer to add the attributes to
         */
        protected  void addAttributes(StringBuffer s) {
            super.addAttributes(s);
        }
        /**
         * Finds the references giving a SearchCriterion e.g ExactMatchSearchCriterion.
         */
        public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory analyserFactory, String currentLocation, String objectType) {
            List<IReference> _results = new ArrayList<IReference>();
            _results.addAll(super.findReferences(criterion, analyserFactory, currentLocation, objectType));
            addToResults(criterion,analyserFactory,_results,priority,currentLocation + ".priority", objectType);
            return _results;
        }

        /**
         * Property priority
         */
        public JavascriptFunction getPriority() {
            return priority;
        }

        /**
         * Property priority
         */
        public void setPriority(JavascriptFunction _priority) {
            priority = _priority;
        }

        /**
         * Property priority
         */
        public IJavascriptFunction getIPriority() {
            return getPriority();
        }
    }

    /**
     * Property m_priority
     */
    public Priority getPriority() {
        return m_priority;
    }

    /**
     * Property m_priority
     */
    public void setPriority(Priority mPriority) {
        m_priority = mPriority;
    }

    /**
     * Property m_priority
     */
    public IDoWorkActivity.IPriority getIPriority() {
        return getPriority();
    }

    /**
     * Non-static inner class mirroring Priority: it wraps one JavascriptFunction and imports
     * through the enclosing activity's conversion cache.
     */
    public class Description extends XMLWriter implements IDoWorkActivity.IDescription {

        /**
         * Method to build an node from this Description.
         * @param doc - the document being written to
         * @return element - the built node
         */
        public Node getElementNode(Document doc) {
            Element element = doc.createElement("Description");
            getElementContents(doc, element);
            return element;
        }

        /**
         * Method to build the supplied element from this Description.
         * @param doc - the document being written to
         * @param element - the element to build from this Description
         */
        protected void getElementContents(Document doc, Element element) {
            if (description != null) {
                element.appendChild(description.getElementNode(doc));
            }
        }

        /**
         * Method to copy from another Description.
         * @param sourceObject - the Description to copy
         */
        public void copyFrom(Object sourceObject) {
            // Throws ClassCastException for a non-Description source. The JavascriptFunction is
            // shared, not copied.
            Description source = ((Description)sourceObject);
            description = source.description;
        }

        /**
         * Method to clone this Description.
         * @return clone - the cloned Description
         */
        public Description cloneShallow() {
            Description clone = new Description();
            clone.copyFrom(this);
            return clone;
        }

        private JavascriptFunction description;

        /**
         * Default constructor
         */
        public Description() {
            super();
        }

        /**
         * Constructor from a node
         */
        public Description(Node nodeToImport, Converter _converter) {
            Node childNode = nodeToImport.getFirstChild();
            while (childNode !=null) {
                String childNodeName = childNode.getNodeName();
                //
                // Ignore the display strings
                //
                if (!childNodeName.endsWith("_loc") && childNodeName.charAt(0) != '#') {
                    Object child = DoWorkActivity.this.getConverted(childNode);
                    if (child == null) {
                        child = _converter.elementToObject(childNodeName, childNode);
                        DoWorkActivity.this.putConverted(childNode, child);
                    }
                    if (child == null || !(child instanceof Definition)) {
                        childNodeName = "Description" + "$" + childNodeName;
                        if (child == null) {
                            // Nested lookup uses names such as "Description$X" with this
                            // Description as parent.
                            child = _converter.elementToNestedObject(this, Description.class, childNodeName, childNode);
                            DoWorkActivity.this.putConverted(childNode, child);
                        }
                    }
                    if (child instanceof JavascriptFunction) {
                        description = (JavascriptFunction) child;
                    }
                }
                childNode = childNode.getNextSibling();
            }
        }
        /**
         * Method to get the type name.
         */
        public String getTypeName() {
            return "Description";
        }

        /**
         * Method to add this Description's elements to a string buffer.
         * @param s - the string buffer to add the elements to
         */
        protected  void addElements(StringBuffer s, boolean localeWritten) {
            super.addElements(s,false);
            addElement(s,description);
        }
        /**
         * Method to add this Description's attributes to a string buffer.
         * @param s - the string buffer to add the attributes to
         */
        protected  void addAttributes(StringBuffer s) {
            super.addAttributes(s);
        }
        /**
         * Finds the references giving a SearchCriterion e.g ExactMatchSearchCriterion.
         */
        public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory analyserFactory, String currentLocation, String objectType) {
            List<IReference> _results = new ArrayList<IReference>();
            _results.addAll(super.findReferences(criterion, analyserFactory, currentLocation, objectType));
            addToResults(criterion,analyserFactory,_results,description,currentLocation + ".description", objectType);
            return _results;
        }

        /**
         * Property description
         */
        public JavascriptFunction getDescription() {
            return description;
        }

        /**
         * Property description
         */
        public void setDescription(JavascriptFunction _description) {
            description = _description;
        }

        /**
         * Property description
         */
        public IJavascriptFunction getIDescription() {
            return getDescription();
        }
    }

    /**
     * Property m_description
     */
    public Description getDescription() {
        return m_description;
    }

    /**
     * Property m_description
     */
    public void setDescription(Description mDescription) {
        m_description = mDescription;
    }

    /**
     * Property m_description
     */
    public IDoWorkActivity.IDescription getIDescription() {
        return getDescription();
    }

    /**
     * Each code is the index of its name in TYPE_ENUMS, so reordering either list changes how
     * stored documents are read and written.
     */
    public static final int TYPE_SendReceive = 0;
    public static final int TYPE_Receive = 1;
    public static final int TYPE_Send = 2;
    private static final String[] TYPE_ENUMS =
        {"SendReceive",
        "Receive",
        "Send"};

    /**
     * Case-sensitive linear match against TYPE_ENUMS, e.g. "Receive" gives 1 and "receive" gives
     * -1. A null argument throws NullPointerException.
     */
    public static int convertEnumForType(String string) {
        for (int i = 0; i< TYPE_ENUMS.length; i++) {
            if(string.equals(TYPE_ENUMS[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Clamps any code outside 0..2 to 0, e.g. -1 and 5 both give "SendReceive", so output is never
     * null.
     */
    public static String getStringEnumForType(int i) {
        if (i < 0 || i >= TYPE_ENUMS.length) {
            i = 0;
        }
        return TYPE_ENUMS[i];
    }
}
