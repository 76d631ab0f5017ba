/*
 * Animates the bomb's explosion with frames bomb4 to bomb7 of the bomb atlas, using a 1/12 step,
 * on the Bomb's own body so it appears where the bomb sits.
 */
package sdc.media.jerryrun.models;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;

import sdc.media.jerryrun.manager.ResourceManager;

public class BombFire extends B2DSprite {
	

	
	public BombFire(Body body) {
		super(body);
		
		TextureRegion[] regBomfire = new TextureRegion[4];
		for(int i=0; i<regBomfire.length; i++) {
			regBomfire[i] = ResourceManager.GI().atlasbomb.findRegion("bomb" + (i+4));
		}
		setAnimation(regBomfire, 1/12f);
		
		width = regBomfire[0].getRegionWidth();
		height = regBomfire[0].getRegionHeight();
	}
	
	
	
}
