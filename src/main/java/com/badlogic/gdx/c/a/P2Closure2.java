/*
 * a(delta) returns true exactly when owner.t_2 is set, reading the flag anew on every call; delta
 * is ignored.
 */
package com.badlogic.gdx.c.a;

class P2Closure2 extends com.badlogic.gdx.v.a.a_2 {
    final p_2 owner;

    P2Closure2(p_2 owner) {
        super();
        this.owner = owner;
    }

	@Override
	public boolean a(float delta) {
		if ( !owner.t_2 ) {
			return false;
		}
		return true;
	}
}
