package com.norlabex.common.bpd.gen;

import java.io.File;
import java.nio.file.Files;

import junit.framework.TestCase;

/**
 * Runs GenerateAll on sample.defs in its own JVM, as its users run it: the static parser can be
 * built only once per JVM, and InterfaceGeneratorTest builds it in the test JVM.
 */
public class GenerateAllTest extends TestCase
{
  public void testGeneratesFromDefsFile() throws Exception
  {
    File out = Files.createTempDirectory("GenerateAllTest").toFile();
    String defs = new File(getClass().getResource("sample.defs").toURI()).getPath();
    Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "-cp", System.getProperty("java.class.path"), GenerateAll.class.getName(),
        "-oJava", out.getPath(), "-oJavaPackage", "com.example.model", "-oInterfaceOutputPath", out.getPath(),
        "-oInterfacePackage", "com.norlabex.common.bpd.interfaces", "-oInternals", out.getPath(),
        "-defs", defs).inheritIO().start();
    assertEquals(0, process.waitFor());
    assertTrue(read(out, "Deck.java").contains("public class Deck extends Card implements com.norlabex.common.bpd.interfaces.IDeck {"));
    assertTrue(read(out, "ClassFinder.java").contains("put(\"com.example.model.Deck$Layout\");"));
    assertTrue(read(out, "ICard.java").contains("public boolean getVisible();"));
    assertTrue(read(out, "GTDeck.xml").contains("<ConstructionProcedure name=\"GTDeck\" designNotes=\"Makes a deck\">\n<StringField name=\"title\"/>"));
  }

  private String read(File dir, String name) throws Exception
  {
    return new String(Files.readAllBytes(new File(dir, name).toPath()), "UTF-8");
  }
}
