/*
 * Sets up an animated sprite on a physics body with frames nam1 to nam3 from atlasNam and trims 35
 * pixels from its height; drawing and updating come from B2DSprite.
 */
package sdc.media.jerryrun.models;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;

import sdc.media.jerryrun.manager.ResourceManager;

public class Mushrooms extends B2DSprite {
	public Mushrooms(Body body) {
		super(body);

		TextureRegion[] regmush = new TextureRegion[3];
		for (int i = 0; i < regmush.length; i++) {
			regmush[i] = ResourceManager.GI().atlasNam.findRegion("nam" + (i + 1));
		}
		setAnimation(regmush, 1 / 12f);
		width = regmush[0].getRegionWidth();
		height = regmush[0].getRegionHeight() - 35;
	}
}
