/*
 * Operations of a debugging session on a running engine, grouped into execution control,
 * breakpoint and event-request management, history navigation, heap actions, and inspection of
 * location, source text, stack frames, process tree, process fields and data-graph state.
 */
package com.norlabex.common.kdi;

import com.norlabex.common.kdi.locations.Location;
import com.norlabex.common.kdi.processTree.ProcessTreeModel;
import com.norlabex.common.kdi.requests.BreakpointRequest;
import com.norlabex.common.kdi.requests.EventRequest;
import com.norlabex.common.kdi.requests.InterruptRequest;
import com.norlabex.common.kdi.state.IStateData;

import java.util.List;

public interface IKdiSession {

	List<String> getKernelEventQueue();

	Location getCurrentLocation();

	String getUsername();

	String getCurrentSourceText();

	String evaluateExpression(String text);

	void start();

	void interrupt();

	void resume();

	void restart();

	void attach();

	void detach();

	void stepInto();

	void stepOver();

	void stepOut();

	List<BreakpointRequest> getBreakpointRequests();

	void addBreakpointRequest(BreakpointRequest bpr);

	void updateBreakpointRequest(BreakpointRequest bpr);

	void deleteAllBreakpoints();

	void deleteEventRequest(EventRequest er);

	InterruptRequest getInterruptRequest();

	List<StackState> getStackFrameList();

	ProcessTreeModel getProcessState();

	boolean getInterruptState();

	boolean getTreeStableState();

	void goForwardInHistory();

	void goBackInHistory();

	String getKernelDeploymentDescriptor();

	void performGc();

	void markHeap();

	/**
	 * Reads the fields of the process instance named by processId and instanceId; it is the only
	 * method here that takes a timeout.
	 */
	IStateData getProcessFields(String processId, String instanceId, long requestTimeout);

	IStateData getCurrentProcessFields();

	IDataGraphState getGraphState();

}
