/*
 * Produces copies of Transportables. copyTransportables asks TransportableFactory for a result
 * array of the original length and fills it slot by slot with copyTransportable, which chooses a
 * copy routine by each element's code(). Only FORM_HEAD and FORM_TREE_IMAGE_LIST records get a new
 * instance, filled by field-by-field assignment. Any other type goes into the result as the very
 * same object. The copies are shallow, so reference fields such as strings and DialogueExt stay
 * shared with the original.
 */
package com.norlabex.common.client.grasp;

/**
 * Copies Transportables.
 */
public class TransportableUtils
{

	/**
	 * Copies a set of Transportables, a single transportable might not be enough.
	 * @param transportCode the transport code of the Transportables
	 * @param originals the Transportables to copy
	 * @return the copies
	 */
	public static Transportable[] copyTransportables(int transportCode, Transportable[] originals)
	{
		// A null originals array throws NullPointerException here; an empty one requests a
		// zero-length array, and the loop then does nothing.
		Transportable[] copies = TransportableFactory.newTransportableArray(transportCode, originals.length);
		for (int i = 0; i < originals.length; i++)
		{
			copies[i] = copyTransportable(originals[i]);
		}

		return copies;
	}

	/**
	 * Copies a single transportable. Types without a copy routine are returned as they are.
	 * @param transportable the Transportable to copy.
	 * @return a copy of the Transportable
	 */
	public static Transportable copyTransportable(Transportable transportable)
	{
		// The default is the original reference, so for any unhandled code the caller gets back
		// the same object, not a copy.
		Transportable copy = transportable;

		// Dispatch uses the instance's own code() and not the transportCode passed to
		// copyTransportables; a null element throws NullPointerException here.
		switch (transportable.code())
		{

			case FORM_HEAD_Transportable.transport_code:
				copy = copyFormHeadTransportable(transportable);
				break;
			case FORM_TREE_IMAGE_LIST_Transportable.transport_code:
				copy = copyFormTreeImageListTransportable(transportable);
				break;

		}

		return copy;
	}



	private static Transportable copyFormHeadTransportable(Transportable transportable)
	{
		FORM_HEAD_Transportable copy = new FORM_HEAD_Transportable();
		// The cast relies on code() matching the class; another class reporting the same code
		// would throw ClassCastException.
		FORM_HEAD_Transportable original = (FORM_HEAD_Transportable) transportable;

		copy.Background = original.Background;
		copy.BgImage = original.BgImage;
		copy.DialogueExt = original.DialogueExt;
		copy.Events = original.Events;
		copy.Flags = original.Flags;
		copy.Font = original.Font;
		copy.Foreground = original.Foreground;
		copy.FormID = original.FormID;
		copy.Height = original.Height;
		copy.IconSource = original.IconSource;
		copy.IsGlobal = original.IsGlobal;
		copy.Layout = original.Layout;
		copy.LocaleID = original.LocaleID;
		copy.Name = original.Name;
		copy.Package = original.Package;
		copy.Representation = original.Representation;
		copy.ScriptID = original.ScriptID;
		copy.ScriptText = original.ScriptText;
		copy.ShortTitle = original.ShortTitle;
		copy.TabImage = original.TabImage;
		copy.TabSelectedImage = original.TabSelectedImage;
		copy.TabDisabledImage = original.TabDisabledImage;
		copy.Title = original.Title;
		copy.Type = original.Type;
		copy.Width = original.Width;
		copy.Xcoord = original.Xcoord;
		copy.Ycoord = original.Ycoord;
		copy.TabNaturalSizeWidth = original.TabNaturalSizeWidth;
		// These seven fields are copied too, so a field added to FORM_HEAD_Transportable stays at
		// its default in copies until it is listed here.
		copy.TabButtonCSSClass = original.TabButtonCSSClass;
		copy.TabButtonHintText = original.TabButtonHintText;
		copy.TabButtonImage = original.TabButtonImage;
		copy.TabButtonRolloverImage = original.TabButtonRolloverImage;
		copy.TabButtonName = original.TabButtonName;
		copy.HasTabButton = original.HasTabButton;
		copy.TabButtonMnemonic = original.TabButtonMnemonic;
		copy.WindowID = original.WindowID;

		return copy;
	}
	
	private static Transportable copyFormTreeImageListTransportable(Transportable transportable)
	{
		FORM_TREE_IMAGE_LIST_Transportable copy = new FORM_TREE_IMAGE_LIST_Transportable();
		// Same shallow pattern: six fields are assigned, and ImageName is shared with the
		// original.
		FORM_TREE_IMAGE_LIST_Transportable original = (FORM_TREE_IMAGE_LIST_Transportable) transportable;

		copy.FormID = original.FormID;
		copy.ObjectID = original.ObjectID;
		copy.ImageID = original.ImageID;
		copy.LocaleID = original.LocaleID;
		copy.ImageName = original.ImageName;
		copy.ImageWidth = original.ImageWidth;
		
		return copy;
	}


}
