package com.norlabex.common.kdi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Class definition : This is a simple object queue for enqueuing objects
 * regardless of type.
 */

public class ObjectQueue implements Serializable{
    
	 private static final long serialVersionUID = 2648847500080580224L;
	
	/**
	 * Default used by ObjectQueue(boolean). It is also the list's initial capacity, not a hard
	 * limit.
	 */
	private int      highWaterMark = 10;
    private boolean  isFull = false;
    private boolean  isEmpty = true;
    private boolean  allowWait = true;
    private List<Object> queue;
    

    /**
     * Creates a new object of type ObjectQueue.
     * @param Hwm number of queued objects at which the queue counts as full
     * @param bWait whether put blocks while the queue is full
     */
    public ObjectQueue(int Hwm, boolean bWait) {
        super();
        highWaterMark = Hwm;
        allowWait = bWait;
        queue = new ArrayList<>(highWaterMark);
    }

    /**
     * Creates a new object of type ObjectQueue.
     * @param bWait whether put blocks while the queue is full
     */
    public ObjectQueue(boolean bWait) {
        super();
        allowWait = bWait;
        queue = new ArrayList<>(highWaterMark);
    }

    /**
     * Synchronized put(Object)
     * @param obj the object to enqueue
     */
    public synchronized void put(Object obj) {
        if (allowWait) {
            // Loops because notifyAll wakes every waiter and another put may refill the queue
            // first. An interrupt is swallowed and the wait resumes.
            while (isFull) {
                try {
                    wait();
                }  catch (InterruptedException ie) {}
            }
        }
        
        // With waiting off, puts go past highWaterMark and the list keeps growing.
        queue.add(obj);
        // With a mark of 10, the tenth put sets isFull and an eleventh put waits for a get.
        isFull = queue.size() >= highWaterMark;
        isEmpty = false;
        
        //call on all objects sharing the lock
        notifyAll();
    }
    

    /**
     * Retrieve the oldest enqueued object.  
     * This is a no-timeout wrapper around get(long)
     * @return the oldest enqueued object
     */
    public Object get()  {
    	return get(0);
    }
    
    /**
     * Retrieve the oldest enqueued object.  
     * A timeout of 0 blocks until an object is available.
     * @return the oldest enqueued object, or null if the timeout elapsed
     */
    public synchronized Object get(long timeout)  {
        long start = System.currentTimeMillis();
        long timeRemaining = timeout;
        // A timeout of 0 waits with no limit, because wait(0) has no timeout. A negative timeout
        // on an empty queue returns null at once without waiting.
        while (isEmpty && (timeout == 0 || timeRemaining > 0)) {
            try {
                wait(timeRemaining);
            }
            catch (InterruptedException ie) {}
            long end = System.currentTimeMillis();
            // Remaining time is measured from the start, so early wakeups do not lengthen the
            // total wait. For timeout 0 it stays 0, keeping the wait unlimited.
            if (timeout != 0) {
            	timeRemaining = timeout - (end - start);
            }
        }

        if (isEmpty) {
        	return null;
        }
        
        // Any removal makes room, so full is cleared. Woken threads still cannot run until this
        // method releases the lock after the remove.
        isFull = false;
        
        //call notify on all threads blocking on this object
        notifyAll(); 
        // Removing from the front shifts every remaining element.
        Object toReturn = queue.remove(0);
        isEmpty = queue.size() == 0;
        return toReturn;
    }

    /**
     * Synchronized clear
     */
    public synchronized void clear() {
    	// Replaces the list instead of emptying it, then wakes any blocked putters and getters.
    	queue = new ArrayList<>(highWaterMark);
        isEmpty = true;
        isFull = false;
        notifyAll();
    }

}
