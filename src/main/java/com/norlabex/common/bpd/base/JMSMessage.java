/*
 * Describes the JMSMessage type for the definition model: it reports its type name, builds its XML
 * element and gathers references by deferring to Definition, and keeps a table of method names
 * that esHasInstanceMethod and esHasClassMethod answer from. Static fields and blocks run in
 * textual order when the class loads. The name sets are therefore created first, and the two
 * static blocks then fill esInstanceMethodParams and assign the hash constants left blank at their
 * declarations. Lookups check this class's set first and fall back to the superclass, so a name is
 * known if either level lists it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Adds no instance fields; each overridden persistence, reference and equality method hands its
 * work to Definition.
 */
public class JMSMessage extends Definition implements IJMSMessage {
    
    /**
     * Shared by getTypeName and getESClassname, so the instance route and the static route report
     * the same name.
     */
    private static final String esClassname = "JMSMessage";

    // 
    // Constructors
    //
    public JMSMessage() {
        
    }

    // 
    // Constructor for persistence read
    //
    public JMSMessage(Node node, Converter converter) {
    }
    
    /**
     * Returns the fixed name "JMSMessage" rather than one taken from the runtime class, so a
     * subclass reports this name unless it overrides the method.
     */
    public String getTypeName() {
      return esClassname;
    }

	public void copyFrom(Object object) {
	    
	}
    
    /**
     * Builds the copy with the no-arg constructor and then calls copyFrom(this); the result is a
     * new object holding only what copyFrom carries over, never this instance itself.
     */
    public com.norlabex.common.bpd.base.JMSMessage cloneShallow() {
        com.norlabex.common.bpd.base.JMSMessage copiedObject = new com.norlabex.common.bpd.base.JMSMessage();
        copiedObject.copyFrom(this);
        return copiedObject;
    }
    
    
    // -----------------------------------------------------------------------
    // XML persistence
    // -----------------------------------------------------------------------
    
    protected void addAttributes(StringBuffer result) {
        // Adds no attributes of its own; the output is exactly what Definition writes.
        super.addAttributes(result);
    }

    protected void addElements(StringBuffer result, boolean localeWritten) {
        // Passes false to the superclass whatever localeWritten the caller supplied.
        super.addElements(result, false);
    }

    /**
     * DOM createElement only makes a node owned by the document without inserting it, so the
     * caller must append the returned element where it belongs; getElementContents fills it before
     * it is returned.
     */
    public Node getElementNode(Document document) {
        Element element = document.createElement("JMSMessage");
        getElementContents(document, element);
        return element;
    }

    /**
     * Empty body, so the element built by getElementNode gets no attributes or children from this
     * class.
     */
    protected void getElementContents(Document document, Element element){
    }
    
