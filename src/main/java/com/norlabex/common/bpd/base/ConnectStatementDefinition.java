package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IConnectStatementDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Adds three optional string attributes, username, password and process, to what
 * WaitingStatementDefinition reads and writes.
 */
public class ConnectStatementDefinition extends WaitingStatementDefinition implements IConnectStatementDefinition {
	/** Holds value of property username. */
	private String username;

	/** Holds value of property password. */
	private String password;

	/** Holds value of property process. */
	private String process;



	/** 
	 * Creates a new ConnectStatementDefinition.
	 */
	public ConnectStatementDefinition() {
		super();
	}


	/** 
	 * Creates a new ConnectStatementDefinition from an element node.
	 */
	public ConnectStatementDefinition(Node node, Converter conv) {
		super(node, conv);

		// An attribute missing from the node leaves its field null, and getElementContents omits
		// null fields again, so absence survives a round trip. An empty attribute is read back as
		// "".
		NamedNodeMap attrs = node.getAttributes();
		Node obj = null;
		// get optional property through XML attribute
		obj = attrs.getNamedItem("username");
		if (obj != null)
			username = obj.getNodeValue();

		// get optional property through XML attribute
		obj = attrs.getNamedItem("password");
		if (obj != null)
			password = obj.getNodeValue();

		// get optional property through XML attribute
		obj = attrs.getNamedItem("process");
		if (obj != null)
			process = obj.getNodeValue();



	} // ConnectStatementDefinition


	/**
	 * Type name for serialization purposes in polymorphic situations.
	 */
	public String getTypeName() {
		return "ConnectStatementDefinition";
	}

	/**
	 * Copies the fields of the given definition into this instance.
	 */
	public void copyFrom (Object source) {
		super.copyFrom(source);
		// Superclass fields are copied first. A source of any other class then throws
		// ClassCastException.
		ConnectStatementDefinition typedSource = (ConnectStatementDefinition) source;

		/* get primitive properties */
		username = typedSource.username;

		/* get primitive properties */
		password = typedSource.password;

		/* get primitive properties */
		process = typedSource.process;

	} // copyFrom

	/** 
	 * Returns a clone of this instance.
	 */
	public ConnectStatementDefinition cloneShallow() {
		ConnectStatementDefinition clone = new ConnectStatementDefinition();
		clone.copyFrom(this);
		return clone;
	} // cloneShallow


	/**
	 * Adds readable attributes to a StringBuffer.
	 * This is part of the read-only version of XML.
	 */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);


		// These three values also go into the readable output, password included.
		addAttribute(buffer, "username", username);

		addAttribute(buffer, "password", password);

		addAttribute(buffer, "process", process);

	}


	/**
	 * Adds elements that are readable to a StringBuffer.
	 * This is part of the read-only version of XML.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);

	}

	/**
	 * Returns an XML element node representing the ConnectStatementDefinition.
	 * This is part of the full XML which reads or writes objects.
	 */
	public Node getElementNode(Document doc) {
		Element result = doc.createElement("ConnectStatementDefinition");

		getElementContents(doc, result);

		return result;
	} // getElementNode

	/**
	 * Adds XML to an element representing the ConnectStatementDefinition.
	 * This is part of the full read or write cycle.
	 */
	protected void getElementContents(Document doc, Element element) {
		// Superclass attributes and children are written before these three attributes.
		super.getElementContents(doc, element);
		
		// primitive field: username
		if (username != null)
			element.setAttribute("username", username + "");
			
		// primitive field: password
		if (password != null)
			element.setAttribute("password", password + "");
			
		// primitive field: process
		if (process != null)
			element.setAttribute("process", process + "");
			
	} // getElementContents

	/**
	 * Returns the List of objects matching the criterion.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String loc, String objectType) {

		List<IReference> _results= new ArrayList<IReference>();

		/* inherited sub-object and sub-properties */
		_results.addAll(super.findReferences(criterion, analyserFactory, loc, objectType));


		return _results;
	}

	/**
	 * Returns true if the object equals this one.
	 */
	public boolean equals(Object obj) {
		// username, password and process are not compared here; equality and hashing come only
		// from the superclass.
		return super.equals(obj);
	}

	/**
	 * Returns a hash code value for the object.
	 */
	public int hashCode() {
		return super.hashCode();
	}


	/** Getter for property username.
	 * @return Value of property username.
	 */
	public String getUsername() {
		return this.username;
	}

	/** Setter for property username.
	 * @param username New value of property username.
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	/** Getter for property password.
	 * @return Value of property password.
	 */
	public String getPassword() {
		return this.password;
	}

	/** Setter for property password.
	 * @param password New value of property password.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/** Getter for property process.
	 * @return Value of property process.
	 */
	public String getProcess() {
		return this.process;
	}

	/** Setter for property process.
	 * @param process New value of property process.
	 */
	public void setProcess(String process) {
		this.process = process;
	}

} // class ConnectStatementDefinition
