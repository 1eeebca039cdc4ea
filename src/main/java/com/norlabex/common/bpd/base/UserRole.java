/*
 * Holds a single user role name as a definition. The name is read from the userRole attribute of a
 * DOM element and written back either as XML text or as an attribute of a DOM element.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IUserRole;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class UserRole
	extends Definition
	implements IUserRole
{

	public UserRole()
	{
		super();
	}

	/**
	 * Only the userRole attribute is read and child elements are ignored. When the attribute is
	 * absent the role stays null.
	 */
	public UserRole(Node e, Converter converter)
	{
		NamedNodeMap attrs=e.getAttributes();
		Node nd=null;

		nd=attrs.getNamedItem("userRole");
		if ( nd != null ) {
			userRole=nd.getNodeValue();
		}

	}

	public String getTypeName() {return "UserRole";}


	/**
	 * Copies only the role name, the one field this class adds.
	 */
	public void copyFrom(Object src)
	{
		UserRole _c = (UserRole)src;
		userRole= _c.userRole;
	}

	public UserRole cloneShallow()
	{
		UserRole _c = new UserRole();
		_c.copyFrom(this);
		return _c;
	}

	protected void addAttributes(StringBuffer _sb)
	{
		super.addAttributes(_sb);
		addAttribute(_sb, "userRole", userRole);
	}

	protected void addElements(StringBuffer _sb, boolean localeWritten)
	{
		super.addElements(_sb, false);
	}


	public Node getElementNode(Document _d)
	{
		Element _e  = _d.createElement("UserRole");
		getElementContents(_d, _e);
		return _e;
	}

	/**
	 * A null role is left out entirely rather than written as an empty attribute.
	 */
	protected void getElementContents(Document _d, Element _e)
	{
		if(userRole!=null)
		{
			_e.setAttribute("userRole", userRole +"");
		}
	}

	/**
	 * The role is a plain string, so no references are added beyond those Definition finds.
	 */
	public List<IReference> findReferences(
		ISearchCriterion criterion,
		IAnalyserFactory factory,
		String loc,
		String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(
			super.findReferences(criterion, factory, loc, objectType));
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

	/**
	 * Role name; null until set or read from the attribute.
	 */
	private String userRole;
	public String getUserRole(){return userRole;}

	public void setUserRole(String value){userRole=value;}

}
