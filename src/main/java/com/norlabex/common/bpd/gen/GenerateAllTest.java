package com.norlabex.common.bpd.gen;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

  /**
   * A numeric default (sample.defs has int columns = 2) is written in quotes, as a DTD needs.
   */
  public void testXMLQuotesNumericDefault() throws Exception
  {
    File out = Files.createTempDirectory("GenerateAllTest").toFile();
    String defs = new File(getClass().getResource("sample.defs").toURI()).getPath();
    assertEquals(0, generate("-oXML", out.getPath(), "-defs", defs));
    assertTrue(read(out, "Deck_attr.dtf").contains("\tcolumns CDATA \"2\"\n"));
  }

  /**
   * Removing an element of an indexed array (sample.defs has Tile [] INDEX Name tile) moves the
   * stored positions of the later elements down.
   */
  public void testJavaRemoveReindexesIndexedArray() throws Exception
  {
    File out = Files.createTempDirectory("GenerateAllTest").toFile();
    String defs = new File(getClass().getResource("sample.defs").toURI()).getPath();
    assertEquals(0, generate("-oJava", out.getPath(), "-oJavaPackage", "com.example.model", "-defs", defs));
    assertTrue(read(out, "Deck.java").contains("tilesMap.remove(tile.getName());\n"
        + "    for (int _i=0; _i<getNumberTiles(); _i++) tilesMap.put(getTile(_i).getName(),Integer.valueOf(_i));\n"));
  }

  /**
   * The prototype class named after an ECMASCRIPT block's name reaches the lookup table.
   */
  public void testEcmascriptPrototypeClassInLookupTable() throws Exception
  {
    File out = Files.createTempDirectory("GenerateAllTest").toFile();
    File defs = new File(out, "proto.defs");
    Files.write(defs.toPath(), "DEFINE Deck {\n  ECMASCRIPT Deck EXTENDS DeckPrototype wrapped { }\n}\n".getBytes("UTF-8"));
    assertEquals(0, generate("-oInternalObjectsLookupTable", out.getPath(), "-defs", defs.getPath()));
    assertTrue(read(out, "InternalObjectsLookUpTable.java").contains(
        "add(\"GTDeck\",com.norlabex.pk.ecmas.extensions.DeckPrototype.class,"));
  }

  /**
   * Two classes that contain each other each get a DTD naming both.
   */
  public void testXMLForMutuallyContainedClasses() throws Exception
  {
    File out = Files.createTempDirectory("GenerateAllTest").toFile();
    File defs = new File(out, "mutual.defs");
    Files.write(defs.toPath(), "DEFINE Alpha {\n  Beta b\n}\nDEFINE Beta {\n  Alpha a\n}\n".getBytes("UTF-8"));
    assertEquals(0, generate("-oXML", out.getPath(), "-defs", defs.getPath()));
    assertTrue(read(out, "Alpha.dtd").contains("%Beta_def;"));
  }

  /**
   * A class whose content types are all abstract, with no class derived from them, can hold no
   * element, so it is declared EMPTY rather than with an empty group.
   */
  public void testXMLDeclaresAllAbstractContentEmpty() throws Exception
  {
    File out = Files.createTempDirectory("GenerateAllTest").toFile();
    File defs = new File(out, "abstract.defs");
    Files.write(defs.toPath(), "DEFINE ABSTRACT Shape {\n  String n\n}\nDEFINE ABSTRACT Edge {\n  String e\n}\nDEFINE Box {\n  Shape s\n  Edge e\n}\n".getBytes("UTF-8"));
    assertEquals(0, generate("-oXML", out.getPath(), "-defs", defs.getPath()));
    assertTrue(read(out, "Box_cont.dtf").endsWith("<!ELEMENT Box EMPTY>"));
  }

  private int generate(String... args) throws Exception
  {
    List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
        "-cp", System.getProperty("java.class.path"), GenerateAll.class.getName()));
    command.addAll(Arrays.asList(args));
    return new ProcessBuilder(command).inheritIO().start().waitFor();
  }

  private String read(File dir, String name) throws Exception
  {
    return new String(Files.readAllBytes(new File(dir, name).toPath()), "UTF-8");
  }
}
