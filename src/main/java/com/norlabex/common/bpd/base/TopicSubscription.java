/*
 * Models a topic subscription as a topic event interaction plus one optional subscriber ToNode.
 * The DOM constructor lets the superclass read the shared content, then walks the child elements
 * to find the subscriber. Each child is looked up in the converted-node cache before the converter
 * is asked, and the result is stored back. copyFrom and cloneShallow share the subscriber
 * reference rather than copying it. Text output, DOM output and reference search each add the
 * subscriber after the superclass content.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IToNode;
import com.norlabex.common.bpd.interfaces.ITopicSubscription;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TopicSubscription extends TopicEventInteraction implements ITopicSubscription {

	/**
	 * Stays null when the element has no ToNode child; output and search then skip or pass it as
	 * null.
	 */
	private ToNode subscriber;
	
	
	public TopicSubscription () {
		}

	public TopicSubscription (Node elem, Converter conv) {
		super (elem, conv);
		Object o;
		String nodeName;

		for (Node node = elem.getFirstChild(); node != null; node = node.getNextSibling()) {
			nodeName = node.getNodeName ();
			// Node names ending in "_loc" and DOM names starting with '#', such as text or comment
			// nodes, are not treated as child objects.
			if (nodeName.endsWith ("_loc") || nodeName.charAt (0) == '#') continue;
			o = getConverted (node);
			if (o == null) {
				o = conv.elementToObject (nodeName, node);
				putConverted (node, o);
				}
			// A child that is not a top-level Definition gets a "TopicSubscription$" prefix, and
			// if nothing was converted yet it is tried as an object nested in this class.
			if (o == null || !(o instanceof Definition)) {
				nodeName = "TopicSubscription$" + nodeName;
				if (o == null) {
					o = conv.elementToNestedObject (this, TopicSubscription.class, nodeName, node);
					putConverted (node, o);
					}
				}

			// If several ToNode children exist, each overwrites the last, so the final one in
			// document order is kept.
			if (o instanceof ToNode) {
				subscriber = (ToNode) o;
				}

			}

		}

	public String getTypeName() {
		return "TopicSubscription";
		}
	
	public void copyFrom (Object o) {
		super.copyFrom (o);
		TopicSubscription orig = (TopicSubscription) o;
		// Shallow: both objects point at the same ToNode afterwards.
		this.subscriber = orig.subscriber;
		}

	public TopicSubscription cloneShallow () {
		TopicSubscription copiedObject = new TopicSubscription ();
		copiedObject.copyFrom (this);
		return copiedObject;
		}
	
	protected void addAttributes (StringBuffer sb) {
		super.addAttributes (sb);
		}

	protected void addElements (StringBuffer sb, boolean localeWritten) {
		super.addElements (sb, false);

		addElement (sb, subscriber);
		
		}

	public Node getElementNode (Document doc) {
		Element e = doc.createElement ("TopicSubscription");
		getElementContents (doc, e);
		return e;
		}

	protected void getElementContents (Document doc, Element e) {
		super.getElementContents (doc, e);
		
		if (subscriber != null) e.appendChild (subscriber.getElementNode (doc));
		
		}

	public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory factory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference> ();
     		_results.addAll (super.findReferences (criterion, factory, location, objectType));
		// The location gains a field suffix, so "root" becomes "root.subscriber" for hits in the
		// subscriber.
		addToResults (criterion, factory, _results, subscriber, location + ".subscriber", objectType);
		
		return _results;
		}
	
	public boolean equals (Object o) {
		// Compares only what the superclass compares; the subscriber is not part of it here.
		return super.equals (o);
		}

	public int hashCode () {
		return super.hashCode ();
		}

	public ToNode getSubscriber () {
		return subscriber;
		}
	
	public void setSubscriber (ToNode o) {
		subscriber = o;
		}

	public IToNode getISubscriber () {
		return getSubscriber ();
		}
	}
