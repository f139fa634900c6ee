/*
 * Stand-in for AndEngine: a scene fixed to the camera, above the game's scene.
 */
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

public class HUD extends Scene {
	public HUD() {
		super(0);
	}
}
