/*
 * Extends NetworkHost with the FTP-specific listing-cache eviction and filename-encoding accessors
 * that FTPHost and FTPHostProxy implement.
 */
package com.zendeno.application.ftpit.model.v1_0;

/**
 *	FTP Host interface.
 *
 *	FTP specific
 */

public interface FTPHostAPI extends NetworkHost {

	public void clearCache( String path );

	public void setReadFileNameCode( String code );
	
	public void setWriteFileNameCode( String code );
	
	public String getReadFileNameCode();
	public String getWriteFileNameCode();
}
