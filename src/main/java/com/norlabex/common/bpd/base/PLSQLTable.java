/*
 * A list definition type, built on ListDefinition, that adds no fields and defers parsing,
 * copying, serialising and reference search to that superclass. It also answers method-name
 * lookups for an "ES" interface from two static name sets, falling back to the superclass when a
 * name is not in its own set. The instance set holds "getCapacity" and "setCapacity". The class
 * set is never filled here, so class-method lookups always fall back to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPLSQLTable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*----------------------------------------------------------------------------*/
public class PLSQLTable extends ListDefinition implements IPLSQLTable
{
    /*------------------------------------------------------------------------*/
    public PLSQLTable()
    {
    }

    /*------------------------------------------------------------------------*/
    public PLSQLTable(Node node, Converter converter)
    {
        super(node, converter);
    }

    public String getTypeName()
    {
        return "PLSQLTable";
    }

    /*------------------------------------------------------------------------*/
    public void copyFrom(Object object)
    {
        super.copyFrom(object);
    }

    /*------------------------------------------------------------------------*/
    public PLSQLTable cloneShallow()
    {
        PLSQLTable copiedObject = new PLSQLTable();

        copiedObject.copyFrom(this);

        return copiedObject;
    }

    /*------------------------------------------------------------------------*/
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
    }

    /*------------------------------------------------------------------------*/
    protected void addElements
    (
        StringBuffer buffer,
        boolean localeWritten
    )
    {
        // Passes false for localeWritten regardless of the argument.
        super.addElements(buffer, false);
    }

    /*------------------------------------------------------------------------*/
    public Node getElementNode(Document document)
    {
        Element element = document.createElement("PLSQLTable");

        getElementContents(document, element);

        return element;
    }

    /*------------------------------------------------------------------------*/
    protected void getElementContents(Document document, Element element)
    {
        super.getElementContents(document, element);
    }

    /*------------------------------------------------------------------------*/
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();

        // Call the superclass version.
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        return _results;
    }

    @Override
	public boolean equals(Object o) {
		// Equality and hash are the superclass's, since no instance state is declared here.
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	//++ The following are for the ES interface

    private static final String esClassname = "GTPLSQLTable";

    /*------------------------------------------------------------------------*/
    public static String getESClassname()
    {
        // Returns a fixed name shared by all instances.
        return esClassname;
    }

    /**
     * Nothing is added to this set in the code shown, so it stays empty.
     */
    private static final Set esClassMethodParams = new HashSet();

    @Override
    public boolean esHasClassMethod(String name)
    {
        // Because the local set is empty, the answer comes entirely from the superclass.
        return esClassMethodParams.contains(name) || 
               super.esHasClassMethod(name);
    }

    /**
     * Static initialisers run in textual order, so this set must be declared above the static
     * blocks that add to it; if it came later, those blocks would see null and fail.
     */
    private static final Set esInstanceMethodParams = new HashSet();

    
    /*------------------------------------------------------------
     * Add a primary getter for the attribute Capacity
     *-----------------------------------------------------------*/
    public static final String esIMgetCapacityString = "getCapacity";

    static
    {
        esInstanceMethodParams.add(esIMgetCapacityString);
    }

    /**
     * Computed once with String.hashCode, so it always equals "getCapacity".hashCode().
     */
    public static final int esIMgetCapacityHash = esIMgetCapacityString.hashCode();

    /*------------------------------------------------------------
     * Add a primary setter for the attribute Capacity
     *-----------------------------------------------------------*/
    public static final String esIMsetCapacityString = "setCapacity";

    static
    {
        esInstanceMethodParams.add(esIMsetCapacityString);
    }

    public static final int esIMsetCapacityHash = esIMsetCapacityString.hashCode();


    @Override
    public boolean esHasInstanceMethod(String name)
    {
        // True for "getCapacity" and "setCapacity" (exact, case-sensitive matches); any other name
        // is passed to the superclass.
        return esInstanceMethodParams.contains(name) || 
               super.esHasInstanceMethod(name);
    }

    //-- The above are for the ES interface
}
