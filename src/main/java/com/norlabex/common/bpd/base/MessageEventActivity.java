/*
 * Models an activity, built on ExternalActivity, with four optional parts: InitialContextFactory,
 * Message, ProviderUrl and SessionId. Each part is a non-static inner class that wraps one
 * JavascriptFunction. The XML constructors walk a node's children. Each child is first looked up
 * in the outer instance's cache through getConverted, converted and stored with putConverted on a
 * null result, and kept only if it has the expected type. Output runs two ways: getElementNode and
 * getElementContents build DOM elements, while addElements and addAttributes write into a
 * StringBuffer. Both emit the parts in the same fixed order after the superclass content, and
 * findReferences joins the superclass hits with each part's hits under a dotted location path.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJavascriptFunction;
import com.norlabex.common.bpd.interfaces.IMessageEventActivity;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MessageEventActivity extends ExternalActivity
        implements IMessageEventActivity {

	/**
	 * Optional part; it stays null when the XML has no matching child, and nothing is then written
	 * for it. As an inner-class instance it keeps a reference to the MessageEventActivity it was
	 * created with.
	 */
	private InitialContextFactory m_initialContextFactory;
	/**
	 * Wrapper element named InitialContextFactory around one JavascriptFunction. Because it is
	 * non-static, creating it needs an enclosing MessageEventActivity, and its XML constructor
	 * uses that instance's conversion cache.
	 */
	public class InitialContextFactory extends XMLWriter 
		implements IInitialContextFactory {
	
		/**
		 * Creates the element in the given document without attaching it; the caller appends the
		 * returned node to its own parent.
		 */
		public Node getElementNode(Document document) {		
			Element element = document.createElement("InitialContextFactory");
			getElementContents(document, element);
			return element;
		}

		protected void getElementContents(Document document, Element element) {		
			// The child is optional; when it is unset the element is written empty.
			if (initialContextFactory != null)
				element.appendChild(initialContextFactory.getElementNode(document));
		}

		/**
		 * copy content from given source object into this object.
		 */
		public void copyFrom(Object object) {
			// An argument of another type throws ClassCastException. The JavascriptFunction
			// reference is shared, not copied, so both wrappers then point at the same object.
			InitialContextFactory source = (InitialContextFactory)object;
			initialContextFactory = source.initialContextFactory;
		}
	
	 	/**
	  * implement shallow cloning.
		 */
		public InitialContextFactory cloneShallow() {
			// The unqualified new gives the copy the same enclosing MessageEventActivity as this
			// wrapper, and copyFrom leaves it sharing the JavascriptFunction.
			InitialContextFactory copiee = new InitialContextFactory();
	 		copiee.copyFrom(this);
	 		return copiee;
		}
	 	
	 	/**
	 	 * Default constructor.
	 	 */
	 	public InitialContextFactory() {
	 	
	 	}
		
		/**
		 * Constructor which converts XML nodes to java objects.
		 */

		public InitialContextFactory(Node node, Converter converter) {
			// Walks only the direct children, in document order; if several children convert to a
			// JavascriptFunction, the last one wins.
			for(Node subnode = node.getFirstChild(); subnode != null; subnode = subnode.getNextSibling()) {
				String nodeName = subnode.getNodeName();

				// skip "_loc" elements and '#' nodes
				if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#') {

				} else {
					// The lookup goes to the enclosing instance's cache; only on a null result is
					// the child converted here and the result passed to putConverted.
					Object definitionObject = MessageEventActivity.this.getConverted(subnode);
					if (definitionObject == null) {

						definitionObject = converter.elementToObject(nodeName, subnode);
						MessageEventActivity.this.putConverted(subnode, definitionObject);
					}
					// A null or non-Definition result sends the child to the nested lookup, with
					// the name rewritten in Java's Outer$Inner form, e.g. "Child" becomes
					// "InitialContextFactory$Child". The rewritten name is only used when the
					// first conversion returned null; a non-null object that is not a Definition
					// is kept as it is.
					if ((definitionObject == null) || !(definitionObject instanceof Definition)) {
						nodeName = "InitialContextFactory$"+nodeName;
						if (definitionObject == null) {

							// Second attempt, passing this wrapper and its class along with the
							// prefixed name; whatever comes back is stored with putConverted, null
							// included.
							definitionObject = converter.elementToNestedObject(this, InitialContextFactory.class, nodeName, subnode);
							MessageEventActivity.this.putConverted(subnode, definitionObject);
						}
					}
			
					// Only a JavascriptFunction is kept; any other converted child is ignored by
					// this wrapper.
					if (definitionObject instanceof JavascriptFunction) {
						initialContextFactory = (JavascriptFunction) definitionObject;
					}	 
				}
			} 
			
		}

		
		/**
		 * Returns name of this XML element.
		 */
		public String getTypeName() {
			// Matches the element name that getElementNode creates.
			return "InitialContextFactory";		
		}

		/**
		 * Converts child elements to strings.
		 */
		protected void addElements(StringBuffer buffer, boolean localeWritten) {
			// The superclass part is written with localeWritten forced to false, whatever the
			// caller passed.
			super.addElements(buffer, false);
			addElement(buffer, initialContextFactory);
		}

		/**
		 * Converts attributes to strings.
		 */
		protected void addAttributes(StringBuffer buffer) {
			// This wrapper has no attributes of its own; only the superclass's are written.
			super.addAttributes(buffer);
		}

		/**
		 * method to find objects within a design tree.
		 */

		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
			// Superclass hits come first, then those for the child under location plus
			// ".initialContextFactory"; e.g. "a.m_initialContextFactory" becomes
			// "a.m_initialContextFactory.initialContextFactory".
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			addToResults(criterion, analyserFactory, _results, this.initialContextFactory, location+".initialContextFactory", objectType);
			return _results;
		}

		/*--------------------------------------------------------------------------*\
	    |                             Child of InitialContextFactory                                |
	    \*--------------------------------------------------------------------------*/

	    private JavascriptFunction initialContextFactory;

		public JavascriptFunction getInitialContextFactory() {
			return initialContextFactory;
		}

		public void setInitialContextFactory(JavascriptFunction initialContextFactory) {
			this.initialContextFactory = initialContextFactory;
		}
		/**
		 * Interface-typed view that returns the same object as getInitialContextFactory.
		 */
		public IJavascriptFunction getIInitialContextFactory() {
			return getInitialContextFactory();
		}
	}
	public InitialContextFactory getInitialContextFactory() {
		return m_initialContextFactory;
	}

	/**
	 * Stores the wrapper as given; a wrapper created under another MessageEventActivity still has
	 * that one as its enclosing instance.
	 */
	public void setInitialContextFactory(InitialContextFactory ipInitialContextFactory) {
		this.m_initialContextFactory = ipInitialContextFactory;
	}
	public IInitialContextFactory getIInitialContextFactory() {
		return getInitialContextFactory();
	}

	/**
	 * Optional part like m_initialContextFactory; it is null when the XML has no Message child.
	 */
	private Message m_message;
	/**
	 * Same structure as InitialContextFactory, with the element name Message and its
	 * JavascriptFunction held in the field message.
	 */
	public class Message extends XMLWriter 
		implements IMessage {
	
		public Node getElementNode(Document document) {		
			Element element = document.createElement("Message");
			getElementContents(document, element);
			return element;
		}

		protected void getElementContents(Document document, Element element) {		
			if (message != null)
				element.appendChild(message.getElementNode(document));
		}

		/**
		 * copy content from given source object into this object.
		 */
		public void copyFrom(Object object) {
			// Shallow copy: the JavascriptFunction is shared with the source, and a wrong argument
			// type throws ClassCastException.
			Message source = (Message)object;
			message = source.message;
		}
	
	 	/**
	  * implement shallow cloning.
		 */
		public Message cloneShallow() {
			Message copiee = new Message();
	 		copiee.copyFrom(this);
	 		return copiee;
		}
	 	
	 	/**
	 	 * Default constructor.
	 	 */
	 	public Message() {
	 	
	 	}
		
		/**
		 * Constructor which converts XML nodes to java objects.
		 */

		public Message(Node node, Converter converter) {
			// Same child walk as InitialContextFactory: "_loc" and '#'-prefixed nodes are skipped,
			// the enclosing cache is checked first, and the last JavascriptFunction found is kept.
			for(Node subnode = node.getFirstChild(); subnode != null; subnode = subnode.getNextSibling()) {
				String nodeName = subnode.getNodeName();

				// skip "_loc" elements and '#' nodes
				if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#') {

				} else {
					Object definitionObject = MessageEventActivity.this.getConverted(subnode);
					if (definitionObject == null) {

						definitionObject = converter.elementToObject(nodeName, subnode);
						MessageEventActivity.this.putConverted(subnode, definitionObject);
					}
					if ((definitionObject == null) || !(definitionObject instanceof Definition)) {
						// Gives names such as "Message$Child" for the nested-object lookup.
						nodeName = "Message$"+nodeName;
						if (definitionObject == null) {

							definitionObject = converter.elementToNestedObject(this, Message.class, nodeName, subnode);
							MessageEventActivity.this.putConverted(subnode, definitionObject);
						}
					}
			
					if (definitionObject instanceof JavascriptFunction) {
						message = (JavascriptFunction) definitionObject;
					}	 
				}
			} 
			
		}

		
		/**
		 * Returns name of this XML element.
		 */
		public String getTypeName() {
			return "Message";		
		}

		/**
		 * Converts child elements to strings.
		 */
		protected void addElements(StringBuffer buffer, boolean localeWritten) {
			super.addElements(buffer, false);
			addElement(buffer, message);
		}

		/**
		 * Converts attributes to strings.
		 */
		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);
		}

		/**
		 * method to find objects within a design tree.
		 */

		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			// The path suffix ".message" is appended to the caller's location.
			addToResults(criterion, analyserFactory, _results, this.message, location+".message", objectType);
			return _results;
		}

		/*--------------------------------------------------------------------------*\
	    |                             Child of Message                                |
	    \*--------------------------------------------------------------------------*/

	    private JavascriptFunction message;

		public JavascriptFunction getMessage() {
			return message;
		}

		public void setMessage(JavascriptFunction message) {
			this.message = message;
		}
		public IJavascriptFunction getIMessage() {
			return getMessage();
		}
	}
	public Message getMessage() {
		return m_message;
	}

	public void setMessage(Message ipMessage) {
		this.m_message = ipMessage;
	}
	public IMessage getIMessage() {
		return getMessage();
	}

	/**
	 * Optional part; it is null when the XML has no ProviderUrl child.
	 */
	private ProviderUrl m_providerUrl;
	/**
	 * Same structure as InitialContextFactory, with the element name ProviderUrl and its
	 * JavascriptFunction held in providerUrl.
	 */
	public class ProviderUrl extends XMLWriter 
		implements IProviderUrl {
	
		public Node getElementNode(Document document) {		
			Element element = document.createElement("ProviderUrl");
			getElementContents(document, element);
			return element;
		}

		protected void getElementContents(Document document, Element element) {		
			if (providerUrl != null)
				element.appendChild(providerUrl.getElementNode(document));
		}

		/**
		 * copy content from given source object into this object.
		 */
		public void copyFrom(Object object) {
			// The JavascriptFunction is shared with the source, not copied.
			ProviderUrl source = (ProviderUrl)object;
			providerUrl = source.providerUrl;
		}
	
	 	/**
	  * implement shallow cloning.
		 */
		public ProviderUrl cloneShallow() {
			ProviderUrl copiee = new ProviderUrl();
	 		copiee.copyFrom(this);
	 		return copiee;
		}
	 	
	 	/**
	 	 * Default constructor.
	 	 */
	 	public ProviderUrl() {
	 	
	 	}
		
		/**
		 * Constructor which converts XML nodes to java objects.
		 */

		public ProviderUrl(Node node, Converter converter) {
			// Same child walk as the other wrappers; with several JavascriptFunction children, the
			// last one is kept.
			for(Node subnode = node.getFirstChild(); subnode != null; subnode = subnode.getNextSibling()) {
				String nodeName = subnode.getNodeName();

				// skip "_loc" elements and '#' nodes
				if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#') {

				} else {
					Object definitionObject = MessageEventActivity.this.getConverted(subnode);
					if (definitionObject == null) {

						definitionObject = converter.elementToObject(nodeName, subnode);
						MessageEventActivity.this.putConverted(subnode, definitionObject);
					}
					if ((definitionObject == null) || !(definitionObject instanceof Definition)) {
						// Gives names such as "ProviderUrl$Child" for the nested-object lookup.
						nodeName = "ProviderUrl$"+nodeName;
						if (definitionObject == null) {

							definitionObject = converter.elementToNestedObject(this, ProviderUrl.class, nodeName, subnode);
							MessageEventActivity.this.putConverted(subnode, definitionObject);
						}
					}
			
					if (definitionObject instanceof JavascriptFunction) {
						providerUrl = (JavascriptFunction) definitionObject;
					}	 
				}
			} 
			
		}

		
		/**
		 * Returns name of this XML element.
		 */
		public String getTypeName() {
			return "ProviderUrl";		
		}

		/**
		 * Converts child elements to strings.
		 */
		protected void addElements(StringBuffer buffer, boolean localeWritten) {
			super.addElements(buffer, false);
			addElement(buffer, providerUrl);
		}

		/**
		 * Converts attributes to strings.
		 */
		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);
		}

		/**
		 * method to find objects within a design tree.
		 */

		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			// The path suffix ".providerUrl" is appended to the caller's location.
			addToResults(criterion, analyserFactory, _results, this.providerUrl, location+".providerUrl", objectType);
			return _results;
		}

		/*--------------------------------------------------------------------------*\
	    |                             Child of ProviderUrl                                |
	    \*--------------------------------------------------------------------------*/

	    private JavascriptFunction providerUrl;

		public JavascriptFunction getProviderUrl() {
			return providerUrl;
		}

		public void setProviderUrl(JavascriptFunction providerUrl) {
			this.providerUrl = providerUrl;
		}
		public IJavascriptFunction getIProviderUrl() {
			return getProviderUrl();
		}
	}
	public ProviderUrl getProviderUrl() {
		return m_providerUrl;
	}

	public void setProviderUrl(ProviderUrl ipProviderUrl) {
		this.m_providerUrl = ipProviderUrl;
	}
	public IProviderUrl getIProviderUrl() {
		return getProviderUrl();
	}

	/**
	 * Optional part; it is null when the XML has no SessionId child.
	 */
	private SessionId m_sessionId;
	/**
	 * Same structure as InitialContextFactory, with the element name SessionId and its
	 * JavascriptFunction held in sessionId.
	 */
	public class SessionId extends XMLWriter 
		implements ISessionId {
	
		public Node getElementNode(Document document) {		
			Element element = document.createElement("SessionId");
			getElementContents(document, element);
			return element;
		}

		protected void getElementContents(Document document, Element element) {		
			if (sessionId != null)
				element.appendChild(sessionId.getElementNode(document));
		}

		/**
		 * copy content from given source object into this object.
		 */
		public void copyFrom(Object object) {
			// The JavascriptFunction is shared with the source, not copied.
			SessionId source = (SessionId)object;
			sessionId = source.sessionId;
		}
	
	 	/**
	  * implement shallow cloning.
		 */
		public SessionId cloneShallow() {
			SessionId copiee = new SessionId();
	 		copiee.copyFrom(this);
	 		return copiee;
		}
	 	
	 	/**
	 	 * Default constructor.
	 	 */
	 	public SessionId() {
	 	
	 	}
		
		/**
		 * Constructor which converts XML nodes to java objects.
		 */

		public SessionId(Node node, Converter converter) {
			for(Node subnode = node.getFirstChild(); subnode != null; subnode = subnode.getNextSibling()) {
				String nodeName = subnode.getNodeName();

				// skip "_loc" elements and '#' nodes
				if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#') {

				} else {
					Object definitionObject = MessageEventActivity.this.getConverted(subnode);
					if (definitionObject == null) {

						definitionObject = converter.elementToObject(nodeName, subnode);
						MessageEventActivity.this.putConverted(subnode, definitionObject);
					}
					if ((definitionObject == null) || !(definitionObject instanceof Definition)) {
						// Gives names such as "SessionId$Child" for the nested-object lookup.
						nodeName = "SessionId$"+nodeName;
						if (definitionObject == null) {

							definitionObject = converter.elementToNestedObject(this, SessionId.class, nodeName, subnode);
							MessageEventActivity.this.putConverted(subnode, definitionObject);
						}
					}
			
					// Children that convert to other types leave sessionId unchanged.
					if (definitionObject instanceof JavascriptFunction) {
						sessionId = (JavascriptFunction) definitionObject;
					}	 
				}
			} 
			
		}

		
		/**
		 * Returns name of this XML element.
		 */
		public String getTypeName() {
			return "SessionId";		
		}

		/**
		 * Converts child elements to strings.
		 */
		protected void addElements(StringBuffer buffer, boolean localeWritten) {
			super.addElements(buffer, false);
			addElement(buffer, sessionId);
		}

		/**
		 * Converts attributes to strings.
		 */
		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);
		}

		/**
		 * method to find objects within a design tree.
		 */

		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			// The path suffix ".sessionId" is appended to the caller's location.
			addToResults(criterion, analyserFactory, _results, this.sessionId, location+".sessionId", objectType);
			return _results;
		}

		/*--------------------------------------------------------------------------*\
	    |                             Child of SessionId                                |
	    \*--------------------------------------------------------------------------*/

	    private JavascriptFunction sessionId;

		public JavascriptFunction getSessionId() {
			return sessionId;
		}

		public void setSessionId(JavascriptFunction sessionId) {
			this.sessionId = sessionId;
		}
		public IJavascriptFunction getISessionId() {
			return getSessionId();
		}
	}
	public SessionId getSessionId() {
		return m_sessionId;
	}

	public void setSessionId(SessionId ipSessionId) {
		this.m_sessionId = ipSessionId;
	}
	public ISessionId getISessionId() {
		return getSessionId();
	}

	/**
	 * Returns name of this XML element.
	 */
	public String getTypeName() {
		// Element name for the activity itself; the four parts appear as child elements under
		// their own names.
		return "MessageEventActivity";		
	}

	/**
	 * copy content from given source object into this object.
	 */
	public void copyFrom(Object object) {
		// Superclass state is copied first. The four parts are then shared by reference, so the
		// clone and the source hold the same wrapper objects, and those wrappers keep the source
		// as their enclosing instance.
		super.copyFrom(object);
		MessageEventActivity source = (MessageEventActivity)object;
		m_initialContextFactory = source.m_initialContextFactory;
		m_message = source.m_message;
		m_providerUrl = source.m_providerUrl;
		m_sessionId = source.m_sessionId;
	}
	
 	/**
  * implement shallow cloning.
	 */
	public MessageEventActivity cloneShallow() {
		// copyFrom does the work, so the result shares every part with this object.
		MessageEventActivity copiee = new MessageEventActivity();
 		copiee.copyFrom(this);
 		return copiee;
	}
 	
 	/**
 	 * Default constructor.
 	 */
 	public MessageEventActivity() {
 	
 	}
	
	/**
	 * Constructor which converts XML nodes to java objects.
	 */

	public MessageEventActivity(Node node, Converter converter) {
		// The superclass constructor is given the same node before the loop below walks its
		// children for the four parts.
		super(node, converter);
		
		// Children may come in any order; for each part the last matching child wins, and children
		// that match no part are ignored.
		for(Node subnode = node.getFirstChild(); subnode != null; subnode = subnode.getNextSibling()) {
			String nodeName = subnode.getNodeName();
	
			// skip "_loc" elements and '#' nodes
			if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#') {
	
			} else {
				// Here the cache belongs to this activity itself, the same one the inner wrappers
				// reach through MessageEventActivity.this.
				Object definitionObject = getConverted(subnode);
				if (definitionObject == null) {
	
					definitionObject = converter.elementToObject(nodeName, subnode);
					putConverted(subnode, definitionObject);
				}
				if ((definitionObject == null) || !(definitionObject instanceof Definition)) {
					// E.g. a child "Message" that returns null at the top level becomes
					// "MessageEventActivity$Message", the binary name of the inner class Message.
					nodeName = "MessageEventActivity$"+nodeName;
					if (definitionObject== null) {
	
						// Passes this activity and its class with the prefixed name; the result is
						// handed to putConverted even when it is null.
						definitionObject = converter.elementToNestedObject(this, MessageEventActivity.class, nodeName, subnode);
						putConverted(subnode, definitionObject);
					}
				}
		
				// Dispatch by runtime type; the four wrappers are unrelated classes, so at most
				// one branch applies to each child.
				if (definitionObject instanceof InitialContextFactory) {
					m_initialContextFactory = (InitialContextFactory) definitionObject;
				} else if (definitionObject instanceof Message) {
					m_message = (Message) definitionObject;
				} else if (definitionObject instanceof ProviderUrl) {
					m_providerUrl = (ProviderUrl) definitionObject;
				} else if (definitionObject instanceof SessionId) {
					m_sessionId = (SessionId) definitionObject;
				}	 
			}
		} 
		
	}

	
	/**
	 * Converts child elements to strings.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// The parts follow the superclass content in a fixed order: InitialContextFactory,
		// Message, ProviderUrl, SessionId; localeWritten is forced to false.
		super.addElements(buffer, false);
		addElement(buffer, m_initialContextFactory);
		addElement(buffer, m_message);
		addElement(buffer, m_providerUrl);
		addElement(buffer, m_sessionId);
	}

	/**
	 * Converts attributes to strings.
	 */
	protected void addAttributes(StringBuffer buffer) {
		// No attributes beyond the superclass's.
		super.addAttributes(buffer);
	}

	/**
	 * returns XML element for the given document.
	 */
	 
	public Node getElementNode(Document document) {		
		// The element is created but not attached; getElementContents fills it in.
		Element element = document.createElement("MessageEventActivity");
		getElementContents(document, element);
		return element;
	}
	
	/**
	 * fills XML element for the given document.
	 */

	protected void getElementContents(Document document, Element element) {
		// Superclass content comes first, then each non-null part as a child element, in the same
		// order as addElements.
		super.getElementContents(document, element);
		if (m_initialContextFactory != null)
			element.appendChild(m_initialContextFactory.getElementNode(document));
		if (m_message != null)
			element.appendChild(m_message.getElementNode(document));
		if (m_providerUrl != null)
			element.appendChild(m_providerUrl.getElementNode(document));
		if (m_sessionId != null)
			element.appendChild(m_sessionId.getElementNode(document));
	}
	
	/**
	 * Compares two MessageEventActivity objects.
	 */

	public boolean equals(Object object) {
		// Delegates entirely, so the four parts play no part in the comparison here.
		return super.equals(object);
	}
	
	/**
	 * Hash code for comparison operator.
	 */
	public int hashCode() {
		// Delegates like equals, so the four parts do not affect the hash here.
		return super.hashCode();
	}



	/**
	 * method to find objects within a design tree.
	 */

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		// Superclass hits come first. Each part is then added under location plus its field name
		// in field order, e.g. location "root" gives "root.m_message" for the Message part.
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		addToResults(criterion, analyserFactory, _results, this.m_initialContextFactory, location+".m_initialContextFactory", objectType);
		addToResults(criterion, analyserFactory, _results, this.m_message, location+".m_message", objectType);
		addToResults(criterion, analyserFactory, _results, this.m_providerUrl, location+".m_providerUrl", objectType);
		addToResults(criterion, analyserFactory, _results, this.m_sessionId, location+".m_sessionId", objectType);
		return _results;
	}

}
