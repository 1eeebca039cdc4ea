/*
 * Tests InvokeCountMatcher against a mocked one-method interface: the exact number of calls
 * passes, one call too many fails during the call, and one too few fails at verification.
 */
package com.norlabex.common.util.testing;

import junit.framework.AssertionFailedError;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class InvokeCountMatcherTest extends MockObjectTestCase {
    public void testShouldSucceedIfCalledSpecifiedNumberOfTimes() throws Exception {
        Mock mockCounter = mock(Counter.class);
        // Mocks made with mock() are verified by MockObjectTestCase after the test, which checks
        // that exactly five calls happened.
        mockCounter.expects(new InvokeCountMatcher(5)).method("action");

        Counter counter = (Counter) mockCounter.proxy();
        for(int i = 0; i < 5; i++ ) {
            counter.action();
        }
    }

    public void testShouldFailIfCalledMoreThanSpecifiedNumberOfTimes() throws Exception {
        Mock mockCounter = mock(Counter.class);
        mockCounter.expects(new InvokeCountMatcher(5)).method("action");

        Counter counter = (Counter) mockCounter.proxy();
        try {
            for(int i = 0; i < 6; i++ ) {
                // The sixth call throws AssertionFailedError from inside the matcher, which ends
                // the loop and lets the test pass.
                counter.action();
            }
        } catch(AssertionFailedError e ) {
            //Should pass here
            return;
        }
        fail("Expected the sixth call to fail");
    }

    public void testShouldFailVerificationIfCalledLessThanSpecifiedNumberOfTimes() throws Exception {
        // Built with new Mock rather than mock(), so only the explicit verify call below checks
        // it, and its expected failure is caught here.
        Mock mockCounter = new Mock(Counter.class);
        mockCounter.expects(new InvokeCountMatcher(5)).method("action");

        Counter counter = (Counter) mockCounter.proxy();
        for(int i = 0; i < 4; i++ ) {
            counter.action();
        }
        try {
            mockCounter.verify();
        } catch(AssertionFailedError e ) {
            //Should pass here
            return;
        }
        fail("Expected verification to fail");
    }

    private interface Counter {
        void action();
    }
}
