/*
 * Loads the Java class named by a JavaBean object's descriptor, stores it on the descriptor and
 * registers the bean with the Locator singleton. A missing descriptor is logged as an error and
 * ends initialisation at once. A class that cannot be loaded is logged, and the inner types are
 * still processed. Then each inner type that is itself a JavaBeanObject is looked up through the
 * Locator by its qualified URL.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.JavaBeanObject;
import com.norlabex.common.bpd.base.JavaBeanObjectDescriptor;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.TypeDefinition;
import com.norlabex.common.util.logging.ShipsLog;

public class JavaBeanObjectInitialiser extends Initialiser {

    public void initialise(Object definition) throws InitialisationException
    {
        JavaBeanObject javaBeanObject = (JavaBeanObject) definition;
        JavaBeanObjectDescriptor jbod = javaBeanObject.getJbod();
        if (jbod == null) {
            ShipsLog.out.asError("Java Bean Decriptor [" + javaBeanObject.getName()
                    + "] does not contain a Java Bean Object Descriptor");
            return;
        }
        try {
            // Class.forName throws rather than returning null when loading fails, so a failure
            // goes to the catch block and the bean is not registered.
            Class<?> clazz = Class.forName(jbod.getClassName());
            if (clazz != null) {
                jbod.setBeanClass(clazz);
                // initialise bean objects in the Locator
                Locator.getInstance().addBeanObject(javaBeanObject);
            }
        }
        catch (Exception e) {
            ShipsLog.out.asError(
                    "KEY",
                    jbod.getClassName(),
                    javaBeanObject.getName(),
                    "Could not load class {0} for JavaBean object {1}. Ensure the bean is in the classpath of the application server or extensions directory when deploying the cRE.ear ");
        }

        // process the sub nested types - so as to inialise lower level typeDefinitions
        TypeDefinition[] innerTypes = javaBeanObject.getInnerTypes();
        if (innerTypes != null) {
            for (int i = 0; i < innerTypes.length; i++) {
                TypeDefinition innerObject = innerTypes[i];
                if (innerObject instanceof JavaBeanObject) {
                    // The qualified URL is the outer logical URL, a dot and the inner name; for
                    // example, outer "a.B" and inner "C" give "a.B.C". Only the lookup itself is
                    // needed here, and its result is not kept.
                    String url = javaBeanObject.getLogicalUrl() + "." + innerObject.getName();
                    Locator.getInstance().findQualifiedObject(url);
                }
            }
        }
    }
}
