/*
 * Configuration that consults an ordered list of delegate configurations. Reads return the first
 * non-null value and skip delegates that throw ResourceNotFoundException. Writes go to the first
 * delegate that accepts them. When nothing is found, AbstractConfiguration applies this object's
 * own parent fallback.
 */
package com.zendeno.utility.resource.v2_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SequencedConfiguration extends AbstractConfiguration
{
	protected List configList;

	public SequencedConfiguration(Class ownerClass)
	{	super(ownerClass);
		this.configList = new ArrayList(1);
	}

	/**
	 * this method shall be used within this classes.
	 */
	@Override
	protected Object _getObject(Class ownerClass, String key)
	{
		Object value = null;
		Iterator iter = this.configList.iterator();
		
		while (iter.hasNext())
		{
			try
			{	Configuration config = (Configuration) iter.next();
				value = config.getObject(ownerClass, key);
				if (value != null) { return value; }
			}
			catch (ResourceNotFoundException e)
			{	/* in case to use next configuration */	}
		}
		// Null when every delegate threw or returned null, or when the list is empty.
		return value;
	}

	/**
	 * this method shall be used within this classes.
	 */
	@Override
	protected boolean _setObject(Class ownerClass, String key, Object value)
	{	
		boolean success = false;
		Iterator iter = this.configList.iterator();
		
		while (iter.hasNext())
		{
			Configuration config = (Configuration) iter.next();
			// Unlike reads, an exception thrown by a delegate's setObject is not caught and ends
			// the loop.
			success = config.setObject(ownerClass, key, value);
			if (success) { break; }
		}
		return success;
	}

	public void addDelegateConfiguration(int idx, Configuration config)
	{	Assertion.require((idx >= 0) && (config != null));
		// Index 0 puts the configuration ahead of all others. List.add throws
		// IndexOutOfBoundsException when idx exceeds the current size.
		this.configList.add(idx, config);
	}
}
