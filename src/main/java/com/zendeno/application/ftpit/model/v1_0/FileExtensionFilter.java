/*
 * Accepts a NetworkFile when the text after the last dot in its name equals, ignoring case, any
 * extension added earlier. getExtensions returns the added extensions joined by commas, in the
 * order they were added.
 */
package com.zendeno.application.ftpit.model.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *	<code>NetworkFileFilter</code> implementation which accepts files
 *	with given extensions.
 */

public class FileExtensionFilter implements NetworkFileFilter {


	/*------------------------------------------------------------------------------*
	 *	DATA MEMBERS
	 *------------------------------------------------------------------------------*/

	List extensions = new ArrayList();


	/*------------------------------------------------------------------------------*
	 *	PUBLIC METHODS
	 *------------------------------------------------------------------------------*/

	public void addExtension( String ext ) {
		// Duplicates are kept. Extensions are compared with the text after the dot, so they are
		// given without it, for example "txt".
		Assertion.require( ext != null );
		extensions.add( ext );
	}

	public String getExtensions() {
		StringBuffer sb = new StringBuffer();
		Iterator ite = extensions.iterator();
		while( ite.hasNext() ) {
			String ext = (String)ite.next();
			sb.append( ext ).append( "," );
		}
		
		// drop the trailing comma
		if( sb.length() > 0 ) {
			// For example, "txt" and "csv" give "txt,csv", and an empty list gives "".
			sb.setLength( sb.length() - 1 );
		}
		return sb.toString();
	}


	/*------------------------------------------------------------------------------*
	 *	OVERRIDED METHODS
	 *------------------------------------------------------------------------------*/

	//! Returns true if this file should be accepted
	public boolean accept ( NetworkFile file ) {
		boolean result;
		result = false;

		Assertion.require( file != null );
		String fname = file.getName();

		// For "a.tar.gz" this finds the last dot, so only "gz" is compared. A name with no dot is
		// rejected.
		int i = fname.lastIndexOf( '.' );
		if( (i != -1) && (i != fname.length()) ) {
			// A name ending in a dot, such as "file.", yields an empty extension, and ".profile"
			// yields "profile".
			String ext = fname.substring( i + 1 );

			Iterator ite = extensions.iterator();
			while( ite.hasNext() ) {
				String extension = (String)ite.next();
				if( ext.equalsIgnoreCase( extension ) ) {
					result = true;
					break;
				}
			}
		}

		return result;
	}
}
