/*
 * Shared fixture that gives tests three ConnectedClient instances: win, web and dlg. Each has its
 * own session string and a jMock agent whose getBasicFamilyName returns a fixed family name. The
 * clients are built in the constructor, so they already exist before setUp runs. setUp stubs a SIP
 * client factory to return a mock SIP client.
 */
package com.norlabex.common.comms;

import com.norlabex.common.channel.platform.IAgent;
import com.norlabex.common.sip.ISIPClient;
import com.norlabex.common.sip.ISIPClientFactory;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class ConnectedClientTestUtility extends MockObjectTestCase
{
    public static final String WIN_CLIENT_ID = "win client";
    public static final String WEB_CLIENT_ID = "web client";
    public static final String DLG_CLIENT_ID = "dlg client";
    
    public ConnectedClient web;
    public ConnectedClient win;
    public ConnectedClient dlg;
     
    private Mock mockSipClientFactory;
    
    /**
     * JUnit 3 creates a new TestCase instance for each test method, so this runs once per test and
     * each test gets fresh clients.
     */
    public ConnectedClientTestUtility()
    {
        createWinClient();
        createWebClient();
        createDlgClient();
    }

    protected void setUp() throws Exception
    {
        Mock mockSipClient = mock(ISIPClient.class);
        
        mockSipClientFactory = mock(ISIPClientFactory.class);
        mockSipClientFactory.stubs().method("createSIPClient").will(returnValue(mockSipClient.proxy()));
    }

    private void createWinClient()
    {
        Mock mockWinAgent = new Mock(IAgent.class);
        // Only getBasicFamilyName is stubbed, which is the agent method that the ConnectedClient
        // and identifier toString methods read.
        mockWinAgent.stubs().method("getBasicFamilyName").will(returnValue("GT_WINDOWS"));
        
        win  = new ConnectedClient(new ConnectedClientIdentifier(WIN_CLIENT_ID,(IAgent)mockWinAgent.proxy()));
    }

    private void createWebClient()
    {
        Mock mockWebAgent = new Mock(IAgent.class);
        mockWebAgent.stubs().method("getBasicFamilyName").will(returnValue("GT_WEB"));
        
        web =  new ConnectedClient(new ConnectedClientIdentifier(WEB_CLIENT_ID,(IAgent)mockWebAgent.proxy()));
        
    }
    
    private void createDlgClient()
    {
        Mock mockDlgAgent = new Mock(IAgent.class);
        mockDlgAgent.stubs().method("getBasicFamilyName").will(returnValue("GT_XML"));
        
        dlg = new ConnectedClient(new ConnectedClientIdentifier(DLG_CLIENT_ID,(IAgent)mockDlgAgent.proxy()));
    }
    
    /**
     * JUnit 3 reports a TestCase with no test methods as a failure, so this empty test keeps the
     * fixture class runnable.
     */
    public void testNothing() {}
}
