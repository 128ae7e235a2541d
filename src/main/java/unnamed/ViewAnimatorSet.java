/*
 * Holds a fixed group of twelve animator objects, each constructed with a reference back to this
 * set, alongside a large block of public int fields. The constructor's type argument chooses
 * between two families: 1 builds the legacy animators, and any other value builds the other set.
 * Both arrays follow the same layout by position. Slots 0, 1 and 6 to 11 hold scale, fade, slide
 * and resize animators, each with a 0 or 1 flag, while slots 2 to 5 hold four animators built with
 * numeric arguments.
 */
package unnamed;

public final class ViewAnimatorSet {
    public final Object[] animators;

    public int A;
    public int B;
    public int C;
    public int D;
    public int E;
    public int F;
    public int G;
    public int H;
    public int I;
    public int J;
    public int K;
    public int L;
    public int M;
    public int N;
    public int O;
    public int P;
    public int Q;
    public int R;
    public int S;
    public int T;
    public int U;
    public int V;
    public int W;
    public int X;
    public int Y;
    public int Z;

    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;

    public int i;
    public int j;
    public int k;
    public int l;
    public int m;
    public int n;
    public int o;
    public int p;
    public int q;
    public int r;
    public int s;
    public int t;
    public int u;
    public int v;
    public int w;
    public int x;
    public int y;
    public int z;

    public int a0;
    public int b0;
    public int c0;
    public int d0;
    public int e0;
    public int f0;
    public int g0;
    public int h0;
    public int i0;
    public int j0;
    public int k0;
    public int l0;
    public int m0;
    public int n0;
    public int o0;
    public int p0;
    public int q0;
    public int r0;
    public int s0;
    public int t0;
    public int u0;
    public int v0;
    public int w0;
    public int x0;
    public int y0;
    public int z0;

    public int A0;
    public int B0;
    public int C0;
    public int D0;
    public int E0;
    public int F0;
    public int G0;
    public int H0;
    public int I0;
    public int J0;
    public int K0;
    public int L0;
    public int M0;
    public int N0;
    public int O0;

    public int P0;
    public int Q0;
    public int R0;
    public int S0;
    public int T0;
    public int U0;
    public int V0;
    public int W0;
    public int X0;
    public int Y0;
    public int Z0;

    public int a1;
    public int b1;
    public int c1;
    public int d1;
    public int e1;
    public int f1;
    public int g1;
    public int h1;
    public int i1;
    public int j1;
    public int k1;
    public int l1;
    public int m1;
    public int n1;
    public int o1;
    public int p1;
    public int q1;
    public int r1;
    public int s1;
    public int t1;
    public int u1;
    public int v1;
    public int w1;
    public int x1;
    public int y1;
    public int z1;

    public int A1;
    public int B1;
    public int C1;
    public int D1;
    public int E1;
    public int F1;
    public int G1;
    public int H1;
    public int I1;
    public int J1;
    public int K1;
    public int L1;
    public int M1;
    public int N1;
    public int O1;
    public int P1;
    public int Q1;
    public int R1;
    public int S1;
    public int T1;
    public int U1;
    public int V1;
    public int W1;
    public int X1;
    public int Y1;
    public int Z1;

    public int a2;
    public int b2;
    public int c2;
    public int d2;
    public int e2;
    public int f2;
    public int g2;
    public int h2;
    public int i2;
    public int j2;
    public int k2;
    public int l2;
    public int m2;
    public int n2;
    public int o2;
    public int p2;
    public int q2;
    public int r2;
    public int s2;
    public int t2;
    public int u2;
    public int v2;
    public int w2;
    public int x2;
    public int y2;
    public int z2;

    public int A2;
    public int B2;
    public int C2;
    public int D2;
    public int E2;
    public int F2;
    public int G2;
    public int H2;
    public int I2;
    public int J2;

    /**
     * Each animator receives `this` while the constructor is still running. Inside the animators'
     * constructors, every int field therefore still reads 0 and `animators` is still null, because
     * the array is assigned only after all twelve elements are built.
     */
    public ViewAnimatorSet(int type) {
        // Only a type of exactly 1 picks the legacy family; 0, 2 or any negative value builds the
        // SetAnimator array.
        if (type != 1) {
            // The runtime element type is SetAnimator even though the field is declared Object[].
            // Java checks stores into an array at runtime, so placing an element of another type
            // here later would throw ArrayStoreException.
            animators = new SetAnimator[]{
                    new ScaleAnimator(this, 0), new FadeAnimator(this, 0),
                    new TranslateAnimator(9, this), new InsetAnimator(5, this), new RotateAnimator(9, this), new ExpandAnimator(5, this),
                    new ScaleAnimator(this, 1), new SlideAnimator(this, 1), new ResizeAnimator(this, 1), new FadeAnimator(this, 1),
                    new SlideAnimator(this, 0), new ResizeAnimator(this, 0)
            };
        } else {

            // Same slot layout as the other branch. Slots 2 to 5 differ: they use bounce and blink
            // animators plus translate and inset animators, which take different numeric arguments
            // here than in the other branch. Stores into this array must be LegacySetAnimator
            // instances.
            animators = new LegacySetAnimator[]{
                    new LegacyScaleAnimator(this, 0), new LegacyFadeAnimator(this, 0),
                    new BounceAnimator(26, this), new BlinkAnimator(25, this), new TranslateAnimator(24, this), new InsetAnimator(22, this),
                    new LegacyScaleAnimator(this, 1), new LegacySlideAnimator(this, 1), new LegacyResizeAnimator(this, 1), new LegacyFadeAnimator(this, 1),
                    new LegacySlideAnimator(this, 0), new LegacyResizeAnimator(this, 0)
            };
        }
    }


}
