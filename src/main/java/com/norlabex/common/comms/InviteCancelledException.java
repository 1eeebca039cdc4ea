/*
 * Router exception carrying only a message, used when an arriving session's invite was cancelled.
 */
package com.norlabex.common.comms;

public class InviteCancelledException extends RouterException {

		private static final long serialVersionUID = -8233822360613430039L;

		public InviteCancelledException(String message)
		{
			super(message);
		}

}
