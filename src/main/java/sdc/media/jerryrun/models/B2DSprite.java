/*
 * Ties a Box2D body to a looping animation. update advances the animation clock, and render draws
 * the frame for that time centred on the body. Body metres are turned into pixels with
 * B2DVars.PPM. setAnimation must run before render, because animation stays null until it does.
 */
package sdc.media.jerryrun.models;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import sdc.media.jerryrun.controllers.B2DVars;

/**
 * A Box2D body drawn as a looping animation centred on its position.
 */
public class B2DSprite {
	protected Body body;
	protected Animation<TextureRegion> animation;
	protected float stateTime;
	/**
	 * width and height are never set in this class; while they stay 0, the frame's lower-left
	 * corner is drawn at the body position instead of being centred.
	 */
	protected float width;
	protected float height;

	public B2DSprite(Body body) {
		this.body = body;
	}

	public void setAnimation(TextureRegion[] frames, float delay) {
		animation = new Animation<TextureRegion>(delay, frames);
		animation.setPlayMode(Animation.PlayMode.LOOP);
		// Resetting the clock makes a new animation start from its first frame.
		stateTime = 0;
	}

	public void update(float delta) {
		stateTime += delta;
	}

	/** Begins and ends the batch itself. */
	public void render(SpriteBatch sb) {
		sb.begin();
		// Positions are in metres; with a PPM of 100, a body at x 2.5 is drawn around x 250 px,
		// shifted left by half the width.
		sb.draw(animation.getKeyFrame(stateTime), body.getPosition().x * B2DVars.PPM - width / 2,
				body.getPosition().y * B2DVars.PPM - height / 2);
		sb.end();
	}

	public Body getBody() {
		return body;
	}

	public Vector2 getPosition() {
		return body.getPosition();
	}

	public Vector2 getVelocity() {
		return body.getLinearVelocity();
	}
}
