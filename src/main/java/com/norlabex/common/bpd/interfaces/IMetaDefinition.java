package com.norlabex.common.bpd.interfaces;

/** Meta data to add into the html of the generated page. */
public interface IMetaDefinition extends ITypeDefinition 
{
    String getType() ;
    String getContent() ;
    String getDirection() ;
    String getLanguage() ;
    /**
     * The meta content is a separate string from what getContent returns.
     */
    String getMetaContent() ;
}
