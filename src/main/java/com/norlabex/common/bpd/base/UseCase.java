package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPostcondition;
import com.norlabex.common.bpd.interfaces.IPrecondition;
import com.norlabex.common.bpd.interfaces.IProcessDefinitionReference;
import com.norlabex.common.bpd.interfaces.ISecurityRoleDefinitionReference;
import com.norlabex.common.bpd.interfaces.ISwimlane;
import com.norlabex.common.bpd.interfaces.IUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A use case is used to describe a business function. For external use, this class should be accessed using the interface IUseCase.
 * @see com.norlabex.common.bpd.interfaces.IUseCase
 */
public class UseCase extends BaseProcess implements IUseCase {
	/** Actors impersonating the use case. */
	private SecurityRoleDefinitionReference[] actors;
	/** Constraints that must be true before executing the use case. */
	private Precondition[] preConditionss;
	/** Constraints that must be true after executing the use case. */
	private Postcondition[] postConditionss;
	/** Information necessary to define swim lanes. */
	private Swimlane[] swimlanes;
	/** Number identifying the use case. */
	private int id;
	/** Section title. */
	private String title;
	/** Concise summary of the use case. */
	private String summary;
	/** Briefly describes the use case. */
	private String description;
	
	//--- Constructors ---
	
	/**
	 * Construct a default <code>UseCase</code>.
	 */
	public UseCase () {
	}
	

	
	/**
	 * For internal use only.
	 */
	public UseCase (Node node, Converter converter) {
		// The superclass constructor runs first and reads the shared content; the instance
		// initializer then sets priority to PRIORITY_MUST before this body runs.
		super (node, converter);
		NamedNodeMap attributes;
		Node attribute;
		String nodeName;
		Node childNode;
		Object nodeObject;
		Vector actorsV;
		Vector preConditionssV;
		Vector postConditionssV;
		Vector swimlanesV;
		
		attributes = node.getAttributes ();
		attribute = null;
		// A missing id leaves 0. A present but non-numeric id makes parseInt throw
		// NumberFormatException, and construction fails.
		attribute = attributes.getNamedItem ("id");
		if (attribute != null) {
			id = Integer.parseInt (attribute.getNodeValue ());
		}
		attribute = attributes.getNamedItem ("title");
		if (attribute != null) {
			title = attribute.getNodeValue ();
		}
		attribute = attributes.getNamedItem ("summary");
		if (attribute != null) {
			summary = attribute.getNodeValue ();
		}
		attribute = attributes.getNamedItem ("description");
		if (attribute != null) {
			description = attribute.getNodeValue ();
		}
		// An absent attribute keeps PRIORITY_MUST. An unrecognised name is stored as -1, which is
		// later written back as "MUST".
		attribute = attributes.getNamedItem ("priority");
		if (attribute != null) {
			priority = convertEnumForPriority (attribute.getNodeValue ());
		}
		// Each array starts as a zero-length typed array so toArray below returns the right
		// element type. A use case with no such children ends up with empty arrays, never null.
		actorsV = new Vector ();
		actors = new SecurityRoleDefinitionReference[0];
		preConditionssV = new Vector ();
		preConditionss = new Precondition[0];
		postConditionssV = new Vector ();
		postConditionss = new Postcondition[0];
		swimlanesV = new Vector ();
		swimlanes = new Swimlane[0];
		childNode = node.getFirstChild ();
		while (childNode != null) {
			nodeName = childNode.getNodeName ();
			// Children whose names end in "_loc" are skipped, as are DOM pseudo-nodes such as
			// #text and #comment.
			if (nodeName.endsWith ("_loc") == false && nodeName.charAt (0) != '#') {
				// The per-node cache is checked first, so a node converted earlier yields the same
				// object instead of being converted again.
				nodeObject = getConverted (childNode);
				if (nodeObject == null) {
					nodeObject = converter.elementToObject (nodeName, childNode);
					putConverted (childNode, nodeObject);
				}
				// The node is retried as a nested type only when the plain conversion gives
				// nothing. For example, element "x" is retried as "UseCase$x".
				if (nodeObject == null || nodeObject instanceof Definition == false) {
					nodeName = "UseCase$" + nodeName;
					if (nodeObject == null) {
						nodeObject = converter.elementToNestedObject (this, UseCase.class, nodeName, childNode);
						putConverted (childNode, nodeObject);
					}
				}
				// Children are sorted by runtime type, so their order in the XML does not matter.
				// Anything matching none of these types is dropped, and with several process
				// references the last one wins.
				if (nodeObject instanceof SecurityRoleDefinitionReference) {
					actorsV.addElement (nodeObject);
				} else if (nodeObject instanceof Precondition) {
					preConditionssV.addElement (nodeObject);
				} else if (nodeObject instanceof Postcondition) {
					postConditionssV.addElement (nodeObject);
				} else if (nodeObject instanceof Swimlane) {
					swimlanesV.addElement (nodeObject);
				} else if (nodeObject instanceof ProcessDefinitionReference) {
					generatedProcess = (ProcessDefinitionReference) nodeObject;
				}
			}
			childNode = childNode.getNextSibling ();
		}
		// toArray with a zero-length typed array returns a new array of that type sized to the
		// count collected. For example, three actor children give a length-3 array.
		actors = (SecurityRoleDefinitionReference[]) actorsV.toArray (actors);
		preConditionss = (Precondition[]) preConditionssV.toArray (preConditionss);
		postConditionss = (Postcondition[]) postConditionssV.toArray (postConditionss);
		swimlanes = (Swimlane[]) swimlanesV.toArray (swimlanes);
	}
	
