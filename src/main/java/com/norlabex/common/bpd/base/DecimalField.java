package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDecimalField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Definition of a decimal field, holding its scale and precision.
 */
public class DecimalField extends FieldDefinition implements IDecimalField
{
    /**
     * The number of digits after the decimal
     */
	private int scale;
    /**
     * The precision of the DecimalField
     */
	private int precision;
    /**
     * Java equivalent to use
     */
	private static final String esClassname = "GTDecimal";


	
    /**
     * Default constructor
     */
	public DecimalField()
	{
	}
	
	/**
	 * Constructor; used when reading parsing through (Java) DOM tree 
	 * @param parent The node in parsing the XML, containing information defining this object 
	 * @param converter the parent class doing the parsing
	 */
	public DecimalField(Node parent, Converter converter)
	{
		// Attributes that are absent leave scale and precision at 0; a value that is not an
		// integer makes Integer.parseInt throw NumberFormatException.
		super(parent,converter);
		NamedNodeMap attrs = parent.getAttributes();
		Node nm = null;
	
		nm = attrs.getNamedItem("scale");
		if (nm!= null)
		{
			scale = Integer.parseInt(nm.getNodeValue());
		}
		nm = attrs.getNamedItem("precision");
		if (nm!= null)
		{
			precision = Integer.parseInt(nm.getNodeValue());
		}
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
		{
			String name = child.getNodeName();
			// The locale is built only when the runtime class is exactly DecimalField, so a
			// subclass running this constructor does not get a DecimalField.Locale built here.
			if (name.endsWith("_loc") && (getClass().getName().equals("com.norlabex.common.bpd.base.DecimalField")))
			{
				com.norlabex.common.bpd.base.DecimalField.Locale locale = (com.norlabex.common.bpd.base.DecimalField.Locale) buildLocale(null,child, converter);
				// The locale is passed as its own parent so that populateLocale walks the whole
				// variant tree built by buildLocale.
				locale.populateLocale(locale);
				setLocale(locale);
			}
		}
	}


	/**
	 * Builds the Locale object structure
	 */
	public LocalisedData buildLocale(LocalisedData locale, Node parent, Converter converter)
	{

		NodeList nl = parent.getChildNodes();
		String nm = parent.getNodeName();
		Vector v = new Vector();

		for (int i =0; i < nl.getLength(); i++)
		{
			Node n = nl.item(i);
			if (n.getNodeName().equals(nm)) v.addElement(n);
		}
		// With no same-named children the locale is a leaf with no variants.
		if (v.size() == 0)
		{
			locale = new com.norlabex.common.bpd.base.DecimalField.Locale(parent, converter);
			return locale;
		}
		locale = new com.norlabex.common.bpd.base.DecimalField.Locale(parent, converter);
		for (int i = 0; i < v.size(); i++)
		{
			// The new locale is handed down as the recursion's locale argument, but the recursive
			// call replaces it.
			locale.addVariant(buildLocale(locale,(Node) (v.elementAt(i)), converter));
		}
		return locale;
	}
	
    /**
     * Return the defintion type name; this is the name which the XSD defines
     */
	public String getTypeName()
	{
		return "DecimalField";
	}
	
    /**
     * from must be a DecimalField, or the cast throws ClassCastException; the superclass fields
     * are copied first, then scale and precision.
     */
    public void copyFrom(Object from)
    {
    	super.copyFrom(from);
    	DecimalField f = (DecimalField)from;
    	scale = f.scale;
    	precision = f.precision;
    }

    /**
     * Only copies what copyFrom copies; nested objects the superclass holds are not duplicated by
     * this method.
     */
    public DecimalField cloneShallow()
    {
    	DecimalField copy = new DecimalField();
    	copy.copyFrom(this);
    	return copy;
    }
    
