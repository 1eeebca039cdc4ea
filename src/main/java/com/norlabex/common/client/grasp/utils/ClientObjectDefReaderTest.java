/*
 * Checks that ClientObjectDefReader turns a definition string into functions, events and
 * per-platform local ids. JUnit builds a reader from SO_DATA before each test through setUp, and
 * the bad-number test then swaps in a reader over a copy with a non-numeric id. The data repeats
 * ids 1, 2 and 3, so the expected counts show that duplicates are kept as separate entries. One
 * test feeds ClientObjectDefWriter output back into the reader.
 */
package com.norlabex.common.client.grasp.utils;

import com.norlabex.common.bpd.base.ClientObject;
import com.norlabex.common.bpd.base.Implementation;
import com.norlabex.common.bpd.base.RemoteProcedure;

import java.util.List;

import junit.framework.TestCase;

public class ClientObjectDefReaderTest extends TestCase {
   
    /**
     * Ids 1, 2 and 3 each appear twice in the FUNCTIONS section, giving six; the lone negative id,
     * -1, gives the single event.
     */
    private static final int NUMBER_OF_FUNCTIONS = 6;
    private static final int NUMBER_OF_EVENTS = 1;

    private static final String WEB_PLATFORM = "GT_WEB";
    private static final String WINDOWS_PLATFORM = "GT_WINDOWS";

    private static final String WEB_ID = "CLSID:1C242C81-E4B1-4ACD-9890-4C2BEAB8757C";
    private static final String WINDOWS_ID = "MYACTIVEX.MyActiveXCtrl.1";

    /**
     * Each call entry is id,name,NULL, optionally followed by a return type and parameters, and
     * entries are split on ';'. The closing ';' before the newline leaves a bare newline token
     * that the reader skips. Each LOCAL_IDS entry needs its trailing comma, because the platform
     * is read between an entry's first and last comma.
     */
    private final String SO_DATA = 
       "CLASS: MyActiveXTest\n" +
       "FUNCTIONS: 1,LoadParameter,NULL;2,SetInputParameter,NULL,0,char value IN \n" + 
       ";3,GetOutputParameter,NULL;1,LoadParameter,NULL;2,SetInputParameter,NULL,0,char value OUT \n" +
       ";3,GetOutputParameter,NULL;-1,OnParameterLoaded,NULL,0,char OutputParameter OUT ;\n" +
       "TYPES: LoadParameterSetInputParameter,char value type_dirSetInputParameterGetOutputParameterOnParameterLoaded,char OutputParameter \n" +
       "type_dirOnParameterLoaded\n" +
       "LOCAL_IDS: \"MYACTIVEX.MyActiveXCtrl.1\",GT_WINDOWS,;\"CLSID:1C242C81-E4B1-4ACD-9890-4C2BEAB8757C\",GT_WEB,\n";
    
    //same SO_DATA but with one of the function IDs not being a number...
    private final String SO_DATA_WITH_BAD_NUMBER = 
       "CLASS: MyActiveXTest\n" +
       "FUNCTIONS: A,LoadParameter,NULL;2,SetInputParameter,NULL,0,char value IN \n" +
          ";3,GetOutputParameter,NULL;1,LoadParameter,NULL;2,SetInputParameter,NULL,0,char value OUT \n" +
          ";3,GetOutputParameter,NULL;-1,OnParameterLoaded,NULL,0,char OutputParameter OUT ;\n" +
          "TYPES: LoadParameterSetInputParameter,char value type_dirSetInputParameterGetOutputParameterOnParameterLoaded,char OutputParameter \n" +
          "type_dirOnParameterLoaded\n" +
          "LOCAL_IDS: \"MYACTIVEX.MyActiveXCtrl.1\",GT_WINDOWS,;\"CLSID:1C242C81-E4B1-4ACD-9890-4C2BEAB8757C\",GT_WEB,\n";

    
    private ClientObjectDefReader reader;
    
    /* (non-Javadoc)
     * @see junit.framework.TestCase#setUp()
     */
    protected void setUp() throws Exception {
        reader = new ClientObjectDefReader(SO_DATA.getBytes());
    }

