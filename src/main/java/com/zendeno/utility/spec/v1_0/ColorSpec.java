/*
 * Holds an RGBA colour as four int fields and converts it to and from an archive, a live Color and
 * a comma-separated string. Alpha defaults to 255, fully opaque, wherever it can be absent.
 */
package com.zendeno.utility.spec.v1_0;

import com.zendeno.utility.archive.v1_0.AbstractSpec;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.oneliner.v2_0.Strings;
import com.zendeno.utility.resource.v2_0.ResourceNotFoundException;

import java.awt.Color;

public	class	ColorSpec
		extends	AbstractSpec
{
	public	int	red	= 0;
	public	int	green	= 0;
	public	int	blue	= 0;
	public	int	alpha	= 255;

/**
 * Parses "r,g,b" or "r,g,b,a": "255,0,0" gives Color(255,0,0,255). Fewer than three parts, or a
 * part that is not an integer, gives null, and parts past the fourth are ignored. Values outside 0
 * to 255 make the Color constructor throw IllegalArgumentException, which is not caught here.
 */
public	static	Color	decode(String Str)
{
	Color	C	= null;

	String[]	Cs	= Strings.split(Str, ",");

	if	(Cs.length >= 3)
	{
		try
		{
			int	r	= Integer.parseInt(Cs[0]);
			int	g	= Integer.parseInt(Cs[1]);
			int	b	= Integer.parseInt(Cs[2]);
			int	a	= 255;
			if	(Cs.length >= 4)	a	= Integer.parseInt(Cs[3]);
			C	= new Color(r, g, b, a);
		}
		catch	(NumberFormatException Excp)
		{
			C	= null;
		}
	}
	return	C;
}
/**
 * Always writes four parts, so decode reads this output back with alpha included.
 */
public	static	String	encode(Color C)
{
	int	r	= C.getRed();
	int	g	= C.getGreen();
	int	b	= C.getBlue();
	int	a	= C.getAlpha();

	return	(r + "," + g + "," + b + "," + a);
}
/**
 * Returns false, and no existing object is changed; makeObject builds a new Color instead.
 */
public	boolean	initObject(Object O)
{
	return	false;
}
public	boolean	load(Object O)
{
	boolean	superLoad	= super.load(O);
	boolean	localLoad	= false;

	if	(O instanceof Color)
	{
		Color	C	= (Color)O;

		red	= C.getRed();
		green	= C.getGreen();
		blue	= C.getBlue();
		alpha	= C.getAlpha();

		localLoad	= true;
	}
	return	(superLoad && localLoad);
}
public	boolean	load(String Name, Archive A)
{
	boolean	superLoad	= super.load(Name, A);

	boolean	localLoad	= false;

	try
	{
		// red, green and blue are required: a missing key throws before localLoad is set, and any
		// field read before that keeps its new value.
		red	= A.getint(Name + ".red");
		green	= A.getint(Name + ".green");
		blue	= A.getint(Name + ".blue");
		alpha	= A.getint(Name + ".alpha", 255);

		localLoad	= true;
	}
	catch	(ResourceNotFoundException Excp)
	{
		localLoad	= false;
	}
	return	(superLoad && localLoad);
}
public	Object	makeObject()
{
	return	new Color(red, green, blue, alpha);
}
public	boolean	save(String Name, Archive A)
{
	boolean	superSave	= super.save(Name, A);

	A.setint(Name + ".red", red);
	A.setint(Name + ".green", green);
	A.setint(Name + ".blue", blue);
	A.setint(Name + ".alpha", alpha);

	return	superSave;
}
}
