package com.norlabex.common.channel.dialogue;

import com.norlabex.common.bpd.base.Prompt;

import org.jmock.Mock;
import org.jmock.cglib.MockObjectTestCase;

/**
 * Test case for DynamicPrompt class.
 */
public class DynamicPromptTest extends MockObjectTestCase {

    
    public static final int COMPONENT_ID = 1;
    
    public static final int POSITION = 0;
    
    private Prompt basePrompt;

    private DynamicPrompt dynamicPrompt;
    
    private Mock formDialogueInfo;
    
    private Mock iComponentDialogueInfo;

    
    /**
     * Constructor
     */
    public DynamicPromptTest() {
        super();
    }
    
    /**
     * @see junit.framework.TestCase#setUp()
     */
    public void setUp() {
        basePrompt = new Prompt();
        dynamicPrompt = new DynamicPrompt(COMPONENT_ID, POSITION, basePrompt);
        // The cglib test case can mock these concrete classes, not just interfaces.
        formDialogueInfo = mock(FormDialogueInfo.class);
        iComponentDialogueInfo = mock(ComponentDialogueInfo.class);
    }
    
    /**
     * Test setting prompt information (normal case).
     */
    public void testSetDialogueInfo() {
        // set expectations
        iComponentDialogueInfo.expects(once()).method("setPrompt")
                        .with(eq(new Integer(POSITION)), eq(basePrompt));
        formDialogueInfo.stubs();
        // getComponentInfo returns the component mock for any ID. The test then passes only if
        // setPrompt is called once with the boxed position and this exact prompt.
        formDialogueInfo.stubs().method("getComponentInfo").will(
                returnValue(iComponentDialogueInfo.proxy()));
        // call method
        dynamicPrompt.setDialogueInfo((FormDialogueInfo) formDialogueInfo.proxy());
    }
    
    /**
     * Tests whether two dynamic prompts with the same component and position are equal.
     */
    public void testEquals() {
        //setup for testcase
        DynamicPrompt d1 = new DynamicPrompt(COMPONENT_ID, POSITION, null);
        // A null base prompt is fine here because equals never looks at it.
        DynamicPrompt d2 = new DynamicPrompt(COMPONENT_ID, POSITION, null);
               
        //verify results
        assertEquals(d1, d2);
    }
    
    /**
     * Tests isFormPrompt method.
     */
    public void testIsFormPrompt() {
        // setup for testcase
        DynamicPrompt dp = new DynamicPrompt(POSITION, null);
        
        // verify results
        assertTrue(dp.isFormPrompt());
                
        // setup for testcase
        dp = new DynamicPrompt(COMPONENT_ID, POSITION, null);
                
        // verify results
        assertFalse(dp.isFormPrompt());
    }
    
}
