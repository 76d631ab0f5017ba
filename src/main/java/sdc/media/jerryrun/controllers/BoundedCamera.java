package sdc.media.jerryrun.controllers;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * A camera whose view, once placed with setPosition, stays inside the bounds set by setBounds.
 */
public class BoundedCamera extends OrthographicCamera {
	private float xmin, xmax, ymin, ymax;

	public void setBounds(float xmin, float xmax, float ymin, float ymax) {
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
		this.ymax = ymax;
	}

	public void setPosition(float x, float y) {
		position.set(x, y, 0);
		// The view's half size is kept between each bound and the centre.
		position.x = Math.max(xmin + viewportWidth / 2, Math.min(position.x, xmax - viewportWidth / 2));
		position.y = Math.max(ymin + viewportHeight / 2, Math.min(position.y, ymax - viewportHeight / 2));
	}
}
