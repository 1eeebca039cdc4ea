/*
 * Renders a client object as a line-based text definition. The output is a CLASS line with the
 * object's name, a FUNCTIONS line listing remote procedures and then remote events, a TYPES line
 * listing the fields of record inner types, a LOCAL_IDS line listing implementations, and a
 * closing blank line. getObjectDefinitions calls the section builders in that fixed order and
 * concatenates what they return, and each non-empty section ends its own line. Every builder reads
 * the wrapped client object again on each call. Event parameters are found by looking the event's
 * name up among the object's inner types through findEventDefinition.
 */
package com.norlabex.common.client.grasp.utils;

import FESI.Util.IAppendable;

import com.norlabex.common.bpd.base.EventDefinition;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.FloatField;
import com.norlabex.common.bpd.base.IntegerField;
import com.norlabex.common.bpd.base.RecordDefinition;
import com.norlabex.common.bpd.base.StringField;
import com.norlabex.common.bpd.interfaces.IClientObject;
import com.norlabex.common.bpd.interfaces.IEventDefinition;
import com.norlabex.common.bpd.interfaces.IEventDefinitionReference;
import com.norlabex.common.bpd.interfaces.IFieldDefinition;
import com.norlabex.common.bpd.interfaces.IFloatField;
import com.norlabex.common.bpd.interfaces.IImplementation;
import com.norlabex.common.bpd.interfaces.IIntegerField;
import com.norlabex.common.bpd.interfaces.IRemoteEvent;
import com.norlabex.common.bpd.interfaces.IRemoteParameter;
import com.norlabex.common.bpd.interfaces.IRemoteProcedure;
import com.norlabex.common.bpd.interfaces.IStringField;
import com.norlabex.common.bpd.interfaces.ITypeDefinition;
import com.norlabex.common.util.AppendableFactory;
import com.norlabex.common.util.logging.ShipsLog;

/**
 * Implementing the constant interface is what lets every literal below be used without
 * qualification.
 */
public class ClientObjectDefWriter implements IClientObjectDef {

	/**
	 * Nothing is cached from this object, so each call to getObjectDefinitions reflects its state
	 * at that moment.
	 */
	private IClientObject clientObject;

	public ClientObjectDefWriter(IClientObject co) {
		clientObject = co;
	}

	/**
	 * Example: an object named X with no methods, no record types and no implementations gives
	 * "CLASS: X\n", then an empty procedures section, an empty types section, "\n" from
	 * getLocalIDs and a final "\n", so the result is "CLASS: X\n\n\n".
	 */
	public String getObjectDefinitions() {
		String objectDefinition = "";
		objectDefinition += CLASS_NAME + clientObject.getName() + NEW_LINE;
		objectDefinition += getProcedures();
		objectDefinition += getTypes();
		objectDefinition += getLocalIDs();
		objectDefinition += NEW_LINE; // blank line at end of request
		return objectDefinition;
	}

	/** begin method procedures ********************************************************************************** */

	private String getProcedures() {
	  // Builds one semicolon-separated FUNCTIONS line; when there are no procedures and no events
	  // the result is the empty string and no line is written.
	  IAppendable procDefs = AppendableFactory.createAppendable(100,100);

	  int numberRemoteProcedures = clientObject.getNumberRemoteProcedures();
	  int numberRemoteEvents = clientObject.getNumberRemoteEvents();
	  // The combined count is used only to decide which entry is last, so no semicolon follows the
	  // final entry across both loops.
	  int numberMethods = numberRemoteProcedures + numberRemoteEvents;
	  if (numberMethods > 0) {
	    procDefs.append(FUNCTIONS);
	    for (int i = 0; i < numberRemoteProcedures; i ++) {
	      IRemoteProcedure remProc = clientObject.getIRemoteProcedure(i);
        procDefs.append(remProc.getProcedureID()).append(DELIMITER)
            .append(remProc.getName()).append(DELIMITER);
        procDefs.append(NULL);
        IFieldDefinition retType = remProc.getIResult();
        // The return code and the parameters are written only if at least one of them exists.
        // Example: procedure 5 named run with neither gives "5,run,NULL". With an integer result
        // and one parameter s of direction 0 it gives "5,run,NULL,2,char s IN ". A procedure with
        // parameters but a null result gets code 0, because instanceof is false for null.
        if (remProc.getNumberParameters() > 0 || retType != null) {
          procDefs.append(DELIMITER).append(convertReturnType(retType));
          procDefs.append(getParameters(remProc));
        }
        // With 2 procedures and 1 event, numberMethods is 3, so both procedures end with a
        // semicolon and only the event, at overall index 2, does not.
        if (i != numberMethods-1) procDefs.append(SEMI_COLON);
      }
      for (int i = 0; i < numberRemoteEvents; i++) {
        IRemoteEvent remEv = clientObject.getIRemoteEvent(i);
        IEventDefinitionReference edr = remEv.getIEvent();
        // An event with no definition reference still gets an entry, with an empty name and
        // nothing after NULL.
        procDefs.append(remEv.getEventID()).append(DELIMITER).append(edr == null ? "" : edr.getName()).append(DELIMITER);
        procDefs.append(NULL);
        // For events the parameter string supplies ",0" in the slot where a procedure puts its
        // return code.
        procDefs.append(getParameters(remEv));
        // events follow the procedures in the overall method list
        if (numberRemoteProcedures + i != numberMethods-1)
          procDefs.append(SEMI_COLON);
      }
      procDefs.append(NEW_LINE);
    }
    String returnString = procDefs.toString();
    return returnString;
	}

/**
 *find the definition of a local event
 *@param eventName the name of the event to be searched for
 *@param namehash the hash value for the name
 *@return the definition of the event
 */

