/*
 * Draws the Finish region from the background atlas, centred on its body, by converting the body
 * position from physics units to pixels with B2DVars.PPM.
 */
package sdc.media.jerryrun.models;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;

import sdc.media.jerryrun.controllers.B2DVars;
import sdc.media.jerryrun.manager.ResourceManager;

public class Finish extends B2DSprite {

	TextureRegion viewbg = new TextureRegion(ResourceManager.GI().atlasBG.findRegion("Finish"));

	public Finish(Body body) {
		super(body);
		width = viewbg.getRegionWidth();
		// The draw offsets by half of this height, so trimming 100 pixels raises the image by 50
		// pixels compared with centring the full region.
		height = viewbg.getRegionHeight() - 100;
	}

	public void renderFinish(SpriteBatch sb) {
		// Opens and closes its own batch, so the caller must not have already begun the batch.
		sb.begin();
		sb.draw(viewbg, body.getPosition().x * B2DVars.PPM - width / 2, body.getPosition().y * B2DVars.PPM - height / 2 - 3);
		sb.end();
	}
}
