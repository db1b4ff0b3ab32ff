/*
 * Builds, in its constructor, a graph of vo1 bindings from an app-level component (f), a
 * request-level component (g), a configuration module (c) and an ad module (b), then serves
 * objects assembled from that graph through f, g, h, a, d and i. Each binding is constructed from
 * fields assigned earlier in the constructor or from members of the two components, so the order
 * of assignments follows the dependency order. Many bindings are grouped into to1 instances from a
 * list of single bindings and a list of set bindings, and a further binding is built over each
 * group. The public methods read values with a(), and h and i also assemble listener sets directly
 * with s6_2 builders.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.i2_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Extends lb0 and overrides f, g, h, a and d; i is public as well and is called by f, g and h, so
 * each of those calls builds a fresh hf0.
 */
public final class AdsComponent3
        extends lb0 {
    /**
     * Kept after construction because h and i read f.q and f.b directly instead of going through a
     * stored binding.
     */
    public final c90 f;
    /**
     * Read again after construction by every public method except a and d, for members such as O2,
     * R, z1, u and G2 to J2.
     */
    public final r80 g;
    /**
     * Built here and shared by j, l0 and n0, each of which receives it alongside another binding.
     */
    public final RequestLock a;
    /**
     * Read by h and i for its f, g and h fields and its static v and instance t methods.
     */
    public final h11 b;
    /**
     * Read by h for f, g, h_4 and d(), and by i for g.
     */
    public final com.google.android.gms.internal.ads.b1_2 c;
    public final ld0 d;
    public final c2.p_2 e;

    /**
     * Built from the configuration module alone and passed unwrapped into many later bindings, so
     * all of them share this one xc0.
     */
    public final vo1<h21> h;
    public final vo1 i;
    public final vo1<fi0<ve0>> j;
    public final vo1<yv> k;
    public final vo1<JSONObject> l;
    public final vo1<qe> m;
    public final vo1<la0> n;
    public final vo1<ka0> o;
    public final vo1<i2_2> p;
    public final vo1<Set<fi0<ve0>>> q;
    public final vo1<com.google.android.gms.internal.ads.a2_2> r;
    public final vo1<xn0> s;
    public final vo1<fi0<ve0>> t;
    public final vo1<Set<fi0<ve0>>> u;
    public final vo1<xe0> v;
    public final vo1<com.google.android.gms.internal.ads.p2_2> w;
    public final vo1<fi0<ge0>> x;
    public final vo1<o21> y;
    public final vo1<k21> z;

    public final vo1<x21> A;
    public final vo1<View> B;
    public final vo1<com.google.android.gms.internal.ads.h2_2> C;
    public final vo1<fi0<ge0>> D;
    public final vo1<Set<fi0<ge0>>> E;
    public final vo1<ef0> F;
    public final vo1<po0> G;
    public final vo1<yr0> H;
    public final vo1<fi0<rj>> I;
    public final vo1<fi0<rj>> J;
    public final vo1<fi0<rj>> K;
    public final vo1<Set<fi0<rj>>> L;
    public final vo1<fe0> M;
    public final vo1<com.google.android.gms.internal.ads.k2_2> N;
    public final vo1<fi0<ue0>> O;
    public final vo1<fi0<ue0>> P;
    public final vo1<fi0<ue0>> Q;
    public final vo1<fi0<com.google.android.gms.internal.ads.n2_2>> R;
    public final vo1<Set<fi0<com.google.android.gms.internal.ads.n2_2>>> S;
    public final vo1<yf0> T;
    public final vo1<fi0<ue0>> U;
    public final vo1<fi0<ue0>> V;
    public final vo1<Set<fi0<ue0>>> W;
    public final vo1<Set<fi0<ue0>>> X;
    public final vo1<te0> Y;
    public final vo1<li0> Z;
    public final vo1<fi0<li0>> a0;
    public final vo1<Set<fi0<li0>>> b0;
    public final vo1<ki0> c0;
    public final vo1<fi0<ii0>> d0;
    public final vo1<Set<fi0<ii0>>> e0;
    public final vo1<hi0> f0;
    public final vo1<fi0<rf0>> g0;
    public final vo1<fi0<rf0>> h0;
    public final vo1<Set<fi0<rf0>>> i0;
    public final vo1<pf0> j0;
    public final vo1<jc0> k0;
    public final vo1<fi0<if0>> l0;
    public final vo1<bd0> m0;
    public final vo1<fi0<j3.n_2>> n0;
    public final vo1<fi0<j3.n_2>> o0;
    public final vo1<Set<fi0<j3.n_2>>> p0;
    public final vo1<xf0> q0;
    public final vo1<Set<fi0<com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks>>> r0;
    public final vo1<com.google.android.gms.internal.ads.s2_2> s0;
    public final vo1<fi0<zg0>> t0;
    public final vo1<Set<fi0<zg0>>> u0;
    public final vo1<yg0> v0;
    public final vo1<fi0<re0>> w0;
    public final vo1<fi0<re0>> x0;
    public final vo1<Set<fi0<re0>>> y0;
    public final vo1<oe0> z0;

    public final vo1<fi0<ke0>> A0;
    public final vo1<Set<fi0<ke0>>> B0;
    public final vo1<pe0> C0;

    public final vo1<Set<fi0<if0>>> D0;
    public final vo1<fi0<if0>> E0;
    public final vo1<fi0<if0>> F0;
    public final vo1<fi0<if0>> G0;
    public final vo1<Set<fi0<if0>>> H0;
    public final vo1<hf0> I0;
    public final vo1<String> J0;
    public final vo1<ce0> K0;
    public final vo1<Set<fi0<lf0>>> L0;
    public final vo1<jf0> M0;
    public final vo1<tk> N0;
    public final vo1<j21> O0;
    public final vo1<oc0> P0;
    public final vo1<zv0> Q0;
    /**
     * Raw type holding the nb0 built near the end of the constructor; S0 is built over it.
     */
    public final vo1 R0;
    public final vo1<kb0> S0;

    public final vo1<Set<fi0<te>>> T0;
    public final vo1<t10> U0;
    public final vo1<nc0> V0;
    public final vo1<fi0<te>> W0;
    public final vo1<Set<fi0<te>>> X0;
    public final vo1<Set<fi0<te>>> Y0;
    public final vo1<com.google.android.gms.internal.ads.r2_2> Z0;
    public final vo1<o10> a1;
    public final vo1<com.google.android.gms.ads.internal.a_2> b1;
    public final vo1<fi0<vg0>> c1;
    public final vo1<Set<fi0<vg0>>> d1;
    public final vo1<ug0> e1;
    public final vo1<sn0> f1;

    public AdsComponent3(c90 appComponent, r80 requestComponent, com.google.android.gms.internal.ads.b1_2 configModule, h11 adModule) {
        this.f = appComponent;
        this.g = requestComponent;
        // Only j, l0 and n0 receive this instance; j and l0 also take i, so i must be assigned
        // before them.
        this.a = new RequestLock(2);
        // Local only: it feeds the hd0 behind t and is not kept as a field.
        cz listenerModule = new cz(2);
        b = adModule;
        c = configModule;
        d = new ld0(0);
        e = new c2.p_2(2);
        // Assigned early because most bindings below take h as an input, and Java does not allow a
        // blank final field to be read before it is assigned.
        h = new xc0(configModule);

        // Each binding is wrapped in a caching provider unless it already is one.
        vo1 provider = new q3.e_2(requestComponent.R, h, appComponent.p0, 18);
        Object uninitialized = lo1.c;
        i = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new hd0(a, i);
        j = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new i90(appComponent.q0, 5);
        k = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new j90(h, 6);
        l = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new na0(h, appComponent.j, l, cc0.a, 0);
        m = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new k90(requestComponent.f, m, 1);
        n = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new q3.e_2(m, k, e41.a, 4);
        o = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new wj0(k, n, appComponent.q, o, appComponent.s, 1);
        p = provider instanceof lo1 ? provider : new lo1<>(provider);

        // This one executor value is passed as the executor argument to many bindings below, while
        // h and i pair values with k30 members instead.
        jj0 listenerExecutor = f41.a;

        provider = new q3.e_2(p, listenerExecutor, l, 6);
        q = provider instanceof lo1 ? provider : new lo1<>(provider);

        r = new zb0(adModule);
        s = new yn0(r);
        // The cast through raw vo1 changes the element type without a check, so a mismatch would
        // only show up as a ClassCastException when a value is read.
        t = (vo1<fi0<ve0>>) (vo1) new hd0(listenerModule, s);
        int setFactoryMarker = to1.c;
        // Example: u gathers two singles (j and t) and three sets (q2, r2 and q), which matches
        // the capacities 2 and 3 given to the lists.
        List singles = new ArrayList<>(2);
        List sets = new ArrayList<>(3);
        sets.add(requestComponent.q2);
        sets.add(requestComponent.r2);
        singles.add(j);
        sets.add(q);
        singles.add(t);
        u = new to1<>(singles, sets);

        provider = new j90(u, 9);
        v = provider instanceof lo1 ? provider : new lo1<>(provider);

        // rg0.a is a static value rather than a newly built provider; if it is already an lo1, the
        // check below keeps it as is.
        provider = rg0.a;
        w = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new p70(w, appComponent.q, 2);
        x = provider instanceof lo1 ? provider : new lo1<>(provider);

        y = new ad0(configModule);
        z = new zc0(configModule);

        provider = new na0(appComponent.R, appComponent.S, h, z, 28);
        A = provider instanceof lo1 ? provider : new lo1<>(provider);
        B = new rb0(adModule);

        // C takes twelve inputs and is reused by D, K, V, G0, x0 and by i, each pairing its value
        // with an executor.
        provider = new ia0(requestComponent.f, listenerExecutor, appComponent.q, appComponent.o, y, h, requestComponent.C1, A, B, appComponent.P, requestComponent.H1, appComponent.k0, 0);
        C = provider instanceof lo1 ? provider : new lo1<>(provider);
        D = (vo1<fi0<ge0>>) (vo1) new p70(C, listenerExecutor, 1);

        // E: three singles (s2, x, D) and two sets (t2, u2).
        singles = new ArrayList<>(3);
        sets = new ArrayList<>(2);
        singles.add(requestComponent.s2);
        sets.add(requestComponent.t2);
        sets.add(requestComponent.u2);
        singles.add(x);
        singles.add(D);
        E = new to1<>(singles, sets);

        provider = new i90(E, 10);
        F = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new dn0(requestComponent.f, appComponent.j0, appComponent.T, y, h, appComponent.R, 1);
        G = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new ym0(requestComponent.f, appComponent.j0, y, h, appComponent.R, appComponent.p, requestComponent.k, 2);
        H = provider instanceof lo1 ? provider : new lo1<>(provider);

        // G, listenerExecutor and H are also passed to q3.e_2 with final values 16, 14 and 13,
        // giving the separate bindings P, t0 and A0, each of a different element type from I.
        provider = new q3.e_2(G, listenerExecutor, H, 15);
        I = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new cd0(w, appComponent.q, 2);
        J = provider instanceof lo1 ? provider : new lo1<>(provider);

        K = (vo1<fi0<rj>>) (vo1) new cd0(C, listenerExecutor, 1);
        // L: five singles (v2, w2, I, J, K) and two sets (x2, y2).
        singles = new ArrayList<>(5);
        sets = new ArrayList<>(2);
        singles.add(requestComponent.v2);
        singles.add(requestComponent.w2);
        sets.add(requestComponent.x2);
        sets.add(requestComponent.y2);
        singles.add(I);
        singles.add(J);
        singles.add(K);
        L = new to1<>(singles, sets);

        provider = new i90(L, 9);
        M = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new na0(requestComponent.f, r, h, appComponent.j, 3);
        N = provider instanceof lo1 ? provider : new lo1<>(provider);
        O = (vo1<fi0<ue0>>) (vo1) new ra0(adModule, N);

        provider = new q3.e_2(G, listenerExecutor, H, 16);
        P = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new k90(w, appComponent.q, 4);
        Q = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new e20(w, appComponent.q, 3);
        R = provider instanceof lo1 ? provider : new lo1<>(provider);
        singles = new ArrayList<>(1);
        sets = new ArrayList<>(1);
        sets.add(requestComponent.D2);
        singles.add(R);
        S = new to1<>(singles, sets);

        provider = new u70(S, h, 5);
        T = provider instanceof lo1 ? provider : new lo1<>(provider);
        U = (vo1<fi0<ue0>>) (vo1) new u70(T, listenerExecutor, 1);
        V = (vo1<fi0<ue0>>) (vo1) new k90(C, listenerExecutor, 3);

        provider = new q3.e_2(p, listenerExecutor, l, 5);
        W = provider instanceof lo1 ? provider : new lo1<>(provider);
        // X: seven singles (z2, A2, O, P, Q, U, V) and three sets (B2, C2, W); Y is then built
        // over X.
        singles = new ArrayList<>(7);
        sets = new ArrayList<>(3);
        singles.add(requestComponent.z2);
        singles.add(requestComponent.A2);
        sets.add(requestComponent.B2);
        sets.add(requestComponent.C2);
        singles.add(O);
        singles.add(P);
        singles.add(Q);
        singles.add(U);
        singles.add(V);
        sets.add(W);
        X = new to1<>(singles, sets);

        provider = new j90(X, 8);
        Y = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new p70(h, appComponent.S, 3);
        Z = provider instanceof lo1 ? provider : new lo1<>(provider);

        a0 = (vo1<fi0<li0>>) (vo1) new u70(Z, listenerExecutor, 2);

        singles = new ArrayList<>(1);
        sets = new ArrayList<>(1);
        sets.add(requestComponent.E2);
        singles.add(a0);
        b0 = new to1<>(singles, sets);

        provider = new j90(b0, 14);
        c0 = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new k90(w, appComponent.q, 5);
        d0 = provider instanceof lo1 ? provider : new lo1<>(provider);
        singles = new ArrayList<>(1);
        sets = new ArrayList<>(1);
        sets.add(requestComponent.F2);
        singles.add(d0);
        e0 = new to1<>(singles, sets);

        provider = new i90(e0, 16);
        f0 = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new u70(w, appComponent.q, 4);
        g0 = provider instanceof lo1 ? provider : new lo1<>(provider);
        h0 = new cd0(T, listenerExecutor, 0);
        singles = new ArrayList<>(2);
        sets = new ArrayList<>(1);
        sets.add(requestComponent.K2);
        singles.add(g0);
        singles.add(h0);
        i0 = new to1<>(singles, sets);

        provider = new i90(i0, 11);
        // The this prefix is needed here because j0 is also the name of an app-component member
        // read elsewhere, though the simple name would also resolve to the field.
        this.j0 = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new q3.e_2(h, Y, j0, 11);
        k0 = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new wb0(a, i);
        l0 = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new i90(F, 8);
        m0 = provider instanceof lo1 ? provider : new lo1<>(provider);

        n0 = (vo1<fi0<j3.n_2>>) (vo1) new ra0(a, m0);

        provider = new cd0(w, appComponent.q, 3);
        o0 = provider instanceof lo1 ? provider : new lo1<>(provider);
        singles = new ArrayList<>(2);
        sets = new ArrayList<>(1);
        sets.add(requestComponent.P2);
        singles.add(n0);
        singles.add(o0);
        p0 = new to1<>(singles, sets);

        provider = new j90(p0, 12);
        q0 = provider instanceof lo1 ? provider : new lo1<>(provider);

        // r0 has no singles, so an empty list is used; nothing is added to it, so its immutability
        // never matters.
        singles = Collections.emptyList();
        sets = new ArrayList<>(1);
        sets.add(requestComponent.Q2);
        r0 = new to1<>(singles, sets);

        provider = new vi0(r0);
        s0 = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new q3.e_2(G, listenerExecutor, H, 14);
        t0 = provider instanceof lo1 ? provider : new lo1<>(provider);
        singles = new ArrayList<>(1);
        // The reverse of r0: one single (t0) and no sets.
        sets = Collections.emptyList();
        singles.add(t0);
        u0 = new to1<>(singles, sets);

        provider = new j90(u0, 13);
        v0 = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new e20(w, appComponent.q, 2);
        w0 = provider instanceof lo1 ? provider : new lo1<>(provider);
        x0 = (vo1<fi0<re0>>) (vo1) new e20(C, listenerExecutor, 1);

        singles = new ArrayList<>(2);
        sets = new ArrayList<>(1);
        sets.add(requestComponent.R2);
        singles.add(w0);
        singles.add(x0);
        y0 = new to1<>(singles, sets);
        // Stored unwrapped; C0 later combines it with B0, the listener executor and app-component
        // o.
        z0 = new qe0(y0);

        provider = new q3.e_2(G, listenerExecutor, H, 13);
        A0 = provider instanceof lo1 ? provider : new lo1<>(provider);
        singles = new ArrayList<>(1);
        sets = Collections.emptyList();
        singles.add(A0);
        B0 = new to1<>(singles, sets);

        provider = new na0(z0, B0, listenerExecutor, appComponent.o, 5);
        C0 = provider instanceof lo1 ? provider : new lo1<>(provider);

        D0 = new wb0(adModule, k0);
        E0 = (vo1<fi0<if0>>) (vo1) new q70(adModule, N);
        F0 = new vb0(adModule, requestComponent.R, appComponent.j, h, requestComponent.x);
        G0 = (vo1<fi0<if0>>) (vo1) new u70(C, listenerExecutor, 3);
        // H0: eight singles (G2, H2, I2, J2, E0, F0, l0, G0) and four sets (T2, U2, V2, D0), the
        // largest group in the constructor.
        singles = new ArrayList<>(8);
        sets = new ArrayList<>(4);
        singles.add(requestComponent.G2);
        singles.add(requestComponent.H2);
        singles.add(requestComponent.I2);
        sets.add(requestComponent.T2);
        sets.add(requestComponent.U2);
        sets.add(requestComponent.V2);
        singles.add(requestComponent.J2);
        sets.add(D0);
        singles.add(E0);
        singles.add(F0);
        singles.add(l0);
        singles.add(G0);
        H0 = new to1<>(singles, sets);

        // The same qb0 class builds c1 later from I1 with final value 1 instead of H0 with 0.
        I0 = new qb0(adModule, H0, 0);
        J0 = new yc0(configModule);
        K0 = new de0(h, J0, requestComponent.z1, z);

        singles = new ArrayList<>(1);
        sets = new ArrayList<>(1);
        sets.add(requestComponent.X2);
        singles.add(requestComponent.Y2);
        L0 = new to1<>(singles, sets);
        M0 = new kf0(L0);

        // N0 is built from eight inputs: y, h, v, I0, W2, K0, w and M0, which must all be assigned
        // first.
        N0 = new kd0(y, h, v, I0, requestComponent.W2, K0, w, M0);
        O0 = new sb0(adModule);
        P0 = new tb0(adModule);
        // Q0 is created before its content exists because R0 needs it while the content itself
        // depends on S0, which depends on R0.
        Q0 = new ko1<>();

        // R0 receives Q0 while Q0 is still incomplete; its ten inputs include B and r from the ad
        // module and c0.
        R0 = new nb0(N0, requestComponent.R, O0, B, r, P0, requestComponent.Z2, c0, Q0, appComponent.q);
        S0 = new ub0(adModule, R0);
        // This call closes the cycle Q0 → R0 → S0 → Q0; it cannot move above S0 because the na0
        // passed here takes S0.
        ko1.b(Q0, new na0(requestComponent.R, requestComponent.S2, requestComponent.x, S0, 19));

        // The raw cast lets the r70 result be stored as a set-of-fi0 binding so it can join Y0's
        // set list.
        T0 = (vo1<Set<fi0<te>>>) (vo1) new r70(adModule, k0);
        U0 = new xb0(adModule, requestComponent.f, requestComponent.x);

        provider = new i90(U0, 6);
        V0 = provider instanceof lo1 ? provider : new lo1<>(provider);
        // The same yb0 class also builds b1 later, from d, R and a1 instead of the ad module.
        W0 = new yb0(adModule, V0, listenerExecutor);

        provider = new q3.e_2(p, listenerExecutor, l, 7);
        X0 = provider instanceof lo1 ? provider : new lo1<>(provider);
        singles = new ArrayList<>(1);
        sets = new ArrayList<>(3);
        sets.add(requestComponent.d3);
        sets.add(T0);
        singles.add(W0);
        sets.add(X0);
        // Y0: one single (W0) and three sets (d3, T0, X0).
        Y0 = new to1<>(singles, sets);

        provider = new q3.e_2(requestComponent.R, Y0, h, 19);
        Z0 = provider instanceof lo1 ? provider : new lo1<>(provider);

        // a1 takes e and app-component r0; b1 below takes a1, so a1 is assigned first.
        provider = new vb0(e, requestComponent.R, appComponent.j, h, appComponent.r0);
        a1 = provider instanceof lo1 ? provider : new lo1<>(provider);

        provider = new yb0(d, requestComponent.R, a1);
        b1 = provider instanceof lo1 ? provider : new lo1<>(provider);

        c1 = (vo1<fi0<vg0>>) (vo1) new qb0(adModule, requestComponent.I1, 1);
        singles = new ArrayList<>(1);
        sets = new ArrayList<>(1);
        sets.add(requestComponent.e3);
        singles.add(c1);
        d1 = new to1<>(singles, sets);

        provider = new i90(d1, 12);
        e1 = provider instanceof lo1 ? provider : new lo1<>(provider);

        // The last binding: seventeen inputs plus a final 1, including both app-component p and
        // this class's field p, which are different values.
        provider = new yj0(M, F, requestComponent.c3, q0, requestComponent.O2, appComponent.q, Z0, p, b1, a1, appComponent.P, e1, appComponent.R, appComponent.S, appComponent.T, appComponent.p, f0, 1);
        f1 = provider instanceof lo1 ? provider : new lo1<>(provider);
    }

    @Override
    public final mv0 f() {
        // Ten arguments: nine are read from bindings, and the hf0 is rebuilt by i on every call.
        return new mv0(M.a(), f0.a(), Y.a(), F.a(), i(), g.O2.a(), q0.a(), s0.a(), v0.a(), C0.a());
    }

    @Override
    public final iv0 g() {
        // Same ten arguments in the same order as f, but the result is an iv0.
        return new iv0(M.a(), f0.a(), Y.a(), F.a(), i(), g.O2.a(), q0.a(), s0.a(), v0.a(), C0.a());
    }

    @Override
    public final kb0 h() {
        // The configuration module's f and g fields are cast to o21 and h21; g is read a second
        // time below for the ce0.
        o21 adRequest = (o21) c.f;
        f3.k_2.f(adRequest);

        h21 adResponse = (h21) c.g;
        f3.k_2.f(adResponse);

        xe0 eventEmitter = v.a();
        hf0 listenerEmitter = i();
        // Read straight from the request component rather than from any binding built in this
        // class.
        i11 requestInfo = this.g.a.o;

        h21 response = (h21) c.g;
        f3.k_2.f(response);

        String configValue = (String) c.h_4;

        gt0 tracker = this.g.z1.a();
        k21 settings = c.d();
        // This ce0 is built per call from the same response, h_4 value, z1 tracker and d()
        // settings; it is not the K0 binding.
        ce0 configEmitter = new ce0(response, configValue, tracker, settings);

        com.google.android.gms.internal.ads.p2_2 eventSource = w.a();

        // The builder receives one h call (g.a.g) and one g call (the up0 paired with k30.a),
        // matching the 2 passed here.
        com.google.android.gms.internal.ads.s6_2 listenerSetBuilder = new com.google.android.gms.internal.ads.s6_2(2);
        listenerSetBuilder.h(this.g.a.g);
        up0 extraListener = this.g.y.a();
        pb1 callbackExecutor = k30.a;
        f3.k_2.f(callbackExecutor);
        listenerSetBuilder.g(new fi0<>(extraListener, callbackExecutor));
        com.google.android.gms.internal.ads.t6_2 listenerSet = listenerSetBuilder.i();
        jf0 setEmitter = new jf0(listenerSet);
        // The tk is constructed directly here rather than read from N0, with the adapter from i()
        // in the listener slot.
        tk adController = new tk(adRequest, adResponse, eventEmitter, listenerEmitter, requestInfo, configEmitter, eventSource, setEmitter);
        Context context = this.g.R.a();

        j21 viewConfig = (j21) this.b.h;
        f3.k_2.f(viewConfig);

        View adView = (View) this.b.g;
        f3.k_2.f(adView);

        com.google.android.gms.internal.ads.a2_2 adSource = (com.google.android.gms.internal.ads.a2_2) this.b.i;

        oc0 viewSettings = (oc0) this.b.f;
        f3.k_2.f(viewSettings);

        rk0 renderer = (rk0) this.g.c.f;
        f3.k_2.f(renderer);

        ki0 emitter = c0.a();

        // Unlike the other inputs, Q0 is passed through lo1.c instead of being read with a(), so
        // mb0 receives an io1 rather than a zv0 value.
        io1 lazyLoader = lo1.c(Q0);

        // The executor comes from app-component q, the same member passed to many bindings in the
        // constructor.
        Executor executor = this.f.q.a();
        return new mb0(adController, context, viewConfig, adView, adSource, viewSettings, renderer, emitter, lazyLoader, executor);
    }

    /**
     * Builds a fresh listener set on every call and hands it to the ad module's t, which produces
     * the returned hf0.
     */
    public final hf0 i() {
        h11 module = b;

        int emptyMarker = com.google.android.gms.internal.ads.t6_2.g;
        // Example: the calls below make eight g calls (G2, H2, I2, N, h11.v, l0, C, J2) and four h
        // calls (sourceListeners, g.a.f, the empty set, the singleton), twelve in all, matching
        // the 12 passed here.
        com.google.android.gms.internal.ads.s6_2 listenerSetBuilder = new com.google.android.gms.internal.ads.s6_2(12);
        listenerSetBuilder.g((fi0<if0>) this.g.G2.a());
        listenerSetBuilder.g((fi0<if0>) this.g.H2.a());
        listenerSetBuilder.g((fi0<if0>) this.g.I2.a());
        com.google.android.gms.internal.ads.e3_2 source = this.g.u.a();
        pb1 callbackExecutor = k30.a;
        f3.k_2.f(callbackExecutor);
        // Listeners derived from the request component's u value are paired with k30.a through
        // cp0.b and added as a whole set.
        Set sourceListeners = cp0.b(source, callbackExecutor);
        f3.k_2.f(sourceListeners);
        listenerSetBuilder.h(sourceListeners);
        listenerSetBuilder.h(this.g.a.f);
        Set emptySet = Collections.emptySet();
        f3.k_2.f(emptySet);
        listenerSetBuilder.h(emptySet);
        listenerSetBuilder.g((fi0<if0>) this.g.J2.a());
        jc0 listener = this.k0.a();
        // The k0 value is paired with k30.f, N's value with k30.e and C's value with k30.a, so
        // these three entries are given three different k30 members.
        Set singleton = Collections.singleton(new fi0<>(listener, k30.f));
        f3.k_2.f(singleton);
        listenerSetBuilder.h(singleton);
        listenerSetBuilder.g(new fi0<>(N.a(), k30.e));
        Context context = this.g.R.a();
        e30 clientInfo = this.f.b.a;
        f3.k_2.f(clientInfo);
        h21 response = (h21) c.g;
        f3.k_2.f(response);
        s21 requestSettings = this.g.b.b;
        f3.k_2.f(requestSettings);
        // The static h11.v is given the context, client info, response and request settings
        // gathered just above.
        listenerSetBuilder.g(h11.v(context, clientInfo, response, requestSettings));
        listenerSetBuilder.g((fi0<if0>) this.l0.a());
        listenerSetBuilder.g(new fi0<>(this.C.a(), callbackExecutor));

        return module.t(listenerSetBuilder.i());
    }

    @Override
    public final xe0 a() {
        // v is also read by h, so both paths use whatever v.a() supplies.
        return v.a();
    }

    @Override
    public final te0 d() {
        // Y's value also fills the third argument of the objects built by f and g.
        return Y.a();
    }
}
