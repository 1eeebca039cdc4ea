package com.norlabex.common.bpd.interfaces;

/** A picklist.  This is a way of choosing one or more option from a list. */
public interface IListBox extends IListComponent 
{
    /**
     * The graph type is an int code. Each boolean getter after it reports one option that is
     * either on or off.
     */
    int getGraphType() ;
    boolean getMultipleSelect() ;
    boolean getFiltered() ;
    boolean getGraphable() ;
    boolean getHorizontalScroll() ;
    boolean getVerticalScroll() ;
    boolean getShowLines() ;
    boolean getTabulate() ;
    boolean getRearrangeableColumns() ;
    boolean getDoubleClick() ;
    boolean getHideGraphControls() ;
    boolean getSortByColumn() ;
    boolean getThreeDGraphics() ;
    boolean getShowGraphLegend() ;
    boolean getSwapAxes() ;
    boolean getIndividualHtmlLinks() ;
    boolean getShowAsGrid() ;
    boolean getHideColumnHeaders() ;
    boolean getCellSelectEnable() ;
    boolean getDisableRowResize() ;
    boolean getProportionalResize() ;
    boolean getDisableTextWrap() ;
    boolean getPaginatedList() ;
    /** The locale specific properties for this element. */
    IListBox.ILocale getIListBoxLocale() ;
    /**
     * This locale adds only variant matching to IEventComponent.ILocale and declares no getters of
     * its own.
     */
    interface ILocale extends IEventComponent.ILocale 
    {
        /** Adjust the given standard locale using the variant found in this locale. */
        IListBox.ILocale matchIListBoxVariant( String standardLocale ) ;
    }
}
