/*
 * Exercises two Transportable paths: copying a FORM_HEAD record through
 * TransportableUtils.copyTransportables, and writing DIV_FORM records to bytes through
 * TransportableArray and reading them back. The first test fills a record from the sample
 * constants, copies it, and compares the original and the copy field by field. The second test
 * sets a different field on each of two records, so the order-sensitive checks show both that the
 * values survive and that the records come back in the order they were written.
 */
package com.norlabex.common.client.grasp;

import junit.framework.TestCase;

/** 
 * Transportable Factory Test Case.
 *
 */
public class TransportableFactoryTest extends TestCase
{
	
	/**
	 * Sample field values; each string constant holds its own name, so a string that lands in the
	 * wrong field fails its equality check.
	 */
	private static final int TabNaturalSizeWidth = 10;
	private static final String BackGround = "Background";
	private static final String BgImage = "BgImage";
	/**
	 * Small int samples for the numeric fields; keep them different from the field defaults so a
	 * field that is not copied cannot pass by accident.
	 */
	private static final int Events = 1;
	private static final int Flags = 2;
	private static final String Font = "Font";
	private static final String Foreground = "Foreground";
	private static final int FormID = 3;
	private static final int Height = 4;
	private static final String IconSource = "IconSource";
	private static final int IsGlobal = 5;
	private static final String Layout = "Layout";
	private static final int LocaleId = 6;
	private static final String Name = "Name";
	private static final String Package = "Package";
	private static final String Representation = "Representation";
	private static final int Scripts = 7;
	private static final String ScriptText = "ScriptText";
	private static final String ShortTitle = "ShortTitle";
	private static final String TabImage = "TabImage";
	private static final String TabSelectedImage = "TabSelectedImage";
	private static final String TabDisabledImage = "TabDisabledImage";
	private static final String Title = "Title";
	private static final int Type = 8;
	private static final int Width = 9;
	private static final int XCoord = 10;
	private static final int YCoord = 11;

	
	/**
	 * Test to make sure that we can copy a Form Head.
	 */
	public void testfh_TransportableTransportables_FORM_HEAD_Transportable()
	{
		// The record is filled field by field before copying, so every asserted field carries a
		// known value.
		FORM_HEAD_Transportable fh_Transportable = new FORM_HEAD_Transportable();

		fh_Transportable.Background = BackGround;
		fh_Transportable.BgImage = BgImage;
		// A null reference is set on purpose, so the copy is checked on a null field as well; the
		// later assertEquals passes when both sides are null.
		fh_Transportable.DialogueExt = null;
		fh_Transportable.Events = Events;
		fh_Transportable.Flags = Flags;
		fh_Transportable.Font = Font;
		fh_Transportable.Foreground = Foreground;
		fh_Transportable.FormID = FormID;
		fh_Transportable.Height = Height;
		fh_Transportable.IconSource = IconSource;
		fh_Transportable.IsGlobal = IsGlobal;
		fh_Transportable.Layout = Layout;
		fh_Transportable.LocaleID = LocaleId;
		fh_Transportable.Name = Name;
		fh_Transportable.Package = Package;
		fh_Transportable.Representation = Representation;
		fh_Transportable.ScriptID = Scripts;
		fh_Transportable.ScriptText = ScriptText;
		fh_Transportable.ShortTitle = ShortTitle;
		fh_Transportable.TabImage = TabImage;
		fh_Transportable.TabSelectedImage = TabSelectedImage;
		fh_Transportable.TabDisabledImage = TabDisabledImage;
		fh_Transportable.Title = Title;
		fh_Transportable.Type = Type;
		fh_Transportable.Width = Width;
		fh_Transportable.Xcoord = XCoord;
		fh_Transportable.Ycoord = YCoord;
		fh_Transportable.TabNaturalSizeWidth = TabNaturalSizeWidth;
		
		// Copy
		FORM_HEAD_Transportable[] fh_Transportables = {fh_Transportable};
		
		// The 43 is handed to TransportableFactory.newTransportableArray to create the result
		// array; each element is then copied according to its own code(), not this argument.
		Transportable[] copied_fh_Transportables = 
										TransportableUtils.copyTransportables(
															43, 
															fh_Transportables);
		
		// One original must give exactly one copy.
		assertEquals(1, copied_fh_Transportables.length);
		// The cast depends on the factory-made array holding the FORM_HEAD copy; a different
		// element class would throw ClassCastException here.
		FORM_HEAD_Transportable copied_Form_Head_Transportables = (FORM_HEAD_Transportable) copied_fh_Transportables[0];
		// copyTransportable returns the same object for codes it does not handle, so a distinct
		// object shows that the FORM_HEAD copy branch ran.
		assertNotSame(fh_Transportable, copied_Form_Head_Transportables);
		
		// These 28 checks mirror the 28 assignments above; the tab-button fields and WindowID,
		// which copyFormHeadTransportable also copies, keep their defaults and are not compared.
		assertEquals(fh_Transportable.Background, copied_Form_Head_Transportables.Background);
		assertEquals(fh_Transportable.BgImage, copied_Form_Head_Transportables.BgImage);
		assertEquals(fh_Transportable.DialogueExt, copied_Form_Head_Transportables.DialogueExt);
		assertEquals(fh_Transportable.Events, copied_Form_Head_Transportables.Events);
		assertEquals(fh_Transportable.Flags, copied_Form_Head_Transportables.Flags);
		assertEquals(fh_Transportable.Font, copied_Form_Head_Transportables.Font);
		assertEquals(fh_Transportable.Foreground, copied_Form_Head_Transportables.Foreground);
		assertEquals(fh_Transportable.FormID, copied_Form_Head_Transportables.FormID);
		assertEquals(fh_Transportable.Height, copied_Form_Head_Transportables.Height);
		assertEquals(fh_Transportable.IconSource, copied_Form_Head_Transportables.IconSource);
		assertEquals(fh_Transportable.IsGlobal, copied_Form_Head_Transportables.IsGlobal);
		assertEquals(fh_Transportable.Layout, copied_Form_Head_Transportables.Layout);
		assertEquals(fh_Transportable.LocaleID, copied_Form_Head_Transportables.LocaleID);
		assertEquals(fh_Transportable.Name, copied_Form_Head_Transportables.Name);
		assertEquals(fh_Transportable.Package, copied_Form_Head_Transportables.Package);
		assertEquals(fh_Transportable.Representation, copied_Form_Head_Transportables.Representation);
		assertEquals(fh_Transportable.ScriptID, copied_Form_Head_Transportables.ScriptID);
		assertEquals(fh_Transportable.ScriptText, copied_Form_Head_Transportables.ScriptText);
		assertEquals(fh_Transportable.ShortTitle, copied_Form_Head_Transportables.ShortTitle);
		assertEquals(fh_Transportable.TabImage, copied_Form_Head_Transportables.TabImage);
		assertEquals(fh_Transportable.TabSelectedImage, copied_Form_Head_Transportables.TabSelectedImage);
		assertEquals(fh_Transportable.TabDisabledImage, copied_Form_Head_Transportables.TabDisabledImage);
		assertEquals(fh_Transportable.Title, copied_Form_Head_Transportables.Title);
		assertEquals(fh_Transportable.Type, copied_Form_Head_Transportables.Type);
		assertEquals(fh_Transportable.Width, copied_Form_Head_Transportables.Width);
		assertEquals(fh_Transportable.Xcoord, copied_Form_Head_Transportables.Xcoord);
		assertEquals(fh_Transportable.Ycoord, copied_Form_Head_Transportables.Ycoord);
		assertEquals(fh_Transportable.TabNaturalSizeWidth, copied_Form_Head_Transportables.TabNaturalSizeWidth);
		
	}

	/**
	 * An array of DIV_FORM records (code 182) is written and read back.
	 */
	public void testShouldReadDivFormArray() throws Exception
	{
		// The first record sets only FormID and the second sets only DivID, so a swapped order
		// would fail the indexed checks below.
		DIV_FORM_Transportable first = new DIV_FORM_Transportable();
		first.FormID = FormID;
		DIV_FORM_Transportable second = new DIV_FORM_Transportable();
		second.DivID = Name;
		// Bytes from toByteArray go straight into fromByteArray, so the test covers both
		// directions of the encoding in one step.
		Transportable[] read = TransportableArray.fromByteArray(
				TransportableArray.toByteArray(new Transportable[] { first, second }));
		// Two records written must give two records read.
		assertEquals(2, read.length);
		assertEquals(FormID, ((DIV_FORM_Transportable) read[0]).FormID);
		assertEquals(Name, ((DIV_FORM_Transportable) read[1]).DivID);
	}
	
}
