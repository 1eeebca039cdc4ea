package com.norlabex.common.util;

/**
 * IStyleManager.java
 * 
 * IStyleManager caches and returns a collection of StyleAttributes
 * objects, each representing a stored, named variable associated 
 * with a given dimension. 
 * 
 */
public interface IStyleManager
{
    public StyleAttributes getStyleAttributes(String documentName);
    
    public StyleAttributes getStyleAttributes();
}
