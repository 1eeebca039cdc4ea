package com.norlabex.common.kdi.locations;

import java.io.Serializable;
import java.lang.reflect.Field;

import junit.framework.TestCase;

/**
 * This abstract class provides the core functionality to detect
 * common problems with serialization. Classes to test for
 * serialization should extend this class.
 */
public abstract class AbstractSerializationTestCase extends TestCase {
    
    /**
     * Returns the specific object instance to
     * test for serialization.
     * @return The object to test for serialization property.
     */
    public abstract Object getInstance();
    
    /**
     * Returns the expected serial ID.
     * @return Returns the expected serial ID.
     */
    public abstract long getExpectedSerialId();
    
    /**
     * Asserts that the object is serializable. The loose definition of
     * proper serialization is that it can be converted to a byte stream and
     * then converted back. However, this test is weaker in that it only tests
     * to see if the object implements the java.io.Serializable interface.
     */
    public void testIfSerializable() {
        // getInstance must not return null, or getClass throws NullPointerException before the
        // assertion can report anything.
        Object objectToTest = getInstance();
        assertTrue("Class " + objectToTest.getClass() + " should be serializable but was not", objectToTest instanceof Serializable);        
    }
    
    /**
     * Asserts that the serialVersionUID is properly set. It also asserts that
     * the object must have the specific serial ID.
     * @throws Exception If there is some type of error setting
     * things up for this unit test.
     */
    public void testSerialIDIsSet() throws Exception {
        Class<? extends Object> classUnderTest = (Class<? extends Object>) getInstance().getClass();    
        // getDeclaredField sees only fields declared on this exact class, so a serialVersionUID
        // inherited from a superclass does not count and the lookup throws NoSuchFieldException.
        Field declaredField = classUnderTest.getDeclaredField("serialVersionUID");
        // The location classes declare the field private, so access must be enabled before
        // reflection can read it.
        declaredField.setAccessible(true);
        assertNotNull(declaredField);  
        // The field is static, so getLong ignores its argument and the Class object only fills the
        // parameter.
        assertEquals(getExpectedSerialId(), declaredField.getLong(classUnderTest));
    }
}
