package com.norlabex.common.client.grasp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;

/**
 * Transport record with code 62 and SNPC string "WORK". The field order in write() and read() must
 * match exactly, and size() must count every field that write() emits.
 */
public class WORK_Transportable extends Transportable implements Cloneable
{

	/**
	* The class version 959015872
	*/
	private static final long serialVersionUID = 959015872l;

	/**
	* Case reference
	*/
	public int 		CaseRef;

	/**
	* Process id
	*/
	public int 		ProcessId;

	/**
	* Stage number
	*/
	public int 		StageId;

	/**
	* Case title
	*/
	public String 	CaseDesc;

	/**
	* Start date
	*/
	public String 	StartDate;

	/**
	* Start time
	*/
	public String 	StartTime;

	/**
	* User to work 
	*/
	public String 	StartUser;

	/**
	* Next agenda date
	*/
	public String 	DelayDate;

	/**
	* Next agenda time
	*/
	public String 	DelayTime;

	/**
	* Final date
	*/
	public String 	DeadDate;

	/**
	* Final time
	*/
	public String 	DeadTime;

	/**
	* State
	*/
	public int 		State;

	public String 	cd_str1;

	public String 	cd_str2;

	public int 		cd_int1;

	public int 		cd_int2;

	/**
	* Flags
	*/
	public int 		Flags;

	/**
	* Max length of the CaseDesc {@link java.lang.String}
	*/
	public static final int 	CaseDescMaxLength  = 81;
	/**
	* Max length of the StartDate {@link java.lang.String}
	*/
	public static final int 	StartDateMaxLength  = 11;
	/**
	* Max length of the StartTime {@link java.lang.String}
	*/
	public static final int 	StartTimeMaxLength  = 6;
	/**
	* Max length of the StartUser {@link java.lang.String}
	*/
	public static final int 	StartUserMaxLength  = 21;
	/**
	* Max length of the DelayDate {@link java.lang.String}
	*/
	public static final int 	DelayDateMaxLength  = 11;
	/**
	* Max length of the DelayTime {@link java.lang.String}
	*/
	public static final int 	DelayTimeMaxLength  = 6;
	/**
	* Max length of the DeadDate {@link java.lang.String}
	*/
	public static final int 	DeadDateMaxLength  = 11;
	/**
	* Max length of the DeadTime {@link java.lang.String}
	*/
	public static final int 	DeadTimeMaxLength  = 6;
	/**
	* Max length of the cd_str1 {@link java.lang.String}
	*/
	public static final int 	cd_str1MaxLength  = 81;
	/**
	* Max length of the cd_str2 {@link java.lang.String}
	*/
	public static final int 	cd_str2MaxLength  = 81;

	/**
	* Transport code 62
	*/
	public static final int transport_code = 62;

	/**
	* Transportable code
	* @return 62
	*/
	public final int code()
	{
		// transport_code is also written as the literal 62 in toString() and toJson(), so changing
		// it means changing those literals too.
		return transport_code;
	}


	/**
	* Transportable code
	* @return the transport code.
	*/
	public final int getTransportCode()
	{
		return transport_code;
	}

	/**
	* Transportable code
	* @param code no effect, the transport code is fixed.
	*/
	public final void setTransportCode(int code)
	{
	}


	/**
	* SNPC string code
	* @return "WORK"
	*/
	public final String SNPCString()
	{
		return "WORK";
	}


	/**
	* Get object size.
	* @return the number of bytes this object will be encoded to
	*/
	public final int size()
	{
		// 28 is seven 4-byte integer fields (CaseRef, ProcessId, StageId, State, cd_int1, cd_int2,
		// Flags). Adding an int field adds 4. By the per-field comments, a CaseDesc of "abc" adds
		// 4+3 = 7 bytes.
		int row_size = 28;   // size of base types and array size
		row_size += stringLength( CaseDesc, CaseDescMaxLength);   // CaseDesc needs 4+N*1 bytes
		row_size += stringLength( StartDate, StartDateMaxLength);   // StartDate needs 4+N*1 bytes
		row_size += stringLength( StartTime, StartTimeMaxLength);   // StartTime needs 4+N*1 bytes
		row_size += stringLength( StartUser, StartUserMaxLength);   // StartUser needs 4+N*1 bytes
		row_size += stringLength( DelayDate, DelayDateMaxLength);   // DelayDate needs 4+N*1 bytes
		row_size += stringLength( DelayTime, DelayTimeMaxLength);   // DelayTime needs 4+N*1 bytes
		row_size += stringLength( DeadDate, DeadDateMaxLength);   // DeadDate needs 4+N*1 bytes
		row_size += stringLength( DeadTime, DeadTimeMaxLength);   // DeadTime needs 4+N*1 bytes
		row_size += stringLength( cd_str1, cd_str1MaxLength);   // cd_str1 needs 4+N*1 bytes
		row_size += stringLength( cd_str2, cd_str2MaxLength);   // cd_str2 needs 4+N*1 bytes
		return row_size;
	}


