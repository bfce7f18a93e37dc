/*
 * Combines filters so a file passes only if every added filter accepts it, checked in the order
 * they were added and stopping at the first rejection; with no filters added, every file passes.
 */
package com.zendeno.application.ftpit.model.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ANDFilter implements NetworkFileFilter {
    List filters = new ArrayList();

    public ANDFilter() {
    }

    public void addFilter(NetworkFileFilter f) {
        Assertion.require(f != null);
        filters.add(f);
    }

    public boolean accept(NetworkFile file) {
        Assertion.require(file != null);

        for (Iterator iter = filters.iterator(); iter.hasNext();) {
            NetworkFileFilter f = (NetworkFileFilter)iter.next();
            if (! f.accept(file)) return false;
        }
        return true;
    }
}
