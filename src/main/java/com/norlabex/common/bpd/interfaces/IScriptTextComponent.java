package com.norlabex.common.bpd.interfaces;

/**
 * Event component holding script text, with scrollbar, border and locking options. Scope codes 0
 * to 3 choose no lock, component, class or runtime environment.
 */
public interface IScriptTextComponent extends IEventComponent
{

    /**
     * If true, then a horizontal scrollbar will -always- be displayed. If false, the value is ignored
     */
	public boolean getHorizontalScroll();


    /**
     * If true, then a vertical scrollbar will -always- be displayed. If false, the value is ignored
     */
	public boolean getVerticalScroll();


	/**
	 * Returns the narrowed locale type, so variant matching stays within this component's locales.
	 */
	public IScriptTextComponent.ILocale getIScriptTextComponentLocale();


    /**
     * if non-negative, the thickness in pixels of the border around the component. Defaults to 0.
     */
	public int getBorderThickness();


    /**
     * Indicates what actions are to be protected from multiple threads running in the script at the same time. A value
     * of 0 specification indicates that no synchronization is to be performed, a value of 1 indicates that the code in
     * the Javascript Text shall be obtained using a lock on the component, a value of 2 indicates that the code in the
     * Javascript Text shall be obtained using a lock on the class, and a value of 3 indicates that the code in the
     * Javascript Text shall be obtained using a lock on the Runtime Environment defined by the Sequence Manager.
     */
	public int getScope();


	/**
	 * Narrows the inherited event-component locale for this component.
	 */
	public interface ILocale extends IEventComponent.ILocale
	{

		public IScriptTextComponent.ILocale matchIScriptTextComponentVariant(String qualifier);
	}
}