    /**
     * Its name lacks the test prefix, so JUnit never runs it as a test; a test calls it to replace
     * the reader that setUp built.
     */
    public void setUpBadString() throws Exception{
        reader = new ClientObjectDefReader(SO_DATA_WITH_BAD_NUMBER.getBytes());
    }
    
    public void testGetLocalIDForPlatform() throws Exception {
        assertEquals(WEB_ID, reader.getLocalIDForPlatform(WEB_PLATFORM));
        assertEquals(WINDOWS_ID, reader.getLocalIDForPlatform(WINDOWS_PLATFORM));
        // A platform absent from LOCAL_IDS gives null from the map lookup.
        assertNull(reader.getLocalIDForPlatform("dummy"));
    }
    
    public void testGetFunctions() throws Exception {
        List<ActiveXFunction> functions = reader.getFunctions();
        assertEquals(NUMBER_OF_FUNCTIONS, functions.size());
        
        ActiveXFunction function = functions.get(0);
        assertEquals(1, function.getID());
        assertEquals("LoadParameter", function.getName());
        // LoadParameter has only three fields, so the reader keeps the default return type -1 and
        // leaves the parameter list null.
        assertEquals(-1, function.getReturnType());
        assertEquals(null, function.getParameters());

        functions = reader.getFunctions();
        assertEquals(NUMBER_OF_FUNCTIONS, functions.size());
        
        function = functions.get(1);
        assertEquals(2, function.getID());
        assertEquals("SetInputParameter", function.getName());
        assertEquals(0, function.getReturnType());
        List<ActiveXParameter> parameters = function.getParameters();
        assertEquals(1, parameters.size());
        ActiveXParameter param = parameters.get(0);
        // The entry text char value IN splits into type, name and direction in that order.
        assertEquals("char", param.getType());
        assertEquals("value", param.getName());
        assertEquals("IN", param.getDirection());
    }
    
    public void testGetEvents() throws Exception {
        List<ActiveXEvent> events = reader.getEvents();
        assertEquals(1, events.size());
        
        ActiveXEvent event = events.get(0);
        // Only negative ids go to the event list, so -1 ends up here.
        assertEquals(-1, event.getID());
        assertEquals("OnParameterLoaded", event.getName());
        List<ActiveXParameter> parameters = event.getParameters();
        assertEquals(1, parameters.size());

        ActiveXParameter param = parameters.get(0);
        assertEquals("OutputParameter", param.getName());
        assertEquals("char", param.getType());
        assertEquals("OUT", param.getDirection());
    }
    
    /**
     * ClientObjectDefWriter leaves out the TYPES line without record types and the LOCAL_IDS line
     * without implementations; both definitions read back.
     */
    public void testReadsWhatWriterWritesWithoutTypes() throws Exception {
        ClientObject co = new ClientObject();
        co.setName("Calc");
        RemoteProcedure proc = new RemoteProcedure();
        proc.setProcedureID(1);
        proc.setName("Clear");
        co.addRemoteProcedure(proc);
        reader = new ClientObjectDefReader(new ClientObjectDefWriter(co).getObjectDefinitions().getBytes());
        // With one procedure and no implementation, the reader takes the calls up to the end of
        // the FUNCTIONS line.
        assertEquals("Clear", reader.getFunctions().get(0).getName());

        Implementation impl = new Implementation();
        impl.setClassID(WINDOWS_ID);
        impl.setPlatform(WINDOWS_PLATFORM);
        co.addImplementation(impl);
        reader = new ClientObjectDefReader(new ClientObjectDefWriter(co).getObjectDefinitions().getBytes());
        // Adding an implementation still gives exactly one function, and the platform now maps to
        // the class id.
        assertEquals(1, reader.getFunctions().size());
        assertEquals(WINDOWS_ID, reader.getLocalIDForPlatform(WINDOWS_PLATFORM));
    }

    public void testGetFunctions_withBadNumberInOneFunction() throws Exception{
        setUpBadString();
        List<ActiveXFunction> functions = reader.getFunctions();
        // The non-numeric id A throws NumberFormatException, which parseCalls catches per entry,
        // so only that one LoadParameter entry is dropped: six minus one gives five.
        assertEquals(NUMBER_OF_FUNCTIONS - 1, functions.size());
    }
}
