/*
 * a() passes DynamicBody to owner.m_3.a, reading m_3 when called, so m_3 must be non-null by then.
 */
package com.badlogic.gdx.c.a;

/**
 * 執行時：將 m_3 切換為 DynamicBody
 */
class P2Closure5 extends com.badlogic.gdx.a.b_2 {
    final p_2 owner;

    P2Closure5(p_2 owner) {
        super();
        this.owner = owner;
    }

	@Override
	public void a() {
		owner.m_3.a(com.badlogic.gdx.physics.box2d.a_2.a_3.DynamicBody);
	}
}
