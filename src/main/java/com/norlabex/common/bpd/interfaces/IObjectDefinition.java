/*
 * Record definition extended into an object definition. It adds parent and super interfaces and a
 * construction procedure. It also adds class, instance and match-action procedure groups and a
 * locale subtype that matches language variants. Inner type definitions and set procedures each
 * come as an array, by position and as a count.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectDefinition extends IRecordDefinition
{
	public IParentInterfaces getIParentInterfaces();
	public ISuperInterface getISuperInterface();
	public IConstructionProcedure getIConstructionProcedure();
	public IClassProcedures getIClassProcedures();
	public IInstanceProcedures getIInstanceProcedures();
	public IMatchActionProcedures getIMatchActionProcedures();
	public ITypeDefinition[] getIInnerTypes();
	public ITypeDefinition getIInnerType(int position);
	public int getNumberInnerTypes();
	public IObjectDefinition.ILocale getIObjectDefinitionLocale();
	public IProcedure[] getISetProcedures();
	public IProcedure getISetProcedure(int position);
	public int getNumberSetProcedures();

	public interface ILocale extends IRecordDefinition.ILocale
	{
		public IObjectDefinition.ILocale matchIObjectDefinitionVariant(String languageVariant);
	}
}
