/*
 * Maps a BinaryResourceDescriptor XML element to and from an object that adds expiry intervals, a
 * default expiry interval and a secure flag to what BinaryObjectDescriptor holds. The DOM
 * constructor reads the two attributes, converts each child element through the Converter (reusing
 * any node already converted) and keeps only the ExpiryInterval results. addAttributes and
 * addElements write the same data to a text buffer, while getElementNode and getElementContents
 * build a DOM element. findReferences searches the superclass and then each expiry interval, and a
 * static set of method names answers esHasInstanceMethod before falling back to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.BinaryResourceDescriptorInitialiser;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.interfaces.IBinaryResourceDescriptor;
import com.norlabex.common.bpd.interfaces.IExpiryInterval;
import com.norlabex.common.util.DataHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BinaryResourceDescriptor extends BinaryObjectDescriptor implements IBinaryResourceDescriptor {


public BinaryResourceDescriptor()
{
}

public BinaryResourceDescriptor(Node pNode, Converter pConverter)
{
   super(pNode, pConverter);

   // Attributes are read after the superclass constructor has processed the node; a missing
   // attribute leaves the field at its default of 0 or false.
   NamedNodeMap lAttributes = pNode.getAttributes();
   Node lAttribute = null;

   // Now get the attributes

   // defaultExpiryInterval

   lAttribute = lAttributes.getNamedItem("defaultExpiryInterval");
   if (lAttribute != null)
   {
      // Integer.parseInt throws NumberFormatException for text that is not an integer, such as
      // "10s", which aborts construction.
      defaultExpiryInterval = Integer.parseInt(lAttribute.getNodeValue());
   }

   // secure

   lAttribute = lAttributes.getNamedItem("secure");
   if (lAttribute != null)
   {
      // Boolean.valueOf gives true only for "true" in any letter case, so "yes" or "1" both give
      // false.
      secure = Boolean.valueOf(lAttribute.getNodeValue()).booleanValue();
   }

   // Now get the elements

   Vector expiryIntervalsV = new Vector();
   // Starts as a zero-length typed array so that toArray below returns an ExpiryInterval[], and a
   // node with no children ends with an empty array rather than null.
   expiryIntervals = new ExpiryInterval[0];
   for (Node lChild = pNode.getFirstChild();
        lChild != null;
        lChild = lChild.getNextSibling())
   {
      String lName = lChild.getNodeName();
      // DOM pseudo-nodes such as #text and #comment, and children whose names end in _loc, are not
      // converted here.
      if (lName.endsWith("_loc") || lName.charAt(0) == '#')
      {
      }
      else
      {
         // The per-node cache means a child that was already converted is reused rather than built
         // a second time.
         Object lObject = getConverted(lChild);

         if (lObject == null)
         {
            lObject = pConverter.elementToObject(lName, lChild);
            putConverted(lChild, lObject);
         }

         // if this wasn't a valid standalone element, it must be inline.

         if (lObject!=null && lObject instanceof Definition)
         {
         }
         else
         {
            // A result that is not a Definition, including null, is given a name qualified with
            // this class, so a child named ExpiryInterval becomes
            // BinaryResourceDescriptor$ExpiryInterval. Only a null result is then retried as a
            // nested type, and a non-null result that is not a Definition is kept as it is.
            lName = "BinaryResourceDescriptor$" + lName;
            if (lObject == null)
            {
               lObject = pConverter.elementToNestedObject(this,
                                                          BinaryResourceDescriptor.class,
                                                          lName,
                                                          lChild);
               putConverted(lChild, lObject);
            }
         }


         // Only ExpiryInterval results are kept in a field; any other converted child is cached
         // but not stored by this class.
         if (lObject instanceof ExpiryInterval)
         {
            expiryIntervalsV.addElement(lObject);
         }
      }
   }

   // toArray reuses the zero-length array only when the vector is empty; otherwise it allocates an
   // ExpiryInterval[] of the vector's size.
   expiryIntervals = (ExpiryInterval[]) expiryIntervalsV.toArray(expiryIntervals);

}

public String getTypeName()
{
   return "BinaryResourceDescriptor";
}

public void copyFrom(Object pSource)
{
   super.copyFrom(pSource);

   BinaryResourceDescriptor lTypedSource = (BinaryResourceDescriptor) pSource;
   // The array reference is shared rather than copied, so setExpiryInterval on either object is
   // visible to both until one of them replaces its array through addExpiryInterval,
   // removeExpiryInterval or newExpiryIntervals. The cast above throws ClassCastException for any
   // other source type.
   expiryIntervals = lTypedSource.expiryIntervals;
   defaultExpiryInterval = lTypedSource.defaultExpiryInterval;
   secure = lTypedSource.secure;
   data = lTypedSource.data;
}

/**
 * The clone is filled through copyFrom, so it shares the interval array and the DataHolder with
 * this object.
 */
