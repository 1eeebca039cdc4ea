package com.norlabex.common.bpd.interfaces;

/**
 * SQL field type. getSize() is a character count for strings but a granularity code otherwise, so
 * it must be read together with getType().
 */
public interface ISQLType
{

    /**
     * Indicates the type of field that this types represents (e.g., string, data, etc.) .
     */
	public int getType();


    /**
     * Intelligent String representation of the current ISQLType
     */
	public String getSupportedType();


    /**
     * Indicates the size of a field. For string fields this means the number of characters. For all other fields this
     * determines the granularity of the field, for example, 0 = all ASCII and 1 = numeric digits only. This is used in
     * conjunction with getType() in order to determine valid field values.
     */
	public int getSize();


	public ISQLType getIElementType();


	public int getScale();
}