	/**
	 * Enumeration type field to access the actual type of this instance.
	 */
	public String getTypeName () {
		return "UseCase";
	}
	
	/**
	 * Set the content of this object from the content of <code>object</code>.
	 */
	public void copyFrom (Object object) {
		UseCase sourceObject;
		
		super.copyFrom (object);
		// The argument must be a UseCase or this cast throws ClassCastException.
		sourceObject = (UseCase) object;
		// Arrays are shared, not copied, so setActor on either object changes both. addActor and
		// removeActor replace the array and separate the two objects.
		actors = sourceObject.actors;
		preConditionss = sourceObject.preConditionss;
		postConditionss = sourceObject.postConditionss;
		swimlanes = sourceObject.swimlanes;
		id = sourceObject.id;
		title = sourceObject.title;
		summary = sourceObject.summary;
		description = sourceObject.description;
		// priority and generatedProcess are declared in this class, so they are copied here rather
		// than by the superclass.
		priority = sourceObject.priority;
		generatedProcess = sourceObject.generatedProcess;
	}
	
	/**
	 * Produce a new instance with the same content as this object. Nested elements are shared between this instance and the new one.
	 */
	public UseCase cloneShallow () {
		UseCase copiedObject;
		
		copiedObject = new UseCase ();
		copiedObject.copyFrom (this);
		return copiedObject;
	}
	
	/**
	 * For internal use only.
	 */
	protected void addAttributes (StringBuffer buffer) {
		super.addAttributes (buffer);
		addAttribute (buffer, "id", id);
		addAttribute (buffer, "title", title);
		addAttribute (buffer, "summary", summary);
		addAttribute (buffer, "description", description);
		// Out-of-range priorities, including the -1 from an unknown attribute value, are written
		// as "MUST".
		addAttribute (buffer, "priority", getStringEnumForPriority (priority));
	}
	
	/**
	 * For internal use only.
	 */
	protected void addElements (StringBuffer buffer, boolean localeWritten) {
		// Always passes false for localeWritten, whatever the caller passed.
		super.addElements (buffer, false);
		// Elements are written as actors, preconditions, postconditions, swimlanes, then the
		// generated process. Parsing sorts children by type, so this order does not affect
		// reading.
		addArrayOfElements (buffer, actors);
		addArrayOfElements (buffer, preConditionss);
		addArrayOfElements (buffer, postConditionss);
		addArrayOfElements (buffer, swimlanes);
		addElement (buffer, generatedProcess);
	}
	
	/**
	 * For internal use only.
	 */
	public Node getElementNode (Document document) {
		Element element;
		
		element = document.createElement ("UseCase");
		getElementContents (document, element);
		return element;
	}
	
