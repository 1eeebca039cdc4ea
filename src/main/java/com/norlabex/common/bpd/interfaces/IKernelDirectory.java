/*
 * Type definition that lists kernel directory entries, read as a whole array, by index, or by
 * count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IKernelDirectory extends ITypeDefinition
{
    IKernelDirectoryEntry[] getIDirectoryEntries();
    IKernelDirectoryEntry getIDirectoryEntrie( int index );
    int getNumberDirectoryEntries();
}
