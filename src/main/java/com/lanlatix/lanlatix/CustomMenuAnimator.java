package com.lanlatix.lanlatix;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

/**
 * Places a CustomMenuScene's items row by row. Each row runs left to right, spacing pixels apart,
 * and is centred on the camera; each row lies below the one before, and an empty row takes a row's
 * height too. The rows together are centred on the camera's height.
 */
public class CustomMenuAnimator implements IMenuAnimator {
	private final float mSpacing;

	public CustomMenuAnimator(float spacing) {
		this.mSpacing = spacing;
	}

	@Override
	public void buildAnimations(MenuScene menuScene, float cameraWidth, float cameraHeight) {
		// Copied, so dropping the open row below leaves the scene's own rows as they are. The cast
		// throws for any scene that is not a CustomMenuScene.
		final ArrayList<ArrayList<IMenuItem>> rows = new ArrayList<ArrayList<IMenuItem>>(
				((CustomMenuScene) menuScene).mRows);
		// The row that is still open counts only when it holds items.
		if (rows.get(rows.size() - 1).isEmpty()) {
			rows.remove(rows.size() - 1);
		}
		// Every row takes the height of the tallest item in any row, and empty rows take it too.
		float rowHeight = 0;
		for (ArrayList<IMenuItem> row : rows) {
			for (IMenuItem item : row) {
				rowHeight = Math.max(rowHeight, item.getHeight());
			}
		}
		// Two rows 50 high, spacing 10, camera 480 high: y = (480 - 2 * 60 + 10) / 2 = 185, so the
		// rows span 185 to 295 around 240.
		float y = (cameraHeight - rows.size() * (rowHeight + mSpacing) + mSpacing) / 2;
		for (ArrayList<IMenuItem> row : rows) {
			// Starting at -spacing means n items add only n - 1 gaps.
			float rowWidth = -mSpacing;
			for (IMenuItem item : row) {
				rowWidth += item.getWidth() + mSpacing;
			}
			float x = (cameraWidth - rowWidth) / 2;
			for (IMenuItem item : row) {
				item.setPosition(x, y);
				x += item.getWidth() + mSpacing;
			}
			y += rowHeight + mSpacing;
		}
	}
}
