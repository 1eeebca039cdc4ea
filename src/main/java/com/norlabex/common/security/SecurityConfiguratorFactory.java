package com.norlabex.common.security;

/**
 * A factory class for creating an instance of ISecurityConfigurator from an
 * String containing full class name of the class to instantiate.
 * 
 * @see ISecurityConfigurator
 */
public class SecurityConfiguratorFactory {

    /**
     * Private, so the class is used only through its static method.
     */
    private SecurityConfiguratorFactory() {
        //factory is not designed to be constructed
    }

    /**
     * Instantiates an instance of ISecurityConfigurator using the default no-argument
     * constructor.
     * @param className the full class name (including package path) of the class to
     * be instantiated as a ISecurityConfigurator
     *
     * @return an ISecurityConfigurator instance
     */
    public static ISecurityConfigurator createISecurityConfigurator(String className)
            throws SecurityStoreException {

        Class<?> clazz;

        try {
            // Class.forName loads with the caller's class loader and runs the class's static
            // initialisers.
            clazz = Class.forName(className);
            // newInstance needs an accessible no-argument constructor. Without one it throws
            // InstantiationException; a private one gives IllegalAccessException.
            return (ISecurityConfigurator)clazz.newInstance();
        } catch (ClassNotFoundException e) {
            throw new SecurityStoreException("Could not find class " + className);            
        } catch (InstantiationException instantiationException) {
            throw new SecurityStoreException("Could not instantiate class " + className);
        } catch (IllegalAccessException illegalAccessException) {
            throw new SecurityStoreException("Could not instantiate class " + className +
                    ", illegal access to default constructor");
        } catch (ClassCastException classCastException) {
            // The cast runs after construction, so an object of the wrong type is still built
            // before this is thrown.
            throw new SecurityStoreException(
                    "Could not instantiate security configurator.\n Supplied provider class \"" 
                    + className + "\" was not of type ISecurityConfigurator");
        }
    }
}
