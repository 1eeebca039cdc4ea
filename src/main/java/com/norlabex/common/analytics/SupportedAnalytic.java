package com.norlabex.common.analytics;

/**
 * Describes one analytic a provider offers: its name, selectable options, units, description, tool
 * tip and whether several options may be chosen together.
 */
public class SupportedAnalytic {
	/**
	 * The analytic name.
	 */
	private String name;

	/**
	 * The analytic value(s).  May be null.
	 */
	private String[] options;

	/**
	 * The analytic description.  May be null.
	 */
	private String description; 

	/**
	 * The unit of the analytic.  May be null.
	 */
	private String units; 

	/**
	 * The flag indicating whether multiple options can be selected at the same time
	 */
	private boolean multiSelection;
	
	private String toolTip;

	/**
	 * Instantiates a new analytic.
	 *
	 * @param name the name used to identify the analytic
	 * @param options the container used to store the values of the analytic
	 * @param description a descriptive string that the analytic is pertained to
	 * @param units the units in which to interpret the values of the analytic
	 * @param multiSelection true indicates that multiple values can be selected at the same time, false otherwise
	 * @param toolTip the tool tip text of the analytic
	 */
	public SupportedAnalytic(String name, String[] options, String description, String units, boolean multiSelection
			, String toolTip) {
		this.name = name;
		this.description = description;
		this.units = units;
		// The options array is stored by reference, so later changes to the caller's array show
		// through getOptions.
		this.options = options;
		this.multiSelection = multiSelection;
		this.toolTip = toolTip;
	}

	public String getName() {
		return name;
	}

	public String[] getOptions() {
		return options;
	}

	public String getDescription() {
		return description;
	}

	public String getUnits() {
		return units;
	}
	
	/**
	 * Retrieves the multiSelection attribute of this SupportedAnalytic
	 * 
	 * @return true indicating that multiple values can be selected at the same time or false otherwise
	 */
	public boolean multiOptionSelectionAllowed()
	{ return multiSelection; }
	public String getToolTip() {
		return toolTip;
	}
}
