package com.norlabex.common.bpd.base;

import com.norlabex.common.util.XML;

import junit.framework.TestCase;

public class LocalisedDataTest extends TestCase
{
    /**
     * A locale list may have a blank after each comma, as the Accept-Language format allows.
     */
    public void testMatchVariantWithBlankAfterComma() throws Exception
    {
        String xml = "<Form name=\"F\"><Form_loc locale=\"en\" title=\"Orders\"><Form_loc locale=\"fr\" title=\"Commandes\"/></Form_loc></Form>";
        Form _form = (Form) new Converter(ClassFinder.getInstance()).elementToObject("Form", XML.parse(xml).getDocumentElement());
        assertEquals("Commandes", ((Form.Locale) _form.getLocale().matchVariant("de, fr")).getTitle());
    }
}
