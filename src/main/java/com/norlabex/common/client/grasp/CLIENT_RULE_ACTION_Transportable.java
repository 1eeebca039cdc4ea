/*
 * Carries one client rule action: an object id, an attribute operand, a new-value string and a
 * value type, moved between a binary row, a debug string and JSON. write places the NewValue
 * string between AttrOperand and ValueType after the size prefix, and read must follow that exact
 * order. size counts the three integers plus the string. The transport code 140 is fixed.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public
class CLIENT_RULE_ACTION_Transportable
	extends Transportable
	implements Cloneable
{
	private static final long serialVersionUID	= -1021068928;


	public int	ObjectID;
	public int	AttrOperand;
	public String	NewValue;
	public int	ValueType;


	public final int code( )
	{
		return transport_code;
	}

	/**
	 * Repeated as a literal 140 in getTransportCode, toString and toJson; all must agree.
	 */
	public final static int transport_code	= 140;

	public final int getTransportCode()
	{
		return 140;
	}

	public final void setTransportCode(int code)
	{
		// Can not set a class'es transport code
	}

	public final String SNPCString( )
	{
		return "CLIENT_RULE_ACTION";
	}

	public final int size( )
	{
		// 12 is four per integer field for ObjectID, AttrOperand and ValueType. ValueType is
		// counted here even though write emits it after the string, since size sums lengths and
		// not positions.
		int	row_size	= 12;

		row_size+=stringLength(NewValue, 0);

		return row_size;
	}

	public final void write(DataOutputStream ostream) throws IOException
	{
		// Order after the size prefix: ObjectID, AttrOperand, NewValue, ValueType.
		write_integer(ostream, size( ));
		write_integer(ostream, ObjectID);
		write_integer(ostream, AttrOperand);
		write_string(ostream, NewValue, 0);
		write_integer(ostream, ValueType);
    }

	public final void read(DataInputStream istream) throws IOException
	{
		begin_row(istream);

		// Reads in write's order; moving ValueType ahead of NewValue here would read the string's
		// bytes as the integer.
		ObjectID	= read_integer(istream, 0);
		AttrOperand	= read_integer(istream, 0);
		NewValue	= read_string(istream, "");
		ValueType	= read_integer(istream, 0);

		end_row(istream);
    }

	public final String toString( )
	{
		StringBuffer result	= new StringBuffer("Code:140\n");

		result.append("\tObjectID = "+ObjectID+"\n");
		result.append("\tAttrOperand = "+AttrOperand+"\n");
		result.append("\tNewValue = "+NewValue+"\n");
		result.append("\tValueType = "+ValueType+"\n");

		return result.toString();
    }

	public void setObjectID(int val)
	{
		ObjectID	= val;
	}

	public int getObjectID( )
	{
		return ObjectID;
	}

	public void setAttrOperand(int val)
	{
		AttrOperand	= val;
	}

	public int getAttrOperand( )
	{
		return AttrOperand;
	}

	public void setNewValue(String val)
	{
		NewValue	= val;
	}

	public String getNewValue( )
	{
		return NewValue;
	}

	public void setValueType(int val)
	{
		ValueType	= val;
	}

	public int getValueType( )
	{
		return ValueType;
	}

    @Override
	public Object clone( ) throws CloneNotSupportedException
	{
        // Shallow copy from Object.clone; NewValue is the same immutable String in both objects.
        CLIENT_RULE_ACTION_Transportable clone	= (CLIENT_RULE_ACTION_Transportable)super.clone();

        return clone;
    }

	@Override
	public void toJson(final Appendable output, final boolean pretty) throws IOException {
		// pretty only inserts newlines after the brace and after each value. Compact output looks
		// like {"clazz":"...","transportCode":140,"objectID":7,...}.
		final String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.CLIENT_RULE_ACTION_Transportable\",");
		output.append("\"transportCode\":140");
		output.append(',');
		output.append('"').append("objectID").append("\":");
		output.append(Integer.toString(ObjectID,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("attrOperand").append("\":");
		output.append(Integer.toString(AttrOperand,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("newValue").append("\":");
		jsonEncode(output, NewValue);
		output.append(nl);
		output.append(',');
		output.append('"').append("valueType").append("\":");
		output.append(Integer.toString(ValueType,10));
		output.append(nl);

		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException {
		// Uses the keys toJson writes; clazz and transportCode are not read back.
		ObjectID = asInt(node, "objectID");
		AttrOperand = asInt(node, "attrOperand");
		NewValue = asText(node, "newValue");
		ValueType = asInt(node, "valueType");
	}
}
