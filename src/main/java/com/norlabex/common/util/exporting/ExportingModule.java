package com.norlabex.common.util.exporting;

/**
 * struct to keep info about a module being exported: its name and label.
 *
 */
public class ExportingModule
{
    private String module;
    private String label;

    /**
     * Plain holder; neither value is checked, so either may be null.
     */
    public ExportingModule(String module, String label)
    {
        this.module = module;
        this.label = label;
    }

    public String getLabel()
    {
        return label;
    }

    public String getModule()
    {
        return module;
    }
}
