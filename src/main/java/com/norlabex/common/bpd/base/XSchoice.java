package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSany;
import com.norlabex.common.bpd.interfaces.IXSchoice;
import com.norlabex.common.bpd.interfaces.IXSelement;
import com.norlabex.common.bpd.interfaces.IXSgroup;
import com.norlabex.common.bpd.interfaces.IXSsequence;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Choice element holding five typed child lists plus minOccurs and maxOccurs; children are stored
 * by type, not in document order.
 */
public class XSchoice extends XSannotatedElement implements IXSchoice {

public XSchoice() {
}

public XSchoice(Node node, Converter converter) {
   super(node, converter);
      NamedNodeMap map = node.getAttributes();
      Node attribute = null;
      // maxOccurs is kept as unparsed text, so non-numeric values such as XML Schema's "unbounded"
      // pass through unchanged.
      attribute = map.getNamedItem("maxOccurs");
   if (attribute != null) {
      this.maxOccurs = attribute.getNodeValue();
   }
      attribute = map.getNamedItem("minOccurs");
   if (attribute != null) {
      // Integer.parseInt throws NumberFormatException on a non-numeric value, aborting
      // construction; an absent attribute keeps the default of 1.
      this.minOccurs = Integer.parseInt(attribute.getNodeValue());
   }
         // Each list is seeded with a typed empty array so toArray yields the right array type and
         // an absent kind ends as an empty array, never null.
         Vector theElementsV = new Vector();
      theElements = new XSelement[0];
         Vector groupsV = new Vector();
      groups = new XSgroup[0];
         Vector choicesV = new Vector();
      choices = new XSchoice[0];
         Vector sequencesV = new Vector();
      sequences = new XSsequence[0];
         Vector anysV = new Vector();
      anys = new XSany[0];
node = node.getFirstChild();
while (node != null) {
   String s = node.getNodeName();
   // Names ending in "_loc" and DOM nodes named with a leading '#' (text, comments) are skipped.
   if (!s.endsWith("_loc") && s.charAt(0) != '#') {   
         // A node already converted is reused from the cache, so it is never converted twice.
         Object o = getConverted(node);
   if (o == null) {
      o = converter.elementToObject(s,node);
      putConverted(node,o);
   }
   // The "XSchoice$"-qualified name matters only for the nested lookup, which runs only when the
   // plain lookup returned null.
   if (o == null || !(o instanceof Definition)) {
   s = "XSchoice$" + s;
   if (o == null) {
      o = converter.elementToNestedObject(this,XSchoice.class, s,node);
      putConverted(node,o);
   }
   }
            // A child goes into exactly one list, the first type it matches in this order; results
            // of any other type are dropped.
            if (o instanceof XSelement) {
            theElementsV.addElement(o);
         } else if (o instanceof XSgroup) {
            groupsV.addElement(o);
         } else if (o instanceof XSchoice) {
            choicesV.addElement(o);
         } else if (o instanceof XSsequence) {
            sequencesV.addElement(o);
         } else if (o instanceof XSany) {
            anysV.addElement(o);
         }
   }
node = node.getNextSibling();
}
         // Interleaving across kinds is lost here: a choice with element, sequence, element yields
         // two elements and one sequence, written back elements first.
         this.theElements = (XSelement[]) theElementsV.toArray(this.theElements);
               this.groups = (XSgroup[]) groupsV.toArray(this.groups);
               this.choices = (XSchoice[]) choicesV.toArray(this.choices);
               this.sequences = (XSsequence[]) sequencesV.toArray(this.sequences);
               this.anys = (XSany[]) anysV.toArray(this.anys);
   }

public String getTypeName() {
   return "XSchoice";
}

public void copyFrom(Object copiedObject) {
   super.copyFrom(copiedObject);
   XSchoice sourceObject = (XSchoice) copiedObject;
         // Arrays are shared, not copied, so per-index setters on either object affect both.
         this.theElements = sourceObject.theElements;
         this.groups = sourceObject.groups;
         this.choices = sourceObject.choices;
         this.sequences = sourceObject.sequences;
         this.anys = sourceObject.anys;
            this.maxOccurs = sourceObject.maxOccurs;
            this.minOccurs = sourceObject.minOccurs;
   }

/**
 * The copy shares every child array with this object.
 */
public XSchoice cloneShallow() {
   XSchoice copiedObject = new XSchoice();
   copiedObject.copyFrom(this);
        return copiedObject;
}

protected void addAttributes(StringBuffer sb) {
   super.addAttributes(sb);
      addAttribute(sb, "maxOccurs", this.maxOccurs);
      addAttribute(sb, "minOccurs", this.minOccurs);
   }

protected void addElements(StringBuffer sb, boolean localeWritten) {
   super.addElements(sb, false);
      addArrayOfElements(sb,theElements);
      addArrayOfElements(sb,groups);
      addArrayOfElements(sb,choices);
      addArrayOfElements(sb,sequences);
      addArrayOfElements(sb,anys);
   }

/**
 * Return a DOM element coded for this object's data and that of its
 * superclasses
 * 
 * @return the element coded for this object
 */
public Node getElementNode(Document doc) {
   Element e = doc.createElement("XSchoice");
   this.getElementContents(doc, e);
   return e;
}

/**
 * Append this object's data and that of its superclasses to the given
 * DOM element
 */
protected  void getElementContents(Document doc, Element e) {
   super.getElementContents(doc, e);
         // Every entry must be non-null; arrays from the newXxx allocators hold null slots until
         // filled.
         if (this.theElements != null) {
      for (int i = 0; i < this.theElements.length; i++) {
         e.appendChild(this.theElements[i].getElementNode(doc));
      }
   }
         if (this.groups != null) {
      for (int i = 0; i < this.groups.length; i++) {
         e.appendChild(this.groups[i].getElementNode(doc));
      }
   }
         if (this.choices != null) {
      for (int i = 0; i < this.choices.length; i++) {
         e.appendChild(this.choices[i].getElementNode(doc));
      }
   }
         if (this.sequences != null) {
      for (int i = 0; i < this.sequences.length; i++) {
         e.appendChild(this.sequences[i].getElementNode(doc));
      }
   }
         if (this.anys != null) {
      for (int i = 0; i < this.anys.length; i++) {
         e.appendChild(this.anys[i].getElementNode(doc));
      }
   }
      // maxOccurs is written only when non-null; minOccurs is always written, so a default object
      // gets minOccurs="1" and maxOccurs="1".
      if (this.maxOccurs != null) {
   e.setAttribute("maxOccurs", this.maxOccurs + "");
}
      e.setAttribute("minOccurs", this.minOccurs + "");
   }

public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, 
			String location, String objectType ) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory,  location, objectType ));
		int i;
		if (this.theElements != null) {
			for (i=0; i<this.theElements.length; i++) {
				// Each kind reports under its own path suffix, e.g. location "root" gives
				// "root.theElements" and "root.groups".
				addToResults(criterion, factory, _results, theElements[i], location+".theElements", objectType);
			}
		}
		if (this.groups != null) {
			for (i=0; i<this.groups.length; i++) {
				addToResults(criterion, factory, _results, groups[i], location+".groups", objectType);
			}
		}
		if (this.choices != null) {
			for (i=0; i<this.choices.length; i++) {
				addToResults(criterion, factory, _results, choices[i], location+".choices", objectType);
			}
		}
		if (this.sequences != null) {
			for (i=0; i<this.sequences.length; i++) {
				addToResults(criterion, factory, _results, sequences[i], location+".sequences", objectType);
			}
		}
		if (this.anys != null) {
			for (i=0; i<this.anys.length; i++) {
				addToResults(criterion, factory, _results, anys[i], location+".anys", objectType);
			}
		}
	
		return _results;
	}

