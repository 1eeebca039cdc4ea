/*
 * Holds a user bootstrap definition: how many concurrent users to start, which user index to run,
 * the scenario to run and a list of scenario contexts. It is built either empty or from a DOM
 * element. It is written back out as XML text through addAttributes and addElements, or as a DOM
 * element through getElementNode, and it is searched through findReferences. The contexts live in
 * one array that the add and remove methods replace rather than resize in place.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IScenarioContext;
import com.norlabex.common.bpd.interfaces.IScenarioReference;
import com.norlabex.common.bpd.interfaces.IUserBootstrap;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class UserBootstrap
	extends Definition
	implements IUserBootstrap
{

	public UserBootstrap()
	{
		super();
	}

	/**
	 * Reads the two numeric attributes first. An absent attribute keeps its field default (1
	 * concurrent user, user 0), and a non-numeric value makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public UserBootstrap(Node e, Converter converter)
	{
		NamedNodeMap attrs=e.getAttributes();
		Node nd=null;

		nd=attrs.getNamedItem("concurrentUsers");
		if ( nd != null ) {
			concurrentUsers=Integer.parseInt(nd.getNodeValue());
		}

		nd=attrs.getNamedItem("userToRun");
		if ( nd != null ) {
			userToRun=Integer.parseInt(nd.getNodeValue());
		}
		// Children that convert to ScenarioContext are gathered here in document order and copied
		// into the array after the loop.
		Vector scenarioContextssV = new Vector();
		scenarioContextss = new ScenarioContext[0];
		for(nd = e.getFirstChild();
			nd != null;
			nd = nd.getNextSibling())
		{
			String nm= nd.getNodeName();
			// Names ending in _loc and DOM pseudo-names such as #text or #comment are not model
			// children, so they are skipped.
			if(nm.endsWith("_loc") || nm.charAt(0) == '#')
				continue;
			// Conversion results are cached per node, so a node already converted is reused rather
			// than converted again.
			Object ao= getConverted(nd);
			if(ao == null) {
				ao = converter.elementToObject(nm, nd);
				putConverted(nd, ao);
			}
			// When the generic conversion yields nothing, the element is retried as a nested type
			// under its name prefixed with UserBootstrap$.
			if(ao == null || !(ao instanceof Definition)) {
				nm = "UserBootstrap$" + nm;
				if(ao == null) {
					ao = converter.elementToNestedObject(this, UserBootstrap.class, nm, nd);
					putConverted(nd, ao);
				}
			}
			// If several scenario references appear, the last one wins.
			if(ao instanceof ScenarioReference) {
				scenarioToRun= (ScenarioReference)ao;
			}
			else if(ao instanceof ScenarioContext)
			{
				scenarioContextssV.addElement(ao);
			}
		}
			// Passing the zero-length typed array makes toArray return a ScenarioContext[]. With
			// no context children the field ends as an empty array, not null.
			scenarioContextss = (ScenarioContext[])scenarioContextssV.toArray(scenarioContextss);
	}

	public String getTypeName() {return "UserBootstrap";}


	/**
	 * The contexts array is assigned, not duplicated, so the copy and the source share it and
	 * setScenarioContexts on one shows in the other.
	 */
	public void copyFrom(Object src)
	{
		UserBootstrap _c = (UserBootstrap)src;
		concurrentUsers= _c.concurrentUsers;
		scenarioToRun = _c.scenarioToRun;
		userToRun = _c.userToRun;
		scenarioContextss = _c.scenarioContextss;
	}

	public UserBootstrap cloneShallow()
	{
		UserBootstrap _c = new UserBootstrap();
		_c.copyFrom(this);
		return _c;
	}

	protected void addAttributes(StringBuffer _sb)
	{
		super.addAttributes(_sb);
		addAttribute(_sb, "concurrentUsers", concurrentUsers);
		addAttribute(_sb, "userToRun", userToRun);
	}

	protected void addElements(StringBuffer _sb, boolean localeWritten)
	{
		super.addElements(_sb, false);
		addElement(_sb, scenarioToRun);
		addArrayOfElements(_sb, scenarioContextss);
	}


	public Node getElementNode(Document _d)
	{
		Element _e  = _d.createElement("UserBootstrap");
		getElementContents(_d, _e);
		return _e;
	}

	/**
	 * Numbers are written as decimal strings, so default values are still emitted. The scenario
	 * and each context become child elements.
	 */
	protected void getElementContents(Document _d, Element _e)
	{
		_e.setAttribute("concurrentUsers", concurrentUsers +"");
		if(scenarioToRun !=null)
		{
			_e.appendChild(scenarioToRun.getElementNode(_d));
		}
		_e.setAttribute("userToRun", userToRun +"");
		if(scenarioContextss!=null)
		{
			for(int __i=0;__i<scenarioContextss.length;__i++)
			{
				_e.appendChild((scenarioContextss[__i]).getElementNode(_d));
			}
		}
	}

	public List<IReference> findReferences(
		ISearchCriterion criterion,
		IAnalyserFactory factory,
		String loc,
		String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(
			super.findReferences(criterion, factory, loc, objectType));
			// Every context is reported under the same path loc.scenarioContextss, without its
			// index.
			addToResults(criterion, factory, _results, scenarioToRun,
				 loc+".scenarioToRun", objectType);
			if(scenarioContextss!=null)
			{
				for(int __i=0;__i<scenarioContextss.length;__i++)
				{
					addToResults(criterion, factory, _results, scenarioContextss[__i],
						 loc+".scenarioContextss", objectType);
				}
			}
		return _results;
	}

	public boolean equals(Object o)
	{
		return super.equals(o);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	private int concurrentUsers=1;
	private ScenarioReference scenarioToRun;
	public int getConcurrentUsers(){return concurrentUsers;}

	public void setConcurrentUsers(int value){concurrentUsers=value;}

	public ScenarioReference getScenarioToRun(){return scenarioToRun;}
	public void setScenarioToRun(ScenarioReference value){scenarioToRun = value;}

	public IScenarioReference getIScenarioToRun()
	{
		return this.getScenarioToRun();
	}

	private int userToRun=0;
	private ScenarioContext [] scenarioContextss;
	public int getUserToRun(){return userToRun;}

	public void setUserToRun(int value){userToRun=value;}

	public ScenarioContext [] getScenarioContextss(){return scenarioContextss;}

	public void setScenarioContextss(ScenarioContext [] value){scenarioContextss = value;}

	public IScenarioContext[] getIScenarioContextss()
	{
		return this.getScenarioContextss();
	}

	/**
	 * Replaces the contexts with a new array of the given size whose slots stay null until filled
	 * through setScenarioContexts.
	 */
	public ScenarioContext[] newScenarioContextss(int value)
	{
		scenarioContextss = new ScenarioContext[value];
		return scenarioContextss;
	}

	/**
	 * Grows the array by one slot on each call. With two contexts, a three-slot array is made, the
	 * two are copied and value goes into slot 2. A null field starts a one-slot array.
	 */
	public void addScenarioContexts(ScenarioContext value)
	{
		ScenarioContext[] newArray= null;
		if (scenarioContextss == null) {
			newArray = new ScenarioContext[1];
		}
		else {
			newArray = new ScenarioContext[scenarioContextss.length + 1];
			System.arraycopy(scenarioContextss, 0, newArray, 0, scenarioContextss.length);
		}
		scenarioContextss = newArray;
		scenarioContextss[scenarioContextss.length - 1] = value;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for an index outside 0 to length-1.
	 */
	public ScenarioContext getScenarioContexts(int aIndex)
	{
		return scenarioContextss[aIndex];
	}
	public IScenarioContext getIScenarioContexts(int aIndex)
	{
		return this.getScenarioContexts(aIndex);
	}

	/**
	 * Vector.remove drops only the first element equal to value, and if none matches the contents
	 * stay the same. The field always ends as a new array, which is empty rather than null when
	 * the field was null.
	 */
	public void removeScenarioContexts(ScenarioContext value)
	{
		Vector v= new Vector();
		if(scenarioContextss != null) {
			for (int i = 0; i < scenarioContextss.length; i++) {
				v.addElement(scenarioContextss[i]);
			}
		}
		v.remove(value);
		scenarioContextss = new ScenarioContext[0];
		scenarioContextss = (ScenarioContext [] )v.toArray(scenarioContextss);
	}

	public void setScenarioContexts(int aIndex, ScenarioContext value)
	{
		scenarioContextss[aIndex] = value;
	}

	/**
	 * Treats a null array as zero contexts.
	 */
	public int getNumberScenarioContextss()
	{
		return (scenarioContextss != null) ? scenarioContextss.length : 0;
	}

}
