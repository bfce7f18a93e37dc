package com.zendeno.utility.archive.v1_0;

/**
 * Archive reads settings stored under a key through load(key, archive) and writes them back
 * through save. A false result means failure.
 */
public interface Spec {

	/**
	 * Set up component refering to resource.
	 * result indicates something wrong if it is false.
	 */
	public boolean load(String _key, Archive _aArchive);

	/**
	 * extract the property of component and save
	 * result indicates something wrong if it is false.
	 */
	public boolean save(String _key, Archive _aArchive);

	/**
	 * Captures an existing object's state so that save can write it.
	 */
	public boolean load(Object _object);

	public boolean initObject(Object _object);

	/**
	 * Archive.makeObject returns this result unchanged, so null is possible.
	 */
	public Object makeObject();
}
