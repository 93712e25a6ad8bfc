package org.anddev.andengine.opengl.c;

/** Engine stand-in (AndEngine's ITexture): a texture; nothing is uploaded to GL. */
public interface a_2 {
}
