/*
 * Checks that MessageCatalogueUtil resolves a key in a MessageCatalogue to the right
 * locale-specific message, form item entry or form entry. setUp builds a fresh catalogue before
 * every test with one entry of each kind, and each entry holds a base Locale whose locale string
 * is never set. The tests may then attach a variant with its own locale string before calling the
 * matching static lookup. Single-locale tests expect the base Locale back for a locale it does not
 * name. Multi-locale tests expect the variant whose locale string equals the requested one.
 */
package com.norlabex.common.translation;

import com.norlabex.common.bpd.base.MessageCatalogue;
import com.norlabex.common.bpd.base.MessageCatalogueEntry;
import com.norlabex.common.bpd.base.MessageCatalogueFormEntry;
import com.norlabex.common.bpd.base.MessageCatalogueFormItemEntry;

import junit.framework.TestCase;

/**
 * Tests for the MessageCatalogueUtil class
 * 
 */
public class MessageCatalogueUtilTest extends TestCase
{
   private static final String KEY_ENTRY = "keyEntry";
   private static final String KEY_FORM_ITEM_ENTRY = "keyFormItemEntry";
   private static final String KEY_FORM_ENTRY = "keyFormEntry";
   private static final String LOCALE = "en_gb";
   private static final String LABEL = "the label";
   /**
    * Formatting arguments passed to getMessage; they stay null, meaning no arguments, except in
    * the formatting test.
    */
   private String[] args = null;
   
   private MessageCatalogue messCat;
   private MessageCatalogueEntry mcEntry;
   private MessageCatalogueEntry.Locale mcEntryLocale;
   private MessageCatalogueFormItemEntry mcFormItemEntry;
   private MessageCatalogueFormEntry mcFormEntry;
   private MessageCatalogueFormItemEntry.Locale mcFormItemEntryLocale;
   private MessageCatalogueFormEntry.Locale mcFormEntryLocale;
   
   
   private static final String LABEL2 = "the label test!!!";
   private static final String LOCALE2 = "en_gb12345";
   private static final String MSG_CAT_VALUE = "msgCatValue";
   private static final String MSG_CAT_VALUE_2 = "msgCatValue test!!!";
   private static final String TITLE = "title"; 
   private static final String TITLE2 = "title test!!!"; 
   
   private MessageCatalogueFormItemEntry.Locale formItemLocale;
   private MessageCatalogueFormEntry.Locale formLocale;

   @Override
   public void setUp() throws Exception 
   {
      messCat = new MessageCatalogue();
      
      mcEntry = new MessageCatalogueEntry();
      mcEntry.setKey(KEY_ENTRY);
      // Locale is an inner class, so it has to be created through its owning entry instance with
      // the qualified new syntax.
      mcEntryLocale = mcEntry.new Locale();
      mcEntry.setLocale(mcEntryLocale);
      messCat.addMcEntrie(mcEntry);
      
      mcFormItemEntry = new MessageCatalogueFormItemEntry();
      mcFormItemEntry.setKey(KEY_FORM_ITEM_ENTRY);
      mcFormItemEntryLocale = mcFormItemEntry.new Locale();
      mcFormItemEntry.setLocale(mcFormItemEntryLocale);
      messCat.addMcFormItemEntrie(mcFormItemEntry);
      
      mcFormEntry = new MessageCatalogueFormEntry();
      mcFormEntry.setKey(KEY_FORM_ENTRY);
      mcFormEntryLocale = mcFormEntry.new Locale();
      mcFormEntry.setLocale(mcFormEntryLocale);
      messCat.addMcFormEntrie(mcFormEntry);
   }
   
   
   public void testGetMessageWhenMessageCatalogueHasSingleLocale() throws Exception
   {
      mcEntryLocale.setMessage(MSG_CAT_VALUE);
      
      // The base Locale has no locale string, so "en_gb" matches nothing directly; expecting the
      // base message shows that the lookup falls back to the entry's own Locale.
      String message = MessageCatalogueUtil.getMessage(messCat, KEY_ENTRY, LOCALE, null);
      assertEquals(MSG_CAT_VALUE, message);
   }
   
   
   public void testGetMessageWhenMessageCatalogueHasMultiLocales() throws Exception
   {
      MessageCatalogueEntry.Locale mcLocale2 = mcEntry.new Locale();
      mcLocale2.setMessage(MSG_CAT_VALUE_2);
      mcLocale2.setLocaleString(LOCALE2);
      // The variant is attached to the base Locale rather than to the entry, so the lookup has to
      // search the variants of the entry's Locale.
      mcEntryLocale.addVariant(mcLocale2);
      
      String msg = MessageCatalogueUtil.getMessage(messCat, KEY_ENTRY, LOCALE2, null);
      assertEquals(MSG_CAT_VALUE_2, msg);
   }
   
   
   public void testGetMessageWhenMessageCatalogueValueRequiresFormatting() throws Exception
   {
      mcEntryLocale.setMessage(MSG_CAT_VALUE + "{0}");
      
      args = new String[] {"works"};
      
      String message = MessageCatalogueUtil.getMessage(messCat, KEY_ENTRY, LOCALE, args);
      // "{0}" is the first-argument placeholder; with args {"works"} the expected text is
      // "msgCatValueworks".
      assertEquals(MSG_CAT_VALUE + args[0], message);
   }
   
   
   public void testGetFormItemEntryLocaleWhenMessageCatalogueHasSingleLocale() throws Exception
   {
      formItemLocale = MessageCatalogueUtil.getFormItemEntryLocale(messCat, KEY_FORM_ITEM_ENTRY, LOCALE);
      
      // assertSame requires the very Locale object registered in setUp, not an equal copy.
      assertSame(mcFormItemEntryLocale, formItemLocale);
   }
   
   
   public void testGetFormItemEntryLocaleWhenMessageCatalogueHasMultiLocales() throws Exception
   {
      MessageCatalogueFormItemEntry.Locale mcLocale2 = mcFormItemEntry.new Locale();
      mcLocale2.setLabel(LABEL2);
      mcLocale2.setLocaleString(LOCALE2);
      mcFormItemEntryLocale.addVariant(mcLocale2);
      
      formItemLocale = MessageCatalogueUtil.getFormItemEntryLocale(messCat, KEY_FORM_ITEM_ENTRY, LOCALE2);
      
      // Only the variant carries LABEL2, so this label shows that the variant, not the base
      // Locale, was chosen.
      assertEquals(LABEL2, formItemLocale.getLabel());
   }

   
   public void testGetFormEntryLocaleWhenMessageCatalogueHasSingleLocale() throws Exception
   {
      formLocale = MessageCatalogueUtil.getFormEntryLocale(messCat, KEY_FORM_ENTRY, LOCALE);
      
      assertSame(mcFormEntryLocale, formLocale);
   }
   
   public void testGetFormEntryLocaleWhenMessageCatalogueHasMultiLocales() throws Exception
   {
      MessageCatalogueFormEntry.Locale mcLocale2 = mcFormEntry.new Locale();
      mcLocale2.setTitle(TITLE2);
      mcLocale2.setLocaleString(LOCALE2);
      mcFormEntryLocale.addVariant(mcLocale2);
      
      formLocale = MessageCatalogueUtil.getFormEntryLocale(messCat, KEY_FORM_ENTRY, LOCALE2);
      
      // Only the variant carries TITLE2, so this title shows that the variant matching LOCALE2 was
      // returned.
      assertEquals(TITLE2, formLocale.getTitle());
   }
}
