/*
 * AssetManager loader that produces LoadedAsset objects by wrapping the FileHandle of an internal
 * file. loadAsync builds the asset and keeps it in the asset field, and loadSync hands it over and
 * clears the field. So for each file the two calls must come as a pair in that order, and one
 * instance holds only one pending asset at a time.
 */
package com.bratetra.framewrok.core;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

public class ResourceLoader extends AsynchronousAssetLoader<LoadedAsset, ResourceLoader.LoaderParams> {

	LoadedAsset asset; 
	
	public ResourceLoader() {
		super(new com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver());
	}
	
	@Override
	public Array getDependencies(String fileName, FileHandle file,
			LoaderParams parameter) {
		// Null tells AssetManager that this asset has no dependencies.
		return null;
	}

	public static class LoaderParams extends AssetLoaderParameters<LoadedAsset> {
		
	}
	@Override
	public LoadedAsset loadSync(AssetManager manager, String fileName, FileHandle file,
			LoaderParams parameter) {
		LoadedAsset loaded = asset;
		// Cleared so the loader keeps no reference once the asset is handed over.
		asset = null;
		return loaded;
	}

	@Override
	public void loadAsync(AssetManager manager, final String fileName, final FileHandle file,
			LoaderParams parameter) {
		asset = null;
		asset = new LoadedAsset(file);
	}

}
