/*
 * Holds a fixed table of integer values for other code to read: many public int constants, each
 * set to a literal, and 31 public int arrays that are declared empty and filled by the static
 * initializer at the end. Nothing here computes or checks anything, and no method is declared. The
 * two kinds of field behave differently when a value changes: callers get a copy of each int
 * constant when they are compiled, but they read the arrays through this class at run time, after
 * its static initializer has run.
 */
package app.resource.ids;

/**
 * Being final, the class cannot be subclassed. Because no constructor is written, Java supplies a
 * public no-argument one. Every member is static, so an instance carries no state of its own.
 */
public final class ResourceIds {
    /**
     * Values are not unique across fields: A0, B, B3, D0, J1 and K4 all equal 0. Two such fields
     * therefore cannot both label cases in one switch, because the compiler rejects duplicate case
     * labels. A value compared against these constants also cannot tell which field it came from.
     */
    public static final int A0 = 0;
    /**
     * Each int field is a constant variable: static, final, primitive and set by a literal. javac
     * therefore copies its number into every class that reads it. An edit here does not reach
     * already compiled callers until they are recompiled, and reading such a field does not by
     * itself start this class's static initializer.
     */
    public static final int A1 = 1;
    public static final int A2 = 9;
    /**
     * The suffix-4 ints a4 through z4 run from 25 to 50, one step per letter, and A4 follows at
     * 51. B4 through I4 continue at 54 to 61, so 52 and 53 are held by no field in this class.
     */
    public static final int A4 = 51;
    /**
     * The single capital letters B through Z run from 0 to 24, one step per letter; A is an array,
     * not an int.
     */
    public static final int B = 0;
    public static final int B0 = 1;
    public static final int B1 = 2;
    public static final int B2 = 10;
    /**
     * B3 through Z3 repeat the plain capitals one for one. For example, B3 equals B at 0 and Z3
     * equals Z at 24, so changing one of a pair does not change the other.
     */
    public static final int B3 = 0;
    public static final int B4 = 54;
    public static final int C = 1;
    public static final int C1 = 3;
    public static final int C2 = 11;
    public static final int C3 = 1;
    public static final int C4 = 55;
    public static final int D = 2;
    public static final int D0 = 0;
    public static final int D1 = 4;
    public static final int D2 = 12;
    public static final int D3 = 2;
    public static final int D4 = 56;
    public static final int E = 3;
    public static final int E0 = 1;
    public static final int E1 = 5;
    public static final int E2 = 13;
    public static final int E3 = 3;
    public static final int E4 = 57;
    public static final int F = 4;
    public static final int F0 = 2;
    public static final int F1 = 6;
    public static final int F2 = 14;
    public static final int F3 = 4;
    public static final int F4 = 58;
    public static final int G = 5;
    public static final int G0 = 3;
    public static final int G1 = 7;
    public static final int G2 = 15;
    public static final int G3 = 5;
    public static final int G4 = 59;
    public static final int H = 6;
    public static final int H0 = 4;
    public static final int H1 = 8;
    public static final int H2 = 16;
    public static final int H3 = 6;
    public static final int H4 = 60;
    public static final int I = 7;
    public static final int I0 = 5;
    public static final int I2 = 17;
    public static final int I3 = 7;
    public static final int I4 = 61;
    public static final int J = 8;
    public static final int J0 = 6;
    public static final int J1 = 0;
    public static final int J2 = 18;
    public static final int J3 = 8;
    public static final int K = 9;
    public static final int K0 = 7;
    public static final int K1 = 1;
    public static final int K2 = 19;
    public static final int K3 = 9;
    public static final int K4 = 0;
    public static final int L = 10;
    public static final int L0 = 8;
    public static final int L1 = 2;
    public static final int L2 = 20;
    public static final int L3 = 10;
    public static final int L4 = 1;
    public static final int M = 11;
    public static final int M0 = 9;
    public static final int M1 = 3;
    public static final int M3 = 11;
    public static final int M4 = 2;
    public static final int N = 12;
    public static final int N0 = 10;
    public static final int N1 = 4;
    public static final int N2 = 0;
    public static final int N3 = 12;
    public static final int O = 13;
    public static final int O0 = 11;
    public static final int O1 = 5;
    public static final int O3 = 13;
    public static final int P = 14;
    public static final int P0 = 12;
    public static final int P1 = 6;
    public static final int P2 = 0;
    public static final int P3 = 14;
    public static final int Q = 15;
    public static final int Q0 = 15;
    public static final int Q1 = 7;
    public static final int Q3 = 15;
    public static final int R = 16;
    public static final int R0 = 16;
    public static final int R1 = 8;
    public static final int R2 = 0;
    public static final int R3 = 16;
    public static final int S = 17;
    public static final int S1 = 9;
    public static final int S2 = 1;
    public static final int S3 = 17;
    public static final int T = 18;
    public static final int T0 = 0;
    public static final int T2 = 2;
    public static final int T3 = 18;
    public static final int U = 19;
    public static final int U1 = 0;
    public static final int U2 = 3;
    public static final int U3 = 19;
    public static final int V = 20;
    public static final int V0 = 0;
    public static final int V1 = 1;
    public static final int V2 = 4;
    public static final int V3 = 20;
    public static final int W = 21;
    public static final int W0 = 1;
    public static final int W1 = 2;
    public static final int W2 = 5;
    public static final int W3 = 21;
    public static final int X = 22;
    public static final int X1 = 3;
    public static final int X2 = 6;
    public static final int X3 = 22;
    public static final int Y = 23;
    public static final int Y0 = 0;
    public static final int Y1 = 4;
    public static final int Y2 = 7;
    public static final int Y3 = 23;
    public static final int Z = 24;
    public static final int Z0 = 1;
    public static final int Z1 = 8;
    public static final int Z2 = 8;
    public static final int Z3 = 24;
    /**
     * Java names are case-sensitive, so this array a is a separate field from the array A declared
     * further down. Likewise b and c are distinct from B and C, and a wrong letter case still
     * compiles whenever both fields exist with the same type. Like every int[] field here, a has
     * no initializer: as a blank static final field it must be assigned exactly once in a static
     * initializer, so dropping or repeating its assignment below is a compile error.
     */
    public static final int[] a;
    public static final int a0 = 25;
    public static final int a1 = 2;
    public static final int a2 = 9;
    public static final int a3 = 9;
    public static final int a4 = 25;
    public static final int b = 0;
    public static final int b0 = 26;
    public static final int b4 = 26;
    public static final int c = 1;
    public static final int c0 = 27;
    public static final int c1 = 0;
    public static final int c2 = 0;
    public static final int c3 = 0;
    public static final int c4 = 27;
    public static final int d = 2;
    public static final int d0 = 28;
    public static final int d1 = 1;
    public static final int d2 = 1;
    public static final int d3 = 1;
    public static final int d4 = 28;
    public static final int e = 3;
    public static final int e0 = 29;
    public static final int e1 = 2;
    public static final int e3 = 2;
    public static final int e4 = 29;
    public static final int f = 4;
    public static final int f0 = 30;
    public static final int f1 = 3;
    public static final int f2 = 0;
    public static final int f3 = 3;
    public static final int f4 = 30;
    public static final int g = 5;
    public static final int g0 = 31;
    public static final int g3 = 4;
    public static final int g4 = 31;
    public static final int h = 6;
    public static final int h0 = 32;
    public static final int h1 = 0;
    public static final int h2 = 0;
    public static final int h3 = 5;
    public static final int h4 = 32;
    public static final int i = 7;
    public static final int i0 = 33;
    public static final int i1 = 1;
    public static final int i2 = 1;
    public static final int i3 = 6;
    public static final int i4 = 33;
    public static final int[] j;
    public static final int j0 = 34;
    public static final int j1 = 2;
    public static final int j3 = 7;
    public static final int j4 = 34;
    public static final int k = 0;
    public static final int k0 = 35;
    public static final int k1 = 3;
    public static final int k2 = 0;
    public static final int k4 = 35;
    public static final int l = 1;
    public static final int l0 = 37;
    public static final int l1 = 4;
    public static final int l2 = 1;
    public static final int l3 = 0;
    public static final int l4 = 36;
    /**
     * Final fixes only the reference, not the elements. The elements stay writable by any code
     * that can see the field, and every read returns the same array object, so a write to an
     * element is seen by all readers.
     */
    public static final int[] m;
    public static final int m0 = 38;
    public static final int m1 = 5;
    public static final int m3 = 1;
    public static final int m4 = 37;
    public static final int n = 0;
    public static final int n0 = 39;
    public static final int n1 = 6;
    public static final int n2 = 0;
    public static final int n3 = 2;
    public static final int n4 = 38;
    public static final int o = 1;
    public static final int o1 = 7;
    public static final int o2 = 1;
    public static final int o3 = 3;
    public static final int o4 = 39;
    public static final int[] o0;
    public static final int p = 2;
    public static final int p0 = 0;
    public static final int p1 = 8;
    public static final int p2 = 2;
    public static final int p3 = 4;
    public static final int p4 = 40;
    public static final int q = 3;
    public static final int q0 = 1;
    public static final int q1 = 9;
    public static final int q3 = 5;
    public static final int q4 = 41;
    public static final int r = 4;
    public static final int r0 = 2;
    public static final int r1 = 10;
    public static final int r2 = 0;
    public static final int r3 = 6;
    public static final int r4 = 42;
    public static final int s = 5;
    public static final int s0 = 3;
    public static final int s1 = 11;
    public static final int s2 = 1;
    public static final int s3 = 7;
    public static final int s4 = 43;
    public static final int t = 6;
    public static final int t0 = 4;
    public static final int t1 = 12;
    public static final int t2 = 2;
    public static final int t3 = 8;
    public static final int t4 = 44;
    public static final int u = 7;
    public static final int u0 = 5;
    public static final int u1 = 13;
    public static final int u2 = 3;
    public static final int u3 = 9;
    public static final int u4 = 45;
    public static final int v = 8;
    public static final int v0 = 6;
    public static final int v1 = 14;
    public static final int v2 = 4;
    public static final int v3 = 10;
    public static final int v4 = 46;
    public static final int w = 9;
    public static final int[] w0;
    public static final int w1 = 15;
    public static final int w2 = 5;
    public static final int w3 = 12;
    public static final int w4 = 47;
    public static final int x = 10;
    public static final int x0 = 0;
    public static final int x1 = 18;
    public static final int x2 = 6;
    public static final int x3 = 14;
    public static final int x4 = 48;
    public static final int[] y;
    public static final int y0 = 1;
    public static final int y1 = 19;
    public static final int y2 = 7;
    public static final int y4 = 49;
    public static final int[] y3;
    /**
     * The lowercase single letters n through x run from 0 to 10, one step per letter; z does not
     * continue that run and holds 3.
     */
    public static final int z = 3;
    public static final int[] z0;
    public static final int z2 = 8;
    public static final int z3 = 0;
    public static final int z4 = 50;
    /**
     * The order of these declarations has no effect on the values. The static initializer below
     * assigns the arrays in its own order, which differs from the order written here.
     */
    public static final int[] A;
    public static final int[] A3;
    public static final int[] C0;
    public static final int[] I1;
    public static final int[] J4;
    public static final int[] M2;
    public static final int[] O2;
    public static final int[] Q2;
    public static final int[] S0;
    public static final int[] T1;
    public static final int[] U0;
    public static final int[] X0;
    public static final int[] b1;
    public static final int[] b2;
    public static final int[] b3;
    public static final int[] e2;
    public static final int[] g1;
    public static final int[] g2;
    public static final int[] j2;
    public static final int[] k3;
    public static final int[] m2;
    public static final int[] q2;
    public static final int[] z1;

