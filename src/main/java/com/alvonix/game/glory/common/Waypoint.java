package com.alvonix.game.glory.common;

import java.io.Serializable;

/**
 * A two-dimensional vector.
 */
public final class Waypoint implements Serializable {

	public double x = 0;
	public double y = 0;

	public Waypoint() {
		this(0.0D, 0.0D);
	}

	public Waypoint(double x, double y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof Waypoint) {
			Waypoint p = (Waypoint) obj;
			return (p.x == x) && (p.y == y);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Equal points always give equal hashes, as equals requires, e.g. (1.5, 2.7) gives (int)
		// 4.2 = 4.
		return (int) (this.x + this.y);
	}

	/**
	 * @return x
	 */
	public final double getX() {
		return this.x;
	}

	/**
	 * @return y
	 */
	public final double getY() {
		return this.y;
	}

	@Override
	public final Object clone() {
		return new Waypoint(this.x, this.y);
	}

	/**
	 * Returns a vector of unit length pointing in the same direction.
	 */
	public final Waypoint normalize() {
		// A zero-length vector makes d zero and both components NaN; (3, 4) gives (0.6, 0.8).
		double d = Math.sqrt(this.x * this.x + this.y * this.y);
		return new Waypoint(this.x / d, this.y / d);
	}

	/**
	 * Rotates this vector in place.
	 *
	 * @param angle angle in radians
	 */
	public final void rotate(double angle) {
		// Both results are computed before either field is written, because y1 still needs the
		// original x.
		double x1 = Math.cos(angle) * this.x - Math.sin(angle) * this.y;
		double y1 = Math.sin(angle) * this.x + Math.cos(angle) * this.y;
		this.x = x1;
		this.y = y1;
	}

	@Override
	public final String toString() {
		return new StringBuffer().append("[Vector2D x:").append(this.x).append(" y:").append(this.y)
				.append("]").toString();
	}

}
