package com.norlabex.common.bpd.base;

/**
 * resolveSubPackage here declares plain Exception, broader than the ILocator method of the same
 * name.
 */
public interface IRuntimeInitializer {

	/**
	 * Allows the bpd specific runtime initialisation
	 *
	 * @param _repObj
	 */
	public void initialize(Object _repObj);
	
	/**
	 * implements any package specific resolution
	 * 
	 * @param _subPkg the package to resolve
	 */
	public void resolveSubPackage(KernelPackage _subPkg) throws Exception;
}