    protected void addAttributes(StringBuffer buffer)
    {
    	
    	super.addAttributes(buffer);
    	addAttribute(buffer, "scale", scale);
    	addAttribute(buffer, "precision", precision);
    }
    
    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
    	// The localeWritten flag is ignored; the superclass is always called with false.
    	super.addElements(buffer,false);
    	
    }

	public Node getElementNode(Document factory)
	{
		Element node = factory.createElement("DecimalField");
		getElementContents(factory,node);
		return node;
	}
	
	protected void getElementContents(Document factory, Element node)
	{
    	super.getElementContents(factory,node);
    	// Both attributes are always written, so a field read without them is written back with
    	// "0".
    	node.setAttribute("scale", scale+"");  
    	node.setAttribute("precision", precision+"");   
	}
	

	
	
	/**
	 * Adds nothing beyond the superclass search; a new list is returned on every call.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory analyserFactory,String location,String typeName)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion,analyserFactory,location,typeName));	
		return _results;
	}
	
	
	/**
	 * Equality test
	 */
	public boolean equals(Object obj)
	{
		// scale and precision take no part here, so two fields differing only in them compare as
		// decided by the superclass.
		return super.equals(obj);
	}
	
	/**
	 * Number hash index
	 */
	public  int hashCode()
	{
		return super.hashCode();
	}
    /**
     * Class Locale combines all values for a DecimalField based upon the <code>FieldDefinition.Locale</code> base class
     */
	public class Locale extends FieldDefinition.Locale implements Serializable, IDecimalField.ILocale
	{

		
		
		/**
		 * Constructor
		 */
		public Locale()
		{
			super();
		}
		/**
		 * Constructor - object is populated based on the XML data
		 * @param node The Xlm data used to populate the object
		 * @param converter The object doing the parsing (if nested objects need populating)
		 */
		public Locale(Node node, Converter converter)
		{
			super(node,converter);
			NamedNodeMap attrs = node.getAttributes();
			Node nm = null;
		
			// Without a locale attribute the locale string is left as the superclass constructor
			// set it.
			nm = attrs.getNamedItem("locale");
			if (nm!= null)
			{
				this.setLocaleString(nm.getNodeValue());
			}
		}
		
		
		/**
		 * Loads up all the data such as locale, language 
		 */
		public void populateLocale(LocalisedData parentLocale)
		{
			super.populateLocale(parentLocale);
			// Recurses with this as the receiver and each variant as the argument. Every variant
			// must be a DecimalField.Locale, or the casts throw ClassCastException.
			int len = parentLocale.getVariantsSize();
			if (len == 0)
			{
				return;
			}
			for (int i = 0; i < len; i++)
			{
				com.norlabex.common.bpd.base.DecimalField.Locale variantLoc = (com.norlabex.common.bpd.base.DecimalField.Locale) parentLocale;
				com.norlabex.common.bpd.base.DecimalField.Locale data = (com.norlabex.common.bpd.base.DecimalField.Locale) variantLoc.getVariant(i);
				populateLocale(data);
			}
		}
		
		
		/**
		 * Create a new Locale data item, based upon the data set already populated.
		 * (does not fill in the actual data)
		 */
		public void createVariants(com.norlabex.common.bpd.base.DecimalField.Locale locale)
		{
			// Builds an empty tree of variants with the same shape as locale, one level per
			// recursion, without copying any data.
			int len = locale.getVariantsSize();
			if (len == 0) return;
			newVariants(len);
			for (int i = 0; i < len; i++)
			{
				DecimalField.Locale loc = new DecimalField.Locale();
				addVariant(loc);
				loc.createVariants((DecimalField.Locale)(locale.getVariant(i)));
			}
		}
		
		/**
		 * Copy data from the previously loaded (repository) locale to the recently populated
		 * (runtime) structure. Note: both have the same "structure", based upon the previous call
		 * to <code>populateLocale</code> and <code>createVariants</code>
		 * @param fromLocale The repository data
		 * 
		 */
		protected void copyLocaleData(com.norlabex.common.bpd.base.DecimalField.Locale fromLocale)
		{
			super.copyLocaleData(fromLocale);
			
			// This locale must already have at least as many variants as fromLocale, in the same order,
			// which createVariants provides. Otherwise getVariant or the cast fails.
			int len = fromLocale.getVariantsSize();
			for (int i = 0; i < len; i++)
			{
				com.norlabex.common.bpd.base.DecimalField.Locale fromVariantLocale = (com.norlabex.common.bpd.base.DecimalField.Locale) fromLocale.getVariant(i);
				com.norlabex.common.bpd.base.DecimalField.Locale toVariantLocale = (com.norlabex.common.bpd.base.DecimalField.Locale) getVariant(i);
				toVariantLocale.copyLocaleData(fromVariantLocale);
			}
		}	
		
		/**
		 * Gets the XML node representation for the Locale object
		 */
		public Node getElementNode(Document factory)
		{
			Element node = factory.createElement("DecimalField_loc");
			getElementContents(factory,node);
			return node;
		}
		
		/**
		 * Gets the XML node representation for the Locale object
		 */
		protected void getElementContents(Document factory, Element node)
		{
	    	super.getElementContents(factory,node);
		}
		
		/**
		 * Type name method to always return the same value
		 */
		public String getTypeName()
		{
			return "DecimalField_loc";
		}
		
		/**
		 * Build the internal XML attribute references
		 * @param buffer The parent string buffer
		 */
		protected void addAttributes(StringBuffer buffer)
		{
			super.addAttributes(buffer);
		}
		
		/**
		 * Build the XSD elements
		 * @param buffer The parent string buffer
		 * @param localeWritten   Unused; the super call is always made with false
		 */
		protected void addElements(StringBuffer buffer, boolean localeWritten)
		{
			super.addElements(buffer,false);
			
		}
		/**
		 * Allocate the Locale variants
		 */
		public void allocateVariants(int size)
		{

			// Every slot gets a fresh empty Locale, so none is left null.
			allocateVariantArray(size);
			for (int i = 0; i  < size; i++)
			{
				setVariant(i, new com.norlabex.common.bpd.base.DecimalField.Locale());
			}
		}
	
	
		
	
		public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory analyserFactory,String location,String typeName)
		{
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion,analyserFactory,location,typeName));	
			return _results;
		}
		
	
		
		/**
		 * Retrieve the DecimalField variant based upon the index
		 */
		public final DecimalField.Locale getDecimalFieldVariant(int index)
		{
			return (DecimalField.Locale) getVariant(index);
		}
		/**
		 * Retrieve the DecimalField based upon the locale string
		 */
		public final DecimalField.Locale matchDecimalFieldVariant(String searchLocale)
		{
			// The cast passes a null match through unchanged.
			return (DecimalField.Locale) matchVariant(searchLocale);
		}
		/**
		 * Implements the method in the interface to return the DecimalField variant based upon the locale string
		 * @return the implementation of IDecimalField.ILocale which is specific to this Definition class
		 */
		public final IDecimalField.ILocale matchIDecimalFieldVariant(String searchLocale)
		{
			return matchDecimalFieldVariant(searchLocale);
		}

	}
	/**
	 * Get the locale DecimalField object from the list. This is already set up, depending on the locale,
	 * to be the correct structure & data based upon an operatition previously called to 
	 * populate this information
	 */
	public final Locale getDecimalFieldLocale()
	{
		return (com.norlabex.common.bpd.base.DecimalField.Locale) getLocale();
	}
	/**
	 * Implements the method in the interface to return the Locale object based upon a locale
	 * @return the implementation of IDecimalField.ILocale which is specific to this Definition class
	 */
	public final IDecimalField.ILocale getIDecimalFieldLocale()
	{
		return (IDecimalField.ILocale) getLocale();
	}
	
	public com.norlabex.common.bpd.base.DecimalField.Locale cloneLocale(LocalisedData base)
	{
		// createVariants must run before copyLocaleData, because the copy reads the target's
		// variants by index. base must be a DecimalField.Locale.
		com.norlabex.common.bpd.base.DecimalField.Locale newLoc = new com.norlabex.common.bpd.base.DecimalField.Locale();
		newLoc.createVariants((com.norlabex.common.bpd.base.DecimalField.Locale) base);
		newLoc.copyLocaleData((com.norlabex.common.bpd.base.DecimalField.Locale) base);
		return newLoc;
	}

	public int getScale() {
		return scale;
	}


	public void setScale(int scale) {
		this.scale = scale;
	}


	public int getPrecision() {
		return precision;
	}


	public void setPrecision(int precision) {
		this.precision = precision;
	}



	public static String getESClassname() {
		return esClassname;
	}
	/**
	 * These sets are declared above the static blocks that fill them. Static initialisers run in
	 * textual order, so moving a declaration below those blocks would make the add calls throw
	 * NullPointerException.
	 */
	private static final Set esClassMethodParams = new HashSet();
	/**
	 * Looks in this class's set first, then defers to the superclass.
	 */
	public boolean esHasClassMethod(String methodName) {
		return esClassMethodParams.contains(methodName)||super.esHasClassMethod(methodName);
	}
	private static final Set esInstanceMethodParams = new HashSet();
	/**
	 * The esCF names are constants only. They are never added to either set, so esHasClassMethod
	 * and esHasInstanceMethod do not report them.
	 */
	public static final String esCFROUND_CEILINGString = "ROUND_CEILING";
	public boolean esHasInstanceMethod(String methodName) {
		return esInstanceMethodParams.contains(methodName)||super.esHasInstanceMethod(methodName);
	}
	/**
	 * Each Hash constant is String.hashCode of its name, computed once at class initialisation.
	 * Different names can share a hash, so a match on the hash still needs the string compared.
	 */
	public static final int esCFROUND_CEILINGHash = esCFROUND_CEILINGString.hashCode();
	public static final String esCFROUND_DOWNString = "ROUND_DOWN";
	public static final int esCFROUND_DOWNHash = esCFROUND_DOWNString.hashCode();
	public static final String esCFROUND_FLOORString = "ROUND_FLOOR";
	public static final int esCFROUND_FLOORHash = esCFROUND_FLOORString.hashCode();
	public static final String esCFROUND_HALF_DOWNString = "ROUND_HALF_DOWN";
	public static final int esCFROUND_HALF_DOWNHash = esCFROUND_HALF_DOWNString.hashCode();
	public static final String esCFROUND_HALF_EVENString = "ROUND_HALF_EVEN";
	public static final int esCFROUND_HALF_EVENHash = esCFROUND_HALF_EVENString.hashCode();
	public static final String esCFROUND_HALF_UPString = "ROUND_HALF_UP";
	public static final int esCFROUND_HALF_UPHash = esCFROUND_HALF_UPString.hashCode();
	public static final String esCFROUND_UNNECESSARYString = "ROUND_UNNECESSARY";
	public static final int esCFROUND_UNNECESSARYHash = esCFROUND_UNNECESSARYString.hashCode();
	public static final String esCFROUND_UPString = "ROUND_UP";
	public static final int esCFROUND_UPHash = esCFROUND_UPString.hashCode();
	public static final String esCMvalueOfString = "valueOf";
	public static final int esCMvalueOfHash = esCMvalueOfString.hashCode();
	static {
		// Adding the same name twice leaves a single entry, because the set only records presence.
		esClassMethodParams.add(esCMvalueOfString);
		esClassMethodParams.add(esCMvalueOfString);
	}
	public static final String esIMabsString = "abs";
	public static final int esIMabsHash = esIMabsString.hashCode();
	static {
		esInstanceMethodParams.add(esIMabsString);
	}
	public static final String esIMaddString = "add";
	public static final int esIMaddHash = esIMaddString.hashCode();
	static {
		esInstanceMethodParams.add(esIMaddString);
	}
	public static final String esIMcompareToString = "compareTo";
	public static final int esIMcompareToHash = esIMcompareToString.hashCode();
	static {
		esInstanceMethodParams.add(esIMcompareToString);
	}
	public static final String esIMdivideString = "divide";
	public static final int esIMdivideHash = esIMdivideString.hashCode();
	static {
		esInstanceMethodParams.add(esIMdivideString);
		esInstanceMethodParams.add(esIMdivideString);
	}
	public static final String esIMdoubleValueString = "doubleValue";
	public static final int esIMdoubleValueHash = esIMdoubleValueString.hashCode();
	static {
		esInstanceMethodParams.add(esIMdoubleValueString);
	}
	public static final String esIMequalsString = "equals";
	public static final int esIMequalsHash = esIMequalsString.hashCode();
	static {
		esInstanceMethodParams.add(esIMequalsString);
	}
	public static final String esIMintValueString = "intValue";
	public static final int esIMintValueHash = esIMintValueString.hashCode();
	static {
		esInstanceMethodParams.add(esIMintValueString);
	}
	public static final String esIMmaxString = "max";
	public static final int esIMmaxHash = esIMmaxString.hashCode();
	static {
		esInstanceMethodParams.add(esIMmaxString);
	}
	public static final String esIMminString = "min";
	public static final int esIMminHash = esIMminString.hashCode();
	static {
		esInstanceMethodParams.add(esIMminString);
	}
	public static final String esIMmovePointLeftString = "movePointLeft";
	public static final int esIMmovePointLeftHash = esIMmovePointLeftString.hashCode();
	static {
		esInstanceMethodParams.add(esIMmovePointLeftString);
	}
	public static final String esIMmovePointRightString = "movePointRight";
	public static final int esIMmovePointRightHash = esIMmovePointRightString.hashCode();
	static {
		esInstanceMethodParams.add(esIMmovePointRightString);
	}
	public static final String esIMmultiplyString = "multiply";
	public static final int esIMmultiplyHash = esIMmultiplyString.hashCode();
	static {
		esInstanceMethodParams.add(esIMmultiplyString);
	}
	public static final String esIMnegateString = "negate";
	public static final int esIMnegateHash = esIMnegateString.hashCode();
	static {
		esInstanceMethodParams.add(esIMnegateString);
	}
	public static final String esIMscaleString = "scale";
	public static final int esIMscaleHash = esIMscaleString.hashCode();
	static {
		esInstanceMethodParams.add(esIMscaleString);
	}
	public static final String esIMsetScaleString = "setScale";
	public static final int esIMsetScaleHash = esIMsetScaleString.hashCode();
	static {
		esInstanceMethodParams.add(esIMsetScaleString);
		esInstanceMethodParams.add(esIMsetScaleString);
	}
	public static final String esIMsignumString = "signum";
	public static final int esIMsignumHash = esIMsignumString.hashCode();
	static {
		esInstanceMethodParams.add(esIMsignumString);
	}
	public static final String esIMsubtractString = "subtract";
	public static final int esIMsubtractHash = esIMsubtractString.hashCode();
	static {
		esInstanceMethodParams.add(esIMsubtractString);
	}
	public static final String esIMtoStringString = "toString";
	public static final int esIMtoStringHash = esIMtoStringString.hashCode();
	static {
		esInstanceMethodParams.add(esIMtoStringString);
	}
}
