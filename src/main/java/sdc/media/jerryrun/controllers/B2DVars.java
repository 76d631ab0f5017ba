/*
 * Physics constants: a scale of 100 pixels per meter, and short identifiers, numbered 1 to 9, one
 * for each kind of game body.
 */
package sdc.media.jerryrun.controllers;

public class B2DVars { 
	// PPM: pixel per meter
	public static final float PPM=100.0F;
	public static final short BIT_PLAYER=1;
	public static final short BIT_LAND=2;
	public static final short BIT_PHOMAT=3;
	public static final short BIT_MONTER1=4;
	public static final short BIT_MONTER2=5;
	public static final short BIT_BOMB=6;
	public static final short BIT_START=7;
	public static final short BIT_FINISH=8;
	public static final short BIT_MUSH=9;
	
}