    //---------------------------------------------------------------------------------------
    //			BEGIN finder/reference support
    //--------------------------------------------------------------------------------------
    public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String path, String objectType) {
		// A fresh list is returned on each call, so callers can add to or sort the result without
		// touching any list the superclass kept.
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, path, objectType));
		return _results;
    }
    //-----------------------------------------------------------------------
	//			BEGIN memory access
	//-----------------------------------------------------------------------
		
	public boolean equals(Object obj) {
		// Equality and hashCode both defer to Definition, so the pair stays consistent for use in
		// hash-based collections.
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Static counterpart to getTypeName, usable without an instance.
	 */
	public static String getESClassname() {
		return esClassname;
	}

	/**
	 * Nothing in this class adds to this set, so esHasClassMethod answers from the superclass
	 * alone.
	 */
	private static final Set esClassMethodParams = new HashSet();

	/**
	 * Example: esHasClassMethod("DEFAULT_PRIORITY") finds nothing here, since that name is only
	 * held in a constant and never added to the set, and so returns whatever Definition answers.
	 */
	public boolean esHasClassMethod(String key) {
		return esClassMethodParams.contains(key) || super.esHasClassMethod(key);
	}

	/**
	 * Must stay declared above the static blocks: Java runs static initializers top to bottom, and
	 * the blocks below call add on this set.
	 */
	private static final Set esInstanceMethodParams = new HashSet();

	/**
	 * Short-circuits on a local hit: esHasInstanceMethod("clearBody") returns true from this set
	 * without calling the superclass, while a name not listed here, such as "send", is decided by
	 * Definition alone.
	 */
	public boolean esHasInstanceMethod(String key) {
		return esInstanceMethodParams.contains(key) || super.esHasInstanceMethod(key);
	}

	/**
	 * Each name constant is paired with a Hash constant holding that name's String.hashCode();
	 * String hashing is fixed by the Java specification, so these values are the same on every
	 * run.
	 */
	public static final String esCFDEFAULT_DELIVERY_MODEString = "DEFAULT_DELIVERY_MODE";
	/**
	 * This hash and the next two DEFAULT_* hashes are computed at declaration, while the
	 * method-name hashes from clearBody onward are blank finals set in the second static block.
	 */
	public static final int esCFDEFAULT_DELIVERY_MODEHash = esCFDEFAULT_DELIVERY_MODEString.hashCode();
	public static final String esCFDEFAULT_PRIORITYString = "DEFAULT_PRIORITY";
	public static final int esCFDEFAULT_PRIORITYHash = esCFDEFAULT_PRIORITYString.hashCode();
	public static final String esCFDEFAULT_TIME_TO_LIVEString = "DEFAULT_TIME_TO_LIVE";
	public static final int esCFDEFAULT_TIME_TO_LIVEHash = esCFDEFAULT_TIME_TO_LIVEString.hashCode();
	public static final String esIMacknowledgeString = "acknowledge";
	/**
	 * Computed at declaration; the name itself is added to esInstanceMethodParams in the first
	 * static block.
	 */
	public static final int esIMacknowledgeHash = esIMacknowledgeString.hashCode();
	public static final String esIMclearBodyString = "clearBody";
	/**
	 * Blank final: Java requires the static block below to assign it exactly once, and the class
	 * does not compile otherwise.
	 */
	public static final int esIMclearBodyHash;
	public static final String esIMclearPropertiesString = "clearProperties";
	public static final int esIMclearPropertiesHash;
	public static final String esIMgetPropertyNamesString = "getPropertyNames";
	public static final int esIMgetPropertyNamesHash;
	public static final String esIMpropertyExistsString = "propertyExists";
	public static final int esIMpropertyExistsHash;
	public static final String esIMsetBooleanPropertyString = "setBooleanProperty";
	public static final int esIMsetBooleanPropertyHash;
	public static final String esIMgetBooleanPropertyString = "getBooleanProperty";
	public static final int esIMgetBooleanPropertyHash;
	public static final String esIMsetBytePropertyString = "setByteProperty";
	public static final int esIMsetBytePropertyHash;
	public static final String esIMgetBytePropertyString = "getByteProperty";
	public static final int esIMgetBytePropertyHash;
	public static final String esIMsetDoublePropertyString = "setDoubleProperty";
	public static final int esIMsetDoublePropertyHash;
	public static final String esIMgetDoublePropertyString = "getDoubleProperty";
	public static final int esIMgetDoublePropertyHash;
	public static final String esIMsetFloatPropertyString = "setFloatProperty";
	public static final int esIMsetFloatPropertyHash;
	public static final String esIMgetFloatPropertyString = "getFloatProperty";
	public static final int esIMgetFloatPropertyHash;
	public static final String esIMsetIntPropertyString = "setIntProperty";
	public static final int esIMsetIntPropertyHash;
	public static final String esIMgetIntPropertyString = "getIntProperty";
	public static final int esIMgetIntPropertyHash;
	public static final String esIMsetShortPropertyString = "setShortProperty";
	public static final int esIMsetShortPropertyHash;
	public static final String esIMgetShortPropertyString = "getShortProperty";
	public static final int esIMgetShortPropertyHash;
	public static final String esIMsetStringPropertyString = "setStringProperty";
	public static final int esIMsetStringPropertyHash;
	public static final String esIMgetStringPropertyString = "getStringProperty";
	public static final int esIMgetStringPropertyHash;
	public static final String esIMsetLongPropertyString = "setLongProperty";
	public static final int esIMsetLongPropertyHash;
	public static final String esIMgetLongPropertyString = "getLongProperty";
	public static final int esIMgetLongPropertyHash;
	public static final String esIMsetJMSCorrelationIDString = "setJMSCorrelationID";
	public static final int esIMsetJMSCorrelationIDHash;
	public static final String esIMgetJMSCorrelationIDString = "getJMSCorrelationID";
	public static final int esIMgetJMSCorrelationIDHash;
	public static final String esIMsetJMSDeliveryModeString = "setJMSDeliveryMode";
	public static final int esIMsetJMSDeliveryModeHash;
	public static final String esIMgetJMSDeliveryModeString = "getJMSDeliveryMode";
	public static final int esIMgetJMSDeliveryModeHash;
	public static final String esIMsetJMSDestinationString = "setJMSDestination";
	public static final int esIMsetJMSDestinationHash;
	public static final String esIMgetJMSDestinationString = "getJMSDestination";
	public static final int esIMgetJMSDestinationHash;
	public static final String esIMsetJMSExpirationString = "setJMSExpiration";
	public static final int esIMsetJMSExpirationHash;
	public static final String esIMgetJMSExpirationString = "getJMSExpiration";
	public static final int esIMgetJMSExpirationHash;
	public static final String esIMsetJMSMessageIDString = "setJMSMessageID";
	public static final int esIMsetJMSMessageIDHash;
	public static final String esIMgetJMSMessageIDString = "getJMSMessageID";
	public static final int esIMgetJMSMessageIDHash;
	public static final String esIMsetJMSPriorityString = "setJMSPriority";
	public static final int esIMsetJMSPriorityHash;
	public static final String esIMgetJMSPriorityString = "getJMSPriority";
	public static final int esIMgetJMSPriorityHash;
	public static final String esIMsetJMSRedeliveredString = "setJMSRedelivered";
	public static final int esIMsetJMSRedeliveredHash;
	public static final String esIMgetJMSRedeliveredString = "getJMSRedelivered";
	public static final int esIMgetJMSRedeliveredHash;
	public static final String esIMsetJMSReplyToString = "setJMSReplyTo";
	public static final int esIMsetJMSReplyToHash;
	public static final String esIMgetJMSReplyToString = "getJMSReplyTo";
	public static final int esIMgetJMSReplyToHash;
	public static final String esIMsetJMSTimestampString = "setJMSTimestamp";
	public static final int esIMsetJMSTimestampHash;
	public static final String esIMgetJMSTimestampString = "getJMSTimestamp";
	public static final int esIMgetJMSTimestampHash;
	public static final String esIMsetJMSTypeString = "setJMSType";
	public static final int esIMsetJMSTypeHash;
	public static final String esIMgetJMSTypeString = "getJMSType";
	public static final int esIMgetJMSTypeHash;

		static {
			// Registers "acknowledge" in its own block, which runs before the next block because
			// static blocks execute in the order written.
			esInstanceMethodParams.add(esIMacknowledgeString);
		}

		static{
			// Each pair assigns a blank final hash and registers the same name, so every name
			// hashed here is also answered true by esHasInstanceMethod; a new method name needs
			// both lines plus its two constants above.
			esIMclearBodyHash = esIMclearBodyString.hashCode();
			esInstanceMethodParams.add(esIMclearBodyString);
			esIMclearPropertiesHash = esIMclearPropertiesString.hashCode();
			esInstanceMethodParams.add(esIMclearPropertiesString);
			esIMgetPropertyNamesHash = esIMgetPropertyNamesString.hashCode();
			esInstanceMethodParams.add(esIMgetPropertyNamesString);
			esIMpropertyExistsHash = esIMpropertyExistsString.hashCode();
			esInstanceMethodParams.add(esIMpropertyExistsString);
			esIMsetBooleanPropertyHash = esIMsetBooleanPropertyString.hashCode();
			esInstanceMethodParams.add(esIMsetBooleanPropertyString);
			esIMgetBooleanPropertyHash = esIMgetBooleanPropertyString.hashCode();
			esInstanceMethodParams.add(esIMgetBooleanPropertyString);
			esIMsetBytePropertyHash = esIMsetBytePropertyString.hashCode();
			esInstanceMethodParams.add(esIMsetBytePropertyString);
			esIMgetBytePropertyHash = esIMgetBytePropertyString.hashCode();
			esInstanceMethodParams.add(esIMgetBytePropertyString);
			esIMsetDoublePropertyHash = esIMsetDoublePropertyString.hashCode();
			esInstanceMethodParams.add(esIMsetDoublePropertyString);
			esIMgetDoublePropertyHash = esIMgetDoublePropertyString.hashCode();
			esInstanceMethodParams.add(esIMgetDoublePropertyString);
			esIMsetFloatPropertyHash = esIMsetFloatPropertyString.hashCode();
			esInstanceMethodParams.add(esIMsetFloatPropertyString);
			esIMgetFloatPropertyHash = esIMgetFloatPropertyString.hashCode();
			esInstanceMethodParams.add(esIMgetFloatPropertyString);
			esIMsetIntPropertyHash = esIMsetIntPropertyString.hashCode();
			esInstanceMethodParams.add(esIMsetIntPropertyString);
			esIMgetIntPropertyHash = esIMgetIntPropertyString.hashCode();
			esInstanceMethodParams.add(esIMgetIntPropertyString);
			esIMsetShortPropertyHash = esIMsetShortPropertyString.hashCode();
			esInstanceMethodParams.add(esIMsetShortPropertyString);
			esIMgetShortPropertyHash = esIMgetShortPropertyString.hashCode();
			esInstanceMethodParams.add(esIMgetShortPropertyString);
			esIMsetStringPropertyHash = esIMsetStringPropertyString.hashCode();
			esInstanceMethodParams.add(esIMsetStringPropertyString);
			esIMgetStringPropertyHash = esIMgetStringPropertyString.hashCode();
			esInstanceMethodParams.add(esIMgetStringPropertyString);
			esIMsetLongPropertyHash = esIMsetLongPropertyString.hashCode();
			esInstanceMethodParams.add(esIMsetLongPropertyString);
			esIMgetLongPropertyHash = esIMgetLongPropertyString.hashCode();
			esInstanceMethodParams.add(esIMgetLongPropertyString);
			// The JMS header accessors from here on follow the same pattern; when this block ends
			// the set holds 41 distinct names, acknowledge plus the 40 added here.
			esIMsetJMSCorrelationIDHash = esIMsetJMSCorrelationIDString.hashCode();
			esInstanceMethodParams.add(esIMsetJMSCorrelationIDString);
			esIMgetJMSCorrelationIDHash = esIMgetJMSCorrelationIDString.hashCode();
			esInstanceMethodParams.add(esIMgetJMSCorrelationIDString);
			esIMsetJMSDeliveryModeHash = esIMsetJMSDeliveryModeString.hashCode();
			esInstanceMethodParams.add(esIMsetJMSDeliveryModeString);
			esIMgetJMSDeliveryModeHash = esIMgetJMSDeliveryModeString.hashCode();
			esInstanceMethodParams.add(esIMgetJMSDeliveryModeString);
			esIMsetJMSDestinationHash = esIMsetJMSDestinationString.hashCode();
			esInstanceMethodParams.add(esIMsetJMSDestinationString);
			esIMgetJMSDestinationHash = esIMgetJMSDestinationString.hashCode();
			esInstanceMethodParams.add(esIMgetJMSDestinationString);
			esIMsetJMSExpirationHash = esIMsetJMSExpirationString.hashCode();
			esInstanceMethodParams.add(esIMsetJMSExpirationString);
			esIMgetJMSExpirationHash = esIMgetJMSExpirationString.hashCode();
			esInstanceMethodParams.add(esIMgetJMSExpirationString);
			esIMsetJMSMessageIDHash = esIMsetJMSMessageIDString.hashCode();
			esInstanceMethodParams.add(esIMsetJMSMessageIDString);
			esIMgetJMSMessageIDHash = esIMgetJMSMessageIDString.hashCode();
			esInstanceMethodParams.add(esIMgetJMSMessageIDString);
			esIMsetJMSPriorityHash = esIMsetJMSPriorityString.hashCode();
			esInstanceMethodParams.add(esIMsetJMSPriorityString);
			esIMgetJMSPriorityHash = esIMgetJMSPriorityString.hashCode();
			esInstanceMethodParams.add(esIMgetJMSPriorityString);
			esIMsetJMSRedeliveredHash = esIMsetJMSRedeliveredString.hashCode();
			esInstanceMethodParams.add(esIMsetJMSRedeliveredString);
			esIMgetJMSRedeliveredHash = esIMgetJMSRedeliveredString.hashCode();
			esInstanceMethodParams.add(esIMgetJMSRedeliveredString);
			esIMsetJMSReplyToHash = esIMsetJMSReplyToString.hashCode();
			esInstanceMethodParams.add(esIMsetJMSReplyToString);
			esIMgetJMSReplyToHash = esIMgetJMSReplyToString.hashCode();
			esInstanceMethodParams.add(esIMgetJMSReplyToString);
			esIMsetJMSTimestampHash = esIMsetJMSTimestampString.hashCode();
			esInstanceMethodParams.add(esIMsetJMSTimestampString);
			esIMgetJMSTimestampHash = esIMgetJMSTimestampString.hashCode();
			esInstanceMethodParams.add(esIMgetJMSTimestampString);
			esIMsetJMSTypeHash = esIMsetJMSTypeString.hashCode();
			esInstanceMethodParams.add(esIMsetJMSTypeString);
			esIMgetJMSTypeHash = esIMgetJMSTypeString.hashCode();
			// Last registration; the sets are private and only these static blocks add to them, so
			// they do not change after class initialization.
			esInstanceMethodParams.add(esIMgetJMSTypeString);
		}
	
	//-----------------------------------------------------------------------
	//			END memory access

}
