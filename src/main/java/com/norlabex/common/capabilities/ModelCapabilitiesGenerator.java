package com.norlabex.common.capabilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

/**
 * Utility for generating a Java constants class containing all of the model capabilities.  The class is generated from the 
 * contents of the file com/norlabex/common/capabilities/model_capabilities.txt below the Common directory.
 * <p>
 * Each capability is defined in model_capabilities.txt as follows
 * <pre>
 *   &lt;capability name&gt; :: &lt;capability display name&gt; :: &lt;capability description&gt; :: &lt;version introduced&gt;
 * </pre>
 * This class must be run with the following arguments
 * <pre>
 *      -oCommonDir &lt;path to Common source directory&gt; -oOutputDir &lt;path to root source directory&gt; 
 * </pre>
 */
public class ModelCapabilitiesGenerator 
{
    private static final String QUOTE_COMMA_QUOTE = "\", \"";

    private static final String TAB = "    ";

    private static final String CAPABILITIES_FILE = "/com/norlabex/common/capabilities/model_capabilities.txt";
    
    private static final String MODEL_CAPABILITIES_FILE_NAME = "/com/norlabex/common/capabilities/ModelCapabilities.java";
    
    private static String commonDir;
    private static String outputDir;

    /**
     * Generates the capabilities class into the provided writer.
     * @param capabilities The capabilities to generate class for.
     * @param writer The Writer to write to.
     * @throws IOException if there is a problem writing capabilities class.
     */
    public void generateClassForCapabilities(List<ModelCapability> capabilities, Writer writer) throws IOException
    {
        StringBuilder stringBuilder = new StringBuilder();
        populateBanner(stringBuilder);
        populateClassInfo(stringBuilder);
        populateConstructor(stringBuilder);
        populateCapabilities(stringBuilder, capabilities);
        populateEndOfClass(stringBuilder);
        String toWrite = stringBuilder.toString();
        writer.write(toWrite);
    }

    private void populateCapabilities(StringBuilder stringBuilder, List<ModelCapability> capabilities) 
    {
        for (ModelCapability capability : capabilities) 
        {
            stringBuilder.append(TAB);
                stringBuilder.append("public static final ModelCapability ").append(getFieldName(capability)).append(" = new ModelCapability(\"")
                             .append(capability.getName())
                             .append(QUOTE_COMMA_QUOTE)
                             .append(escapeForLiteral(capability.getDisplayName()))
                             .append(QUOTE_COMMA_QUOTE)
                             .append(escapeForLiteral(capability.getDescription()))
                             .append(QUOTE_COMMA_QUOTE)
                             .append(capability.getVersion())
                             .append("\");\n\n");
        }
    }

    private static String escapeForLiteral(String text) {
        return text == null ? null : text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private String getFieldName(ModelCapability capability) {
        String name = capability.getName().toUpperCase();
        if (!name.endsWith("_CAPABILITY")) {
            name += "_CAPABILITY";
        }
        return name;
    }

    private void populateEndOfClass(StringBuilder stringBuilder)
    {
        stringBuilder.append("}\n");
    }

    private void populateConstructor(StringBuilder stringBuilder)
    {
        stringBuilder.append(TAB).append("private ModelCapabilities() {\n").append(TAB).append(TAB).append("//not intended for construction\n").append(TAB).append("}\n\n");
    }

    private void populateClassInfo(StringBuilder stringBuilder)
    {
        stringBuilder.append("package com.norlabex.common.capabilities;\n\npublic final class ModelCapabilities {\n\n");    
    }

    private void populateBanner(StringBuilder stringBuilder)
    {
        stringBuilder.append("/* +++ DO NOT EDIT THIS AUTOMATICALLY GENERATED FILE +++ */\n");    
    }

    /**
     * Reads the capabilities file below the Common directory and writes the generated class below the output directory.
     * @throws IOException if the capabilities file cannot be read or the class cannot be written.
     * @throws ModelCapabilityLoadException if the capabilities cannot be parsed.
     */
    public static void main(String[] args) throws ModelCapabilityLoadException, IOException
    {
        parseArgs(args);
        if (commonDir == null || outputDir == null) 
        {
            usage();
            System.exit(1);
        }
        ModelCapabilityLoader loader = new ModelCapabilityLoader();
        File capabilitiesFile = new File(commonDir + CAPABILITIES_FILE);
        FileInputStream fis = new FileInputStream(capabilitiesFile);
        List<ModelCapability> capabilities;
        try
        {
            capabilities = loader.loadCapabilities(fis);
        }
        finally
        {
            fis.close();
        }
        ModelCapabilitiesGenerator gen = new ModelCapabilitiesGenerator();
        File outputFile = new File(outputDir + MODEL_CAPABILITIES_FILE_NAME);
        createFileAndParentDirs(outputFile);
        FileWriter writer = new FileWriter(outputFile);
        try 
        {
            gen.generateClassForCapabilities(capabilities, writer);
        }
        finally
        {
            writer.close();
        }
        
    }

    private static void createFileAndParentDirs(File outputFile) throws IOException 
    {
        if (outputFile.getParentFile().mkdirs() || outputFile.getParentFile().isDirectory()) 
        {
            if (!outputFile.createNewFile() && !outputFile.isFile()) 
            {
                throw new IOException("Could not create new file for " + outputFile.getAbsolutePath());
            }
        }
        else
        {
            throw new IOException("Could not create all directories for " + outputFile.getAbsolutePath());
        }
    }

    private static void parseArgs(String[] args) 
    {
        for (int i = 0; i < args.length; i++) 
        {
            String arg = args[i];
            if (arg.startsWith("-")) 
            {
                if (arg.endsWith("oCommonDir"))
                {
                    commonDir = args[++i];
                }
                else if (arg.endsWith("oOutputDir"))
                {
                    outputDir = args[++i];
                }
            }
        }
    }

    private static void usage()
    {
        System.err.println("Usage: ModelCapabilitiesGenerator -oCommonDir <path to Common> -oOutputDir <path to ouput dir>");
    }
}