    static {
        // Runs once, when the class is initialized, for instance on the first read of any of its
        // arrays. Each literal creates a new array. Every array here lists its values in ascending
        // order, and all the smaller values come before the larger ones, so a value added at its
        // sorted place keeps that order.
        a = new int[]{16842964, 16843919, 16844096, 2130969021, 2130969049, 2130969298, 2130969299, 2130969598};
        j = new int[]{2130969294, 2130969295};
        m = new int[]{16843840, 2130968682, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968699, 2130968700, 2130968701, 2130969539, 2130969542};
        y = new int[]{16843071, 16843072, 2130968770, 2130968771, 2130968772, 2130968774, 2130968775, 2130968776, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919};
        // A holds 40 values, so its valid indexes are 0 to 39. Its first value, 16842804, also
        // opens m2 and J4.
        A = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968807, 2130968808, 2130968810, 2130968812, 2130968813, 2130968814, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968827, 2130968828, 2130968829, 2130968831, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130969035, 2130969138, 2130969150, 2130969155, 2130969505, 2130969539, 2130969542, 2130969548, 2130969743, 2130969752};
        o0 = new int[]{2130968806, 2130968823, 2130968824, 2130968825, 2130969530, 2130969556, 2130969558};
        w0 = new int[]{2130969217, 2130969218};
        z0 = new int[]{2130968691, 2130968692};
        C0 = new int[]{16842766, 2130968682, 2130968683, 2130968710, 2130969021, 2130969035, 2130969064, 2130969065, 2130969138, 2130969148, 2130969346, 2130969458, 2130969505, 2130969539, 2130969542, 2130969548, 2130969819};
        // S0 holds only the first value of z0, but it is a separate array object from z0.
        S0 = new int[]{2130968691};
        U0 = new int[]{2130969194, 2130969302};
        X0 = new int[]{16843017, 16843264, 2130969103};
        b1 = new int[]{2130968675, 2130968676, 2130968677, 2130968678};
        g1 = new int[]{16843191, 16843192, 16843193, 16843194, 16843237, 2130968682, 2130968683, 2130968929, 2130969021, 2130969149, 2130969151, 2130969152, 2130969153, 2130969156, 2130969157, 2130969505, 2130969539, 2130969542, 2130969600, 2130969601};
        z1 = new int[]{16843277, 2130968963, 2130968964, 2130968965, 2130968966, 2130969468, 2130969852, 2130969853, 2130969854};
        // I1 opens with the same four values, 16843191 to 16843194, as g1. It shares 2130969187,
        // 2130969188 and 2130969200 with q2.
        I1 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969178, 2130969187, 2130969188, 2130969195, 2130969196, 2130969200};
        T1 = new int[]{16843237, 2130968773, 2130968807, 2130968809, 2130969505, 2130969539, 2130969542, 2130969594, 2130969600, 2130969601};
        b2 = new int[]{2130968740, 2130969821};
        // e2 holds only the last value of b2. Like every pair of arrays here, the two are distinct
        // objects, so writing to one does not change the other.
        e2 = new int[]{2130969821};
        // g2 holds only the pair 2130969539 and 2130969542. The same two values also appear in m,
        // A, C0, g1, T1 and A3.
        g2 = new int[]{2130969539, 2130969542};
        j2 = new int[]{16844159, 2130969301};
        // m2 equals j2 with 16842804 placed in front. Both end with the pair 16844159 and
        // 2130969301, so a value that must change in both arrays has to be edited in both
        // literals.
        m2 = new int[]{16842804, 16844159, 2130969301};
        q2 = new int[]{16842964, 16842973, 16843039, 2130969021, 2130969132, 2130969177, 2130969179, 2130969181, 2130969182, 2130969183, 2130969184, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969197, 2130969200, 2130969353};
        M2 = new int[]{2130969173};
        O2 = new int[]{2130968698};
        // Q2 holds ten values, from 2130968924 to 2130968934, skipping 2130968929; that skipped
        // value appears in g1 instead.
        Q2 = new int[]{2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934};
        b3 = new int[]{16843039, 2130968611, 2130968654, 2130968679, 2130968682, 2130968683, 2130969021, 2130969341};
        k3 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969093, 2130969101, 2130969712, 2130969747};
        y3 = new int[]{2130969745};
        // A3 is the longest array here, with 62 values and indexes 0 to 61. It is built mostly
        // from runs of consecutive numbers, such as 2130968716 to 2130968726, so an element's
        // position cannot be worked out from its value alone.
        A3 = new int[]{16842766, 16842906, 16843088, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969134, 2130969135, 2130969136, 2130969137, 2130969141, 2130969142, 2130969143, 2130969144, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969431, 2130969432, 2130969433, 2130969454, 2130969455, 2130969456, 2130969539, 2130969542, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969608, 2130969609, 2130969610};
        // J4 is the last array assigned. Like A and m2, it starts with 16842804, followed by the
        // two consecutive values 2130969033 and 2130969034.
        J4 = new int[]{16842804, 2130969033, 2130969034};
    }
}