	/**
	* Encodes object.
	*/
	public final void write(java.io.DataOutputStream ostream)
		throws java.io.IOException
	{
		// The leading size comes from size(). A field added below must also be added to size() and
		// read(), or the recorded size and the bytes that follow will disagree.
		write_integer( ostream, size());   // effective size of record
		write_integer( ostream, CaseRef);    // case reference
		write_integer( ostream, ProcessId);    // process number
		write_integer( ostream, StageId);    // stage number
		write_string( ostream, CaseDesc, CaseDescMaxLength);    // case description
		write_string( ostream, StartDate, StartDateMaxLength);    // start date
		write_string( ostream, StartTime, StartTimeMaxLength);    // start time
		write_string( ostream, StartUser, StartUserMaxLength);    // work user
		write_string( ostream, DelayDate, DelayDateMaxLength);    // next agenda date
		write_string( ostream, DelayTime, DelayTimeMaxLength);    // next agenda time
		write_string( ostream, DeadDate, DeadDateMaxLength);    // deadline date
		write_string( ostream, DeadTime, DeadTimeMaxLength);    // deadline time
		write_integer( ostream, State);    // flow state
		write_string( ostream, cd_str1, cd_str1MaxLength);
		write_string( ostream, cd_str2, cd_str2MaxLength);
		write_integer( ostream, cd_int1);
		write_integer( ostream, cd_int2);
		write_integer( ostream, Flags);
	}



	/**
	* Decodes object.
	*/
	public final void read(java.io.DataInputStream istream)
		throws java.io.IOException
	{
		// read() starts at CaseRef after begin_row(); the size integer that write() puts first is
		// not assigned to any field here. The order below must stay in step with write().
		begin_row(istream);
		CaseRef = read_integer(istream, 0);   // case reference
		ProcessId = read_integer(istream, 0);   // process number
		StageId = read_integer(istream, 0);   // stage number
		CaseDesc = read_string(istream, "");   // case description
		StartDate = read_string(istream, "");   // start date
		StartTime = read_string(istream, "");   // start time
		StartUser = read_string(istream, "");   // work user
		DelayDate = read_string(istream, "");   // next agenda date
		DelayTime = read_string(istream, "");   // next agenda time
		DeadDate = read_string(istream, "");   // deadline date
		DeadTime = read_string(istream, "");   // deadline time
		State = read_integer(istream, 0);   // flow state
		cd_str1 = read_string(istream, "");
		cd_str2 = read_string(istream, "");
		cd_int1 = read_integer(istream, 0);
		cd_int2 = read_integer(istream, 0);
		Flags = read_integer(istream, 0);
		end_row(istream);
	}


	/**
	* Converts this object to String
	*/
	public final String toString()
	{
		// "Code:62" repeats transport_code as a literal.
		StringBuffer result = new StringBuffer("Code:62\n");
		result.append( "\tCaseRef = " + CaseRef + "\n");
		result.append( "\tProcessId = " + ProcessId + "\n");
		result.append( "\tStageId = " + StageId + "\n");
		result.append( "\tCaseDesc = " + CaseDesc + "\n");
		result.append( "\tStartDate = " + StartDate + "\n");
		result.append( "\tStartTime = " + StartTime + "\n");
		result.append( "\tStartUser = " + StartUser + "\n");
		result.append( "\tDelayDate = " + DelayDate + "\n");
		result.append( "\tDelayTime = " + DelayTime + "\n");
		result.append( "\tDeadDate = " + DeadDate + "\n");
		result.append( "\tDeadTime = " + DeadTime + "\n");
		result.append( "\tState = " + State + "\n");
		result.append( "\tcd_str1 = " + cd_str1 + "\n");
		result.append( "\tcd_str2 = " + cd_str2 + "\n");
		result.append( "\tcd_int1 = " + cd_int1 + "\n");
		result.append( "\tcd_int2 = " + cd_int2 + "\n");
		result.append( "\tFlags = " + Flags + "\n");
		return result.toString();
	}



