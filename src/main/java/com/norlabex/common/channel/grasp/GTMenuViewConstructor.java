/*
 * Builds an in-memory view for the main menu: a dummy ViewDefinition with three columns, ICON,
 * LABEL and FLAGS, at field indices 0, 1 and 2, each with file name "this". A dummy list
 * definition is attached. Both definitions are marked loaded and initialised on creation, and the
 * view is wrapped in a reference with the same name.
 */
package com.norlabex.common.channel.grasp;

import com.norlabex.common.bpd.base.ListColumn;
import com.norlabex.common.bpd.base.ListDefinition;
import com.norlabex.common.bpd.base.ListDefinitionReference;
import com.norlabex.common.bpd.base.ViewDefinition;
import com.norlabex.common.bpd.base.ViewDefinitionReference;

import java.io.Serializable;

/**
 * Create a view for the main menu that can be represented easily in a table
 *
 */
public class GTMenuViewConstructor implements Serializable
{
	private static final long serialVersionUID = -6374820501905775131L;

/**
    * createView(...)
    * 
    * @param viewname
    */
   public static ViewDefinitionReference createView(String viewname)
   {
      // The view and its reference both take viewname.
      ViewDefinition vd = new ViewDefinition();
      vd.setName(viewname);
      vd.setIsDummy(true);
      ListColumn lCol = new ListColumn();
      ListColumn.Locale lColLocale = lCol.new Locale();
      lColLocale.setLabel("ICON");
      lCol.setLocale(lColLocale);
      lCol.setFieldName("ICON");
      // Field indices 0, 1 and 2 follow the order in which the columns are added.
      lCol.setFieldIndex(0);
      lCol.setFileName("this");
      vd.addListColumn(lCol);
      
      lCol = new ListColumn();
      lColLocale = lCol.new Locale();
      lColLocale.setLabel("LABEL");
      lCol.setLocale(lColLocale);
      lCol.setFieldName("LABEL");
      lCol.setFieldIndex(1);
      lCol.setFileName("this");
      vd.addListColumn(lCol);

      lCol = new ListColumn();
      lColLocale = lCol.new Locale();
      lColLocale.setLabel("FLAGS");
      lCol.setLocale(lColLocale);
      lCol.setFieldName("FLAGS");
      lCol.setFieldIndex(2);
      lCol.setFileName("this");
      vd.addListColumn(lCol);
      // The list definition holds no columns; it is flagged dummy like the view and is reached
      // through its reference.
      ListDefinitionReference ldr = new ListDefinitionReference();
      ListDefinition ld = new ListDefinition();
      ld.setLoaded(true);
      ld.setIsDummy(true);
      ld.setInitialised(true);

      ldr.setObject(ld);
      vd.setListDefinitionReference(ldr);

      vd.setLoaded(true);
      vd.setInitialised(true);

      // Callers get the reference, with the view already set as its object.
      ViewDefinitionReference vdr = new ViewDefinitionReference();
      vdr.setName(viewname);
      vdr.setObject(vd);

      return vdr;
   }
}
