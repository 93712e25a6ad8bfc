package org.anddev.andengine.g;

import org.xml.sax.Attributes;

/** Engine stand-in (AndEngine's IEntityLoader): handles one start element of a level file. */
public interface b {
	void a(Attributes attributes);
}
