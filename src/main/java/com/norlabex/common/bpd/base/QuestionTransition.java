package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBackgroundColour;
import com.norlabex.common.bpd.interfaces.IForegroundColour;
import com.norlabex.common.bpd.interfaces.IQuestionTransition;
import com.norlabex.common.bpd.interfaces.ITransition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
	Implementation Class encapsulating
		<QuestionTransition fromnode="" tonode="" transitionport=""><br>
			<QuestionProperties><br>
			</QuestionProperties><br>
			<NegativeBranch type=""><br>
			</NegativeBranch><br>
		</QuestionTransition><br>
*/
public class QuestionTransition extends Transition implements IQuestionTransition {
	/**
	 * Shared with any shallow copy; copyFrom passes the reference on and does not clone it.
	 */
	private QuestionProperties m_questionProperties;
	/**
	 * Holds the last child element that converted to a Transition, or null when there was none.
	 */
	private Transition negativeBranch;
	
	/**
		Default constructor. Creates an uninitilised
		<code>QuestionTransition</code> object.
	*/
	public QuestionTransition() {
	}

	/**
		Constructor called from XML Parser. Creates an
		initialised
		<code>QuestionTransition</code> object based on the
		information encapsulating within the
		<code>Node</code> parameter.
		@param node This is a node of the
		TWF file that contains information about a 
		<code>QuestionTransition</code> and should 
		be used to initialise the calling object.
		@param converter <code>Converter</code> object used to 
		instigate creation of other objects of 
		different types encapsulating other associated elements
		of the <code>WellFile</code> instance.
		@see com.norlabex.common.bpd.base.Converter 
	*/
	public QuestionTransition(Node node, Converter converter) {
		// The superclass reads the shared transition data first, so the loop below only picks out
		// the question properties and the negative branch.
		super(node, converter);
		Node childNode;
		String name;
		childNode = node.getFirstChild();
		while (childNode != null) {
			name = childNode.getNodeName();
			// Names starting with '#' are DOM text and comment nodes, and "_loc" elements are
			// skipped as well, so neither produces an object.
			if ((name.endsWith("_loc")) || (name.charAt(0) == '#')) {
				// do nothing
			} else {
				// Conversions are cached per node, so a node seen before yields the same object
				// rather than a second copy.
				Object newObj = getConverted(childNode);
				if (newObj == null) {
					newObj = converter.elementToObject(name, childNode);
					putConverted(childNode, newObj);
				}
				// The name gets the "QuestionTransition$" prefix only when the plain lookup gives
				// no object or a non-Definition. The nested lookup below runs only when there is
				// still no object.
				if ((newObj == null) || !(newObj instanceof Definition)) {
					name = "QuestionTransition$" + name;
					if (newObj == null) {
						newObj = converter.elementToNestedObject(this, QuestionTransition.class, name, childNode);
						putConverted(childNode, newObj);
					}
				}
				// QuestionProperties is tested first. Any other Transition becomes the negative
				// branch, and a later such child replaces an earlier one.
				if (newObj instanceof QuestionProperties)
					m_questionProperties = (QuestionProperties)newObj;
				else if (newObj instanceof Transition)
					negativeBranch = (Transition)newObj;
			}
			childNode = childNode.getNextSibling();
		}
	}

	public String getTypeName() {
		return "QuestionTransition";
	}

	/**
		Copies QuestionTransition object state information included in
		the parameter to the current object.
		@param src
	*/
	public void copyFrom(Object src) {
		// The superclass state is copied before the cast, so a src of another type fails only
		// after the inherited fields have been overwritten.
		super.copyFrom(src);
		QuestionTransition source = (QuestionTransition)src;
		// The question properties object is shared, not cloned, and it stays bound to the source's
		// enclosing instance.
		m_questionProperties = source.m_questionProperties;
		negativeBranch = source.negativeBranch;
	}

	/**
		Creates a copy of this object and returns a reference to it.
	*/
	public QuestionTransition cloneShallow() {
		// This is shallow: edits made through the returned object's question properties or
		// negative branch also show in this object.
		QuestionTransition res = new QuestionTransition();
		res.copyFrom(this);
		return res;
	}

	protected void addAttributes(StringBuffer buf) {
		super.addAttributes(buf);
	}

	protected void addElements(StringBuffer buf, boolean localeWritten) {
		// The superclass always receives false, whatever localeWritten says.
		super.addElements(buf, false);
		// Children are written after the inherited content, properties before the negative branch,
		// in the same order getElementContents uses.
		addElement(buf, m_questionProperties);
		addElement(buf, negativeBranch);
	}

