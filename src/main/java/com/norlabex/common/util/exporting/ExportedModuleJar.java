package com.norlabex.common.util.exporting;

/**
 * a module's jar file -- the more easily stored form of
 * an exported module.
 *
 */
public class ExportedModuleJar
{
    private String moduleName;
    private byte[] contents;

    /**
     * The array is stored as passed, not copied, so later changes by the caller show through
     * getModuleContents.
     */
    public ExportedModuleJar(String moduleName, byte[] data)
    {
        this.moduleName = moduleName;
        this.contents = data;
    }

    public String getModuleName()
    {
        return moduleName;
    }

    /**
     * Returns the stored array itself; changing it changes this jar's contents.
     */
    public byte[] getModuleContents()
    {
        return contents;
    }
}
