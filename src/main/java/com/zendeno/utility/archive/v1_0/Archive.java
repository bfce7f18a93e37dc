package com.zendeno.utility.archive.v1_0;

import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.resource.v2_0.Configuration;
import com.zendeno.utility.resource.v2_0.ConfigurationService;
import com.zendeno.utility.resource.v2_0.ResourceNotFoundException;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Wraps one Configuration. Reads fall back to an optional parent configuration. Writes, load and
 * save touch only the wrapped configuration.
 */
public class Archive {

	// ARCHIVE
	private static final Class CLASS = Archive.class;

	/**
	 * Static and shared by every archive. Only classes that were found are cached, so an unknown
	 * name is looked up again on every call.
	 */
	protected static Map specClassCache = new HashMap();

	protected Configuration parentConfig = null;
	protected Configuration wrapConfig;
	protected Map specCache;


	public Archive(Configuration _config) {
		wrapConfig = _config;
		specCache = new HashMap();
	}

	/**
	 * Returns null when the class cannot be found.
	 */
	protected static Class _getSpecClass(String _className) {
		Class specClass = (Class) specClassCache.get(_className);
		if (specClass == null) {
			try {
				specClass = Class.forName(_className);
				specClassCache.put(_className, specClass);
			} catch (ClassNotFoundException e) {
				specClass = null;
			}
		}

		return specClass;
	}

	/**
	 * Returns null when the class is unknown or cannot be instantiated through a no-arg
	 * constructor. A class that is not a Spec throws ClassCastException at the cast.
	 */
	protected static Spec _newSpec(String _className) {
		Class theClass = _getSpecClass(_className);
		Spec spec = null;
		try {
			if (theClass != null) {
				spec = (Spec) theClass.newInstance();
			}
		} catch (InstantiationException e) {
			spec = null;
		} catch (IllegalAccessException e) {
			spec = null;
		}

		return spec;
	}


	/**
	 * The locale is read when this is called, so later changes to the default locale need a new
	 * archive.
	 */
	public static Archive getArchive(Class _componentClass) {
		return getArchive(_componentClass, Locale.getDefault());
	}


	/**
	 * <code>getArchive</code>
	 *
	 * @param <type>Class</type> _componentClass
	 * @param <type>Locale</type> _locale
	 * @return <type>Archive</type>
	 */
	public static Archive getArchive(Class _componentClass, Locale _locale) {
		// Every call builds a new Archive. Nothing is cached here.
		Configuration wrapConfig = ConfigurationService.getConfiguration(_componentClass, _locale);
		Archive archive = new Archive(wrapConfig);

		Debug.out(CLASS).println("IMPORT try: " + _componentClass.getName());

		// the IMPORT entry names a class whose configuration becomes the parent
		String resourceBase = wrapConfig.getString("IMPORT", null);
		// Only one level is linked. The parent configuration's own IMPORT entry is never followed.
		if (resourceBase != null) {
			try {
				Class _class = Class.forName(resourceBase);
				Locale locale = _locale;
				Configuration parentConfig = ConfigurationService.getConfiguration(_class, locale);
				archive.setParent(parentConfig);
				Debug.out(CLASS).println("IMPORT success: " + parentConfig);
			} catch (ClassNotFoundException e) {
				// an unknown class leaves the archive without a parent
			}
		} else {
			Debug.out(CLASS).println("IMPORT failed.");
		}

		return archive;
	}

	/**
	 * <code>getConfiguration</code>
	 *
	 * @return <type>Configuration</type>
	 */
	public Configuration getConfiguration() {
		return wrapConfig;
	}

	/**
	 * <code>getSpec</code>
	 *
	 * @param <type>String</type> _key
	 * @return <type>Spec</type>
	 */
	public Spec getSpec(String _key) {
		Spec value = null;
		// Returns null when there is no <key>.type entry, the class cannot be created, or its load
		// returns false.
		String className = getString(_key + ".type", null);

		if (className != null) {
			// The cache is keyed by _key, as it is written below.
			value = (Spec) specCache.get(_key);
			if (value == null) {
				value = _newSpec(className);
				if (value != null) {
					if (value.load(_key, this) == true) {
						specCache.put(_key, value);
					} else {
						value = null;
					}
				}
			}
		}

		return value;
	}

	/**
	 * <code>getString</code>
	 *
	 * @param <type>String</type> _key
	 * @return <type>String</type>
	 */
	public String getString(String _key)
		throws ResourceNotFoundException {
		// Lookup order is wrapped configuration first, then parent. A miss in the parent
		// propagates the parent's exception. Without a parent, the original exception is rethrown.
		// The typed getters below follow the same order.
		String value;

		try {
			value = wrapConfig.getString(_key);
		} catch (ResourceNotFoundException e) {
			if (parentConfig != null) {
				value = parentConfig.getString(_key);
			} else {
				throw e;
			}
		}

		return value;
	}

	public String getString(String _key, String _value) {
		String value;
		try {
			value = getString(_key);
		} catch (ResourceNotFoundException e) {
			// The default is used only for ResourceNotFoundException. Any other exception
			// propagates.
			value = _value;
		}
		return value;
	}


