/*
 * Holds recording settings, two boolean flags and two integer values, read from the attributes of
 * a DOM element and written back as attributes either into a StringBuffer or onto a new
 * RecordingPropts element. The constructor reads no child elements, and copyFrom and cloneShallow
 * carry the four values across one by one.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRecordingPropts;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class RecordingPropts extends Definition implements IRecordingPropts {

	public RecordingPropts() {
	}

	/**
	*  The constructor. It constructs the object, for the supplied node, and use the
	*  converter for sub elements.
	* @param     crit  This is the node the this object is to be constructed from.
	* @param     converter  Used to convert objects which exist below this object.
	*/
	public RecordingPropts(Node crit, Converter converter) {
		// Each attribute is optional; a missing one leaves the default, false for the flags and 0
		// for the integers.
		Node attrNd;
		NamedNodeMap attributes = crit.getAttributes();
		attrNd = attributes.getNamedItem("beep");
		if (attrNd != null)
		{
			// Only "true" in any letter case gives true; "yes" or "1" gives false.
			beep = new Boolean(attrNd.getNodeValue()).booleanValue();
		}
		attrNd = attributes.getNamedItem("dtmfTerminator");
		if (attrNd != null)
		{
			dtmfTerminator = new Boolean(attrNd.getNodeValue()).booleanValue();
		}
		attrNd = attributes.getNamedItem("finalSilence");
		if (attrNd != null)
		{
			// A value that isn't a decimal int, e.g. "2.5" or "", throws NumberFormatException out
			// of the constructor.
			finalSilence = Integer.parseInt(attrNd.getNodeValue());
		}
		attrNd = attributes.getNamedItem("maxLength");
		if (attrNd != null)
		{
			maxLength = Integer.parseInt(attrNd.getNodeValue());
		}
	}

	public String getTypeName() {
		return "RecordingPropts";
	}

	public void copyFrom(Object obj) {
		// Copies only the four values declared here; obj must be a RecordingPropts or the cast
		// throws ClassCastException.
		RecordingPropts instObj = (RecordingPropts) obj;
		beep = instObj.beep;
		dtmfTerminator = instObj.dtmfTerminator;
		finalSilence = instObj.finalSilence;
		maxLength = instObj.maxLength;
	}

	public RecordingPropts cloneShallow() {
		RecordingPropts cloneObj = new RecordingPropts();
		cloneObj.copyFrom(this);
		return cloneObj;
	}

	protected void addAttributes(StringBuffer buf) {
		super.addAttributes(buf);
		addAttribute(buf, "beep", beep);
		addAttribute(buf, "dtmfTerminator", dtmfTerminator);
		addAttribute(buf, "finalSilence", finalSilence);
		addAttribute(buf, "maxLength", maxLength);
	}

	protected void addElements(StringBuffer buf, boolean localeWritten) {
		super.addElements(buf, false);
	}

	public Node getElementNode(Document doc) {
		Element nd = doc.createElement("RecordingPropts");
		getElementContents(doc, nd);
		return nd;
	}

	/**
	 * Writes all four attributes every time, ints in decimal and flags as "true" or "false", e.g.
	 * a finalSilence of 0 becomes "0".
	 */
	protected void getElementContents(Document doc, Element nd) {
		nd.setAttribute("beep", beep + "");
		nd.setAttribute("dtmfTerminator", dtmfTerminator + "");
		nd.setAttribute("finalSilence", finalSilence + "");
		nd.setAttribute("maxLength", maxLength + "");
	}

	public List<IReference> findReferences(ISearchCriterion crit, IAnalyserFactory factory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(crit, factory, location, objectType));
		return _results;
	}

	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	// beep
	private boolean beep = false;
	/**
	 * Bit value 1 and DTMFTERMINATOR_BIT's value 2 don't overlap, so both flags fit in one int,
	 * e.g. both set gives 3.
	 */
	public static final int BEEP_BIT = 1;

	public boolean getBeep() {
		return beep;
	}

	public void setBeep(boolean val) {
		beep = val;
	}

	// dtmfTerminator
	private boolean dtmfTerminator = false;
	public static final int DTMFTERMINATOR_BIT = 2;

	public boolean getDtmfTerminator() {
		return dtmfTerminator;
	}

	public void setDtmfTerminator(boolean val) {
		dtmfTerminator = val;
	}

	// finalSilence
	private int finalSilence;

	public int getFinalSilence() {
		return finalSilence;
	}

	public void setFinalSilence(int val) {
		finalSilence = val;
	}

	// maxLength
	private int maxLength;

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int val) {
		maxLength = val;
	}
}
