package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBackwardsCompatibilityFlags;
import com.norlabex.common.bpd.interfaces.IBusinessProcessURL;
import com.norlabex.common.bpd.interfaces.IJMSProvider;
import com.norlabex.common.bpd.interfaces.IJdbcSource;
import com.norlabex.common.bpd.interfaces.IKernelDeploymentDescriptor;
import com.norlabex.common.bpd.interfaces.IProcessDefinition;
import com.norlabex.common.bpd.interfaces.IRepositoryConnection;
import com.norlabex.common.bpd.interfaces.ISecurityProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The main configuration object for the Kernel.
 *
 * @see com.norlabex.common.bpd.base.DeploymentDescriptor
 */
public class KernelDeploymentDescriptor extends DeploymentDescriptor
	implements IKernelDeploymentDescriptor
{
	/**
	 * Creates an empty object.
	 */
	public KernelDeploymentDescriptor ()
	{
		super ();
	}
	
	/**
	 * Creates and populates the object from an XML document. This
	 * constructor attempts to convert the entire DOM tree for this node,
	 * so this is a fairly expensive call in most cases.
	 *
	 * @param node The XML DOM tree to parse.
	 * @param converter The converter object keeping track of multiple
	 * references to the same object.
	 */
	public KernelDeploymentDescriptor (Node node, Converter converter)
	{
		super (node, converter);
		NamedNodeMap	nnp = node.getAttributes ();
		Node			n = null;
		
		// An absent attribute leaves its field at the declared default; for example, historyLength
		// stays 10.
		n = nnp.getNamedItem ("version");
		if (n != null)
			version = n.getNodeValue ();
		
		n = nnp.getNamedItem ("defaultLocale");
		if (n != null)
			defaultLocale = n.getNodeValue ();
		
		// Boolean.valueOf yields true only for "true" in any letter case. Any other text, such as
		// "yes", gives false rather than an error.
		n = nnp.getNamedItem ("eventCapabilityOptimize");
		if (n != null)
			eventCapabilityOptimize = Boolean.valueOf (n.getNodeValue ()).booleanValue ();
		
		n = nnp.getNamedItem ("initialProcessName");
		if (n != null)
			initialProcessName = n.getNodeValue ();
		
		// Integer.parseInt throws NumberFormatException on non-numeric text, including surrounding
		// spaces. The exception propagates out of this constructor.
		n = nnp.getNamedItem ("historyLength");
		if (n != null)
			historyLength = Integer.parseInt (n.getNodeValue ());
		
		n = nnp.getNamedItem ("showFutureHistory");
		if (n != null)
			showFutureHistory = Boolean.valueOf (n.getNodeValue ()).booleanValue ();
		
		n = nnp.getNamedItem ("encodeAsUTF8");
		if (n != null)
			encodeAsUTF8 = Boolean.valueOf (n.getNodeValue ()).booleanValue ();
		
		n = nnp.getNamedItem ("maxFetchRecords");
		if (n != null)
			maxFetchRecords = Integer.parseInt (n.getNodeValue ());
		
		n = nnp.getNamedItem ("eventCacheSize");
		if (n != null)
			eventCacheSize = Integer.parseInt (n.getNodeValue ());
		
		n = nnp.getNamedItem ("gtbObjectsURL");
		if (n != null)
			gtbObjectsURL = n.getNodeValue ();
		
		n = nnp.getNamedItem ("cosNamingURL");
		if (n != null)
			cosNamingURL = n.getNodeValue ();
		
		n = nnp.getNamedItem ("waitOnParent");
		if (n != null)
			waitOnParent = Boolean.valueOf (n.getNodeValue ()).booleanValue ();
		
		n = nnp.getNamedItem ("executeAsAsynchronous");
		if (n != null)
			executeAsAsynchronous = Boolean.valueOf (n.getNodeValue ()).booleanValue ();
		
		n = nnp.getNamedItem ("performInstanceClearup");
		if (n != null)
			performInstanceClearup = Boolean.valueOf (n.getNodeValue ()).booleanValue ();
		
		n = nnp.getNamedItem ("staticForms");
		if (n != null)
			staticForms = Boolean.valueOf (n.getNodeValue ()).booleanValue ();
		
		n = nnp.getNamedItem ("typeDefinitionFinalization");
		if (n != null)
			typeDefinitionFinalization = Boolean.valueOf (n.getNodeValue ()).booleanValue ();
		
		Vector		vBusinessProcessURLs = new Vector ();
		// The zero-length arrays give toArray its element type below. They also mean that a
		// descriptor with no such children holds empty arrays, never null.
		businessProcessURLs = new BusinessProcessURL[0];
		Vector		vJdbcSources = new Vector ();
		jdbcSources = new JdbcSource[0];
		for (n = node.getFirstChild (); n != null; n = n.getNextSibling ())
		{
			String		sNodeName = n.getNodeName ();
			
			// Elements whose names end in "_loc" are skipped here and never become child objects.
			if (sNodeName.endsWith ("_loc"))
			{
				continue;
			}
			
			// DOM gives names such as "#text" and "#comment" to non-element nodes, and they carry
			// nothing to convert.
			if (sNodeName.charAt (0) == '#')		// handle whitespace
			{
				continue;
			}
			
			// Reuses the object already converted for this node, so an element reached more than
			// once maps to one instance.
			Object		o = getConverted (n);
			if (o == null)
			{
				o = converter.elementToObject (sNodeName, n);
				putConverted (n, o);
			}
			// An object already found for this node, or produced by elementToObject, is kept when
			// it is a Definition. Otherwise the name is retried as a nested class of this type,
			// but only while nothing has been produced yet.
			if ((o != null) && o instanceof Definition)
			{
				// do nothing
			}
			else
			{
				sNodeName = "KernelDeploymentDescriptor$" + sNodeName;
				
				if (o == null)
				{
					o = converter.elementToNestedObject (this, 
						KernelDeploymentDescriptor.class, sNodeName, n);
					putConverted (n, o);
				}
			}
			// Single-valued children are overwritten, so when an element type repeats, the last
			// one in document order wins. List children accumulate in document order. Objects of
			// any other type are dropped.
			if (o instanceof RepositoryConnection)
				repositoryConnection = (RepositoryConnection) o;
			else if (o instanceof BackwardsCompatibilityFlags)
				backwardsCompatibilityFlags = (BackwardsCompatibilityFlags) o;
			else if (o instanceof BusinessProcessURL)
				vBusinessProcessURLs.addElement (o);
			else if (o instanceof JdbcSource)
				vJdbcSources.addElement (o);
			else if (o instanceof SecurityProvider)
				securityProvider = (SecurityProvider) o;
			else if (o instanceof JMSProvider)
				jMSProvider = (JMSProvider) o;
		}
		
		// When the Vector is non-empty, toArray allocates a new array of the right type; for
		// example, three URL children give a BusinessProcessURL[3]. With no children, the
		// zero-length array is returned as is.
		businessProcessURLs = (BusinessProcessURL[]) 
			vBusinessProcessURLs.toArray(businessProcessURLs);
		jdbcSources = (JdbcSource[]) 
			vJdbcSources.toArray(jdbcSources);
	}
	
	/**
	 * Returns the type name of this element based on which class instance
	 * it represents. This name matches the XML tag name used to store this
	 * element in an XML document.
	 *
	 * @return The name of this instance ("KernelDeploymentDescriptor").
	 */
	public String getTypeName ()
	{
		return "KernelDeploymentDescriptor";
	}
	
	/**
	 * Copies the contents of another object into this object. The two
	 * objects must be of exactly the same type.
	 *
	 * @param o The source of the copy. This object type must match the
	 * destination type.
	 */
	public void copyFrom (Object o)
	{
		super.copyFrom (o);
		
		// This cast throws ClassCastException when o is not a KernelDeploymentDescriptor.
		KernelDeploymentDescriptor	copyFrom = (KernelDeploymentDescriptor) o;
		
		version = copyFrom.version;
		defaultLocale = copyFrom.defaultLocale;
		eventCapabilityOptimize = copyFrom.eventCapabilityOptimize;
		repositoryConnection = copyFrom.repositoryConnection;
		initialProcessName = copyFrom.initialProcessName;
		historyLength = copyFrom.historyLength;
		showFutureHistory = copyFrom.showFutureHistory;
		backwardsCompatibilityFlags = copyFrom.backwardsCompatibilityFlags;
		encodeAsUTF8 = copyFrom.encodeAsUTF8;
		// Arrays and child objects are shared, not copied. So setBusinessProcessURL on either
		// object changes both, while add and remove replace the array and so separate the two.
		businessProcessURLs = copyFrom.businessProcessURLs;
		jdbcSources = copyFrom.jdbcSources;
		maxFetchRecords = copyFrom.maxFetchRecords;
		eventCacheSize = copyFrom.eventCacheSize;
		gtbObjectsURL = copyFrom.gtbObjectsURL;
		cosNamingURL = copyFrom.cosNamingURL;
		// initialProcess is held in memory only. None of the XML reading or writing here touches
		// it; only initialProcessName is read and written.
		initialProcess = copyFrom.initialProcess;
		securityProvider = copyFrom.securityProvider;
		waitOnParent = copyFrom.waitOnParent;
		executeAsAsynchronous = copyFrom.executeAsAsynchronous;
		performInstanceClearup = copyFrom.performInstanceClearup;
		staticForms = copyFrom.staticForms;
		jMSProvider = copyFrom.jMSProvider;
		typeDefinitionFinalization = copyFrom.typeDefinitionFinalization;
	}
	
	/**
	 * Create a copy of this object. This version does not create new child objects,
	 * but reuses the same objects as this one incorporates. Note that children cannot
	 * be modified in the clone without affecting the original.
	 */
	public KernelDeploymentDescriptor cloneShallow ()
	{
		// The empty constructor leaves every field at its default, and copyFrom then overwrites
		// all of them.
		KernelDeploymentDescriptor	copy = new KernelDeploymentDescriptor ();
		
		copy.copyFrom (this);
		
		return copy;
	}
	
	/**
	 * The purpose of this method is to write out all of the instance's
	 * attributes. This method is implemented by subclasses, and it
	 * must make sure to call up to its superclass so that the superclass
	 * can write out its attributes.
	 *
	 * @param buf	The XML document stream. This document is effectively 
	 *  the output stream.
	 */
	protected void addAttributes (StringBuffer buf)
	{
		super.addAttributes (buf);
		
		addAttribute (buf, "version", version);
		addAttribute (buf, "defaultLocale", defaultLocale);
		addAttribute (buf, "eventCapabilityOptimize", eventCapabilityOptimize);
		addAttribute (buf, "initialProcessName", initialProcessName);
		addAttribute (buf, "historyLength", historyLength);
		addAttribute (buf, "showFutureHistory", showFutureHistory);
		addAttribute (buf, "encodeAsUTF8", encodeAsUTF8);
		addAttribute (buf, "maxFetchRecords", maxFetchRecords);
		addAttribute (buf, "eventCacheSize", eventCacheSize);
		addAttribute (buf, "gtbObjectsURL", gtbObjectsURL);
		addAttribute (buf, "cosNamingURL", cosNamingURL);
		addAttribute (buf, "waitOnParent", waitOnParent);
		addAttribute (buf, "executeAsAsynchronous", executeAsAsynchronous);
		addAttribute (buf, "performInstanceClearup", performInstanceClearup);
		addAttribute (buf, "staticForms", staticForms);
		addAttribute (buf, "typeDefinitionFinalization", typeDefinitionFinalization);
	}
	
	/**
	 * The purpose of this method is to write out all of the instance's
	 * contents, i.e., elements and text nodes. This method is implemented
	 * by subclasses, and it must make sure to call up to its superclass so
	 * that the superclass can write out its contents.
	 *
	 * @param buf	The XML document stream. This document is effectively 
	 *  the output stream.
	 * @param localeWritten	Set this to true if the locale held this object 
	 *  has been written out to the stream before your method is called. 
	 *  This only matters if the object has members which have translatable
	 *  strings. It is always safe to set this parameter to false.
	 */
	protected void addElements (StringBuffer buf, boolean localeWritten)
	{
		// localeWritten is not passed on; the superclass always gets false, which the contract
		// above allows.
		super.addElements (buf, false);
		
		// Child elements are written in the same order that getElementContents appends them.
		addElement (buf, repositoryConnection);
		addElement (buf, backwardsCompatibilityFlags);
		addArrayOfElements (buf, businessProcessURLs);
		addArrayOfElements (buf, jdbcSources);
		addElement (buf, securityProvider);
		addElement (buf, jMSProvider);
	}
	
	/**
	 * Creates a DOM tree representation of this object. This node
	 * can be written as-is as an XML representation of this.
	 *
	 * @param document The owner document. 
	 * @return This object as a DOM object tree.
	 */
	public Node getElementNode (Document document)
	{
 		Element		p = document.createElement ("KernelDeploymentDescriptor");
 		
 		getElementContents (document, p);
 		
 		return p;
	}
	
	/**
	 * Attaches the contents of this object as a number of DOM elements and
	 * attributes to the DOM element <i>element</i>. This works in conjunction with
	 * <i>getElementNode</i>, and must be overridden in subclasses.
	 *
	 * @param document The owner document of <i>element</i>. 
	 * @param element An empty element node to which we must attach
	 * attibutes and child elements. This node must belong to <i>document</i>.
	 */
	protected void getElementContents (Document document, Element element)
	{
		super.getElementContents (document, element);

		// Null strings are left out rather than written as "null". Primitive fields are always
		// written, so a round trip through the XML constructor restores them.
		if (version != null)
			element.setAttribute ("version", version + "");
		
		if (defaultLocale != null)
			element.setAttribute ("defaultLocale", defaultLocale + "");
		
		element.setAttribute ("eventCapabilityOptimize", eventCapabilityOptimize + "");
		
		if (repositoryConnection != null)
			element.appendChild (repositoryConnection.getElementNode (document));
		
		if (initialProcessName != null)
			element.setAttribute ("initialProcessName", initialProcessName + "");
		
		element.setAttribute ("historyLength", historyLength + "");
		
		element.setAttribute ("showFutureHistory", showFutureHistory + "");
		
		if (backwardsCompatibilityFlags != null)
			element.appendChild (backwardsCompatibilityFlags.getElementNode (document));
		
		element.setAttribute ("encodeAsUTF8", encodeAsUTF8 + "");
		
		// Every array entry must be non-null, since each one is asked for its element node.
		if (businessProcessURLs != null)
		{
			for (int i = 0; i < businessProcessURLs.length; i ++)
			{
				element.appendChild (businessProcessURLs[i].getElementNode (document));
			}
		}
		
		if (jdbcSources != null)
		{
			for (int i = 0; i < jdbcSources.length; i ++)
			{
				element.appendChild (jdbcSources[i].getElementNode (document));
			}
		}
		
		element.setAttribute ("maxFetchRecords", maxFetchRecords + "");
		
		element.setAttribute ("eventCacheSize", eventCacheSize + "");
		
		if (gtbObjectsURL != null)
			element.setAttribute ("gtbObjectsURL", gtbObjectsURL + "");
		
		if (cosNamingURL != null)
			element.setAttribute ("cosNamingURL", cosNamingURL + "");
		
		if (securityProvider != null)
			element.appendChild (securityProvider.getElementNode (document));
		
		element.setAttribute ("waitOnParent", waitOnParent + "");
		
		element.setAttribute ("executeAsAsynchronous", executeAsAsynchronous + "");
		
		element.setAttribute ("performInstanceClearup", performInstanceClearup + "");
		
		element.setAttribute ("staticForms", staticForms + "");
		
		if (jMSProvider != null)
			element.appendChild (jMSProvider.getElementNode (document));
		
		element.setAttribute ("typeDefinitionFinalization", typeDefinitionFinalization + "");
	}
	
	/**
	 * Finds all references to definitional object in this instance. The
	 * method adds an item for every definition referenced anywhere in an
	 * object hierarchy -- the same definition may be added multiple times.
	 *
	 * @param criterion The definition to match.
	 * @param analyserFactory The evaluation object that will determine any
	 *  sub-conditions to be evaluated by this object. May be null
	 *  unless this object requires sub-condition evaluation to process
	 *  its data.
	 * @param location A string representing where this object is stored.
	 *  Method implementation must pass this parameter along the object
	 *  graph to populate IReference.location through the object graph.
	 * @param objectType A string representing the type of analysis this
	 * 	is. Method implementation must pass this parameter along the object
	 *  graph, but typically do not have to do anything else with it.
	 * @return A list of IReference objects describing all references to
	 *  the definition
	 */
	public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference>		results = new ArrayList<IReference> ();
		
		// The superclass's references come first in the list, followed by those of the children in
		// declaration order.
		results.addAll (super.findReferences (criterion, analyserFactory, location, objectType));
		
		addToResults (criterion, analyserFactory, results, repositoryConnection, location + ".repositoryConnection", objectType);
		addToResults (criterion, analyserFactory, results, backwardsCompatibilityFlags, location + ".backwardsCompatibilityFlags", objectType);
		// All entries of an array share one location suffix with no index. For example, when
		// location is "root", every business process URL reports "root.businessProcessURLs".
		if (businessProcessURLs != null)
			for (int i = 0; i < businessProcessURLs.length; i ++)
				addToResults (criterion, analyserFactory, results, businessProcessURLs[i], location + ".businessProcessURLs", objectType);
		if (jdbcSources != null)
			for (int i = 0; i < jdbcSources.length; i ++)
				addToResults (criterion, analyserFactory, results, jdbcSources[i], location + ".jdbcSources", objectType);
		addToResults (criterion, analyserFactory, results, securityProvider, location + ".securityProvider", objectType);
		addToResults (criterion, analyserFactory, results, jMSProvider, location + ".jMSProvider", objectType);

		return results;
	}

	/**
	 * Compares another object to this one to see if they are equal.
	 * The comparison is left to the superclass.
	 *
	 * @param other	The other object.
	 * @return <code>true</code> if the superclass considers the other
	 * object equal to this object, <code>false</code> otherwise.
	 */
	public boolean equals (Object other)
	{
		// None of the fields declared in this class take part in the comparison. Two descriptors
		// that differ only in, say, historyLength are equal whenever the superclass says so.
		return super.equals (other);
	}
	
	/**
	 * Calculates a hash code for this object, as computed by the
	 * superclass, consistent with <code>equals()</code>.
	 *
	 * @return This object's hash code.
	 */
	public int hashCode ()
	{
		// Kept in step with equals so that equal objects hash alike.
		return super.hashCode ();
	}
	
	private String version;
	
	public String getVersion ()
	{
		return version;
	}
	
	public void setVersion (String version)
	{
		this.version = version;
	}
	
	private String defaultLocale;
	
	public String getDefaultLocale ()
	{
		return defaultLocale;
	}
	
	public void setDefaultLocale (String defaultLocale)
	{
		this.defaultLocale = defaultLocale;
	}
	
	/**
	 * These defaults apply both to the empty constructor and to any attribute missing from the
	 * XML.
	 */
	private boolean eventCapabilityOptimize = true;
	private RepositoryConnection repositoryConnection;
	private String initialProcessName;
	
	public boolean getEventCapabilityOptimize ()
	{
		return eventCapabilityOptimize;
	}
	
	public void setEventCapabilityOptimize (boolean eventCapabilityOptimize)
	{
		this.eventCapabilityOptimize = eventCapabilityOptimize;
	}
	
	public RepositoryConnection getRepositoryConnection ()
	{
		return repositoryConnection;
	}
	
	public void setRepositoryConnection (RepositoryConnection repositoryConnection)
	{
		this.repositoryConnection = repositoryConnection;
	}
	
	public IRepositoryConnection getIRepositoryConnection ()
	{
		return getRepositoryConnection ();
	}
	
	public String getInitialProcessName ()
	{
		return initialProcessName;
	}
	
	public void setInitialProcessName (String initialProcessName)
	{
		this.initialProcessName = initialProcessName;
	}
	
	private int historyLength = 10;
	
	public int getHistoryLength ()
	{
		return historyLength;
	}
	
	public void setHistoryLength (int historyLength)
	{
		this.historyLength = historyLength;
	}
	
	private boolean showFutureHistory = true;
	private BackwardsCompatibilityFlags backwardsCompatibilityFlags;
	
	public boolean getShowFutureHistory ()
	{
		return showFutureHistory;
	}
	
	public void setShowFutureHistory (boolean showFutureHistory)
	{
		this.showFutureHistory = showFutureHistory;
	}
	
	public BackwardsCompatibilityFlags getBackwardsCompatibilityFlags ()
	{
		return backwardsCompatibilityFlags;
	}
	
	public void setBackwardsCompatibilityFlags (BackwardsCompatibilityFlags backwardsCompatibilityFlags)
	{
		this.backwardsCompatibilityFlags = backwardsCompatibilityFlags;
	}
	
	public IBackwardsCompatibilityFlags getIBackwardsCompatibilityFlags ()
	{
		return getBackwardsCompatibilityFlags ();
	}
	
	private boolean encodeAsUTF8 = true;
	private BusinessProcessURL[] businessProcessURLs;
	private JdbcSource[] jdbcSources;
	/**
	 * Both default to 0 when not set and not present in the XML.
	 */
	private int maxFetchRecords;
	private int eventCacheSize;
	private String gtbObjectsURL;
	private String cosNamingURL;
	private ProcessDefinition initialProcess;
	private SecurityProvider securityProvider;
	
	public boolean getEncodeAsUTF8 ()
	{
		return encodeAsUTF8;
	}
	
	public void setEncodeAsUTF8 (boolean encodeAsUTF8)
	{
		this.encodeAsUTF8 = encodeAsUTF8;
	}
	
	public BusinessProcessURL[] getBusinessProcessURLs ()
	{
		return businessProcessURLs;
	}
	
	public void setBusinessProcessURLs (BusinessProcessURL[] businessProcessURLs)
	{
		this.businessProcessURLs = businessProcessURLs;
	}
	
	public IBusinessProcessURL[] getIBusinessProcessURLs ()
	{
		return getBusinessProcessURLs ();
	}
	
	public BusinessProcessURL[] newBusinessProcessURLs (int setLength)
	{
		// Every slot starts null, and callers must fill them before the descriptor is serialised.
		// A negative length throws NegativeArraySizeException.
		businessProcessURLs = new BusinessProcessURL [setLength];
		return businessProcessURLs;
	}
	
	public void addBusinessProcessURL (BusinessProcessURL businessProcessURL)
	{
		BusinessProcessURL[] newArray;
		
		// A null array is treated as empty. Each add copies the whole array; for example, length 3
		// becomes a new array of length 4 with the new item at index 3. A null argument is
		// appended as is.
		if (businessProcessURLs == null)
			newArray = new BusinessProcessURL[1];
		else
		{
			newArray = new BusinessProcessURL [businessProcessURLs.length + 1];
			System.arraycopy (businessProcessURLs, 0, newArray, 0, businessProcessURLs.length);
		}
		businessProcessURLs = newArray;
		businessProcessURLs[businessProcessURLs.length - 1] = businessProcessURL;
	}
	
	public BusinessProcessURL getBusinessProcessURL (int index)
	{
		// Throws ArrayIndexOutOfBoundsException for an index outside the array, and
		// NullPointerException when the array is null.
		return businessProcessURLs[index];
	}
	
	public IBusinessProcessURL getIBusinessProcessURL (int index)
	{
		return getBusinessProcessURL (index);
	}
	
	public void removeBusinessProcessURL (BusinessProcessURL businessProcessURL)
	{
		Vector<BusinessProcessURL>		v = new Vector<BusinessProcessURL> ();
		
		if (businessProcessURLs != null)
		{
			for (int i = 0; i < businessProcessURLs.length; i++)
			{
				v.addElement (businessProcessURLs[i]);
			}
		}
		// Removes only the first element equal to the argument. Further duplicates remain, and
		// when nothing matches, the contents are unchanged.
		v.remove (businessProcessURL);
		
		// The result is always a fresh array, zero-length when nothing remains, even if the array
		// was null before.
		businessProcessURLs = new BusinessProcessURL[0];
		businessProcessURLs = v.toArray(businessProcessURLs);
	}
	
	public void setBusinessProcessURL (int index, BusinessProcessURL businessProcessURL)
	{
		// Writes into the current array in place, so an object sharing this array through copyFrom
		// sees the change.
		businessProcessURLs[index] = businessProcessURL;
	}
	
	public int getNumberBusinessProcessURLs ()
	{
		// A null array counts as zero entries.
		return businessProcessURLs != null ? businessProcessURLs.length : 0;
	}
	
	public JdbcSource[] getJdbcSources ()
	{
		return jdbcSources;
	}
	
	public void setJdbcSources (JdbcSource[] jdbcSources)
	{
		this.jdbcSources = jdbcSources;
	}
	
	public IJdbcSource[] getIJdbcSources ()
	{
		return getJdbcSources ();
	}
	
	public JdbcSource[] newJdbcSources (int setLength)
	{
		jdbcSources = new JdbcSource [setLength];
		return jdbcSources;
	}
	
	public void addJdbcSource (JdbcSource jdbcSource)
	{
		JdbcSource[] newArray;
		
		// Same growth rule as addBusinessProcessURL: a null array is treated as empty, and the new
		// item goes in the last slot.
		if (jdbcSources == null)
			newArray = new JdbcSource[1];
		else
		{
			newArray = new JdbcSource [jdbcSources.length + 1];
			System.arraycopy (jdbcSources, 0, newArray, 0, jdbcSources.length);
		}
		jdbcSources = newArray;
		jdbcSources[jdbcSources.length - 1] = jdbcSource;
	}
	
	public JdbcSource getJdbcSource (int index)
	{
		// Throws for an index outside the array or when the array is null, as
		// getBusinessProcessURL does.
		return jdbcSources[index];
	}
	
	public IJdbcSource getIJdbcSource (int index)
	{
		return getJdbcSource (index);
	}
	
	public void removeJdbcSource (JdbcSource jdbcSource)
	{
		Vector<JdbcSource>		v = new Vector<JdbcSource> ();
		
		if (jdbcSources != null)
		{
			for (int i = 0; i < jdbcSources.length; i++)
			{
				v.addElement (jdbcSources[i]);
			}
		}
		// Same removal rule as removeBusinessProcessURL: only the first equal match goes, and the
		// result is always a fresh, non-null array.
		v.remove (jdbcSource);
		
		jdbcSources = new JdbcSource[0];
		jdbcSources = v.toArray(jdbcSources);
	}
	
	public void setJdbcSource (int index, JdbcSource jdbcSource)
	{
		jdbcSources[index] = jdbcSource;
	}
	
	public int getNumberJdbcSources ()
	{
		// A null array counts as zero entries.
		return jdbcSources != null ? jdbcSources.length : 0;
	}
	
	public int getMaxFetchRecords ()
	{
		return maxFetchRecords;
	}
	
	public void setMaxFetchRecords (int maxFetchRecords)
	{
		this.maxFetchRecords = maxFetchRecords;
	}
	
	public int getEventCacheSize ()
	{
		return eventCacheSize;
	}
	
	public void setEventCacheSize (int eventCacheSize)
	{
		this.eventCacheSize = eventCacheSize;
	}
	
	public String getGtbObjectsURL ()
	{
		return gtbObjectsURL;
	}
	
	public void setGtbObjectsURL (String gtbObjectsURL)
	{
		this.gtbObjectsURL = gtbObjectsURL;
	}
	
	public String getCosNamingURL ()
	{
		return cosNamingURL;
	}
	
	public void setCosNamingURL (String cosNamingURL)
	{
		this.cosNamingURL = cosNamingURL;
	}
	
	public ProcessDefinition getInitialProcess ()
	{
		return initialProcess;
	}
	
	public void setInitialProcess (ProcessDefinition initialProcess)
	{
		this.initialProcess = initialProcess;
	}
	
	public IProcessDefinition getIInitialProcess ()
	{
		return getInitialProcess ();
	}
	
	public SecurityProvider getSecurityProvider ()
	{
		return securityProvider;
	}
	
	public void setSecurityProvider (SecurityProvider securityProvider)
	{
		this.securityProvider = securityProvider;
	}
	
	public ISecurityProvider getISecurityProvider ()
	{
		return getSecurityProvider ();
	}
	
	private boolean waitOnParent = false;
	
	public boolean getWaitOnParent ()
	{
		return waitOnParent;
	}
	
	public void setWaitOnParent (boolean waitOnParent)
	{
		this.waitOnParent = waitOnParent;
	}
	
	private boolean executeAsAsynchronous = false;
	
	public boolean getExecuteAsAsynchronous ()
	{
		return executeAsAsynchronous;
	}
	
	public void setExecuteAsAsynchronous (boolean executeAsAsynchronous)
	{
		this.executeAsAsynchronous = executeAsAsynchronous;
	}
	
	private boolean performInstanceClearup = false;
	
	public boolean getPerformInstanceClearup ()
	{
		return performInstanceClearup;
	}
	
	public void setPerformInstanceClearup (boolean performInstanceClearup)
	{
		this.performInstanceClearup = performInstanceClearup;
	}
	
	private boolean staticForms = false;
	private JMSProvider jMSProvider;
	
	public boolean getStaticForms ()
	{
		return staticForms;
	}
	
	public void setStaticForms (boolean staticForms)
	{
		this.staticForms = staticForms;
	}
	
	public JMSProvider getJMSProvider ()
	{
		return jMSProvider;
	}
	
	public void setJMSProvider (JMSProvider jMSProvider)
	{
		this.jMSProvider = jMSProvider;
	}
	
	public IJMSProvider getIJMSProvider ()
	{
		return getJMSProvider ();
	}
	
	private boolean typeDefinitionFinalization = true;
	
	public boolean getTypeDefinitionFinalization ()
	{
		return typeDefinitionFinalization;
	}
	
	public void setTypeDefinitionFinalization (boolean typeDefinitionFinalization)
	{
		this.typeDefinitionFinalization = typeDefinitionFinalization;
	}
}
