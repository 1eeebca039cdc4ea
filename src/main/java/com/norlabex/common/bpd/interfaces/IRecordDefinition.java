/*
 * Describes a record type as a set of field groups, each reached through its own accessor,
 * alongside a superclass, named views, ID and mandatory fields and a record-specific locale. Each
 * of the six nested field-group interfaces exposes its fields as an array, by index, and as a
 * count. The class and instance groups also look a field up by name. The instance group
 * additionally exposes a field index map.
 */
package com.norlabex.common.bpd.interfaces;

import java.util.Map;

public interface IRecordDefinition extends ITypeDefinition
{

	/**
	 * Locale whose variant lookup by qualifier returns this record-specific locale type rather
	 * than the inherited one.
	 */
	public interface ILocale extends ITypeDefinition.ILocale
	{
   	 public ILocale matchIRecordDefinitionVariant(String qualifier);
   	}

	public ISuperclass getISuperclass();


	public ILocale getIRecordDefinitionLocale();


	public IClassFields getIClassFields();


	public IInstanceFields getIInstanceFields();


	public IReadOnlyFields getIReadOnlyFields();


	public ITransientFields getITransientFields();


	public INamedViews getINamedViews();


	public IIDFields getIIDFields();


	public IMandatoryFields getIMandatoryFields();


   public interface IClassFields {


   		public IFieldDefinition[] getIFields();


   		public IFieldDefinition getIField(int index);


   		public int getNumberFields();


   		public IFieldDefinition lookupIFieldByName(String name);

   	}


   public interface IInstanceFields {


	   	public IFieldDefinition[] getIFields();


	   	public IFieldDefinition getIField(int index);


	   	public int getNumberFields();


	   	public IFieldDefinition lookupIFieldByName(String name);


	   	/**
	   	 * Raw Map, so its key and value types are not declared here.
	   	 */
	   	public Map getFieldIndexMap();
   	}


   public interface IReadOnlyFields {


		   public IFieldDefinition[] getIFields();


		   public IFieldDefinition getIField(int index);


		   public int getNumberFields();
   	}


   public interface ITransientFields {


		   public IFieldDefinition[] getIFields();


		   public IFieldDefinition getIField(int index);


		   public int getNumberFields();
   	}


   public interface IIDFields {


		   public IFieldDefinition[] getIFields();


		   public IFieldDefinition getIField(int index);


		   public int getNumberFields();
   	}


   public interface IMandatoryFields {


		   public IFieldDefinition[] getIFields();


		   public IFieldDefinition getIField(int index);


		   public int getNumberFields();
   	}

}	// end of IRecordDefinition
