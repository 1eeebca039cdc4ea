/*
 * Models an external activity with a call type, a method string and an info string. These are read
 * from a DOM node after the superclass's attributes and written back both as text attributes and
 * as DOM attributes. The type is stored as an index into typeEnum and converted to and from its
 * name by the two static helpers. Copying and cloning add the three values after the inherited
 * ones, while equality, hashing and reference search come from the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICCIActivity;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Class CCIActivity
 */
public class CCIActivity extends ExternalActivity implements ICCIActivity
{

    public CCIActivity()
    {
    }

    public CCIActivity(Node node, Converter conv)
    {
        super(node, conv);

        NamedNodeMap attrs = node.getAttributes();
        Node attr = null;
        attr = attrs.getNamedItem("type");
        if (attr != null)
        {
            // An unrecognised name stores -1; on output it becomes "SendReceive", because
            // getStringEnumForType maps any out-of-range index to 0.
            type = convertEnumForType(attr.getNodeValue());
        }
        attr = attrs.getNamedItem("method");
        if (attr != null)
        {
            method = attr.getNodeValue();
        }
        attr = attrs.getNamedItem("info");
        if (attr != null)
        {
            info = attr.getNodeValue();
        }

    }

    public String getTypeName()
    {
        return "CCIActivity";
    }

    /**
     * copyFrom method takes an object of the same class and copies its
     * properties into this object
     */
    public void copyFrom(Object source)
    {
        super.copyFrom(source);
        // The cast throws ClassCastException if source is not a CCIActivity.
        CCIActivity s = (CCIActivity) source;
        type = s.type;
        method = s.method;
        info = s.info;

    }

    /**
     * Clone a CCIActivity
     */
    public CCIActivity cloneShallow()
    {
        CCIActivity ret = new CCIActivity();
        ret.copyFrom(this);
        return ret;
    }

    protected void addAttributes(StringBuffer buf)
    {
        super.addAttributes(buf);
        addAttribute(buf, "type", getStringEnumForType(type));
        addAttribute(buf, "method", method);
        addAttribute(buf, "info", info);
    }

    protected void addElements(StringBuffer buf, boolean localeWritten)
    {
        super.addElements(buf, false);

    }

    public Node getElementNode(Document doc)
    {
        Element e = doc.createElement("CCIActivity");
        getElementContents(doc, e);
        return (Node) e;
    }

    protected void getElementContents(Document document, Element retval)
    {
        super.getElementContents(document, retval);

        // type always gets an attribute, while method and info are written only when non-null, so
        // reading the element back leaves them null.
        retval.setAttribute("type", getStringEnumForType(type));

        if (method != null)
        {
            retval.setAttribute("method", method + "");
        }
        if (info != null)
        {
            retval.setAttribute("info", info + "");
        }

    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String location, String objectType) {
        List<IReference> results = new ArrayList<>();
        results.addAll(super.findReferences(criterion, factory, location, objectType));

        return results;
    }

    /**
     * Standard equals method
     */
    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    /**
     * Standard hashCode method
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * The default is TYPE_Send (2), used when the node has no type attribute.
     */
    private int type = TYPE_Send;

    public int getType()
    {
        return type;
    }

    public void setType(int t)
    {
        type = t;
    }

    private String method;

    public String getMethod()
    {
        return method;
    }

    public void setMethod(String m)
    {
        method = m;
    }

    private String info;

    public String getInfo()
    {
        return info;
    }

    public void setInfo(String i)
    {
        info = i;
    }

    private static final String[] typeEnum = {"SendReceive", "Receive", "Send"};

    /**
     * These values are positions in typeEnum, so the array order and these constants must stay in
     * step.
     */
    public static final int TYPE_SendReceive = 0;

    public static final int TYPE_Receive = 1;

    public static final int TYPE_Send = 2;

    /**
     * Uses an exact, case-sensitive match, so "send" returns -1; otherwise it returns the index of
     * the matching name.
     */
    static public int convertEnumForType(String str)
    {
        for (int i = 0; i < typeEnum.length; i++)
            if (str.equals(typeEnum[i]))
                return i;
        return -1;
    }

    static public String getStringEnumForType(int e)
    {
        // For example, both -1 and 3 become 0, which gives "SendReceive".
        if ((e < 0) || (e >= typeEnum.length))
            e = 0;
        return typeEnum[e];
    }

}
