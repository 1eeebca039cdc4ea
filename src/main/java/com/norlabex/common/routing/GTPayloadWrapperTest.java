/*
 * Checks both directions of GTPayloadWrapper's text form. testParsePayloadString assembles a
 * four-line payload from the constants and checks every parsed field, including the order of end
 * points and skills. testGetPayloadString serializes the wrapper built in setUp and compares it
 * with the exact expected text. setUp runs before each test, so the wrapper is rebuilt every time.
 */
package com.norlabex.common.routing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import junit.framework.TestCase;

public class GTPayloadWrapperTest extends TestCase
{
	private static final String MEDIA_END_POINT_1 = "type1 <uri1>";
	private static final String MEDIA_END_POINT_2 = "type2 <uri2>";
	private static final String MEDIA_END_PONITS_PAYLOAD = GTMediaEndPoint.MEDIAENDPOINTS 
		+ MEDIA_END_POINT_1 + GTMediaEndPoint.DELIMIT + MEDIA_END_POINT_2;
	
	/**
	 * The method value is the text "getQueueLength", not the GET_QUEUE_LENGTH constant, and the
	 * parse test checks this exact text.
	 */
	private static final String METHOD_PAYLOAD = GTPayloadWrapper.METHOD 
		+ "getQueueLength";
	
	private static final String SKILL_1 = "skill1";
	private static final String SKILL_2 = "skill2";
	/**
	 * The skills line ends with ";", yet the parse test expects exactly two skills from it.
	 */
	private static final String SKILLS_PAYLOAD = "SKILLS=" + SKILL_1 + ";" + SKILL_2 + ";";
	
	private static final long TIMEOUT = 1000L;
	/**
	 * String concatenation turns 1000L into "TIMEOUT=1000".
	 */
	private static final String TIMEOUT_PAYLOAD = GTPayloadWrapper.TIMEOUT + TIMEOUT;

	private GTPayloadWrapper wrapper;
	
	private Collection<GTSkill> skills;

	private Collection<GTMediaEndPoint> mediaEndPoints;
	
	private String method;

	@Override
	protected void setUp()
	{
		this.skills = new ArrayList<GTSkill>();
		skills.add(new GTSkill("typing"));
		skills.add(new GTSkill("help"));
		
		this.mediaEndPoints = new ArrayList<GTMediaEndPoint>();
		mediaEndPoints.add(new GTMediaEndPoint("type", "uri"));
		mediaEndPoints.add(new GTMediaEndPoint("type2", "uri2"));
		
		this.method = "method";
		
		this.wrapper = new GTPayloadWrapper(skills, mediaEndPoints, method, TIMEOUT);
	}
	
	public void testParsePayloadString()
	{
		StringBuilder sb = new StringBuilder();
		sb
		 .append(METHOD_PAYLOAD)
		 .append(GTPayloadWrapper.LINE_DELIMIT)
		 .append(MEDIA_END_PONITS_PAYLOAD)
		 .append(GTPayloadWrapper.LINE_DELIMIT)
		 .append(SKILLS_PAYLOAD)
		 .append(GTPayloadWrapper.LINE_DELIMIT)
		 .append(TIMEOUT_PAYLOAD);
		
		String payloadString = sb.toString();
		

		 GTPayloadWrapper parsedWrapper = GTPayloadWrapper.parsePayloadString(payloadString);
		 
		 assertEquals("getQueueLength", parsedWrapper.getMethod());
		 // The end point cast below holds because parseMediaEndPointsString returns an ArrayList.
		 List<GTSkill> parsedSkillsList = (List <GTSkill>)parsedWrapper.getSkills();
		 List<GTMediaEndPoint> parsedMediaEndPointsList = 
			 (List<GTMediaEndPoint>) parsedWrapper.getMediaEndPoints();
		 long parsedTimeout = parsedWrapper.getTimeout();
		 
		//Data tests
		 //First media end point
		 assertEquals(2, parsedMediaEndPointsList.size());
		 GTMediaEndPoint mep = parsedMediaEndPointsList.get(0);
		 assertEquals("type1", mep.type);
		 assertEquals("uri1", mep.uri);
		 
		 mep = parsedMediaEndPointsList.get(1);
		 assertEquals("type2", mep.type);
		 assertEquals("uri2", mep.uri);
		 //Timeout is 1000 as string
		 assertEquals(1000L, parsedTimeout);
		 
		 //Parse two skills
		 assertEquals(2, parsedSkillsList.size());
		 GTSkill skl = parsedSkillsList.get(0);
		 assertEquals("skill1", skl.name);
		 skl = parsedSkillsList.get(1);
		 assertEquals("skill2", skl.name);
	}
	
	public void testGetPayloadString()
	{
		String payloadString = wrapper.getPayloadString();
		
		StringBuilder sb = new StringBuilder();
		sb 
		 .append(GTPayloadWrapper.METHOD)
		 .append(method)
		 .append(GTPayloadWrapper.LINE_DELIMIT)
		 .append(GTMediaEndPoint.MEDIAENDPOINTS)
		 .append("type <uri>" + GTMediaEndPoint.DELIMIT + "type2 <uri2>")
		 .append(GTPayloadWrapper.LINE_DELIMIT)
		 .append("SKILLS=")
		 .append("typing;help")
		 .append(GTPayloadWrapper.LINE_DELIMIT)
		 .append(GTPayloadWrapper.TIMEOUT)
		 .append(TIMEOUT);
		
		String shouldBe = sb.toString();
		
		assertEquals(shouldBe, payloadString);
	}
}
