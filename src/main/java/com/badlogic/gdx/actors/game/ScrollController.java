/*
 * Drives a bound PhysicsActor each frame from a pair of direction flags and a three-state machine:
 * sliding (e), left end (g) and standby (h). The machine is fed by how far u.z() moved since the
 * previous frame. a(float) binds u lazily from the parent and calls c(float). c(float) computes i
 * from l, t and the direction, and j (replaced by m once per slide). It then runs the transitions
 * and hands i and j through f.a to u.body.a. f(), g() and p_() perform the transitions and fire
 * the callbacks r, q and s, while freezing with a() and b() bypasses the frame logic.
 */
package com.badlogic.gdx.actors.game;

/** Moves a physics actor: walking left/right, jumps (up to l() of them), landing on the platform it is given; the program's name for the other version's c.a.o. */
public class ScrollController extends com.badlogic.gdx.v.a.b_2 {
    // === 滾動狀態 ===
    boolean movingLeft;                       // 向左移動中
    boolean movingRight;                     // 向右移動中
    boolean e;                       // 滑動中
    boolean f_4;                     // 滑動開始後已設定過一次 j
    boolean g;                       // 已到達左端
    boolean h;                       // 待命中
    float i;
    float j;
    boolean k;                       // 凍結中
    float n;                         // 上一幀的 u.z()
    /**
     * Counted down by delta only while h is set, and reloaded to p after each expiry and whenever
     * the boundary is cleared.
     */
    float o;                         // 停止偵測計時器

    /**
     * Callbacks: g() fires q, f() fires r and p_() fires s; each may be null.
     */
    com.badlogic.gdx.f.a_2 q;
    com.badlogic.gdx.f.a_2 r;
    com.badlogic.gdx.f.a_2 s;

    // === 目標綁定 ===
    PhysicsActor u;

    // === 邊界（null = 定時被動偵測）===
    com.badlogic.gdx.math.n w;

    // === 凍結時的 body 位置 ===
    float x;
    float y;

    // === 設定 ===
    int c = 1;

    // === 內部狀態 ===
    int d = 0;

    // === 設定：移動距離（像素） ===
    float l = 400.0F;
    // === 設定：滑動時的 j（像素） ===
    float m = 800.0F;
    // === 設定：停止偵測延遲（秒） ===
    float p = 0.025F;

    // === 基準偏移（像素）===
    float t = 0.0F;
    /**
     * When false, c(float) discards the x read from u.A() and starts i from the base offset t.
     */
    boolean v = false;


    public ScrollController() {
    }

    // === 凍結/解凍 ===
    public void a() {
        // While k is set, c(float) passes 0,0 to u.body.a each frame and skips the state machine;
        // b() replays the pair captured here.
        k = true;
        PhysicsActor u = this.u;
        if (u != null && u.body != null) {
            com.badlogic.gdx.math.o position = this.u.body.e();
            x = position.x;
            y = position.y;
        } else {
            x = 0.0F;
            y = 0.0F;
        }
    }

    public void b() {
        k = false;
        PhysicsActor u = this.u;
        if (u != null && u.body != null) {
            this.u.body.a(x, y);
        }
    }

    public boolean c() {
        return k;
    }

    /**
     * Sets k without capturing x and y, so a later b() passes whatever pair the last a() stored.
     */
    public void a(boolean k) {
        this.k = k;
    }

    // === 基準偏移 ===
    public void b(float t) {
        this.t = t;
    }

    public void b(boolean v) {
        this.v = v;
    }

    // === 邊界 ===
    public com.badlogic.gdx.math.n d() {
        return w;
    }

    public void a(com.badlogic.gdx.math.n w) {
        // Clearing the boundary reloads o, so passive detection in standby waits a full p again.
        // Setting a boundary while neither standing by nor sliding enters standby first.
        if (w == null) {
            // 清除邊界時，重設計時器
            o = p;
        } else if (!h && !e) {
            p_();
        }
        this.w = w;
    }

    public void a(com.badlogic.gdx.f.a_2 q) {
        this.q = q;
    }

