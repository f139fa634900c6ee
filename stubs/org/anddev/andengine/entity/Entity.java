/*
 * Stand-in for AndEngine: an entity of the scene graph. It keeps position, size, scale, rotation,
 * visibility, z-index, children and modifiers, and draws nothing.
 */
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity {
	private static final Comparator<Entity> Z_INDEX_COMPARATOR = new Comparator<Entity>() {
		@Override
		public int compare(final Entity pEntityA, final Entity pEntityB) {
			return Integer.compare(pEntityA.mZIndex, pEntityB.mZIndex);
		}
	};

	protected float mX;
	protected float mY;
	protected final float mWidth;
	protected final float mHeight;
	private float mScale = 1;
	private float mRotation;
	private boolean mVisible = true;
	private int mZIndex;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getScale() {
		return this.mScale;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	public Entity getParent() {
		return this.mParent;
	}

	/** Nothing is drawn, so the blend function has no effect. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		pEntity.mParent = null;
		return this.mChildren.remove(pEntity);
	}

	public Entity getFirstChild() {
		return this.mChildren.get(0);
	}

	public Entity getLastChild() {
		return this.mChildren.get(this.mChildren.size() - 1);
	}

	/** Orders the children by z-index (equal ones keep their order); their own children stay. */
	public void sortChildren() {
		Collections.sort(this.mChildren, Z_INDEX_COMPARATOR);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void unregisterEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.remove(pEntityModifier);
	}

	/** Runs the modifiers, dropping those that have finished, then updates the children. */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				this.mEntityModifiers.remove(modifier);
			}
		}
		for (int i = 0; i < this.mChildren.size(); i++) {
			this.mChildren.get(i).onUpdate(pSecondsElapsed);
		}
	}
}
