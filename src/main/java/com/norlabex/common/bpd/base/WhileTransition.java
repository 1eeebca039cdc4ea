/*
 * Models an OR-split transition that can hold one loop-back transition, which in turn wraps a
 * single Transition. Both constructors walk the child nodes of an XML node. They convert each
 * child through the Converter and a converted-node cache, and the inner LoopBackTransition reaches
 * that cache through its enclosing WhileTransition. Serialization runs both to a StringBuffer
 * (addAttributes, addElements) and to DOM (getElementNode, getElementContents), and each adds the
 * loop-back after the superclass content. findReferences carries the superclass search on into the
 * loop-back, and from there into its transition, lengthening the location path at each level.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITransition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An OR Split transition which can also hold a loop back transition.
 */
@SuppressWarnings("all")
public class WhileTransition extends com.norlabex.common.bpd.base.OrSplitTransition implements com.norlabex.common.bpd.interfaces.IWhileTransition {
	/**
	 * Inner (non-static) class, so each instance is bound to a WhileTransition, whose
	 * converted-node cache its XML constructor uses.
	 */
	public class LoopBackTransition extends XMLWriter implements ILoopBackTransition {
	
		
		public Node getElementNode(Document document) {	
			Element element;
			element = document.createElement("LoopBackTransition");
			getElementContents(document, element);
			return element;
		}
	
		protected void getElementContents(Document document, Element element) {
    		// A loop-back with no transition still yields an empty LoopBackTransition element.
    		if (transition != null) 
    			element.appendChild(transition.getElementNode(document));	        	
	    }
	    
	    public void copyFrom(Object sourceObject0) {
	    	// Copies the reference only, so the original and the copy share one Transition.
	    	LoopBackTransition sourceObject = (LoopBackTransition)sourceObject0;
			transition = sourceObject.transition;
	    }
	    
	    public LoopBackTransition cloneShallow() {
   			// Because it is created inside the inner class, the copy is bound to the same
   			// enclosing WhileTransition as this instance.
   			LoopBackTransition copiedObject = new LoopBackTransition();
   			copiedObject.copyFrom(this);
   			return copiedObject;
   		}
	    
		public LoopBackTransition(){

		}
		
		 public LoopBackTransition (Node node, Converter converter) {
		     
		      for (Node node2 = node.getFirstChild(); node2!=null; node2 = node2.getNextSibling()) {
		         String name2 = node2.getNodeName();
		         // Skips localised children, and skips DOM's non-element nodes such as "#text" and
		         // "#comment", whose names begin with '#'.
		         if (name2.endsWith("_loc") || name2.charAt(0) == '#') {
		            continue;
		         }
		         // converted nodes are tracked by the enclosing WhileTransition
		         Object object = WhileTransition.this.getConverted(node2);
		         // Reuses any object already built for this node; only on a miss is the converter
		         // called, and its result is then recorded.
		         if (object == null) {
		            object = converter.elementToObject(name2, node2);
		            WhileTransition.this.putConverted(node2, object);
		         }
		         if (object == null || !(object instanceof Definition)) {
		            // When plain conversion gave null, the node is retried as a nested type under
		            // a prefixed name, e.g. a child named "X" is looked up as
		            // "LoopBackTransition$X".
		            name2 = "LoopBackTransition" + "$" + name2;
		            if (object == null) {
		               object = converter.elementToNestedObject(this, LoopBackTransition.class, name2, node2);
		               WhileTransition.this.putConverted(node2, object);
		            }
		         }
		         
		         // Only Transition objects are kept; if there are several, the last in document
		         // order wins.
		         if (object instanceof Transition) {
		           this.transition = (Transition) object;
		         }
		         
		      }  
		}
		
		public String getTypeName() {
			return "LoopBackTransition";
		}

