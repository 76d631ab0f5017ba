/*
 * Moves an enemy body back and forth by reversing its horizontal velocity every 4 seconds, and
 * mirrors its five walk frames to match. updateDraw must be called every frame: it runs the walk
 * timer, then flips the frames and restarts the animation only when the direction has changed. The
 * starting speed is whatever x velocity the body had when this object was built.
 */
package sdc.media.jerryrun.models;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;

import sdc.media.jerryrun.manager.ResourceManager;

public class Monter2 extends B2DSprite {
	
	private static final int MONTER_ISRIGHT = 0;
	private static final int MONTER_ISLEFT = 1;
	boolean isRight = true;
	float time;
	/**
	 * Field initialisers run after super(body), so body is already set when these lines read it.
	 */
	float xMonter = body.getPosition().x;
	float vMonter = body.getLinearVelocity().x;
	int state = MONTER_ISRIGHT;
	TextureRegion[] walks;

	public Monter2(Body body) {
		super(body);
		isRight = true;
		walks = new TextureRegion[5];

		for (int i = 0; i < walks.length; i++) {
			walks[i] = ResourceManager.GI().atlasenemy2.findRegion("q" + (i + 1));
			// findRegion hands back the atlas's shared region objects, so any flip left on them is
			// undone here to start facing right.
			if(walks[i].isFlipX()) {
				walks[i].flip(true, false);
			}
		}
		setAnimation(walks, 1 / 12f);

		width = walks[0].getRegionWidth();
		height = walks[0].getRegionHeight();
	}

	public void drawMonter2(SpriteBatch sb) {

		switch (state) {
		case MONTER_ISRIGHT:
			render(sb);
			break;
		case MONTER_ISLEFT:
			render(sb);
			break;
		}
	}

	public void updateDraw(float delta) {

		updateMonterWalk(delta);

		if (isRight) {
			if (state != MONTER_ISRIGHT) {
				for (int i = 0; i < walks.length; i++) {
					if(walks[i].isFlipX()) {
						walks[i].flip(true, false);
					}
				}
				setAnimation(walks, 1 / 12f);
			}
			state = MONTER_ISRIGHT;		
		} else {
			if (state != MONTER_ISLEFT) {
				for (int i = 0; i < walks.length; i++) {
					if(!walks[i].isFlipX()) {
						walks[i].flip(true, false);
					}
				}
				setAnimation(walks, 1 / 12f);
			}
			state = MONTER_ISLEFT;
		}
	}

	public void updateMonterWalk(float delta) {
		time += delta;
		// For example, with a starting velocity of 2 the body moves at 2 for 4 seconds, then at -2
		// for 4 seconds, and so on; resetting the timer to 0 drops any overshoot past 4.
		if (time >= 4) {
			time = 0;
			isRight = !isRight;
			vMonter = -vMonter;
		}
		xMonter += vMonter * delta;
		body.setLinearVelocity(vMonter, getVelocity().y);
	}

}
