/*
 * Models a form component that carries a numeric events value, stored as a long and written as the
 * "events" attribute. The XML constructor reads that attribute. Only for an object of exactly this
 * class, it also turns each child named with "_loc" into a Locale tree through buildLocale,
 * populates that tree and installs it with setLocale. The inner Locale keeps variants as a tree.
 * cloneLocale copies such a tree in two steps: createVariants first builds empty variants of the
 * same shape, then copyLocaleData fills them by index.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEventComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EventComponent extends FormComponent implements IEventComponent {

	private static final String esClassname = "GTFormControl";

	public EventComponent() {
		super();

		// Zero is also what the XML constructor leaves when there is no events attribute, since a
		// long field defaults to 0.
		this.events = (long) 0;
	}

	public EventComponent(Node element, Converter converter) {
		super(element, converter);

		NamedNodeMap attrMap = element.getAttributes();
		Node nattr = null;

		nattr = attrMap.getNamedItem("events");
		if (nattr != null) {
			// A non-numeric or out-of-range value makes Long.parseLong throw
			// NumberFormatException, which aborts construction.
			this.events = Long.parseLong(nattr.getNodeValue());
		}

		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			String nodeType = child.getNodeName();

			// The exact class-name test means subclass instances skip this step. If several "_loc"
			// children exist, each one replaces the locale set by the one before.
			if (nodeType.endsWith("_loc") && this.getClass().getName().equals("com.norlabex.common.bpd.base.EventComponent")) {
				EventComponent.Locale locData;

				locData = (EventComponent.Locale) buildLocale(null, child, converter);
				// The root is passed to its own populateLocale, so the walk over variants starts
				// at the top of the tree.
				locData.populateLocale(locData);
				this.setLocale(locData);
			}

		}

	}

	/**
	 * Works recursively: each child element with the same name as localeNode becomes a variant of
	 * the Locale built for localeNode. For example, an EventComponent_loc with two
	 * EventComponent_loc children yields one Locale with two variants, each built the same way.
	 * The dataLocale argument is not read.
	 */
	public LocalisedData buildLocale(LocalisedData dataLocale, Node localeNode, Converter converter) {
		EventComponent.Locale result = null;
		NodeList nl = localeNode.getChildNodes();
		String thisName = localeNode.getNodeName();

		Vector matches = new Vector();
		for (int i = 0; i < nl.getLength(); i++) {
			Node child = nl.item(i);
			if (child.getNodeName().equals(thisName)) {
				matches.addElement(child);
			}
		}

		// With no same-named children the node is a leaf and its Locale gets no variants.
		if (matches.size() == 0) {
			result = this.new Locale(localeNode, converter);
			return result;
		}

		result = this.new Locale(localeNode, converter);

		for (int i = 0; i < matches.size(); i++) {
			// Each variant is built from its own node, so deeper nesting produces deeper variant
			// levels.
			result.addVariant(this.buildLocale(result, (Node) matches.elementAt(i), converter));
		}

		return result;
	}

	public String getTypeName() {
		return "EventComponent";
	}

	public void copyFrom(Object _source) {
		super.copyFrom(_source);
		// The cast comes after super.copyFrom, so a source that is not an EventComponent throws
		// ClassCastException once the parent copy has already run.
		com.norlabex.common.bpd.base.EventComponent source = (com.norlabex.common.bpd.base.EventComponent) _source;

		this.events = source.events;
	}

	public com.norlabex.common.bpd.base.EventComponent cloneShallow() {
		com.norlabex.common.bpd.base.EventComponent result = new com.norlabex.common.bpd.base.EventComponent();
		result.copyFrom(this);
		return result;
	}

	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);

		addAttribute(buffer, "events", this.events);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);

	}

	public Node getElementNode(Document doc) {
		Element result = doc.createElement("EventComponent");
		getElementContents(doc, result);
		return result;
	}

	protected void getElementContents(Document doc, Element result) {
		super.getElementContents(doc, result);

		// Written unconditionally, so a component that was never set writes events="0".
		result.setAttribute("events", this.events + "");
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

		return _results;
	}

	public boolean equals(Object object) {
		return super.equals(object);
	}

	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Returns the ECMAScript class name.
	 */

	public static String getESClassname() {
		return "GTFormControl";
	}

	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String name) {
		return (esClassMethodParams.contains(name)) || super.esHasClassMethod(name);
	}

	private static final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String name) {
		return (esInstanceMethodParams.contains(name)) || super.esHasInstanceMethod(name);
	}

	/**
	 * A plain long with no range check. It is set from XML, copyFrom or setEvents.
	 */
	private long events;

	public class Locale extends FormComponent.Locale implements Serializable, IEventComponent.ILocale {

		public Locale() {
			super();

			return;
		}

		public Locale(Node element, Converter converter) {
			super(element, converter);

			NamedNodeMap attrMap = element.getAttributes();
			Node nattr = null;

			nattr = attrMap.getNamedItem("locale");
			if (nattr != null) {
				this.setLocaleString(nattr.getNodeValue());
			}

			return;
		}

		/**
		 * Runs the parent step on topLocale, then recurses into each of topLocale's variants. The
		 * receiver stays fixed while the argument walks depth first down the tree. Each variant
		 * must be an EventComponent.Locale, or the cast throws.
		 */
		public void populateLocale(LocalisedData topLocale) {
			super.populateLocale(topLocale);

			int len = topLocale.getVariantsSize();
			if (len == 0) {
				return;
			}

			for (int i = 0; i < len; i++) {
				com.norlabex.common.bpd.base.EventComponent.Locale tLocale = (com.norlabex.common.bpd.base.EventComponent.Locale) topLocale;
				com.norlabex.common.bpd.base.EventComponent.Locale vLocale = (com.norlabex.common.bpd.base.EventComponent.Locale) tLocale.getVariant(i);
				this.populateLocale(vLocale);
			}

			return;
		}

		/**
		 * Copies only the shape of fromLocale's variant tree: newVariants reserves len slots, each
		 * slot gets a new empty Locale, and recursion repeats this for deeper levels. No locale
		 * data is copied here.
		 */
		public void createVariants(EventComponent.Locale fromLocale) {
			int len = fromLocale.getVariantsSize();
			if (len == 0) {
				return;
			}

			this.newVariants(len);

			for (int i = 0; i < len; i++) {
				EventComponent.Locale newLocale = new EventComponent.Locale();
				this.addVariant(newLocale);
				newLocale.createVariants((com.norlabex.common.bpd.base.EventComponent.Locale) fromLocale.getVariant(i));
			}
		}

		/**
		 * Pairs variants by index at each level, so this tree must already have fromLocale's
		 * shape. cloneLocale ensures that by calling createVariants first.
		 */
		protected void copyLocaleData(EventComponent.Locale fromLocale) {
			super.copyLocaleData(fromLocale);

			int len = fromLocale.getVariantsSize();

			for (int i = 0; i < len; i++) {
				com.norlabex.common.bpd.base.EventComponent.Locale fromVariantLocale = (com.norlabex.common.bpd.base.EventComponent.Locale) fromLocale.getVariant(i);
				com.norlabex.common.bpd.base.EventComponent.Locale toVariantLocale = (com.norlabex.common.bpd.base.EventComponent.Locale) this.getVariant(i);
				toVariantLocale.copyLocaleData(fromVariantLocale);
			}

		}

		public Node getElementNode(Document doc) {
			Element result = doc.createElement("EventComponent_loc");
			getElementContents(doc, result);
			return result;
		}

		protected void getElementContents(Document doc, Element result) {
			super.getElementContents(doc, result);
		}

		public final EventComponent.Locale getEventComponentVariant(int index) {
			return (EventComponent.Locale) getVariant(index);
		}

		public final EventComponent.Locale matchEventComponentVariant(String locale) {
			return (EventComponent.Locale) matchVariant(locale);
		}

		public final IEventComponent.ILocale matchIEventComponentVariant(String locale) {
			return matchEventComponentVariant(locale);
		}

		public String getTypeName() {
			return "EventComponent_loc";
		}

		protected void addAttributes(StringBuffer buffer) {
			super.addAttributes(buffer);

		}

		protected void addElements(StringBuffer buffer, boolean localeWritten) {
			super.addElements(buffer, false);

		}

		/**
		 * Puts a new empty Locale in each of the size slots just allocated.
		 */
		public void allocateVariants(int size) {
			this.allocateVariantArray(size);
			for (int i = 0; i < size; i++) {
				this.setVariant(i, new EventComponent.Locale());
			}
		}

		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
			List<IReference> _results = new ArrayList();
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

			return _results;
		}

	} // End Locale

	public final EventComponent.Locale getEventComponentLocale() {
		return (EventComponent.Locale) this.getLocale();
	}

	public final IEventComponent.ILocale getIEventComponentLocale() {
		return (IEventComponent.ILocale) this.getLocale();
	}

	/**
	 * Order matters: createVariants must build the target tree before copyLocaleData walks it by
	 * index. fromLocale must be an EventComponent.Locale, or the cast throws.
	 */
	public EventComponent.Locale cloneLocale(LocalisedData fromLocale) {
		EventComponent.Locale toLocale = new EventComponent.Locale();
		toLocale.createVariants((EventComponent.Locale) fromLocale);
		toLocale.copyLocaleData((EventComponent.Locale) fromLocale);
		return toLocale;
	}

	@Override
	public long getEvents() {
		return this.events;
	}

	/**
	 * Set the value of events
	 * 
	 * @param newVar the value of events
	 */
	public void setEvents(long newVar) {
		events = newVar;
	}

}