	/**
	* Sets CaseRef field
	*/
	public void setCaseRef( int val)
	{
		CaseRef = val;
	}


	/**
	* Gets CaseRef field
	*/
	public int getCaseRef()
	{
		return CaseRef;
	}


	/**
	* Sets ProcessId field
	*/
	public void setProcessId( int val)
	{
		ProcessId = val;
	}


	/**
	* Gets ProcessId field
	*/
	public int getProcessId()
	{
		return ProcessId;
	}


	/**
	* Sets StageId field
	*/
	public void setStageId( int val)
	{
		StageId = val;
	}


	/**
	* Gets StageId field
	*/
	public int getStageId()
	{
		return StageId;
	}


	/**
	* Sets CaseDesc field
	*/
	public void setCaseDesc( String val)
	{
		CaseDesc = val;
	}


	/**
	* Gets CaseDesc field
	*/
	public String getCaseDesc()
	{
		return CaseDesc;
	}


	/**
	* Sets StartDate field
	*/
	public void setStartDate( String val)
	{
		StartDate = val;
	}


	/**
	* Gets StartDate field
	*/
	public String getStartDate()
	{
		return StartDate;
	}


	/**
	* Sets StartTime field
	*/
	public void setStartTime( String val)
	{
		StartTime = val;
	}


	/**
	* Gets StartTime field
	*/
	public String getStartTime()
	{
		return StartTime;
	}


	/**
	* Sets StartUser field
	*/
	public void setStartUser( String val)
	{
		StartUser = val;
	}


	/**
	* Gets StartUser field
	*/
	public String getStartUser()
	{
		return StartUser;
	}


	/**
	* Sets DelayDate field
	*/
	public void setDelayDate( String val)
	{
		DelayDate = val;
	}


	/**
	* Gets DelayDate field
	*/
	public String getDelayDate()
	{
		return DelayDate;
	}


	/**
	* Sets DelayTime field
	*/
	public void setDelayTime( String val)
	{
		DelayTime = val;
	}


	/**
	* Gets DelayTime field
	*/
	public String getDelayTime()
	{
		return DelayTime;
	}


	/**
	* Sets DeadDate field
	*/
	public void setDeadDate( String val)
	{
		DeadDate = val;
	}


	/**
	* Gets DeadDate field
	*/
	public String getDeadDate()
	{
		return DeadDate;
	}


	/**
	* Sets DeadTime field
	*/
	public void setDeadTime( String val)
	{
		DeadTime = val;
	}


	/**
	* Gets DeadTime field
	*/
	public String getDeadTime()
	{
		return DeadTime;
	}


	/**
	* Sets State field
	*/
	public void setState( int val)
	{
		State = val;
	}


	/**
	* Gets State field
	*/
	public int getState()
	{
		return State;
	}


	/**
	* Sets cd_str1 field
	*/
	public void setcd_str1( String val)
	{
		cd_str1 = val;
	}


	/**
	* Gets cd_str1 field
	*/
	public String getcd_str1()
	{
		return cd_str1;
	}


	/**
	* Sets cd_str2 field
	*/
	public void setcd_str2( String val)
	{
		cd_str2 = val;
	}


	/**
	* Gets cd_str2 field
	*/
	public String getcd_str2()
	{
		return cd_str2;
	}


	/**
	* Sets cd_int1 field
	*/
	public void setcd_int1( int val)
	{
		cd_int1 = val;
	}


	/**
	* Gets cd_int1 field
	*/
	public int getcd_int1()
	{
		return cd_int1;
	}


	/**
	* Sets cd_int2 field
	*/
	public void setcd_int2( int val)
	{
		cd_int2 = val;
	}


	/**
	* Gets cd_int2 field
	*/
	public int getcd_int2()
	{
		return cd_int2;
	}


	/**
	* Sets Flags field
	*/
	public void setFlags( int val)
	{
		Flags = val;
	}


	/**
	* Gets Flags field
	*/
	public int getFlags()
	{
		return Flags;
	}


