package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ApplicationServerReference;
import com.norlabex.common.bpd.base.EJBDeployment;
import com.norlabex.common.bpd.base.EnterpriseJavaBeanObject;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.systemProperties.SystemProperties;

//
// Initialisation for EJB Objects

public class EnterpriseJavaBeanObjectInitialiser extends Initialiser
{
   /**
    * Perform initialisation of a Type Definition.
    *
    * @param definition the object to be initialised
    * @exception InitialisationException thrown if problems occurred trying to initialise
    */
  public void initialise(Object definition)
    throws InitialisationException
  {
    EnterpriseJavaBeanObject obj = (EnterpriseJavaBeanObject) definition;

    EJBDeployment[] ejbDeployments = Locator.getInstance().
      getEJBDeploymentDescriptor().getEJBDeployments();

    String ejbAddress = Locator.getTypeDefinitionAddress(obj);
    String containerVersion = SystemProperties.getValue("kernel.j2ee.container.version");
    EJBDeployment ejbDeployment = null;

    // The first deployment whose address matches is used. A match needs either no application
    // server reference, or one whose name equals the container version, ignoring case. With no
    // container version property set, only deployments without a reference can match.
    for (int i=0; i<ejbDeployments.length; i++)
    {
      if (ejbAddress.equals(ejbDeployments[i].getEJBAddress()))
      {
        // Find an ASR element that matches the current J2EE platform
        // or a EJBDeployment which has no ASR element.
        ApplicationServerReference asr = ejbDeployments[i].getApplicationServer();
        if (asr == null ||
            containerVersion != null && containerVersion.equalsIgnoreCase(asr.getName()))
        {
          ejbDeployment = ejbDeployments[i];
          break;
        }
      }
    }

    // Without a matching deployment, the object keeps its own server reference and lookup name,
    // and only that reference is scoped to the object.
    if (ejbDeployment != null) {
      obj.setApplicationServer(ejbDeployment.getApplicationServer());
      obj.setEJBHomeLookupName(ejbDeployment.getEJBHomeLookupName());
    }
    else {
      // scope the application server link if it exists
      ApplicationServerReference asr = obj.getApplicationServer();
      if (nonNullReference(asr)) {
        asr.setScopingType(obj);
      }
    }

  }
}
