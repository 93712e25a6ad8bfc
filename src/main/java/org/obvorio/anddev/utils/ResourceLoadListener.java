/*
 * Callback that receives the asset path of each resource as it loads.
 */
package org.obvorio.anddev.utils;

/**
 * Told of every asset ResourceLoader loads.
 */
public interface ResourceLoadListener {

	public void onResourceLoaded(String assetPath);
}
