/*
 * Walks a parse tree of object definitions and builds model objects from it, recording one
 * ServiceObject per definition, or a ClientObject in its place when a local ID appears. Control
 * runs from the root down through childrenAccept and jjtAccept. The data argument carries the
 * object under construction: each handler casts it to the type it expects, fills it in, and
 * returns it so the caller can store it back. Function definitions become inner event definitions,
 * remote events and, for IDs above zero, remote procedures. Data, table, list and type nodes
 * become fields, remote data, records and inner types. After the visitor has run on a root,
 * callers read the results through getServiceObjects.
 */
package com.norlabex.common.api.so.parser;

import FESI.Util.IAppendable;

import com.norlabex.common.bpd.base.ClientObject;
import com.norlabex.common.bpd.base.EventDefinitionReference;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.FieldDefinitionReference;
import com.norlabex.common.bpd.base.FloatField;
import com.norlabex.common.bpd.base.Implementation;
import com.norlabex.common.bpd.base.IntegerField;
import com.norlabex.common.bpd.base.ListDefinition;
import com.norlabex.common.bpd.base.ObjectField;
import com.norlabex.common.bpd.base.RecordDefinition.InstanceFields;
import com.norlabex.common.bpd.base.RecordDefinitionReference;
import com.norlabex.common.bpd.base.RemoteData;
import com.norlabex.common.bpd.base.RemoteEvent;
import com.norlabex.common.bpd.base.RemoteEventProcedure;
import com.norlabex.common.bpd.base.RemoteParameter;
import com.norlabex.common.bpd.base.RemoteProcedure;
import com.norlabex.common.bpd.base.RemoteRecord;
import com.norlabex.common.bpd.base.ServiceObject;
import com.norlabex.common.bpd.base.StringField;
import com.norlabex.common.bpd.base.TypeDefinitionReference;
import com.norlabex.common.bpd.implementation.EventDefinition;
import com.norlabex.common.bpd.implementation.RecordDefinition;
import com.norlabex.common.util.AppendableFactory;

import java.util.Vector;

/**
 * Its only state is the accumulated list, so one instance keeps adding to the same results across
 * every tree it visits.
 */
