package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IProcedure;
import com.norlabex.common.bpd.interfaces.IProcedureList;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*
 * Represents a list of Procedures.
 */
public class ProcedureList
  extends Definition
  implements IProcedureList
{
	
  /**
   * Null after the default constructor until set or added to. The XML constructor always leaves an
   * array here, possibly empty. Entries keep the order of the XML children.
   */
  private Procedure[] procedures;

  /**
   * Default Constructor
   * <p>
   */
  public ProcedureList()
  {
  }

  /**
   * Constructor from XML element
   * <p>
   * @param  node  XML Element
   * @param c converter to use for translating objects
   */
  public ProcedureList(Node node, Converter c)
  {
    // "procedures" array
    Vector<Procedure> procedures_v = new Vector<Procedure>();
    procedures = new Procedure[0];
    
    Procedure vProcedures;
    for (Node curChild = node.getFirstChild(); curChild != null; curChild = curChild.getNextSibling())
    {
      String childName = curChild.getNodeName();

      // Skips localized _loc elements and DOM pseudo-nodes such as #text and #comment, whose names
      // start with '#'.
      if (childName.endsWith("_loc") || (childName.charAt(0) == '#'))
        continue;  // comment or whitespace or localized text
      
      // A node already converted is reused through getConverted instead of being converted again.
      Object convertedChild = getConverted(curChild);
      if (convertedChild == null) {
        convertedChild = c.elementToObject(childName, curChild);
        putConverted(curChild, convertedChild);
      }
      // The prefixed name is used only for the nested conversion. A non-null result that is not a
      // Definition is kept unchanged.
      if (convertedChild == null || !(convertedChild instanceof Definition)) {
        // conversion failed - fall back to nested conversion
        childName = "ProcedureList$" + childName;
        if (convertedChild == null) {
          convertedChild = c.elementToNestedObject(this, ProcedureList.class, childName, curChild);
          putConverted(curChild, convertedChild);
        }
      }
      // Children that convert to anything other than Procedure are left out of the list.
      if (convertedChild instanceof Procedure)
      {
        vProcedures = (Procedure) convertedChild;
        procedures_v.addElement(vProcedures);          
      }
    }
    // toArray with a zero-length array allocates a Procedure[] of the needed size. With no
    // matching children the field is an empty array, never null.
    procedures = procedures_v.toArray(procedures);
  }
  
  /**
   * Get the type name. This is the "xsi:type" attribute of this object in the XML.
   * @return Type name
   */
  public String getTypeName()
  {
    return "ProcedureList";
  }

  
  /**
   * copyFrom - copies all attributes and elements (shallow)
   * Called by derived classes' cloneShallow() method
   * @param object Source object to copy from.
   */
  public void copyFrom(Object object)
  {
    // Clone only the top-level attributes/elements
    ProcedureList source = (ProcedureList) object;

    // The array is shared, not copied. setProcedure on either object changes both, while
    // addProcedure or removeProcedure give the object they are called on a new array.
    procedures = source.procedures;

  }

  /**
   * Shallow clone operation. This creates a copy of the current object, and only copies top-level attributes/elements.
   * @return Shallow clone of the object.
   */
  public ProcedureList cloneShallow()
  {
    ProcedureList copiedObject
      = new ProcedureList();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  /**
   * Adds attributes (from base class and this class)
   * @param  buffer  XML output buffer
   */
  protected void addAttributes(StringBuffer buffer)
  {
   // Base class version
   super.addAttributes(buffer);
  }
 
  /**
   * Adds elements (from base class and this class)
   * @param  buffer  XML output buffer
   * @param  doLocalesOnly true if only _loc tags should be written, false otherwise.
   */
  protected void addElements(StringBuffer buffer, boolean doLocalesOnly)
  {

    // Call base class first
    super.addElements(buffer, false);
  
    // procedures array added by addArrayOfElements 
    addArrayOfElements(buffer, procedures);

  }

  /**
   * Get XML fragment for this object. This method produces a DOM tree from this object.
   * @param  document  Root document
   * @return  <code>Node</code> instance containing generated tree for this object.
   */
  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
  {
    Element aElement = document.createElement("ProcedureList");
    getElementContents(document, aElement);
    return aElement;
  }


  /**
   * Adds the elements of this class as XML.
   * @param document XML Document being edited
   * @param aElement XML element to add content to
   */
  protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element aElement)
  {
    // "procedures" array
    if (procedures != null)
    {
      for (int i=0; i < procedures.length; i++)
      {
        // Every slot must be non-null. A slot left empty by newProcedures throws
        // NullPointerException here.
        aElement.appendChild( procedures[i].getElementNode(document) );
      }
    }//endif
            
  }
  


   /*
    * Add all underlying references to the results vector.
    * This ensures that every component is checked for existing references.
    */
   @Override
  public java.util.List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory af, String path, String objectType)
   {
      List<IReference> _results = new ArrayList<>();
      _results.addAll(super.findReferences(criteria,af,path,objectType));

      if (procedures != null)
      {
         for(int i=0; i<procedures.length; i++)
         {
            addToResults(criteria,af,_results,procedures[i],path+".procedures",objectType);
         }
      }

      return _results;
   }

   /**
    * Compares this object to the passed object.
    * @param  obj  Object to compare for equality to this object.
    * @return  result of the superclass comparison.
    */
   public boolean equals(Object obj)
   {
      // Equality and hash code come from the superclass alone; the procedures array takes no part
      // in either.
      return super.equals(obj);
   }

   /**
    * Returns the hash code for this object.
    * @return  The hash code for this object.
    */
   public int hashCode()
   {
      return super.hashCode();
   }


   
   /**
    * Procedures for the List
    */
   public Procedure[] getProcedures()
   {
     return procedures;
   }

   public void setProcedures(Procedure[] value)
   {
     procedures = value;
   }

   public IProcedure[] getIProcedures()
   {
     return getProcedures();
   }

   /**
    * Replaces the list with num null slots. Fill each one with setProcedure before serializing.
    */
   public Procedure[] newProcedures(int num)
   {
     procedures = new Procedure[num];
     return procedures;
   }

   public void addProcedure(Procedure vProcedures)
   {
     Procedure[] oldy = procedures;
     if (procedures == null)
     {
       procedures = new Procedure[1];
     }
     else
     {
       // Grows by one on every add. With 2 entries a length-3 array is allocated, indices 0 and 1
       // are copied and the new entry is stored at 2.
       procedures = new Procedure[oldy.length+1];
       System.arraycopy(oldy,0,procedures,0,oldy.length);
     }
     procedures[procedures.length-1] = vProcedures;
   }

   // type for array = com.norlabex.common.bpd.base.Procedure
   public Procedure getProcedure(int index)
   {
     return procedures[index];
   }
   public IProcedure getIProcedure(int index)
   {
     return getProcedure(index);
   }

   public void removeProcedure(Procedure vProcedures)
   {
     Vector<Procedure> v = new Vector<Procedure>();
     if (procedures != null)
     {
       for (int i = 0; i < procedures.length; i++)
       {
         v.addElement(procedures[i]);
       }
     }

     // Removes only the first entry equal to the argument by equals. With no match the contents
     // stay the same but the array is still replaced; a null array becomes an empty one.
     v.remove(vProcedures);

     procedures = new Procedure[0];
     procedures = v.toArray(procedures);
   }
   public void setProcedure(int index, Procedure value)
   {
     procedures[index] = value;
   }
   public int  getNumberProcedures()
   {
     // A null array counts as zero entries.
     return (procedures != null ? procedures.length : 0);
   }
   
}
