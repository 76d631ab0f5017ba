/*
 * Draws a bomb body in one of two looks: a three-frame countdown animation, or the fire animation
 * of a BombFire that shares the same body. The no-argument update picks the look from the flag on
 * the shared contact listener. The frame update advances both the countdown and the fire
 * animations on every call, so the fire animation keeps running even while hidden.
 */
package sdc.media.jerryrun.models;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

import sdc.media.jerryrun.controllers.MyContactListener;
import sdc.media.jerryrun.manager.ResourceManager;

public class Bomb extends B2DSprite {
	
	private static final int BOMB_TIMES = 0;
	private static final int BOMB_FIRE = 1;
	
	private Array<BombFire> bomfires;
	/**
	 * Frames bomb1 to bomb3 of the bomb atlas; BombFire uses bomb4 onward.
	 */
	TextureRegion[] regBomtime;
	int state = 0;
	MyContactListener cl;
	
	public Bomb(Body body, MyContactListener cl) {
		super(body);
		this.cl = cl;
		bomfires = new Array<BombFire>();
		bomfires.add(new BombFire(body));
		
		regBomtime = new TextureRegion[3];
		for(int i=0; i<regBomtime.length; i++) {
			regBomtime[i] = ResourceManager.GI().atlasbomb.findRegion("bomb" + (i+1));
		}
		setAnimation(regBomtime, 1/12f);
		
		width = regBomtime[0].getRegionWidth();
		// The width is the full region width, but only half the region height is kept, unlike
		// BombFire, which keeps the full height.
		height = regBomtime[0].getRegionHeight() /2;
	}
	
	public void renderBomb(SpriteBatch sb) {
		
		// Draws either the countdown through the base sprite or the fire frames, never both in one
		// call.
		switch (state) {
		case BOMB_TIMES:
			render(sb);
			break;
		case BOMB_FIRE:
			drawBombfire(sb);
			break;
		}
	}
	
	@Override
	public void update(float delta) {
			super.update(delta);
			for(int i=0; i<bomfires.size; i++) {
				bomfires.get(i).update(delta);
			
		}
	}
	
	/**
	 * Picks the state from the listener's flag alone. It returns to the countdown as soon as the
	 * flag clears. The explosion sounds once, as the bomb goes off.
	 */
	public void update() {
		if(cl.isBombfire()) {
			if(state != BOMB_FIRE) {
				ResourceManager.GI().soundBomb.play();
			}
			state = BOMB_FIRE;
		}else {
			state = BOMB_TIMES;
		}
	}
	
	private void drawBombfire(SpriteBatch sb) {
		
		for(int i=0; i<bomfires.size; i++) {
			bomfires.get(i).render(sb);
		}
	}
}