public boolean equals(Object o) {
	// Child lists and occurrence values take no part in equality or hashing.
	return super.equals(o);
}

public int hashCode() {
	return super.hashCode();
}

	private XSelement[] theElements;

	/**
	 * Getter for the reference variable (theElements)
	 */
	public XSelement[] getTheElements() {
		return this.theElements;
	}
	
	/**
	 * Setter for the reference variable (theElements)
	 * @param theElements the variable where to set the associated value(s). 
	 */
	public void setTheElements(XSelement[] theElements) {
		this.theElements = theElements;
	}
	

	/**
	 * Getter for the reference variable (theElements)
	 */
	public IXSelement[] getITheElements() {
		return this.getTheElements();
	}
	
	/**
	 * Allocate n number of theElements
	 */
	public XSelement[] newTheElements(int n) {
		// Replaces the current array; all n slots start null.
		theElements = new XSelement[n];
		return theElements;
	}
		
	/**
	 * Add the given value to the reference variable (theElements)
	 */
	public void addTheElement(XSelement _theTheElement) {
		// Each add allocates a new array one longer and copies the old one; a null field yields a
		// one-slot array.
		XSelement[] _newArray;
		if (theElements==null) {
			_newArray = new XSelement[1];
		} else {
			_newArray = new XSelement[theElements.length + 1];
			java.lang.System.arraycopy(theElements, 0, _newArray, 0, theElements.length);
		}
		theElements = _newArray;
		theElements[theElements.length-1] = _theTheElement;
	}
	
	/**
	 * Getter for one entry of the reference variable (theElements)
	 */
	public XSelement getTheElement(int index) {
		// Throws NullPointerException when the array is null and ArrayIndexOutOfBoundsException
		// for an index outside 0 to length-1.
		return this.theElements[index];
	}

	/**
	 * Getter for one entry of the reference variable (theElements)
	 */
	public IXSelement getITheElement(int index) {
		return this.getTheElement(index);
	}
	
	/**
	 * Remove the given element from the reference variable (theElements)
	 */
	public void removeTheElement(XSelement theTheElement) {
		Vector theElementsV = new Vector();
		if (theElements != null) {
			for (int index = 0; index < theElements.length; index++) {
				theElementsV.addElement(theElements[index]);
			}
		}
		// Only the first entry equal to the argument is removed; with nothing matching, the
		// contents are unchanged but a new array is still assigned.
		theElementsV.remove(theTheElement);
		this.theElements = new XSelement[0];
		this.theElements = (XSelement[]) theElementsV.toArray(this.theElements);

	}
	
	/**
	 * Setter for one entry of the reference variable (theElements)
	 * @param theElement the value to set at the given index. 
	 */
	public void setTheElement(int index, XSelement theElement) {
		// Writes into the current array without growing it; the index must already be in range.
		this.theElements[index]  = theElement;
	}
	

	public int getNumberTheElements() { 
		// A null array counts as zero, so this is safe to call after setTheElements(null).
		return (this.theElements != null ? this.theElements.length :0);
	}

	private XSgroup[] groups;

	/**
	 * Getter for the reference variable (groups)
	 */
	public XSgroup[] getGroups() {
		return this.groups;
	}
	
	/**
	 * Setter for the reference variable (groups)
	 * @param groups the variable where to set the associated value(s). 
	 */
	public void setGroups(XSgroup[] groups) {
		this.groups = groups;
	}
	

	/**
	 * Getter for the reference variable (groups)
	 */
	public IXSgroup[] getIGroups() {
		return this.getGroups();
	}
	
	/**
	 * Allocate n number of groups
	 */
	public XSgroup[] newGroups(int n) {
		groups = new XSgroup[n];
		return groups;
	}
		
	/**
	 * Add the given value to the reference variable (groups)
	 */
	public void addGroup(XSgroup _theGroup) {
		XSgroup[] _newArray;
		if (groups==null) {
			_newArray = new XSgroup[1];
		} else {
			_newArray = new XSgroup[groups.length + 1];
			java.lang.System.arraycopy(groups, 0, _newArray, 0, groups.length);
		}
		groups = _newArray;
		groups[groups.length-1] = _theGroup;
	}
	
	/**
	 * Getter for one entry of the reference variable (groups)
	 */
	public XSgroup getGroup(int index) {
		return this.groups[index];
	}

	/**
	 * Getter for one entry of the reference variable (groups)
	 */
	public IXSgroup getIGroup(int index) {
		return this.getGroup(index);
	}
	
	/**
	 * Remove the given element from the reference variable (groups)
	 */
	public void removeGroup(XSgroup theGroup) {
		Vector groupsV = new Vector();
		if (groups != null) {
			for (int index = 0; index < groups.length; index++) {
				groupsV.addElement(groups[index]);
			}
		}
		groupsV.remove(theGroup);
		this.groups = new XSgroup[0];
		this.groups = (XSgroup[]) groupsV.toArray(this.groups);

	}
	
	/**
	 * Setter for one entry of the reference variable (groups)
	 * @param group the value to set at the given index. 
	 */
	public void setGroup(int index, XSgroup group) {
		this.groups[index]  = group;
	}
	

	public int getNumberGroups() { 
		return (this.groups != null ? this.groups.length :0);
	}

	private XSchoice[] choices;

	/**
	 * Getter for the reference variable (choices)
	 */
	public XSchoice[] getChoices() {
		return this.choices;
	}
	
	/**
	 * Setter for the reference variable (choices)
	 * @param choices the variable where to set the associated value(s). 
	 */
	public void setChoices(XSchoice[] choices) {
		this.choices = choices;
	}
	

	/**
	 * Getter for the reference variable (choices)
	 */
	public IXSchoice[] getIChoices() {
		return this.getChoices();
	}
	
	/**
	 * Allocate n number of choices
	 */
	public XSchoice[] newChoices(int n) {
		choices = new XSchoice[n];
		return choices;
	}
		
	/**
	 * Add the given value to the reference variable (choices)
	 */
	public void addChoice(XSchoice _theChoice) {
		XSchoice[] _newArray;
		if (choices==null) {
			_newArray = new XSchoice[1];
		} else {
			_newArray = new XSchoice[choices.length + 1];
			java.lang.System.arraycopy(choices, 0, _newArray, 0, choices.length);
		}
		choices = _newArray;
		choices[choices.length-1] = _theChoice;
	}
	
	/**
	 * Getter for one entry of the reference variable (choices)
	 */
	public XSchoice getChoice(int index) {
		return this.choices[index];
	}

	/**
	 * Getter for one entry of the reference variable (choices)
	 */
	public IXSchoice getIChoice(int index) {
		return this.getChoice(index);
	}
	
	/**
	 * Remove the given element from the reference variable (choices)
	 */
	public void removeChoice(XSchoice theChoice) {
		Vector choicesV = new Vector();
		if (choices != null) {
			for (int index = 0; index < choices.length; index++) {
				choicesV.addElement(choices[index]);
			}
		}
		choicesV.remove(theChoice);
		this.choices = new XSchoice[0];
		this.choices = (XSchoice[]) choicesV.toArray(this.choices);

	}
	
	/**
	 * Setter for one entry of the reference variable (choices)
	 * @param choice the value to set at the given index. 
	 */
	public void setChoice(int index, XSchoice choice) {
		this.choices[index]  = choice;
	}
	

	public int getNumberChoices() { 
		return (this.choices != null ? this.choices.length :0);
	}

	private XSsequence[] sequences;

	/**
	 * Getter for the reference variable (sequences)
	 */
	public XSsequence[] getSequences() {
		return this.sequences;
	}
	
	/**
	 * Setter for the reference variable (sequences)
	 * @param sequences the variable where to set the associated value(s). 
	 */
	public void setSequences(XSsequence[] sequences) {
		this.sequences = sequences;
	}
	

	/**
	 * Getter for the reference variable (sequences)
	 */
	public IXSsequence[] getISequences() {
		return this.getSequences();
	}
	
	/**
	 * Allocate n number of sequences
	 */
	public XSsequence[] newSequences(int n) {
		sequences = new XSsequence[n];
		return sequences;
	}
		
	/**
	 * Add the given value to the reference variable (sequences)
	 */
	public void addSequence(XSsequence _theSequence) {
		XSsequence[] _newArray;
		if (sequences==null) {
			_newArray = new XSsequence[1];
		} else {
			_newArray = new XSsequence[sequences.length + 1];
			java.lang.System.arraycopy(sequences, 0, _newArray, 0, sequences.length);
		}
		sequences = _newArray;
		sequences[sequences.length-1] = _theSequence;
	}
	
	/**
	 * Getter for one entry of the reference variable (sequences)
	 */
	public XSsequence getSequence(int index) {
		return this.sequences[index];
	}

	/**
	 * Getter for one entry of the reference variable (sequences)
	 */
	public IXSsequence getISequence(int index) {
		return this.getSequence(index);
	}
	
	/**
	 * Remove the given element from the reference variable (sequences)
	 */
	public void removeSequence(XSsequence theSequence) {
		Vector sequencesV = new Vector();
		if (sequences != null) {
			for (int index = 0; index < sequences.length; index++) {
				sequencesV.addElement(sequences[index]);
			}
		}
		sequencesV.remove(theSequence);
		this.sequences = new XSsequence[0];
		this.sequences = (XSsequence[]) sequencesV.toArray(this.sequences);

	}
	
	/**
	 * Setter for one entry of the reference variable (sequences)
	 * @param sequence the value to set at the given index. 
	 */
	public void setSequence(int index, XSsequence sequence) {
		this.sequences[index]  = sequence;
	}
	

	public int getNumberSequences() { 
		return (this.sequences != null ? this.sequences.length :0);
	}

	private XSany[] anys;

	/**
	 * Getter for the reference variable (anys)
	 */
	public XSany[] getAnys() {
		return this.anys;
	}
	
	/**
	 * Setter for the reference variable (anys)
	 * @param anys the variable where to set the associated value(s). 
	 */
	public void setAnys(XSany[] anys) {
		this.anys = anys;
	}
	

	/**
	 * Getter for the reference variable (anys)
	 */
	public IXSany[] getIAnys() {
		return this.getAnys();
	}
	
	/**
	 * Allocate n number of anys
	 */
	public XSany[] newAnys(int n) {
		anys = new XSany[n];
		return anys;
	}
		
	/**
	 * Add the given value to the reference variable (anys)
	 */
	public void addAny(XSany _theAny) {
		XSany[] _newArray;
		if (anys==null) {
			_newArray = new XSany[1];
		} else {
			_newArray = new XSany[anys.length + 1];
			java.lang.System.arraycopy(anys, 0, _newArray, 0, anys.length);
		}
		anys = _newArray;
		anys[anys.length-1] = _theAny;
	}
	
	/**
	 * Getter for one entry of the reference variable (anys)
	 */
	public XSany getAny(int index) {
		return this.anys[index];
	}

	/**
	 * Getter for one entry of the reference variable (anys)
	 */
	public IXSany getIAny(int index) {
		return this.getAny(index);
	}
	
	/**
	 * Remove the given element from the reference variable (anys)
	 */
	public void removeAny(XSany theAny) {
		Vector anysV = new Vector();
		if (anys != null) {
			for (int index = 0; index < anys.length; index++) {
				anysV.addElement(anys[index]);
			}
		}
		anysV.remove(theAny);
		this.anys = new XSany[0];
		this.anys = (XSany[]) anysV.toArray(this.anys);

	}
	
	/**
	 * Setter for one entry of the reference variable (anys)
	 * @param any the value to set at the given index. 
	 */
	public void setAny(int index,XSany any) {
		this.anys[index]  = any;
	}
	

	public int getNumberAnys() { 
		return (this.anys != null ? this.anys.length :0);
	}

	/**
	 * Default used when the maxOccurs attribute is absent.
	 */
	private String maxOccurs = "1";

	public String getMaxOccurs() {
		return this.maxOccurs;
	}
	
	public void setMaxOccurs(String maxOccurs) {
		this.maxOccurs = maxOccurs;
	}

	/**
	 * Default used when the minOccurs attribute is absent.
	 */
	private int minOccurs = 1;

	public int getMinOccurs() {
		return this.minOccurs;
	}
	
	public void setMinOccurs(int minOccurs) {
		this.minOccurs = minOccurs;
	}

}
