package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDialogueExtension;
import com.norlabex.common.bpd.interfaces.IFork;
import com.norlabex.common.bpd.interfaces.ITransition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Object representing the Fork object.
 */
public class Fork
	extends Transition
	implements IFork 
{

	public Fork() 
	{
		super();
	}

	
	public Fork(Node element, Converter converter) 
	{
		super(element,converter);
       	Node currentNode;
       	String nodeName;
       	Object object;
       	// Children are gathered here in document order and turned into a typed array once the loop
       	// ends.
       	final Vector postTransitionsV = new Vector();

       	// Starting with an empty typed array means a Fork with no transition children ends up with
       	// a zero-length array, not null.
       	postTransitions = new Transition[0];
		currentNode = element.getFirstChild();
		while (currentNode != null)
		{
			nodeName = currentNode.getNodeName();
			// Names ending in "_loc" and DOM names starting with '#', such as #text or #comment,
			// are not converted.
			if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#')
			{
				// Check if the object has already been converted.
				object = getConverted(currentNode);
				if (object == null)
				{
					// A null result is cached too, and is overwritten below if the nested
					// conversion succeeds.
					object = converter.elementToObject(nodeName,currentNode);
					putConverted(currentNode,object);
				}

				if (object == null || !(object instanceof Definition))
				{
					nodeName = "Fork" + "$" + nodeName;		// Put in namespace.
					// Only elements the plain lookup could not convert are tried as nested types.
					// The prefixed name follows the Java binary name of an inner class, e.g.
					// "Fork$PreTransition".
					if (object == null)
					{
						// PreTransition is an inner class, so creating one needs an enclosing
						// Fork; this instance is passed for that.
						object = converter.elementToNestedObject(this,
																 Fork.class,
																 nodeName,
																 currentNode);
						putConverted(currentNode,object);
					}
				}

				// If several PreTransition or DialogueExtension children appear, the last one wins.
				// Every Transition child is kept, and any other object is dropped.
				if (object instanceof PreTransition)
				{
					m_preTransition = (PreTransition)object;
				}
				else if (object instanceof Transition)
				{
					postTransitionsV.addElement(object);
				}
				else if (object instanceof DialogueExtension)
				{
					dialogueExtension = (DialogueExtension)object;
				}
			}
			currentNode = currentNode.getNextSibling();
		}
		postTransitions = (Transition[])postTransitionsV.toArray(postTransitions);
	}
	
	
	public String getTypeName() 
	{ 
		return "Fork"; 
	}

		
	//-- Standard XMLWriter methods.-------------------------

	public void copyFrom(Object o) 
	{
		super.copyFrom(o);
		
		// A non-Fork argument throws ClassCastException. The pre-transition and the
		// postTransitions array are shared, not copied. setPostTransition on one object changes
		// the other, but addPostTransition and removePostTransition replace the array and leave
		// the other object alone.
		final Fork oc = ((Fork)o);
		this.m_preTransition = oc.m_preTransition;
		this.postTransitions = oc.postTransitions;
		this.dialogueExtension = oc.dialogueExtension;
	}
	
	
	public Fork cloneShallow() 
	{ 
		Fork newObject = new Fork();
		newObject.copyFrom(this);
		return newObject;
	}
	
	
	protected void addAttributes(StringBuffer sb) 
	{
		super.addAttributes(sb);
	}
	
	
	protected void addElements(StringBuffer sb,
							   boolean localeWritten) 
	{
		super.addElements(sb,false);
		// The pre-transition is written before the post-transitions, the same order as
		// getElementContents.
		addElement(sb,m_preTransition);
        addArrayOfElements(sb,postTransitions);
        addElement(sb,dialogueExtension);
	}
	
	
	public Node getElementNode(Document doc) 
	{
		Element element = doc.createElement("Fork");
		getElementContents(doc,element);
		return element;
	}
	
	
	protected void getElementContents(Document doc,
									  Element element) 
	{
		super.getElementContents(doc,element);
        if (m_preTransition != null)
        {
	        element.appendChild(m_preTransition.getElementNode(doc));
        }
        // postTransitions can be null after setPostTransitions(null).
        if (postTransitions != null)
        {
	        for (int i = 0; i < postTransitions.length; i++)
	        {
		        element.appendChild(postTransitions[i].getElementNode(doc));
	        }
        }
        if (dialogueExtension != null)
        {
	        element.appendChild(dialogueExtension.getElementNode(doc));
        }
	}
	
		
	//-- End standard XMLWriter methods.---------------------

	
	/**
	 * Returns the references within this object that match the search criterion.
	 * @param analyserFactory the analyser factory used to examine references.
	 * @param location the full path where this field exists. e.g. <code>Model.Lanes</code>
	 * or <code>Model.Lanes.Areas</code>.
	 * @param objectType the tag name of the BPD object containing this object
	 * or field. e.g. <code>Model</code> or <code>Lanes</code>.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion,
							   IAnalyserFactory analyserFactory,
							   String location,
							   String objectType)
	{
		int i;
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));

		// All post-transitions are reported under the same ".postTransitions" location, with no
		// index.
		addToResults(criterion,analyserFactory,_results,this.m_preTransition,location + ".m_preTransition",objectType);
        if (postTransitions != null)
        {
	        for (i = 0; i < postTransitions.length; i++)
	        {
				addToResults(criterion,analyserFactory,_results,this.postTransitions[i],location + ".postTransitions",objectType);
	        }
        }
		addToResults(criterion,analyserFactory,_results,this.dialogueExtension,location + ".dialogueExtension",objectType);

		return _results;
	}



	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	
	//-- Bean methods.---------------------------------------
	
	
	//----------------------------------------------------

	public class PreTransition extends XMLWriter implements IFork.IPreTransition
	{
		public Node getElementNode(Document doc) {
			Element element = doc.createElement("PreTransition");
			getElementContents(doc, element);
			return element;
		}

		/**
		 * The transition is the only child, so with no transition the element is empty.
		 */
		protected void getElementContents(Document doc, Element element) {
			if (transition != null) {
				element.appendChild(transition.getElementNode(doc));
			}
		}

		/**
		 * Only transition is copied; this method does not call super.copyFrom.
		 */
		public void copyFrom(Object o) {
			PreTransition oc = (PreTransition) o;
			this.transition = oc.transition;
		}

		public PreTransition cloneShallow() {
			PreTransition newObject = new PreTransition();
			newObject.copyFrom(this);
			return newObject;
		}

		public PreTransition() {
			super();
		}

		/**
		 * Nodes are cached through the enclosing Fork, so a node converted here is not converted
		 * again by the Fork.
		 */
		public PreTransition(Node element, Converter converter) {
			Node currentNode;
			String nodeName;
			Object object;

			currentNode = element.getFirstChild();
			while (currentNode != null) {
				nodeName = currentNode.getNodeName();
				if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
					// Check if the object has already been converted.
					object = Fork.this.getConverted(currentNode);
					if (object == null) {
						object = converter.elementToObject(nodeName, currentNode);
						Fork.this.putConverted(currentNode, object);
					}

					if (object == null || !(object instanceof Definition)) {
						nodeName = "PreTransition" + "$" + nodeName; // Put in namespace.
						if (object == null) {
							object = converter.elementToNestedObject(this,
									PreTransition.class,
									nodeName,
									currentNode);
							Fork.this.putConverted(currentNode, object);
						}

					}

					// With several Transition children, the last one is kept.
					if (object instanceof Transition) {
						transition = (Transition) object;
					}
				}
				currentNode = currentNode.getNextSibling();
			}
		}


		public String getTypeName() {
			return "PreTransition";
		}


