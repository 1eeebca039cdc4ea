/*
 * Mutable bundle of router address, user ID, agent flag, media end points and skills passed to a
 * router interface's register call. Values come from the full constructor or from setters; the
 * router address has no setter, so it is fixed at construction and stays null with the no-argument
 * constructor. Equality compares all five fields with null-tolerant checks, while the hash is a
 * constant.
 */
package com.norlabex.common.comms;

import com.norlabex.common.routing.GTMediaEndPoint;
import com.norlabex.common.routing.GTSkill;

import java.util.List;

public class RegistrationParameters
{
	private String routerAddress;
	private String userID;
	private boolean agent;

	private List<GTMediaEndPoint> mediaEndPoints;
	private List<GTSkill> skills;

	public RegistrationParameters()
	{

	}

	public RegistrationParameters(String routerAddress, String userID, boolean agent, List<GTMediaEndPoint> mediaEndPoints, List<GTSkill> skills)
	{
		this.routerAddress = routerAddress;
		this.userID = userID;
		this.agent = agent;
		this.mediaEndPoints = mediaEndPoints;
		this.skills = skills;
	}

	public String getRouterAddress()
	{
		return routerAddress;
	}

	public boolean isAgent()
	{
		return agent;
	}

	public void setAgent(boolean agent)
	{
		this.agent = agent;
	}

	public List<GTMediaEndPoint> getMediaEndPoints()
	{
		return mediaEndPoints;
	}

	public void setMediaEndPoints(List<GTMediaEndPoint> mediaEndPoints)
	{
		this.mediaEndPoints = mediaEndPoints;
	}

	public List<GTSkill> getSkills()
	{
		return skills;
	}

	public void setSkills(List<GTSkill > skills)
	{
		this.skills = skills;
	}

	public String getUserID()
	{
		return userID;
	}

	public void setUserID(String userID)
	{
		this.userID = userID;
	}


	/**
	 * Each reference field matches when both sides are the same reference, including both null, or
	 * both are non-null and equal; one null and one non-null never match. Example: router
	 * "router1" against null gives false. Any argument that is not a RegistrationParameters,
	 * including null, gives false.
	 */
	public boolean equals(Object obj)
	{
		boolean equals = true;

		if (obj instanceof RegistrationParameters)
		{
			RegistrationParameters other = (RegistrationParameters)obj;

			equals &= ((routerAddress == other.routerAddress) ||
			           (routerAddress != null && other.routerAddress != null && routerAddress.equals(other.routerAddress)));

			equals &= ((userID == other.userID) ||
			           (userID != null && other.userID != null && userID.equals(other.userID)));

			equals &= (agent == other.agent);

			equals &= ((mediaEndPoints == other.mediaEndPoints) ||
			           (mediaEndPoints != null && other.mediaEndPoints != null && mediaEndPoints.equals(other.mediaEndPoints)));

			equals &= ((skills == other.skills) ||
			           (skills != null && other.skills != null && skills.equals(other.skills)))	;
		}
		else
		{
			equals = false;
		}

		return equals;
	}

	public int hashCode()
	{
		// With assertions enabled this call fails; otherwise every instance hashes to 37, so equal
		// objects hash alike but all share one hash bucket.
		assert false : "hashCode not designed";
		return 37;
	}
}
