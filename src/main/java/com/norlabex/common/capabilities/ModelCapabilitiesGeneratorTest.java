package com.norlabex.common.capabilities;

import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class ModelCapabilitiesGeneratorTest extends TestCase 
{
    public void testGenerateClassWithSingleCapability() throws Exception 
    {
        String expectedClassOuput = ""
            + "/* +++ DO NOT EDIT THIS AUTOMATICALLY GENERATED FILE +++ */\n"
            + "package com.norlabex.common.capabilities;\n"
            + "\n"
            + "public final class ModelCapabilities {\n"
            + "\n"
            + "    private ModelCapabilities() {\n"
            + "        //not intended for construction\n"
            + "    }\n"
            + "\n"
            + "    public static final ModelCapability DEFAULT_CAPABILITY = new ModelCapability(\"DEFAULT\", \"Default\", \"Default capability\", \"3.7.0\");\n"
            + "\n"
            + "}\n";
        List<ModelCapability> capabilities = new ArrayList<ModelCapability>();
        capabilities.add(new ModelCapability("DEFAULT", "Default", "Default capability", "3.7.0"));
        ModelCapabilitiesGenerator generator = new ModelCapabilitiesGenerator();
        Writer writer = new StringWriter();
        generator.generateClassForCapabilities(capabilities, writer);
        assertEquals(expectedClassOuput, writer.toString());
    }

    public void testGenerateClassWithTwoCapabilities() throws Exception 
    {
        String expectedClassOuput = ""
            + "/* +++ DO NOT EDIT THIS AUTOMATICALLY GENERATED FILE +++ */\n"
            + "package com.norlabex.common.capabilities;\n"
            + "\n"
            + "public final class ModelCapabilities {\n"
            + "\n"
            + "    private ModelCapabilities() {\n"
            + "        //not intended for construction\n"
            + "    }\n"
            + "\n"
            + "    public static final ModelCapability DEFAULT_CAPABILITY = new ModelCapability(\"DEFAULT\", \"Default\", \"Default capability\", \"3.7.0\");\n"
            + "\n"
            + "    public static final ModelCapability HELLO_CAPABILITY = new ModelCapability(\"HELLO\", \"Hello\", \"Hello capability\", \"3.7.0\");\n"
            + "\n"
            + "}\n";
        List<ModelCapability> capabilities = new ArrayList<ModelCapability>();
        capabilities.add(new ModelCapability("DEFAULT", "Default", "Default capability", "3.7.0"));
        capabilities.add(new ModelCapability("HELLO", "Hello", "Hello capability", "3.7.0"));
        ModelCapabilitiesGenerator generator = new ModelCapabilitiesGenerator();
        Writer writer = new StringWriter();
        generator.generateClassForCapabilities(capabilities, writer);
        assertEquals(expectedClassOuput, writer.toString());
    }
}
