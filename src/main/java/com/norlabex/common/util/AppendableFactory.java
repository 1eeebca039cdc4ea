package com.norlabex.common.util;

import FESI.Util.IAppendable;
import FESI.Util.IAppendableFactory;

/**
 * This class provides the mechanism for obtaining the appendable implementation to be used.
 */
public class AppendableFactory
{
    // The factory to use to instantiate appendable objects.
    private static IAppendableFactory factory = new ArrayStringBuilderFactory();

    /**
     * One static factory is shared by all callers; it defaults to ArrayStringBuilderFactory.
     */
    public static IAppendableFactory getFactory()
    {
        return factory;
    }

    /**
     * This creates the appendable object from the initial capacity.
     */
    public static IAppendable createAppendable(int estimatedNumberOfAppends, int estimatedNumberOfCharacters)
    {
        // Both estimates are passed through unchanged; how they are used is up to the factory.
        return factory.create(estimatedNumberOfAppends, estimatedNumberOfCharacters);
    }
}
