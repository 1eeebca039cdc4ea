package com.norlabex.common.util;

import java.util.concurrent.TimeoutException;

/**
 * Runs invokeMethod on a separate named thread and waits up to timeout milliseconds for its result
 * or exception.
 */
public abstract class MethodInvokerWithTimeout implements Runnable {
	private String threadName;
	private long timeout;
	private Thread thread;
	private boolean interruptOnTimeout = false;
    private boolean timedOut;
	private Exception exception;
	private Object returnValue;
	private boolean threadCompleted;
	
	public MethodInvokerWithTimeout(String threadName, long timeout) {
		this.threadName = threadName;
		this.timeout = timeout;
	}
	
	public synchronized boolean getInterruptOnTimeout()
	{
		return this.interruptOnTimeout;
	}
	
	public synchronized void setInterruptOnTimeout( boolean interruptOnTimeout )
	{
		this.interruptOnTimeout = interruptOnTimeout;
	}
	
	public synchronized boolean getTimedOut()
	{
		return this.timedOut;
	}
	
	public abstract Object invokeMethod() throws Exception;
	
	public Object invokeMethodWithTimeout() throws Exception {
		//If the timeout specified is zero or less, then execute the method
		//in the current thread.
		if (timeout <= 0) {
			// A timeout of zero or less runs in the calling thread with no time limit, and any
			// exception propagates directly.
			return invokeMethod();
		} else {
			//Execute the method in a new thread and track the result.
			thread = new Thread(this, threadName);
			// Result flags are reset before the thread starts, so a worker finishing early cannot
			// be overwritten.
			exception = null;
			timedOut = false;
			threadCompleted = false;
			thread.start();
			synchronized(this) {
				// Checking under the monitor catches a worker that finished before the wait began,
				// which would otherwise leave its notifyAll unseen.
				if (!threadCompleted) {
					try {
						// An interrupt of the caller is passed on to it as an
						// InterruptedException.
						wait(timeout);
					} catch (InterruptedException e) {
						throw e;
					}
					if (!threadCompleted) {
						timedOut = true;
						if (interruptOnTimeout) {
							thread.interrupt();
						}
						// Without interruptOnTimeout the worker keeps running after this.
						// Interrupting only requests that it stop.
						throw new TimeoutException(threadName);
					}
				}
			}
			if (exception != null) {
				throw exception;
			} else {
				return returnValue;
			}
		}
	}

	@Override
	public void run() {
		try {
			returnValue = invokeMethod();
		} catch (Exception e) {
			exception = e;
		}
		// The flag is set and waiters woken under the same monitor the caller waits on. This makes
		// returnValue and exception visible to the caller once it sees completion.
		synchronized(this) {
			threadCompleted = true;
			notifyAll();
		}
	}
}
