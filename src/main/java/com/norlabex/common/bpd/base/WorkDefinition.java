/*
 * Builds an object model for a WorkDefinition XML element that holds an optional InFields group
 * and an optional OutFields group, each an array of field definition references. The DOM
 * constructors walk the child elements and reuse any object already cached for a node through
 * getConverted and putConverted. Otherwise they ask the Converter first for a top-level type and
 * then for a nested type named Outer$Child. The model writes itself back out in two ways:
 * addElements appends text to a StringBuffer, while getElementNode builds DOM elements.
 * findReferences walks the same members and tags each hit with a dotted location. The two inner
 * classes use the enclosing WorkDefinition's conversion cache, so they are always created through
 * an outer instance.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFieldDefinitionReference;
import com.norlabex.common.bpd.interfaces.IWorkDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WorkDefinition
	extends ObjectModelElement
	implements IWorkDefinition
{

	/**
	 * Holds the last InFields child seen while parsing; it is null when the element has none or
	 * after the no-argument constructor.
	 */
	private InFields	m_inFields;
	/**
	 * Follows the same rules as m_inFields, for the OutFields child.
	 */
	private OutFields	m_outFields;

	public WorkDefinition() {
	}

	public WorkDefinition( Node node, Converter converter ) {
		super( node, converter );
		Node child = node.getFirstChild();
		while ( child != null ) {
			String childName = child.getNodeName();
			// Nodes whose names start with '#', such as text and comment nodes, are skipped, as
			// are names ending in _loc, so only real child elements are converted.
			if ( !childName.endsWith( "_loc" ) && childName.charAt( 0 ) != '#' ) {
				// A node found in the cache keeps its earlier object, so a node that was already
				// converted is not converted again.
				Object childObject = getConverted( child );
				if ( childObject == null ) {
					childObject = converter.elementToObject( childName, child );
					putConverted( child, childObject );
				}
				// When no top-level type matched or the result is not a Definition, the name gets
				// the WorkDefinition$ prefix. Only a null result triggers the nested lookup: an
				// InFields child is looked up as WorkDefinition$InFields, with this object as the
				// outer instance.
				if ( childObject == null || !(childObject instanceof Definition) ) {
					childName = "WorkDefinition$" + childName;
					if ( childObject == null ) {
						childObject = converter.elementToNestedObject( this, WorkDefinition.class, childName, child );
						putConverted( child, childObject );
					}
				}
				// Only InFields and OutFields results are kept in fields, and a repeated InFields
				// child replaces the earlier one. Other converted children stay in the cache only.
				if ( childObject instanceof InFields ) {
					m_inFields = (InFields)childObject;
				} else if ( childObject instanceof OutFields ) {
					m_outFields = (OutFields)childObject;
				}
			}
			child = child.getNextSibling();
		}
	}

	@Override
	public String getTypeName() {
		return "WorkDefinition";
	}

	/**
	 * Copies the superclass state and then the two references themselves, so source and target
	 * share the same InFields and OutFields objects. Those objects stay bound to the source as
	 * their outer instance. A source that is not a WorkDefinition throws ClassCastException.
	 */
	@Override
	public void copyFrom( Object source ) {
		super.copyFrom( source );
		WorkDefinition source2 = (WorkDefinition)source;
		m_inFields = source2.m_inFields;
		m_outFields = source2.m_outFields;
	}

	/**
	 * A change made through the clone's shared groups, such as setFields, is seen by the original
	 * too.
	 */
	public WorkDefinition cloneShallow() {
		WorkDefinition cloned = new WorkDefinition();
		cloned.copyFrom( this );
		return cloned;
	}

	@Override
	protected void addAttributes( StringBuffer sb ) {
		super.addAttributes( sb );
	}

	@Override
	protected void addElements( StringBuffer sb, boolean localeWritten ) {
		// Always passes false for localeWritten, whatever the caller gave, then appends InFields
		// before OutFields so the text output keeps that order.
		super.addElements( sb, false /*localeWritten*/);
		addElement( sb, m_inFields );
		addElement( sb, m_outFields );
	}

	@SuppressWarnings("hiding")
	public Node getElementNode( Document doc ) {
		Element elem = doc.createElement( "WorkDefinition" );
		getElementContents( doc, elem );
		return elem;
	}

	/**
	 * Parent content comes first, then InFields and OutFields as child elements in that order. A
	 * null group simply adds no element.
	 */
	@Override
	@SuppressWarnings("hiding")
	protected void getElementContents( Document doc, Element elem ) {
		super.getElementContents( doc, elem );
		if ( m_inFields != null ) {
			elem.appendChild( m_inFields.getElementNode( doc ) );
		}
		if ( m_outFields != null ) {
			elem.appendChild( m_outFields.getElementNode( doc ) );
		}
	}

	/**
	 * Collects the parent's matches, then those under each group, extending the location: with
	 * location "wd", the InFields group is handed "wd.m_inFields".
	 */
	@Override
	public List<IReference> findReferences( ISearchCriterion crit, IAnalyserFactory analyserFactory, String location, String objectType ) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll( super.findReferences( crit, analyserFactory, location, objectType ) );
		addToResults( crit, analyserFactory, _results, m_inFields, location + ".m_inFields", objectType );
		addToResults( crit, analyserFactory, _results, m_outFields, location + ".m_outFields", objectType );
		return _results;
	}

	/**
	 * Equality and hash code come from the superclass alone, so neither field group takes part at
	 * this level.
	 */
	@Override
	public boolean equals( Object anotherObject ) {
		return super.equals( anotherObject );
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Each InFields instance belongs to a WorkDefinition and reads and writes that object's
	 * conversion cache. Its fieldss array is empty after parsing and null after the no-argument
	 * constructor.
	 */
	public class InFields
		extends XMLWriter
		implements IWorkDefinition.IInFields
	{

		private FieldDefinitionReference[]	fieldss;

		@SuppressWarnings("hiding")
		public Node getElementNode( Document doc ) {
			Element elem = doc.createElement( "InFields" );
			getElementContents( doc, elem );
			return elem;
		}

		@SuppressWarnings("hiding")
		protected void getElementContents( Document doc, Element elem ) {
			// Every entry must be non-null here, since getElementNode is called on it. Arrays made
			// by newFieldss hold nulls until they are filled.
			if ( fieldss != null ) {
				for ( int i = 0; i < fieldss.length; i++ ) {
					elem.appendChild( fieldss[i].getElementNode( doc ) );
				}
			}
		}

		/**
		 * Shares the source's array rather than copying it. setFields on either object therefore
		 * changes both, while addFields and removeFields give only the caller a new array.
		 */
		public void copyFrom( Object source ) {
			InFields source2 = (InFields)source;
			fieldss = source2.fieldss;
		}

		public InFields cloneShallow() {
			InFields cloned = new InFields();
			cloned.copyFrom( this );
			return cloned;
		}

		public InFields() {
		}

		public InFields( Node node, Converter converter ) {
			// Convert each child element and collect the field references
			Vector<Object> fieldssV = new Vector<Object>();
			// A zero-length start keeps fieldss non-null even with no matching children and gives
			// toArray the element type. toArray then allocates a right-sized array, for example
			// length 3 for three references.
			fieldss = new FieldDefinitionReference[0];
			Node child = node.getFirstChild();
			while ( child != null ) {
				String childName = child.getNodeName();
				if ( !childName.endsWith( "_loc" ) && childName.charAt( 0 ) != '#' ) {
					// The lookup and store go to the enclosing WorkDefinition's cache, so all
					// nodes of the whole element are cached in one place.
					Object childObject = WorkDefinition.this.getConverted( child );
					if ( childObject == null ) {
						childObject = converter.elementToObject( childName, child );
						WorkDefinition.this.putConverted( child, childObject );
					}
					if ( childObject == null || !(childObject instanceof Definition) ) {
						childName = "InFields$" + childName;
						if ( childObject == null ) {
							// Nested types are looked up as InFields$ plus the child name, with
							// this InFields as the outer instance.
							childObject = converter.elementToNestedObject( this, InFields.class, childName, child );
							WorkDefinition.this.putConverted( child, childObject );
						}
					}
					if ( childObject instanceof FieldDefinitionReference ) {
						fieldssV.addElement( childObject );
					}
				}
				child = child.getNextSibling();
			}
			fieldss = fieldssV.toArray( fieldss );
		}

		public String getTypeName() {
			return "InFields";
		}

		@Override
		protected void addElements( StringBuffer sb, boolean localeWritten ) {
			super.addElements( sb, false /*localeWritten*/);
			// Writes each reference in array order, and, as in the outer class, localeWritten is
			// forced to false.
			addArrayOfElements( sb, fieldss );
		}

		@Override
		protected void addAttributes( StringBuffer sb ) {
			super.addAttributes( sb );
		}

		@Override
		public List<IReference> findReferences( ISearchCriterion crit, IAnalyserFactory analyserFactory, String location, String objectType ) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll( super.findReferences( crit, analyserFactory, location, objectType ) );
			if ( fieldss != null ) {
				for ( int i = 0; i < fieldss.length; i++ ) {
					// Every entry is handed the same location suffix .fieldss with no index, so
					// entries of one group share a location.
					addToResults( crit, analyserFactory, _results, fieldss[i], location + ".fieldss", objectType );
				}
			}
			return _results;
		}

		/**
		 * Returns the internal array, not a copy, so writes to it change this group.
		 */
		public FieldDefinitionReference[] getFieldss() {
			return fieldss;
		}

		public void setFieldss( FieldDefinitionReference[] fieldss ) {
			this.fieldss = fieldss;
		}

		public IFieldDefinitionReference[] getIFieldss() {
			return getFieldss();
		}

		/**
		 * Replaces the array with one of the given length full of nulls, which the caller fills
		 * with setFields before writing out. A negative length throws NegativeArraySizeException.
		 */
		public FieldDefinitionReference[] newFieldss( int fieldsslength ) {
			fieldss = new FieldDefinitionReference[fieldsslength];
			return fieldss;
		}

		/**
		 * Grows by one element per call by copying: with two entries, a length-3 array is made and
		 * value goes to index 2, while a null array becomes length 1.
		 */
		public void addFields( FieldDefinitionReference value ) {
			FieldDefinitionReference[] old = fieldss;
			if ( old == null ) {
				fieldss = new FieldDefinitionReference[1];
			} else {
				fieldss = new FieldDefinitionReference[old.length + 1];
				System.arraycopy( old, 0, fieldss, 0, old.length );
			}
			fieldss[fieldss.length - 1] = value;
		}

		/**
		 * Has no checks: a bad index throws ArrayIndexOutOfBoundsException and a null array throws
		 * NullPointerException.
		 */
		public FieldDefinitionReference getFields( int index ) {
			return fieldss[index];
		}

		public IFieldDefinitionReference getIFields( int index ) {
			return getFields( index );
		}

		/**
		 * Vector.remove drops only the first entry equal to value by equals, so [a, b, a] becomes
		 * [b, a]. With no match the contents stay the same in a new array, and a null array
		 * becomes empty.
		 */
		public void removeFields( FieldDefinitionReference value ) {
			Vector<FieldDefinitionReference> tempV = new Vector<FieldDefinitionReference>();
			if ( fieldss != null ) {
				for ( int i = 0; i < fieldss.length; i++ ) {
					tempV.addElement( fieldss[i] );
				}
			}
			tempV.remove( value );
			fieldss = new FieldDefinitionReference[0];
			fieldss = tempV.toArray( fieldss );
		}

		public void setFields( int index, FieldDefinitionReference value ) {
			fieldss[index] = value;
		}

		/**
		 * Reports 0 for a null array, unlike the getters that index it.
		 */
		public int getNumberFieldss() {
			return (fieldss != null) ? fieldss.length : 0;
		}

	}

	/**
	 * Returns null when no InFields child was parsed or set.
	 */
	public InFields getInFields() {
		return m_inFields;
	}

	public void setInFields( InFields value ) {
		m_inFields = value;
	}

	public IWorkDefinition.IInFields getIInFields() {
		return getInFields();
	}

	/**
	 * Mirrors InFields for the OutFields group, with the same array states and sharing rules. Only
	 * the element name and the OutFields$ prefix for nested lookup differ.
	 */
	public class OutFields
		extends XMLWriter
		implements IWorkDefinition.IOutFields
	{

		private FieldDefinitionReference[]	fieldss;

		@SuppressWarnings("hiding")
		public Node getElementNode( Document doc ) {
			Element elem = doc.createElement( "OutFields" );
			getElementContents( doc, elem );
			return elem;
		}

		@SuppressWarnings("hiding")
		protected void getElementContents( Document doc, Element elem ) {
			if ( fieldss != null ) {
				for ( int i = 0; i < fieldss.length; i++ ) {
					elem.appendChild( fieldss[i].getElementNode( doc ) );
				}
			}
		}

		public void copyFrom( Object source ) {
			OutFields source2 = (OutFields)source;
			fieldss = source2.fieldss;
		}

		public OutFields cloneShallow() {
			OutFields cloned = new OutFields();
			cloned.copyFrom( this );
			return cloned;
		}

		public OutFields() {
		}

		public OutFields( Node node, Converter converter ) {
			// Convert each child element and collect the field references
			Vector<Object> fieldssV = new Vector<Object>();
			fieldss = new FieldDefinitionReference[0];
			Node child = node.getFirstChild();
			while ( child != null ) {
				String childName = child.getNodeName();
				if ( !childName.endsWith( "_loc" ) && childName.charAt( 0 ) != '#' ) {
					Object childObject = WorkDefinition.this.getConverted( child );
					if ( childObject == null ) {
						childObject = converter.elementToObject( childName, child );
						WorkDefinition.this.putConverted( child, childObject );
					}
					if ( childObject == null || !(childObject instanceof Definition) ) {
						// Nested lookups use the OutFields$ prefix, with this OutFields as the
						// outer instance.
						childName = "OutFields$" + childName;
						if ( childObject == null ) {
							childObject = converter.elementToNestedObject( this, OutFields.class, childName, child );
							WorkDefinition.this.putConverted( child, childObject );
						}
					}
					if ( childObject instanceof FieldDefinitionReference ) {
						fieldssV.addElement( childObject );
					}
				}
				child = child.getNextSibling();
			}
			fieldss = fieldssV.toArray( fieldss );
		}

		public String getTypeName() {
			return "OutFields";
		}

		@Override
		protected void addElements( StringBuffer sb, boolean localeWritten ) {
			super.addElements( sb, false /*localeWritten*/);
			addArrayOfElements( sb, fieldss );
		}

		@Override
		protected void addAttributes( StringBuffer sb ) {
			super.addAttributes( sb );
		}

		@Override
		public List<IReference> findReferences( ISearchCriterion crit, IAnalyserFactory analyserFactory, String location, String objectType ) {
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll( super.findReferences( crit, analyserFactory, location, objectType ) );
			// A null fieldss is skipped, as in InFields.
			if ( fieldss != null ) {
				for ( int i = 0; i < fieldss.length; i++ ) {
					addToResults( crit, analyserFactory, _results, fieldss[i], location + ".fieldss", objectType );
				}
			}
			return _results;
		}

		public FieldDefinitionReference[] getFieldss() {
			return fieldss;
		}

		public void setFieldss( FieldDefinitionReference[] fieldss ) {
			this.fieldss = fieldss;
		}

		public IFieldDefinitionReference[] getIFieldss() {
			return getFieldss();
		}

		public FieldDefinitionReference[] newFieldss( int fieldsslength ) {
			fieldss = new FieldDefinitionReference[fieldsslength];
			return fieldss;
		}

		public void addFields( FieldDefinitionReference value ) {
			FieldDefinitionReference[] old = fieldss;
			if ( old == null ) {
				fieldss = new FieldDefinitionReference[1];
			} else {
				fieldss = new FieldDefinitionReference[old.length + 1];
				System.arraycopy( old, 0, fieldss, 0, old.length );
			}
			fieldss[fieldss.length - 1] = value;
		}

		public FieldDefinitionReference getFields( int index ) {
			return fieldss[index];
		}

		public IFieldDefinitionReference getIFields( int index ) {
			return getFields( index );
		}

		public void removeFields( FieldDefinitionReference value ) {
			Vector<FieldDefinitionReference> tempV = new Vector<FieldDefinitionReference>();
			if ( fieldss != null ) {
				for ( int i = 0; i < fieldss.length; i++ ) {
					tempV.addElement( fieldss[i] );
				}
			}
			tempV.remove( value );
			fieldss = new FieldDefinitionReference[0];
			fieldss = tempV.toArray( fieldss );
		}

		public void setFields( int index, FieldDefinitionReference value ) {
			fieldss[index] = value;
		}

		public int getNumberFieldss() {
			return (fieldss != null) ? fieldss.length : 0;
		}

	}

	public OutFields getOutFields() {
		return m_outFields;
	}

	public void setOutFields( OutFields value ) {
		m_outFields = value;
	}

	public IWorkDefinition.IOutFields getIOutFields() {
		return getOutFields();
	}

}
