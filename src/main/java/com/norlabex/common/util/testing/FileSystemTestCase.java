/*
 * Base class for tests that resolve files under a test user-space directory and read them back as
 * bytes, as a string, or as a parsed XML process node. All paths go through
 * getQualifiedDirectoryFile, which joins the base directory and a package subdirectory, and file
 * names are joined below that. It provides the IFileSystemAccessor methods and inherits the
 * assertions of UtilTestCase.
 */
package com.norlabex.common.util.testing;

import com.norlabex.common.util.XML;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public abstract class FileSystemTestCase extends UtilTestCase
    implements IFileSystemAccessor
{

  public FileSystemTestCase(String testName) {
    super(testName);
  }

  public FileSystemTestCase() {
    super("");
  }

  public File getQualifiedFile (String testPackage, String baseName ) {
    File qualifiedDirectoryFile = getQualifiedDirectoryFile(testPackage);
    File file = new File(qualifiedDirectoryFile, baseName);
    return file;
  }

  public String getQualifiedFileName (String testPackage, String baseName ) {
    return getQualifiedFile(testPackage, baseName).getPath();
  }

  public String getQualifiedDirectory(String testPackage) {
    // The trailing separator lets callers append a file name directly.
    return getQualifiedDirectoryFile(testPackage).getPath() + File.separator;
  }

  public File getQualifiedDirectoryFile(String testPackage) {
    // The base comes from the test.userspace system property, or else testUserSpace relative to
    // the working directory; e.g. package "pkg" and file "a.xml" resolve to
    // testUserSpace/pkg/a.xml.
    File basePath = new File(System.getProperty("test.userspace", "testUserSpace"));
    return new File(basePath, testPackage);
  }

  public String readEntireFileAsString(String testPackage, String fileName) {
    // Bytes are decoded with the platform default charset.
    return new String(readEntireFileAsBytes( testPackage,
                                           fileName));
  }

  protected byte[] readEntireFileAsBytes(String testPackage, String fileName) {
    String qualifiedFileName = getQualifiedFileName(testPackage, fileName);
    try {
      FileInputStream fis = new FileInputStream(qualifiedFileName);
      try {
        byte[] bytes = new byte[fis.available()];
        fis.read(bytes);
        return bytes;
      }
      finally {
        fis.close();
      }
    }
    catch (FileNotFoundException e) {
      System.out.println(e.toString());
    }
    catch (IOException e) {
      System.out.println(e.toString());
    }
    // Reached only after an error was printed above, so a missing or unreadable file gives an
    // empty array here and an empty string through readEntireFileAsString.
    return new byte[0];
  }

  protected Node getTopProcessNode(File f, String processType) throws ParserConfigurationException, SAXException, IOException
  {
    Node processNode = null;
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // keep external entities and DTDs from being resolved
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    DocumentBuilder builder = factory.newDocumentBuilder();
    Node node = builder.parse(f);
    // The document's last child is taken as the top element; if it is a PackageEntry wrapper, the
    // process element is looked up among its children by the processType name, otherwise the top
    // element is itself the process node.
    Node topNode = node.getLastChild();
    if (topNode.getNodeName().equals("PackageEntry")) {
        processNode = XML.getChildWithName(topNode, processType);
    }
    else {
        processNode = topNode;
    }
    return processNode;
  }


}