	public EventDefinition findEventDefinition(String eventName, int namehash) {
		  // Scans the inner types in order and returns the first EventDefinition whose getNameHash
		  // equals the given hash and whose name equals eventName. It returns null when there are
		  // no inner types or nothing matches. The hash is compared before the name, so a hash
		  // computed differently from getNameHash finds nothing.
		  ITypeDefinition [] inners = clientObject.getIInnerTypes();
		  if (inners != null) {
			  for(int i=0; i<inners.length; i++)
			  {
				  if(inners[i] instanceof EventDefinition)
				  {
					  EventDefinition ed = (EventDefinition)inners[i];
					  String name= ed.getName();
					  int hash= ed.getNameHash();
					  if (namehash == hash)
					  {
						  if(eventName.equals(name)) return ed;
					  }
				  }
			  }
	    }
		  return null;
	}

  private String convertReturnType(IFieldDefinition retType) {
    // Codes: 1 for a string field, 2 for an integer field, 3 for a float field, and 0 for anything
    // else, including null.
    String returnType = RETURN_TYPE_0;
    if (retType instanceof IStringField) {
      returnType = RETURN_TYPE_1;
    } else if (retType instanceof IIntegerField) {
      returnType = RETURN_TYPE_2;
    } else if (retType instanceof IFloatField) {
      returnType = RETURN_TYPE_3;
    }
    return returnType;
  }

  //add Parameters to Remote Events
  private String getParameters(IRemoteEvent remEv) {
	    // Returns "" when the event has no reference, when the definition is not found (after
	    // logging an error) or when the definition has no fields. Otherwise it returns ",0"
	    // followed by each field, always with direction 2. Example: fields int a and char b give
	    // ",0,int a OUT ,char b OUT ".
	    IAppendable paramDefs = AppendableFactory.createAppendable(10, 100);
	    IEventDefinitionReference edr = remEv.getIEvent();
	    IEventDefinition eventDef = null;
	    if (edr != null) {
			// The hash comes from String.hashCode of the same name that is then compared with
			// equals.
			eventDef = findEventDefinition(edr.getName(), edr.getName().hashCode());
			if (eventDef == null) {
        ShipsLog.out.asError("Unable fo find Event definition for [" + edr.getName()+ "]");
	    	} else {
	    	  int numberParameters = eventDef.getIInstanceFields().getNumberFields();
	    	  if (numberParameters > 0) {
	    	    paramDefs.append(DELIMITER).append("0");
	    	    for (int i = 0; i < numberParameters; i++) {
	    	      IFieldDefinition fieldDef = eventDef.getIInstanceFields().getIField(i);
	    	      paramDefs.append(DELIMITER);
	    	      paramDefs.append(getFieldDefinition(fieldDef, 2));
	    	    }
	    	  }
	    	}
		}
	    String returnString = paramDefs.toString();
	    return returnString;
	  }

	// direction: 0 = IN, 1 = INOUT, 2 = OUT
	private String getFieldDefinition(IFieldDefinition fieldDef, int direction) {
	    String fieldDefs = "";
	    // The type prefix is chosen by interface; a field of any other kind gets no prefix, so
	    // only its name is written.
	    if (fieldDef instanceof IIntegerField) {
	      fieldDefs += INT_FIELD;
	    } else if (fieldDef instanceof IFloatField) {
	      fieldDefs += FLOAT_FIELD;
	    } else if (fieldDef instanceof IStringField) {
	      fieldDefs += CHAR_FIELD;
	    }
	    fieldDefs += fieldDef.getName();
	    switch (direction) {
	    case 0:
	      fieldDefs += DIRECTION_IN;
	      break;
	    case 1:
	      fieldDefs += DIRECTION_INOUT;
	      break;
	    case 2:
	      fieldDefs += DIRECTION_OUT;
	      break;
	    // A direction outside 0 to 2 adds no suffix, so the name ends without the trailing space
	    // the direction literals carry.
	    default:
	      break;
	    }
	    return fieldDefs;
	  }