public class GtbObjToXMLVisitor implements GtbObjParserVisitor,
		GtbObjParserConstants {

	/**
	 * Returns the field itself, so objects added by later visits also appear in a vector obtained
	 * earlier.
	 */
	public Vector<ServiceObject> getServiceObjects(){
		return this.serviceObjects;
	}

	/**
	 * Only the ASTObjectDefinition handler fills this list, appending in visit order.
	 */
	private final Vector<ServiceObject> serviceObjects = new Vector<ServiceObject>();

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.SimpleNode,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(SimpleNode node, Object data) {
		// Default handler: it hands data to childrenAccept and returns whatever comes back, so a
		// node without logic of its own leaves the work to its children.
		data = node.childrenAccept(this, data);
		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTGTBObjects,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTGTBObjects node, Object data) {
		// The root only dispatches to its children; the built objects are read from
		// serviceObjects, not from this return value.
		data = node.childrenAccept(this, data);
		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTIdentifier,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTIdentifier node, Object data) {
		data = node.childrenAccept(this, data);
		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTObjectDefinition,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTObjectDefinition node, Object data) {
		// Each definition gets a new ServiceObject, so nothing is shared between definitions.
		ServiceObject so = new ServiceObject();
		ClientObject co = null;

		// Child 0 must be an ASTIdentifier holding the object name; any other node kind fails the
		// cast.
		String name = ((ASTIdentifier) node.children[0]).getName();
		so.setName(name);

		// The remaining children are visited in order. At an ASTLocalID child, a ClientObject is
		// copied from so as it stands at that moment, and only the copy receives the local
		// definitions. Children after it are still visited with so, and a second ASTLocalID
		// replaces the first copy.
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			if (node.children[i] instanceof ASTLocalID) {
				co = serviceToClientObject(so);
				co = (ClientObject) node.children[i].jjtAccept(this, co);
			} else
				so = (ServiceObject) node.children[i].jjtAccept(this, so);
		}

		// A client object takes precedence: exactly one of co and so is recorded and returned for
		// each definition.
		if (co != null) {
			this.serviceObjects.addElement(co);
			return co;
		}

		this.serviceObjects.addElement(so);
		return so;
	}

	/**
	 * Copies properties one by one through getter and setter pairs. Any property that is not
	 * listed here will be missing from the client object.
	 */
	private ClientObject serviceToClientObject(ServiceObject so) {
		ClientObject co = new ClientObject();

		co.setClassFields(so.getClassFields());
		co.setClassProcedures(so.getClassProcedures());
		co.setContainingEntry(so.getContainingEntry());
		co.setContainingObject(so.getContainingObject());
		co.setInnerTypes(so.getInnerTypes());
		co.setInstanceFields(so.getInstanceFields());
		co.setInstanceProcedures(so.getInstanceProcedures());
		co.setIsAscii(so.getIsAscii());
		co.setIsPrivate(so.getIsPrivate());
		co.setName(so.getName());
		co.setRemoteDatas(so.getRemoteDatas());
		co.setRemoteEvents(so.getRemoteEvents());
		co.setRemoteProcedures(so.getRemoteProcedures());
		co.setSuperclass(so.getSuperclass());

		return co;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTFunctions,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTFunctions node, Object data) {
		data = node.childrenAccept(this, data);
		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTFunctionDefinition,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTFunctionDefinition node, Object data) {

		// Child layout is: 0 the function ID, 1 the name, 2 optional parameters or event listener,
		// 3 an optional event procedure identifier.
		int functionID = ((ASTFunctionID) node.children[0]).getID();
		int i = 1;

		String functionName = ((ASTIdentifier) node.children[i]).getName();
		i++;

		// Saves the position of the optional parameters child so the remote procedure branch can
		// visit it a second time.
		int parametersIndex = i; // parameters index.

		// This cast requires the enclosing object definition to pass its ServiceObject as data.
		ServiceObject so = (ServiceObject) data;
		EventDefinition ed = new EventDefinition();
		ed.setName(functionName);
		// Child 2 is first visited with the EventDefinition, so parameter nodes add instance
		// fields to the event. Any other node kind in that slot marks the object as ASCII.
		if (node.jjtGetNumChildren() > i) {
			// Will be either the event listener or parameters definition.

			ed = (EventDefinition) node.children[i].jjtAccept(this, ed);

			if (!(node.children[i] instanceof ASTParameters)) {
				// Is an Event Listener
				so.setIsAscii(true);
			}

		}
		// Advances even when child 2 is absent; with only ID and name present, i becomes 3 and the
		// next check finds nothing.
		i++;

		so.addInnerType(ed);

		FieldDefinition fd = new ObjectField();

		fd.setName(functionName);

		RemoteEvent re = new RemoteEvent();
		re.setEventID(functionID);

		EventDefinitionReference edr = new EventDefinitionReference();
		edr.setName(functionName);
		// Example: with four children (ID, name, parameters, handler), i is 3 and child 3 names
		// the RemoteEventProcedure attached to the event.
		if (node.jjtGetNumChildren() > i) {
			// Should be the event procedure.

			String evName = ((ASTIdentifier) node.children[i]).getName();

			RemoteEventProcedure remEventProc = new RemoteEventProcedure();
			remEventProc.setName(evName);
			re.setEventProcedure(remEventProc);
		}

		re.setEvent(edr);
		so.addRemoteEvent(re);

		// Don't make a remote procedure if its event.
		if (functionID > 0) {
			RemoteProcedure rp = new RemoteProcedure();
			rp.setProcedureID(functionID);
			rp.setName(functionName);

			int j = parametersIndex;
			if (node.jjtGetNumChildren() > j) {
				// Will be either the event listener or parameters definition.

				rp = (RemoteProcedure) node.children[j].jjtAccept(this, rp);
				if (!(node.children[j] instanceof ASTParameters)) {
					// Is an Event Listener (i.e. asciiOnly)
					so.setIsAscii(true);
				}
				j++;
				// The event procedure is looked for only when the parameters slot exists,
				// mirroring the check made for the event.
				if (node.jjtGetNumChildren() > j) {
					// Should be the event procedure.

					String evName = ((ASTIdentifier) node.children[j])
							.getName();

					RemoteEventProcedure remEventProc = new RemoteEventProcedure();
					remEventProc.setName(evName);
					rp.setEventProcedure(remEventProc);
				}
			}

			so.addRemoteProcedure(rp);
		}

		return so;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTFunctionID,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTFunctionID node, Object data) {
		data = node.childrenAccept(this, data);
		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTData,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTData node, Object data) {
		data = node.childrenAccept(this, data);
		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTDataDefinition,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTDataDefinition node, Object data) {
		// Data definitions occur directly in an object (ServiceObject) or as a table column
		// (RemoteRecord). In both cases the child layout is name, type, length.
		if (data instanceof ServiceObject) {
			ServiceObject so = (ServiceObject) data;
			so.setIsAscii(true);

			String name = ((ASTIdentifier) node.children[0]).getName();
			FieldDefinition fd = null;

			// fd starts as null and the ASTDataType handler replaces it with a typed field. An
			// unknown type code keeps it null: setInstanceFields then adds nothing, but the remote
			// data is still recorded.
			fd = (FieldDefinition) node.children[1].jjtAccept(this, fd);

			setInstanceFields(so, fd, name);

			ASTDataLength dataLength = (ASTDataLength) node.children[2];
			RemoteData rd = setRemoteData(name, dataLength);
			so.addRemoteData(rd);

			return so;
		} else if (data instanceof RemoteRecord) {
			// Column definitions go to the record's data, and the ASCII flag is left untouched.
			RemoteRecord record = (RemoteRecord) data;

			String name = ((ASTIdentifier) node.children[0]).getName();
			FieldDefinition fd = null;

			fd = (FieldDefinition) node.children[1].jjtAccept(this, fd);

			setInstanceFields(record, fd, name);

			ASTDataLength dataLength = (ASTDataLength) node.children[2];
			RemoteData rd = setRemoteData(name, dataLength);

			record.addData(rd);
			return record;
		}

		// Data of any other type results in null.
		return null;
	}

	/**
	 * Ignores a null field. It creates InstanceFields on first use, as an inner instance bound to
	 * recDef. The field is named before it is added, and the set is stored back so that a newly
	 * created one is kept.
	 */
	private void setInstanceFields(RecordDefinition recDef, FieldDefinition fd,
			String name) {
		if (fd != null) {
			InstanceFields ifields = recDef.getInstanceFields();
			if (ifields == null) {
				ifields = recDef.new InstanceFields();
			}

			fd.setName(name);
			ifields.addField(fd);

			recDef.setInstanceFields(ifields);
		}
	}

	/**
	 * The RemoteData refers to the field by name through a reference object, and its length comes
	 * from the ASTDataLength node.
	 */
	private RemoteData setRemoteData(String refName, ASTDataLength dataLength) {
		RemoteData rd = new RemoteData();

		FieldDefinitionReference fdr = new FieldDefinitionReference();
		fdr.setName(refName);

		rd.setValue(fdr);
		int lengthVal = dataLength.getLength();
		rd.setFieldLength(lengthVal);
		return rd;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTDataType,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTDataType node, Object data) {
		// Codes 15, 16 and 17 replace the incoming field with a new integer, float or string
		// field. Any other code returns data unchanged, which is null when called from a data
		// definition.
		FieldDefinition fd = (FieldDefinition) data;

		switch (node.getDataType()) {
		case 15:
			fd = new IntegerField();
			break;

		case 16:
			fd = new FloatField();
			break;

		case 17:
			fd = new StringField();
			break;

		default:
			break;
		}

		return fd;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTDataLength,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTDataLength node, Object data) {
		data = node.childrenAccept(this, data);
		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTTable,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTTable node, Object data) {

		// A table named T yields an inner record T_RECORD, a list T of T_RECORD records, and an
		// instance field T typed by T. For example, table "ORDERS" gives record "ORDERS_RECORD",
		// list "ORDERS" and field "ORDERS".
		ServiceObject so = (ServiceObject) data;

		String tableName = ((ASTIdentifier) node.children[0]).getName();
		String recordName = tableName + "_RECORD";

		so.setIsAscii(true);

		RemoteRecord remoteRecord = new RemoteRecord();
		// Each column child is visited with the RemoteRecord, which takes the record branch of the
		// ASTDataDefinition handler.
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			remoteRecord = (RemoteRecord) node.children[i].jjtAccept(this,
					remoteRecord);
		}

		// The record is named only after its columns are added, and it is added as an inner type
		// before the list that refers to it.
		remoteRecord.setName(recordName);
		so.addInnerType(remoteRecord);

		ListDefinition listDef = new ListDefinition();
		RecordDefinitionReference rdr = new RecordDefinitionReference();
		rdr.setName(recordName);
		listDef.addRecordType(rdr);

		ObjectField obj = new ObjectField();
		TypeDefinitionReference tdr = new TypeDefinitionReference();
		tdr.setName(tableName);
		obj.setTypeDefinition(tdr);
		setInstanceFields(so, obj, tableName);


		listDef.setName(tableName);
		so.addInnerType(listDef);

		return so;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTDirection,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTDirection node, Object data) {
		// data must be a RemoteParameter. Direction codes 12, 13 and 14 become 0, 1 and 2; any
		// other code becomes -1.
		RemoteParameter rp = (RemoteParameter) data;
		switch (node.getDirection()) {
		case 12:
			rp.setDirection(0);
			break;

		case 13:
			rp.setDirection(1);
			break;

		case 14:
			rp.setDirection(2);
			break;

		default:
			rp.setDirection(-1);
			break;
		}

		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTParameterDefinition,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTParameterDefinition node, Object data) {
		data = node.childrenAccept(this, data);
		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTUserDefinedType,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTUserDefinedType node, Object data) {
		// Child layout is: type name, parameter name, and a direction node that is read only when
		// building a procedure parameter.
		String typeReference = ((ASTIdentifier) node.children[0]).getName();
		String name = ((ASTIdentifier) node.children[1]).getName();

		ObjectField fd = new ObjectField();
		TypeDefinitionReference tdr = new TypeDefinitionReference();
		tdr.setName(typeReference);
		fd.setName(name);
		fd.setTypeDefinition(tdr);

		// In the procedure pass the field is wrapped in a parameter whose direction child 2 sets.
		// In the event pass it becomes an event instance field. In any other context the field is
		// built and dropped.
		if (data instanceof RemoteProcedure) {
			RemoteProcedure rproc = (RemoteProcedure) data;

			RemoteParameter rparam = new RemoteParameter();
			rparam.setValue(fd);

			rparam = (RemoteParameter) node.children[2]
					.jjtAccept(this, rparam);

			rproc.addParameter(rparam);
		} else if (data instanceof EventDefinition) {
			EventDefinition ed = (EventDefinition) data;

			InstanceFields fields = ed.getInstanceFields();
			if (fields == null)
				fields = ed.new InstanceFields();

			fields.addField(fd);
			ed.setInstanceFields(fields);
		}

		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTPrimitiveType,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTPrimitiveType node, Object data) {
		// Child layout is: 0 the data type, 1 the name, 2 the direction, with the same two-pass
		// handling as user-defined types.
		ASTDataType dataType = (ASTDataType) node.children[0];
		FieldDefinition fd = null;

		switch (dataType.getDataType()) {
		case 15:
			fd = new IntegerField();
			break;

		case 16:
			fd = new FloatField();
			break;

		case 17:
			fd = new StringField();
			break;

		default:
			break;
		}

		fd.setName(((ASTIdentifier) node.children[1]).getName());

		if (data instanceof RemoteProcedure) {
			RemoteProcedure rproc = (RemoteProcedure) data;

			RemoteParameter rparam = new RemoteParameter();
			rparam.setValue(fd);

			rparam = (RemoteParameter) node.children[2]
					.jjtAccept(this, rparam);

			rproc.addParameter(rparam);
		} else if (data instanceof EventDefinition) {
			EventDefinition ed = (EventDefinition) data;

			InstanceFields fields = ed.getInstanceFields();
			if (fields == null)
				fields = ed.new InstanceFields();

			fields.addField(fd);
			ed.setInstanceFields(fields);
		}

		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTParameters,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTParameters node, Object data) {
		data = node.childrenAccept(this, data);
		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTReturnDefinition,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTReturnDefinition node, Object data) {

		// Only the procedure pass sets a result, so the event pass ignores return types. An
		// unknown type code leaves the result unset.
		if (data instanceof RemoteProcedure) {
			RemoteProcedure rp = (RemoteProcedure) data;

			ASTDataType dataType = (ASTDataType) node.children[0];

			FieldDefinition fd = null;
			switch (dataType.getDataType()) {
			case 15:
				fd = new IntegerField();
				rp.setResult(fd);
				break;

			case 16:
				fd = new FloatField();
				rp.setResult(fd);
				break;

			case 17:
				fd = new StringField();
				rp.setResult(fd);
				break;

			default:
				break;
			}

			// Fields named "result" mark the return value and are named after setResult has been
			// called.
			if (fd != null)
				fd.setName("result");
		}
		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTListDefinition,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTListDefinition node, Object data) {
		// Child 0 names the list and child 1 names its record type. The record is referenced by
		// name only; this code does not check that it is defined.
		ServiceObject so = (ServiceObject) data;

		ListDefinition innerType = new ListDefinition();
		String name = ((ASTIdentifier) node.children[0]).getName();

		innerType.setName(name);

		String recordReference = ((ASTIdentifier) node.children[1]).getName();

		RecordDefinitionReference rdr = new RecordDefinitionReference();
		rdr.setName(recordReference);

		innerType.addRecordType(rdr);
		so.addInnerType(innerType);

		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTTypeDefinition,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTTypeDefinition node, Object data) {
		// Each child after the name is a field definition, visited with the RecordDefinition. The
		// record is added as an inner type only after all of its fields.
		ServiceObject so = (ServiceObject) data;

		RecordDefinition innerType = new RecordDefinition();

		String name = ((ASTIdentifier) node.children[0]).getName();
		innerType.setName(name);

		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			innerType = (RecordDefinition) node.children[i].jjtAccept(this,
					innerType);
		}

		so.addInnerType(innerType);

		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTFieldDefinition,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTFieldDefinition node, Object data) {
		// Fields are appended in child order, and InstanceFields is created on the first field.
		RecordDefinition record = (RecordDefinition) data;

		InstanceFields instanceFields = record.getInstanceFields();
		if (instanceFields == null)
			instanceFields = record.new InstanceFields();

		// Get the data type
		ASTDataType dataType = (ASTDataType) node.children[0];
		FieldDefinition fd = null;

		switch (dataType.getDataType()) {
		case 15:
			fd = new IntegerField();
			instanceFields.addField(fd);
			break;

		case 16:
			fd = new FloatField();
			instanceFields.addField(fd);
			break;

		case 17:
			fd = new StringField();
			instanceFields.addField(fd);
			break;

		default:
			break;
		}

		fd.setName(((ASTIdentifier) node.children[1]).getName());

		// Storing the set back is required when it was newly created above; otherwise the fields
		// would be lost.
		record.setInstanceFields(instanceFields);

		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTLocalID,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTLocalID node, Object data) {
		data = node.childrenAccept(this, data);
		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTLocalDefinition,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTLocalDefinition node, Object data) {
		// data is the ClientObject passed down from the object definition through the ASTLocalID
		// default handler.
		ClientObject co = (ClientObject) data;

		// Setup implementation; the platform is taken from the node.
		Implementation implementation = new Implementation();
		implementation.setPlatform(node.toString());

		// Child 0, a path or a class ID node, fills in the class ID of the implementation.
		implementation = (Implementation) node.children[0].jjtAccept(this,
				implementation);
		co.addImplementation(implementation);

		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTLocalPath,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTLocalPath node, Object data) {
		// Visits the children one by one, passing each result on as the data for the next.
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			data = node.children[i].jjtAccept(this, data);
		}
		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTPath,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTPath node, Object data) {
		// Paths are turned into a class ID only when data is an Implementation; any other data is
		// passed through unchanged.
		if (data instanceof Implementation) {
			Implementation impl = (Implementation) data;

			int numberChildren = node.jjtGetNumChildren();
			IAppendable name = AppendableFactory.createAppendable(numberChildren * 2, 100);

			// Joins the identifiers and version IDs with dots between them. For example, children
			// a, b and C give "a.b.C", and a single child gives just its name.
			for (int i = 0; i < node.jjtGetNumChildren(); i++) {
				if (node.children[i] instanceof ASTVersion) {
					name.append(((ASTVersion) (node.children[i])).getID());
				} else {
					name
							.append(((ASTIdentifier) (node.children[i]))
									.getName());
				}
				// appending dots everywhere except at the last child.
				if (i != numberChildren - 1)
					name.append(".");

			}
			// Once concatenated, the ClassID is set accordingly.
			impl.setClassID(name.toString());

			// codebase is set to default value.
			impl.setCodebase("");

		}
		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTVersion,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTVersion node, Object data) {
		data = node.childrenAccept(this, data);
		return data;
	}

	/**
	 * @see com.norlabex.common.api.so.parser.GtbObjParserVisitor#visit(com.norlabex.common.api.so.parser.ASTClassID,
	 *      java.lang.Object)
	 */
	@Override
	public Object visit(ASTClassID node, Object data) {

		// Sets the class ID to the single identifier in child 0, replacing any value set before.
		Implementation impl = (Implementation) data;

		String id = impl.getClassID();

		id = ((ASTIdentifier) node.children[0]).getName();

		impl.setClassID(id);

		return data;
	}

}
