/*
 * Declares the accessors shared by every transportable GRASP component, on top of those inherited
 * from IComponentDescriptor. Each value is a setter and getter pair: an int flags word, numeric
 * identifiers for form, script, object, locale and template, position and size as x, y, width and
 * height, and strings for name, logical name, foreground, background and representation.
 */
package com.norlabex.common.client.grasp;

import com.norlabex.common.channel.IComponentDescriptor;

/**
 * Generic interface implemented by FormTransportable and FormObjectTransportable
 * This interface is also implemented by any transportable class which represents a GRASP component
 */
public interface FormItemTransportable extends IComponentDescriptor {
	/**
	 * The flags word is a bit set, so several options are combined in one int and tested bit by
	 * bit.
	 */
	public void setFlags(int flags);
	public int getFlags();
	public void setFormID(int form_id);
	public int getFormID();
	public void setName(String name);
	public String getName();	
	public void setX(int x);
	public int getX();
	public void setY(int y);
	public int getY();
	public void setWidth(int width);
	public int getWidth();
	public void setHeight(int height);
	public int getHeight();
	
	public void setScriptID(int script_id);
	public int getScriptID();	
	public void setObjectID(int object_id);
	public int getObjectID();
	public void setLocaleID(int locale_id);
	public int getLocaleID();
	public void setTemplateID(int template_id);
	public int getTemplateID();
	public void setForeground(String xml_string);
	public String getForeground();
	public void setBackground(String xml_string);
	public String getBackground();
	public void setRepresentation(String representation);
	public String getRepresentation();
	public void setLogicalName(String logical_name);
	public String getLogicalName();
}