	  /**
	   * Writes one ",<type> <name> <DIR> " group per parameter, in parameter order, using each
	   * parameter's own direction; it returns "" when there are none.
	   */
	  private String getParameters(IRemoteProcedure proc) {
	    int numberParameters = proc.getNumberParameters();
	    IAppendable paramDefs = AppendableFactory.createAppendable(numberParameters*2, 100);
	    for (int i = 0; i < numberParameters; i++) {
	      IRemoteParameter param = proc.getIParameter(i);
	      IFieldDefinition fieldDef = param.getIValue();
	      paramDefs.append(DELIMITER);
	      paramDefs.append(getFieldDefinition(fieldDef, param.getDirection()));
	    }
	    String returnString = paramDefs.toString();
	    return returnString;
	  }

	  /** end method procedures ********************************************************************************** */

	  /** begin method types ********************************************************************************** */

	  private String getTypes() {
	    // For each record field it writes the record name, a comma, the typed field name and "
	    // type_dir", and it writes the record name once more after the record's fields. Example:
	    // record P with int x and float y gives "P,int x type_dirP,float y type_dirP".
	    IAppendable typeDefs = AppendableFactory.createAppendable(30, 100);
	    int numberTypes = clientObject.getNumberInnerTypes();
	    for (int i = 0; i < numberTypes; i++) {
	      ITypeDefinition td = clientObject.getIInnerType(i);
	      // Inner types that are not records, such as event definitions, contribute nothing here.
	      if (td instanceof RecordDefinition) {
	        RecordDefinition recDef = ((RecordDefinition) td);
	        RecordDefinition.InstanceFields fields = recDef.getInstanceFields();
	        if (fields != null) {
	          int numberFields = fields.getNumberFields();
	          for (int j = 0; j < numberFields; j++) {
	            FieldDefinition fieldDef = fields.getField(j);
	            typeDefs.append(recDef.getName());
	            typeDefs.append(DELIMITER);
	            if (fieldDef instanceof IntegerField) {
	              typeDefs.append(INT_FIELD);
	            } else if (fieldDef instanceof FloatField) {
	              typeDefs.append(FLOAT_FIELD);
	            } else if (fieldDef instanceof StringField) {
	              typeDefs.append(CHAR_FIELD);
	            }
	            typeDefs.append(fieldDef.getName());
	            typeDefs.append(TYPE_DIR);
	          }
	          // This runs even for a record with zero fields, so such a record still adds its bare
	          // name and makes the TYPES line appear.
	          typeDefs.append(recDef.getName());
	        }
	      }
	    }
	    String result = "";
	    // The TYPES prefix and newline are added only when at least one record produced output.
	    if (typeDefs.length() > 0)
	      result = TYPES + typeDefs.toString() + NEW_LINE;
	    return result;
	  }

	  /** end method types ********************************************************************************** */

	  /** begin local IDs ********************************************************************************** */
	  private String getLocalIDs() {
      int numberLocalIDs = clientObject.getNumberImplementations();
      // Each implementation is written as the quoted class ID, then platform and codebase
      // separated by commas, with semicolons between entries. Example: two implementations give
      // "LOCAL_IDS: "A",p,c;"B",q,d\n".
      IAppendable localDefs = AppendableFactory.createAppendable(numberLocalIDs*10+5, 100);
	    if (numberLocalIDs > 0) {
	      localDefs.append(LOCAL_IDS);
	      for (int i = 0; i < numberLocalIDs; i++) {
	        IImplementation impl = clientObject.getIImplementation(i);
	        localDefs.append("\"").append(impl.getClassID()).append("\"");
	        localDefs.append(DELIMITER).append(impl.getPlatform()).append(DELIMITER).append(impl.getCodebase());
	        if (i != numberLocalIDs-1)
	          localDefs.append(SEMI_COLON);
	      }
	    }
	    // The newline is added even with zero implementations, so this section always contributes
	    // one line, which is blank in that case.
	    localDefs.append(NEW_LINE);
	    String returnString = localDefs.toString();
	    return returnString;
	  }
}
