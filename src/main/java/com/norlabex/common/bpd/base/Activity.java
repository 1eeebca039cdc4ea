/*
 * Builds an Activity of a workflow definition from a DOM element and writes it back out. The
 * constructor walks the element's children and hands each to the Converter, reusing objects
 * already cached per node through getConverted/putConverted. It sorts the results into a timeout,
 * a schedule, rule references, a set-up and a tear-down. Those same fields are written out in a
 * fixed order, both to a StringBuffer (addElements) and to a DOM tree (getElementContents), and
 * are scanned by findReferences. The inner SetUp and TearDown classes each hold a Task array and
 * parse their children the same way. They use the enclosing Activity's conversion cache, so each
 * must be built through an Activity instance.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.interfaces.IActivity;
import com.norlabex.common.bpd.interfaces.IRuleRef;
import com.norlabex.common.bpd.interfaces.IScheduledStart;
import com.norlabex.common.bpd.interfaces.ITask;
import com.norlabex.common.bpd.interfaces.ITimeout;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Node;

public class Activity extends NavigationNode implements IActivity {
	public Activity() {
	}

	/**
	 * Skips children whose name ends in "_loc" or starts with '#', such as "#text" and "#comment"
	 * nodes. The object for each remaining child comes from the cache first, then from
	 * elementToObject, and only if that gives null from elementToNestedObject with a qualified
	 * name; for a "SetUp" child that name is "Activity$SetUp". Each newly converted object is
	 * cached under its node. Objects of types not tested below are dropped. A repeated Timeout,
	 * ScheduledStart, SetUp or TearDown child overwrites the earlier one, while rule references
	 * collect in document order.
	 */
	public Activity(Node p_Node, Converter p_Converter) {
		super(p_Node, p_Converter);
		final Vector rulesV = new Vector();
		// Starting from an empty typed array gives toArray a RuleRef[] template, so an element
		// with no rule children ends with length 0 rather than null.
		rules = new RuleRef[0];
		Node l_Item;
		for (l_Item = p_Node.getFirstChild(); l_Item != null; l_Item = l_Item.getNextSibling()) {
			final String m_ItemType = l_Item.getNodeName();
			if (m_ItemType.endsWith("_loc"))
				continue;
			if (m_ItemType.charAt(0) == '#')
				continue;
			Object l_ItemObject = getConverted(l_Item);
			if (l_ItemObject == null) {
				l_ItemObject = p_Converter.elementToObject(m_ItemType, l_Item);
				putConverted(l_Item, l_ItemObject);
			}
			// The inner test repeats the null check, so a non-null object that is not a Definition
			// passes through unchanged; only a null result triggers the nested lookup.
			if (l_ItemObject == null || !(l_ItemObject instanceof Definition)) {
				final String l_ElementName = "Activity$" + m_ItemType;
				if (l_ItemObject == null) {
					l_ItemObject = p_Converter.elementToNestedObject(this, Activity.class,
							l_ElementName, l_Item);
					putConverted(l_Item, l_ItemObject);
				}
			}
			if (l_ItemObject instanceof Timeout) {
				timeout = (Timeout) l_ItemObject;
			} else if (l_ItemObject instanceof ScheduledStart) {
				schedule = (ScheduledStart) l_ItemObject;
			} else if (l_ItemObject instanceof RuleRef) {
				rulesV.addElement(l_ItemObject);
			} else if (l_ItemObject instanceof SetUp) {
				m_setUp = (SetUp) l_ItemObject;
			} else if (l_ItemObject instanceof TearDown) {
				m_tearDown = (TearDown) l_ItemObject;
			}
		}
		// toArray with a zero-length RuleRef[] allocates a new RuleRef[] sized to the vector; for
		// three rule children that is length 3.
		rules = (RuleRef[]) rulesV.toArray(rules);
	}

	public String getTypeName() {
		return "Activity";
	}

	/**
	 * p_Source must be an Activity or the cast throws ClassCastException. The copy is shallow:
	 * both objects share the same rules array and child objects, so setRule on one is seen by the
	 * other until either replaces the array.
	 */
	public void copyFrom(Object p_Source) {
		super.copyFrom(p_Source);
		final Activity l_Copy = (Activity) p_Source;
		timeout = l_Copy.timeout;
		schedule = l_Copy.schedule;
		rules = l_Copy.rules;
		m_setUp = l_Copy.m_setUp;
		m_tearDown = l_Copy.m_tearDown;
		activityType = l_Copy.activityType;
	}

	/**
	 * The no-argument constructor leaves rules null; copyFrom then gives it the source's array,
	 * which may itself be null.
	 */
	public Activity cloneShallow() {
		final Activity l_Copy = new Activity();
		l_Copy.copyFrom(this);
		return l_Copy;
	}

	protected void addAttributes(StringBuffer p_Buffer) {
		super.addAttributes(p_Buffer);
	}

	/**
	 * Passes false to the superclass whatever p_NestedLocale is. The calls fix the order of child
	 * elements in the output: timeout, schedule, rules, set-up, tear-down.
	 */
	protected void addElements(StringBuffer p_Buffer, boolean p_NestedLocale) {
		super.addElements(p_Buffer, false);
		addElement(p_Buffer, timeout);
		addElement(p_Buffer, schedule);
		addArrayOfElements(p_Buffer, rules);
		addElement(p_Buffer, m_setUp);
		addElement(p_Buffer, m_tearDown);
	}

	/**
	 * One shared initialiser serves every Activity instance.
	 */
	private static Initialiser initialiser = new com.norlabex.common.bpd.base.initialise.ActivityInitialiser();

	private Timeout timeout;

	private ScheduledStart schedule;

	private RuleRef[] rules;

	private SetUp m_setUp;

	private TearDown m_tearDown;

	/**
	 * The parsing constructor does not set this field, and neither writer outputs it; it changes
	 * only through copyFrom and setActivityType.
	 */
	private int activityType;

	//Initialise the definition state
	protected void initialiseDefinition() throws InitialisationException {
		// Runs only while the inherited initialised flag is false. The superclass state is
		// prepared before the Activity-specific initialiser runs on this object.
		if (!initialised) {
			super.initialiseDefinition();
			initialiser.initialise(this);
		}
	}

	public Node getElementNode(org.w3c.dom.Document p_document) {
		final org.w3c.dom.Element elementNode = p_document.createElement("Activity");
		getElementContents(p_document, elementNode);
		return elementNode;
	}

	/**
	 * Null single children and a null rules array are skipped, but each entry of rules must be
	 * non-null, or getElementNode throws NullPointerException. The order matches addElements.
	 */
	protected void getElementContents(org.w3c.dom.Document p_document,
			org.w3c.dom.Element elementNode) {
		super.getElementContents(p_document, elementNode);
		if (timeout != null) {
			final Node timeoutElement = timeout.getElementNode(p_document);
			elementNode.appendChild(timeoutElement);
		}
		if (schedule != null) {
			final Node scheduleElement = schedule.getElementNode(p_document);
			elementNode.appendChild(scheduleElement);
		}
		if (rules != null) {
			for (int i = 0; i < rules.length; i++) {
				final Node rulesElement = rules[i].getElementNode(p_document);
				elementNode.appendChild(rulesElement);
			}
		}
		if (m_setUp != null) {
			final Node m_setUpElement = m_setUp.getElementNode(p_document);
			elementNode.appendChild(m_setUpElement);
		}
		if (m_tearDown != null) {
			final Node m_tearDownElement = m_tearDown.getElementNode(p_document);
			elementNode.appendChild(m_tearDownElement);
		}
	}

	//Search this definition for the given search criterion.
	public List<IReference> findReferences(ISearchCriterion p_criterion,
			IAnalyserFactory p_factory, String p_location, String p_propertyType) {
		// Each child is searched under a location built from p_location; for "proc.a1" the timeout
		// is searched as "proc.a1.timeout". Every rule shares the location "proc.a1.rules", with
		// no index. Unlike getElementContents, rules is not checked for null here, so it must be
		// set, as it is after the parsing constructor.
		final List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(p_criterion, p_factory, p_location, p_propertyType));
		addToResults(p_criterion, p_factory, _results, timeout, p_location + ".timeout",
				p_propertyType);
		addToResults(p_criterion, p_factory, _results, schedule, p_location + ".schedule",
				p_propertyType);
		for (int i = 0; i < rules.length; i++) {
			addToResults(p_criterion, p_factory, _results, rules[i], p_location + ".rules",
					p_propertyType);
		}
		addToResults(p_criterion, p_factory, _results, m_setUp, p_location + ".m_setUp",
				p_propertyType);
		addToResults(p_criterion, p_factory, _results, m_tearDown, p_location + ".m_tearDown",
				p_propertyType);
		return _results;
	}

	/**
	 * Defers entirely to the superclass, so the timeout, schedule, rules, set-up, tear-down and
	 * activity type take no part in equality.
	 */
	public boolean equals(Object p_object) {
		return super.equals(p_object);
	}

	/**
	 * Kept consistent with equals by also deferring to the superclass.
	 */
	public int hashCode() {
		return super.hashCode();
	}

	public Timeout getTimeout() {
		return timeout;
	}

	public void setTimeout(Timeout timeout) {
		this.timeout = timeout;
	}

	public ITimeout getITimeout() {
		return getTimeout();
	}

	public ScheduledStart getSchedule() {
		return schedule;
	}

	public void setSchedule(ScheduledStart schedule) {
		this.schedule = schedule;
	}

	public IScheduledStart getISchedule() {
		return getSchedule();
	}

	public RuleRef[] getRules() {
		return rules;
	}

	public void setRules(RuleRef[] rules) {
		this.rules = rules;
	}

	public IRuleRef[] getIRules() {
		return getRules();
	}

	/**
	 * Replaces the rules with an array of p_size null slots. Each slot must be filled through
	 * setRule before getElementContents runs.
	 */
	public RuleRef[] newRules(int p_size) {
		rules = new RuleRef[p_size];
		return rules;
	}

	/**
	 * Allocates a new array one longer on each call and copies the old entries, treating a null
	 * array as empty. With two rules, the new array has length 3 and p_newElem goes at index 2.
	 */
	public void addRule(RuleRef p_newElem) {
		RuleRef[] l_Array;
		if (rules == null) {
			l_Array = new RuleRef[1];
		} else {
			l_Array = new RuleRef[rules.length + 1];
			System.arraycopy(rules, 0, l_Array, 0, rules.length);
		}
		rules = l_Array;
		rules[rules.length - 1] = p_newElem;
	}

	/**
	 * An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
	 */
	public RuleRef getRule(int p_index) {
		return rules[p_index];
	}

	public IRuleRef getIRule(int p_index) {
		return getRule(p_index);
	}

	/**
	 * Vector.remove(Object) removes only the first entry equal to p_delete, so [a, b, a] minus a
	 * gives [b, a]. If no entry matches, or rules was null, the result is a fresh array with the
	 * remaining entries, possibly empty.
	 */
	public void removeRule(RuleRef p_delete) {
		final Vector l_Vector = new Vector();
		if (rules != null) {
			for (int i = 0; i < rules.length; i++) {
				l_Vector.addElement(rules[i]);
			}
		}
		l_Vector.remove(p_delete);
		rules = new RuleRef[0];
		rules = (RuleRef[]) l_Vector.toArray(rules);
	}

	/**
	 * Writes into the existing array in place and never grows it; the index must be below
	 * getNumberRules().
	 */
	public void setRule(int p_index, RuleRef p_value) {
		rules[p_index] = p_value;
	}

	/**
	 * A null array counts as zero rules.
	 */
	public int getNumberRules() {
		return rules != null ? rules.length : 0;
	}

	/**
	 * Holds the tasks of an activity's set-up stage. As an inner class it needs an enclosing
	 * Activity, whose node cache its parsing constructor reads and writes.
	 */
	public class SetUp extends XMLWriter implements ISetUp {
		public Node getElementNode(org.w3c.dom.Document p_document) {
			final org.w3c.dom.Element elementNode = p_document.createElement("SetUp");
			getElementContents(p_document, elementNode);
			return elementNode;
		}

		protected void getElementContents(org.w3c.dom.Document p_document,
				org.w3c.dom.Element elementNode) {
			if (tasks != null) {
				for (int i = 0; i < tasks.length; i++) {
					final Node tasksElement = tasks[i].getElementNode(p_document);
					elementNode.appendChild(tasksElement);
				}
			}
		}

		/**
		 * Does not call the superclass copyFrom; only the tasks array reference is shared with the
		 * source.
		 */
		public void copyFrom(Object p_Source) {
			final SetUp l_Copy = (SetUp) p_Source;
			tasks = l_Copy.tasks;
		}

		public SetUp cloneShallow() {
			final SetUp l_Copy = new SetUp();
			l_Copy.copyFrom(this);
			return l_Copy;
		}

		public SetUp() {
		}

		/**
		 * Follows the same child walk as the Activity constructor but qualifies nested names as
		 * "SetUp$" plus the node name. It passes this SetUp as the owner and keeps only Task
		 * objects, in document order. Conversions are cached in the enclosing Activity, so a node
		 * already converted there is reused.
		 */
		public SetUp(Node p_Node, Converter p_Converter) {
			final Vector tasksV = new Vector();
			tasks = new Task[0];
			Node l_Item;
			for (l_Item = p_Node.getFirstChild(); l_Item != null; l_Item = l_Item.getNextSibling()) {
				final String m_ItemType = l_Item.getNodeName();
				if (m_ItemType.endsWith("_loc"))
					continue;
				if (m_ItemType.charAt(0) == '#')
					continue;
				Object l_ItemObject = Activity.this.getConverted(l_Item);
				if (l_ItemObject == null) {
					l_ItemObject = p_Converter.elementToObject(m_ItemType, l_Item);
					Activity.this.putConverted(l_Item, l_ItemObject);
				}
				if (l_ItemObject == null || !(l_ItemObject instanceof Definition)) {
					final String l_ElementName = "SetUp$" + m_ItemType;
					if (l_ItemObject == null) {
						l_ItemObject = p_Converter.elementToNestedObject(this, SetUp.class,
								l_ElementName, l_Item);
						Activity.this.putConverted(l_Item, l_ItemObject);
					}
				}
				if (l_ItemObject instanceof Task) {
					tasksV.addElement(l_ItemObject);
				}
			}
			tasks = (Task[]) tasksV.toArray(tasks);
		}

		public String getTypeName() {
			return "SetUp";
		}

		/**
		 * Passes false to the superclass whatever p_NestedLocale is, then writes each task.
		 */
		protected void addElements(StringBuffer p_Buffer, boolean p_NestedLocale) {
			super.addElements(p_Buffer, false);
			addArrayOfElements(p_Buffer, tasks);
		}

		protected void addAttributes(StringBuffer p_Buffer) {
			super.addAttributes(p_Buffer);
		}

		//Search this definition for the given search criterion.
		public List<IReference> findReferences(ISearchCriterion p_criterion,
				IAnalyserFactory p_factory, String p_location, String p_propertyType) {
			final List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(p_criterion, p_factory, p_location, p_propertyType));
			// Every task is searched under the same location suffix ".tasks"; tasks must be
			// non-null, as the parsing constructor guarantees.
			for (int i = 0; i < tasks.length; i++) {
				addToResults(p_criterion, p_factory, _results, tasks[i], p_location + ".tasks",
						p_propertyType);
			}
			return _results;
		}

		private Task[] tasks;

		public Task[] getTasks() {
			return tasks;
		}

		public void setTasks(Task[] tasks) {
			this.tasks = tasks;
		}

		public ITask[] getITasks() {
			return getTasks();
		}

		public Task[] newTasks(int p_size) {
			tasks = new Task[p_size];
			return tasks;
		}

		/**
		 * Grows the array by one per call; with no tasks (null), the new task lands at index 0 of
		 * a length-1 array.
		 */
		public void addTask(Task p_newElem) {
			Task[] l_Array;
			if (tasks == null) {
				l_Array = new Task[1];
			} else {
				l_Array = new Task[tasks.length + 1];
				System.arraycopy(tasks, 0, l_Array, 0, tasks.length);
			}
			tasks = l_Array;
			tasks[tasks.length - 1] = p_newElem;
		}

		public Task getTask(int p_index) {
			return tasks[p_index];
		}

		public ITask getITask(int p_index) {
			return getTask(p_index);
		}

		/**
		 * Only the first task equal to p_delete is removed; a null array becomes an empty one.
		 */
		public void removeTask(Task p_delete) {
			final Vector l_Vector = new Vector();
			if (tasks != null) {
				for (int i = 0; i < tasks.length; i++) {
					l_Vector.addElement(tasks[i]);
				}
			}
			l_Vector.remove(p_delete);
			tasks = new Task[0];
			tasks = (Task[]) l_Vector.toArray(tasks);
		}

		/**
		 * In-place write; the index must already exist.
		 */
		public void setTask(int p_index, Task p_value) {
			tasks[p_index] = p_value;
		}

		public int getNumberTasks() {
			return tasks != null ? tasks.length : 0;
		}
	}

	public SetUp getSetUp() {
		return m_setUp;
	}

	public void setSetUp(SetUp m_setUp) {
		this.m_setUp = m_setUp;
	}

	public ISetUp getISetUp() {
		return getSetUp();
	}

	/**
	 * Holds the tasks of an activity's tear-down stage. It is built and written exactly like
	 * SetUp, differing only in the element name "TearDown" and the nested name prefix "TearDown$".
	 */
	public class TearDown extends XMLWriter implements ITearDown {
		public Node getElementNode(org.w3c.dom.Document p_document) {
			final org.w3c.dom.Element elementNode = p_document.createElement("TearDown");
			getElementContents(p_document, elementNode);
			return elementNode;
		}

		protected void getElementContents(org.w3c.dom.Document p_document,
				org.w3c.dom.Element elementNode) {
			if (tasks != null) {
				for (int i = 0; i < tasks.length; i++) {
					final Node tasksElement = tasks[i].getElementNode(p_document);
					elementNode.appendChild(tasksElement);
				}
			}
		}

		public void copyFrom(Object p_Source) {
			final TearDown l_Copy = (TearDown) p_Source;
			tasks = l_Copy.tasks;
		}

		public TearDown cloneShallow() {
			final TearDown l_Copy = new TearDown();
			l_Copy.copyFrom(this);
			return l_Copy;
		}

		public TearDown() {
		}

		/**
		 * Uses the enclosing Activity's cache, so a node converted once is not converted again;
		 * only Task results are kept.
		 */
		public TearDown(Node p_Node, Converter p_Converter) {
			final Vector tasksV = new Vector();
			tasks = new Task[0];
			Node l_Item;
			for (l_Item = p_Node.getFirstChild(); l_Item != null; l_Item = l_Item.getNextSibling()) {
				final String m_ItemType = l_Item.getNodeName();
				if (m_ItemType.endsWith("_loc"))
					continue;
				if (m_ItemType.charAt(0) == '#')
					continue;
				Object l_ItemObject = Activity.this.getConverted(l_Item);
				if (l_ItemObject == null) {
					l_ItemObject = p_Converter.elementToObject(m_ItemType, l_Item);
					Activity.this.putConverted(l_Item, l_ItemObject);
				}
				if (l_ItemObject == null || !(l_ItemObject instanceof Definition)) {
					final String l_ElementName = "TearDown$" + m_ItemType;
					if (l_ItemObject == null) {
						l_ItemObject = p_Converter.elementToNestedObject(this, TearDown.class,
								l_ElementName, l_Item);
						Activity.this.putConverted(l_Item, l_ItemObject);
					}
				}
				if (l_ItemObject instanceof Task) {
					tasksV.addElement(l_ItemObject);
				}
			}
			tasks = (Task[]) tasksV.toArray(tasks);
		}

		public String getTypeName() {
			return "TearDown";
		}

		protected void addElements(StringBuffer p_Buffer, boolean p_NestedLocale) {
			super.addElements(p_Buffer, false);
			addArrayOfElements(p_Buffer, tasks);
		}

		protected void addAttributes(StringBuffer p_Buffer) {
			super.addAttributes(p_Buffer);
		}

		//Search this definition for the given search criterion.
		public List<IReference> findReferences(ISearchCriterion p_criterion,
				IAnalyserFactory p_factory, String p_location, String p_propertyType) {
			final List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(p_criterion, p_factory, p_location, p_propertyType));
			// Like SetUp, every task shares the ".tasks" location and tasks must be non-null.
			for (int i = 0; i < tasks.length; i++) {
				addToResults(p_criterion, p_factory, _results, tasks[i], p_location + ".tasks",
						p_propertyType);
			}
			return _results;
		}

		private Task[] tasks;

		public Task[] getTasks() {
			return tasks;
		}

		public void setTasks(Task[] tasks) {
			this.tasks = tasks;
		}

		public ITask[] getITasks() {
			return getTasks();
		}

		public Task[] newTasks(int p_size) {
			tasks = new Task[p_size];
			return tasks;
		}

		/**
		 * Same grow-by-one copy as SetUp.addTask; a null array is treated as empty.
		 */
		public void addTask(Task p_newElem) {
			Task[] l_Array;
			if (tasks == null) {
				l_Array = new Task[1];
			} else {
				l_Array = new Task[tasks.length + 1];
				System.arraycopy(tasks, 0, l_Array, 0, tasks.length);
			}
			tasks = l_Array;
			tasks[tasks.length - 1] = p_newElem;
		}

		public Task getTask(int p_index) {
			return tasks[p_index];
		}

		public ITask getITask(int p_index) {
			return getTask(p_index);
		}

		/**
		 * Removes at most one matching task, the first one equal to p_delete.
		 */
		public void removeTask(Task p_delete) {
			final Vector l_Vector = new Vector();
			if (tasks != null) {
				for (int i = 0; i < tasks.length; i++) {
					l_Vector.addElement(tasks[i]);
				}
			}
			l_Vector.remove(p_delete);
			tasks = new Task[0];
			tasks = (Task[]) l_Vector.toArray(tasks);
		}

		public void setTask(int p_index, Task p_value) {
			tasks[p_index] = p_value;
		}

		public int getNumberTasks() {
			return tasks != null ? tasks.length : 0;
		}
	}

	public TearDown getTearDown() {
		return m_tearDown;
	}

	public void setTearDown(TearDown m_tearDown) {
		this.m_tearDown = m_tearDown;
	}

	public ITearDown getITearDown() {
		return getTearDown();
	}

	public int getActivityType() {
		return activityType;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	public static String getESClassname() {
		return esClassname;
	}

	/**
	 * Exposed through the static getESClassname.
	 */
	private static final String esClassname = "GTWorkflowActivity";

	private static final java.util.Set esClassMethodParams = new java.util.HashSet();

	/**
	 * Answers true when the name is in this class's set, otherwise asks the superclass.
	 */
	public boolean esHasClassMethod(String m) {
		return esClassMethodParams.contains(m) || super.esHasClassMethod(m);
	}

	/**
	 * Filled by the static blocks below, which run in textual order during class initialisation
	 * and add six instance method names.
	 */
	private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

	/**
	 * A name not listed here is still accepted if the superclass reports it.
	 */
	public boolean esHasInstanceMethod(String m) {
		return esInstanceMethodParams.contains(m) || super.esHasInstanceMethod(m);
	}

	/**
	 * Each Hash constant equals String.hashCode of its paired String constant, computed once when
	 * the class is initialised.
	 */
	public static final String esCFSTART_ACTIVITY_TYPEString = "START_ACTIVITY_TYPE";

	public static final int esCFSTART_ACTIVITY_TYPEHash = esCFSTART_ACTIVITY_TYPEString.hashCode();

	public static final String esCFSTOP_ACTIVITY_TYPEString = "STOP_ACTIVITY_TYPE";

	public static final int esCFSTOP_ACTIVITY_TYPEHash = esCFSTOP_ACTIVITY_TYPEString.hashCode();

	public static final String esCFDO_WORK_ACTIVITY_TYPEString = "DO_WORK_ACTIVITY_TYPE";

	public static final int esCFDO_WORK_ACTIVITY_TYPEHash = esCFDO_WORK_ACTIVITY_TYPEString
			.hashCode();

	public static final String esCFEMAIL_ACTIVITYString = "EMAIL_ACTIVITY";

	public static final int esCFEMAIL_ACTIVITYHash = esCFEMAIL_ACTIVITYString.hashCode();

	public static final String esCFINTERACTIVE_PROCESS_ACTIVITYString = "INTERACTIVE_PROCESS_ACTIVITY";

	public static final int esCFINTERACTIVE_PROCESS_ACTIVITYHash = esCFINTERACTIVE_PROCESS_ACTIVITYString
			.hashCode();

	public static final String esCFJAVABEAN_ACTIVITYString = "JAVABEAN_ACTIVITY";

	public static final int esCFJAVABEAN_ACTIVITYHash = esCFJAVABEAN_ACTIVITYString.hashCode();

	public static final String esCFMESSAGE_EVENT_ACTIVITYString = "MESSAGE_EVENT_ACTIVITY";

	public static final int esCFMESSAGE_EVENT_ACTIVITYHash = esCFMESSAGE_EVENT_ACTIVITYString
			.hashCode();

	public static final String esCFSERVICE_OBJECT_ACTIVITY_TYPEString = "SERVICE_OBJECT_ACTIVITY_TYPE";

	public static final int esCFSERVICE_OBJECT_ACTIVITY_TYPEHash = esCFSERVICE_OBJECT_ACTIVITY_TYPEString
			.hashCode();

	public static final String esCFWORKFLOW_ACTIVITY_TYPEString = "WORKFLOW_ACTIVITY_TYPE";

	public static final int esCFWORKFLOW_ACTIVITY_TYPEHash = esCFWORKFLOW_ACTIVITY_TYPEString
			.hashCode();

	/**
	 * Each instance-method name gets a String/Hash pair and is also registered in
	 * esInstanceMethodParams by the static block after it.
	 */
	public static final String esIMgetNameString = "getName";

	public static final int esIMgetNameHash = esIMgetNameString.hashCode();
	static {
		esInstanceMethodParams.add(esIMgetNameString);
	}

	public static final String esIMgetTypeString = "getType";

	public static final int esIMgetTypeHash = esIMgetTypeString.hashCode();
	static {
		esInstanceMethodParams.add(esIMgetTypeString);
	}

	public static final String esIMassignRuleString = "assignRule";

	public static final int esIMassignRuleHash = esIMassignRuleString.hashCode();
	static {
		esInstanceMethodParams.add(esIMassignRuleString);
	}

	public static final String esIMunassignRuleString = "unassignRule";

	public static final int esIMunassignRuleHash = esIMunassignRuleString.hashCode();
	static {
		esInstanceMethodParams.add(esIMunassignRuleString);
	}

	public static final String esIMclearAssignedRulesString = "clearAssignedRules";

	public static final int esIMclearAssignedRulesHash = esIMclearAssignedRulesString.hashCode();
	static {
		esInstanceMethodParams.add(esIMclearAssignedRulesString);
	}

	public static final String esIMgetAssignedRulesString = "getAssignedRules";

	public static final int esIMgetAssignedRulesHash = esIMgetAssignedRulesString.hashCode();
	static {
		esInstanceMethodParams.add(esIMgetAssignedRulesString);
	}

	/**
	 * The field name "type" has a String/Hash pair but is not added to either method set.
	 */
	public static final String esIFtypeString = "type";

	public static final int esIFtypeHash = esIFtypeString.hashCode();
}
