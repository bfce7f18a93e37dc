/*
 * Wraps a source configuration, or in subclasses reads directly through the __getObject hook, and
 * post-processes each value it finds. _getObject fetches the raw value, follows a "> name"
 * reference, and then expands "${name}" placeholders. AbstractConfiguration.getObject then applies
 * the parent fallback when the result is null. The typed getters accept either the matching
 * wrapper or a string to parse. The typed setters store string forms, and load, save and setParent
 * are forwarded to the source.
 */
package com.zendeno.utility.resource.v2_0;

import com.zendeno.utility.oneliner.v2_0.Strings;

/**
 * Resolves "> " references and "${...}" placeholders in string values,
 * and converts string values to primitive types.
 */
public class PropertyFormatConfiguration extends AbstractConfiguration
{
	/**
	 * May be null: reads then yield null, writes return false, and load, save and setParent do
	 * nothing.
	 */
	protected Configuration srcConfig;

	public PropertyFormatConfiguration(Class ownerClass, Configuration srcConfig)
	{	super(ownerClass);
		this.srcConfig = srcConfig;
	}

	protected Object __getObject(Class ownerClass, String key)
	{
		// The source's getObject may throw ResourceNotFoundException; _getObject catches it,
		// leaving its value null.
		return (this.srcConfig != null) ? srcConfig.getObject(ownerClass, key) : null;
	}

	/*
	 * 1) ">" prefixed property name
     * 2) replace "${...}" within string by value.
	 */
	@Override
	protected Object _getObject(Class ownerClass, String key)
	{	
		Object value = null;

		try
		{
			// Subclasses override __getObject to read from their own store instead of the source.
			value = this.__getObject(ownerClass, key);
			
			// REFERENCE VALUE  i.e. "> referencePropertyName"
			if ((value != null) && (value instanceof String))
			{	String strValue = (String) value;
				// Example: a raw value ">  db.host " becomes a lookup of "db.host". It recurses
				// through _getObject with the same owner class, so the target is itself resolved
				// and expanded. A missing target gives null, which sends the original key to the
				// parent fallback.
				if (strValue.startsWith("> "))
				{	value = this._getObject(ownerClass, strValue.substring(2).trim());
				}
			}

			// REPLACE "${...}" parts
			if ((value != null) && (value instanceof String))
			{	String strValue = (String) value;
				int cursor = 0;
				int begin, end;
				String name, cast;
				Object replacement;
				// Each pass finds the next "${" at or after cursor and the first "}" after it. For
				// "a${}b", begin is 1 and end is 3, so the empty placeholder is skipped with
				// cursor 4 and stays literal.
				while ((cursor < strValue.length())
					&& ((begin = strValue.indexOf("${", cursor)) != -1)
					&& ((end = strValue.indexOf("}", begin+2)) != -1))
				{
					if (end == begin + 2) { cursor = begin + 3; continue; }
					name = strValue.substring(begin + 2, end);
					// Uses getObject rather than _getObject, so placeholder names get the parent
					// fallback. If a name is found nowhere, the exception is caught below and the
					// method returns the value as it was before expansion, since value is
					// reassigned only after the loop.
					replacement = getObject(ownerClass, name);
					// A null replacement arises only when a lookup returns null without throwing;
					// it leaves the placeholder in place and moves the cursor past its brace.
					if (replacement != null)
					{
						// Non-string values are inserted through toString, so an Integer 8080
						// becomes "8080".
						cast = replacement.toString();
						strValue = Strings.replace(strValue, "${" + name + "}", cast);
						// Rescanning from the insertion point also expands any placeholders inside
						// the replacement text, and one right after an empty replacement.
						cursor = begin;
					}
					else
					{	cursor = end + 1;
					}
				}
				value = strValue;
			}
		}
		catch (ResourceNotFoundException e)
		{
			// do nothing rather than throw exception immediately.
			// try every configuration.
		}

		// Null here means "not found in this configuration" and lets
		// AbstractConfiguration.getObject consult the parent.
		return value;
	}

	/* (non-Javadoc)
	 * @see AbstractConfiguration#_setObject(java.lang.Class, java.lang.String, java.lang.Object)
	 */
	@Override
	protected boolean _setObject(Class ownerClass, String key, Object value)
	{	return (this.srcConfig != null) ? srcConfig.setObject(ownerClass, key, value) : false;
	}

	/* (non-Javadoc)
	 * @see AbstractConfiguration#getString(java.lang.String)
	 */
	@Override
	public String getString(String key) throws ResourceNotFoundException
	{	Object value = this.getObject(key);
		return (String) value;
	}

	/* (non-Javadoc)
	 * @see AbstractConfiguration#getboolean(java.lang.String)
	 */
	@Override
	public boolean getboolean(String key) throws ResourceNotFoundException
	{	Object value = this.getObject(key);
		// A string is parsed by Boolean.valueOf, which gives true only for "true" in any letter
		// case, so "yes" reads as false. Any other type raises ResourceNotFoundException with this
		// object's owner class instead of a ClassCastException.
		if (value instanceof Boolean)
		{	return ((Boolean) value).booleanValue();
		}
		else
		if (value instanceof String)
		{	return (Boolean.valueOf((String) value)).booleanValue();
		}
		throw new ResourceNotFoundException(this.ownerClass, key);
	}