	/**
	 * For internal use only.
	 */
	protected void getElementContents (Document document, Element element) {
		super.getElementContents (document, element);
		// Every array entry must be non-null here. The new... methods leave slots null until they
		// are filled, and a null slot throws NullPointerException.
		if (actors != null) {
			for (int i = 0; i < actors.length; i++) {
				element.appendChild (actors[i].getElementNode (document));
			}
		}
		if (preConditionss != null) {
			for (int i = 0; i < preConditionss.length; i++) {
				element.appendChild (preConditionss[i].getElementNode (document));
			}
		}
		if (postConditionss != null) {
			for (int i = 0; i < postConditionss.length; i++) {
				element.appendChild (postConditionss[i].getElementNode (document));
			}
		}
		if (swimlanes != null) {
			for (int i = 0; i < swimlanes.length; i++) {
				element.appendChild (swimlanes[i].getElementNode (document));
			}
		}
		// id is always written, as 0 when never set. Null strings are omitted rather than written
		// as "null".
		element.setAttribute ("id", id + "");
		if (title != null) {
			element.setAttribute ("title", title + "");
		}
		if (summary != null) {
			element.setAttribute ("summary", summary + "");
		}
		if (description != null) {
			element.setAttribute ("description", description + "");
		}
		// priority is always written, with anything outside 0..3 appearing as "MUST".
		element.setAttribute ("priority", getStringEnumForPriority (priority));
		if (generatedProcess != null) {
			element.appendChild (generatedProcess.getElementNode (document));
		}
	}
	
	/**
	 * For internal use only.
	 */
	public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results;
		
