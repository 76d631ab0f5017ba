/*
 * Sets up an animated sprite on a physics body with two frames, fomat1 and fomat2, from atlasPH.
 * It passes a 1/6 step instead of the 1/12 used by the other sprites and keeps the full region
 * size.
 */
package sdc.media.jerryrun.models;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;

import sdc.media.jerryrun.manager.ResourceManager;

public class Phomat extends B2DSprite {
	
	public Phomat(Body body) {
		super(body);
		
		TextureRegion[] regphomats = new TextureRegion[2];
		for(int i=0; i<regphomats.length; i++) {
			regphomats[i] = ResourceManager.GI().atlasPH.findRegion("fomat" + (i+1));
		}
		setAnimation(regphomats, 1/6f);
		width = regphomats[0].getRegionWidth();
		height = regphomats[0].getRegionHeight();	
	}
}
