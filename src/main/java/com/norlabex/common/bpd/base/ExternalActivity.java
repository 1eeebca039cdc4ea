package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IExternalActivity;
import com.norlabex.common.bpd.interfaces.ITargetSet;
import com.norlabex.common.bpd.interfaces.ITask;
import com.norlabex.common.bpd.interfaces.IWorkDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An InternalActivity that also aggregates one work definition, one target set and one
 * compensation block. Any of them may be null, and null ones are left out of the DOM output.
 */
public  class ExternalActivity extends 
InternalActivity implements IExternalActivity {

	public ExternalActivity() {
		super();
	}

	/** @link aggregation
		@supplierCardinality 1*/private  WorkDefinition work;
	/** @link aggregation
		@supplierCardinality 1*/private  TargetSet target;
	/** @link aggregation
		@supplierCardinality 1*/
	private  Compensation m_compensation;

	public String getTypeName() {
		return "ExternalActivity";
	}

	/**
	 * Copy the aggregates from another ExternalActivity.
	 */
	public void copyFrom(Object from) {
		super.copyFrom(from);
		// Fields are copied by reference, so the copy and the source share the same
		// WorkDefinition, TargetSet and Compensation objects.
		ExternalActivity other = (ExternalActivity)from;
		work = other.work;
		target = other.target;
		m_compensation = other.m_compensation;
	}

	/**
	 * Create a shallow copy of this object.
	 */
	public ExternalActivity cloneShallow() {
		ExternalActivity shallow = new ExternalActivity();
		shallow.copyFrom(this);
		return shallow;
	}

	/**
	 * Import children by the runtime type of their converted object. If two children convert to
	 * the same type, the later one wins, and children of any other type are ignored.
	 */
	public ExternalActivity(Node node, Converter converter) {
		super(node, converter);

		String tag;
		Object object;

		// Process each sub-node in turn
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			String nodeName = child.getNodeName();

			// Skip nodes whose names end in "_loc" and text or comment nodes
			if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
				// The conversion cache is checked first, so a node that was already converted
				// gives the same object rather than a second instance.
				object = getConverted(child);

				if (object == null) {
					object = converter.elementToObject(nodeName, child);
					putConverted(child, object);
				}

				if (object == null || !(object instanceof Definition)) {
					tag = "ExternalActivity$" + nodeName;

					if (object == null) {
						// Fallback for elements the converter cannot map by name alone. It looks
						// them up under a qualified tag, e.g. a child "Compensation" becomes
						// "ExternalActivity$Compensation". The result is cached even when null.
						object = converter.elementToNestedObject(this, ExternalActivity.class, tag, child);
						putConverted(child, object);
					}
				}

				if (object instanceof WorkDefinition) {
					work = (WorkDefinition)object;
				}

				else
				if (object instanceof TargetSet) {
					target = (TargetSet)object;
				}

				else
				if (object instanceof Compensation) {
					m_compensation = (Compensation)object;
				}
			}
		}
	}

	/**
	 * Add the attributes to the current element
	 */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	/**
	 * Add any sub-elements to the current element. Writes the aggregated
	 * elements after the inherited ones.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
		addElement(buffer, work);
		addElement(buffer, target);
		addElement(buffer, m_compensation);
	}

	/** get the Element Node for this object. 
	 */ 
	public Node getElementNode(Document doc) {
		Element el=doc.createElement("ExternalActivity");
		getElementContents(doc,el);
		return el;
	} 

    protected void getElementContents(Document doc,Element el) { 
    	// Inherited content comes first, then work, target and compensation in that order.
    	super.getElementContents(doc,el);
		if (work!=null)
			el.appendChild(work.getElementNode(doc));
		if (target!=null)
			el.appendChild(target.getElementNode(doc));
		if (m_compensation!=null)
			el.appendChild(m_compensation.getElementNode(doc));
		} 

	/**
	 * Get all outgoing references to other objects from this object.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion,
			IAnalyserFactory factory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, location, objectType));
		{ 
			// Each aggregate gets a path below the caller's location, e.g. location "a" gives
			// "a.work".
			addToResults(criterion,
				factory,
				_results,
				work,
				(location + "." + "work"),
				objectType); 
		}
		{ 
			addToResults(criterion,
				factory,
				_results,
				target,
				(location + "." + "target"),
				objectType); 
		}
		{ 
			addToResults(criterion,
				factory,
				_results,
				m_compensation,
				(location + "." + "m_compensation"),
				objectType); 
		}
		return _results;
	}

	/**
	 * equals and hashCode defer to the superclass
	 */
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}



	public  WorkDefinition getWork() {
		return work;
	} 

	public void setWork(WorkDefinition newWork) {
		work = newWork;
	} 

	public IWorkDefinition getIWork() {
		return getWork();
	}

	public  TargetSet getTarget() {
		return target;
	} 

	public void setTarget(TargetSet newTarget) {
		target = newTarget;
	} 

	public ITargetSet getITarget() {
		return getTarget();
	}


	/** define a class implements ICompensation interface
	*/
	public 
	class Compensation extends XMLWriter implements ICompensation {
		/**
		 * Export an object as a DOM Node from the current element.
		 */
		public Node getElementNode(Document doc) {
			Element el = doc.createElement("Compensation");
			getElementContents(doc,el);
			return el;
		}

		protected void getElementContents(Document doc,Element el) { 
			if (tasks != null)
			for (int i1 = 0; i1 < tasks.length; ++i1) {
				el.appendChild(tasks[i1].getElementNode(doc));
			}
		}

		public void copyFrom(Object from) {
			Compensation other = (Compensation)from;
			// Shares the task array, so setTask on either copy changes both until one of them
			// replaces the array through addTask, removeTask or setTasks.
			tasks = other.tasks;
		}

		public Compensation cloneShallow() {
			// Created from within an instance, so the copy is bound to the same enclosing
			// ExternalActivity.
			Compensation shallow = new Compensation();
			shallow.copyFrom(this);
			return shallow;
		}


		public Compensation() {
			super();
		}


		/**
		 * Import a DOM node as a Compensation
		 */
		public Compensation(Node node, Converter converter) {

			// Starting from an empty typed array keeps tasks non-null even with no task children,
			// and lets toArray return a Task[] sized to the number collected.
			Vector tasksV = new Vector(); tasks = new Task[0];


			// Process each sub-node in turn
			for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
				String nodeName = child.getNodeName();

				// Skip nodes whose names end in "_loc" and text or comment nodes
				if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
					// The conversion cache of the enclosing activity is used
					Object object = ExternalActivity.this.getConverted(child);

					if (object == null) {
						object = converter.elementToObject(nodeName, child);
						ExternalActivity.this.putConverted(child, object);
					}

					if (object == null || !(object instanceof Definition)) {
						String tag = "Compensation$" + nodeName;

						if (object == null) {
							object = converter.elementToNestedObject(this, Compensation.class, tag, child);
							ExternalActivity.this.putConverted(child, object);
						}
					}

					{
						// Tasks keep document order; children that convert to any other type are
						// dropped.
						if (object instanceof Task) {
						tasksV.addElement(object);
						}
					}

				}
			}



			{tasks = (Task[])tasksV.toArray(tasks);}
		}

		/**
		 * Get the name of the current type
		 */
		public String getTypeName() {
			return "Compensation";
		}

		/**
		 * Add any sub-elements to the current element. Writes the aggregated
		 * elements after the inherited ones.
		 */
		protected void addElements(StringBuffer buffer, boolean localeWritten) {
			super.addElements(buffer, false);

			{
			addArrayOfElements(buffer, tasks);
			}}

		/**
		 * Add the attributes to the current element
		 */
		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);
		}

		/**
		 * Get all outgoing references to other objects from this object.
		 */
		public List<IReference> findReferences(ISearchCriterion criterion,
				IAnalyserFactory factory, String location, String objectType) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, factory, location, objectType));
			// Every task is reported under the same path "location.tasks"; no index is appended.
			if (tasks != null)
			for (int _i = 0; _i < tasks.length; ++_i) {
				{ 
					addToResults(criterion,
						factory,
						_results,
						tasks[_i],
						(location + "." + "tasks"),
						objectType); 
				}
			}
			return _results;
		}


		/** @link aggregation
			@clientRole "tasks"
			@supplierCardinality **/
		private Task[] tasks;

		public Task[] getTasks(){
		return tasks;
		}
			public void setTasks(Task[] obj){
		tasks = obj;
		}
		public ITask[] getITasks(){
		return getTasks();
		}
		public Task[] newTasks(int size) {
			tasks = new Task[size];
			return tasks;
		}
		public void addTask(Task x) {
		// A null array is treated as empty. Each call allocates a new array one longer, e.g. 3
		// tasks become 4 with x at index 3.
		Task[] newTasks = tasks == null ?
									new Task[1]:
									new Task[tasks.length + 1];
		if (tasks != null) System.arraycopy(tasks, 0, newTasks, 0, tasks.length);
		tasks = newTasks;
		tasks[tasks.length - 1] = x;
		}
		public Task getTask(int i1) {
			return tasks[i1];
		}
		public ITask getITask (int index){
		return getTask(index);}
		public void removeTask(Task x){
		Vector v = new Vector();
		if (tasks != null)
		for (int i1 = 0; i1 < tasks.length; ++i1)
		v.addElement(tasks[i1]);
		// Only the first element equal to x is removed. If none matches, the contents stay the
		// same but the array is still replaced. Afterwards tasks is never null.
		v.remove(x);
		tasks = new Task[0];
		tasks =  (Task[])v.toArray(tasks);
		}
		public void setTask(int index, Task x) {
			// Writes into the current array in place; index must be within 0..length-1.
			tasks[index] = x;
		} public int getNumberTasks() { return (tasks != null) ? tasks.length : 0; }

	} // End of ExternalActivity.Compensation 

	public  Compensation getCompensation() {
		return m_compensation;
	} 

	public void setCompensation(Compensation newCompensation) {
		m_compensation = newCompensation;
	} 

	public IExternalActivity.ICompensation getICompensation() {
		return getCompensation();
	}

}// End of ExternalActivity
