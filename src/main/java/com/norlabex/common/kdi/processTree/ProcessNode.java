package com.norlabex.common.kdi.processTree;

/**
 * Class represents a node in a process tree
 */
public class ProcessNode implements IProcessTreeNode {
	private static final long serialVersionUID = 6329692993009071001L;

	/**
	 * The revision control id.
	 */
	public static final String RCSID = "$Id: ProcessNode.java,v 1.5 2011-10-06 11:50:50 devuser Exp $";

	/**
	 * All fields are final and set only by the constructor.
	 */
	private final String instanceName;

	private final String objectName;

	private final String type;

	private final long objectId;

	private final boolean isCallingProcess;

	/**
	 * The calling and branching flags are independent. ProcessTreeModel prefers a calling node
	 * over a branching one.
	 */
	private final boolean isBranchingProcess;

	/**
	 * Constructs a new <code>ProcessNode</code>.
	 * @param instanceName the instance name.
	 * @param objectName the object name.
	 * @param type the type.
	 * @param objectId the object id.
	 * @param isCallingProcess <code>true</code> if the node calls the process;
	 * <code>false</code> if not.
	 * @param isBranchingProcess <code>true</code> if the node branches the process;
	 * <code>false</code> if not.
	 */
	public ProcessNode(String instanceName, String objectName, String type, long objectId, boolean isCallingProcess, boolean isBranchingProcess) {
		this.instanceName = instanceName;
		this.objectName = objectName;
		this.type = type;
		this.objectId = objectId;
		this.isCallingProcess = isCallingProcess;
		this.isBranchingProcess = isBranchingProcess;
	}

	public String toString() {
		// Display text is "instance(object)", e.g. "main(Order)". The type and objectId are not
		// shown.
		return instanceName + "(" + objectName + ")";
	}

	public String getInstanceName() {
		return instanceName;
	}

	public String getType() {
		return type;
	}

	public long getObjectId() {
		return objectId;
	}

	public String getObjectName() {
		return objectName;
	}

	public boolean isCallingProcess() {
		return isCallingProcess;
	}

	public boolean isBranchingProcess() {
		return isBranchingProcess;
	}
}
