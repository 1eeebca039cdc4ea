/*
 * A choice entry with an int id, member definitions and wildcards.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSchoiceElement {

int getChoiceID();

IXMLObjectDefinition[] getIMembers();
IXMLObjectDefinition getIMember( int memberNo );
int getNumberMembers();

IXSany[] getIAnys();
IXSany getIAny( int anyNo );
int getNumberAnys();


}