		protected void addElements(StringBuffer buffer, boolean skippedLocale) {
			super.addElements(buffer, false);
			addElement(buffer, transition);
		}
		
		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);
		}
		
		public List<IReference> findReferences(ISearchCriterion criterion,
				IAnalyserFactory analyserFactory, String location, String objectType) {

			List<IReference> _results = new ArrayList<IReference>();	
	    	_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));  	
	    	// References inside the wrapped transition are reported under location +
	    	// ".transition", e.g. "p.transition" for location "p".
	    	addToResults(criterion, analyserFactory, _results, transition, location + ".transition", objectType);
	    	return _results;
		}

	    
	   	 private Transition transition;
	
	   	 /**
	   	  * @return the transition
	   	  */
	   	 public Transition getTransition() {
	   		return transition;
	   	 }
	   

	   	 /**
	   	  * @param transition the new transition value
	   	  */ 
	       public void setTransition(Transition transition) {
	   		this.transition = transition;
	       }

		@Override
		public ITransition getITransition() {			
			return getTransition();
		}
	}

	public WhileTransition() {
	}

	public WhileTransition (Node node, Converter converter) {
		super(node, converter);
	      
	      for (Node node2 = node.getFirstChild(); node2!=null; node2 = node2.getNextSibling()) {
	         String name2 = node2.getNodeName();
	         // Same filtering, cache lookup and nested-name retry as the loop-back constructor,
	         // with "WhileTransition$" as the prefix.
	         if (name2.endsWith("_loc") || name2.charAt(0) == '#') {
	            continue;
	         }
	         Object object = getConverted(node2);
	         if (object == null) {
	            object = converter.elementToObject(name2, node2);
	            putConverted(node2, object);
	         }
	         if (object == null || !(object instanceof Definition)) {
	            name2 = "WhileTransition" + "$" + name2;
	            if (object == null) {
	               object = converter.elementToNestedObject(this, WhileTransition.class, name2, node2);
	               putConverted(node2, object);
	            }
	         }
	         
	         // Only a LoopBackTransition is stored here; if there are several, the last one wins.
	         if (object instanceof LoopBackTransition) {
	           m_loopBackTransition = (LoopBackTransition)object;
	         }
	         
	      }

	}
	
	
	public String getTypeName() {
		return "WhileTransition";
	}

	public void copyFrom(Object sourceObject0) {
		super.copyFrom(sourceObject0);
		WhileTransition sourceObject = (WhileTransition)sourceObject0;
		// Shallow copy, so both transitions share one LoopBackTransition, and setting its
		// transition through either one affects both.
		m_loopBackTransition = sourceObject.m_loopBackTransition;
	}
	

	public WhileTransition cloneShallow() {
		WhileTransition copiedObject = new WhileTransition();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);	
	}

	protected void addElements(StringBuffer buffer, boolean skippedLocale) {
		super.addElements(buffer, false);
		// The loop-back is written after all superclass elements, the same order the DOM output
		// uses.
		addElement(buffer, m_loopBackTransition);
	}

	public Node getElementNode(Document document) {
		Element element;
		element = document.createElement("WhileTransition");
		getElementContents(document, element);
		return element;
	}

	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
		// A null loop-back is simply left out of the element.
		if (m_loopBackTransition != null) 
			element.appendChild(m_loopBackTransition.getElementNode(document));
	}

	public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		// For location "p" the loop-back's references are reported under "p.m_loopBackTransition".
		addToResults(criterion, analyserFactory, _results, m_loopBackTransition, location + ".m_loopBackTransition", objectType);
		return _results;
	}

	/**
	 * The loop-back transition plays no part in equality or hashing at this level; both defer to
	 * the superclass.
	 */
	public boolean equals(Object o) {
	   	return super.equals(o);
	}

	public int hashCode() {
	   	return super.hashCode();
	}
	
	 private LoopBackTransition m_loopBackTransition;
	 
	 /**
	  * @return the m_loopBackTransition
	  */
	 public LoopBackTransition getLoopBackTransition() {
		return m_loopBackTransition;
	 }
	

	 /**
	  * @param val the new m_loopBackTransition value
	  */ 
     public void setLoopBackTransition(LoopBackTransition val) {
		 m_loopBackTransition = val;
     }

	@Override
	public ILoopBackTransition getILoopBackTransition() {
		return getLoopBackTransition();
	}

}