	/**
	* Overrides {@see java.lang.Object}
	* @see java.lang.Object#clone()
	*/
	public Object clone() throws CloneNotSupportedException {
			// A field-by-field copy is enough because every field is an int or a String.
			WORK_Transportable clone = (WORK_Transportable)super.clone();
		// Note: string is immutable
			return clone;
		}
	/**
	 * Encodes the object into the given Appendable as JSON.
	 *
	 * @param output the Appendable to be modified
	 * @param pretty if true then emit human readable JSON
	 */
	public void toJson(final Appendable output, final boolean pretty) throws IOException {
		// pretty mode only adds line breaks, with no indentation. Each break goes after a value
		// and before its comma.
		final String nl = pretty ? "\n" : "";
		output.append('{').append(nl);

		// Marshal the class name so that polymorphic deserialization understands what to build
		output.append("\"clazz\":\"com.norlabex.common.client.grasp.WORK_Transportable\",");
		// The transportCode value is a literal that must match transport_code. The clazz and
		// transportCode keys are not read back by fromJson().
		output.append("\"transportCode\":62");
		output.append(',');

		// JSON keys are lower camel case and differ from the field names. fromJson() must use the
		// same spelling for each key.
		output.append('"').append("caseRef").append("\":");
		output.append(Integer.toString(this.CaseRef, 10));
		output.append(nl);
		output.append(',');

		output.append('"').append("processId").append("\":");
		output.append(Integer.toString(this.ProcessId, 10));
		output.append(nl);
		output.append(',');

		output.append('"').append("stageId").append("\":");
		output.append(Integer.toString(this.StageId, 10));
		output.append(nl);
		output.append(',');

		output.append('"').append("caseDesc").append("\":");
		jsonEncode(output, this.CaseDesc);
		output.append(nl);
		output.append(',');

		output.append('"').append("startDate").append("\":");
		jsonEncode(output, this.StartDate);
		output.append(nl);
		output.append(',');

		output.append('"').append("startTime").append("\":");
		jsonEncode(output, this.StartTime);
		output.append(nl);
		output.append(',');

		output.append('"').append("startUser").append("\":");
		jsonEncode(output, this.StartUser);
		output.append(nl);
		output.append(',');

		output.append('"').append("delayDate").append("\":");
		jsonEncode(output, this.DelayDate);
		output.append(nl);
		output.append(',');

		output.append('"').append("delayTime").append("\":");
		jsonEncode(output, this.DelayTime);
		output.append(nl);
		output.append(',');

		output.append('"').append("deadDate").append("\":");
		jsonEncode(output, this.DeadDate);
		output.append(nl);
		output.append(',');

		output.append('"').append("deadTime").append("\":");
		jsonEncode(output, this.DeadTime);
		output.append(nl);
		output.append(',');

		output.append('"').append("state").append("\":");
		output.append(Integer.toString(this.State, 10));
		output.append(nl);
		output.append(',');

		output.append('"').append("cd_str1").append("\":");
		jsonEncode(output, this.cd_str1);
		output.append(nl);
		output.append(',');

		output.append('"').append("cd_str2").append("\":");
		jsonEncode(output, this.cd_str2);
		output.append(nl);
		output.append(',');

		output.append('"').append("cd_int1").append("\":");
		output.append(Integer.toString(this.cd_int1, 10));
		output.append(nl);
		output.append(',');

		output.append('"').append("cd_int2").append("\":");
		output.append(Integer.toString(this.cd_int2, 10));
		output.append(nl);
		output.append(',');

		// The last member has no trailing comma. A field added after flags must first append ','
		// here.
		output.append('"').append("flags").append("\":");
		output.append(Integer.toString(this.Flags, 10));
		output.append(nl);


		output.append('}').append(nl);
	}

	/**
	 * Assigns all attributes from the JsonNode given to the derived class WORK_Transportable.
	 */
	public void fromJson(JsonNode node) throws IOException {

		// Each key here must match the key that toJson() writes for the same field.
		this.CaseRef = asInt(node,"caseRef");
		this.ProcessId = asInt(node,"processId");
		this.StageId = asInt(node,"stageId");
		this.CaseDesc = asText(node,"caseDesc");
		this.StartDate = asText(node,"startDate");
		this.StartTime = asText(node,"startTime");
		this.StartUser = asText(node,"startUser");
		this.DelayDate = asText(node,"delayDate");
		this.DelayTime = asText(node,"delayTime");
		this.DeadDate = asText(node,"deadDate");
		this.DeadTime = asText(node,"deadTime");
		this.State = asInt(node,"state");
		this.cd_str1 = asText(node,"cd_str1");
		this.cd_str2 = asText(node,"cd_str2");
		this.cd_int1 = asInt(node,"cd_int1");
		this.cd_int2 = asInt(node,"cd_int2");
		this.Flags = asInt(node,"flags");
	}
}
