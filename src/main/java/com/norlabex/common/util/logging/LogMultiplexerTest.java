package com.norlabex.common.util.logging;

import com.norlabex.common.interfaces.ILog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;
import org.jmock.core.Constraint;

public class LogMultiplexerTest extends MockObjectTestCase {
    /**
     * These methods return values and are left out of the generic forwarding test below; the
     * isLogging and threshold tests cover them.
     */
    private static Set<String> exceptions = new HashSet<>(Arrays.asList(new String[] {"getThreshold", "isLogging"}));
    private LogMultiplexer logMultiplexer;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        logMultiplexer = new LogMultiplexer();
    }

    /**
     * In order to aid ease of use, we have a LogMultiplexer that implements the ILog interface.
     * Therefore we want to ensure that when we add two loggers (mockLog) that when we call
     * any method of ILog with the same argument that the arguments are forwarded onto the mock
     * loggers.
     */
    public void testForEachMethodInILogInvokesAllLogs() throws Exception {
        Mock mockLog1 = createMockLog();
        Mock mockLog2 = createMockLog();
        logMultiplexer.add((ILog) mockLog1.proxy());
        logMultiplexer.add((ILog) mockLog2.proxy());

        //loop through all ILog methods and expect logMultiplexer to create method calls for each log
        Method[] methods = ILog.class.getMethods();
        // The second loop must pass the very same argument objects, because Throwable and Object[]
        // parameters are matched with same() and fresh instances would fail.
        Map<Method, List<Object>> arguments = new HashMap<>();
        for (Method method : methods) {
            if (!exceptions.contains(method.getName())) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                Constraint[] expectedArguments = new Constraint[parameterTypes.length];
                List<Object> argumentValues = new ArrayList<>();

                processParameters(method, parameterTypes, expectedArguments, argumentValues);
                arguments.put(method, argumentValues);
                // Overloads share a name, so each expectation is told apart only by its argument
                // constraints; both logs must receive every call exactly once.
                mockLog1.expects(once()).method(method.getName()).with(expectedArguments);
                mockLog2.expects(once()).method(method.getName()).with(expectedArguments);
            }
        }

        //call each method in ILog with specific arguments
        for (Method method : methods) {
            if (!exceptions.contains(method.getName())) {
                List<Object> argumentValues = arguments.get(method);
                // The multiplexer is driven through reflection; MockObjectTestCase checks the
                // once() expectations when the test finishes.
                method.invoke(logMultiplexer, argumentValues.toArray());
            }
        }
    }

    /**
     * Lets the multiplexer call setThreshold on these mocks without that call counting as
     * unexpected.
     */
    private Mock createMockLog() {
        Mock mockLog = mock(ILog.class);
        mockLog.stubs().method("setThreshold");
        return mockLog;
    }

    /**
     * Fills expectedArguments and argumentValues in step, index i in both. A parameter type not
     * listed here fails the test, so a new ILog parameter type needs a case added.
     */
    private void processParameters(Method method, Class<?>[] parameterTypes, Constraint[] expectedArguments, List<Object> argumentValues) {
        String methodName = method.getName();
        for (int i = 0; i < parameterTypes.length; i++) {
            Class<?> parameterClass = parameterTypes[i];
            Constraint expectedArgument = ANYTHING;
            Object value = null;
            if (parameterClass.equals(String.class)) {
                if ("setThreshold".equals(methodName)) {
                    value = "DEBUG";  // for set threshold the string is "DEBUG" so add a custom argument value
                } else {
                    // The index in the value makes two String parameters of one call differ, so
                    // swapped arguments are caught.
                    value = "stringParam" + i;
                }
                expectedArgument = eq(value);
            } else if (parameterClass.equals(Object.class)) {
                value = "objectParam" + i;
                expectedArgument = eq(value);
            } else if (parameterClass.equals(boolean.class)) {
                // Boxed here; Method.invoke unboxes it for the boolean parameter.
                value = Boolean.TRUE;
                expectedArgument = eq(value);
            } else if (parameterClass.equals(Throwable.class)) {
                // Matched by identity because Exception does not override equals; this checks the
                // same instance is passed on.
                value = new Exception("Parameter " + i);
                expectedArgument = same(value);
            } else if (parameterClass.equals(Object[].class)) {
                // Arrays compare by identity, so same() checks the array instance itself reaches
                // each log.
                value = new Object[0];
                expectedArgument = same(value);
            } else {
                fail("Unhandled argument type ILog." + method.getName() + " parameter " + i + " Type " + parameterClass.getCanonicalName());
            }
            expectedArguments[i] = expectedArgument;
            argumentValues.add(value);
        }
    }

    /**
     * getThreshold should return the value that setThreshold was called with
     */
    public void testGetThreshold() throws Exception {
        logMultiplexer.setThreshold("INFO");
        assertEquals("INFO", logMultiplexer.getThreshold());
    }

    /**
     * Check to ensure when we add a logger we do not automatically call setThreshold
     */
    public void testAddingLogDoesNotSetThreshold() throws Exception {
        // The threshold is set before add, so a multiplexer that pushed its current threshold on
        // add would trip never().
        logMultiplexer.setThreshold("INFO");
        Mock mockLog = mock(ILog.class);
        mockLog.expects(never()).method("setThreshold");
        logMultiplexer.add((ILog) mockLog.proxy());
    }

    /**
     * Check to ensure when set threshold is called we do set on the all the child loggers!
     */
    public void testSetThresholdSetsLoggerThreshold() throws Exception {
        // Order matters: the log is added first, then setThreshold must reach it.
        Mock mockLog = mock(ILog.class);
        mockLog.expects(once()).method("setThreshold").with(eq("INFO"));
        logMultiplexer.add((ILog) mockLog.proxy());
        logMultiplexer.setThreshold("INFO");
    }

    /**
     * These four tests expect isLogging to be the AND over all logs: true only when every log
     * reports true.
     */
    public void testIsLoggingReturnsAndBothTrue() throws Exception {
        setIsLogging(true, true);
        assertEquals(true, logMultiplexer.isLogging());
    }

    public void testIsLoggingReturnsAndBothFalse() throws Exception {
        setIsLogging(false, false);
        assertEquals(false, logMultiplexer.isLogging());
    }

    public void testIsLoggingReturnsAndOneFalse() throws Exception {
        setIsLogging(true, false);
        assertEquals(false, logMultiplexer.isLogging());
    }

    public void testIsLoggingReturnsAndOneTrue() throws Exception {
        setIsLogging(false, true);
        assertEquals(false, logMultiplexer.isLogging());
    }

    private void setIsLogging(boolean log1value, boolean log2value) {
        Mock mockLog1 = createMockLog();
        mockLog1.stubs().method("isLogging").will(returnValue(log1value));
        Mock mockLog2 = createMockLog();
        mockLog2.stubs().method("isLogging").will(returnValue(log2value));
        logMultiplexer.add((ILog) mockLog1.proxy());
        logMultiplexer.add((ILog) mockLog2.proxy());
    }

}