    public void b(com.badlogic.gdx.f.a_2 r) {
        this.r = r;
    }

    public void c(com.badlogic.gdx.f.a_2 s) {
        this.s = s;
    }

    /** 切換移動方向（只在向左或向右移動時生效） */
    public void e() {
        // With one flag set this swaps direction, with both set both become false, and with
        // neither set it does nothing.
        if (movingLeft || movingRight) {
            movingLeft = !movingLeft;
            movingRight = !movingRight;
        }
    }

    @Override
    public void a(float delta) {
        // 尚未綁定時，從父節點取得目標
        if (u == null) {
            com.badlogic.gdx.v.a.e_2 parent = P();
            if (parent instanceof PhysicsActor) {
                u = (PhysicsActor) parent;
            }
        }

        c(delta);
    }

    /** 到達左端 — 設定狀態並呼叫 r */
    public void f() {
        // Repeat calls while already at the left end do nothing, so r fires once per arrival.
        if (g) return;
        h = false;
        e = false;
        g = true;
        com.badlogic.gdx.f.a_2 r = this.r;
        if (r != null) r.a();
    }

    /** 到達右端 — 設定狀態並呼叫 q */
    public void g() {
        e = true;
        // Set so a slide begun directly here keeps this frame's j; i() clears it afterwards to
        // force j = m.
        f_4 = true;
        g = false;
        h = false;
        com.badlogic.gdx.f.a_2 q = this.q;
        if (q != null) q.a();
    }

    /** 進入待命 — 設定狀態並呼叫 s */
    public void p_() {
        if (h) return;  // 已在待命，不重複呼叫
        h = true;
        g = false;
        e = false;
        d = 0;
        com.badlogic.gdx.f.a_2 s = this.s;
        if (s != null) s.a();
    }

    public void c(float delta) {
        PhysicsActor u = this.u;
        // Without u or u.A() the frame does nothing, not even the freeze handling.
        if (u == null || u.A() == null) return;

        if (k) {
            this.u.body.a(0.0F, 0.0F);
            return;
        }

        // Change of u.z() since the last frame, scaled by 10 and truncated toward zero. If f.b of
        // the difference gives 0.19, this is 1, which the idle branch treats as still.
        int movement = (int) (com.badlogic.gdx.x.f.b(this.u.z() - n) * 10.0F);
        this.u.body.b(true);

        this.i = com.badlogic.gdx.x.f.b(this.u.A().e().x);
        j = com.badlogic.gdx.x.f.b(this.u.A().e().y);

        if (!v) this.i = t;

        // --- 方向驅動：先定 i ---
        if (movingLeft && !movingRight) {
            // With l = 400 and t = 0, moving left targets i = -400 and moving right 400. With both
            // flags or neither, i stays as read unless in standby.
            this.i = -l + t;
        } else if (movingRight && !movingLeft) {
            this.i = l + t;
        } else if (h) {
            // 待命維持在基準位置
            this.i = t;
        }

        // --- 狀態機 ---
        if (e) {
            if (!f_4) {
                j = m;
                f_4 = true;
            }
            if (movement <= 0) {
                // Cleared here as well because f() returns early without touching e when g is
                // already set.
                e = false;
                f();
            }
        } else if (h) {
            // When o runs out and no boundary w is set, the sign of movement picks f() or g(), and
            // either one clears h. o is reloaded either way.
            if (o > 0.0F) {
                o -= delta;
            } else {
                // 無邊界 → 定時依移動方向呼叫 f() / g()
                if (w == null) {
                    if (movement < 0) f();
                    else if (movement > 0) g();
                }
                o = p;
            }
        } else if (movement < 0) {
            // Any drop heads for the left end, but a rise must exceed 1 to start a slide.
            if (!g) f();
        } else if (movement > 1) {
            g();
        } else {
            // 靜止（movement 為 0 或 1）→ 回到待命
            p_();
        }

        // Stored after the transitions so the next frame measures against this frame's value.
        n = this.u.z();

        // In standby the write is skipped while i already equals the x from u.body.e().
        if (this.i != this.u.body.e().x || !h) {
            this.u.body.a(com.badlogic.gdx.x.f.a(this.i), com.badlogic.gdx.x.f.a(j));
        }
    }