	/**
	 * <code>getboolean</code>
	 *
	 * @param <type>String</type> _key
	 * @return <type>boolean</type>
	 */
	public boolean getboolean(String _key)
		throws ResourceNotFoundException {
		boolean value;
		try {
			value = wrapConfig.getboolean(_key);
		} catch (ResourceNotFoundException e) {
			if (parentConfig != null) {
				value = parentConfig.getboolean(_key);
			} else {
				throw e;
			}
		}

		return value;
	}

	public boolean getboolean(String _key, boolean _value) {
		boolean value;
		try {
			value = getboolean(_key);
		} catch (ResourceNotFoundException e) {
			value = _value;
		}
		return value;
	}

	/**
	 * <code>getbyte</code>
	 *
	 * @param <type>String</type> _key
	 * @return <type>byte</type>
	 */
	public byte getbyte(String _key)
		throws ResourceNotFoundException {
		byte value;
		try {
			value = wrapConfig.getbyte(_key);
		} catch (ResourceNotFoundException e) {
			if (parentConfig != null) {
				value = parentConfig.getbyte(_key);
			} else {
				throw e;
			}
		}

		return value;
	}

	public byte getbyte(String _key, byte _value) {
		byte value;
		try {
			value = getbyte(_key);
		} catch (ResourceNotFoundException e) {
			value = _value;
		}
		return value;
	}

	/**
	 * <code>getchar</code>
	 *
	 * @param <type>String</type> _key
	 * @return <type>char</type>
	 */
	public char getchar(String _key) throws ResourceNotFoundException {
		char value;
		try {
			value = wrapConfig.getchar(_key);
		} catch (ResourceNotFoundException e) {
			if (parentConfig != null) {
				value = parentConfig.getchar(_key);
			} else {
				throw e;
			}
		}

		return value;
	}
	public char getchar(String _key, char _value) {
		char value;
		try {
			value = getchar(_key);
		} catch (ResourceNotFoundException e) {
			value = _value;
		}
		return value;
	}

	/**
	 * <code>getdouble</code>
	 *
	 * @param <type>String</type> _key
	 * @return <type>double</type>
	 */
	public double getdouble(String _key) throws ResourceNotFoundException {
		double value;
		try {
			value = wrapConfig.getdouble(_key);
		} catch (ResourceNotFoundException e) {
			if (parentConfig != null) {
				value = parentConfig.getdouble(_key);
			} else {
				throw e;
			}
		}

		return value;
	}
	public double getdouble(String _key, double _value) {
		double value;
		try {
			value = getdouble(_key);
		} catch (ResourceNotFoundException e) {
			value = _value;
		}
		return value;
	}

	/**
	 * <code>getfloat</code>
	 *
	 * @param <type>String</type> _key
	 * @return <type>float</type>
	 */
	public float getfloat(String _key) throws ResourceNotFoundException {
		float value;
		try {
			value = wrapConfig.getfloat(_key);
		} catch (ResourceNotFoundException e) {
			if (parentConfig != null) {
				value = parentConfig.getfloat(_key);
			} else {
				throw e;
			}
		}

		return value;
	}
	public float getfloat(String _key, float _value) {
		float value;
		try {
			value = getfloat(_key);
		} catch (ResourceNotFoundException e) {
			value = _value;
		}
		return value;
	}

	/**
	 * <code>getint</code>
	 *
	 * @param <type>String</type> _key
	 * @return <type>int</type>
	 */
	public int getint(String _key) throws ResourceNotFoundException {
		int value;
		try {
			value = wrapConfig.getint(_key);
		} catch (ResourceNotFoundException e) {
			if (parentConfig != null) {
				value = parentConfig.getint(_key);
			} else {
				throw e;
			}
		}

		return value;
	}
	public int getint(String _key, int _value) {
		int value;
		try {
			value = getint(_key);
		} catch (ResourceNotFoundException e) {
			value = _value;
		}
		return value;
	}

	/**
	 * <code>getlong</code>
	 *
	 * @param <type>String</type> _key
	 * @return <type>long</type>
	 */
	public long getlong(String _key) throws ResourceNotFoundException {
		long value;
		try {
			value = wrapConfig.getlong(_key);
		} catch (ResourceNotFoundException e) {
			if (parentConfig != null) {
				value = parentConfig.getlong(_key);
			} else {
				throw e;
			}
		}

		return value;
	}
	public long getlong(String _key, long _value) {
		long value;
		try {
			value = getlong(_key);
		} catch (ResourceNotFoundException e) {
			value = _value;
		}
		return value;
	}

	/**
	 * <code>getshort</code>
	 *
	 * @param <type>String</type> _key
	 * @return <type>short</type>
	 */
	public short getshort(String _key)
		throws ResourceNotFoundException {
		short value;
		try {
			value = wrapConfig.getshort(_key);
		} catch (ResourceNotFoundException e) {
			if (parentConfig != null) {
				value = parentConfig.getshort(_key);
			} else {
				throw e;
			}
		}

		return value;
	}
	public short getshort(String _key, short _value) {
		short value;
		try {
			value = getshort(_key);
		} catch (ResourceNotFoundException e) {
			value = _value;
		}
		return value;
	}

