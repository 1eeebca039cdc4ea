/*
 * Returns the type definition that a PackageEntry wraps, or the given definition unchanged when it
 * is not a PackageEntry.
 */
package com.norlabex.common.bpd.base.util;

import com.norlabex.common.bpd.base.Definition;
import com.norlabex.common.bpd.base.PackageEntry;

public class PackageEntryUnwrapper<T>
{
    private final Definition definition;

    public PackageEntryUnwrapper(Definition definition)
    {
        this.definition = definition;
    }

    public T unwrap()
    {
        T type;
        if (definition instanceof PackageEntry)
        {
            // Both casts to T are unchecked, so a wrong T surfaces as ClassCastException where the
            // caller uses the result.
            type = (T) ((PackageEntry) definition).getTypeDefinition();
        }
        else
        {
            type = (T) definition;
        }
        return type;
    }
}
