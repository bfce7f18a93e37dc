/*
 * Unchecked exception recording the owner class and key of a failed lookup. Its message appends a
 * "Missing resource" line naming class.key after any message that was passed in.
 */
package com.zendeno.utility.resource.v2_0;

public class ResourceNotFoundException extends RuntimeException
{
	protected Class		aClass;
	protected String	key;

	public ResourceNotFoundException(Class aClass, String key)
	{	super();
		this.aClass = aClass;
		this.key = key;
	}

	public ResourceNotFoundException(Class aClass, String key, String message)
	{	super(message);
		this.aClass = aClass;
		this.key = key;
	}
	
	public String getMessage()
	{	String rval = super.getMessage();
		String className = this.aClass.getName();
		String own = "Missing resource : " + className + "." + this.key + "\n";
		rval = rval + "\n  " + own;
		return rval;
	}
}
