package org.anddev.andengine.opengl.c;

/** Engine stand-in (AndEngine's TextureOptions): only the preset the game names. */
public final class f_2 {
	/** The preset the game uses for every atlas. */
	public static final f_2 e = new f_2();

	private f_2() {
	}
}