public BinaryResourceDescriptor cloneShallow()
{
   BinaryResourceDescriptor lClone = new BinaryResourceDescriptor();
   lClone.copyFrom(this);
   return lClone;
}

protected void addAttributes(StringBuffer pSave)
{
   super.addAttributes(pSave);

   // defaultExpiryInterval is always written, even when it is 0.
   addAttribute(pSave, "defaultExpiryInterval", defaultExpiryInterval);
   addAttribute(pSave, "secure", secure);
}

protected void addElements(StringBuffer pSave, boolean pWriteLocale)
{
   super.addElements(pSave, false);

   addArrayOfElements(pSave, expiryIntervals);
}

/**
 * A single initialiser instance is shared by every BinaryResourceDescriptor and receives the
 * target object on each call.
 */
private static Initialiser initialiser = new BinaryResourceDescriptorInitialiser();

protected void initialiseDefinition()
                             throws InitialisationException
{
   // The initialised flag skips the work when it is already set; the superclass step runs before
   // this class's initialiser.
   if (!initialised)
   {
      super.initialiseDefinition();

      initialiser.initialise(this);
   }
}

//-------------------------------------------------------------------------
// Methods for the XML document element from the Definition interface
//-------------------------------------------------------------------------

public Node getElementNode(Document pDocument)
{
   Element lE = pDocument.createElement("BinaryResourceDescriptor");
   getElementContents(pDocument,lE);
   return lE;
}

protected void getElementContents(Document pDocument,Element pE)
{
   super.getElementContents(pDocument,pE);

   // Child elements are appended before the attributes are set, and an unset array contributes no
   // children.
   if (expiryIntervals!=null)for (int i=0;i<expiryIntervals.length;i++)
   {
      pE.appendChild(expiryIntervals[i].getElementNode(pDocument));
   }
   pE.setAttribute("defaultExpiryInterval","" + defaultExpiryInterval);
   // String concatenation writes the flag as "true" or "false".
   pE.setAttribute("secure","" + secure);
}


//-------------------------------------------------------------------------
// Methods for the IFinder Interface
//-------------------------------------------------------------------------

public List<IReference> findReferences(ISearchCriterion pSearchCriterion,
                           IAnalyserFactory pAnalyserFactory,
                           String pLocation,
                           String pRootObjectType)
{
   List<IReference> _results = new ArrayList<>();
   // Superclass references come first, followed by one search for each interval. Every interval is
   // reported under pLocation plus ".expiryIntervals", so with pLocation "res" each one is located
   // at "res.expiryIntervals", with no index.
   _results.addAll(super.findReferences(pSearchCriterion,pAnalyserFactory,pLocation,pRootObjectType));

   // expiryIntervals may be null when the instance was not built from XML.
   if (expiryIntervals!=null)for (int i=0;i<expiryIntervals.length;i++)addToResults(pSearchCriterion,
                                                          pAnalyserFactory,
                                                          _results,
                                                          expiryIntervals[i],
                                                          pLocation+".expiryIntervals",
                                                          pRootObjectType);
   return _results;
}

