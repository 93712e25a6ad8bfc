package org.anddev.andengine.d.d.b.b.a;

/** Engine stand-in (a BaseMenuItemDecorator whose hooks do nothing). */
public class b extends a {
	public b(final org.anddev.andengine.d.d.b.b.b item) {
		super(item);
	}

	@Override
	protected void a(final org.anddev.andengine.d.d.b.b.b item) {
	}

	@Override
	protected void b(final org.anddev.andengine.d.d.b.b.b item) {
	}

	@Override
	protected void c(final org.anddev.andengine.d.d.b.b.b item) {
	}
}
