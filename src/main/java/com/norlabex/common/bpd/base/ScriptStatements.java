/*
 * Keeps an ordered array of StatementDefinition objects and converts it to and from XML.
 * Construction from a Node visits each child element, takes a cached converted object if one
 * exists, and otherwise asks the Converter, first by the plain element name and then, if that
 * yields null, as a nested ScriptStatements$ type. Only StatementDefinition results are kept, and
 * getElementNode appends them back as children in array order. The mutators addStatement and
 * removeStatement swap in a new array, whereas setStatement changes the shared one. findReferences
 * visits each statement under the location suffix ".statements".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IScriptStatements;
import com.norlabex.common.bpd.interfaces.IStatementDefinition;

public class ScriptStatements
    extends Definition
    implements IScriptStatements
{
	/**
	 * Constructor
	 */
	public ScriptStatements()
	{
	}
	/**
	 * Constructor given an Element
	 */
	public ScriptStatements(org.w3c.dom.Node element, Converter converter)
	{
		java.util.Vector<StatementDefinition> _vector = new java.util.Vector<StatementDefinition>();
		// An empty typed array is used so that toArray returns a correctly typed zero-length array
		// when no child is a StatementDefinition.
		statements = new StatementDefinition[]{};
		for (org.w3c.dom.Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
		{
			String name = node.getNodeName();
			// Elements ending in _loc and '#'-prefixed DOM nodes such as text and comments are not
			// statements and are passed over.
			if (!name.endsWith("_loc") && name.charAt(0)!='#')
			{
				Object elm = getConverted(node);
				if (elm==null)
				{
					// The result is cached even when it is null, and the nested conversion below
					// then replaces that cache entry.
					elm = converter.elementToObject(name, node);
					putConverted(node, elm);
				}
				// A non-null result that is not a Definition only has its name rewritten; no
				// second conversion happens, and the instanceof test below discards it.
				if (elm==null || !(elm instanceof Definition))
				{
					name = "ScriptStatements$"+name;
					if (elm==null)
					{
						elm = converter.elementToNestedObject(this, ScriptStatements.class, name, node);
						putConverted(node, elm);
					}
				}
				if (elm instanceof StatementDefinition)
				{
					_vector.addElement((StatementDefinition)elm);
				}
			}
		}		
		statements = _vector.toArray(statements);
	}
	public String getTypeName()
	{
		return "ScriptStatements";
	}
	public void copyFrom(Object object)
	{
		ScriptStatements _object = (ScriptStatements)object;
		// The same array reference is assigned, so a shallow clone shares its elements and
		// in-place setStatement writes with the source.
		statements = _object.statements;
	}
	public ScriptStatements cloneShallow()
	{
		ScriptStatements _object = new ScriptStatements();
		_object.copyFrom(this);
		return _object;
	}

    private StatementDefinition[] statements;

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}
	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		super.addElements(buffer, false);
		addArrayOfElements(buffer, statements);
	}
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
	{
		org.w3c.dom.Element node = document.createElement("ScriptStatements");
		getElementContents(document, node);
		return node;
	}
	protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element node)
	{
		// Guards against a null array left by setStatements(null); the element is then written
		// with no children.
		if (statements!=null)
		{
			for (int __statements=0; __statements < statements.length; __statements++)
			{
				node.appendChild(statements[__statements].getElementNode(document));
			}
		}
	}
	
	public java.util.List<IReference> findReferences(ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType)
	{
		java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		if (statements!=null)
		{
	for (int __statements=0; __statements < statements.length; __statements++)
		{
			// The location string is extended by ".statements" so each found reference records the
			// path it came from.
			addToResults(criterion, analyserFactory, _results, statements[__statements], location+".statements", objectType);
		}
		}
		return _results;
	}

public boolean equals(Object object) {
        return super.equals(object);
}

public int hashCode() {
        return super.hashCode();
}
public StatementDefinition[] getStatements()
{
    return statements ;
} 
public void setStatements(StatementDefinition[] value)
{
    this.statements  = value;
}
public IStatementDefinition[] getIStatements()
{
    return getStatements() ;
} 
public StatementDefinition[] newStatements(int n)
{
    // The new array holds n nulls; all of them must be set before serialising, since each entry's
    // getElementNode is called.
    statements = new StatementDefinition[n] ;
    return statements;
}
public void addStatement(StatementDefinition v)
{
    StatementDefinition[] newstatements  = null;
    // A null array is treated as empty, so the first add creates a one-slot array: for example,
    // two statements become three, with v at index 2.
    if (statements==null)
    {
        newstatements = new StatementDefinition[1];
    }
    else
    {
        newstatements = new StatementDefinition[statements.length + 1];
        System.arraycopy(statements,0,newstatements,0,statements.length);
    }
    this.statements=newstatements;
    this.statements[this.statements.length-1] = v;
} 
public StatementDefinition getStatement(int n)
{
    return statements[n];
} 
public IStatementDefinition getIStatement(int n)
{
    return getStatement(n) ;
} 
public void removeStatement(StatementDefinition v)
{
    java.util.Vector<StatementDefinition> _vector = new java.util.Vector<StatementDefinition>();
    if (statements!=null)
    {
        for (int __statements=0; __statements < statements.length; __statements++)
        {
            _vector.addElement(statements[__statements]);
        }
    }
    // Matching uses equals and removes only the first equal entry. Missing values leave the order
    // and contents intact while a fresh array still replaces the old one.
    _vector.remove(v);
    statements = new StatementDefinition[0];
    statements = _vector.toArray(statements);
}
public void setStatement(int n, StatementDefinition value)
{
     // Throws ArrayIndexOutOfBoundsException for n outside 0 to length-1, and NullPointerException
     // if the array is null.
     this.statements[n] = value ;
} 
public int getNumberStatements()
{
     // A null array counts as zero statements.
     return statements!=null?statements.length:0 ;
} 
}