		_results = new ArrayList<IReference> ();
		// Location paths extend the caller's. For example, "uc" becomes "uc.actors" for every
		// actor; entries of one array share that path with no index.
		_results.addAll (super.findReferences (criterion, analyserFactory, location, objectType));
		if (actors != null) {
			for (int i = 0; i < actors.length; i++) {
				addToResults (criterion, analyserFactory, _results, actors[i], location + ".actors", objectType);
			}
		}
		if (preConditionss != null) {
			for (int i = 0; i < preConditionss.length; i++) {
				addToResults (criterion, analyserFactory, _results, preConditionss[i], location + ".preConditionss", objectType);
			}
		}
		if (postConditionss != null) {
			for (int i = 0; i < postConditionss.length; i++) {
				addToResults (criterion, analyserFactory, _results, postConditionss[i], location + ".postConditionss", objectType);
			}
		}
		if (swimlanes != null) {
			for (int i = 0; i < swimlanes.length; i++) {
				addToResults (criterion, analyserFactory, _results, swimlanes[i], location + ".swimlanes", objectType);
			}
		}
		addToResults (criterion, analyserFactory, _results, generatedProcess, location + ".generatedProcess", objectType);
		return _results;
	}
	
	/**
	 * Compare internal values of this object with one another.
	 */
	public boolean equals (Object object) {
		boolean isEqual;
		
		// Only superclass state takes part. The arrays, id, title, summary, description, priority
		// and generatedProcess are ignored.
		isEqual = super.equals (object);
		return isEqual;
	}
	
	/**
	 * Compute a hash code for this object.
	 */
	public int hashCode () {
		int code;
		
		// Matches equals, which also uses only superclass state.
		code = super.hashCode ();
		return code;
	}
	
	//----- INTERFACE IUseCase -----
	
	/**
	 * provide access functions for the member attribute 'actors'.
	 */
	public SecurityRoleDefinitionReference[] getActors () {
		return actors;
	}
	
	public void setActors (SecurityRoleDefinitionReference[] actors) {
		this.actors = actors;
	}
	
	public ISecurityRoleDefinitionReference[] getIActors () {
		return getActors ();
	}
	
	/**
	 * [Re-]Create a new array for the member attribute 'actors'.
	 */
	public SecurityRoleDefinitionReference[] newActors (int count) {
		// All new slots are null until set. The previous array and its contents are discarded.
		actors = new SecurityRoleDefinitionReference[count];
		return actors;
	}
	
	/**
	 * Add a new attribute to the member attribute 'actors'.
	 */
	public void addActor (SecurityRoleDefinitionReference actor) {
		// A null array is treated as empty. Each call copies into an array one longer; for
		// example, 2 actors become a length-3 array with the new one at index 2.
		SecurityRoleDefinitionReference[] newArray;
		
		if (actors == null) {
			newArray = new SecurityRoleDefinitionReference[1];
		} else {
			newArray = new SecurityRoleDefinitionReference[actors.length + 1];
			System.arraycopy (actors, 0, newArray, 0, actors.length);
		}
		actors = newArray;
		actors[actors.length - 1] = actor;
	}
	
	/**
	 * Return an attribute from the member attribute 'actors'.
	 */
	public SecurityRoleDefinitionReference getActor (int index) {
		// Throws NullPointerException if the array is null and ArrayIndexOutOfBoundsException
		// outside 0..length-1.
		return actors[index];
	}
	
	public ISecurityRoleDefinitionReference getIActor (int index) {
		return getActor (index);
	}
	
	/**
	 * Remove an attribute from the member attribute 'actors'.
	 */
	public void removeActor (SecurityRoleDefinitionReference actor) {
		// Only the first entry equal to the argument is removed, and no match leaves the contents
		// unchanged. A null array becomes an empty one.
		Vector actorsV;
		
		actorsV = new Vector ();
		if (actors != null) {
			for (int i = 0; i < actors.length; i++) {
				actorsV.addElement (actors[i]);
			}
		}
		// Matching uses equals, which compares superclass state only, so any entry equal in that
		// sense may be the one removed.
		actorsV.remove (actor);
		actors = new SecurityRoleDefinitionReference[0];
		actors = (SecurityRoleDefinitionReference[]) actorsV.toArray (actors);
	}
	
	/**
	 * Set the value of an attribute in the member attribute 'actors'.
	 */
	public void setActor (int index, SecurityRoleDefinitionReference actor) {
		// The array is never grown here; index must already lie within it.
		actors[index] = actor;
	}
	
	/**
	 * Return the number of attributes in the member attribute 'actors'.
	 */
	public int getNumberActors () {
		// A null array counts as zero.
		return actors != null ? actors.length : 0;
	}
	
	/**
	 * provide access functions for the member attribute 'preConditionss'.
	 */
	public Precondition[] getPreConditionss () {
		return preConditionss;
	}
	
	public void setPreConditionss (Precondition[] preConditionss) {
		this.preConditionss = preConditionss;
	}
	
	public IPrecondition[] getIPreConditionss () {
		return getPreConditionss ();
	}
	
	/**
	 * [Re-]Create a new array for the member attribute 'preConditionss'.
	 */
	public Precondition[] newPreConditionss (int count) {
		preConditionss = new Precondition[count];
		return preConditionss;
	}
	
	/**
	 * Add a new attribute to the member attribute 'preConditionss'.
	 */
	public void addPreConditions (Precondition preConditions) {
		// Grows the same way as addActor: null is treated as empty and the array grows by one per
		// call.
		Precondition[] newArray;
		
		if (preConditionss == null) {
			newArray = new Precondition[1];
		} else {
			newArray = new Precondition[preConditionss.length + 1];
			System.arraycopy (preConditionss, 0, newArray, 0, preConditionss.length);
		}
		preConditionss = newArray;
		preConditionss[preConditionss.length - 1] = preConditions;
	}
	
	/**
	 * Return an attribute from the member attribute 'preConditionss'.
	 */
	public Precondition getPreConditions (int index) {
		return preConditionss[index];
	}
	
	public IPrecondition getIPreConditions (int index) {
		return getPreConditions (index);
	}
	
	/**
	 * Remove an attribute from the member attribute 'preConditionss'.
	 */
	public void removePreConditions (Precondition preConditions) {
		// Same as removeActor: only the first equal entry goes, and a null array becomes empty.
		Vector preConditionssV;
		
		preConditionssV = new Vector ();
		if (preConditionss != null) {
			for (int i = 0; i < preConditionss.length; i++) {
				preConditionssV.addElement (preConditionss[i]);
			}
		}
		preConditionssV.remove (preConditions);
		preConditionss = new Precondition[0];
		preConditionss = (Precondition[]) preConditionssV.toArray (preConditionss);
	}
	
	/**
	 * Set the value of an attribute in the member attribute 'preConditionss'.
	 */
	public void setPreConditions (int index, Precondition preConditions) {
		preConditionss[index] = preConditions;
	}
	
	/**
	 * Return the number of attributes in the member attribute 'preConditionss'.
	 */
	public int getNumberPreConditionss () {
		return preConditionss != null ? preConditionss.length : 0;
	}
	
	/**
	 * provide access functions for the member attribute 'postConditionss'.
	 */
	public Postcondition[] getPostConditionss () {
		return postConditionss;
	}
	
	public void setPostConditionss (Postcondition[] postConditionss) {
		this.postConditionss = postConditionss;
	}
	
	public IPostcondition[] getIPostConditionss () {
		return getPostConditionss ();
	}
	
	/**
	 * [Re-]Create a new array for the member attribute 'postConditionss'.
	 */
	public Postcondition[] newPostConditionss (int count) {
		postConditionss = new Postcondition[count];
		return postConditionss;
	}
	
	/**
	 * Add a new attribute to the member attribute 'postConditionss'.
	 */
	public void addPostConditions (Postcondition postConditions) {
		// Grows the same way as addActor: null is treated as empty and the array grows by one per
		// call.
		Postcondition[] newArray;
		
		if (postConditionss == null) {
			newArray = new Postcondition[1];
		} else {
			newArray = new Postcondition[postConditionss.length + 1];
			System.arraycopy (postConditionss, 0, newArray, 0, postConditionss.length);
		}
		postConditionss = newArray;
		postConditionss[postConditionss.length - 1] = postConditions;
	}
	
	/**
	 * Return an attribute from the member attribute 'postConditionss'.
	 */
	public Postcondition getPostConditions (int index) {
		return postConditionss[index];
	}
	
	public IPostcondition getIPostConditions (int index) {
		return getPostConditions (index);
	}
	
	/**
	 * Remove an attribute from the member attribute 'postConditionss'.
	 */
	public void removePostConditions (Postcondition postConditions) {
		// Same as removeActor: only the first equal entry goes, and a null array becomes empty.
		Vector postConditionssV;
		
		postConditionssV = new Vector ();
		if (postConditionss != null) {
			for (int i = 0; i < postConditionss.length; i++) {
				postConditionssV.addElement (postConditionss[i]);
			}
		}
		postConditionssV.remove (postConditions);
		postConditionss = new Postcondition[0];
		postConditionss = (Postcondition[]) postConditionssV.toArray (postConditionss);
	}
	
	/**
	 * Set the value of an attribute in the member attribute 'postConditionss'.
	 */
	public void setPostConditions (int index, Postcondition postConditions) {
		postConditionss[index] = postConditions;
	}
	
	/**
	 * Return the number of attributes in the member attribute 'postConditionss'.
	 */
	public int getNumberPostConditionss () {
		return postConditionss != null ? postConditionss.length : 0;
	}
	
	/**
	 * provide access functions for the member attribute 'swimlanes'.
	 */
	public Swimlane[] getSwimlanes () {
		return swimlanes;
	}
	
	public void setSwimlanes (Swimlane[] swimlanes) {
		this.swimlanes = swimlanes;
	}
	
	public ISwimlane[] getISwimlanes () {
		return getSwimlanes ();
	}
	
	/**
	 * [Re-]Create a new array for the member attribute 'swimlanes'.
	 */
	public Swimlane[] newSwimlanes (int count) {
		swimlanes = new Swimlane[count];
		return swimlanes;
	}
	
	/**
	 * Add a new attribute to the member attribute 'swimlanes'.
	 */
	public void addSwimlane (Swimlane swimlane) {
		// Grows the same way as addActor: null is treated as empty and the array grows by one per
		// call.
		Swimlane[] newArray;
		
		if (swimlanes == null) {
			newArray = new Swimlane[1];
		} else {
			newArray = new Swimlane[swimlanes.length + 1];
			System.arraycopy (swimlanes, 0, newArray, 0, swimlanes.length);
		}
		swimlanes = newArray;
		swimlanes[swimlanes.length - 1] = swimlane;
	}
	
	/**
	 * Return an attribute from the member attribute 'swimlanes'.
	 */
	public Swimlane getSwimlane (int index) {
		return swimlanes[index];
	}
	
	public ISwimlane getISwimlane (int index) {
		return getSwimlane (index);
	}
	
	/**
	 * Remove an attribute from the member attribute 'swimlanes'.
	 */
	public void removeSwimlane (Swimlane swimlane) {
		// Same as removeActor: only the first equal entry goes, and a null array becomes empty.
		Vector swimlanesV;
		
		swimlanesV = new Vector ();
		if (swimlanes != null) {
			for (int i = 0; i < swimlanes.length; i++) {
				swimlanesV.addElement (swimlanes[i]);
			}
		}
		swimlanesV.remove (swimlane);
		swimlanes = new Swimlane[0];
		swimlanes = (Swimlane[]) swimlanesV.toArray (swimlanes);
	}
	
	/**
	 * Set the value of an attribute in the member attribute 'swimlanes'.
	 */
	public void setSwimlane (int index, Swimlane swimlane) {
		swimlanes[index] = swimlane;
	}
	
	/**
	 * Return the number of attributes in the member attribute 'swimlanes'.
	 */
	public int getNumberSwimlanes () {
		return swimlanes != null ? swimlanes.length : 0;
	}
	
	/**
	 * provide access functions for the member attribute 'id'.
	 */
	public int getId () {
		return id;
	}
	
	public void setId (int id) {
		this.id = id;
	}
	
	/**
	 * provide access functions for the member attribute 'title'.
	 */
	public String getTitle () {
		return title;
	}
	
	public void setTitle (String title) {
		this.title = title;
	}
	
	/**
	 * provide access functions for the member attribute 'summary'.
	 */
	public String getSummary () {
		return summary;
	}
	
	public void setSummary (String summary) {
		this.summary = summary;
	}
	
	/**
	 * provide access functions for the member attribute 'description'.
	 */
	public String getDescription () {
		return description;
	}
	
	public void setDescription (String description) {
		this.description = description;
	}
	
	private int priority;
	private ProcessDefinitionReference generatedProcess;
	/**
	 * These values are indexes into PRIORITY_ENUMS and must stay in the same order as its names.
	 */
	public static final int PRIORITY_MUST = 0;
	public static final int PRIORITY_SHOULD = 1;
	public static final int PRIORITY_COULD = 2;
	public static final int PRIORITY_WOULD = 3;
	
	{
		// Runs after the superclass constructor and before any constructor body, so every UseCase
		// starts at MUST.
		priority = PRIORITY_MUST;
	}
	
	public int getPriority () {
		return priority;
	}
	
	public void setPriority (int priority) {
		this.priority = priority;
	}
	
	/**
	 * The generated process implementing this use case.
	 */
	public ProcessDefinitionReference getGeneratedProcess () {
		return generatedProcess;
	}
	
	public void setGeneratedProcess (ProcessDefinitionReference generatedProcess) {
		this.generatedProcess = generatedProcess;
	}
	
	public IProcessDefinitionReference getIGeneratedProcess () {
		return getGeneratedProcess ();
	}
	
	/**
	 * Entry i is the name of priority i; reordering changes both parsing and writing.
	 */
	private static final String[] PRIORITY_ENUMS = {"MUST", "SHOULD", "COULD", "WOULD"};
	
	public static int convertEnumForPriority (String value) {
		for (int i = 0; i < PRIORITY_ENUMS.length; i++) {
			// This is an exact, case-sensitive match, so "must" gives -1. A null value throws
			// NullPointerException.
			if (value.equals (PRIORITY_ENUMS[i])) {
				return i;
			}
		}
		// -1 marks an unknown name, and the node constructor stores it unchecked.
		return -1;
	}
	
	public static String getStringEnumForPriority (int enumValue) {
		// Anything outside 0..3 falls back to "MUST"; for example, -1 and 4 both give "MUST".
		if (enumValue < 0 || enumValue >= PRIORITY_ENUMS.length) {
			enumValue = 0;
		}
		return PRIORITY_ENUMS[enumValue];
	}
}
