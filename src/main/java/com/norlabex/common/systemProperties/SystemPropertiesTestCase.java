package com.norlabex.common.systemProperties;

import com.norlabex.common.util.testing.FileSystemTestCase;
import com.norlabex.systemProperties.SystemProperties;

/**
 * Base class for system properties aware tests
 * 
 */
public abstract class SystemPropertiesTestCase extends FileSystemTestCase {

    /**
     * Standard JUnit framework constructor for a named test case 
     * @param name The name of the test case
     */
    public SystemPropertiesTestCase(String name) {
        super(name);
    }

    /**
     * Clears the system properties singleton instance and sets any common values
     */
    protected void setUp() throws Exception {
        // The base setup runs first. The singleton is then cleared so no value left by an earlier
        // test is visible. The default must be set after the clear, or it is lost with the old
        // instance.
        super.setUp();
        // clear the SystemProperties singleton (ensure clean state)
        SystemProperties.clearInstance();
        // override defaults to values desired for test cases
        SystemProperties.getInstance().setDefaultValue("kernel.backwardscompatibility.initialiserecordfieldsasnull", "false");
    }

    /**
     * Clears the system properties singleton instance
     */
    protected void tearDown() throws Exception {
        // clear the SystemProperties singleton (ensure clean state for next test)
        SystemProperties.clearInstance();
        // The singleton is cleared before the base teardown so the next test never sees values set
        // here.
        super.tearDown();
    }

}
