package com.norlabex.common.bpd.interfaces;

/**
 * Security role with description, colour and system flag; hourly cost is a whole-number int.
 */
public interface ISecurityRoleDefinition extends ITypeDefinition
{

        /**
         * Description of the role represented
         */
	public String getDescription();


        /**
         * Hourly cost of this role
         */
	public int getHourlyCost();


        /**
         * Is this role is marked a system role
         */
	public boolean getIsSystem();


        /**
         * Colour of the Security Role Definition
         */
        public IColourDefinition getIColour();
}
