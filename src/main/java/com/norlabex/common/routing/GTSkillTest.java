/*
 * Tests GTSkill's constructor, name-based equality, toString, type-name lookup, and conversion
 * between skill collections and the "SKILLS=" payload format. setUp builds two skills that share a
 * name and a third whose name differs, so the equality test can check both outcomes. The parse
 * tests check only membership through contains, which works because GTSkill.equals compares names.
 */
package com.norlabex.common.routing;

import java.util.ArrayList;
import java.util.Collection;

import junit.framework.TestCase;

/**
 * The Class GTSkillTest.
 */
@SuppressWarnings("deprecation" )
public class GTSkillTest extends TestCase {

    /** The Constant SKILL_NAME. */
    public static final String SKILL_NAME = "skill";

    /** The skill. */
    private GTSkill skill;

    /** The skill1. */
    private GTSkill skill1;

    /** The skill2. */
    private GTSkill skill2;

    /* (non-Javadoc)
     * @see junit.framework.TestCase#setUp()
     */
    @Override
    public void setUp() {
        skill = new GTSkill(SKILL_NAME);
        skill1 = new GTSkill(SKILL_NAME);
        // SKILL_NAME + 1 is string concatenation and gives "skill1", so this skill's name differs
        // from the other two.
        skill2 = new GTSkill(SKILL_NAME + 1);
    }

    /**
     * Test get type name.
     */
    public void testGetTypeName() {
        // getTypeName returns a static constant read from the base GTSkill class when the class
        // loads, so both sides should give the same value.
        assertEquals(GTSkill.getTypeName(), com.norlabex.common.bpd.base.GTSkill.getESClassname());
    }

    /**
     * Test constructor.
     */
    public void testConstructor() {
        assertEquals(SKILL_NAME, skill.name);
    }

    /**
     * Test equals.
     */
    public void testEquals() {
        // These are two separate instances, so this passes only because equals compares the name
        // fields.
        assertEquals(skill, skill1);
        assertFalse(skill.equals(skill2));
    }

    /**
     * Test to string.
     */
    public void testToString() {
        assertEquals(SKILL_NAME, skill.toString());
    }

    /**
     * Test parse skill string.
     */
    public void testParseSkillString() {
        // The "SKILLS=" prefix is removed and the rest, "skill;skill1;skill2", is split on ";"
        // into three skills.
        Collection<GTSkill> collection = GTSkill.parseSkillString("SKILLS=skill" + GTSkill.DELIMIT + "skill1" + GTSkill.DELIMIT + "skill2");

        assertTrue(collection.contains(new GTSkill(SKILL_NAME)));
        assertTrue(collection.contains(new GTSkill("skill1")));
        assertTrue(collection.contains(new GTSkill("skill2")));
    }

    /**
     * Test create skill string.
     */
    public void testCreateSkillString() {
        String expectedSkillString = "SKILLS=skill1" + GTSkill.DELIMIT + "skill2" + GTSkill.DELIMIT + "skill3";
        Collection<GTSkill> skills = new ArrayList<>();
        skills.add(new GTSkill("skill1"));
        skills.add(new GTSkill("skill2"));
        skills.add(new GTSkill("skill3"));

        // The delimiter starts empty and becomes ";" after the first skill, so the result has no
        // leading or trailing ";".
        String skillString = GTSkill.createSkillString(skills);

        assertEquals(expectedSkillString, skillString);
    }

    /**
     * Test parse skill string_empty.
     */
    public void testParseSkillString_empty() {
        // An empty payload gives one empty line, which is shorter than "SKILLS=". The exception
        // this raises is ignored and "" is returned, which splits to a single empty token that is
        // filtered out.
        Collection<GTSkill> skills = GTSkill.parseSkillString("");
        assertTrue(skills.isEmpty());
    }

    /**
     * Test parse skill string_with complex payload.
     */
    public void testParseSkillString_withComplexPayload() {
        // The first line does not start with "SKILLS=" and is skipped, so the skills come from the
        // second line.
        Collection<GTSkill> collection = GTSkill.parseSkillString("MEDIAENDPOINTS=phone <1234>\n"
                        + "SKILLS=skill" + GTSkill.DELIMIT + "skill1" + GTSkill.DELIMIT + "skill2");

        assertTrue(collection.contains(new GTSkill(SKILL_NAME)));
        assertTrue(collection.contains(new GTSkill("skill1")));
        assertTrue(collection.contains(new GTSkill("skill2")));
    }

    /**
     * Test create skill string_null.
     *
     * @throws Exception the exception
     */
    public void testCreateSkillString_null() throws Exception {
        String expectedSkillString = "SKILLS=";
        // A null collection skips the loop, so only the prefix is returned.
        String skillString = GTSkill.createSkillString(null);
        assertEquals(expectedSkillString, skillString);
    }

}
