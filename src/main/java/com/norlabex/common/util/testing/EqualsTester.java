package com.norlabex.common.util.testing;

import junit.framework.Assert;

/**
 * Sanity-checks an equals implementation. The subclass check only runs
 * when a non-null subclassSameValues object is provided.
 */
public class EqualsTester {

    private final Object original;
    private final Object equalValues;
    private final Object differentValues;
    private final Object subclassSameValues;

    /**
     * original and differentValues must be non-null. Pass null, or original itself, as equalValues
     * to skip the same-values check. Pass null as subclassSameValues to skip the subclass check.
     */
    public EqualsTester(Object original,
                        Object equalValues,
                        Object differentValues,
                        Object subclassSameValues) {
        this.original = original;
        this.equalValues = equalValues;
        this.differentValues = differentValues;
        this.subclassSameValues = subclassSameValues;
    }

    public void test() {
        testEqualsSame();
        // Passing the same instance would only repeat testEqualsSame, so that case is skipped.
        if (equalValues != null && equalValues != original) {
            testEqualsSameValues();
        }
        testEqualsDifferent();
        testEqualsNull();
        if (subclassSameValues != null) {
            testEqualsSubclass();
        }
    }


    /**
     * The same object should always test equal to itself.
     */
    public void testEqualsSame()
    {
        Assert.assertEquals("original should equal itself", original,
                            original);
    }
    /**
     * Different objects should test not equal. This test compares the object
     * you supplied in your constructor with differentValues and fails if they
     * tested equal.
     */
    public void testEqualsDifferent()
    {
        // Only original.equals(differentValues) is checked, not the reverse direction.
        Assert.assertFalse("original should not equal differentValues",
                          original.equals(differentValues));
    }
    /**
     * Two objects of the same type that are holding the same values should
     * test equal.
     */
    public void testEqualsSameValues()
    {
        Assert
            .assertEquals("original should equal different instance with "
                             + "same values", original, equalValues);
    }
    /**
     * All objects should return false from .equals(null).
     */
    public void testEqualsNull()
    {
        Assert.assertFalse("original should not equal null",
                          original.equals(null));
    }

    /**
     * Make sure subclasses with the same field values are not equal to the original
     * object.
     */
    public void testEqualsSubclass()
    {
        // Only this direction is checked; subclassSameValues.equals(original) is not tested.
        Assert.assertFalse("original should not equal a subclass with "
                              + "the same values", original
                              .equals(subclassSameValues));
    }
}
