/*
 * Holds call transfer settings read from a DOM node's attributes: a bridge flag, a destination, a
 * connect timeout, a maximum time and transfer audio. They are written back as text attributes and
 * DOM attributes. The node constructor calls the empty superclass constructor, so only these five
 * attributes are read, and getElementContents writes only these five. findReferences adds the
 * transfer audio string to the superclass's search results and passes a setter so the criterion
 * can store a new value into it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.ICallTransferProperties;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Class CallTransferProperties
 */
public class CallTransferProperties extends Definition implements ICallTransferProperties
{

    public CallTransferProperties()
    {
    }

    public CallTransferProperties(Node node, Converter conv)
    {
        super();
        NamedNodeMap attrs = node.getAttributes();
        Node attr = null;
        attr = attrs.getNamedItem("bridgeTransfer");
        if (attr != null)
        {
            // Only "true" in any letter case sets the flag; any other text leaves it false.
            bridgeTransfer = Boolean.valueOf(attr.getNodeValue()).booleanValue();
        }
        attr = attrs.getNamedItem("destination");
        if (attr != null)
        {
            destination = attr.getNodeValue();
        }
        attr = attrs.getNamedItem("connectTimeout");
        if (attr != null)
        {
            // Integer.parseInt throws NumberFormatException for non-numeric text such as "10s"; a
            // missing attribute leaves the value at 0.
            connectTimeout = Integer.parseInt(attr.getNodeValue());
        }
        attr = attrs.getNamedItem("maxTime");
        if (attr != null)
        {
            maxTime = Integer.parseInt(attr.getNodeValue());
        }
        attr = attrs.getNamedItem("transferAudio");
        if (attr != null)
        {
            transferAudio = attr.getNodeValue();
        }
    }

    public String getTypeName()
    {
        return "CallTransferProperties";
    }

    /**
     * copyFrom method takes an object of the same class and copies its
     * properties into this object
     */
    public void copyFrom(Object source)
    {
        // The cast throws ClassCastException for any other type; the five fields are copied
        // directly.
        CallTransferProperties s = (CallTransferProperties) source;
        bridgeTransfer = s.bridgeTransfer;
        destination = s.destination;
        connectTimeout = s.connectTimeout;
        maxTime = s.maxTime;
        transferAudio = s.transferAudio;

    }

    /**
     * Clone a CallTransferProperties
     */
    public CallTransferProperties cloneShallow()
    {
        // The clone is a fresh instance filled through copyFrom.
        CallTransferProperties ret = new CallTransferProperties();
        ret.copyFrom(this);
        return ret;
    }

    protected void addAttributes(StringBuffer buf)
    {
        super.addAttributes(buf);
        addAttribute(buf, "bridgeTransfer", bridgeTransfer);
        addAttribute(buf, "destination", destination);
        addAttribute(buf, "connectTimeout", connectTimeout);
        addAttribute(buf, "maxTime", maxTime);
        addAttribute(buf, "transferAudio", transferAudio);
    }

    protected void addElements(StringBuffer buf, boolean localeWritten)
    {
        super.addElements(buf, false);

    }

    public Node getElementNode(Document doc)
    {
        Element e = doc.createElement("CallTransferProperties");
        getElementContents(doc, e);
        return (Node) e;
    }

    protected void getElementContents(Document document, Element retval)
    {
        // bridgeTransfer, connectTimeout and maxTime are always written, by default as "false",
        // "0" and "0". The two strings are written only when non-null.
        retval.setAttribute("bridgeTransfer", bridgeTransfer + "");
        if (destination != null)
        {
            retval.setAttribute("destination", destination + "");
        }
        retval.setAttribute("connectTimeout", connectTimeout + "");
        retval.setAttribute("maxTime", maxTime + "");
        if (transferAudio != null)
        {
            retval.setAttribute("transferAudio", transferAudio + "");
        }

    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String location, String objectType) {
        List<IReference> results = new ArrayList<>();
        results.addAll(super.findReferences(criterion, factory, location, objectType));

        // Checks transferAudio with the analyser registered as "TypeString"; the anonymous ISetter
        // stores any value the criterion passes back through setTransferAudio.
        results.addAll(criterion.findReferences(factory.getAnalyser("TypeString"), getTransferAudio(), new ISetter() {
            public void set(String value) {
                setTransferAudio(value);
            }
        }, location, objectType, ""));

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

    private boolean bridgeTransfer = false;

    /**
     * 1 << 0 equals 1.
     */
    public static final int BRIDGETRANSFER_BIT = 1 << 0;

    public boolean getBridgeTransfer()
    {
        return bridgeTransfer;
    }

    public void setBridgeTransfer(boolean b)
    {
        bridgeTransfer = b;
    }

    private String destination;

    public String getDestination()
    {
        return destination;
    }

    public void setDestination(String d)
    {
        destination = d;
    }

    private int connectTimeout;

    public int getConnectTimeout()
    {
        return connectTimeout;
    }

    public void setConnectTimeout(int d)
    {
        connectTimeout = d;
    }

    private int maxTime;

    public int getMaxTime()
    {
        return maxTime;
    }

    public void setMaxTime(int m)
    {
        maxTime = m;
    }

    private String transferAudio;

    public String getTransferAudio()
    {
        return transferAudio;
    }

    public void setTransferAudio(String d)
    {
        transferAudio = d;
    }

}
