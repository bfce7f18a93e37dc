package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.filelist.v2_0.FileInfo;

import java.util.Comparator;

/**
 * Orders FileInfo objects so directories always come before files, whatever the order. Within each
 * group the mode key decides.
 */
public class DefaultFileInfoSorter implements Comparator {

    public static final int SIZE = 0;

    public static final int NAME = 1;

    public static final int DATE = 2;

    public static final int ASCENT = 0;

    public static final int DESCENT = 1;


    /* Instance Variables. */
    protected int mode;
    protected int order;


    /**
     * Only the SIZE/NAME/DATE and ASCENT/DESCENT constants pass these checks.
     */
    public DefaultFileInfoSorter(int mode, int order){
	Assertion.require(
	    mode == SIZE || mode == NAME || mode == DATE
	);
	Assertion.require(
	    order == ASCENT || order == DESCENT
	);

	this.mode = mode;
	this.order = order;
    } /* End of Constructor. */


    /**
	@param o1	Instance of FileInfo.
	@param o2	Instance of FileInfo.
	@see java.util.Comparator
     */
    public int compare(Object o1, Object o2){
	// Anything other than a FileInfo fails here with ClassCastException.
	FileInfo f1 = (FileInfo)o1;
	FileInfo f2 = (FileInfo)o2;

	//The directories always located on the top.
	if(f1.isDirectory() && !f2.isDirectory()){
	    return -1;
	}

	if(!f1.isDirectory() && f2.isDirectory()){
	    return 1;
	}


	//Compare the two files again to see which is bigger.
	boolean isAscent = false;
	if(order == ASCENT) isAscent = true;

	//Default is f1 < f2
	boolean isLess = true;
	// Equal keys give 0 in either order.
	switch(mode){
	    case SIZE:
		if(f1.length() == f2.length()) return 0;
		if(f1.length() - f2.length() >= 0L) isLess = false;
		break;
	    case NAME:
		if(f1.getName().equals(f2.getName())) return 0;
		if(f1.getName().compareTo(f2.getName()) >= 0) isLess = false;
		break;
	    case DATE:
		if(f1.getLastModified().compareTo(f2.getLastModified()) == 0) return 0;
		if(f1.getLastModified().compareTo(f2.getLastModified()) >= 0){
		    isLess = false;
		} /* End if. */
	}

	if(isAscent == true){
	    if(isLess == true){
		return -1;
	    }
	    else{
		return 1;
	    }
	}
	else{
	    if(isLess == true){
		return 1;
	    }
	    else{
		return -1;
	    }
	} /* End if. */
    } /* End of Method. */


    public boolean equals(Object obj){
	return false;
    } /* End of Method. */


} /* End of Class. */
