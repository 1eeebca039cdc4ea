package com.norlabex.common.routing;

import FESI.Util.IAppendable;

import com.norlabex.common.util.AppendableFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A class representing a skill.
 */
public class GTSkill {

    /** The type name of the skill. */
    private static final String TYPE_NAME = com.norlabex.common.bpd.base.GTSkill.getESClassname();

    /** The name. */
    public String name;
    
    /** all the fields in the skill are required to be delimited by this symbol for a legal skill payload.*/
    public static final String DELIMIT = ";";

    /**
     * Keyword used in a skill payload to signify the start of the skill string &entities delineated by {@link GTSkill#DELIMIT}.
     */
    public static final String SKILLS = "SKILLS=";

    /**
     * Instantiates a new GT skill.
     *
     * @param name the name of the skill
     */
    public GTSkill(String name) {
        this.name = name;
    }

    /**
     * @return a String representing the type of the entity
     */
    public static String getTypeName() {
        return TYPE_NAME;
    }

    /**
     * @param payloadString a string of format SKILLS=skill1;skill2..., possibly among other lines.
     *
     * @return the Collection of skills
     */
    public static Collection<GTSkill> parseSkillString(String payloadString) {
        Collection<GTSkill> skillList = new ArrayList<>();

        // A null payload is not handled and throws at the split inside getSkillsStringFromPayload.
        String skillString = getSkillsStringFromPayload(payloadString);

        // An empty skills string splits to a single empty element, and a doubled delimiter such as
        // "a;;b" yields an empty element between the names; the loop below drops both.
        String[] skills = skillString.split(DELIMIT);

        for (int i = 0; i < skills.length; i++) {
            // Empty entries are skipped, so "SKILLS=;a;;b" gives exactly the skills a and b.
            if (!skills[i].equals("")) {
                skillList.add(new GTSkill(skills[i]));
            }
        }
        return skillList;
    }

    /**
     * @param payloadString a string of format SKILLS=skill1;skill2..., possibly among other lines.
     *
     * @return the skills string from payload.
     */
   private static String getSkillsStringFromPayload(String payloadString) {
        // Lines are split on "\n" only, and the first line that starts with SKILLS= wins; later
        // SKILLS= lines are ignored.
        String[] lines = payloadString.split("\n");
        for (int i = 0; i < lines.length; i++) {
            try {
                // Substring throws for lines shorter than the keyword, and the catch below turns
                // that into a non-match, so this acts like a startsWith test.
                if (lines[i].substring(0, SKILLS.length()).equals(SKILLS)) {
                    return lines[i].substring(SKILLS.length());
                }
            } catch (StringIndexOutOfBoundsException e) {
                //Ignore, line is shorter than the keyword.
            }
        }
        // With no SKILLS= line the result is "", which parseSkillString turns into an empty
        // collection.
        return "";
    }

    /**
     * Gets a string respresentation of the skills passed into a skill payload. All skills are delimited with {@link GTSkill#DELIMIT}
     *
     * @param skills an iterable object of {@link GTSkill}s to be included in the skill string
     * @return the string respresentation of the passed in skills, delimited by ";" and prefixed with "SKILLS="
     */
    public static String createSkillString(Collection<GTSkill> skills) {
        IAppendable skillString = AppendableFactory.createAppendable(20, 100);
        skillString.append(SKILLS);

        if (skills != null) {
            String delimiter = "";
            Iterator<GTSkill> it = skills.iterator();
            while (it.hasNext()) {
                // The delimiter is empty before the first skill, so there is no leading separator:
                // [a, b] gives "SKILLS=a;b".
                skillString.append(delimiter);
                delimiter = DELIMIT;
                skillString.append(it.next().toString());
            }
        }
        // A null or empty collection still yields the bare prefix "SKILLS=".
        return skillString.toString();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        boolean equals = false;
        if (obj instanceof GTSkill) {
            GTSkill compareTo = (GTSkill)obj;
            // Equality and hashCode both depend only on name, and a null name makes either of them
            // throw.
            equals = name.equals(compareTo.name);
        }
        return equals;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return name;
    }
}
