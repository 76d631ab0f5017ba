package sdc.media.jerryrun.controllers;

/**
 * Name tag that Play puts on bodies ("player", "land", "monster_2") and MyContactListener reads.
 */
public class UserData {
	private String name;

	public UserData(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
