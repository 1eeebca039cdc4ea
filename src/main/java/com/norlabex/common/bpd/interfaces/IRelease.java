package com.norlabex.common.bpd.interfaces;

/**
 * A release groups releaseable modules by reference. The creation date is a String, so this type
 * enforces no date format.
 */
@SuppressWarnings("unchecked")

public interface IRelease extends ITypeDefinition
{

    /**
     * A String describing the Release.
     */
	public String getDescription();


    /**
     * A String indicating the person who created the Release.
     */
	public String getCreator();


    /**
     * A String indicating the date that the Release was created.
     */
	public String getCreationDate();


    /**
     * Identifies the ID for a Release of some ReleaseableModuleReference with which this release is to be associated
     */
	public int getAssociatedReleaseID();


    /**
     * The Array of the Releaseable Modules, by reference, contained within this Releaseable Module.
     */
	public IReleaseableModuleReference[] getIReleaseableModules();


	public IReleaseableModuleReference getIReleaseableModule(int index);


	public int getNumberReleaseableModules();
}
