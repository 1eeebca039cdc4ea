/*
 * Declares a field type named BlobField that adds no state to FieldDefinition. Every method
 * delegates to the superclass, so a BlobField is read, copied, serialised and searched exactly
 * like its parent. Only getTypeName and the element name used by getElementNode differ.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBlobField;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BlobField extends FieldDefinition implements IBlobField {


public BlobField()
{
}

public BlobField(Node pNode,Converter pConverter)
{
   // All attribute and child parsing happens in the FieldDefinition constructor.
   super(pNode,pConverter);
}

public String getTypeName()
{
   return "BlobField";
}

public void copyFrom(Object pSource)
{
   super.copyFrom(pSource);

 }

public BlobField cloneShallow()
{
   // The clone receives every inherited field through super.copyFrom, since this class declares no
   // fields of its own.
   BlobField lClone = new BlobField();
   lClone.copyFrom(this);
   return lClone;
}

protected void addAttributes(StringBuffer pSave)
{
   super.addAttributes(pSave);

 }

protected void addElements(StringBuffer pSave, boolean pWriteLocale)
{
   super.addElements(pSave, false);

 }

//-------------------------------------------------------------------------
// Methods for the XML document element from the Definition interface
//-------------------------------------------------------------------------

public Node getElementNode(Document pDocument)
{
   // The element is named BlobField, and its attributes and children come entirely from
   // FieldDefinition's getElementContents.
   Element lE = pDocument.createElement("BlobField");
   getElementContents(pDocument,lE);
   return lE;
}

protected void getElementContents(Document pDocument,Element pE)
{
   super.getElementContents(pDocument,pE);
 }

//-------------------------------------------------------------------------
// Methods for the IFinder Interface
//-------------------------------------------------------------------------

public List<IReference> findReferences(ISearchCriterion pSearchCriterion,
                           IAnalyserFactory pAnalyserFactory,
                           String pLocation,
                           String pRootObjectType)
{
   List<IReference> _results = new ArrayList<>();
   _results.addAll(super.
                         findReferences(pSearchCriterion,pAnalyserFactory,pLocation,pRootObjectType));
   return _results;
}

public boolean equals(Object pIn)
{
   return super.equals(pIn);
}

public int hashCode()
{
   return super.hashCode();
}


}
