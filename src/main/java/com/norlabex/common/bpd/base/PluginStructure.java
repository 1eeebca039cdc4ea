/*
 * Holds a record definition that groups three ordered child lists (results, parameters and
 * top-level plugin nodes) together with a visibility flag. The parsing constructor sorts converted
 * child elements into the three arrays by runtime type. Serialisation to an XML string or to DOM
 * nodes writes the lists in that same order after the superclass content. The accessors treat each
 * list as a plain array, so every add or remove builds a new array while setX(index) writes into
 * the current one. The es* sets register runPlugin as a class method and defer every other name to
 * the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.PluginStructureInitialiser;
import com.norlabex.common.bpd.interfaces.IParameter;
import com.norlabex.common.bpd.interfaces.IPluginStructure;
import com.norlabex.common.bpd.interfaces.IPluginStructureNode;
import com.norlabex.common.bpd.interfaces.IResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PluginStructure
      extends com.norlabex.common.bpd.implementation.RecordDefinition
      implements IPluginStructure {

	public PluginStructure () {
	}

	/**
	 * Follows the same child-conversion path as the other definitions, but collects several typed
	 * lists instead of a single field.
	 */
	public PluginStructure(Node pnoElement, Converter cvrConverter) {
		super(pnoElement, cvrConverter);

		Node nodAttr = null;
		NamedNodeMap nnmapAttrs = pnoElement.getAttributes();
		nodAttr = nnmapAttrs.getNamedItem("isVisible");
		if (nodAttr != null)
		{
			// Boolean.valueOf treats only "true", ignoring case, as true; any other value gives
			// false. With no attribute at all, the field keeps its default of true.
			m_isVisible = Boolean.valueOf(nodAttr.getNodeValue()).booleanValue();
		}

		// Each array starts zero-length so that toArray below has a typed template to copy into. A
		// structure with no matching children therefore ends up with empty arrays rather than null
		// ones.
		Node nodChild = null;
		Vector vecResultss = new Vector();
		m_results = new Result[0];
		Vector vecParameterss = new Vector();
		m_parameters = new Parameter[0];
		Vector vecTopLevelPluginsses = new Vector();
		m_topLevelPluginss = new PluginStructureNode[0];

		nodChild = pnoElement.getFirstChild();
		while (nodChild != null)
		{
			String nodeName = nodChild.getNodeName();
			if (!nodeName.endsWith("_loc") &&
					nodeName.charAt(0) != '#')
			{
				Object oObj = getConverted(nodChild);
				if (oObj == null)
				{
					oObj = cvrConverter.elementToObject(nodeName, nodChild);
					putConverted(nodChild, oObj);
				}
				if (oObj == null || !(oObj instanceof Definition))
				{
					nodeName = "PluginStructure$" + nodeName;
					if (oObj == null)
					{
						oObj = cvrConverter.elementToNestedObject(this, PluginStructure.class, nodeName, nodChild);
						putConverted(nodChild, oObj);
					}
				}
				// Document order is kept within each list. An object matching none of the three
				// types is dropped, and the if-else order decides the list for an object that
				// matches more than one type.
				if (oObj instanceof Result)
				{vecResultss.addElement(oObj);}
				else if (oObj instanceof Parameter)
				{vecParameterss.addElement(oObj);}
				else if (oObj instanceof PluginStructureNode)
				{vecTopLevelPluginsses.addElement(oObj);}
			}

			nodChild = nodChild.getNextSibling();
		}
		// For example, children Result, Parameter, Result yield two results, one parameter and no
		// top-level plugins.
		m_results = (Result[]) vecResultss.toArray(m_results);
		m_parameters = (Parameter[]) vecParameterss.toArray(m_parameters);
		m_topLevelPluginss = (PluginStructureNode[]) vecTopLevelPluginsses.toArray(m_topLevelPluginss);
	}

	public String getTypeName() {
		return "PluginStructure";
	}


	/**
	 * The arrays are shared, not copied: setResult on the clone changes the source too. addResult
	 * or removeResult on either one swaps in a new array and so separates them.
	 */
	public void copyFrom(Object oDef) {
		super.copyFrom(oDef);
		PluginStructure objDef = (PluginStructure) oDef;

		m_results = objDef.m_results;
		m_parameters = objDef.m_parameters;
		m_topLevelPluginss = objDef.m_topLevelPluginss;
		m_isVisible = objDef.m_isVisible;
	}

	public PluginStructure cloneShallow() {
		PluginStructure pcsClone = new PluginStructure();
		pcsClone.copyFrom(this);
		return pcsClone;
	}

	protected void addAttributes(StringBuffer sbXML) {
		super.addAttributes(sbXML);

		addAttribute(sbXML, "isVisible", m_isVisible);
	}

	protected void addElements(StringBuffer sbXML, boolean addLoc) {
		super.addElements(sbXML, false);

		addArrayOfElements(sbXML, m_results);
		addArrayOfElements(sbXML, m_parameters);
		addArrayOfElements(sbXML, m_topLevelPluginss);
	}

	private static Initialiser pnsInitialiser = new PluginStructureInitialiser();
	private static final String esClassname = "GTPluginStructure";

	protected void initialiseDefinition() throws InitialisationException {
		if (!initialised)
		{
			super.initialiseDefinition();
			pnsInitialiser.initialise(this);
		}
	}

	public Node getElementNode(Document docOwner) {
		Element elmNode = docOwner.createElement("PluginStructure");
		getElementContents(docOwner, elmNode);
		return elmNode;
	}

	protected void getElementContents(Document docOwner, Element elmNode) {
		super.getElementContents(docOwner, elmNode);

		// The null checks let a structure built with the no-argument constructor, whose arrays are
		// still null, serialise without children.
		int intCount = 0;
		if (m_results != null)
		{
			for (intCount = 0; intCount < m_results.length; intCount++)
			{
				elmNode.appendChild(m_results[intCount].getElementNode(docOwner));
			}
		}
		if (m_parameters != null)
		{
			for (intCount = 0; intCount < m_parameters.length; intCount++)
			{
				elmNode.appendChild(m_parameters[intCount].getElementNode(docOwner));
			}
		}
		if (m_topLevelPluginss != null)
		{
			for (intCount = 0; intCount < m_topLevelPluginss.length; intCount++)
			{
				elmNode.appendChild(m_topLevelPluginss[intCount].getElementNode(docOwner));
			}
		}

		// Unlike displayName in PluginProcess, the visibility attribute is written on every call,
		// e.g. isVisible="false".
		elmNode.setAttribute("isVisible", m_isVisible + "");
	}

	/**
	 * All three arrays are read without null checks, so this needs them to be non-null, as the
	 * parsing constructor guarantees. Locations gain a suffix per list, e.g. "s.parameters".
	 */
	public List<IReference> findReferences (ISearchCriterion scCriterion, IAnalyserFactory analyserFactory, String strLocation, String objectType) {
		List<IReference> lstResults = new ArrayList<IReference>();

		lstResults.addAll(super.findReferences(scCriterion, analyserFactory, strLocation, objectType));
		int intCount = 0;
		for (intCount = 0; intCount < m_results.length; intCount++)
		{
			addToResults(scCriterion, analyserFactory, lstResults, m_results[intCount], strLocation + ".results", objectType);
		}
		for (intCount = 0; intCount < m_parameters.length; intCount++)
		{
			addToResults(scCriterion, analyserFactory, lstResults, m_parameters[intCount], strLocation + ".parameters", objectType);
		}
		for (intCount = 0; intCount < m_topLevelPluginss.length; intCount++)
		{
			addToResults(scCriterion, analyserFactory, lstResults, m_topLevelPluginss[intCount], strLocation + ".topLevelPluginss", objectType);
		}

		return lstResults;
	}

	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	public static String getESClassname() {
		return "GTPluginStructure";
	}

	/**
	 * Holds "runPlugin", added in the static block below; other class-method names defer to the
	 * superclass.
	 */
	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String strName) {
		return (esClassMethodParams.contains(strName)) || (super.esHasClassMethod(strName));
	}

	/**
	 * Stays empty, so instance-method lookups always defer to the superclass.
	 */
	private static final Set esInstanceMethodParams = new HashSet();
	public static final String esCMrunPluginString = "runPlugin";
	public static final String esIFformHolderString = "formHolder";
	public static final String esIFtreeHolderString = "treeHolder";
	public static final String esIFparentNodeIDString = "parentNodeID";
	public static final String esIFnodeFilterURLString = "nodeFilterURL";
	/**
	 * Each hash is computed once at class load from the matching name string.
	 */
	public static final int esCMrunPluginHash = esCMrunPluginString.hashCode();
	public static final int esIFformHolderHash = esIFformHolderString.hashCode();
	public static final int esIFtreeHolderHash = esIFtreeHolderString.hashCode();
	public static final int esIFparentNodeIDHash = esIFparentNodeIDString.hashCode();
	public static final int esIFnodeFilterURLHash = esIFnodeFilterURLString.hashCode();

	static {
		esClassMethodParams.add("runPlugin");
	}

	public boolean esHasInstanceMethod(String strName) {
		return (esInstanceMethodParams.contains(strName)) || (super.esHasInstanceMethod(strName));
	}


	private Result[] m_results;
	public Result[] getResults() {
		return m_results;
	}

	public void setResults(Result[] results) {
		m_results = results;
	}

	public IResult[] getIResults() {
		return getResults();
	}

	/**
	 * Replaces the list with count null slots that the caller fills through setResult; the
	 * previous array is discarded.
	 */
	public Result[] newResults(int count) {
		m_results = new Result[count];
		return m_results;
	}

	/**
	 * Copies into an array one element longer and puts the new item last, e.g. length 2 grows to 3
	 * with the item at index 2; a null list becomes a list of one.
	 */
	public void addResult(Result resResult) {
		Result[] resNewArray;
		if (m_results == null)
		{
			resNewArray = new Result[1];
		}
		else
		{
			resNewArray = new Result[m_results.length + 1];
			System.arraycopy(m_results, 0, resNewArray, 0, m_results.length);
		}
		m_results = resNewArray;
		m_results[m_results.length - 1] = resResult;
	}

	public Result getResult(int index) {
		return m_results[index];
	}

	public IResult getIResult(int index) {
		return getResult(index);
	}

	/**
	 * Vector.remove drops only the first element that equals the argument. If there is no match,
	 * the array is rebuilt with the same contents; a null list becomes an empty array.
	 */
	public void removeResult(Result resResult) {
		Vector vecResult = new Vector();
		if (m_results != null)
		{
			for (int intCount = 0; intCount < m_results.length; intCount++)
			{
				vecResult.addElement(m_results[intCount]);
			}
		}
		vecResult.remove(resResult);
		m_results = new Result[0];
		m_results = (Result[]) vecResult.toArray(m_results);
	}

	/**
	 * Overwrites in place, so any clone sharing this array sees the change; a bad index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setResult(int index, Result resResult) {
		m_results[index] = resResult;
	}

	/**
	 * A null list counts as zero entries, unlike getResults, which returns the null itself.
	 */
	public int getNumberResults() {
		return (m_results == null ? 0 : m_results.length);
	}

	private Parameter[] m_parameters;
	public Parameter[] getParameters() {
		return m_parameters;
	}

	public void setParameters(Parameter[] parameters) {
		m_parameters = parameters;
	}

	public IParameter[] getIParameters() {
		return getParameters();
	}

	/**
	 * Same behaviour as newResults, applied to the parameter list.
	 */
	public Parameter[] newParameters(int count) {
		m_parameters = new Parameter[count];
		return m_parameters;
	}

	/**
	 * Grows the array by one and appends at the end, as addResult does.
	 */
	public void addParameter(Parameter prmParameter) {
		Parameter[] prmNewArray;
		if (m_parameters == null)
		{
			prmNewArray = new Parameter[1];
		}
		else
		{
			prmNewArray = new Parameter[m_parameters.length + 1];
			System.arraycopy(m_parameters, 0, prmNewArray, 0, m_parameters.length);
		}
		m_parameters = prmNewArray;
		m_parameters[m_parameters.length - 1] = prmParameter;
	}

	public Parameter getParameter(int index) {
		return m_parameters[index];
	}

	public IParameter getIParameter(int index) {
		return getParameter(index);
	}

	/**
	 * Removes only the first equal entry, as removeResult does.
	 */
	public void removeParameter(Parameter prmParameter) {
		Vector vecParameter = new Vector();
		if (m_parameters != null)
		{
			for (int intCount = 0; intCount < m_parameters.length; intCount++)
			{
				vecParameter.addElement(m_parameters[intCount]);
			}
		}
		vecParameter.remove(prmParameter);
		m_parameters = new Parameter[0];
		m_parameters = (Parameter[]) vecParameter.toArray(m_parameters);
	}

	public void setParameter(int index, Parameter prmParameter) {
		m_parameters[index] = prmParameter;
	}

	public int getNumberParameters() {
		return (m_parameters == null ? 0 : m_parameters.length);
	}

	private PluginStructureNode[] m_topLevelPluginss;
	public PluginStructureNode[] getTopLevelPluginss() {
		return m_topLevelPluginss;
	}

	public void setTopLevelPluginss(PluginStructureNode[] topLevelPluginss) {
		m_topLevelPluginss = topLevelPluginss;
	}

	public IPluginStructureNode[] getITopLevelPluginss() {
		return getTopLevelPluginss();
	}

	/**
	 * Same behaviour as newResults, applied to the top-level plugin list.
	 */
	public PluginStructureNode[] newTopLevelPluginss(int count) {
		m_topLevelPluginss = new PluginStructureNode[count];
		return m_topLevelPluginss;
	}

	/**
	 * Grows the array by one and appends at the end, as addResult does.
	 */
	public void addTopLevelPlugins(PluginStructureNode psnTopLevelPlugins) {
		PluginStructureNode[] psnNewArray;
		if (m_topLevelPluginss == null)
		{
			psnNewArray = new PluginStructureNode[1];
		}
		else
		{
			psnNewArray = new PluginStructureNode[m_topLevelPluginss.length + 1];
			System.arraycopy(m_topLevelPluginss, 0, psnNewArray, 0, m_topLevelPluginss.length);
		}
		m_topLevelPluginss = psnNewArray;
		m_topLevelPluginss[m_topLevelPluginss.length - 1] = psnTopLevelPlugins;
	}

	public PluginStructureNode getTopLevelPlugins(int index) {
		return m_topLevelPluginss[index];
	}

	public IPluginStructureNode getITopLevelPlugins(int index) {
		return getTopLevelPlugins(index);
	}

	/**
	 * Removes only the first equal entry, as removeResult does.
	 */
	public void removeTopLevelPlugins(PluginStructureNode psnTopLevelPlugins) {
		Vector vecTopLevelPlugins = new Vector();
		if (m_topLevelPluginss != null)
		{
			for (int intCount = 0; intCount < m_topLevelPluginss.length; intCount++)
			{
				vecTopLevelPlugins.addElement(m_topLevelPluginss[intCount]);
			}
		}
		vecTopLevelPlugins.remove(psnTopLevelPlugins);
		m_topLevelPluginss = new PluginStructureNode[0];
		m_topLevelPluginss = (PluginStructureNode[]) vecTopLevelPlugins.toArray(m_topLevelPluginss);
	}

	public void setTopLevelPlugins(int index, PluginStructureNode psnTopLevelPlugins) {
		m_topLevelPluginss[index] = psnTopLevelPlugins;
	}

	public int getNumberTopLevelPluginss() {
		return (m_topLevelPluginss == null ? 0 : m_topLevelPluginss.length);
	}

	/**
	 * Defaults to true, so a parsed element without the attribute stays visible.
	 */
	private boolean m_isVisible = true;
	public boolean getIsVisible() {
		return m_isVisible;
	}

	public void setIsVisible(boolean isVisible) {
		m_isVisible = isVisible;
	}

}
