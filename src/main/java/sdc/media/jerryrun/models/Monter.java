/*
 * Sets up an enemy sprite on a physics body with frames qv1 to qv3 from atlasenemy and trims 25
 * pixels from its height; drawing and updating are inherited from B2DSprite.
 */
package sdc.media.jerryrun.models;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;

import sdc.media.jerryrun.manager.ResourceManager;

public class Monter extends B2DSprite {

	public Monter(Body body) {
		super(body);
		TextureRegion[] monter1 = new TextureRegion[3];
		for (int i = 0; i < monter1.length; i++) {
			monter1[i] = ResourceManager.GI().atlasenemy.findRegion("qv" + (i + 1));
		}
		setAnimation(monter1, 1 / 12f);
		width = monter1[0].getRegionWidth();
		height = monter1[0].getRegionHeight() - 25;

	}

}
