/*
 * Holds a cookie template's value, expiry, path, domain and secure flag on top of the inherited
 * type definition. The Converter builds it from an XML element's attributes. It writes those
 * fields back either into a StringBuffer or onto a DOM element, and copies them field by field for
 * shallow clones. A static set of method names answers esHasInstanceMethod, and any name not in
 * the set is passed to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICookieDefinition;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <p>
 * CookieDefinition<br>
 * <br>
 * 
 * A definition or template object for a cookie.
 */
public class CookieDefinition extends TypeDefinition implements ICookieDefinition {

    public CookieDefinition() {
    }

    /**
     * Runs after super(node, converter), so inherited state is already read. Each attribute is
     * optional: a missing one leaves its field at the default, null for the strings and false for
     * secure.
     */
    public CookieDefinition(Node node, com.norlabex.common.bpd.base.Converter converter) {
        super(node, converter);
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("value");
        if (attribute != null) {
            value = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("expires");
        if (attribute != null) {
            expires = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("path");
        if (attribute != null) {
            path = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("domain");
        if (attribute != null) {
            domain = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("secure");
        if (attribute != null) {
            // Boolean.valueOf gives true only for "true" in any letter case; "yes" or "1" become
            // false.
            secure = Boolean.valueOf(attribute.getNodeValue());
        }
    }

    public String getTypeName() {
        return "CookieDefinition";
    }

    public void copyFrom(Object object) {
        super.copyFrom(object);
        // Throws ClassCastException unless object is a CookieDefinition. The fields are assigned
        // directly, so both objects then refer to the same strings.
        CookieDefinition sourceObject = (CookieDefinition) object;
        value = sourceObject.value;
        expires = sourceObject.expires;
        path = sourceObject.path;
        domain = sourceObject.domain;
        secure = sourceObject.secure;
    }

    public CookieDefinition cloneShallow() {
        // The no-argument constructor reads no XML, so all state in the copy comes from copyFrom.
        CookieDefinition copiedObject = new CookieDefinition();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "value", value);
        addAttribute(buffer, "expires", expires);
        addAttribute(buffer, "path", path);
        addAttribute(buffer, "domain", domain);
        addAttribute(buffer, "secure", secure);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // Always passes false for localeWritten, whatever the caller supplied.
        super.addElements(buffer, false);
    }

    public Node getElementNode(Document document) {
        Element element = document.createElement("CookieDefinition");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
        // Null strings are left out, so reading the element back leaves them null. secure is
        // always written, as "true" or "false".
        if (value != null)
            element.setAttribute("value", value + "");
        if (expires != null)
            element.setAttribute("expires", expires + "");
        if (path != null)
            element.setAttribute("path", path + "");
        if (domain != null)
            element.setAttribute("domain", domain + "");
        element.setAttribute("secure", secure + "");
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location,
            String objectType) {
        // Adds nothing of its own: returns a new list holding only the superclass results.
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }

    public boolean equals(Object o) {
        // equals and hashCode both defer to the superclass, so value, expires, path, domain and
        // secure play no part in equality or hashing.
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    private String value = null;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private String expires = null;

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    private String path = null;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private String domain = null;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    private boolean secure = false;

    public boolean getSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    private static final String esClassname = "GTCookie";

    public static String getESClassname() {
        return esClassname;
    }

    /**
     * Nothing is ever added to this set, so esHasClassMethod always depends on the superclass
     * answer.
     */
    private static final Set esClassMethodParams = new HashSet();

    public boolean esHasClassMethod(String name) {
        return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
    }

    /**
     * Filled by the static blocks below with nine getter and setter names. Static initialisers run
     * in textual order, so this field must stay declared above those blocks, or they would find it
     * null.
     */
    private static final Set esInstanceMethodParams = new HashSet();

    public boolean esHasInstanceMethod(String name) {
        return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
    }

    public static final String esIMsetValueString = "setValue";

    /**
     * The hash of the method name, computed once when the class initialises. Each esIM...String
     * constant below has a matching ...Hash constant built the same way.
     */
    public static final int esIMsetValueHash = esIMsetValueString.hashCode();

    static {
        // Registering the name makes esHasInstanceMethod("setValue") return true without asking
        // the superclass.
        esInstanceMethodParams.add(esIMsetValueString);
    }

    public static final String esIMsetExpiresString = "setExpires";

    public static final int esIMsetExpiresHash = esIMsetExpiresString.hashCode();

    static {
        esInstanceMethodParams.add(esIMsetExpiresString);
    }

    public static final String esIMsetSecureString = "setSecure";

    public static final int esIMsetSecureHash = esIMsetSecureString.hashCode();

    static {
        esInstanceMethodParams.add(esIMsetSecureString);
    }

    public static final String esIMsetPathString = "setPath";

    public static final int esIMsetPathHash = esIMsetPathString.hashCode();

    static {
        esInstanceMethodParams.add(esIMsetPathString);
    }

    /**
     * getName is not declared in this class but is still registered as an instance method name
     * here.
     */
    public static final String esIMgetNameString = "getName";

    public static final int esIMgetNameHash = esIMgetNameString.hashCode();

    static {
        esInstanceMethodParams.add(esIMgetNameString);
    }

    public static final String esIMgetValueString = "getValue";

    public static final int esIMgetValueHash = esIMgetValueString.hashCode();

    static {
        esInstanceMethodParams.add(esIMgetValueString);
    }

    public static final String esIMgetExpiresString = "getExpires";

    public static final int esIMgetExpiresHash = esIMgetExpiresString.hashCode();

    static {
        esInstanceMethodParams.add(esIMgetExpiresString);
    }

    public static final String esIMgetSecureString = "getSecure";

    public static final int esIMgetSecureHash = esIMgetSecureString.hashCode();

    static {
        esInstanceMethodParams.add(esIMgetSecureString);
    }

    public static final String esIMgetPathString = "getPath";

    public static final int esIMgetPathHash = esIMgetPathString.hashCode();

    static {
        esInstanceMethodParams.add(esIMgetPathString);
    }

}
