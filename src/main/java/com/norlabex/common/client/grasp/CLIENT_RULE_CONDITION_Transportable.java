/*
 * Carries one client rule condition, six integers and one string, and moves it between a binary
 * row, a debug string and JSON. write emits the row length from size and then the fields in a
 * fixed order, with ValueOperand second to last. read consumes them in that same order between
 * begin_row and end_row, so size, write and read change together. toJson writes lower-camel keys
 * that fromJson reads back, and the transport code 139 cannot be set.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

public
class CLIENT_RULE_CONDITION_Transportable
	extends Transportable
	implements Cloneable
{
	private static final long serialVersionUID	= 1041673056;


	/**
	 * The serializers here read and write these public fields directly; the accessors below add no
	 * checks or conversion.
	 */
	public int	RuleType;
	public int	Logic;
	public int	ObjectID;
	public int	AttrOperand;
	public int	Operator;
	public String	ValueOperand;
	public int	ValueType;


	public final int code( )
	{
		return transport_code;
	}

	/**
	 * Repeated as a literal 139 in getTransportCode, toString and toJson; keep them equal.
	 */
	public final static int transport_code	= 139;

	public final int getTransportCode()
	{
		return 139;
	}

	/**
	 * The argument is ignored; the code stays 139.
	 */
	public final void setTransportCode(int code)
	{
		// Can not set a class'es transport code
	}

	public final String SNPCString( )
	{
		return "CLIENT_RULE_CONDITION";
	}

	public final int size( )
	{
		// 24 is four per integer field for RuleType, Logic, ObjectID, AttrOperand, Operator and
		// ValueType. Only ValueOperand adds a variable part, so if stringLength gives n the result
		// is 24 + n, e.g. 24 + 10 = 34.
		int	row_size	= 24;

		row_size+=stringLength(ValueOperand, 0);

		return row_size;
	}

	public final void write(DataOutputStream ostream) throws IOException
	{
		// After the size prefix come five integers, then ValueOperand, then ValueType; read and
		// size rely on this exact sequence.
		write_integer(ostream, size( ));
		write_integer(ostream, RuleType);
		write_integer(ostream, Logic);
		write_integer(ostream, ObjectID);
		write_integer(ostream, AttrOperand);
		write_integer(ostream, Operator);
		write_string(ostream, ValueOperand, 0);
		write_integer(ostream, ValueType);
    }

	public final void read(DataInputStream istream) throws IOException
	{
		begin_row(istream);

		// Same order as write; begin_row and end_row must enclose all seven reads.
		RuleType	= read_integer(istream, 0);
		Logic	= read_integer(istream, 0);
		ObjectID	= read_integer(istream, 0);
		AttrOperand	= read_integer(istream, 0);
		Operator	= read_integer(istream, 0);
		ValueOperand	= read_string(istream, "");
		ValueType	= read_integer(istream, 0);

		end_row(istream);
    }

	public final String toString( )
	{
		StringBuffer result	= new StringBuffer("Code:139\n");

		result.append("\tRuleType = "+RuleType+"\n");
		result.append("\tLogic = "+Logic+"\n");
		result.append("\tObjectID = "+ObjectID+"\n");
		result.append("\tAttrOperand = "+AttrOperand+"\n");
		result.append("\tOperator = "+Operator+"\n");
		result.append("\tValueOperand = "+ValueOperand+"\n");
		result.append("\tValueType = "+ValueType+"\n");

		return result.toString();
    }

	public void setRuleType(int val)
	{
		RuleType	= val;
	}

	public int getRuleType( )
	{
		return RuleType;
	}

	public void setLogic(int val)
	{
		Logic	= val;
	}

	public int getLogic( )
	{
		return Logic;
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

	public void setOperator(int val)
	{
		Operator	= val;
	}

	public int getOperator( )
	{
		return Operator;
	}

	public void setValueOperand(String val)
	{
		ValueOperand	= val;
	}

	public String getValueOperand( )
	{
		return ValueOperand;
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
        // Object.clone copies every field shallowly; ValueOperand is shared, and String is
        // immutable.
        CLIENT_RULE_CONDITION_Transportable clone	= (CLIENT_RULE_CONDITION_Transportable)super.clone();

        return clone;
    }

	@Override
	public void toJson(final Appendable output, final boolean pretty) throws IOException {
		// pretty adds only newlines after the brace and each value, with no indentation; compact
		// output is a single line starting {"clazz":"...","transportCode":139,"ruleType":...}.
		final String nl = pretty ? "\n" : "";
		output.append('{').append(nl);
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.CLIENT_RULE_CONDITION_Transportable\",");
		output.append("\"transportCode\":139");
		output.append(',');
		output.append('"').append("ruleType").append("\":");
		output.append(Integer.toString(RuleType,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("logic").append("\":");
		output.append(Integer.toString(Logic,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("objectID").append("\":");
		output.append(Integer.toString(ObjectID,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("attrOperand").append("\":");
		output.append(Integer.toString(AttrOperand,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("operator").append("\":");
		output.append(Integer.toString(Operator,10));
		output.append(nl);
		output.append(',');
		output.append('"').append("valueOperand").append("\":");
		// The only string value goes through jsonEncode; every other value is written with
		// Integer.toString in base 10, so a negative id appears as, e.g., -3.
		jsonEncode(output, ValueOperand);
		output.append(nl);
		output.append(',');
		output.append('"').append("valueType").append("\":");
		output.append(Integer.toString(ValueType,10));
		output.append(nl);

		output.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode node) throws IOException {
		// Reads the seven field keys toJson writes; clazz and transportCode are not consulted.
		RuleType = asInt(node, "ruleType");
		Logic = asInt(node, "logic");
		ObjectID = asInt(node, "objectID");
		AttrOperand = asInt(node, "attrOperand");
		Operator = asInt(node, "operator");
		ValueOperand = asText(node, "valueOperand");
		ValueType = asInt(node, "valueType");
	}
}
