package com.norlabex.common.bpd.interfaces;

/** A picklist column.  This represents one item in a list of columns. */
public interface IListColumn extends IObjectModelElement 
{
    String getFileName() ;
    String getFieldName() ;
    boolean getHidden() ;
    boolean getEditable() ;
    boolean getShowAsImage() ;
    boolean getFrozen() ;
    boolean getColour() ;
    boolean getRightAlign() ;
    boolean getCentreAlign() ;
    boolean getFgColour() ;
    boolean getSelectable() ;
    boolean getShowAsCheckBox() ;
    boolean getShowAsButton() ;
    boolean getShowAsOptionMenu() ;
    /**
     * Field type and HTML content display are int codes, not boolean flags like the getters above.
     */
    int getFieldType() ;
    int getShowHtmlContent() ;
    /**
     * The translation key is declared on the column rather than in ILocale, so all locales share
     * it.
     */
    ITranslationCatalogueKey getITranslationKey() ;
    String getListField() ;
    String getListType() ;
    String getBoundField() ;
    IEnumerationSubtypeDefinitionReference getIEnumeration() ;
    int getFileNameHash() ;
    int getFieldIndex() ;
    boolean getIsClassField() ;
    /** The locale specific properties for this element. */
    IListColumn.ILocale getIListColumnLocale() ;
    interface ILocale extends IObjectModelElement.ILocale 
    {
        /** Adjust the given standard locale using the variant found in this locale. */
        IListColumn.ILocale matchIListColumnVariant( String standardLocale ) ;
        String getLabel() ;
        IFormat getIFormat() ;
        /**
         * Width is declared in ILocale, so a column can have a different width in each locale.
         */
        int getWidth() ;
        IBackgroundColour getIBackground() ;
        IViewDefinitionReference getIListView() ;
        String getPleaseSelectText() ;
    }
}
