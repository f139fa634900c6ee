/*
 * Stand-in for AndEngine: a texture region of several tiles. The project only names the type.
 */
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion {
}
