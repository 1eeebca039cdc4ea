/*
 * Adds an int task type to the Referenceable base and hooks a task-specific initialiser into
 * definition initialisation. Reading, writing and reference search all go straight to the
 * superclass. taskType moves only through copyFrom and its own accessors.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.TaskInitialiser;
import com.norlabex.common.bpd.interfaces.ITask;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*
 * Task implementation.
 *
 */

public class Task extends Referenceable implements ITask
{

	public Task ()
	{
		super();
	}
	
	public Task (Node node, Converter converter)
	{
		super(node,converter);
	}

	//
	// The getTypeName() method
	
	public String getTypeName()
	{
		return "Task";
	}

	//
	// The copyFrom() method
	
	public void copyFrom(Object obj)
	{
		// Superclass state is copied first, then taskType. A non-Task argument throws
		// ClassCastException.
		super.copyFrom(obj);
		Task source = (Task)obj;
		taskType = source.taskType;
	}

	//
	// The cloneShallow() method
	
	public Task cloneShallow()
	{
		Task clone = new Task();
		clone.copyFrom(this);
		return clone;
	}

	//
	// The addAttributes() method
	
	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}

	//
	// The addElements() method
	
	protected void addElements(StringBuffer buffer, boolean writeLocale)
	{
		// writeLocale is not passed on; the superclass always receives false.
		super.addElements(buffer,false);
	}

	//
	// The initialiseDefinition() method
	
	private static Initialiser initialiser = new TaskInitialiser();
	/**
	 * The static initialiser is a single TaskInitialiser shared by every Task. While the inherited
	 * initialised flag is false, superclass initialisation runs before the task-specific step. An
	 * InitialisationException from either step propagates to the caller.
	 */
	protected void initialiseDefinition()
		throws InitialisationException
	{
    	if (!initialised)
		{
    		super.initialiseDefinition();
    		initialiser.initialise(this);
		}
	}

	//
	// The getElementNode() method
	
	public Node getElementNode(Document doc)
	{
		Element e = doc.createElement("Task");
		getElementContents(doc,e);
		return e;
	}

	//
	// The getElementContents() method
	
	protected void getElementContents(Document doc, Element element)
	{
		super.getElementContents(doc,element);
	}

	//
	// The findReferences() method
	
	public java.util.List<IReference> findReferences(ISearchCriterion search_criterion, IAnalyserFactory reference_analyser, String path, String objType)
	{
		java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
		_results.addAll(super.findReferences(search_criterion, reference_analyser, path, objType));
		return _results;
	}
	
    

    //
	// The equals() method
	
	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}
	
	//
	// The hashCode() method
	
	public int hashCode()
	{
		return super.hashCode();
	}
	
	/**
	 * Starts at 0. Neither addAttributes nor getElementContents here writes it, so it is held only
	 * in memory.
	 */
	private int taskType;
	
	public int getTaskType()
	{
		return taskType;
	}

	public void setTaskType(int t)
	{
		taskType = t;
	}
	

}
