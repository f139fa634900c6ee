/*
 * Stand-in for AndEngine's Box2D extension: keeps a shape where its body is, and turned as its
 * body is.
 */
package org.anddev.andengine.extension.physics.box2d;

import static org.anddev.andengine.extension.physics.box2d.PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.Entity;

public class PhysicsConnector {
	private final Entity mShape;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(final Entity pShape, final Body pBody, final boolean pUpdatePosition,
			final boolean pUpdateRotation) {
		this.mShape = pShape;
		this.mBody = pBody;
		this.mUpdatePosition = pUpdatePosition;
		this.mUpdateRotation = pUpdateRotation;
	}

	public Entity getShape() {
		return this.mShape;
	}

	public Body getBody() {
		return this.mBody;
	}

	/** Called by the physics world after each step. */
	void onUpdate() {
		if (this.mUpdatePosition) {
			final Vector2 position = this.mBody.getPosition();
			this.mShape.setPosition(position.x * PIXEL_TO_METER_RATIO_DEFAULT - this.mShape.getWidth() / 2,
					position.y * PIXEL_TO_METER_RATIO_DEFAULT - this.mShape.getHeight() / 2);
		}
		if (this.mUpdateRotation) {
			this.mShape.setRotation(this.mBody.getAngle() * MathUtils.radiansToDegrees);
		}
	}
}
