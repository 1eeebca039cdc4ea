/*
 * Holds one named field of a process as text, together with an integer type code. Every field can
 * be changed after construction, and nothing checks the values given to the constructor or the
 * setters.
 */
package com.norlabex.common.kdi.state;

public class ProcessFieldPrimitive implements IProcessFieldPrimitive {

	private static final long serialVersionUID = -2517614930652011498L;

	private String name;
	private String value;
	private int type;

	public ProcessFieldPrimitive(String name, String value, int type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	@Override
	public int getType() {
		return this.type;
	}

	@Override
	public void setType(int value) {
		this.type = value;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getValue() {
		return this.value;
	}

	@Override
	public void setValue(String value) {
		this.value = value;
	}
}
