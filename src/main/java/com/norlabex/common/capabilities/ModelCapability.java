/*
 * Immutable value that holds a capability's name, display name, description and version, all set
 * once in the constructor.
 */
package com.norlabex.common.capabilities;

/**
 * A capability of the model, as listed in model_capabilities.txt. Two capabilities are equal when
 * their names and versions are.
 */
public class ModelCapability 
{
    private final String name;
    private final String displayName;
    private final String description;
    private final String version;

    public ModelCapability(String name, String displayName, String description, String version)
    {
        this.name = name;
        this.displayName = displayName;
        this.description = description;
        this.version = version;
    }

    public String getName()
    {
        return name;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getDescription()
    {
        return description;
    }

    public String getVersion()
    {
        return version;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // An object whose name or version is null equals only itself, so two such capabilities
        // with identical fields are unequal.
        if (!(obj instanceof ModelCapability) || name == null || version == null)
        {
            return false;
        }
        ModelCapability other = (ModelCapability) obj;
        return name.equals(other.name) && version.equals(other.version);
    }

    /**
     * Uses only name and version, matching equals; a null field counts as 0, so equal objects
     * always share a hash.
     */
    public int hashCode()
    {
        int result = 17;
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (version == null ? 0 : version.hashCode());
        return result;
    }
}
