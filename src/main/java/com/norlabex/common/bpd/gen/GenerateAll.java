/*
 * Command-line driver that parses a definitions file with Gen into one SimpleNode tree, then runs
 * a series of Generator passes over that same tree. Options set the output paths and packages, and
 * a pass runs only when its output option is given. A JavaPreGenerator pass always runs first,
 * because the interface, Java, internal-object and object-model passes read what it collects. The
 * object-model pass comes last, since it may replace the root's children with a filtered subset.
 */
package com.norlabex.common.bpd.gen;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GenerateAll
{
  /**
   * Static so that static main can pass it to the interface and Java generators. It stays true
   * unless "-arraySemantics N" is given.
   */
  private static boolean arraySemantics = true;
  /**
   * Only "-GenerateStaticProcs Y" sets this, and it is read only inside the Java output branch, so
   * it has no effect without -oJava.
   */
  private static boolean generateStaticProcs = false;
  public String xmlOutputPath = null;
  public String javaOutputPath = null;
  public String internalsOutputPath = null;
  public String defsFile = null;
  public String objectModelPath = null;
  private String internalObjectLookupTable;
  private String graph;
  public String javaPackage = "com.norlabex.common.bpd.base";
  public String objectModelPackage = "com.norlabex.tools.common.typeTool.objectModel";
  public String includeFilePath = null;
  private List<String> includeList;
  private String javaSourcePath;
  private String interfaceOutputPath = null;
  private String interfacePackage;

  private void usage()
  {
    System.err.println("Usage: GenerateAll [ -oXML <XML output path> ] [ -oJava <Java output path> ] [ -oJavaPackage <package>] " +
            "[ -oInternals <internalsOutputPath> ] [ -oInternalObjectsLookupTable <ECMA extensions dir> ] " +
            "[-oObjectModel <ObjectModelOutputPath>] [ -oObjectModelPackage <package> ] [ -oInclude <included types file>] " +
            "[ -oGraph <graphfile> ] [ -oInterfaceOutputPath <Java output path> ] [ -oInterfacePackage <interface package name> ]  " +
            "-defs <defs file>");
  }

  /**
   * Options are matched by suffix, so "-oXML" and "--oXML" both work, and arguments without a
   * leading "-" or with an unknown name are skipped. Each option that takes a value reads the next
   * argument by advancing i, so the value must follow it directly. Such an option in last position
   * throws ArrayIndexOutOfBoundsException.
   */
  private void parseArgs(String[] args)
  {
    for(int i = 0; i < args.length; i++)
    {
      String arg = args[i];
      if(arg.startsWith("-"))
      {
        if(arg.endsWith("oXML"))
        {
          xmlOutputPath = args[++i];
        }
        else
        if(arg.endsWith("oJava"))
        {
          javaOutputPath = args[++i];
        }
        else
        if (arg.endsWith("oInterfaceOutputPath"))
        {
          interfaceOutputPath = args[++i];
        }
        else
        if (arg.endsWith("oInterfacePackage"))
        {
          interfacePackage = args[++i];
        }
        else
        if (arg.endsWith("oJavaSrc"))
        {
          javaSourcePath = args[++i];
        }
        else
        if (arg.endsWith("oJavaPackage"))
        {
          javaPackage = args[++i];
        }
        else
        if(arg.endsWith("defs"))
        {
          defsFile = args[++i];
        }
        else
        if(arg.endsWith("oInternals"))
        {
          internalsOutputPath = args[++i];
        }        
        else
        if(arg.endsWith("oInternalObjectsLookupTable"))
        {
          internalObjectLookupTable = args[++i];
        }
        else
        if(arg.endsWith("oGraph"))
        {
          graph = args[++i];
        }
        else
        if(arg.endsWith("oObjectModel"))
        {
          objectModelPath = args[++i];
        }
        else
        if(arg.endsWith("oObjectModelPackage"))
        {
          objectModelPackage = args[++i];
        }
        else
        if(arg.endsWith("oInclude"))
        {
          includeFilePath = args[++i];
        }
        else
        if(arg.endsWith("arraySemantics"))
        {
          // Any value other than "N" leaves array semantics on, and the value is consumed either
          // way.
          if(args[++i].equals("N"))
            arraySemantics = false;
        }
        else
          if( arg.endsWith("GenerateStaticProcs")  )
          {
              if(args[++i].equals("Y"))
              {
                  generateStaticProcs = true;
              }
          }
        else
        if(arg.endsWith("help"))
        {
          // Exits at once, so options after -help are never read and nothing is generated.
          usage();
          System.exit(0);
        }
      }
    }
  }

  public static void main(String[] args)
  {
    GenerateAll ga = new GenerateAll();
    InputStream ins = System.in;
    ga.parseArgs(args);
    // The defs file is the only required option; without it the usage text is printed and the
    // program returns.
    if(ga.defsFile == null)
    {
      ga.usage();
      return;
    }
    try
    {
      ins = new FileInputStream(ga.defsFile);
    }
    catch(FileNotFoundException fnfe)
    {
      System.err.println("File not found: " + ga.defsFile);
      return;
    }
    // Gen.Start is called statically below, so building Gen here is what gives the parser the file
    // stream to read.
    new Gen(ins);
    try
    {
      SimpleNode n = Gen.Start();
      // Must walk the tree before any generator that is given preGen, since those generators use
      // the class information it gathers.
      JavaPreGenerator preGen = new JavaPreGenerator();
      n.generate(preGen);
      if(ga.javaOutputPath != null)
      {
        // Interface output is produced only together with Java output, and it runs before
        // JavaGenerator, which receives the same interfacePackage.
        if (ga.interfaceOutputPath != null){
          Generator interfaceGenerator =
                  new InterfaceGenerator(new FileManager(ga.interfaceOutputPath), arraySemantics, preGen,
                                          ga.interfacePackage);
          n.generate(interfaceGenerator);
          interfaceGenerator.endAll();
        }
        Generator g = new JavaGenerator(ga.javaOutputPath, ga.javaPackage, preGen, arraySemantics, ga.javaSourcePath,ga.interfacePackage);
        n.generate(g);
        g.endAll();
          if( generateStaticProcs )
          {
              StaticProceduresGenerator gen = new StaticProceduresGenerator();
              n.generate(gen);
              gen.postGenerate(ga.javaPackage, ga.javaOutputPath);
          }
      }
      if( ga.internalsOutputPath!=null )
      {
          // Uses the inheritance resolver from the first pre-generation pass, not from the fresh
          // pass built later for the object model.
          InternalObjectGenerator gen = new InternalObjectGenerator(preGen.getInheritanceResolver());

          n.generate(gen);

          gen.postGenerate( ga.internalsOutputPath, ga.javaOutputPath);
          }

        if( ga.internalObjectLookupTable != null  )
        {
            final InternalObjectsLookupTableGenerator gen = new InternalObjectsLookupTableGenerator();
            n.generate( gen );
            gen.postGenerate(ga.internalObjectLookupTable);
        }
      if( ga.graph!=null )
      {
          GraphGenerator gen = new GraphGenerator();
          n.generate(gen);
          gen.postGenerate(ga.graph);
      }
      if(ga.xmlOutputPath != null)
      {
        // The tree pass must finish before XMLGenerator is built, because its inheritance tree,
        // content tree, abstract classes and derived classes are passed into that constructor.
        XMLInheritanceTreeGenerator treeGen = null;
        treeGen = new XMLInheritanceTreeGenerator();
        n.generate(treeGen);
        n.generate(new XMLGenerator(ga.xmlOutputPath, treeGen.getInheritanceTree(), treeGen.getContentTree(), treeGen.getAbstractClasses(), treeGen.getDerivedClasses()));
      }
      if(ga.objectModelPath != null)
      {
          ga.setIncludeList();
          // JavaGenerator renames members in preGen's table (a nested Layout becomes m_layout), so
          // the object model takes a fresh pre-generation pass.
          preGen = new JavaPreGenerator();
          n.generate(preGen);
          ObjectModelGenerator gen = new ObjectModelGenerator(ga.objectModelPath, ga.objectModelPackage, preGen );
          if (ga.includeFilePath != null)
          {
              // Overwrites the root's children with the filtered array, so the tree keeps only the
              // included definitions. Any pass placed after this point would see only those
              // classes.
              Node[] tmp = filterTopNodeChildren(n, ga.includeList);
              n.children = tmp;
              n.generate( gen );
          }
          else n.generate(gen);  // generates entire object model
          gen.endAll();
      }
    }
    catch(ParseException pe)
    {
      System.err.println("Parse error:\n" + pe.toString());
    }
    catch(IOException ioe)
    {
      System.err.println("IO error:\n" + ioe.toString());
    }
  }

  /**
   * Returns the root's define-block children whose class name is in filter, in tree order, and
   * drops all other children. The array is sized to the filter, so if only 2 of 3 listed names
   * match, the last slot stays null.
   */
  private static Node[] filterTopNodeChildren(SimpleNode top_node, List<String> filter)
  {
    Node[] newChildren = new Node[filter.size()];
    int child_count = 0;

    for (int i=0; i<top_node.children.length; i++) {
      SimpleNode n = (SimpleNode)top_node.children[i];
      if (n instanceof GtJjtDefineBlock) {
        String className = ((GtJjtDefineBlock) n).getClassname();
        if (filter.contains(className))
        {
          newChildren[child_count++] = n;
        }
      }
    }

    return newChildren;
  }

  /**
   * Reads one class name per line from includeFilePath, skipping empty lines and lines that start
   * with '#'. With a null or empty path the list stays empty. A missing or unreadable file is only
   * reported on standard output, and any names read before an IOException are still kept.
   */
  private void setIncludeList() {
    String fileName = includeFilePath;
    this.includeList = new ArrayList<String >();
      if (fileName != null && !fileName.equals("")) {
          File file = new File(fileName);
          ArrayList<String> list = new ArrayList<String>();
          try {
              FileReader fileReader = new FileReader(file);
              BufferedReader bufferedReader = new BufferedReader(fileReader);
              while (bufferedReader.ready()) {
                  String className = bufferedReader.readLine();
                  if (className != null && className.length() != 0 && className.charAt(0) != '#') {
                      list.add(className);
                  }
              }
              bufferedReader.close();
          }
          catch (FileNotFoundException e)
          {
              System.out.println("File not found :"+fileName);
          }
          catch (IOException ioe)
          {
              System.out.println("IOException reading file "+fileName);
          }

          this.includeList = list;
      }
  }
}
