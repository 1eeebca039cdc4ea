package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to identify the get methods supported by implmenting objects representing use-cases in
 *          the Valsoft Zero data-model.
 */
public interface ICommonRequirement extends ITypeDefinition
{
    public int getId();

    public String getTitle();

    public String getSummary();

    public String getDescription();

    public int getPriority();

    /**
     * Sub-requirements are ICommonRequirement too, so requirements can nest to any depth and tree
     * walks must recurse.
     */
    public ICommonRequirement[] getISubRequirements();
    /**
     * Index runs from 0 to getNumberSubRequirements() - 1.
     */
    public ICommonRequirement getISubRequirement(int index);
    public int getNumberSubRequirements();	// array length

    public IUseCaseActivityRef[] getIActivities();
    /**
     * Index runs from 0 to getNumberActivities() - 1.
     */
    public IUseCaseActivityRef getIActivitie(int index);
    public int getNumberActivities();	// array length

    public IAssignment[] getIAssignments();
    public IAssignment getIAssignment(int index);
    public int getNumberAssignments();	// array length

    public IHistory[] getIHistorys();
    public IHistory getIHistory(int index);
    public int getNumberHistorys();	// array length

    /**
     *
     * @return		the status of a use-case.
     */
    public String getStatus();
}
