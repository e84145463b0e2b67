package com.bratetra.framewrok.core;

/**
 * A text field drawn by the platform.
 */
public class NativeTextField {

	private BackListener backListener;

	/**
	 * Returns null while no listener is set, so callers must check before calling onBack.
	 */
	public BackListener getBackListener() {
		return backListener;
	}

	/**
	 * How the platform applies a value to the field.
	 */
	public interface Method {
	}

	public interface BackListener {
		void onBack(NativeTextField field);
	}
}
