/*
 * Holds an array of dialogue entries plus an untyped dialogue map, and moves them between DOM
 * nodes, text output and the reference analysers. The DOM constructor walks the node's children,
 * reuses a result from getConverted or else converts through the converter and records it with
 * putConverted, and keeps only DialogueEntry results. addElements and getElementContents write the
 * entries after the inherited content, and findReferences reports each entry under the location
 * suffix ".dialogueEntriess". The add and remove methods build a new array each time, while the
 * indexed setter writes into the current one.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.ExternalDialoguePropertiesInitialiser;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.interfaces.IDialogueEntry;
import com.norlabex.common.bpd.interfaces.IExternalDialogueProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public  class ExternalDialogueProperties extends 
com.norlabex.common.bpd.implementation.ObjectDefinition implements IExternalDialogueProperties {

	public ExternalDialogueProperties() {
		super();
	}

	/** @link aggregationByValue
		@clientRole "dialogueEntriess"
		@supplierCardinality **/
	private  DialogueEntry[] dialogueEntriess;

	/**
	 * Set only by copyFrom and setDialogueMap; the DOM constructor never fills it and neither
	 * writer outputs it.
	 */
	private Object dialogueMap;

	public String getTypeName() {
		return "ExternalDialogueProperties";
	}

	/**
	 * Copy the dialogue entries and the dialogue map from another ExternalDialogueProperties.
	 */
	public void copyFrom(Object from) {
		super.copyFrom(from);
		ExternalDialogueProperties other = (ExternalDialogueProperties)from;
		// Copies the array reference, so a shallow clone and its source share one array:
		// setDialogueEntries on either is seen by both, until addDialogueEntries or
		// removeDialogueEntries swaps in a new array on one side.
		dialogueEntriess = other.dialogueEntriess;
		dialogueMap = other.dialogueMap;
	}

	/**
	 * Create a shallow copy of this object.
	 */
	public ExternalDialogueProperties cloneShallow() {
		ExternalDialogueProperties shallow = new ExternalDialogueProperties();
		shallow.copyFrom(this);
		return shallow;
	}

	public ExternalDialogueProperties(Node node, Converter converter) {
		super(node, converter);

		String tag;
		Object object;

		// The empty typed array keeps the field non-null when no child matches, and lets toArray
		// below return a DialogueEntry[] so the cast holds.
		Vector dialogueEntriessV = new Vector(); dialogueEntriess = new DialogueEntry[0];

		// Process each sub-node in turn
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			String nodeName = child.getNodeName();

			// Skip nodes whose names end in "_loc" and text or comment nodes
			if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
				object = getConverted(child);

				if (object == null) {
					object = converter.elementToObject(nodeName, child);
					putConverted(child, object);
				}

				// The nested conversion is tried only when the plain one returned null, with a tag
				// such as "ExternalDialogueProperties$" followed by the child's name.
				if (object == null || !(object instanceof Definition)) {
					tag = "ExternalDialogueProperties$" + nodeName;

					if (object == null) {
						object = converter.elementToNestedObject(this, ExternalDialogueProperties.class, tag, child);
						putConverted(child, object);
					}
				}

				{
					// Children that convert to any other type are dropped here, though their
					// result stays recorded through putConverted.
					if (object instanceof DialogueEntry) {
					dialogueEntriessV.addElement(object);
					}
				}

			}
		}

		{dialogueEntriess = (DialogueEntry[])dialogueEntriessV.toArray(dialogueEntriess);}
	}

	/**
	 * Add the attributes to the current element
	 */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	/**
	 * Add any sub-elements to the current element. Writes the aggregated
	 * elements after the inherited ones.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// Passes false whatever localeWritten holds.
		super.addElements(buffer, false);
		{
		addArrayOfElements(buffer, dialogueEntriess);
		}
	}

	/**
	 * Static, so one initialiser instance serves every ExternalDialogueProperties.
	 */
	private static Initialiser initialiser = new ExternalDialoguePropertiesInitialiser();


	protected void initialiseDefinition()
		throws InitialisationException
	{
		// Skipped once the inherited initialised flag is set; inherited initialisation runs before
		// the type-specific initialiser.
		if (!initialised) {
			super.initialiseDefinition();
			initialiser.initialise(this);
		}
	}

	/** get the Element Node for this object. 
	 */ 
	public Node getElementNode(Document doc) {
		Element el=doc.createElement("ExternalDialogueProperties");
		getElementContents(doc,el);
		return el;
	} 

    protected void getElementContents(Document doc,Element el) { 
    	super.getElementContents(doc,el);
		if (dialogueEntriess != null)
		for (int i1 = 0; i1 < dialogueEntriess.length; ++i1) {
			el.appendChild(dialogueEntriess[i1].getElementNode(doc));
		}
	} 

	/**
	 * Get all outgoing references to other objects from this object.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion,
			IAnalyserFactory factory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, location, objectType));
		// Every entry is reported with the same location string, with no index, so two entries
		// give identical locations.
		if (dialogueEntriess != null)
		for (int _i = 0; _i < dialogueEntriess.length; ++_i) {
			{ 
				addToResults(criterion,
					factory,
					_results,
					dialogueEntriess[_i],
					(location + "." + "dialogueEntriess"),
					objectType); 
			}
		}
		return _results;
	}

	/**
	 * equals and hashCode defer to the superclass
	 */
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

		public DialogueEntry[] getDialogueEntriess() {
		{
		return dialogueEntriess;
		}
		}
				public void setDialogueEntriess(DialogueEntry[] obj) {
		{
		dialogueEntriess = obj;
		}
		}
		public IDialogueEntry[] getIDialogueEntriess() {
		return getDialogueEntriess();
		}
		public DialogueEntry[] newDialogueEntriess(int size) {
			{
			dialogueEntriess = new DialogueEntry[size];
			return dialogueEntriess;
			}
		}
		public void addDialogueEntries(DialogueEntry newObj) {
		{
		// Grows by one: with two entries a three-slot array is made, slots 0 and 1 are copied and
		// newObj goes into slot 2; a null array yields a one-slot array.
		DialogueEntry[] newDialogueEntriess = dialogueEntriess == null ?
									new DialogueEntry[1]:
									new DialogueEntry[dialogueEntriess.length + 1];
		if (dialogueEntriess != null) System.arraycopy(dialogueEntriess, 0, newDialogueEntriess, 0, dialogueEntriess.length);
		dialogueEntriess = newDialogueEntriess;
		dialogueEntriess[dialogueEntriess.length - 1] = newObj;
		}
		}
		public DialogueEntry getDialogueEntries(int i1) {
			{
			return dialogueEntriess[i1];
			}
		}
		public IDialogueEntry getIDialogueEntries (int i1){
		return getDialogueEntries(i1);}
		public void removeDialogueEntries(DialogueEntry it){
		{
		Vector v = new Vector();
		if (dialogueEntriess != null)
		for (int i1 = 0; i1 < dialogueEntriess.length; ++i1)
		v.addElement(dialogueEntriess[i1]);
		// Vector.remove drops only the first element equal to it, so duplicates stay; with no
		// match, or a null array, the result is a fresh copy or an empty array.
		v.remove(it);
		dialogueEntriess = new DialogueEntry[0];
		dialogueEntriess =  (DialogueEntry[])v.toArray(dialogueEntriess);
		}
		}
		public void setDialogueEntries(int i1, DialogueEntry newObj) {
		{
		// Writes in place, so the index must be 0 to length-1; otherwise Java throws
		// ArrayIndexOutOfBoundsException, or NullPointerException if the array is null.
		dialogueEntriess[i1] = newObj;
		}}public int getNumberDialogueEntriess() {
		{
		return (dialogueEntriess != null) ?
		dialogueEntriess.length:
		0;
		}
		}

	public Object getDialogueMap() {
		return dialogueMap;
	}

	public void setDialogueMap(Object newDialogueMap) {
		dialogueMap = newDialogueMap;
	}

}// End of ExternalDialogueProperties
