/*
 * Builds an Ant build file whose targets mirror the inheritance of the ECMAScript-exposed
 * definitions. During the tree walk it records a TypeDef for each define and marks the current one
 * when an ECMAScript block follows it. postGenerate then marks every ancestor of a marked class
 * and writes one target per marked class or ancestor. Each target depends on its superclass, and
 * an epilog target renders the dependency graph with dot.
 */
package com.norlabex.common.bpd.gen;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GraphGenerator extends Generator
{
    /**
     * Set by startDefine and read by startEcmascript, so an ECMAScript callback applies to the
     * definition most recently started.
     */
    private TypeDef currentDef;
  /**
   * Keyed by class name, so a second define with the same name replaces the first.
   */
  private Map<String,TypeDef> typeDefs = new HashMap<String,TypeDef>();

  public void startDefine(String classname, String extends_string, 
            boolean abstract_flag, boolean orderable_flag, Collection<String> interfaces, String implementor_class, String designNotes) throws IOException
    {
        currentDef = new TypeDef(classname,extends_string,abstract_flag);
        typeDefs.put(classname,currentDef);
    } 

  /**
   * Fields play no part in the inheritance graph, so both field callbacks do nothing.
   */
  public void startField(String type, boolean nested, boolean array_flag, 
		  		boolean isTransient, String indexField, boolean isInheritable, String qualifierName, String additionalParameter, String designNotes)
    throws IOException
  { }

  public void endField(String type, boolean nested, boolean array_flag, 
		  		boolean isTransient, String indexField)
    throws IOException
  { }

  /**
   * Writes the project header and a fixed set of base targets with their own dependencies, ahead
   * of the generated targets.
   */
  private void writeProlog( FileWriter writer ) throws IOException {
      writer.write( "<project name=\"GTX_Common\" default=\"all.GTX_Common\" basedir=\"..\">\n" );
      writer.write( "<description> This is an ANT buildfile for GTX_Common. </description>\n\n" );
      writer.write( "<!-- Get shared properties -->\n" );
      writer.write( "<property name=\"root.dir\" value=\"${basedir}/../..\" />\n" );
      writer.write( "<property name=\"GTX_Builder.dir\" value=\"${root.dir}/GT-X7_RF/GTX_Builder\" />\n" );
      writer.write( "<property file=\"${GTX_Builder.dir}/builder/build.properties\" />\n" );
      writer.write( "<target name=\"Definition\"/>\n" );
      writer.write( "<target name=\"RepositoryDocument\" depends=\"Definition\"/>\n" );
      writer.write( "<target name=\"Reference\" depends=\"Definition\"/>\n" );
      writer.write( "<target name=\"Referenceable\" depends=\"Definition\"/>\n" );
      writer.write( "<target name=\"ReferenceByScope\" depends=\"Reference\"/>\n" );
  }

  private void writeEpilog( FileWriter writer, String fileName ) throws IOException{
      writer.write( "<target name=\"vizant\" description=\"Graph dependencies\">" );
      writer.write( "<description>Needs GraphViz installed for 'dot' command</description>" );
      writer.write( "<taskdef name=\"vizant\" classname=\"net.sourceforge.vizant.Vizant\" classpath=\"${GTX_3rdParty.dir}/ant/vizant.jar\" />" );
      // The file being generated is named as the vizant input, so the target graphs this same
      // build file.
      writer.write( "<vizant antfile=\"" + fileName + "\" outfile=\"${basedir}/build/build.dot\" />" );
      writer.write( "<exec executable=\"dot\">" );
      writer.write( "<arg line=\"-Tpng ${basedir}/build/build.dot -o ${basedir}/build/build.png\" />" );
      writer.write( "</exec>" );
      writer.write( "<delete file=\"${basedir}/build/build.dot\" />" );
      writer.write( "</target>" );
      writer.write( "\n</project>\n" );
  }

  /**
   * Works in two passes because HashMap order is arbitrary: an ancestor may be visited before the
   * descendant that marks it, so every mark must be set before any target is written. For example,
   * if ECMAScript class A extends B and B extends C, the first pass prints "A->B->C" and marks B
   * and C. The second pass then writes A depending on B, B depending on C, and C with no depends
   * attribute.
   */
  public void postGenerate( String filename ) throws IOException
  {
      Iterator<TypeDef> iter = typeDefs.values().iterator();
      FileWriter writer = new FileWriter(filename);

      writeProlog( writer );

      while(iter.hasNext())
      {
          TypeDef td = iter.next();
          if( td.ecmaname!=null ) {
              if( td.superclass != null )
              {
                  TypeDef tds;
                  System.out.print( td.classname);
                  // The climb stops at a superclass that has no TypeDef, but that name is still
                  // written in the depends attribute below.
                  tds = typeDefs.get( td.superclass );
                  while( tds != null )
                  {
                      tds.dependedOn = true;
                      System.out.print("->"+tds.classname );
                      tds = typeDefs.get( tds.superclass );
                  }
                  System.out.println();
              }
          }
      }

      iter = typeDefs.values().iterator();
      while(iter.hasNext())
      {
          TypeDef td = iter.next();
          if( td.ecmaname != null || td.dependedOn )
          {
          writer.write( "<target name=\"" + td.classname+ "\" ");
          if( td.superclass!=null )
          {
              writer.write("depends=\"" + td.superclass + "\"");
          }
          writer.write( "/>\n" );
      }
      }

      writeEpilog( writer, filename );

      writer.close();
  }

	public void startEcmascript(String classname,
                                    String prototypeClassname,
                                    boolean suppressEcmaScriptCreate )
            throws IOException
    {
        currentDef.ecmaname= classname;
    }
}