public boolean equals(Object pIn)
{
   // This method delegates to the superclass, and the fields declared in this class are not
   // compared here.
   return super.equals(pIn);
}

public int hashCode()
{
   return super.hashCode();
}


	/**
	 * The getter and setter below expose and replace this array directly, without copying it.
	 */
	private ExpiryInterval[] expiryIntervals; // array of [child element]

	public ExpiryInterval[] getExpiryIntervals()
	{
		return expiryIntervals;
	}

	public void setExpiryIntervals(ExpiryInterval[] pSource)
	{
		expiryIntervals = pSource;
	}

// This is for accessor methods defined in Interfaces.

   public IExpiryInterval[] getIExpiryIntervals()
	{
      return getExpiryIntervals();
	}

	public ExpiryInterval[] newExpiryIntervals(int pLength)
	{
		// Replaces any existing intervals with pLength null slots that the caller fills, for
		// example through setExpiryInterval. A negative length throws NegativeArraySizeException.
		expiryIntervals = new ExpiryInterval[pLength];
		return expiryIntervals;
	}

	public void addExpiryInterval(ExpiryInterval pSource)
	{
		ExpiryInterval[] lNewArray;
		// The array grows by exactly one on each call. A null array becomes length 1, and a
		// length-2 array is copied into a new length-3 array with pSource at index 2, so every add
		// costs a full copy.
		if (expiryIntervals==null)lNewArray = new ExpiryInterval[1];
		else
		{
			lNewArray = new ExpiryInterval[expiryIntervals.length + 1];
			System.arraycopy(expiryIntervals,
                          0,
                          lNewArray,
                          0,
                          expiryIntervals.length);
		}
		expiryIntervals = lNewArray;

		expiryIntervals[expiryIntervals.length - 1] = pSource;
	}

	public ExpiryInterval getExpiryInterval(int pIndex)
	{
		// Throws NullPointerException when no array is set and ArrayIndexOutOfBoundsException for
		// an index outside 0 to length-1.
		return expiryIntervals[pIndex];
	}

// This is for accessor methods defined in Interfaces.

   public IExpiryInterval getIExpiryInterval(int pIndex)
	{
      return getExpiryInterval(pIndex);
	}

	public void removeExpiryInterval(ExpiryInterval pSource)
   {
      // Vector.remove drops only the first element that equals pSource; later duplicates stay, and
      // a missing element leaves the contents unchanged.
      Vector lTemp = new Vector();

      if (expiryIntervals!=null)
      {
         for (int i=0;i<expiryIntervals.length;i++)lTemp.addElement(expiryIntervals[i]);
      }

      lTemp.remove(pSource);
      // A new array is always produced, so a null array becomes an empty one and any array shared
      // with a clone is no longer shared.
      expiryIntervals = new ExpiryInterval[0];
      expiryIntervals = (ExpiryInterval[]) lTemp.toArray(expiryIntervals);
   }

	public void setExpiryInterval(int pIndex,ExpiryInterval pSource)
	{
		expiryIntervals[pIndex] = pSource;
	}

   public int getNumberExpiryIntervals()
	{
      // Returns 0 for a null array, so callers can loop without a null check.
      return expiryIntervals!=null?expiryIntervals.length:0;
	}

/**
@rsas.attribute
 */

	private int defaultExpiryInterval; // xs:int

	public int getDefaultExpiryInterval()
	{
		return defaultExpiryInterval;
	}

	public void setDefaultExpiryInterval(int pSource)
	{
		defaultExpiryInterval = pSource;
	}

/**
@rsas.attribute
 */

