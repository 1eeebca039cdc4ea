/*
 * Settings for a load run: a name, agent identifier, server URL, millisecond interval, page
 * logging flag and a list of user bootstraps.
 */
package com.norlabex.common.bpd.interfaces;

public interface ILoadBootstrap 
{
    String getName() ;
    String getAgentIdentifier() ;
    String getServerUrl() ;
    int getMilliSecondsInBetween() ;
    boolean getLogPages() ;
    IUserBootstrap[] getIUserBootstraps() ;
    IUserBootstrap getIUserBootstrap( int index ) ;
    int getNumberUserBootstraps() ;
}
