package com.norlabex.common.util.importing;

import com.norlabex.common.session.gtx.ImportExportResponseResult;

/**
 Generic import source wrapper interface for handling import of configuration items from a configuration 
Management repository into the local application.
*/
public interface IImportSource {

   /**
     * Attempt to import the repository into this application.
     * 
     * @return null if import successful.
     */
   ImportExportResponseResult importRepository();
   
   /**
     * Attempt to import a complete release into this application.
     * 
     * @return null if import successful.
     */
   ImportExportResponseResult importRelease();
   
   /**
     * Attempt to import a file from the import source into the local application. When importing configuration items 
     * from a version control repository the user can select a location for the imported files within a specified 
     * top level directory area for that application.
     * 
     * When a sub-directory is included within a top level directory for the import this is specified in location. When
     * location is null the item will be added into a default non-editable location.
     * 
     * @param  item       an item name (which may include a path) within the import source.
     * @param  location   the path within the top level directory area for this application where the imported file is to be placed.
     * @return null if import successful.
     */
   ImportExportResponseResult importFile(String item, String location);
   
   /**
     * Attempt to import a directory and all of its contents from the import source into the local application. When importing 
     * configuration items from a version control repository the user can select a location for the imported directory within a specified 
     * top level directory area for that application.
     * 
     * When a sub-directory is included within a top level directory for the import this is specified in location. When
     * location is null the item will be added into a default non-editable location.
     * 
     * @param  item       an item name (which may include a path) within the import source.
     * @param  location   the path within the top level directory area for this application where the imported directory is to be placed.
     * @return null if import successful.
     */
   ImportExportResponseResult importDirectory(String item, String location);
   
   /**
     * Import a complete module.
     * 
     * @param  item     the item to import.
     * 
     * @return null if import successful.
     */
   ImportExportResponseResult importModule(String item);
   
   /**
    * Get the type of this import source. This is used within the export target to
    * associate import sources to handling (export) functions.
    * 
    * @return the type of this source
    */
   public String getImportType();
   
  /**
    * Return an array names of the Modules that can be imported by this import source.
    * The returned array <b>may</b> be null (indicating that there are no importable 
    * modules).
    * 
    * @return the importable module names.
    */
   public String[] getImportableModuleNames();
   
   /**
    * Inform the import source that an item has been imported.
    * The concrete instance of an import source may need to act on this for 
    * job accounting.
    * 
    * @param itemName the name of the item that has been imported.
    */
   public void itemImported(String itemName);
   
   /**
    * Inform the import source that an item already exists in the target and a decision as
    * to overwrite or not needs to be made.
    * 
    * @param itemName the name of the item that already exists in the target.
    * @return true if the file should be overwritten false otherwise.
    */
   public boolean proceedWithFileOverWrite(String itemName);
   
   /**
    * Inform the import that there has been a conflict in importing an item and further user
    * action has taken place to resolve the conflict.
    * 
    * @param instruction an indication of what to do with the name of the item in conflict.
    * @param itemName the name of the item that already exists in the target.
    */
   public void dealWithFileOverWrite(String instruction, String itemName);
   
   /**
     * Return an array of MetaString objects which collectively 
     * represent all of the meta information for this import. The returned
     * array may contain zero MetaStrings and it is the caller
     * that is responsible for interpreting the information (if any) according
     * to the attributes of the MetaString objects.
     * 
     * @return an array of MetaStrings from this import source.
     */
   public MetaString[] getMetaInformation();
   
   /**
    * Close the import source
    */
   public void close();

}
