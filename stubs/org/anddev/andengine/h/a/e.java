package org.anddev.andengine.h.a;

/** Engine stand-in (AndEngine's IModifier): the type that modifier listeners are handed back. */
public interface e {
}
