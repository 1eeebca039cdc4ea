/*
 * Holds a process definition that adds an optional display name and a single plugin-context
 * reference to what ProcessDefinition already stores. Instances are built either empty or from a
 * DOM element through a Converter. They are written back out in two ways: as an XML string through
 * addAttributes/addElements, or as DOM nodes through getElementNode/getElementContents. Each of
 * these first calls the superclass and then adds the two extra fields. The es* members answer
 * method-name lookups, checking this class's name sets before deferring to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.PluginProcessInitialiser;
import com.norlabex.common.bpd.interfaces.IPluginContextReference;
import com.norlabex.common.bpd.interfaces.IPluginProcess;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PluginProcess
      extends ProcessDefinition
      implements IPluginProcess {

	public PluginProcess () {
	}

	/**
	 * The superclass consumes the element first; this constructor then reads displayName and walks
	 * the direct children looking for the plugin context.
	 */
	public PluginProcess(Node pnoElement, Converter cvrConverter) {
		super(pnoElement, cvrConverter);

		Node nodAttr = null;
		NamedNodeMap nnmapAttrs = pnoElement.getAttributes();
		nodAttr = nnmapAttrs.getNamedItem("displayName");
		if (nodAttr != null)
		{
			m_displayName = nodAttr.getNodeValue();
		}

		Node nodChild = pnoElement.getFirstChild();
		while (nodChild != null)
		{
			String nodeName = nodChild.getNodeName();
			// Skips children whose names end in "_loc" and DOM pseudo-nodes such as "#text" or
			// "#comment", whose names start with '#'.
			if (!nodeName.endsWith("_loc") &&
					nodeName.charAt(0) != '#')
			{
				// An object already converted for this node is reused; only a node with nothing
				// stored is converted, and the result is stored so later lookups of the same node
				// find it.
				Object oObj = getConverted(nodChild);
				if (oObj == null)
				{
					oObj = cvrConverter.elementToObject(nodeName, nodChild);
					putConverted(nodChild, oObj);
				}
				// When the plain converter gives nothing or a non-Definition, the name is
				// qualified with this class, e.g. "Foo" becomes "PluginProcess$Foo". Nested
				// conversion is only attempted when the result was null.
				if (oObj == null || !(oObj instanceof Definition))
				{
					nodeName = "PluginProcess$" + nodeName;
					if (oObj == null)
					{
						oObj = cvrConverter.elementToNestedObject(this, PluginProcess.class, nodeName, nodChild);
						putConverted(nodChild, oObj);
					}
				}
				// Any other child type is ignored; if several PluginContextReference children
				// appear, the last one seen is kept.
				if (oObj instanceof PluginContextReference)
				{
					m_pluginContext = (PluginContextReference) oObj;
				}
			}

			nodChild = nodChild.getNextSibling();
		}
	}

	public String getTypeName() {
		return "PluginProcess";
	}


	/**
	 * The plugin context is assigned, not duplicated, so a shallow clone and its source share the
	 * same reference object.
	 */
	public void copyFrom(Object oDef) {
		super.copyFrom(oDef);
		PluginProcess objDef = (PluginProcess) oDef;

		m_displayName = objDef.m_displayName;
		m_pluginContext = objDef.m_pluginContext;
	}

	public PluginProcess cloneShallow() {
		PluginProcess pcsClone = new PluginProcess();
		pcsClone.copyFrom(this);
		return pcsClone;
	}

	protected void addAttributes(StringBuffer sbXML) {
		super.addAttributes(sbXML);

		addAttribute(sbXML, "displayName", m_displayName);
	}

	protected void addElements(StringBuffer sbXML, boolean addLoc) {
		super.addElements(sbXML, false);

		addElement(sbXML, m_pluginContext);
	}

	/**
	 * One initialiser instance is shared by every PluginProcess.
	 */
	private static Initialiser pnsInitialiser = new PluginProcessInitialiser();
	private static final String esClassname = "GTPluginProcess";

	/**
	 * Superclass initialisation runs before the class-specific initialiser, and both are skipped
	 * when the inherited initialised flag is already set.
	 */
	protected void initialiseDefinition() throws InitialisationException {
		if (!initialised)
		{
			super.initialiseDefinition();
			pnsInitialiser.initialise(this);
		}
	}

	public Node getElementNode(Document docOwner) {
		Element elmNode = docOwner.createElement("PluginProcess");
		getElementContents(docOwner, elmNode);
		return elmNode;
	}

	protected void getElementContents(Document docOwner, Element elmNode) {
		super.getElementContents(docOwner, elmNode);

		// The displayName attribute and the context child are written only when set, so a null
		// field leaves no trace in the element.
		if (m_displayName != null)
		{
			elmNode.setAttribute("displayName", m_displayName + "");
		}

		if (m_pluginContext != null)
		{
			elmNode.appendChild(m_pluginContext.getElementNode(docOwner));
		}
	}

	/**
	 * Superclass matches come first, then the plugin context is searched with the location
	 * extended, e.g. "proc" becomes "proc.pluginContext".
	 */
	public List<IReference> findReferences (ISearchCriterion scCriterion, IAnalyserFactory analyserFactory, String strLocation, String objectType) {
		List<IReference> lstResults = new ArrayList<IReference>();

		lstResults.addAll(super.findReferences(scCriterion, analyserFactory, strLocation, objectType));
		addToResults(scCriterion, analyserFactory, lstResults, m_pluginContext, strLocation + ".pluginContext", objectType);

		return lstResults;
	}

	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	public static String getESClassname() {
		return "GTPluginProcess";
	}

	/**
	 * This set stays empty, so class-method lookups always fall through to the superclass.
	 */
	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String strName) {
		return (esClassMethodParams.contains(strName)) || (super.esHasClassMethod(strName));
	}

	private static final Set esInstanceMethodParams = new HashSet();
	public static final String esIFformHolderString = "formHolder";
	public static final String esIMgetPluginContextString = "getPluginContext";
	public static final String esIMgetPluginIDString = "getPluginID";
	public static final int esIFformHolderHash = esIFformHolderString.hashCode();
	public static final int esIMgetPluginContextHash = esIMgetPluginContextString.hashCode();
	public static final int esIMgetPluginIDHash = esIMgetPluginIDString.hashCode();

	static {
		esInstanceMethodParams.add("getPluginContext");
		esInstanceMethodParams.add("getPluginID");
	}

	public boolean esHasInstanceMethod(String strName) {
		return (esInstanceMethodParams.contains(strName)) || (super.esHasInstanceMethod(strName));
	}

	private String m_displayName;
	public String getDisplayName() {
		return m_displayName;
	}

	public void setDisplayName(String displayName) {
		m_displayName = displayName;
	}

	private PluginContextReference m_pluginContext;
	public PluginContextReference getPluginContext() {
		return m_pluginContext;
	}

	public void setPluginContext(PluginContextReference pluginContext) {
		m_pluginContext = pluginContext;
	}

	public IPluginContextReference getIPluginContext() {
		return getPluginContext();
	}

}
