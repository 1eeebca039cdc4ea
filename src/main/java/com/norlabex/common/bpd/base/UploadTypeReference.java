/*
 * Serialisable reference to an UploadType that adds no state of its own; every method defers to
 * Reference, and only the element name is fixed here.
 */
package com.norlabex.common.bpd.base;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Serializable reference to a UploadType
 */
public class UploadTypeReference extends Reference
{
	private static final long serialVersionUID = 1917160151717266586L;

	//Constructors

	public UploadTypeReference()
	{
	}

	public UploadTypeReference(Node node, Converter converter)
	{
		super(node, converter);
	  }

	  //Standard Methods

		public String getTypeName() 
		{ 
			return "UploadTypeReference"; 
		}

		public void copyFrom(Object object) 
		{ 
			super.copyFrom(object); 
		}

		protected void addAttributes(StringBuffer buffer) 
		{ 
			super.addAttributes(buffer); 
		}

		protected void addElements(StringBuffer buffer, boolean localeWritten) 
		{ 
			// Unlike its siblings, this passes localeWritten through unchanged.
			super.addElements(buffer, localeWritten); 
		}
		
		public Node getElementNode(Document document)
		{
			Element element = document.createElement("UploadTypeReference");
			getElementContents(document, element);
			return element;
		}

		protected void getElementContents(Document document, Element element)
		{
			super.getElementContents(document, element);
		}
		
		/**
		 * Casts the referenced object, throwing ClassCastException if it is not an UploadType.
		 */
		public final UploadType getUploadType()
		{
			return (UploadType)getObject();
		}


}