    /** 在 d 未達 c 前再次進入滑動，並重新設定 j */
    public void i() {
        // d counts re-entries and p_() zeroes it, so with the default c = 1 one call succeeds per
        // standby period.
        if (d < c) {
            g();
            d++;
            // Cleared after g() set it, so the next c(float) frame sets j to m.
            f_4 = false;
        }
    }

    public boolean q_() { return movingLeft; }
	/**
	 * Sets the flags opposite so exactly one direction is active; d(boolean) touches only the left
	 * flag.
	 */
	public void c(boolean left) { movingLeft = left; movingRight = !left; }
	public void d(boolean left) { movingLeft = left; }

    public boolean k() { return movingRight; }
	public void e(boolean movingRight) { this.movingRight = movingRight; }

    // === Getter/Setter ===
    public int l() { return c; }
	public void a(int c) { this.c = c; }
    public int m() { return d; }
	public void c(int d) { this.d = d; }
    public boolean n() { return e; }
    public boolean o() { return g; }
    public boolean p() { return h; }

    public float q() { return l; }
	public void d(float l) { this.l = l; }

	public void e(float m) { this.m = m; }

    // === Reset ===
    public void r() {
        // Unlike p_(), this forces standby without firing s and without reloading o.
        movingLeft = false;
        movingRight = false;
        g = false;
        e = false;
        h = true;  // 預設待命
        d = 0;
    }

    /** 立即清除移動方向，其他狀態保留 */
    public void s() {
        movingLeft = false;
        movingRight = false;
    }

    // the names the program's actors use
    public boolean isMovingLeft() { return q_(); }
    public boolean isMovingRight() { return k(); }
    public void toggleDirection() { e(); }
    public void reset() { r(); }
    public void setPlatform(com.badlogic.gdx.math.n bounds) { a(bounds); }
    public com.badlogic.gdx.math.n getPlatform() { return d(); }
    /**
     * Sets the counter d, not the limit c. A value at or above c stops i() until p_() resets it.
     */
    public void setState(int jumps) { c(jumps); }

    // the names the program's enemies use
    public void setSwipeDistance(float speed) { d(speed); }
    /**
     * Both set l, the horizontal offset applied to i.
     */
    public void setSpeed(float speed) { d(speed); }
    public float getSpeed() { return q(); }
    public void setDirectionLeft(boolean left) { c(left); }
    public void setLoop(boolean left) { c(left); }
    /**
     * Both set m, the j applied once per slide re-entry.
     */
    public void setAcceleration(float jumpSpeed) { e(jumpSpeed); }
    public void setSlideTarget(float jumpSpeed) { e(jumpSpeed); }
    public void setFollowOffset(boolean keepSpeed) { b(keepSpeed); }
    /**
     * Both store q, which g() fires.
     */
    public void setOnStart(com.badlogic.gdx.f.a_2 onRise) { a(onRise); }
    public void setOnRightReached(com.badlogic.gdx.f.a_2 onRise) { a(onRise); }
    public void setOnLeftReached(com.badlogic.gdx.f.a_2 onFall) { b(onFall); }
    /**
     * Both store s, which p_() fires.
     */
    public void setOnArrive(com.badlogic.gdx.f.a_2 onLand) { c(onLand); }
    public void setOnCentered(com.badlogic.gdx.f.a_2 onLand) { c(onLand); }
    public void reachLeft() { f(); }
    /**
     * Both run i(), so they are subject to the d < c limit.
     */
    public void bounce() { i(); }
    public void restart() { i(); }
    public void clearDirection() { s(); }
    public void stop() { s(); }
    /**
     * isHeld reports standby h; isMoving reports the sliding flag e.
     */
    public boolean isHeld() { return p(); }
    public boolean isMoving() { return n(); }
}
