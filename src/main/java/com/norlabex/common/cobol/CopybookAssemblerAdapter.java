/*
 * Implements ICopybookAssembler with empty method bodies, so a subclass overrides only the
 * callbacks it needs and the rest do nothing.
 */
package com.norlabex.common.cobol;

/**
 * Not abstract, so a plain instance also works as an assembler that discards every call.
 */
public class CopybookAssemblerAdapter implements ICopybookAssembler {
	
	public void beginAssembly(){}
	public void beginDataDescription(String name, int levelNumber){}
	public void setPictureClause(String picture){}
	public void setValueClause(String value){}
	public void setUsageClause(String usage) {}
	public void setRedefinesClause(String redefineName) {}
	public void setExternalClause() {}
	public void setGlobalClause() {}
	public void setSignClause(boolean seperateChar, boolean leading) {}
	public void setOccursClause(int fromVal, int toVal, String dependingOn) {}
	public void setSynchronizedClause() {}
	public void setJustifiedClause() {}
	public void setBlankWhenZeroClause() {}
	public void endDataDescription(){}
	public void endAssembly(){}
}
