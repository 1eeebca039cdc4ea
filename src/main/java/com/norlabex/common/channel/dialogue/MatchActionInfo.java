/*
 * Records which procedure to run after a successful recognition, along with the matched parse
 * result, the process, form and component IDs, and an escape flag. createXML writes the scalar
 * values as attributes of a MatchActionInfo element and appends the parse result's own element as
 * a child. The string constructor reads the same attributes and the child named ParseResult back.
 * createXMLString unparses that element, so its output is the form the string constructor expects.
 */
package com.norlabex.common.channel.dialogue;

import com.norlabex.common.bpd.base.ProcedureReference;
import com.norlabex.common.dialogue.SRGSParser.ParseResult;
import com.norlabex.common.parser.Unparser;
import com.norlabex.common.util.XML;
import com.norlabex.common.util.logging.ShipsLog;

import java.io.IOException;
import java.io.Serializable;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Information defining which procedure to evaluate in the event of a successful
 * recognition.
 *  
 */
public class MatchActionInfo implements Serializable {
	/**
	 * Serialization 
	 */
	private static final long serialVersionUID = -8554798717655406504L;

	protected ProcedureReference procedure;

	protected ParseResult matchedPhrase;

	protected int processID;

	protected int componentID;

	protected int formID;

	protected boolean escape;
	
	public MatchActionInfo(ProcedureReference proc, ParseResult matchP,
			int pid, boolean esc, int formID, int componentID) {
		procedure = proc;
		matchedPhrase = matchP;
		processID = pid;
		escape = esc;
		this.formID = formID;
		this.componentID = componentID;
	}

	/**
	 * XML parse failures are logged and leave the fields unset. A missing or non-numeric ID
	 * attribute makes Integer.parseInt throw NumberFormatException out of the constructor.
	 */
	public MatchActionInfo(String xmlString) {
		try {
			Document doc = XML.parse(xmlString);
			Element infoElement = doc.getDocumentElement();
			// Only the procedure name travels through the XML, so only the name is set on the new
			// reference.
			procedure = new ProcedureReference();
			this.procedure.setName(infoElement.getAttribute("procedure"));
			processID = Integer.parseInt(infoElement.getAttribute("processID"));
			// Boolean.valueOf yields true only for "true" in any letter case, so a missing escape
			// attribute reads as false.
			escape = Boolean.valueOf(infoElement.getAttribute("escape"))
					.booleanValue();
			this.formID = Integer
					.parseInt(infoElement.getAttribute("formID"));
			this.componentID = Integer.parseInt(infoElement
					.getAttribute("componentID"));
			Element parseResultElement = XML.getChildWithName(infoElement,
					"ParseResult");
			this.matchedPhrase = new ParseResult(parseResultElement);
		} catch (ParserConfigurationException e) {
			ShipsLog.out.asError(e);
		} catch (SAXException e) {
			ShipsLog.out.asError(e);
		} catch (IOException e) {
			ShipsLog.out.asError(e);
		}
	}

	public ProcedureReference getProcRef() {
		return procedure;
	}

	public int getFormID() {
		return this.formID;
	}
	
	public int getComponentID() {
		return this.componentID;
	}
	
	public String getMatchedPhrase() {
		return this.matchedPhrase.getPhrase();
	}
	
	public ParseResult getParseResult() {
		return matchedPhrase;
	}

	public int getProcessID() {
		return processID;
	}

	public boolean isEscapeAction() {
		return escape;
	}

	public Element createXML() {
		// Stays null, and is returned as null, if the DOM document cannot be created.
		Element matchActionInfoElement = null;
		try {
			Document doc = XML.getDocument();

			matchActionInfoElement = createMatchActionInfoElement(doc);
			// The parse result builds its element in the same document, so it can be appended
			// without importing it.
			Element parseResultElement = matchedPhrase.createXML(doc);
			matchActionInfoElement.appendChild(parseResultElement);
			
		} catch (ParserConfigurationException e) {
			ShipsLog.out.asError(e);
		}
		return matchActionInfoElement;
	}

	private Element createMatchActionInfoElement(Document doc) {
		Element matchActionInfoElement = doc.createElement("MatchActionInfo");
		matchActionInfoElement.setAttribute("procedure", procedure.getName());
		// Numbers and the flag are written through string concatenation; for example, processID -1
		// becomes "-1", which parseInt reads back.
		matchActionInfoElement.setAttribute("processID", "" + processID);
		matchActionInfoElement.setAttribute("escape", "" + escape);
		matchActionInfoElement.setAttribute("formID", ""
				+ formID);
		matchActionInfoElement.setAttribute("componentID", ""
				+ componentID);
		return matchActionInfoElement;
	}

	public String createXMLString() {
		Unparser unparser = Unparser.getInstance();
		return unparser.unparse(this.createXML()).toString();
	}

}
