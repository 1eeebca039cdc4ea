/*
 * A jMock invocation matcher that accepts every call to the method it is bound to and fails unless
 * that method runs exactly the given number of times. invoked counts each call and fails as soon
 * as a call goes past the limit, while verify, run at the end, fails on too few calls.
 */
package com.norlabex.common.util.testing;

import junit.framework.Assert;

import org.jmock.core.Invocation;
import org.jmock.core.matcher.InvokedRecorder;

/**
 * A matcher that checks to make sure that the method
 * is invoked exactly a certain amount of times. 
 */
public class InvokeCountMatcher extends InvokedRecorder {
    private int expectedCount;
    private int currentCount;

    public InvokeCountMatcher(int count) {
        expectedCount = count;
        currentCount = 0;
    }

    /* (non-Javadoc)
     * @see org.jmock.core.matcher.InvokedRecorder#hasBeenInvoked()
     */
    public boolean hasBeenInvoked() {
        return currentCount > 0;
    }

    /* (non-Javadoc)
     * @see org.jmock.core.matcher.InvokedRecorder#invoked(org.jmock.core.Invocation)
     */
    public void invoked(Invocation invocation) {
        // The check runs before the increment, so with a count of 5 the first five calls see 0 to
        // 4 and pass, and the sixth sees 5 and fails at once.
        Assert.assertTrue("expected method was invoked " + currentCount + " times, expected " + expectedCount + " invocations", currentCount < expectedCount);
        currentCount++;
    }

    /* (non-Javadoc)
     * @see org.jmock.core.InvocationMatcher#matches(org.jmock.core.Invocation)
     */
    public boolean matches(Invocation invocation) {
        // No filtering on arguments: every call that reaches this matcher is counted.
        return true;
    }

    /* (non-Javadoc)
     * @see org.jmock.core.matcher.InvokedRecorder#verify()
     */
    public void verify() {
        Assert.assertTrue("expected method was invoked " + currentCount + " times, expected " + expectedCount + " invocations", currentCount == expectedCount);
    }

    /* (non-Javadoc)
     * @see org.jmock.core.InvocationMatcher#hasDescription()
     */
    public boolean hasDescription() {
        return true;
    }

    /* (non-Javadoc)
     * @see org.jmock.core.SelfDescribing#describeTo(java.lang.StringBuffer)
     */
    public StringBuffer describeTo(StringBuffer buffer) {
        buffer.append("expected " + this.expectedCount + " times");
        if(this.hasBeenInvoked()) {
            buffer.append(" and has been invoked");
        } else {
            buffer.append(" and has been invoked " + this.currentCount + " times");
        }
        return buffer; 
    }
}
