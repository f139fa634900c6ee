/*
 * Stand-in for AndEngine: how the game view is sized. Nothing is rendered here, so the game view
 * takes the size that its layout gives it.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
