/*
 * Represents a simulation scenario built from a DOM element. It holds three single-valued parts
 * (use case, run properties, work pool properties) and two repeatable lists (branch predictions
 * and activity properties). The node constructor gathers repeated children into Vectors while
 * walking the children, then turns them into typed arrays. Serialisation, reference search and
 * shallow copy visit the fields in the same fixed order: superclass, the three singles, then the
 * two arrays. The list API treats the arrays as immutable-size storage, replacing the array on
 * every add or remove, so callers that hold an earlier array do not see later changes.
 */
package com.norlabex.common.bpd.base;

public class
SimulationScenario
extends  TypeDefinition
implements com.norlabex.common.bpd.interfaces.ISimulationScenario
{
	private com.norlabex.common.bpd.base.UseCaseReference useCase;
	private com.norlabex.common.bpd.base.RunProperties runProperties;
	private com.norlabex.common.bpd.base.WorkPoolProperties workPoolProperties;
	/**
	 * After the node constructor this is never null and is empty when no such child exists; the
	 * no-argument constructor leaves it null, which the count and add methods tolerate.
	 */
	private com.norlabex.common.bpd.base.BranchPrediction[] branchPredictionss;
	private com.norlabex.common.bpd.base.ActivityProperties[] activityProperties;
	public
	SimulationScenario
	()
	{
		super();
	}
	public
	SimulationScenario
	( org.w3c.dom.Node node
	, com.norlabex.common.bpd.base.Converter converter
	)
	{
		super(node,converter);
		// Vectors collect entries during the walk because the number of repeated children is not
		// known until it ends.
		java.util.Vector branchPredictionssVector;
		branchPredictionssVector = new java.util.Vector();
		// The empty arrays serve both as the default result and as the type template handed to
		// toArray later.
		branchPredictionss = new com.norlabex.common.bpd.base.BranchPrediction[0];
		java.util.Vector activityPropertiesVector;
		activityPropertiesVector = new java.util.Vector();
		activityProperties = new com.norlabex.common.bpd.base.ActivityProperties[0];
		{
			org.w3c.dom.Node nextNode
			= node.getFirstChild();
			while (nextNode != null)
			{
				String nextName = nextNode.getNodeName();
				// Localisation children ending in "_loc" and "#" pseudo-nodes such as text and
				// comments are skipped.
				if ( nextName.endsWith("_loc")
				|| nextName.charAt(0) == '#'
				)
				;
				else
				{
					Object converted = getConverted(nextNode);
					if (converted == null)
					{
						converted
						= converter.elementToObject(nextName,nextNode);
						putConverted(nextNode,converted);
					}
					// Non-Definition results get the name qualified as
					// "SimulationScenario$<child>", but a nested conversion is only tried when
					// nothing was produced.
					if ( converted == null
					|| !(converted instanceof com.norlabex.common.bpd.base.Definition)
					)
					{
						nextName = "SimulationScenario$" + nextName;
						if (converted == null)
						{
							converted
							= converter.elementToNestedObject(this,com.norlabex.common.bpd.base.SimulationScenario.class,nextName,nextNode);
							putConverted(nextNode,converted);
						}
					}
					// Single-valued children keep the last occurrence; repeatable ones are
					// appended in document order; anything else is dropped.
					if (converted instanceof com.norlabex.common.bpd.base.UseCaseReference)
					useCase = (com.norlabex.common.bpd.base.UseCaseReference)converted;
					else
					if (converted instanceof com.norlabex.common.bpd.base.RunProperties)
					runProperties = (com.norlabex.common.bpd.base.RunProperties)converted;
					else
					if (converted instanceof com.norlabex.common.bpd.base.WorkPoolProperties)
					workPoolProperties = (com.norlabex.common.bpd.base.WorkPoolProperties)converted;
					else
					if (converted instanceof com.norlabex.common.bpd.base.BranchPrediction)
					branchPredictionssVector.addElement(converted);
					else
					if (converted instanceof com.norlabex.common.bpd.base.ActivityProperties)
					activityPropertiesVector.addElement(converted);
				}
				nextNode = nextNode.getNextSibling();
			}
			// toArray returns a right-sized new array when the list is non-empty, or the empty
			// seed array itself, e.g. two BranchPrediction children give a length-2 array.
			branchPredictionss = (com.norlabex.common.bpd.base.BranchPrediction[])branchPredictionssVector.toArray(branchPredictionss);
			activityProperties = (com.norlabex.common.bpd.base.ActivityProperties[])activityPropertiesVector.toArray(activityProperties);
		}
	}
	public String getTypeName()
	{
		return "SimulationScenario";
	}
	public void copyFrom(Object anotherInstance)
	{
		super.copyFrom(anotherInstance);
		com.norlabex.common.bpd.base.SimulationScenario subclassInstance
		= (com.norlabex.common.bpd.base.SimulationScenario)anotherInstance;
		useCase = subclassInstance.useCase;
		runProperties = subclassInstance.runProperties;
		workPoolProperties = subclassInstance.workPoolProperties;
		branchPredictionss = subclassInstance.branchPredictionss;
		activityProperties = subclassInstance.activityProperties;
	}
	public com.norlabex.common.bpd.base.SimulationScenario cloneShallow()
	{
		com.norlabex.common.bpd.base.SimulationScenario newInstance
		= new com.norlabex.common.bpd.base.SimulationScenario();
		newInstance.copyFrom(this);
		return newInstance;
	}
	protected void addAttributes(StringBuffer sb)
	{
		super.addAttributes(sb);
	}
	protected void addElements(StringBuffer sb,boolean localeWritten)
	{
		// Text output keeps the same child order as the DOM path, with each array written element
		// by element.
		super.addElements(sb,false);
		addElement(sb,useCase);
		addElement(sb,runProperties);
		addElement(sb,workPoolProperties);
		addArrayOfElements(sb,branchPredictionss);
		addArrayOfElements(sb,activityProperties);
	}
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
	{
		org.w3c.dom.Element element = document.createElement("SimulationScenario");
		getElementContents(document,element);
		return element;
	}
	protected void getElementContents(org.w3c.dom.Document document,org.w3c.dom.Element element)
	{
		// Each array slot is serialised by calling its getElementNode, so every slot must hold an
		// object; arrays from newBranchPredictionss start with null slots until filled.
		super.getElementContents(document,element);
		{
			if (useCase != null)
			element.appendChild(useCase.getElementNode(document));
			if (runProperties != null)
			element.appendChild(runProperties.getElementNode(document));
			if (workPoolProperties != null)
			element.appendChild(workPoolProperties.getElementNode(document));
			if (branchPredictionss != null)
			for(int i=0;i<branchPredictionss.length;i++)
			element.appendChild(branchPredictionss[i].getElementNode(document));
			if (activityProperties != null)
			for(int i=0;i<activityProperties.length;i++)
			element.appendChild(activityProperties[i].getElementNode(document));
		}
	}
	public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion searchCriterion,com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory,String currentLocation,String objectType)
	{
		java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results
		= new java.util.ArrayList<>();
		_results.addAll
		(super.findReferences(searchCriterion,analyserFactory,currentLocation,objectType));
		// Every entry of a list reports the same path with no index, e.g. "scn" gives
		// "scn.branchPredictionss" for each branch prediction.
		addToResults(searchCriterion,analyserFactory,_results,useCase,currentLocation + ".useCase",objectType);
		addToResults(searchCriterion,analyserFactory,_results,runProperties,currentLocation + ".runProperties",objectType);
		addToResults(searchCriterion,analyserFactory,_results,workPoolProperties,currentLocation + ".workPoolProperties",objectType);
		if (branchPredictionss != null)
		for(int i=0;i<branchPredictionss.length;i++)
		addToResults(searchCriterion,analyserFactory,_results,branchPredictionss[i],currentLocation + ".branchPredictionss",objectType);
		if (activityProperties != null)
		for(int i=0;i<activityProperties.length;i++)
		addToResults(searchCriterion,analyserFactory,_results,activityProperties[i],currentLocation + ".activityProperties",objectType);
		return _results;
	}
	public boolean equals(Object anotherInstance)
	{
		// None of the five fields declared here affect equality or the hash code.
		return super.equals(anotherInstance);
	}
	public int hashCode()
	{
		return super.hashCode();
	}
	public com.norlabex.common.bpd.base.UseCaseReference getUseCase()
	{
		return useCase;
	}
	public void setUseCase(com.norlabex.common.bpd.base.UseCaseReference input)
	{
		useCase = input;
	}
	public com.norlabex.common.bpd.interfaces.IUseCaseReference getIUseCase()
	{
		return getUseCase();
	}
	public com.norlabex.common.bpd.base.RunProperties getRunProperties()
	{
		return runProperties;
	}
	public void setRunProperties(com.norlabex.common.bpd.base.RunProperties input)
	{
		runProperties = input;
	}
	public com.norlabex.common.bpd.interfaces.IRunProperties getIRunProperties()
	{
		return getRunProperties();
	}
	public com.norlabex.common.bpd.base.WorkPoolProperties getWorkPoolProperties()
	{
		return workPoolProperties;
	}
	public void setWorkPoolProperties(com.norlabex.common.bpd.base.WorkPoolProperties input)
	{
		workPoolProperties = input;
	}
	public com.norlabex.common.bpd.interfaces.IWorkPoolProperties getIWorkPoolProperties()
	{
		return getWorkPoolProperties();
	}
	public com.norlabex.common.bpd.base.BranchPrediction[] getBranchPredictionss()
	{
		return branchPredictionss;
	}
	public void setBranchPredictionss(com.norlabex.common.bpd.base.BranchPrediction[] input)
	{
		// Stores the caller's array itself, so later writes to it change this scenario.
		branchPredictionss = input;
	}
	public com.norlabex.common.bpd.interfaces.IBranchPrediction[] getIBranchPredictionss()
	{
		return getBranchPredictionss();
	}
	/**
	 * Replaces any existing entries with an array of size null slots, which must be filled via
	 * setBranchPredictions.
	 */
	public com.norlabex.common.bpd.base.BranchPrediction[] newBranchPredictionss(int size)
	{
		branchPredictionss
		= new com.norlabex.common.bpd.base.BranchPrediction[size];
		return branchPredictionss;
	}
	public void addBranchPredictions(com.norlabex.common.bpd.base.BranchPrediction newBranchPredictions)
	{
		com.norlabex.common.bpd.base.BranchPrediction[] values;
		// Grows by exactly one slot per call, copying the old contents: adding to a length-2 array
		// builds a length-3 array and puts the new item at index 2.
		if (branchPredictionss == null)
		values
		= new com.norlabex.common.bpd.base.BranchPrediction[1];
		else
		{
			values
			= new com.norlabex.common.bpd.base.BranchPrediction[branchPredictionss.length + 1];
			System.arraycopy(branchPredictionss,0,values,0,branchPredictionss.length);
		}
		branchPredictionss = values;
		branchPredictionss[branchPredictionss.length-1] = newBranchPredictions;
	}
	public com.norlabex.common.bpd.base.BranchPrediction getBranchPredictions(int index)
	{
		// No bounds check beyond the array's own; an index outside 0 to length-1 throws.
		return branchPredictionss[index];
	}
	public com.norlabex.common.bpd.interfaces.IBranchPrediction getIBranchPredictions(int index)
	{
		return getBranchPredictions(index);
	}
	/**
	 * Removes the first entry equal to the argument and compacts the array; if nothing matches,
	 * the contents are kept but copied into a new array. The field is non-null afterwards even if
	 * it was null before.
	 */
	public void removeBranchPredictions(com.norlabex.common.bpd.base.BranchPrediction removeInstance)
	{
		java.util.Vector vector;
		vector = new java.util.Vector();
		if (branchPredictionss != null)
		for(int i=0;i<branchPredictionss.length;i++)
		vector.addElement(branchPredictionss[i]);
		vector.remove(removeInstance);
		branchPredictionss = new com.norlabex.common.bpd.base.BranchPrediction[0];
		branchPredictionss = (com.norlabex.common.bpd.base.BranchPrediction[])vector.toArray(branchPredictionss);
	}
	public void setBranchPredictions(int index,com.norlabex.common.bpd.base.BranchPrediction value)
	{
		// Overwrites in place without resizing; the index must already exist.
		branchPredictionss[index] = value;
	}
	public int getNumberBranchPredictionss()
	{
		// Reports 0 for a null array, so callers can loop without a null check.
		return branchPredictionss != null ? branchPredictionss.length : 0;
	}
	public com.norlabex.common.bpd.base.ActivityProperties[] getActivityProperties()
	{
		return activityProperties;
	}
	public void setActivityProperties(com.norlabex.common.bpd.base.ActivityProperties[] input)
	{
		activityProperties = input;
	}
	public com.norlabex.common.bpd.interfaces.IActivityProperties[] getIActivityProperties()
	{
		return getActivityProperties();
	}
	/**
	 * Discards existing entries; the new slots are null until set through setActivityPropertie.
	 */
	public com.norlabex.common.bpd.base.ActivityProperties[] newActivityProperties(int size)
	{
		activityProperties
		= new com.norlabex.common.bpd.base.ActivityProperties[size];
		return activityProperties;
	}
	public void addActivityPropertie(com.norlabex.common.bpd.base.ActivityProperties newActivityPropertie)
	{
		com.norlabex.common.bpd.base.ActivityProperties[] values;
		// Same one-slot growth as the branch list: a null array becomes length 1 holding the new
		// entry.
		if (activityProperties == null)
		values
		= new com.norlabex.common.bpd.base.ActivityProperties[1];
		else
		{
			values
			= new com.norlabex.common.bpd.base.ActivityProperties[activityProperties.length + 1];
			System.arraycopy(activityProperties,0,values,0,activityProperties.length);
		}
		activityProperties = values;
		activityProperties[activityProperties.length-1] = newActivityPropertie;
	}
	public com.norlabex.common.bpd.base.ActivityProperties getActivityPropertie(int index)
	{
		return activityProperties[index];
	}
	public com.norlabex.common.bpd.interfaces.IActivityProperties getIActivityPropertie(int index)
	{
		return getActivityPropertie(index);
	}
	/**
	 * Matches through equals, so the first entry equal to the argument is removed even if it is a
	 * different instance.
	 */
	public void removeActivityPropertie(com.norlabex.common.bpd.base.ActivityProperties removeInstance)
	{
		java.util.Vector vector;
		vector = new java.util.Vector();
		if (activityProperties != null)
		for(int i=0;i<activityProperties.length;i++)
		vector.addElement(activityProperties[i]);
		vector.remove(removeInstance);
		activityProperties = new com.norlabex.common.bpd.base.ActivityProperties[0];
		activityProperties = (com.norlabex.common.bpd.base.ActivityProperties[])vector.toArray(activityProperties);
	}
	public void setActivityPropertie(int index,com.norlabex.common.bpd.base.ActivityProperties value)
	{
		// Writes into the current array, which may be shared with a shallow copy.
		activityProperties[index] = value;
	}
	public int getNumberActivityProperties()
	{
		// Null-safe count: 0 when the array is null or empty.
		return activityProperties != null ? activityProperties.length : 0;
	}
}
