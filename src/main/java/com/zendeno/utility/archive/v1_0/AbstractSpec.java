package com.zendeno.utility.archive.v1_0;

/**
 * Default Spec. Both load methods and initObject accept anything, and save writes only the class
 * name under <key>.type.
 */
public class AbstractSpec implements Spec {

	public AbstractSpec() {

	}

	public boolean load(String _key, Archive _aArchive) {
		return true;
	}

	public boolean save(String _key, Archive _aArchive) {
		// store the name of the spec class under <key>.type
		String className = this.getClass().getName();
		_aArchive.setString(_key + ".type", className);
		return true;
	}

	/**
	 * <code>initObject</code>
	 *
	 * @param <type>Object</type> _object
	 * @return <type>boolean</type>
	 */
	public boolean initObject(Object _object) {
		return true;
	}

	/**
	 * <code>makeObject</code>
	 *
	 * @return <type>Object</type>
	 */
	public Object makeObject() {
		// _newObject returns null here, so subclasses override it to create anything. The result
		// is null whenever initObject returns false.
		Object object = _newObject();
		object = (initObject(object) == true) ? object : null;
		return object;
	}

	/**
	 * <code>_newObject</code>
	 *
	 * @return <type>Object</type>
	 */
	protected Object _newObject() {
		return null;
	}

	public boolean load(Object _object) {
		return true;
	}

}
