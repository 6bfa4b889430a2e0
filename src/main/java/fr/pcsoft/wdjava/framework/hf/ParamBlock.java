/*
 * Holds an array of parameter values together with an integer type code, along with a reference to
 * the SqlParams that owns it.
 */
package fr.pcsoft.wdjava.framework.hf;

class ParamBlock
{
	final SqlParams outer;
	private int code;
	private Object[] values;
	
	protected ParamBlock( SqlParams outer, Object[] values, int type )
	{
		this.outer = outer;
		code = 0;
		this.values = null;
		this.values = values;
		code = type;
	}

	public Object[] getValues()
	{
		return values;
	}

	public int getCode()
	{
		return code;
	}
}