//-- Standard XMLWriter methods.-------------------------

		protected void addElements(StringBuffer sb, boolean localeWritten) {
			super.addElements(sb, false);
			addElement(sb, transition);

		}

		protected void addAttributes(StringBuffer sb) {
			super.addAttributes(sb);

		}

//-- End standard XMLWriter methods.---------------------


		/**
		 * Returns the references within this object that match the search criterion.
		 *
		 * @param analyserFactory the analyser factory used to examine references.
		 * @param location    the full path where this field exists. e.g. <code>Model.Lanes</code>
		 *                        or <code>Model.Lanes.Areas</code>.
		 * @param objectType  the tag name of the BPD object containing this object
		 *                        or field. e.g. <code>Model</code> or <code>Lanes</code>.
		 */
		public List<IReference> findReferences(ISearchCriterion criterion,
				IAnalyserFactory analyserFactory,
				String location,
				String objectType) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

			addToResults(criterion, analyserFactory, _results, transition, location + ".transition", objectType);


			return _results;
		}


//-- Bean methods.---------------------------------------

		private Transition transition;

		/**
		 * Get typed reference value for field transition.
		 *
		 * @return transition
		 */
		public Transition getTransition() {
			return transition;
		}

		/**
		 * Set typed reference value for field transition.
		 *
		 * @param value the new transition
		 */
		public void setTransition(Transition value) {
			transition = value;
		}

		public ITransition getITransition() {
			return (ITransition) getTransition();
		}

	}

	private PreTransition m_preTransition;
	private Transition[] postTransitions;
	private DialogueExtension dialogueExtension;

	/**
	 * Get typed reference value for field preTransition.
	 *
	 * @return preTransition
	 */
	public PreTransition getPreTransition() {
		return m_preTransition;
	}

	/**
	 * Set typed reference value for field preTransition.
	 *
	 * @param value the new preTransition
	 */
	public void setPreTransition(PreTransition value) {
		m_preTransition = value;
	}

	public IFork.IPreTransition getIPreTransition() {
		return (IFork.IPreTransition) getPreTransition();
	}


	/**
	 * Get typed reference value for field postTransitions.
	 *
	 * @return postTransitions
	 */
	public Transition[] getPostTransitions() {
		return postTransitions;
	}

	/**
	 * Set typed reference value for field postTransitions.
	 *
	 * @param value the new postTransitions array
	 */
	public void setPostTransitions(Transition[] value) {
		postTransitions = value;
	}

	public ITransition[] getIPostTransitions() {
		// The same array is returned, not a copy, so writes through it change this Fork.
		return (ITransition[]) getPostTransitions();
	}


	/**
	 * Create an array postTransitions of suitable size.
	 *
	 * @param size	 one more than the highest array index that will be used
	 * @return the new array
	 */
	public Transition[] newPostTransitions(int size) {
		// The new array holds size null slots, and getNumberPostTransitions counts them.
		postTransitions = new Transition[size];
		return postTransitions;
	}

	/**
	 * Add an element to array postTransitions.
	 *
	 * @param value     the new array element
	 */
	public void addPostTransition(Transition value) {
		// A null array counts as empty. For example, length 2 becomes a new array of length 3 with
		// value at index 2. Each add copies the whole array.
		Transition[] transitions;

		if (this.postTransitions == null) {
			transitions = new Transition[1];
		} else {
			transitions = new Transition[postTransitions.length + 1];
			System.arraycopy(postTransitions, 0, transitions, 0,
					postTransitions.length);
		}
		this.postTransitions = transitions;
		this.postTransitions[this.postTransitions.length - 1] = value;
	}

	/**
	 * Get element from array postTransitions.
	 *
	 * @param index 0-based index
	 * @return the element of type Transition
	 */
	public Transition getPostTransition(int index) {
		// Throws NullPointerException while the array is null, and ArrayIndexOutOfBoundsException
		// outside 0..length-1.
		return this.postTransitions[index];
	}

	public ITransition getIPostTransition(int index) {
		return (ITransition) getPostTransition(index);
	}

	/**
	 * Remove the first occurrence of value from array postTransitions.
	 *
	 * @param value     element to remove
	 */
	public void removePostTransition(Transition value) {
		// Vector.remove(Object) drops only the first element equal by equals(). For example, [a,
		// b, a] minus a gives [b, a]. The result is always a non-null array, even when the field
		// was null.
		final Vector v = new Vector();

		if (postTransitions != null) {
			for (int i = 0; i < postTransitions.length; i++) {
				v.addElement(this.postTransitions[i]);
			}
		}
		v.remove(value);
		this.postTransitions = new Transition[0];
		this.postTransitions = (Transition[]) v.toArray(
				this.postTransitions);
	}

	/**
	 * Set element of array postTransitions.
	 *
	 * @param index 0-based index
	 * @param value element to set
	 */
	public void setPostTransition(int index, Transition value) {
		this.postTransitions[index] = value;
	}

	/**
	 * Get number of elements of array postTransitions.
	 *
	 * @return number of elements
	 */
	public int getNumberPostTransitions() {
		// A null array counts as zero elements.
		return postTransitions != null ? postTransitions.length : 0;
	}
	
	/**
	 * Get typed reference value for field dialogueExtension.
	 * @return dialogueExtension
	 */
	public DialogueExtension getDialogueExtension() 
	{ 
		return dialogueExtension;
	}
		
	/**
	 * Set typed reference value for field dialogueExtension.
	 * @param value the new dialogueExtension
	 */
	public void setDialogueExtension(
		DialogueExtension value) 
	{this.dialogueExtension = value;
	}
			
	public IDialogueExtension getIDialogueExtension()
	{
		return (IDialogueExtension)getDialogueExtension();
	}



}
//- EOF
