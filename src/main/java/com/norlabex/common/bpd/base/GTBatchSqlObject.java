/*
 * Exposes three instance script methods for batch SQL processing, addBatch, executeBatch and
 * clearBatch. Their names are registered in an instance-method set at class load.
 * esHasInstanceMethod checks that set first and then Definition, while the class-method set stays
 * empty. Instances carry no data of their own: the XML constructor reads nothing, copyFrom copies
 * nothing, and getElementNode yields an empty GTBatchSqlObject element.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTBatchSqlObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * 
 * Stellt die Instanzmethoden addBatch, executeBatch und clearBatch für die Batch-Verarbeitung von Sql Statements bereit.
 *
 */
public class GTBatchSqlObject extends Definition implements IGTBatchSqlObject {

	private static final String esClassname = "GTBatchSqlObject";
	
  	public GTBatchSqlObject() {
    	super();
  	}
  
	/**
	 * Only the implicit no-argument parent constructor runs; the node and converter are not read.
	 */
	public GTBatchSqlObject(Node xmlNode, Converter c) {
	}

   public String getTypeName() {
        return esClassname;
    }
    
    public void copyFrom(Object data) 
	{
    }

    /**
     * A new instance filled by copyFrom, which copies nothing here, so the clone is a default
     * GTBatchSqlObject.
     */
    public GTBatchSqlObject cloneShallow() {
        GTBatchSqlObject d = new GTBatchSqlObject();
        d.copyFrom(this);
        return d;
    }

	protected void addAttributes(StringBuffer buf)
	{
        super.addAttributes(buf);
	}
	
	/**
	 * Hands false to Definition whatever localeWritten the caller passed.
	 */
	protected void addElements(StringBuffer buf, boolean localeWritten) 
	{
		super.addElements(buf, false);
	}

	public Node getElementNode(Document doc) 
	{
		Element elem = doc.createElement( "GTBatchSqlObject" );
		getElementContents(doc, elem);
		return elem;
	}
	
	protected void getElementContents(Document doc, Element elem) 
	{
	}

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
	 * Local set is empty, so the answer is Definition's for every name.
	 */
	public boolean esHasClassMethod(String methodName) {
		return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
	}

    


  private static final Set esInstanceMethodParams = new HashSet();
  /**
   * For example, "executeBatch" is true from the local set, while a name such as "commit" is left
   * to Definition.
   */
  public boolean esHasInstanceMethod(String methodName) { 
  	return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName); 
  }
  	// Namen der Instanzmethoden werden in esInstanceMethodParams registriert
  	public final static String esIMaddBatchString = "addBatch";
    	/**
    	 * Hash of the method name, fixed when the class loads, kept next to the string it was
    	 * computed from.
    	 */
    	public final static int esIMaddBatchHash = esIMaddBatchString.hashCode();
static { esInstanceMethodParams.add( "addBatch" ); }
static { esInstanceMethodParams.add( "addBatch" ); }
    	public final static String esIMexecuteBatchString = "executeBatch";
    	public final static int esIMexecuteBatchHash = esIMexecuteBatchString.hashCode();
static { esInstanceMethodParams.add( "executeBatch" ); }
    	public final static String esIMclearBatchString = "clearBatch";
    	public final static int esIMclearBatchHash = esIMclearBatchString.hashCode();
static { esInstanceMethodParams.add( "clearBatch" ); }
	
}
