/*
 * Draws one background atlas region around a Box2D body's position, scaled by B2DVars.PPM into
 * draw coordinates.
 */
package sdc.media.jerryrun.models;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;

import sdc.media.jerryrun.controllers.B2DVars;
import sdc.media.jerryrun.manager.ResourceManager;

public class View extends B2DSprite{
	
	TextureRegion viewbg=new TextureRegion(ResourceManager.GI().atlasBG.findRegion("GO"));

	public View(Body body) {
		super(body);
		width=viewbg.getRegionWidth();
		// The 100 px cut lifts the drawn image: renderView's y becomes py - h/2 + 47 rather than
		// py - h/2, for region height h.
		height=viewbg.getRegionHeight()-100;
		
	}
	public void renderView(SpriteBatch sb){
			sb.begin();
			sb.draw(viewbg, 
					body.getPosition().x * B2DVars.PPM - width/2,body.getPosition().y * B2DVars.PPM - height/2-3);
			sb.end();
	}

}
