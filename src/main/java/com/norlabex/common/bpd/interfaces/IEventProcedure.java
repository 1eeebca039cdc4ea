/*
 * Event handler that adds a procedure and a nested wrapper holding a propagating event reference.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEventProcedure extends IEventHandler {
		public IProcedure getIProcedure();
		public IPropagatingEvent getIPropagatingEvent();
		public interface IPropagatingEvent{
			public IEventDefinitionReference getIPropagatingEvent();
		}
}
