package org.anddev.andengine.d.a;

/** Engine stand-in (AndEngine's IEntityModifierListener). */
public interface e {
	/** The modifier started on the item (an entity). */
	void a(Object item);

	/** The modifier finished on the item. */
	void a(org.anddev.andengine.h.a.e modifier, Object item);
}
