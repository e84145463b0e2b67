package com.bratetra.framewrok.core;

import com.badlogic.gdx.files.FileHandle;

/**
 * A file handed over by ResourceLoader.
 */
public class LoadedAsset {

	/**
	 * The handle for the path the asset was queued under.
	 */
	public final FileHandle file;

	public LoadedAsset(FileHandle file) {
		this.file = file;
	}
}
