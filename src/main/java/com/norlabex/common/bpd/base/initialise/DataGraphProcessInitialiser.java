/*
 * Makes sure a data graph process has a data adapter reference, creating and attaching an empty
 * one when it is missing, then scopes that reference to the process when the inherited
 * nonNullReference check returns true.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.DataAdapterReference;
import com.norlabex.common.bpd.base.DataGraphProcess;

public class DataGraphProcessInitialiser extends Initialiser {
	public void initialise(Object object) throws InitialisationException {
		DataGraphProcess obj = (DataGraphProcess) object;
		
		DataAdapterReference dataAdapterReference = obj.getDataAdapterReference();
		if (dataAdapterReference == null) {
			dataAdapterReference = new DataAdapterReference();
			obj.setDataAdapterReference(dataAdapterReference);
		}
		initDataAdapterReference(obj, dataAdapterReference);		
	}
	
	private void initDataAdapterReference(DataGraphProcess obj, DataAdapterReference reference) {
		if (nonNullReference(reference)) {
			reference.setScopingType(obj);
		}
	}
}
