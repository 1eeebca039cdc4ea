/*
 * Holds a remote event made of a numeric event ID, an EventDefinitionReference and a
 * RemoteEventProcedure, and converts it to and from XML. The XML constructor reads eventID as an
 * attribute, then converts each child element through the Converter and sorts the results into the
 * two object fields by type. copyFrom and cloneShallow copy all three fields. The StringBuffer and
 * DOM writers emit the event before the procedure, and findReferences extends the superclass
 * search into both, under their own location suffixes.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.IRemoteEvent;

// Referenced classes of package com.norlabex.common.bpd.base:
//            Definition, EventDefinitionReference, RemoteEventProcedure, Referenceable

public class RemoteEvent extends Referenceable implements IRemoteEvent
{

    public RemoteEvent()
    {
        super();
    }

    public RemoteEvent(org.w3c.dom.Node node, Converter converter)
    {
        super(node, converter);
        org.w3c.dom.NamedNodeMap attributes = node.getAttributes();
        org.w3c.dom.Node attribute = null;
        attribute = attributes.getNamedItem("eventID");
        if (attribute != null)
        {
            // Non-numeric text makes Integer.parseInt throw NumberFormatException; an absent
            // attribute leaves eventID at 0.
            eventID = Integer.parseInt(attribute.getNodeValue());
        }
        // Children named with a trailing "_loc" and DOM pseudo-nodes whose names start with '#'
        // are skipped. Any other child reuses the object getConverted already holds for that node,
        // or is converted by element name and recorded with putConverted.
        for (org.w3c.dom.Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
        {
            String nodeName = childNode.getNodeName();
            if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
            {
                continue;
            }
            Object nodeObject = getConverted(childNode);
            if (nodeObject == null)
            {
                nodeObject = converter.elementToObject(nodeName, childNode);
                putConverted(childNode, nodeObject);
            }
            // A null from the plain conversion triggers a retry with the name qualified as
            // "RemoteEvent$" plus the element name, treated as an object nested in this
            // RemoteEvent.
            if ((nodeObject == null) || !(nodeObject instanceof Definition))
            {
                nodeName = "RemoteEvent$" + nodeName;
                if (nodeObject == null)
                {
                    nodeObject = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.RemoteEvent.class, nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
            }
            // Each kind is matched separately; a repeated kind overwrites the earlier one, so the
            // last EventDefinitionReference and the last RemoteEventProcedure in document order
            // are the ones kept, and other objects are ignored.
            if (nodeObject instanceof com.norlabex.common.bpd.base.EventDefinitionReference)
            {
                event = (com.norlabex.common.bpd.base.EventDefinitionReference) nodeObject;
            }
            else if (nodeObject instanceof com.norlabex.common.bpd.base.RemoteEventProcedure)
            {
                eventProcedure = (com.norlabex.common.bpd.base.RemoteEventProcedure) nodeObject;
            }
        }

    }

    public String getTypeName()
    {
        return "RemoteEvent";
    }

    public void copyFrom(Object object)
    {
        super.copyFrom(object);
        RemoteEvent sourceObject = (RemoteEvent) object;
        eventID = sourceObject.eventID;
        // Both object fields are shared with the source rather than duplicated, so later changes
        // to either referenced object show through both RemoteEvents.
        event = sourceObject.event;
        eventProcedure = sourceObject.eventProcedure;
    }

    public RemoteEvent cloneShallow()
    {
        RemoteEvent copiedObject = new RemoteEvent();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
        addAttribute(buffer, "eventID", eventID);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
        super.addElements(buffer, false);
        // The event is appended before the procedure, the same order the DOM writer below uses.
        addElement(buffer, event);
        addElement(buffer, eventProcedure);
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
    {
        org.w3c.dom.Element element = document.createElement("RemoteEvent");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element)
    {
        super.getElementContents(document, element);
        element.setAttribute("eventID", eventID + "");
        // Null parts are left out, so an element without an event or procedure child reads back
        // with that field null.
        if (event != null)
        {
            element.appendChild(event.getElementNode(document));
        }
        if (eventProcedure != null)
        {
            element.appendChild(eventProcedure.getElementNode(document));
        }
    }

    public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType)
    {
        java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        // Each part is searched under its own suffix, e.g. "root.evt" becomes "root.evt.event" and
        // "root.evt.eventProcedure".
        addToResults(criterion, analyserFactory, _results, this.event, location + ".event", objectType);
        addToResults(criterion, analyserFactory, _results, this.eventProcedure, location + ".eventProcedure", objectType);
        return _results;
    }

    public boolean equals(Object o)
    {
        // Equality and hash code are left wholly to the superclass; eventID, event and
        // eventProcedure are not compared here.
        return super.equals(o);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    public int getEventID()
    {
        return eventID;
    }

    public void setEventID(int eventID)
    {
        this.eventID = eventID;
    }

    public EventDefinitionReference getEvent()
    {
        return event;
    }

    public void setEvent(EventDefinitionReference event)
    {
        this.event = event;
    }

    public com.norlabex.common.bpd.interfaces.IEventDefinitionReference getIEvent()
    {
        return this.getEvent();
    }

    public RemoteEventProcedure getEventProcedure()
    {
        return eventProcedure;
    }

    public void setEventProcedure(RemoteEventProcedure eventProcedure)
    {
        this.eventProcedure = eventProcedure;
    }

    public com.norlabex.common.bpd.interfaces.IRemoteEventProcedure getIEventProcedure()
    {
        return this.getEventProcedure();
    }

    private int eventID;
    private EventDefinitionReference event;
    private RemoteEventProcedure eventProcedure;
}