private boolean secure = false; // xs:boolean



	public boolean getSecure()
	{
		return secure;
	}

	public void setSecure(boolean pSource)
	{
		secure = pSource;
	}

   /*
$classname  GTBinaryResourceDescriptor
   */

   private static final String esClassname = "GTBinaryResourceDescriptor";

   /**
    * Returns the fixed name GTBinaryResourceDescriptor for every instance.
    */
   public static String getESClassname(){return esClassname;}

   /**
    * This set is never filled here, so esHasClassMethod answers only through the superclass.
    */
   private static final Set esClassMethodParams = new HashSet();

   public boolean esHasClassMethod(String pMethod){return esClassMethodParams.contains(pMethod)
                                                          || super.esHasClassMethod(pMethod);}

   /**
    * Declared before the static block so that it already exists when that block fills it, because
    * Java runs static initialisers in textual order.
    */
   private static final Set esInstanceMethodParams = new HashSet();

   /*
$method openOnClient
   */

   public static final String esIMopenOnClientString = "openOnClient";

   /**
    * True if the name was registered in the static block below or is known to a superclass;
    * matching is exact and case-sensitive.
    */
   public boolean esHasInstanceMethod(String pMethod){return esInstanceMethodParams.contains(pMethod)
                                                             || super.esHasInstanceMethod(pMethod);}

   /**
    * Each ...Hash constant holds the String.hashCode of the matching name constant and is computed
    * once when the class loads.
    */
   public static final int esIMopenOnClientHash = esIMopenOnClientString.hashCode();

   /*
$method saveOnClient
   */

   public static final String esIMsaveOnClientString = "saveOnClient";

   public static final int esIMsaveOnClientHash = esIMsaveOnClientString.hashCode();

   /*
$method setBinaryURL
   */

   public static final String esIMsetBinaryURLString = "setBinaryURL";

   public static final int esIMsetBinaryURLHash = esIMsetBinaryURLString.hashCode();

   /*
$method getBinaryURL
   */

   public static final String esIMgetBinaryURLString = "getBinaryURL";

   public static final int esIMgetBinaryURLHash = esIMgetBinaryURLString.hashCode();

   /*
$method setDefaultExpiryInterval
   */

   public static final String esIMsetDefaultExpiryIntervalString = "setDefaultExpiryInterval";

   public static final int esIMsetDefaultExpiryIntervalHash = esIMsetDefaultExpiryIntervalString.hashCode();

   /*
$method getDefaultExpiryInterval
   */

   public static final String esIMgetDefaultExpiryIntervalString = "getDefaultExpiryInterval";

   public static final int esIMgetDefaultExpiryIntervalHash = esIMgetDefaultExpiryIntervalString.hashCode();

   /*
$method setBlob
   */

   public static final String esIMsetBlobString = "setBlob";

   public static final int esIMsetBlobHash = esIMsetBlobString.hashCode();

   /*
$method getBlob
   */

   public static final String esIMgetBlobString = "getBlob";

   public static final int esIMgetBlobHash = esIMgetBlobString.hashCode();


	/**
	 * Registers the eight instance method names declared above.
	 */
	static
	{
      esInstanceMethodParams.add(esIMopenOnClientString);

      esInstanceMethodParams.add(esIMsaveOnClientString);

      esInstanceMethodParams.add(esIMsetBinaryURLString);

      esInstanceMethodParams.add(esIMgetBinaryURLString);

      esInstanceMethodParams.add(esIMsetDefaultExpiryIntervalString);

      esInstanceMethodParams.add(esIMgetDefaultExpiryIntervalString);

      esInstanceMethodParams.add(esIMsetBlobString);

      esInstanceMethodParams.add(esIMgetBlobString);
	}

   /**
    * This field is copied by copyFrom but not written by addAttributes, addElements or
    * getElementContents, so it does not survive a round trip through XML.
    */
   private DataHolder data;

   public DataHolder getData()
	{
		return data;
	}

	public void setData(DataHolder pSource)
	{
		data = pSource;
	}
}
