/*
 * Base class for key/value configurations that look values up by owner class and key. Each typed
 * getter calls getObject(key), which uses the stored owner class, asks the subclass hook
 * _getObject, and on a null result falls back to the parent configuration, throwing
 * ResourceNotFoundException when there is none. Each default-value overload calls its throwing
 * twin and returns the default on that exception. Each typed setter boxes its value and goes
 * through setObject to the subclass hook _setObject.
 */
package com.zendeno.utility.resource.v2_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

public abstract class AbstractConfiguration implements Configuration
{
	/**
	 * Owner class used by every one-argument lookup and write in place of an explicit class.
	 */
	protected Class		ownerClass;	// basis
	/**
	 * Next configuration to ask when this one has no value; null ends the chain.
	 */
	protected Configuration	parent;

	public AbstractConfiguration(Class ownerClass)
	{	this.ownerClass = ownerClass;
		this.parent = null;
	}

	public AbstractConfiguration(Class ownerClass, Configuration parent)
	{	this(ownerClass);
		// setParent can be overridden, so a subclass override runs here before that subclass's own
		// constructor body has assigned its fields.
		this.setParent(parent);
	}

	/**
	 * Subclass lookup; returning null means "not found here" and triggers the parent fallback in
	 * getObject.
	 */
	protected abstract Object _getObject(Class ownerClass, String key);

	@Override
	public Object getObject(Class ownerClass, String key)
		throws ResourceNotFoundException
	{
		Object rval = this._getObject(ownerClass, key);
		// A stored null cannot be told apart from a missing key, since both take the fallback
		// path.
		if (rval == null)
		{
			// The parent's getObject may throw ResourceNotFoundException in turn, so a missing key
			// surfaces from the last link of the chain.
			if (this.parent != null)
			{	rval = this.parent.getObject(ownerClass, key);
			}
			else
			{	throw new ResourceNotFoundException(ownerClass, key);
			}
		}
		return rval;
	}

	@Override
	public Object getObject(String key) throws ResourceNotFoundException
	{	return this.getObject(this.ownerClass, key);
	}
	
	@Override
	public Object getObject(String key, Object defaultValue)
	{	try { return getObject(key); }
		catch (ResourceNotFoundException e) { return defaultValue; }
	}

	@Override
	public Configuration getParent()
	{	return this.parent;
	}
	
	@Override
	public String getString(String key) throws ResourceNotFoundException		
	{	return (String) this.getObject(key);
	}

	@Override
	public String getString(String key, String defaultValue)
	{	try { return getString(key); }
		catch (ResourceNotFoundException e) { return defaultValue; }
	}

	@Override
	public boolean getboolean(String key) throws ResourceNotFoundException		
	{	return ((Boolean) this.getObject(key)).booleanValue();
	}

	@Override
	public boolean getboolean(String key, boolean defaultValue)
	{	try { return getboolean(key); }
		catch (ResourceNotFoundException e) { return defaultValue; }
	}

	@Override
	public byte getbyte(String key) throws ResourceNotFoundException
	{	return ((Byte) this.getObject(key)).byteValue();
	}

	@Override
	public byte getbyte(String key, byte defaultValue)
	{	try { return getbyte(key); }
		catch (ResourceNotFoundException e) { return defaultValue; }
	}

	@Override
	public char getchar(String key) throws ResourceNotFoundException
	{	return ((Character) this.getObject(key)).charValue();
	}

	@Override
	public char getchar(String key, char defaultValue)
	{	try { return getchar(key); }
		catch (ResourceNotFoundException e) { return defaultValue; }
	}

	@Override
	public double getdouble(String key) throws ResourceNotFoundException		
	{	return ((Double) this.getObject(key)).doubleValue();
	}

	@Override
	public double getdouble(String key, double defaultValue)
	{	try { return getdouble(key); }
		catch (ResourceNotFoundException e) { return defaultValue; }
	}

	@Override
	public float getfloat(String key) throws ResourceNotFoundException
	{	return ((Float) this.getObject(key)).floatValue();
	}
	
	@Override
	public float getfloat(String key, float defaultValue)
	{	try { return getfloat(key); }
		catch (ResourceNotFoundException e) { return defaultValue; }
	}

	@Override
	public int getint(String key) throws ResourceNotFoundException
	{	return ((Integer) this.getObject(key)).intValue();
	}

	@Override
	public int getint(String key, int defaultValue)
	{	try { return getint(key); }
		catch (ResourceNotFoundException e) { return defaultValue; }
	}

	@Override
	public long getlong(String key) throws ResourceNotFoundException
	{	return ((Long) this.getObject(key)).longValue();
	}

	@Override
	public long getlong(String key, long defaultValue)
	{	try { return getlong(key); }
		catch (ResourceNotFoundException e) { return defaultValue; }
	}

	@Override
	public short getshort(String key) throws ResourceNotFoundException
	{	return ((Short) this.getObject(key)).shortValue();
	}

	@Override
	public short getshort(String key, short defaultValue)
	{	try { return getshort(key); }
		catch (ResourceNotFoundException e) { return defaultValue; }
	}

	/**
	 * default implementation. DO NOTHING.
	 */
	@Override
	public void load()
	{	Assertion.doNothing();
	}

	/**
	 * default implementation. DO NOTHING.
	 */
	@Override
	public void save()
	{	Assertion.doNothing();
	}

	/**
	 * Subclass write hook; the result reports whether the value was stored.
	 */
	protected abstract boolean _setObject(Class ownerClass,
		String key, Object value);

	@Override
	public boolean setObject(Class ownerClass, String key, Object value)
	{	return this._setObject(ownerClass, key, value);
	}

	@Override
	public boolean setObject(String key, Object value)
	{	return this.setObject(this.ownerClass, key, value);
	}

	public void setParent(Configuration parent)
	{	this.parent = parent;
	}

	@Override
	public boolean setString(String key, String value)
	{	return this.setObject(key, value);
	}

	@Override
	public boolean setboolean(String key, boolean value)
	{	return this.setObject(key, value ? Boolean.TRUE : Boolean.FALSE);
	}

	@Override
	public boolean setbyte(String key, byte value)
	{	return this.setObject(key, new Byte(value));
	}

	@Override
	public boolean setchar(String key, char value)
	{	return this.setObject(key, new Character(value));
	}

	@Override
	public boolean setdouble(String key, double value)
	{	return this.setObject(key, new Double(value));
	}

	@Override
	public boolean setfloat(String key, float value)
	{	return this.setObject(key, new Float(value));
	}

	@Override
	public boolean setint(String key, int value)
	{	return this.setObject(key, new Integer(value));
	}

	@Override
	public boolean setlong(String key, long value)
	{	return this.setObject(key, new Long(value));
	}

	@Override
	public boolean setshort(String key, short value)
	{	return this.setObject(key, new Short(value));
	}
}
