/*
 * Exposes two static script methods, encode and decode, by registering their names in a
 * class-method set. esHasClassMethod checks that set before asking Definition. Instances hold no
 * data: copyFrom copies nothing, the XML constructor reads nothing, and getElementNode writes an
 * empty GTBase64 element. Reference search, equality and hashing come from Definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTBase64;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * 
 * Stellt die Klassenmethoden encode und decode bereit.
 *
 */
public class GTBase64 extends Definition implements IGTBase64 {

	private static final String esClassname = "GTBase64";
	
  	public GTBase64() {
    	super();
  	}
  
	/**
	 * Only the implicit no-argument parent constructor runs, so the node and converter are not
	 * read and the instance matches a default one.
	 */
	public GTBase64(Node xmlNode, Converter c) {
	}

   public String getTypeName() {
        return esClassname;
    }
    
    public void copyFrom(Object data) 
	{
    }

    public GTBase64 cloneShallow() {
        GTBase64 d = new GTBase64();
        d.copyFrom(this);
        return d;
    }

	protected void addAttributes(StringBuffer buf)
	{
        super.addAttributes(buf);
	}
	
	protected void addElements(StringBuffer buf, boolean localeWritten) 
	{
		super.addElements(buf, false);
	}

	public Node getElementNode(Document doc) 
	{
		Element elem = doc.createElement( "GTBase64" );
		getElementContents(doc, elem);
		return elem;
	}
	
	protected void getElementContents(Document doc, Element elem) 
	{
	}

	/**
	 * Wraps the parent's results in a new list; this class adds no references of its own.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String myPath, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll( super.findReferences( criterion, factory, myPath, objectType ) );
		return _results;
	}
	
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
    
    public int hashCode() {
        return super.hashCode();
    }
	
	public static String getESClassname() {
		return esClassname;	
	}

	private static final Set esClassMethodParams = new HashSet();
	/**
	 * True for "encode" and "decode" from the local set; any other name is decided by Definition.
	 */
	public boolean esHasClassMethod(String methodName) {
		return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
	}

    	// Namen der Klassenmethoden werden in esClassMethodParams registriert
    	public static final String esCMencodeString = "encode";
    	/**
    	 * Hash of the name, fixed at class load; the static block after it registers the same name
    	 * in esClassMethodParams.
    	 */
    	public static final int esCMencodeHash = esCMencodeString.hashCode();
    	static { esClassMethodParams.add( "encode" ); }
    	public static final String esCMdecodeString = "decode";
    	public static final int esCMdecodeHash = esCMdecodeString.hashCode();
    	static { esClassMethodParams.add( "decode" ); }


  /**
   * Empty here, so instance-method lookups fall through to Definition.
   */
  private static final Set esInstanceMethodParams = new HashSet();
  public boolean esHasInstanceMethod(String methodName) { 
  	return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName); 
  }
}