	/**
	 * <code>initObject</code>
	 *
	 * @param <type>String</type> _key
	 * @param <type>Object</type> _object
	 * @return <type>boolean</type>
	 */
	public boolean initObject(String _key, Object _object) {
		Spec spec = getSpec(_key);
		// Returns false when no spec exists for the key, without touching the object.
		boolean value = false;

		if (spec != null) {
			value = spec.initObject(_object);
		}

		return value;
	}

	/**
	 * <code>load</code>
	 *
	 * Load resource for current locale.
	 */
	public void load()
	{
		// Only the wrapped configuration is loaded. The parent configuration is never reloaded
		// here.
		wrapConfig.load();
	}

	/**
	 * <code>makeObject</code>
	 *
	 * @param <type>String</type> _key
	 * @return <type>Object</type>
	 */
	public Object makeObject(String _key) {
		Spec spec = getSpec(_key);
		Object object = null;

		if (spec != null) {
			object = spec.makeObject();
		}

		return object;
	}

	public boolean putObject(String _key, Object _object) {
		// A null object throws NullPointerException here.
		Class theClass = _object.getClass();
		boolean value = false;

		if (theClass != null) {
			String objectClassName = theClass.getName();
			// The spec type is looked up under the object's class name, not under _key. A missing
			// entry throws ResourceNotFoundException out of this method.
			String specClassName = getString(objectClassName + ".type");

			if (specClassName != null) {
				Spec spec = _newSpec(specClassName);
				if (spec != null) {
					spec.load(_object);
					value = putSpec(_key, spec);
				}
			}
		}

		return value;
	}

	/**
	 * <code>putSpec</code>
	 *
	 * @param <type>String</type> _key
	 * @param <type>Spec</type> _spec
	 * @return <type>boolean</type>
	 */
	public boolean putSpec(String _key, Spec _spec) {
		// The spec decides what is written. AbstractSpec writes only <key>.type. The spec cached
		// for the key is read anew on the next getSpec.
		specCache.remove(_key);
		return _spec.save(_key, this);
	}

	/**
	 * <code>save</code>
	 *
	 * Save resource for current locale.
	 */
	public void save()
	{
		// Only the wrapped configuration is saved. Parent values are never written back.
		wrapConfig.save();
	}

	/**
	 * This replaces any parent set from IMPORT. Passing null disables the fallback lookups.
	 */
	public void setParent(Configuration _parent) {
		parentConfig = _parent;
	}

	/**
	 * <code>setString</code>
	 *
	 * @param <type>String</type> _key
	 * @param <type>String</type> _value
	 * @return <type>boolean</type>
	 */
	public boolean setString(String _key, String _value) {
		return wrapConfig.setString(_key, _value);
	}

	/**
	 * <code>setboolean</code>
	 *
	 * @param <type>String</type> _key
	 * @param <type>boolean</type> _value
	 * @return <type>boolean</type>
	 */
	public boolean setboolean(String _key, boolean _value) {
		return wrapConfig.setboolean(_key, _value);
	}

	/**
	 * <code>setbyte</code>
	 *
	 * @param <type>String</type> _key
	 * @param <type>byte</type> _value
	 * @return <type>boolean</type>
	 */
	public boolean setbyte(String _key, byte _value) {
		return wrapConfig.setbyte(_key, _value);
	}

	/**
	 * <code>setchar</code>
	 *
	 * @param <type>String</type> _key
	 * @param <type>char</type> _value
	 * @return <type>boolean</type>
	 */
	public boolean setchar(String _key, char _value) {
		return wrapConfig.setchar(_key, _value);
	}

	/**
	 * <code>setdouble</code>
	 *
	 * @param <type>String</type> _key
	 * @param <type>double</type> _value
	 * @return <type>boolean</type>
	 */
	public boolean setdouble(String _key, double _value) {
		return wrapConfig.setdouble(_key, _value);
	}

	/**
	 * <code>setfloat</code>
	 *
	 * @param <type>String</type> _key
	 * @param <type>float</type> _value
	 * @return <type>boolean</type>
	 */
	public boolean setfloat(String _key, float _value) {
		return wrapConfig.setfloat(_key, _value);
	}

	/**
	 * <code>setint</code>
	 *
	 * @param <type>String</type> _key
	 * @param <type>int</type> _value
	 * @return <type>boolean</type>
	 */
	public boolean setint(String _key, int _value) {
		return wrapConfig.setint(_key, _value);
	}

	/**
	 * <code>setlong</code>
	 *
	 * @param <type>String</type> _key
	 * @param <type>long</type> _value
	 * @return <type>boolean</type>
	 */
	public boolean setlong(String _key, long _value) {
		return wrapConfig.setlong(_key, _value);
	}

	/**
	 * <code>setshort</code>
	 *
	 * @param <type>String</type> _key
	 * @param <type>short</type> _value
	 * @return <type>boolean</type>
	 */
	public boolean setshort(String _key, short _value) {
		return wrapConfig.setshort(_key, _value);
	}


}
