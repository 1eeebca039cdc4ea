/*
 * Holds an ordered array of StatementError objects and moves it between a DOM tree and memory. The
 * Node constructor walks the element's children and turns each into an object through the
 * Converter, reusing a cached conversion when one exists. It keeps only those that are
 * StatementError instances, and getElementNode writes them back as child elements in the same
 * order. addError and removeError always build a new array, while setError writes into the current
 * one. findReferences searches every error under the location extended by ".errors".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IScriptErrors;
import com.norlabex.common.bpd.interfaces.IStatementError;

public class ScriptErrors
    extends Definition
    implements IScriptErrors
{
	/**
	 * Constructor
	 */
	public ScriptErrors()
	{
	}
	/**
	 * Constructor given an Element
	 */
	public ScriptErrors(org.w3c.dom.Node element, Converter converter)
	{
		java.util.Vector<StatementError> _vector = new java.util.Vector<StatementError>();
		// Starts empty and doubles as the type argument for toArray, so an element with no
		// StatementError children gives a zero-length array rather than null.
		errors = new StatementError[]{};
		for (org.w3c.dom.Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
		{
			String name = node.getNodeName();
			// Skips sibling elements whose names end in _loc, and DOM nodes such as #text or
			// #comment whose names begin with '#'.
			if (!name.endsWith("_loc") && name.charAt(0)!='#')
			{
				Object elm = getConverted(node);
				if (elm==null)
				{
					elm = converter.elementToObject(name, node);
					putConverted(node, elm);
				}
				// When the plain name gives no Definition, the name gets the ScriptErrors$ prefix,
				// but a nested conversion is tried only if the first result was null. A
				// non-Definition object is kept as is and is filtered by the type check below.
				if (elm==null || !(elm instanceof Definition))
				{
					name = "ScriptErrors$"+name;
					if (elm==null)
					{
						elm = converter.elementToNestedObject(this, ScriptErrors.class, name, node);
						putConverted(node, elm);
					}
				}
				// Children that convert to anything other than a StatementError are dropped
				// without notice.
				if (elm instanceof StatementError)
				{
					_vector.addElement((StatementError)elm);
				}
			}
		}		
		errors = _vector.toArray(errors);
	}
	public String getTypeName()
	{
		return "ScriptErrors";
	}
	public void copyFrom(Object object)
	{
		ScriptErrors _object = (ScriptErrors)object;
		// The array itself is shared, not copied, so after cloneShallow both objects see each
		// other's setError changes until one of them replaces the array.
		errors = _object.errors;
	}
	public ScriptErrors cloneShallow()
	{
		ScriptErrors _object = new ScriptErrors();
		_object.copyFrom(this);
		return _object;
	}

    private StatementError[] errors;

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}
	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		super.addElements(buffer, false);
		addArrayOfElements(buffer, errors);
	}
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
	{
		org.w3c.dom.Element node = document.createElement("ScriptErrors");
		getElementContents(document, node);
		return node;
	}
	protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element node)
	{
		// A null array, which setErrors(null) can produce, yields an element with no children.
		if (errors!=null)
		{
			for (int __errors=0; __errors < errors.length; __errors++)
			{
				node.appendChild(errors[__errors].getElementNode(document));
			}
		}
	}
	
	public java.util.List<IReference> findReferences(ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType)
	{
		java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		if (errors!=null)
		{
	for (int __errors=0; __errors < errors.length; __errors++)
		{
			addToResults(criterion, analyserFactory, _results, errors[__errors], location+".errors", objectType);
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
public StatementError[] getErrors()
{
    return errors ;
} 
public void setErrors(StatementError[] value)
{
    this.errors  = value;
}
public IStatementError[] getIErrors()
{
    return getErrors() ;
} 
public StatementError[] newErrors(int n)
{
    // Replaces the array with n null slots; each must be filled through setError before
    // serialising, because getElementContents calls getElementNode on every entry.
    errors = new StatementError[n] ;
    return errors;
}
public void addError(StatementError v)
{
    StatementError[] newerrors  = null;
    // Grows by exactly one slot per call: three existing errors are copied into a new array of
    // four, and v goes to index 3.
    if (errors==null)
    {
        newerrors = new StatementError[1];
    }
    else
    {
        newerrors = new StatementError[errors.length + 1];
        System.arraycopy(errors,0,newerrors,0,errors.length);
    }
    this.errors=newerrors;
    this.errors[this.errors.length-1] = v;
} 
public StatementError getError(int n)
{
    return errors[n];
} 
public IStatementError getIError(int n)
{
    return getError(n) ;
} 
public void removeError(StatementError v)
{
    java.util.Vector<StatementError> _vector = new java.util.Vector<StatementError>();
    if (errors!=null)
    {
        for (int __errors=0; __errors < errors.length; __errors++)
        {
            _vector.addElement(errors[__errors]);
        }
    }
    // Vector.remove uses equals and removes only the first match. A v that is absent leaves the
    // contents unchanged, though the array is still rebuilt.
    _vector.remove(v);
    errors = new StatementError[0];
    errors = _vector.toArray(errors);
}
public void setError(int n, StatementError value)
{
     this.errors[n] = value ;
} 
public int getNumberErrors()
{
     // Reports 0 instead of throwing when the array is null.
     return errors!=null?errors.length:0 ;
} 
}
