/*
 * Provides a typed reference that points at a PluginProcess and adds no state of its own. Parsing,
 * copying, serialisation and reference search all defer to ProcessDefinitionReference. The members
 * added here restrict the target type and cast the resolved object back to PluginProcess.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPluginProcess;
import com.norlabex.common.bpd.interfaces.IPluginProcessReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PluginProcessReference
      extends ProcessDefinitionReference
      implements IPluginProcessReference {

	public PluginProcessReference () {
	}

	public PluginProcessReference(Node pnoElement, Converter cvrConverter) {
		super(pnoElement, cvrConverter);
	}

	public String getTypeName() {
		return "PluginProcessReference";
	}


	public void copyFrom(Object oDef) {
		super.copyFrom(oDef);
	}

	public PluginProcessReference cloneShallow() {
		PluginProcessReference pcsClone = new PluginProcessReference();
		pcsClone.copyFrom(this);
		return pcsClone;
	}

	protected void addAttributes(StringBuffer sbXML) {
		super.addAttributes(sbXML);

	}

	protected void addElements(StringBuffer sbXML, boolean addLoc) {
		super.addElements(sbXML, false);

	}

	public Node getElementNode(Document docOwner) {
		Element elmNode = docOwner.createElement("PluginProcessReference");
		getElementContents(docOwner, elmNode);
		return elmNode;
	}

	protected void getElementContents(Document docOwner, Element elmNode) {
		super.getElementContents(docOwner, elmNode);

	}

	public List<IReference> findReferences (ISearchCriterion scCriterion, IAnalyserFactory analyserFactory, String strLocation, String objectType) {
		List<IReference> lstResults = new ArrayList<IReference>();

		lstResults.addAll(super.findReferences(scCriterion, analyserFactory, strLocation, objectType));

		return lstResults;
	}


	/**
	 * Casts whatever getObject resolves, so a target that is not a PluginProcess raises
	 * ClassCastException; a null target gives null.
	 */
	public final PluginProcess getPluginProcess() {
		return (PluginProcess) getObject();
	}

	public IPluginProcess getIPluginProcess() {
		return getPluginProcess();
	}

	/**
	 * Accepts PluginProcess and any subclass of it, and rejects everything else, including null.
	 */
	public boolean canReference(Object oObject) {
		return oObject instanceof PluginProcess;
	}

	/**
	 * Matches the name returned by PluginProcess.getTypeName.
	 */
	public String getReferenceableType() {
		return "PluginProcess";
	}

}
