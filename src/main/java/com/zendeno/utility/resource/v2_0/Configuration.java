/*
 * Contract for a configuration: lookups by owner class and key, typed getters that either throw
 * ResourceNotFoundException or return a caller-supplied default, typed setters that report success
 * as a boolean, a parent link for fallback lookups, and load and save hooks. In
 * AbstractConfiguration, the one-argument forms use the configuration's own owner class, and a
 * missing value is looked up in the parent before an exception is thrown.
 */
package com.zendeno.utility.resource.v2_0;

public interface Configuration
{
	/**
	 * The owner class scopes the key, so the same key can hold different values for different
	 * classes.
	 */
	public abstract Object getObject(Class ownerClass, String key)
		throws ResourceNotFoundException;

	public abstract Object getObject(String key)
		throws ResourceNotFoundException;

	public Object getObject(String key, Object defaultValue);

	public abstract Configuration getParent();

	public abstract String getString(String key)
		throws ResourceNotFoundException;

	public String getString(String key, String defaultValue);

	public abstract boolean getboolean(String key)
		throws ResourceNotFoundException;

	public boolean getboolean(String key, boolean defaultValue);

	public abstract byte getbyte(String key)
		throws ResourceNotFoundException;

	public byte getbyte(String key, byte defaultValue);

	public abstract char getchar(String key)
		throws ResourceNotFoundException;

	public char getchar(String key, char defaultValue);

	public abstract double getdouble(String key)
		throws ResourceNotFoundException;

	public double getdouble(String key, double defaultValue);

	public abstract float getfloat(String key)
		throws ResourceNotFoundException;

	public float getfloat(String key, float defaultValue);

	public abstract int getint(String key)
		throws ResourceNotFoundException;

	public int getint(String key, int defaultValue);

	public abstract long getlong(String key)
		throws ResourceNotFoundException;

	public long getlong(String key, long defaultValue);

	public abstract short getshort(String key)
		throws ResourceNotFoundException;

	public short getshort(String key, short defaultValue);

	public abstract void load();

	public abstract void save();

	/**
	 * A false result means the value was not stored; EmptyConfiguration, for example, always
	 * returns false here.
	 */
	public abstract boolean setObject(Class ownerClass, String key, Object value);

	public abstract boolean setObject(String key, Object value);
	
	public abstract void setParent(Configuration parent);

	public abstract boolean setString(String key, String value);

	public abstract boolean setboolean(String key, boolean value);

	public abstract boolean setbyte(String key, byte value);

	public abstract boolean setchar(String key, char value);

	public abstract boolean setdouble(String key, double value);

	public abstract boolean setfloat(String key, float value);

	public abstract boolean setint(String key, int value);

	public abstract boolean setlong(String key, long value);

	public abstract boolean setshort(String key, short value);	
}
