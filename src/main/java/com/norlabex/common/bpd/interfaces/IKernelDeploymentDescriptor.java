/*
 * Read-only view of a kernel deployment's settings, adding locale, history, caching, security,
 * messaging, repository and process options to the general deployment descriptor. The two repeated
 * items, business process URLs and JDBC sources, each come as an array getter, an indexed getter
 * and a count getter.
 */
package com.norlabex.common.bpd.interfaces;

public interface IKernelDeploymentDescriptor extends IDeploymentDescriptor
{
    
    String getVersion();
    String getDefaultLocale();
    boolean getEventCapabilityOptimize();
    IRepositoryConnection getIRepositoryConnection();
    String getInitialProcessName();
    int getHistoryLength();
    boolean getShowFutureHistory();
    IBackwardsCompatibilityFlags getIBackwardsCompatibilityFlags();
    boolean getEncodeAsUTF8();
    IBusinessProcessURL[] getIBusinessProcessURLs();
    /**
     * Meant to be used with the count on the next line when walking the list by index.
     */
    IBusinessProcessURL getIBusinessProcessURL( int index);
    int getNumberBusinessProcessURLs();
    IJdbcSource[] getIJdbcSources();
    IJdbcSource getIJdbcSource( int index);
    int getNumberJdbcSources();
    int getMaxFetchRecords();
    int getEventCacheSize();
    String getGtbObjectsURL();
    String getCosNamingURL();
    IProcessDefinition getIInitialProcess();
    ISecurityProvider getISecurityProvider();
    boolean getWaitOnParent();
    boolean getExecuteAsAsynchronous();
    boolean getPerformInstanceClearup();
    boolean getStaticForms();
    IJMSProvider getIJMSProvider();
    boolean getTypeDefinitionFinalization();
}
