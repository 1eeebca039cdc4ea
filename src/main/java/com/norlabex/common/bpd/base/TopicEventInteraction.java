/*
 * Reads and writes the shared state of a topic interaction: at most one topic source, an ordered
 * array of event definition references, a graph node list, and a flag for interest in every topic
 * event. The XML constructor fills these from a DOM node's attribute and child elements.
 * addElements, getElementContents and findReferences each handle the superclass first and then
 * this class's children, so every subclass inherits the same child order. The array mutators below
 * rebuild or resize interactionEvents in place.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEventDefinitionReference;
import com.norlabex.common.bpd.interfaces.IGraphNodeList;
import com.norlabex.common.bpd.interfaces.ITopicEventInteraction;
import com.norlabex.common.bpd.interfaces.ITopicSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class TopicEventInteraction extends ObjectModelElement implements ITopicEventInteraction {
    public TopicEventInteraction() {
        super();
    }

    /**
     * Reads the flag attribute, then walks the direct children, converting each one and sorting it
     * into a field by its runtime type. Children of any other type are converted but not kept
     * here.
     */
    public TopicEventInteraction(Node instanceNode, Converter converter) {
        super(instanceNode, converter);
        NamedNodeMap map = instanceNode.getAttributes();
        Node attr = null;
        attr = map.getNamedItem("interestedInAllTopicEvents");
        if (attr != null) {
            // Boolean.valueOf is true only for "true" in any case, so "yes", "1" or an empty value
            // all leave the flag false.
            interestedInAllTopicEvents = Boolean.valueOf(attr.getNodeValue()).booleanValue();
        }
        
        
		Vector vchild = new Vector();
		// Zero-length seed array, used below to give toArray its element type.
		interactionEvents = new EventDefinitionReference[0];

        
        for (Node child = instanceNode.getFirstChild(); child != null; child = child.getNextSibling()) {
            String elName = child.getNodeName();
            // Skips nodes whose names end in "_loc", and DOM text or comment nodes, whose names
            // start with '#'.
            if (elName.endsWith("_loc") || elName.charAt(0) == '#') {
                continue;
            }
            // The converted-node cache lets a subclass constructor that walks the same children
            // get these objects back instead of converting them again.
            Object added = getConverted(child);
			if (added == null) {
					added = converter.elementToObject(elName, child);
		        	putConverted (child, added);
				}
				// The nested conversion, under the "TopicEventInteraction$"-prefixed name, is
				// tried only when the plain conversion returned null.
				if (added == null || ! (added instanceof com.norlabex.common.bpd.base.Definition)) {
					elName = "TopicEventInteraction$" + elName;
					if (added == null) {
						added = converter.elementToNestedObject(this, TopicEventInteraction.class, elName, child);
			        	putConverted (child, added);
					}
				}            
            // A single source or graph node list is kept per node, so a later matching child
            // replaces an earlier one; event references are all collected in document order.
            if (added instanceof TopicSource) {
                source = (TopicSource) added;
            }else if (added instanceof EventDefinitionReference) {
				vchild.addElement(added);
			}else if (added instanceof GraphNodeList) {
                graphNodeList = (GraphNodeList) added;
        	}            
        }
        // After this step the array is never null, and it is empty when no references were found.
        // Objects built with the no-argument constructor start with null instead.
        interactionEvents = (EventDefinitionReference[]) vchild.toArray(interactionEvents);
    }
    public String getTypeName() {
    	return "TopicEventInteraction";
    }
    /**
     * Copies the references only: both objects then share the same array and child objects, so
     * setInteractionEvent on one is seen by the other. addInteractionEvent and
     * removeInteractionEvent allocate a new array and do not affect the other.
     */
    public void copyFrom(Object _src) {
		super.copyFrom(_src);
		TopicEventInteraction _source = (TopicEventInteraction) _src;
        source = _source.source;
        interactionEvents = _source.interactionEvents;
        interestedInAllTopicEvents = _source.interestedInAllTopicEvents;
        graphNodeList = _source.graphNodeList;    	
    }
    
        
	protected void addAttributes(StringBuffer buf) {
		super.addAttributes(buf);
        addAttribute(buf, "interestedInAllTopicEvents", interestedInAllTopicEvents);    	
    }

    /**
     * The superclass always receives false. Children are written as source, then each event
     * reference, then graph node list.
     */
    protected void addElements(StringBuffer buf, boolean localeWritten) {
        super.addElements(buf, false);
        addElement(buf, source);
        addArrayOfElements(buf, interactionEvents);
        addElement(buf, graphNodeList);
    }

    /**
     * Converts this object into an XML node that can then be serialized.
     * 
     * @param _doc the Document to create the node in.
     * @return the new node containing this object.
     */
    public Node getElementNode(Document _doc) {
        Element _result = _doc.createElement("TopicEventInteraction");
        getElementContents(_doc, _result);
        return _result;
    }
    
    /**
     * Fill in the contents of _result.
     * @param _doc the Document that we're putting nodes into.
     * @param _result the Element to put the contents into.
     */
    protected void getElementContents(Document _doc, Element _result) {
        // Superclass contents go first, then the source, the event references and the graph node
        // list, in the same order the constructor accepts.
        super.getElementContents(_doc, _result);
        if (source != null) {
            _result.appendChild(source.getElementNode(_doc));
        }
        if (interactionEvents != null) {
            for (int i = 0; i < interactionEvents.length; i++) {
                _result.appendChild(interactionEvents[i].getElementNode(_doc));
            }
        }
        // Always written, so a false value appears explicitly as "false" rather than being
        // omitted.
        _result.setAttribute("interestedInAllTopicEvents", interestedInAllTopicEvents + "");
        if (graphNodeList != null) {
            _result.appendChild(graphNodeList.getElementNode(_doc));
        }
    }
    
    public List<IReference> findReferences(ISearchCriterion _criterion,
            IAnalyserFactory _af, String _location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(_criterion, _af, _location, objectType));
		addToResults (_criterion, _af, _results, source, _location + ".source",	objectType);
		if (interactionEvents != null) {
			for (int i = 0; i < interactionEvents.length; i++) {
				// Every entry is reported under the same ".interactionEvents" location, with no
				// index, so results cannot be told apart by position.
				addToResults (_criterion, _af, _results, interactionEvents[i], _location + ".interactionEvents", objectType);
			}
		}
        addToResults(_criterion, _af, _results, graphNodeList, _location
                + ".graphNodeList", objectType);
        return _results;
    }
	public boolean equals(Object obj) {
		return super.equals(obj);
	}
	public int hashCode() {
		return super.hashCode();
	}

    /**
     * Get the value of source.
     *            
     */
   public TopicSource getSource() {
        return source;
    }
    
    /**
     * Set the value of source.
     *
     */
    public void setSource(TopicSource _new){
        source = _new;
    }

	public ITopicSource getISource() {
		return this.getSource();
	}
    /**
     * Get the value of interactionEvents.
     *            
     */
   public EventDefinitionReference[] getInteractionEvents() {
        return interactionEvents;
    }
    
    /**
     * Set the value of interactionEvents.
     *
     */
    public void setInteractionEvents(EventDefinitionReference[] _new){
        interactionEvents = _new;
    }

   	public IEventDefinitionReference[] getIInteractionEvents() {
		return this.getInteractionEvents();
	}
    /**
     * Create a new array for interactionEvents of size <var>size</var>.
     */
     public EventDefinitionReference[] newInteractionEvents(int size) {
          // Discards the existing entries and leaves all slots null, to be filled with
          // setInteractionEvent. A negative size throws NegativeArraySizeException.
          interactionEvents = new EventDefinitionReference[size];
          return interactionEvents;
     }
              
    /**
     * Add a new interactionEvents.
     *
     */
     public void addInteractionEvent(EventDefinitionReference _new) {
         EventDefinitionReference _temp[];
         if (interactionEvents == null) {
             _temp = new EventDefinitionReference[1];
         } else {
             // Grows by exactly one and copies the old entries. For example, length 2 becomes 3
             // and the new reference goes into index 2, so each add costs a full copy.
             _temp = new EventDefinitionReference[interactionEvents.length + 1];
             System.arraycopy(interactionEvents, 0, _temp, 0, interactionEvents.length);
         }
         interactionEvents = _temp;
         interactionEvents[interactionEvents.length - 1] = _new;
     }
            

    /**
     * Get a particular interactionEvents from a specified index.
     *
     */
     public EventDefinitionReference getInteractionEvent(int _index) {
        // Throws NullPointerException if the array was never set, and
        // ArrayIndexOutOfBoundsException for an index outside 0 to length-1.
        return interactionEvents[_index];
    }

   	public IEventDefinitionReference getIInteractionEvent(int _index) {
		return this.getInteractionEvent(_index);
	}
    /**
     * Remove a particular interactionEvents.
     *
     */
   public void removeInteractionEvent(EventDefinitionReference _old){
       Vector vchild = new Vector();
		if (interactionEvents != null) {
			for (int i = 0; i < interactionEvents.length; i++) {
				vchild.addElement( interactionEvents[i] );
			}
		}
	   // Removes only the first entry for which equals is true; if there is none, the array is
	   // rebuilt unchanged. A null array becomes an empty one.
	   vchild.remove(_old);
		interactionEvents = new EventDefinitionReference[0];
        interactionEvents = (EventDefinitionReference[]) vchild.toArray( interactionEvents );
   }
    /**
     * Set a particular interactionEvents to a specified index.
     *
     */
     public void setInteractionEvent(int _index, EventDefinitionReference _new) {
        interactionEvents[_index] = _new;
    }

        /**
     * Get the number of objects in the interactionEvents collection.
     *
     */
     public int getNumberInteractionEvents() {
         // Reports 0 for a null array, so callers need not check for null before looping.
         return (interactionEvents != null ? interactionEvents.length : 0);
     }

    /**
     * Get the value of interestedInAllTopicEvents.
     *            
     */
    public boolean getInterestedInAllTopicEvents() {
        return interestedInAllTopicEvents;
    }
    
    /**
     * Set the value of interestedInAllTopicEvents.
     *
     */
    public void setInterestedInAllTopicEvents(boolean value) {
        interestedInAllTopicEvents = value;
    }

    /** 
     * Get the value of graphNodeList.
     *            
     */
    public GraphNodeList getGraphNodeList() {
        return graphNodeList;
    }
    
    /**
     * Set the value of graphNodeList.
     *
     */
    public void setGraphNodeList(GraphNodeList value) {
        graphNodeList = value;
    }

	public IGraphNodeList getIGraphNodeList() {
		return this.getGraphNodeList();
	}
	private TopicSource source;
    private EventDefinitionReference[] interactionEvents;
    private boolean interestedInAllTopicEvents;
    private GraphNodeList graphNodeList;

}
