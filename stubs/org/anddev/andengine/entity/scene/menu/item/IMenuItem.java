/*
 * Stand-in for AndEngine: an item of a menu, with an ID and a place on the menu.
 */
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.scene.Scene;

public interface IMenuItem extends Scene.ITouchArea {
	int getID();

	boolean isVisible();

	void setVisible(boolean pVisible);

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);
}
