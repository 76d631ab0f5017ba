/*
 * Platform hooks the game calls for score sharing, ads and exit.
 */
package sdc.media.jerryrun.main;

public interface NativeInterFace {
	 
	public void shareFaceBook(int score);
	public void setVisibleAdmob(boolean visible);
	public void exit();
}
