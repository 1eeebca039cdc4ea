package com.norlabex.common.util;

import FESI.Util.IAppendable;
import FESI.Util.IAppendableFactory;

/**
 * This factory should be called with the best possible estimate of the size required. The factory in turn will call
 * the class constructor that handles out-of-range or non-compliant initial size values.
 */
public class ArrayStringBuilderFactory implements IAppendableFactory
{
    @Override
    public IAppendable create(int estimatedNumberOfAppends,
                              int estimatedNumberOfCharacters)
    {
        // Only the estimated number of appends is used, as the initial array length clamped to the
        // range 1 to 1024; the character estimate is ignored.
        return new ArrayStringBuilder(estimatedNumberOfAppends);
    }
}
