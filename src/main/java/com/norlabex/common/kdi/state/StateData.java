/*
 * Gathers the process, context, rulebook and data graph state of one debugged execution into a
 * single serializable object. Every part starts null and is filled only through its own setter; no
 * part depends on another, so callers must allow any getter to return null. All four part
 * interfaces extend Serializable, so the whole object serializes when the implementations set here
 * do.
 */
package com.norlabex.common.kdi.state;

/**
 * 
 * Serializable class that can represent a process execution and its state
 * when debugging a process under the KDI.
 *
 */
public class StateData implements IStateData {

	private static final long serialVersionUID = -1953586581202716636L;
	
	/**
	 * Its type tells whether the execution is a rulebook or a general process.
	 */
	private IProcessStateInformation processState;
	private IContextStateInformation contextState;
	private IRulebookStateInformation rulebookState;
	/**
	 * IDataGraphStateInformation declares no methods, so this part is only carried along for the
	 * implementation that is set.
	 */
	private IDataGraphStateInformation dataGraphState;

	@Override
	public IProcessStateInformation getProcessState() {
		return this.processState;
	}

	@Override
	public void setProcessState(IProcessStateInformation processState) {
		this.processState = processState;
	}

	@Override
	public IRulebookStateInformation getRulebookState() {
		return this.rulebookState;
	}

	@Override
	public void setRulebookState(IRulebookStateInformation rulebookState) {
		this.rulebookState = rulebookState;
	}

	@Override
	public IDataGraphStateInformation getDataGraphState() {
		return this.dataGraphState;
	}

	@Override
	public void setDataGraphState(IDataGraphStateInformation dataGraphState) {
		this.dataGraphState = dataGraphState;
	}

	@Override
	public void setContextState(IContextStateInformation contextState) {
		this.contextState = contextState;
	}

	@Override
	public IContextStateInformation getContextState() {
		return this.contextState;
	}

}
