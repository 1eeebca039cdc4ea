package com.norlabex.common.capabilities;

import java.io.File;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import org.apache.commons.io.FileUtils;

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

    public void testMainWritesTheCommittedClassFromTheShippedFile() throws Exception
    {
        File outputDir = new File(System.getProperty("java.io.tmpdir"), "ModelCapabilitiesGeneratorTest");
        ModelCapabilitiesGenerator.main(new String[] {"-oCommonDir", "src/main/resources", "-oOutputDir", outputDir.getPath()});
        String generated = FileUtils.readFileToString(new File(outputDir, "com/norlabex/common/capabilities/ModelCapabilities.java"));
        String committed = FileUtils.readFileToString(new File("src/main/java/com/norlabex/common/capabilities/ModelCapabilities.java"));
        // the committed class has its banner below the package line; the rest must match
        assertEquals(committed.substring(committed.indexOf("public final class")), generated.substring(generated.indexOf("public final class")));
    }
}
