/*
 * Counting gate on a private monitor: beginRestriction takes a free slot, waiting while none is
 * left, and endRestriction returns one and wakes a single waiter. The default limit lets one
 * thread through at a time.
 */
package com.norlabex.common.util;

public class ThreadRestrictorImpl implements IThreadRestrictor {

    private Object mutex;
    private int availableThreadCount;

    public ThreadRestrictorImpl() {
        this(1);
    }

    public ThreadRestrictorImpl(int threadLimit) {
        this.availableThreadCount = threadLimit;
        mutex = new Object();
    }

    public void beginRestriction() {
        synchronized (mutex) {
            // The loop re-checks after every wake-up; an interrupt is printed and the thread waits
            // again.
            while (this.availableThreadCount == 0) {
                try {
                    mutex.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace(System.err);
                }
            }
            this.availableThreadCount--;
        }
    }

    public void endRestriction() {
        synchronized (mutex) {
            this.availableThreadCount++;
            mutex.notify();
        }
    }

}
