/*
 * Predicate deciding which NetworkFile entries listFiles(filter) keeps.
 */
package com.zendeno.application.ftpit.model.v1_0;

public interface NetworkFileFilter {
	public boolean accept(final NetworkFile file);
}