	/* (non-Javadoc)
	 * @see AbstractConfiguration#getbyte(java.lang.String)
	 */
	@Override
	public byte getbyte(String key) throws ResourceNotFoundException
	{	Object value = this.getObject(key);
		// Parsing can throw NumberFormatException, for example on "300", which is outside the byte
		// range. The default-value overload does not catch that exception.
		if (value instanceof Byte)
		{	return ((Byte) value).byteValue();
		}
		else
		if (value instanceof String)
		{	return (Byte.valueOf((String) value)).byteValue();
		}
		throw new ResourceNotFoundException(this.ownerClass, key);
	}

	/* (non-Javadoc)
	 * @see AbstractConfiguration#getchar(java.lang.String)
	 */
	@Override
	public char getchar(String key) throws ResourceNotFoundException
	{	Object value = this.getObject(key);
		if (value instanceof Character)
		{	return ((Character) value).charValue();
		}
		else
		if (value instanceof String)
		{	String str = (String) value;
			// Only a one-character string qualifies; "" or "ab" falls through to
			// ResourceNotFoundException, which the default-value overload turns into its default.
			if (str.length() == 1)
			{	return str.charAt(0);
			}
		}
		throw new ResourceNotFoundException(this.ownerClass, key);
	}

	/* (non-Javadoc)
	 * @see AbstractConfiguration#getdouble(java.lang.String)
	 */
	@Override
	public double getdouble(String key) throws ResourceNotFoundException
	{	Object value = this.getObject(key);
		if (value instanceof Double)
		{	return ((Double) value).doubleValue();
		}
		else
		if (value instanceof String)
		{	return (Double.valueOf((String) value)).doubleValue();
		}
		throw new ResourceNotFoundException(this.ownerClass, key);
	}

	/* (non-Javadoc)
	 * @see AbstractConfiguration#getfloat(java.lang.String)
	 */
	@Override
	public float getfloat(String key) throws ResourceNotFoundException
	{	Object value = this.getObject(key);
		if (value instanceof Float)
		{	return ((Float) value).floatValue();
		}
		if (value instanceof String)
		{	return (Float.valueOf((String) value)).floatValue();
		}
		throw new ResourceNotFoundException(this.ownerClass, key);
	}

	/* (non-Javadoc)
	 * @see AbstractConfiguration#getint(java.lang.String)
	 */
	@Override
	public int getint(String key) throws ResourceNotFoundException
	{	Object value = this.getObject(key);
		// Integer.valueOf reads signed decimal only, so "0x10" throws NumberFormatException rather
		// than yielding 16.
		if (value instanceof Integer)
		{	return ((Integer) value).intValue();
		}
		else
		if (value instanceof String)
		{	return (Integer.valueOf((String) value)).intValue();
		}
		throw new ResourceNotFoundException(this.ownerClass, key);
	}

	/* (non-Javadoc)
	 * @see AbstractConfiguration#getlong(java.lang.String)
	 */
	@Override
	public long getlong(String key) throws ResourceNotFoundException
	{	Object value = this.getObject(key);
		if (value instanceof Long)
		{	return ((Long) value).longValue();
		}
		else
		if (value instanceof String)
		{	return (Long.valueOf((String) value)).longValue();	
		}
		throw new ResourceNotFoundException(this.ownerClass, key);
	}

	/* (non-Javadoc)
	 * @see AbstractConfiguration#getshort(java.lang.String)
	 */
	@Override
	public short getshort(String key) throws ResourceNotFoundException
	{	Object value = this.getObject(key);
		// "40000" is outside the short range and throws NumberFormatException.
		if (value instanceof Short)
		{	return ((Short) value).shortValue();
		}
		else
		if (value instanceof String)
		{	return (Short.valueOf((String) value)).shortValue();
		}
		throw new ResourceNotFoundException(this.ownerClass, key);
	}

	/* (non-Javadoc)
	 * @see AbstractConfiguration#load()
	 */
	@Override
	public void load()
	{	
		if (this.srcConfig != null)
		{	this.srcConfig.load();
		}
	}

	/* (non-Javadoc)
	 * @see AbstractConfiguration#save()
	 */
	@Override
	public void save()
	{	
		if (this.srcConfig != null)
		{	this.srcConfig.save();
		}
	}

	/* override to pass to source. extended classes can completely hide source.
	 */
	@Override
	public void setParent(Configuration parent)	
	{
		// With no source the parent is dropped, which is why the subclasses that read their own
		// bundles override this to keep the parent themselves.
		if (this.srcConfig != null)
		{	this.srcConfig.setParent(parent);
		}
	}

	@Override
	public boolean setString(String key, String value)
	{	return this.setObject(key, value);
	}

	/**
	 * Storing string forms lets values round-trip through the parsing getters: setint(k, 42)
	 * stores "42", and getint parses it back to 42.
	 */
	@Override
	public boolean setboolean(String key, boolean value)
	{	return this.setObject(key, String.valueOf(value));
	}

	@Override
	public boolean setbyte(String key, byte value)
	{	return this.setObject(key, String.valueOf(value));
	}

	@Override
	public boolean setchar(String key, char value)
	{	return this.setObject(key, String.valueOf(value));
	}

	@Override
	public boolean setdouble(String key, double value)
	{	return this.setObject(key, String.valueOf(value));
	}

	@Override
	public boolean setfloat(String key, float value)
	{	return this.setObject(key, String.valueOf(value));
	}

	@Override
	public boolean setint(String key, int value)
	{	return this.setObject(key, String.valueOf(value));
	}

	@Override
	public boolean setlong(String key, long value)
	{	return this.setObject(key, String.valueOf(value));
	}

	@Override
	public boolean setshort(String key, short value)
	{	return this.setObject(key, String.valueOf(value));
	}
}
