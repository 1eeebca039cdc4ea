/*
 * Carries one rule record between a binary stream form and a JSON form: a name, a FormID, a
 * WindowID, a list of conditions and two lists of actions. write emits a prefix from size() and
 * then the fields in a fixed order. read takes them back in that same order between begin_row and
 * end_row, building each nested condition or action through its own read. size(), write and read
 * must stay in step, so a field added to one goes into all three at the same position. clone
 * copies the three arrays element by element, so the copy shares no nested objects with the
 * source.
 */
package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

public class CLIENT_RULE_Transportable
	extends Transportable
	implements Cloneable
{
	private static final long serialVersionUID = -1190552256;

	/**
	 * code(), getTransportCode() and the transport_code constant all give 0x8a, which is 138, the
	 * number toString prints; setTransportCode discards its argument, so the code cannot differ
	 * between instances.
	 */
	public final int code() {return 0x8a;}

	public final int getTransportCode() { return 0x8a; }
	public final void setTransportCode(int ignored) {}

	public final String SNPCString() {return "CLIENT_RULE";}

	/**
	 * The four literal 4s match the four integers read takes besides the strings and nested rows:
	 * FormID and the three array counts. An empty array therefore adds only its 4. For example,
	 * one condition of size 20 and no actions gives 4 + len(name) + 4 + 20 + 4 + 4 +
	 * len(WindowID).
	 */
	public final int size()
	{
		int row_size = 4;
		  row_size += stringLength(name, 0);
		row_size += 4;
		for (int i = 0; i < condition.length; i++)
		{
			row_size += condition[i].size();
		}
		row_size += 4;
		for (int i = 0; i < trueActions.length; i++)
		{
			row_size += trueActions[i].size();
		}
		row_size += 4;
		for (int i = 0; i < falseActions.length; i++)
		{
			row_size += falseActions[i].size();
		}
		// WindowID uses the limit 51, the same value write passes and WindowIDMaxLength holds;
		// name is given 0 here and in write alike.
		row_size += stringLength(WindowID, 51);
		return row_size;
	}

	public final void write(DataOutputStream ostream)
		throws IOException
	{
		// size() walks every nested element before anything is written, so a null element in any
		// array throws NullPointerException here.
		write_integer(ostream, size());
		write_string(ostream, name, 0);
		write_integer(ostream, FormID);
		write_array(ostream, condition);
		write_array(ostream, trueActions);
		write_array(ostream, falseActions);
		write_string(ostream, WindowID, 51);
	}

	public final void read(DataInputStream istream)
		throws IOException
	{
		// Each field is read in exactly the order write emits it, and each nested item consumes
		// its own row from the same stream.
		begin_row(istream);
		name = read_string(istream, "");
		FormID = read_integer(istream, 0);
		// checkArraySize turns a negative count into an IOException; a count of zero leaves an
		// empty array, not null.
		int CONDITION_arraysize = checkArraySize(read_integer(istream, 0));
		List<CLIENT_RULE_CONDITION_Transportable> condition_List = new ArrayList<CLIENT_RULE_CONDITION_Transportable>();
		for (int i = 0; i < CONDITION_arraysize; i++)
		{
			CLIENT_RULE_CONDITION_Transportable item = new CLIENT_RULE_CONDITION_Transportable();
			item.read(istream);
			// Each nested item is passed to incrementBytesReadForNested once it has finished
			// reading, before the next item starts.
			incrementBytesReadForNested(item);
			condition_List.add(item);
		}
		condition = condition_List.toArray(new CLIENT_RULE_CONDITION_Transportable[condition_List.size()]);
		int ACTION_arraysize = checkArraySize(read_integer(istream, 0));
		List<CLIENT_RULE_ACTION_Transportable> trueActions_List = new ArrayList<CLIENT_RULE_ACTION_Transportable>();
		for (int i = 0; i < ACTION_arraysize; i++)
		{
			CLIENT_RULE_ACTION_Transportable item = new CLIENT_RULE_ACTION_Transportable();
			item.read(istream);
			incrementBytesReadForNested(item);
			trueActions_List.add(item);
		}
		trueActions = trueActions_List.toArray(new CLIENT_RULE_ACTION_Transportable[trueActions_List.size()]);
		// ACTION_arraysize is reused for the false-action count, which directly follows the last
		// true action in the stream.
		ACTION_arraysize = checkArraySize(read_integer(istream, 0));
		List<CLIENT_RULE_ACTION_Transportable> falseActions_List = new ArrayList<CLIENT_RULE_ACTION_Transportable>();
		for (int i = 0; i < ACTION_arraysize; i++)
		{
			CLIENT_RULE_ACTION_Transportable item = new CLIENT_RULE_ACTION_Transportable();
			item.read(istream);
			incrementBytesReadForNested(item);
			falseActions_List.add(item);
		}
		falseActions = falseActions_List.toArray(new CLIENT_RULE_ACTION_Transportable[falseActions_List.size()]);
		WindowID = read_string(istream, "");
		end_row(istream);
	}

	/**
	 * Only negative counts are rejected; a large positive count is returned unchanged, and the
	 * caller's loop then tries to read that many items.
	 */
	private static int checkArraySize(int arraySize)
		throws IOException
	{
		if (arraySize < 0)
		{
			throw new IOException("Invalid array size: " + arraySize);
		}
		return arraySize;
	}

	/**
	 * Each nested element's own toString is inlined after the size line of its array; both action
	 * arrays carry the label CLIENT_RULE_ACTION, so only their order tells true from false.
	 */
	public final String toString()
	{
		StringBuffer result = new StringBuffer();
		result.append("Code:138\n");
		result.append("	name = " + name + "\n");
		result.append("	FormID = " + FormID + "\n");
		result.append("     array of CLIENT_RULE_CONDITION, size: " + condition.length + "\n");
		for (int i = 0; i < condition.length; i++)
		{
			result.append(condition[i].toString());
		}
		result.append("     array of CLIENT_RULE_ACTION, size: " + trueActions.length + "\n");
		for (int i = 0; i < trueActions.length; i++)
		{
			result.append(trueActions[i].toString());
		}
		result.append("     array of CLIENT_RULE_ACTION, size: " + falseActions.length + "\n");
		for (int i = 0; i < falseActions.length; i++)
		{
			result.append(falseActions[i].toString());
		}
		result.append("	WindowID = " + WindowID + "\n");
		return result.toString();
	}

	public void setname(String val) {name = val;}
	public String getname() {return name;}
	public void setFormID(int val) {FormID = val;}
	public int getFormID() {return FormID;}
	/**
	 * The array setters store the reference as given; a null array makes size, write, toString and
	 * clone throw NullPointerException when they read its length.
	 */
	public void setcondition_Transportables(CLIENT_RULE_CONDITION_Transportable[] val) {condition = val;}
	public CLIENT_RULE_CONDITION_Transportable[] getcondition_Transportables() {return condition;}
	public void settrueActions_Transportables(CLIENT_RULE_ACTION_Transportable[] val) {trueActions = val;}
	public CLIENT_RULE_ACTION_Transportable[] gettrueActions_Transportables() {return trueActions;}
	public void setfalseActions_Transportables(CLIENT_RULE_ACTION_Transportable[] val) {falseActions = val;}
	public CLIENT_RULE_ACTION_Transportable[] getfalseActions_Transportables() {return falseActions;}
	public void setWindowID(String val) {WindowID = val;}
	public String getWindowID() {return WindowID;}

	public String name;

	public int FormID;

	public CLIENT_RULE_CONDITION_Transportable[] condition = new CLIENT_RULE_CONDITION_Transportable[0];

	public CLIENT_RULE_ACTION_Transportable[] trueActions = new CLIENT_RULE_ACTION_Transportable[0];

	public CLIENT_RULE_ACTION_Transportable[] falseActions = new CLIENT_RULE_ACTION_Transportable[0];

	public String WindowID;

	public static final int WindowIDMaxLength = 51;
	public static final int transport_code = 0x8a;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// super.clone copies name, FormID and WindowID as they are; the loops then give the copy
		// new arrays of cloned elements, so changing a nested condition or action in one object
		// leaves the other unchanged.
		CLIENT_RULE_Transportable clone = (CLIENT_RULE_Transportable) super.clone();
		clone.condition = new CLIENT_RULE_CONDITION_Transportable[condition.length];
		int i = 0;
		for (CLIENT_RULE_CONDITION_Transportable x : condition)
			clone.condition[i++] = (CLIENT_RULE_CONDITION_Transportable) x.clone();
		clone.trueActions = new CLIENT_RULE_ACTION_Transportable[trueActions.length];
		i = 0;
		for (CLIENT_RULE_ACTION_Transportable x : trueActions)
			clone.trueActions[i++] = (CLIENT_RULE_ACTION_Transportable) x.clone();
		clone.falseActions = new CLIENT_RULE_ACTION_Transportable[falseActions.length];
		i = 0;
		for (CLIENT_RULE_ACTION_Transportable x : falseActions)
			clone.falseActions[i++] = (CLIENT_RULE_ACTION_Transportable) x.clone();
		return clone;
	}

	@Override
	public void toJson(Appendable out, boolean prettyPrint) throws IOException {
		// With prettyPrint a newline follows the opening brace and each value, so every later line
		// begins with its comma; without it the output is compact, e.g.
		// {"clazz":"…","transportCode":138,"name":…}.
		final String nl = prettyPrint ? "\n" : "";
		out.append('{').append(nl);
		out.append("\"clazz\":\"com.norlabex.common.client.grasp.CLIENT_RULE_Transportable\",");
		out.append("\"transportCode\":").append(Integer.toString(getTransportCode()));
		out.append(',');

		out.append('"').append("name").append("\":");
			jsonEncode(out, name);
		out.append(nl);
		out.append(',');
		out.append('"').append("formID").append("\":");
			// FormID goes out as a bare decimal number, while the strings go through jsonEncode.
			out.append(Integer.toString(FormID, 10));
		out.append(nl);
		out.append(',');
		out.append('"').append("condition_Transportables").append("\":");
			jsonEncode(out, condition, prettyPrint);
		out.append(nl);
		out.append(',');
		out.append('"').append("trueActions_Transportables").append("\":");
			jsonEncode(out, trueActions, prettyPrint);
		out.append(nl);
		out.append(',');
		out.append('"').append("falseActions_Transportables").append("\":");
			jsonEncode(out, falseActions, prettyPrint);
		out.append(nl);
		out.append(',');
		out.append('"').append("windowID").append("\":");
			jsonEncode(out, WindowID);
		out.append(nl);
		out.append('}').append(nl);
	}

	@Override
	public void fromJson(JsonNode obj) throws IOException {
		name = asText(obj, "name");
		FormID = asInt(obj, "formID");
		// Each element class's transport code is passed to asTransportables; toArray into a typed
		// array throws ArrayStoreException if the list holds an element of another class.
		List<Transportable> condition_List = asTransportables(obj, "condition", CLIENT_RULE_CONDITION_Transportable.transport_code);
		condition = condition_List.toArray(new CLIENT_RULE_CONDITION_Transportable[condition_List.size()]);
		List<Transportable> trueActions_List = asTransportables(obj, "trueActions", CLIENT_RULE_ACTION_Transportable.transport_code);
		trueActions = trueActions_List.toArray(new CLIENT_RULE_ACTION_Transportable[trueActions_List.size()]);
		List<Transportable> falseActions_List = asTransportables(obj, "falseActions", CLIENT_RULE_ACTION_Transportable.transport_code);
		falseActions = falseActions_List.toArray(new CLIENT_RULE_ACTION_Transportable[falseActions_List.size()]);
		WindowID = asText(obj, "windowID");
	}
}
