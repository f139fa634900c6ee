/*
 * Stand-in for AndEngine's multi-touch extension: thrown where multi-touch cannot be used.
 */
package org.anddev.andengine.extension.input.touch.exception;

public class MultiTouchException extends Exception {
	private static final long serialVersionUID = 1L;
}
