package com.norlabex.common.kdi.state;

import java.io.Serializable;

/**
 * Groups process, rulebook, data-graph and context state, so one serializable object carries a
 * whole debug snapshot. Each part may be null; the context, for example, is only present if the
 * process has one.
 */
public interface IStateData extends Serializable {
	/**
	 * Gets abstracted process data
	 * @return IProcessStateInformation representing state of process that's running.
	 */
	public IProcessStateInformation getProcessState();
	
	/**
	 * Sets abstracted process state information
	 * @param processState information about process state
	 */
	public void setProcessState(IProcessStateInformation processState);
	
	/**
	 * Returns abstracted rulebook data
	 * @return IRulebookStateInformation object representing state of rulebook
	 */
	public IRulebookStateInformation getRulebookState();
	
	/**
	 * Sets abstracted rulebook state information
	 * @param rulebookState Rulebook state object
	 */
	public void setRulebookState(IRulebookStateInformation rulebookState);
	
	/**
	 * Returns state data about the data graph state.
	 * @return Abstracted data graph information
	 */
	public IDataGraphStateInformation getDataGraphState();
	
	/**
	 * Sets data graph information
	 * @param dataGraphState state information about a data graph
	 */
	public void setDataGraphState(IDataGraphStateInformation dataGraphState);
	
	/**
	 * Sets context state
	 * @param contextState state information about a context
	 */
	public void setContextState(IContextStateInformation contextState);
	
	/**
	 * Returns context (if any)
	 * @return Abstracted context data
	 */
	public IContextStateInformation getContextState();
}
