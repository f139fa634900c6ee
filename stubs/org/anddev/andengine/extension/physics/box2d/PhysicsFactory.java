/*
 * Stand-in for AndEngine's Box2D extension: makes fixture definitions and bodies for shapes.
 */
package org.anddev.andengine.extension.physics.box2d;

import static org.anddev.andengine.extension.physics.box2d.PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.entity.Entity;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity,
			final float pFriction, final boolean pSensor, final short pCategoryBits,
			final short pMaskBits, final short pGroupIndex) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		fixtureDef.filter.categoryBits = pCategoryBits;
		fixtureDef.filter.maskBits = pMaskBits;
		fixtureDef.filter.groupIndex = pGroupIndex;
		return fixtureDef;
	}

	/** Makes a body at the shape's centre, with a box fixture of the shape's size. */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final Entity pShape,
			final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		// The box takes the unscaled size and no rotation in this stub, unlike AndEngine, which
		// sizes it by the shape's scaled size and turns the body as the shape is turned.
		final float halfWidth = pShape.getWidth() / 2 / PIXEL_TO_METER_RATIO_DEFAULT;
		final float halfHeight = pShape.getHeight() / 2 / PIXEL_TO_METER_RATIO_DEFAULT;
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(pShape.getX() / PIXEL_TO_METER_RATIO_DEFAULT + halfWidth,
				pShape.getY() / PIXEL_TO_METER_RATIO_DEFAULT + halfHeight);
		final Body body = pPhysicsWorld.createBody(bodyDef);
		final PolygonShape boxShape = new PolygonShape();
		boxShape.setAsBox(halfWidth, halfHeight);
		pFixtureDef.shape = boxShape;
		body.createFixture(pFixtureDef);
		boxShape.dispose();
		return body;
	}
}
