/*
 * Builds an ISIPClient from separate connection fields or from one combined string.
 */
package com.norlabex.common.sip;

public interface ISIPClientFactory {
    ISIPClient createSIPClient(String sipUsername, String sipHost, 
                int sipPort, int registrationExpiry);
    
    ISIPClient createSIPClient(String sipNameAndHost);
}
