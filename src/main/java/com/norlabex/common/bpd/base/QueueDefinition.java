package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IQueueDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
	Implementation Class encapsulating
		<QueueDefinition queueName=""
						connectionFactory=""
						type=""
						initialContextFactory=""
						providerURL=""><br>
		</QueueDefinition><br>
*/
public class QueueDefinition extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IQueueDefinition {
	private String queueName;
	private String connectionFactory;
	/**
	 * Defaults to 0 when the type attribute is absent, and is still written as type="0" on output.
	 */
	private int type;
	private String initialContextFactory;
	private String providerURL;

	/**
		Default constructor. Creates an uninitilised
		<code>QueueDefinition</code> object.
	*/
	public QueueDefinition() {
	}

	/**
	Constructor called from XML Parser. Creates an
		initialised
	<code>QueueDefinition</code> object based on the
		information encapsulating within the
	<code>Node</code> parameter.
	@param node This is a node of the
		TWF file that contains information about a
	<code>QueueDefinition</code> and should
		be used to initialise the calling object.
	@param converter <code>Converter</code> object used to
		instigate creation of other objects of
		different types encapsulating other associated elements
		of the <code>WellFile</code> instance.
	@see com.norlabex.common.bpd.base.Converter
	*/
	public QueueDefinition(Node node, Converter converter) {
		// Only attributes are read here; child elements are left to the superclass.
		super(node, converter);
		NamedNodeMap attribs = node.getAttributes();
		Node attr;
		attr = attribs.getNamedItem("queueName");
		if (attr != null) {
			queueName = attr.getNodeValue();
		}
		attr = attribs.getNamedItem("connectionFactory");
		if (attr != null) {
			connectionFactory = attr.getNodeValue();
		}
		attr = attribs.getNamedItem("type");
		if (attr != null) {
			// The value must be a decimal integer, for example "3" gives 3. Anything else throws
			// NumberFormatException and stops construction.
			type = Integer.parseInt(attr.getNodeValue());
		}
		attr = attribs.getNamedItem("initialContextFactory");
		if (attr != null) {
			initialContextFactory = attr.getNodeValue();
		}
		attr = attribs.getNamedItem("providerURL");
		if (attr != null) {
			providerURL = attr.getNodeValue();
		}
	}

	public String getTypeName() {
		return "QueueDefinition";
	}

	/**
	Copies QueueDefinition object state information included in
		the parameter to the current object.
	@param src
	*/
	public void copyFrom(Object src) {
		// All fields are Strings or an int, so after the copy the two objects change
		// independently, apart from whatever the superclass shares.
		super.copyFrom(src);
		QueueDefinition source = (QueueDefinition)src;
		queueName = source.queueName;
		connectionFactory = source.connectionFactory;
		type = source.type;
		initialContextFactory = source.initialContextFactory;
		providerURL = source.providerURL;
	}

	/**
		Creates a copy of this object and returns a reference to it.
	*/
	public QueueDefinition cloneShallow() {
		QueueDefinition res = new QueueDefinition();
		res.copyFrom(this);
		return res;
	}

	protected void addAttributes(StringBuffer buf) {
		super.addAttributes(buf);
		addAttribute(buf, "queueName", queueName);
		addAttribute(buf, "connectionFactory", connectionFactory);
		// type is always written, even when it is 0; the String attributes are passed as they are.
		addAttribute(buf, "type", type);
		addAttribute(buf, "initialContextFactory", initialContextFactory);
		addAttribute(buf, "providerURL", providerURL);
	}

	protected void addElements(StringBuffer buf, boolean localeWritten) {
		// The superclass always receives false, whatever localeWritten says. This class writes no child
		// elements of its own.
		super.addElements(buf, false);
	}

	/**
	This method creates a <code>Node</code> element containing
		the contents of this object and any contained objects. This
		node can then be added to the target document.
	@return A <code>Node</code> that contains the XML
		representation.
	*/
	public Node getElementNode(Document doc) {
		Element e = doc.createElement("QueueDefinition");
		getElementContents(doc, e);
		return(e);
	}

	/**
	This method builds the entries within the
	<code><QueueDefinition></code> node
		of the TWF file. This node refers to the contents of this object
		and any contained objects.
	@param doc This is the DOM instance representing the XML file.
	@param e This is the node that the operation should be added to.
	*/
	protected void getElementContents(Document doc, Element e) {
		super.getElementContents(doc, e);
		if (queueName != null)
			e.setAttribute("queueName", queueName + "");
		if (connectionFactory != null)
			e.setAttribute("connectionFactory", connectionFactory + "");
		// Unlike the String attributes, type has no null case, so it is always present in the
		// element.
		e.setAttribute("type", type + "");
		if (initialContextFactory != null)
			e.setAttribute("initialContextFactory", initialContextFactory + "");
		if (providerURL != null)
			e.setAttribute("providerURL", providerURL + "");
	}

	/**
	Returns a list of references within an object instance which
	satisfy a given <code>ISearchCriterion</code> object. If no references satisfy
		the criterion, then an empty list is returned;
	*/
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String currentLocation, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		// No fields of this class hold references, so the result is exactly the superclass's list.
		_results.addAll(super.findReferences(criterion, factory, currentLocation, objectType));
		return _results;
	}

	/**
	This method is used to assess whether the current object is equal to the
	<code>Object</code> parameter by comparing their states.
	*/
	public boolean equals(Object obj) {
		// The queue attributes are not added here; equality and hashCode are whatever the
		// superclass decides.
		return super.equals(obj);
	}

	/**
	This method returns the hash code of this object.
	*/
	public int hashCode() {
		return super.hashCode();
	}

	public String getQueueName() {
		return queueName;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public String getConnectionFactory() {
		return connectionFactory;
	}

	public void setConnectionFactory(String connectionFactory) {
		this.connectionFactory = connectionFactory;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getInitialContextFactory() {
		return initialContextFactory;
	}

	public void setInitialContextFactory(String initialContextFactory) {
		this.initialContextFactory = initialContextFactory;
	}

	public String getProviderURL() {
		return providerURL;
	}

	public void setProviderURL(String providerURL) {
		this.providerURL = providerURL;
	}
}
