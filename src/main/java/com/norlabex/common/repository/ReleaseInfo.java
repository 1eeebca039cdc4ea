/*
 * Holds the fixed descriptive fields of a release plus two mutable parts: a session counter and a
 * ReleaseStatus. A new instance starts with status UNKNOWN and zero sessions. Callers change the
 * status through setStatus and adjust the count with the increment and decrement pair.
 */
package com.norlabex.common.repository;

/**
 * Simple data class containing all revelevant information and status about a Release.
 */
public class ReleaseInfo
{
	private String releaseName;
	private String sourceLocation;
	private String creationDate;
	private String description;
	private String modules;
	private int sessionCount;
	private ReleaseStatus status;
	
	public ReleaseInfo(final String releaseName, final String sourceLocation, 
						final String creationDate, final String description, 
						final String modules)
	{
		this.releaseName = releaseName;
		this.sourceLocation = sourceLocation;
		this.creationDate = creationDate;
		this.description = description;
		this.modules = modules;
		status = ReleaseStatus.UNKNOWN;
		sessionCount = 0;
	}
	
	public String getReleaseName() {
		return releaseName;
	}

	public String getSourceLocation() {
		return sourceLocation;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public String getDescription() {
		return description;
	}
	
	public String getModules()
	{
		return modules;
	}
	
	public void incrementSessionCount()
	{
		sessionCount++;
	}
	
	public void decrementSessionCount()
	{
	    // There is no lower bound here, so decrementing at zero gives -1.
	    sessionCount--;
	}
	
	public int getSessionCount()
	{
	    return sessionCount;
	}
	
	public void setStatus(final ReleaseStatus status)
	{
	    this.status = status;
	}
	
	public ReleaseStatus getStatus()
	{
	    return status;
	}
}
