package sdc.media.jerryrun.controllers;

//class tạo đối tượng HighScore để nhận name và score
public class HighScore {
	/**
	 * One entry of the six-slot table that MyPreferences keeps.
	 */
	public String name;
	public int point;
}
