package org.anddev.andengine.d.e;

/**
 * Engine stand-in (AndEngine's RectangularShape): an entity with a width and height, a touch area
 * and scene-space collision.
 */
public abstract class b extends org.anddev.andengine.d.a_2 implements org.anddev.andengine.d.d.e {
	private float width;
	private float height;

	protected b(final float x, final float y, final float width, final float height) {
		super(x, y);
		this.width = width;
		this.height = height;
		c(width * 0.5f, height * 0.5f);
		setScaleCenter(width * 0.5f, height * 0.5f);
	}

	/** Width. */
	public float f_() {
		return this.width;
	}

	/** Height. */
	public float h() {
		return this.height;
	}

	/** Sets the width. */
	public void h(final float width) {
		this.width = width;
	}

	/** Sets the height. */
	public void i(final float height) {
		this.height = height;
	}

	/** Width times scale. */
	public float g_() {
		return this.width * z();
	}

	/** Height times scale. */
	public float o() {
		return this.height * getScaleY();
	}

	/** Touched at a local point: not consumed by default. */
	public boolean a(final org.anddev.andengine.f.a.a_2 event, final float localX, final float localY) {
		return false;
	}

	public boolean containsScenePoint(final float sceneX, final float sceneY) {
		final float[] local = convertSceneToLocal(sceneX, sceneY);
		return local != null && local[0] >= 0 && local[0] <= this.width && local[1] >= 0 && local[1] <= this.height;
	}

	public float[] convertSceneToLocal(final float sceneX, final float sceneY) {
		return sceneToLocal(this, sceneX, sceneY);
	}

	/** The four corners in scene coordinates: x0,y0, x1,y1, x2,y2, x3,y3 (clockwise from top-left). */
	public float[] getSceneCorners() {
		final float[] corners = { 0, 0, this.width, 0, this.width, this.height, 0, this.height };
		final float[] point = new float[2];
		for (int i = 0; i < 8; i += 2) {
			point[0] = corners[i];
			point[1] = corners[i + 1];
			localToScene(this, point);
			corners[i] = point[0];
			corners[i + 1] = point[1];
		}
		return corners;
	}

	/** Collides with another shape: their scene-space quads overlap (separating-axis test, touching edges do not count). */
	public boolean a(final b other) {
		final float[] p = getSceneCorners();
		final float[] q = other.getSceneCorners();
		return !separated(p, q) && !separated(q, p);
	}

	/** Whether one of quad p's edge normals separates p and q. */
	private static boolean separated(final float[] p, final float[] q) {
		for (int i = 0; i < 8; i += 2) {
			final float ax = -(p[(i + 3) % 8] - p[i + 1]);
			final float ay = p[(i + 2) % 8] - p[i];
			if (ax == 0 && ay == 0) {
				continue;
			}
			float minP = Float.POSITIVE_INFINITY;
			float maxP = Float.NEGATIVE_INFINITY;
			float minQ = Float.POSITIVE_INFINITY;
			float maxQ = Float.NEGATIVE_INFINITY;
			for (int j = 0; j < 8; j += 2) {
				final float dp = p[j] * ax + p[j + 1] * ay;
				final float dq = q[j] * ax + q[j + 1] * ay;
				minP = Math.min(minP, dp);
				maxP = Math.max(maxP, dp);
				minQ = Math.min(minQ, dq);
				maxQ = Math.max(maxQ, dq);
			}
			if (maxP <= minQ || maxQ <= minP) {
				return true;
			}
		}
		return false;
	}
}
