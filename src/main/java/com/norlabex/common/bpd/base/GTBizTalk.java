/*
 * Exposes five instance script methods for building BizTalk XML and flat-file output. Their names
 * go into an instance-method set at class load, and esHasInstanceMethod consults that set before
 * Definition. The class-method set stays empty. Instances have no state of their own, so cloning,
 * serialization to an empty GTBizTalk element and reference search depend only on Definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTBizTalk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * 
 * Stellt die Instanzmethoden zum Erstellen von BizTalk XML und FlatFile Ausgaben bereit.
 *
 */
public class GTBizTalk extends Definition implements IGTBizTalk {

	private static final String esClassname = "GTBizTalk";
	
  	public GTBizTalk() {
    	super();
  	}
  
	/**
	 * Only the implicit no-argument parent constructor runs, so nothing is read from the node or
	 * converter.
	 */
	public GTBizTalk(Node xmlNode, Converter c) {
	}

   public String getTypeName() {
        return esClassname;
    }
    
    public void copyFrom(Object data) 
	{
    }

    /**
     * New instance passed through copyFrom, which transfers nothing, so the result equals a
     * default GTBizTalk.
     */
    public GTBizTalk cloneShallow() {
        GTBizTalk d = new GTBizTalk();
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

	/**
	 * getElementContents adds nothing here, so the returned element has no attributes or children.
	 */
	public Node getElementNode(Document doc) 
	{
		Element elem = doc.createElement( "GTBizTalk" );
		getElementContents(doc, elem);
		return elem;
	}
	
	protected void getElementContents(Document doc, Element elem) 
	{
	}

	/**
	 * Fresh list holding only Definition's references; this class contributes none.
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
	 * Local class-method set is empty, so every answer comes from Definition.
	 */
	public boolean esHasClassMethod(String methodName) {
		return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
	}

    


  private static final Set esInstanceMethodParams = new HashSet();
  /**
   * For example, "createXML" is found locally, while a name outside the five registered ones is
   * decided by Definition.
   */
  public boolean esHasInstanceMethod(String methodName) { 
  	return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName); 
  }

  	// Namen der Instanzmethoden werden in esInstanceMethodParams registriert
  	public final static String esIMcreateXMLString = "createXML";
    	/**
    	 * Hash computed once from the name string; the static block after each pair adds that name
    	 * to esInstanceMethodParams.
    	 */
    	public final static int esIMcreateXMLHash = esIMcreateXMLString.hashCode();
static { esInstanceMethodParams.add( "createXML" ); }
  	public final static String esIMaddBizTalkString = "addBizTalk";
    	public final static int esIMaddBizTalkHash = esIMaddBizTalkString.hashCode();
static { esInstanceMethodParams.add( "addBizTalk" ); }
  	public final static String esIMaddBizTalkRequestXMLString = "addBizTalkRequestXML";
    	public final static int esIMaddBizTalkRequestXMLHash = esIMaddBizTalkRequestXMLString.hashCode();
static { esInstanceMethodParams.add( "addBizTalkRequestXML" ); }
  	public final static String esIMwriteOutFlatFileXMLString = "writeOutFlatFileXML";
    	public final static int esIMwriteOutFlatFileXMLHash = esIMwriteOutFlatFileXMLString.hashCode();
static { esInstanceMethodParams.add( "writeOutFlatFileXML" ); }
  	/**
  	 * Last registered name; the R3 flat-file variant is listed separately from
  	 * writeOutFlatFileXML.
  	 */
  	public final static String esIMwriteOutR3FlatFileXMLString = "writeOutR3FlatFileXML";
    	public final static int esIMwriteOutR3FlatFileXMLHash = esIMwriteOutR3FlatFileXMLString.hashCode();
static { esInstanceMethodParams.add( "writeOutR3FlatFileXML" ); }
	
}
