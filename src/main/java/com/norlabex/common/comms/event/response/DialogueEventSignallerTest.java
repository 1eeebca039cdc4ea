/*
 * Starts a thread that blocks in waitForEventHandled. After a fixed sleep, each test either
 * signals the signaller, cancels it, or lets a one-millisecond timeout fire. It then checks that
 * the waiting thread has ended and that the cancelled flag and reason match.
 */
package com.norlabex.common.comms.event.response;

import junit.framework.TestCase;

/**
 * Testcase for DialogueEventSignaller
 * 
 */
public class DialogueEventSignallerTest extends TestCase
{

    DialogueEventSignaller dialogueEventSignaller;
    SignallerThread signallerThread = null;
    
	@Override
	protected void setUp() throws Exception
	{
		super.setUp();
		
		// The no-argument constructor means no timeout, so the waiting thread stays blocked until
		// eventHandled or eventCancelled is called.
		dialogueEventSignaller = new DialogueEventSignaller();
		signallerThread = new SignallerThread(dialogueEventSignaller);
	}

	public void testEventHandled()
	{
	    signallerThread.start();
	    assertTrue(signallerThread.isAlive());
	    // The sleep gives the thread time to enter the wait before the signal is sent. The later
	    // isAlive checks rely on 100 ms being long enough for the thread to start and to finish.
	    delay();
	    
	    dialogueEventSignaller.eventHandled();
	    
	    delay();
	    
	    assertFalse(signallerThread.isAlive());
	    assertFalse(dialogueEventSignaller.isCancelled());
	}
	
	public void testEventCancelled()
	{
	    signallerThread.start();
	    assertTrue(signallerThread.isAlive());
	    delay();
	    
	    dialogueEventSignaller.eventCancelled(DialogueEventSignaller.REASON_UNKNOWN);
	    
	    delay();
	    
	    assertFalse(signallerThread.isAlive());
	    assertTrue(dialogueEventSignaller.isCancelled());
	    assertEquals(DialogueEventSignaller.REASON_UNKNOWN, dialogueEventSignaller.getCancellationReason());
	}
	
	private void delay() {
	    try {
	        Thread.sleep(100);
	    } catch(InterruptedException ie) {
	        // IGNORE
	    }
	}
	
	/**
	 * Thread that waits on the signaller until it is handled, cancelled or timed out.
	 */
	private static class SignallerThread extends Thread {
	    DialogueEventSignaller eventSignaller;
	    
	    public SignallerThread(DialogueEventSignaller eventSignaller) {
	        this.eventSignaller = eventSignaller;
	    }
	    
	    @Override
	    public void run() {
	        super.run();
	        
	        eventSignaller.waitForEventHandled();
	    }
	}
	
	public void testWaitForEventHandledTimeout() {
	    /*
	     * Configure timeout for a ms...
	     */
	    dialogueEventSignaller = new DialogueEventSignaller(1);
	    // A 1 ms timeout expires well within the 100 ms delay, so the waiter records
	    // REASON_TIMEOUT_FIRED by itself without any call from the test.
	    signallerThread = new SignallerThread(dialogueEventSignaller);
	    signallerThread.start();
	    delay();
	    
	    assertFalse(signallerThread.isAlive());
	    assertEquals(DialogueEventSignaller.REASON_TIMEOUT_FIRED, dialogueEventSignaller.getCancellationReason());
	    assertTrue(dialogueEventSignaller.isCancelled());
	}
}
