/*
 * Base contract for script objects, giving access to the type definition that describes them.
 */
package com.norlabex.pk.ecmas.common;

import com.norlabex.common.bpd.base.TypeDefinition;

public interface IEcmascriptType {

	public TypeDefinition getTypeDefinition();
	
}