	/**
		This method creates a <code>Node</code> element containing 
		the contents of this object and any contained objects. This 
		node can then be added to the target document.
		@return A <code>Node</code> that contains the XML 
		representation. 
	*/
	public Node getElementNode(Document doc) {
		Element e = doc.createElement("QuestionTransition");
		getElementContents(doc, e);
		return(e);
	}

	/**
		This method builds the entries within the
		<code><QuestionTransition></code> node
		of the TWF file. This node refers to the contents of this object 
		and any contained objects.
		@param doc This is the DOM instance representing the XML file.
		@param e This is the node that the operation should be added to.
	*/
	protected void getElementContents(Document doc, Element e) {
		// The inherited attributes and children come first. Null members are left out, so an empty
		// transition produces only the superclass content.
		super.getElementContents(doc, e);
		if (m_questionProperties != null)
			e.appendChild(m_questionProperties.getElementNode(doc));
		if (negativeBranch != null)
			e.appendChild(negativeBranch.getElementNode(doc));
	}

	/**
		Returns a list of references within an object instance which
		satisfy a given <code>ISearchCriterion</code> object. If no references satisfy
		the criterion, then an empty list is returned;
	*/
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String currentLocation, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, currentLocation, objectType));
		// Each child's location is the parent path plus the field name, for example "root" becomes
		// "root.m_questionProperties".
		addToResults(criterion, factory, _results, m_questionProperties, currentLocation + ".m_questionProperties", objectType);
		addToResults(criterion, factory, _results, negativeBranch, currentLocation + ".negativeBranch", objectType);
		return _results;
	}

	/**
		This method is used to assess whether the current object is equal to the 
		<code>Object</code> parameter by comparing their states. 
	*/
	public boolean equals(Object obj) {
		// No fields of this class are added to the comparison; equality and hashCode are whatever
		// the superclass decides.
		return super.equals(obj);
	}

	/**
		This method returns the hash code of this object.
	*/
	public int hashCode() {
		return super.hashCode();
	}

	/**
		Wrapper Class encapsulating
			<QuestionProperties text="" question="" pos_text="" neg_text=""><br>
				<BackgroundColour reference="" linktarget=""></BackgroundColour><br>
				<ForegroundColour reference="" linktarget=""></ForegroundColour><br>
				<BackgroundColour reference="" linktarget=""></BackgroundColour><br>
				<ForegroundColour reference="" linktarget=""></ForegroundColour><br>
				<BackgroundColour reference="" linktarget=""></BackgroundColour><br>
				<ForegroundColour reference="" linktarget=""></ForegroundColour><br>
			</QuestionProperties><br>
		within a <code>QuestionTransition</code> object.
	*/
	public class QuestionProperties extends XMLWriter implements IQuestionProperties {
		/**
		 * Inner, non-static class: each instance belongs to an enclosing QuestionTransition and
		 * uses that transition's converted-node cache.
		 */
		private String text;
		private String question;
		private String pos_text;
		private String neg_text;
		private BackgroundColour background;
		private ForegroundColour foreground;
		private BackgroundColour pos_background;
		private ForegroundColour pos_foreground;
		private BackgroundColour neg_background;
		private ForegroundColour neg_foreground;

		/**
			This method creates a <code>Node</code> element containing 
			the contents of this object and any contained objects. This 
			node can then be added to the target document.
			@return A <code>Node</code> that contains the XML 
			representation. 
		*/
		public Node getElementNode(Document doc) {
			Element e = doc.createElement("QuestionProperties");
			getElementContents(doc, e);
			return(e);
		}

		/**
			This method builds the entries within the
			<code><QuestionProperties></code> node
			of the TWF file. This node refers to the contents of this object 
			and any contained objects.
			@param doc This is the DOM instance representing the XML file.
			@param e This is the node that the operation should be added to.
		*/
		protected void getElementContents(Document doc, Element e) {
			// An attribute is written only when its field is non-null. An empty string is still
			// written, as an empty attribute.
			if (text != null)
				e.setAttribute("text", text + "");
			if (question != null)
				e.setAttribute("question", question + "");
			if (pos_text != null)
				e.setAttribute("pos_text", pos_text + "");
			if (neg_text != null)
				e.setAttribute("neg_text", neg_text + "");
			// Colour children are appended in the fixed order background, foreground, pos, neg,
			// and null colours are skipped.
			if (background != null)
				e.appendChild(background.getElementNode(doc));
			if (foreground != null)
				e.appendChild(foreground.getElementNode(doc));
			if (pos_background != null)
				e.appendChild(pos_background.getElementNode(doc));
			if (pos_foreground != null)
				e.appendChild(pos_foreground.getElementNode(doc));
			if (neg_background != null)
				e.appendChild(neg_background.getElementNode(doc));
			if (neg_foreground != null)
				e.appendChild(neg_foreground.getElementNode(doc));
		}

		/**
			Copies QuestionProperties Object state information included
			in the parameter to the current Object.
			@param src
		*/
		public void copyFrom(Object src) {
			// A src that is not a QuestionProperties throws ClassCastException before any field
			// changes. The colour objects are shared, not copied.
			QuestionProperties source = (QuestionProperties)src;
			text = source.text;
			question = source.question;
			pos_text = source.pos_text;
			neg_text = source.neg_text;
			background = source.background;
			foreground = source.foreground;
			pos_background = source.pos_background;
			pos_foreground = source.pos_foreground;
			neg_background = source.neg_background;
			neg_foreground = source.neg_foreground;
		}

		/**
			Creates a copy of this object and returns a reference to it.
		*/
		public QuestionProperties cloneShallow() {
			// The new instance is created inside this instance, so it belongs to the same
			// enclosing QuestionTransition.
			QuestionProperties res = new QuestionProperties();
			res.copyFrom(this);
			return res;
		}

		/**
			Default constructor. Creates an uninitilised
			<code>QuestionProperties</code> object.
		*/
		public QuestionProperties() {
		}

		/**
			Constructor called from XML Parser. Passed a
			<code>Node</code> object that contains all the required 
			information to build a new <code>QuestionProperties</code> object.
			@param node This is a node of the
			TWF file that contains information about a 
			<code>QuestionProperties</code> and should 
			be used to initialise the calling object.
			@param converter <code>Converter</code> object used to 
			instigate creation of other objects of 
			different types encapsulating other associated elements
			of the <code>WellFile</code> instance.
			@see com.norlabex.common.bpd.base.Converter
		*/
		public QuestionProperties(Node node, Converter converter) {
			// Missing attributes leave their fields null, so they are also left out when the
			// element is written again.
			NamedNodeMap attribs = node.getAttributes();
			Node attr;
			Node childNode;
			String name;
			attr = attribs.getNamedItem("text");
			if (attr != null) {
				text = attr.getNodeValue();
			}
			attr = attribs.getNamedItem("question");
			if (attr != null) {
				question = attr.getNodeValue();
			}
			attr = attribs.getNamedItem("pos_text");
			if (attr != null) {
				pos_text = attr.getNodeValue();
			}
			attr = attribs.getNamedItem("neg_text");
			if (attr != null) {
				neg_text = attr.getNodeValue();
			}
			childNode = node.getFirstChild();
			while (childNode != null) {
				name = childNode.getNodeName();
				if ((name.endsWith("_loc")) || (name.charAt(0) == '#')) {
					// do nothing
				} else {
					// The enclosing transition's cache is used, so a node already converted there
					// is reused here.
					Object newObj = QuestionTransition.this.getConverted(childNode);
					if (newObj == null) {
						newObj = converter.elementToObject(name, childNode);
						QuestionTransition.this.putConverted(childNode, newObj);
					}
					if ((newObj == null) || !(newObj instanceof Definition)) {
						// The "QuestionProperties$" prefix chooses the nested lookup, which runs
						// only if the plain lookup returned null.
						name = "QuestionProperties$" + name;
						if (newObj == null) {
							newObj = converter.elementToNestedObject(this, QuestionProperties.class, name, childNode);
							QuestionTransition.this.putConverted(childNode, newObj);
						}
					}
					if (newObj instanceof BackgroundColour && background == null)
						background = (BackgroundColour)newObj;
					else if (newObj instanceof ForegroundColour && foreground == null)
						foreground = (ForegroundColour)newObj;
					else if (newObj instanceof BackgroundColour && pos_background == null)
						pos_background = (BackgroundColour)newObj;
					else if (newObj instanceof ForegroundColour && pos_foreground == null)
						pos_foreground = (ForegroundColour)newObj;
					else if (newObj instanceof BackgroundColour)
						neg_background = (BackgroundColour)newObj;
					else if (newObj instanceof ForegroundColour)
						neg_foreground = (ForegroundColour)newObj;
				}
				childNode = childNode.getNextSibling();
			}
		}

		public String getTypeName() {
			return "QuestionProperties";
		}

		protected void addElements(StringBuffer buf, boolean localeWritten) {
			// Colours are written after the inherited elements, in the same order
			// getElementContents uses.
			super.addElements(buf, false);
			addElement(buf, background);
			addElement(buf, foreground);
			addElement(buf, pos_background);
			addElement(buf, pos_foreground);
			addElement(buf, neg_background);
			addElement(buf, neg_foreground);
		}

		protected void addAttributes(StringBuffer buf) {
			super.addAttributes(buf);
			addAttribute(buf, "text", text);
			addAttribute(buf, "question", question);
			addAttribute(buf, "pos_text", pos_text);
			addAttribute(buf, "neg_text", neg_text);
		}

		/**
			Returns a list of references within an object instance which
			satisfy a given <code>ISearchCriterion</code> object. If no references satisfy
			the criterion, then an empty list is returned;
		*/
		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String currentLocation, String objectType) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, factory, currentLocation, objectType));
			// Locations follow the field names, for example "p" gives "p.background" and
			// "p.neg_foreground".
			addToResults(criterion, factory, _results, background, currentLocation + ".background", objectType);
			addToResults(criterion, factory, _results, foreground, currentLocation + ".foreground", objectType);
			addToResults(criterion, factory, _results, pos_background, currentLocation + ".pos_background", objectType);
			addToResults(criterion, factory, _results, pos_foreground, currentLocation + ".pos_foreground", objectType);
			addToResults(criterion, factory, _results, neg_background, currentLocation + ".neg_background", objectType);
			addToResults(criterion, factory, _results, neg_foreground, currentLocation + ".neg_foreground", objectType);
			return _results;
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		public String getQuestion() {
			return question;
		}

		public void setQuestion(String question) {
			this.question = question;
		}

		public String getPos_text() {
			return pos_text;
		}

		public void setPos_text(String pos_text) {
			this.pos_text = pos_text;
		}

		public String getNeg_text() {
			return neg_text;
		}

		public void setNeg_text(String neg_text) {
			this.neg_text = neg_text;
		}

		public BackgroundColour getBackground() {
			return background;
		}

		public void setBackground(BackgroundColour background) {
			this.background = background;
		}

		public IBackgroundColour getIBackground() {
			return getBackground();
		}

		public ForegroundColour getForeground() {
			return foreground;
		}

		public void setForeground(ForegroundColour foreground) {
			this.foreground = foreground;
		}

		public IForegroundColour getIForeground() {
			return getForeground();
		}

		public BackgroundColour getPos_background() {
			return pos_background;
		}

		public void setPos_background(BackgroundColour pos_background) {
			this.pos_background = pos_background;
		}

		public IBackgroundColour getIPos_background() {
			return getPos_background();
		}

		public ForegroundColour getPos_foreground() {
			return pos_foreground;
		}

		public void setPos_foreground(ForegroundColour pos_foreground) {
			this.pos_foreground = pos_foreground;
		}

		public IForegroundColour getIPos_foreground() {
			return getPos_foreground();
		}

		public BackgroundColour getNeg_background() {
			return neg_background;
		}

		public void setNeg_background(BackgroundColour neg_background) {
			this.neg_background = neg_background;
		}

		public IBackgroundColour getINeg_background() {
			return getNeg_background();
		}

		public ForegroundColour getNeg_foreground() {
			return neg_foreground;
		}

		public void setNeg_foreground(ForegroundColour neg_foreground) {
			this.neg_foreground = neg_foreground;
		}

		public IForegroundColour getINeg_foreground() {
			return getNeg_foreground();
		}

	}

	public QuestionProperties getQuestionProperties() {
		return m_questionProperties;
	}

	public void setQuestionProperties(QuestionProperties m_questionProperties) {
		this.m_questionProperties = m_questionProperties;
	}

	/**
	 * Returns the same object as getQuestionProperties, typed as the interface; it is null when no
	 * properties were parsed or set.
	 */
	public IQuestionProperties getIQuestionProperties() {
		return getQuestionProperties();
	}

	public Transition getNegativeBranch() {
		return negativeBranch;
	}

	public void setNegativeBranch(Transition negativeBranch) {
		this.negativeBranch = negativeBranch;
	}

	public ITransition getINegativeBranch() {
		return getNegativeBranch();
	}
}
