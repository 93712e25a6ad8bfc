package org.anddev.andengine.e.b.a.a.a.a;

import java.util.Map;
import java.util.TreeMap;

/** Engine stand-in (AndEngine's TexturePackTextureRegionLibrary): a pack's regions by id. */
public final class h {
	private final String source;
	private final Map<Integer, i> regions = new TreeMap<>();

	/** source: the pack XML asset path, used in error messages. */
	public h(final String source) {
		this.source = source;
	}

	void put(final i region) {
		this.regions.put(region.getId(), region);
	}

	/** The region with this id (the stored one, as in AndEngine); an unknown id throws IllegalArgumentException. */
	public i a(final int id) {
		final i region = this.regions.get(id);
		// AndEngine's library returns null for an unknown id; this stub throws instead.
		if (region == null) {
			throw new IllegalArgumentException("Texture pack " + this.source + " has no region " + id
					+ " (ids: " + this.regions.keySet() + ")");
		}
		return region;
	}

	public boolean contains(final int id) {
		return this.regions.containsKey(id);
	}
}
