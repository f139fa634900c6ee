package com.lanlatix.lanlatix;

import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

/**
 * A menu whose items are laid out in rows. add() puts an item on the current row and keeps it by
 * name; br() ends the row.
 */
public class CustomMenuScene extends MenuScene {
	/**
	 * Adding a second item under a used name replaces it here, but the first stays in the menu and
	 * in its row.
	 */
	public final HashMap<String, IMenuItem> mItems = new HashMap<String, IMenuItem>();
	/** The rows, each from one br() to the next; the last one is still open. */
	final ArrayList<ArrayList<IMenuItem>> mRows = new ArrayList<ArrayList<IMenuItem>>();

	public CustomMenuScene(Camera camera) {
		super(camera);
		// Opens the first row, so mRows is never empty and add() always has a row to fill.
		mRows.add(new ArrayList<IMenuItem>());
	}

	public CustomMenuScene add(String name, IMenuItem item) {
		addMenuItem(item);
		mItems.put(name, item);
		mRows.get(mRows.size() - 1).add(item);
		return this;
	}

	/**
	 * Two calls in a row leave an empty row, which the animator still spaces as a full row.
	 */
	public CustomMenuScene br() {
		mRows.add(new ArrayList<IMenuItem>());
		return this;
	}
}
