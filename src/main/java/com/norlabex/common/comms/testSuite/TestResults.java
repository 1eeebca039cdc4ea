/*
 * Collects results of test processes keyed by process path, keeping one TestDetails per path
 * beside suite-wide running totals. Every recording method first calls addTestProcess, which finds
 * or creates the entry and makes it the current test, so recording against an unseen path
 * registers that path. Totals grow on every call, while each TestDetails keeps only the first
 * failure or error it sees, so per-process and total counts can differ. The IProcessEngineValues
 * lookup methods throw UnsupportedOperationException; only the error string is supported.
 */
package com.norlabex.common.comms.testSuite;

import FESI.Data.ESValue;

import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.comms.IProcessEngineValues;
import com.norlabex.common.comms.ProcessEngineValueException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TestResults implements IProcessEngineValues {

    private static final long serialVersionUID = -5244597164755096135L;

    /**
     * The totals are only ever incremented, so removing a process leaves its contribution in them.
     */
    private int totalNumberOfAssertions;
    private int totalNumberOfAssertionsExecuted;
    private int totalNumberOfAssertionsFailed;
    private int totalNumberOfErrors;
    private int totalNumberOfAssertionsSucceeded;

    private String errorMsg;
    
    /**
     * LinkedHashMap keeps processes in first-added order, which is the order getTestProcesses
     * returns them in.
     */
    private Map<String, TestDetails> testInfo = new LinkedHashMap<String, TestDetails>();

    /**
     * Set by addTestProcess; it is not cleared when its process is removed, so it may still name a
     * removed process.
     */
    private TestDetails currentTest;

	private ITestCallback callback;

	public void setCallback(ITestCallback callback) {
		this.callback = callback;
	}
	
	public ITestCallback getCallback() {
		return callback;
	}


	@Override
	public void setErrorString(String msg) {
		errorMsg = msg;
	}
	
	@Override
	public String getErrorString() {
		return errorMsg;
	}
	
    /**
     * @return Returns the testProcess for the current test.
     */
    public String getCurrentTestProcess() {
    	if (currentTest == null) return null;
        return currentTest.getName();
    }

    /**
     * Sets the test process and test.
     *
     * @param process The test process as a string corresponding to the test case.
     */
    public void addTestProcess(String process) {
    	// Reusing an existing entry keeps its accumulated results across calls; only an unseen
    	// path gets a new TestDetails, which starts with a placeholder crash error.
    	currentTest = testInfo.get(process);
        if (currentTest == null) {
        	TestDetails testDetails = new TestDetails(process);
        	currentTest = testDetails;
			testInfo.put(process, testDetails);
        }
    }

    /**
     * Drops the process and its details, but the totals are not reduced.
     */
    public void removeTestProcess(String process) {
		if(testInfo.containsKey(process)) {
			testInfo.remove(process);
		}
    }
    
    /**
     * New entries default to TESTCASE until this is called.
     */
    public void setTestType(String process, TestType type) {
    	addTestProcess(process);
    	testInfo.get(process).setTestType(type);
    }
    
    public enum TestType {
    	TESTCASE,
		TESTSUITE
    }
    
    /**
     * Sets the number of assertions expected for the test process.
     *
     * @param numberOfAssertions  The number of assertions expected for the test.
     */
    public void setNumberOfAssertions(String process, int numberOfAssertions) {
    	addTestProcess(process);
        testInfo.get(process).setNumberOfAssertionsExpected(numberOfAssertions);
        // The per-process value is overwritten but the total is added to, so setting 5 and then 3
        // for one process leaves that process at 3 and the total at 8.
        totalNumberOfAssertions += numberOfAssertions;
    }


    /**
     * Called when an assertion has succeeded.
     */
    public void addAssertSuccess(String process) {
    	addTestProcess(process);
    	testInfo.get(process).addAssertSuccess();
        // Both totals move together, so total succeeded plus total failed always equals total
        // executed.
        totalNumberOfAssertionsExecuted++;
        totalNumberOfAssertionsSucceeded++;
    }

    /**
     * Called when an assertion has failed.
     *
     * @param testFailure The failure that gives the reason for the failure.
     */
    public void addAssertFailure(String process, TestFailure testFailure) {
        addTestProcess(process);
        // The details store this failure only if the process has no failure or error yet, while
        // the totals count every call: three failures for one process give a total failed of 3 but
        // a per-process failed count of 1.
        testInfo.get(process).addAssertFailure(testFailure);
        totalNumberOfAssertionsExecuted++;
        totalNumberOfAssertionsFailed++;
    }

    /**
     * Called when an error has occurred during the running of a test.
     *
     * @param testFailure The failure that gives the reason for the error.
     */
    public void addError(String process, TestFailure testFailure) {
    	addTestProcess(process);
    	testInfo.get(process).addError(testFailure);
        // The details keep only the first error, and none at all once a failure has been stored.
        totalNumberOfErrors++;
    }

    /**
     * @return Returns the totalNumberOfTestProcesses.
     */
    public int getTotalNumberOfTestProcesses() {
        // Counts every registered process, including ones that only had a duration, type or
        // expected count set.
        return testInfo.size();
    }

    /**
     * @return Returns the totalNumberOfAssertions.
     */
    public int getTotalNumberOfAssertions() {
        return totalNumberOfAssertions;
    }

    /**
     * @return Returns the totalNumberOfAssertionsExecuted.
     */
    public int getTotalNumberOfAssertionsExecuted() {
        return totalNumberOfAssertionsExecuted;
    }

    /**
     * @return Returns the totalNumberOfAssertionsFailed.
     */
    public int getTotalNumberOfAssertionsFailed() {
        return totalNumberOfAssertionsFailed;
    }

    /**
     * @return Returns the totalNumberOfErrors.
     */
    public int getTotalNumberOfErrors() {
        return totalNumberOfErrors;
    }

    /**
     * @return Returns the totalNumberOfAssertionsSucceeded.
     */
    public int getTotalNumberOfAssertionsSucceeded() {
        return totalNumberOfAssertionsSucceeded;
    }
    
    public TestDetails getTestDetails(String process) {
    	// Returns null for an unregistered process and does not change the current test.
    	return testInfo.get(process);
    }

    /**
     * Gets an iterator of the test processes that have been recorded.
     */
    public Iterator<String> getTestProcesses() {
        return testInfo.keySet().iterator();
    }

    public boolean isTestProcess(String process) {
        // A lookup only; unlike the recording methods it never registers the process.
        return null != testInfo.get(process);
    }

    /**
     * Retrieves the assertion count expected during test execution.
     */
    public int getNumberOfAssertions(String process) {
        // This and the following per-process getters use the map entry directly, so an
        // unregistered process raises NullPointerException; check isTestProcess first.
        return testInfo.get(process).getNumberOfAssertionsExpected();
    }

    /**
     * @return Returns the total number of assertions executed (passed + failed).
     */
    public int getNumberOfAssertionsExecuted(String process) {
        // Per-process executed is successes plus stored failures, so 2 successes and 3 failure
        // calls give 3 here but 5 in the total executed.
        return testInfo.get(process).getNumberOfAssertionsExecuted();
    }

    public int getNumberOfAssertionsSucceeded(String process) {
        return testInfo.get(process).getNumberOfAssertionsSucceeded();
    }

    public int getNumberOfAssertionsFailed(String process) {
        return testInfo.get(process).getNumberOfAssertionsFailed();
    }

    public int getNumberOfErrors(String process) {
        return testInfo.get(process).getNumberOfErrors();
    }

    public List<TestFailure> getTestFailures(String process) {
        // Returns the internal list, so changes made by the caller alter the counts.
        return testInfo.get(process).getTestFailures();
    }

    public List<TestFailure> getTestErrors(String process) {
        return testInfo.get(process).getTestErrors();
    }

    /**
     * Not supported; always throws UnsupportedOperationException.
     */
    @Override
    public String[] getNames() {
        throw new UnsupportedOperationException("method not implemented yet");
    }

    /**
     * Not supported; always throws UnsupportedOperationException.
     */
    @Override
    public ESValue getValue(int nameIndex, FieldDefinition fieldDefn) {
        throw new UnsupportedOperationException("method not implemented yet");
    }

    /**
     * Not supported; always throws UnsupportedOperationException.
     */
    @Override
    public ESValue getValue(String name, FieldDefinition fieldDefn) throws ProcessEngineValueException {
        throw new UnsupportedOperationException("method not implemented yet");
    }
    
    public void setDuration(String processPath, long duration) {
    	// Registers the process if needed, so a duration alone can create an entry; getDuration
    	// does no such registration.
    	addTestProcess(processPath);
    	testInfo.get(processPath).setDuration(duration);
    }
    
    public long getDuration(String processPath) {
    	return testInfo.get(processPath).getDuration();
    }
    
    /**
     * Accumulates test information.
     */
    public static class TestDetails implements Serializable {
    	
        private static final long serialVersionUID = -1141978520629402134L;
		private int numberOfAssertionsExpected;
        private int numberOfAssertionsSucceeded;
        private long duration;
        private TestType type = TestType.TESTCASE;
        private boolean sent;
        /**
         * Turns true on the first recorded assertion or error and stays true, so the placeholder
         * error is cleared only once.
         */
        private boolean testStarted;
        private String name;

        /**
         * After the first result is recorded, the two lists together hold at most one entry,
         * because isPassing gates every add.
         */
        private final List<TestFailure> failures = new ArrayList<TestFailure>();
        private final List<TestFailure> errors = new ArrayList<TestFailure>();

        public TestDetails(String process) {
            name = process;
            /*
             * Test is tagged with an error to begin with; the error is cleared
             * once the test starts to record results.
             */
            errors.add(new TestFailure(process, "Test '" + process + "' exited without recording any results; most probably it crashed."));
        }

        public String getName() {
            return name;
        }

        private void markTestStarted() {
            // Clearing only on the first call removes the constructor's placeholder without
            // discarding a real error recorded later.
            if(!testStarted) errors.clear();
            testStarted = true;
        }
        
        public void markTestEnded() {
            // If no result was ever recorded, this removes the placeholder and leaves the test
            // with no errors; after a start it changes nothing.
            if(!testStarted) errors.clear();
        }
        
        public boolean isSent() {
            return sent;
        }
        
        public void markAsSent() {
            sent = true;
        }

        public void setNumberOfAssertionsExpected(int numberOfAssertions) {
            this.numberOfAssertionsExpected = numberOfAssertions;
        }

        public void addAssertSuccess() {
            markTestStarted();
            ++numberOfAssertionsSucceeded;
        }

        private boolean isPassing() {
            return failures.isEmpty() && errors.isEmpty();
        }

        public void addAssertFailure(TestFailure testFailure) {
            markTestStarted();
            // markTestStarted runs first so the placeholder cannot block the first real failure.
            if (isPassing()) failures.add(testFailure);
        }

        public void addError(TestFailure testFailure) {
            markTestStarted();
            if (isPassing()) errors.add(testFailure);
        }

        public int getNumberOfAssertionsExpected() {
            return numberOfAssertionsExpected;
        }

		public int getNumberOfAssertionsExecuted() {
			return getNumberOfAssertionsSucceeded() + getNumberOfAssertionsFailed();
		}
        
        public int getNumberOfAssertionsSucceeded() {
            return numberOfAssertionsSucceeded;
        }

        public int getNumberOfAssertionsFailed() {
            return failures.size();
        }

        public int getNumberOfErrors() {
            // Is 1 for a process that was created but recorded nothing, because of the placeholder
            // error.
            return errors.size();
        }

        public List<TestFailure> getTestErrors() {
            return errors;
        }

        public List<TestFailure> getTestFailures() {
            return failures;
        }
        
        public void setDuration(long duration) {
        	this.duration = duration;
        }
        
        public long getDuration() {
        	return duration;
        }
        
        public void setTestType(TestType type) {
        	this.type = type;
        }
        
        public TestType getTestType() {
        	return type;
        }
    }

}
