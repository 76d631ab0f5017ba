/*
 * Builds a Box2D-backed sprite animated from three player-atlas frames with a 0.3 time step, its
 * size taken from the first frame.
 */
package sdc.media.jerryrun.models;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;

import sdc.media.jerryrun.manager.ResourceManager;

public class PlayerDeads extends B2DSprite {
	public PlayerDeads(Body body) {
		super(body);

		TextureRegion[] playerDeads = new TextureRegion[3];
		for (int i = 0; i < playerDeads.length; i++) {
			// The concatenated names resolve to man51, man52 and man53.
			playerDeads[i] = ResourceManager.GI().atlasplayer
					.findRegion("man5" + (i + 1));
		}

		setAnimation(playerDeads, 0.3f);
		width = playerDeads[0].getRegionWidth();
		height = playerDeads[0].getRegionHeight();
	}
}
