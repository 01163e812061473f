package com.cymeria.providerstools;

/**
 * Styleable attribute indices and the attribute id arrays they index into.
 */
public final class StyleableIds {
    /**
     * Indices repeat across groups (13, 14 and 15 appear more than once). So each index is valid
     * only against the array it was made for.
     */
    public static final int styleableA = 13;
    public static final int styleableB = 14;
    public static final int styleableC = 15;
    public static final int styleableD = 17;
    public static final int styleableF = 8;
    public static final int styleableH = 0;
    public static final int styleableI = 3;
    public static final int styleableJ = 4;
    public static final int styleableK = 5;
    public static final int styleableL = 6;
    public static final int styleableM = 8;
    public static final int styleableN = 9;
    public static final int styleableO = 10;
    public static final int styleableP = 11;
    public static final int styleableQ = 13;
    public static final int styleableR = 14;
    public static final int styleableS = 15;
    public static final int styleableT = 16;
    public static final int styleableU = 19;
    public static final int styleableV = 20;
    public static final int styleableW = 21;
    public static final int styleableX = 22;
    /**
     * 49 to 52 fit only attrArrayG, the one array here with more than 49 entries (it has 53).
     */
    public static final int styleableY = 49;
    public static final int styleableZ = 50;
    public static final int styleableA0 = 51;
    public static final int styleableB2 = 0;
    public static final int styleableB0 = 52;
    public static final int styleableC2 = 1;
    public static final int styleableD2 = 2;
    public static final int styleableD0 = 1;
    public static final int styleableE = 3;
    public static final int styleableE0 = 6;
    public static final int styleableF2 = 4;
    public static final int styleableF0 = 7;
    public static final int styleableG = 5;
    public static final int styleableG0 = 8;
    public static final int styleableH2 = 7;
    public static final int styleableH0 = 9;
    public static final int styleableI2 = 8;
    public static final int styleableI0 = 10;
    public static final int styleableJ2 = 9;
    public static final int styleableJ0 = 11;
    public static final int styleableK2 = 10;
    public static final int styleableK0 = 13;
    public static final int styleableL2 = 12;
    public static final int styleableL0 = 14;
    public static final int styleableM2 = 13;
    public static final int styleableM0 = 15;
    public static final int styleableO2 = 0;
    public static final int styleableP2 = 1;
    public static final int styleableQ2 = 2;
    public static final int styleableR2 = 3;
    public static final int styleableS2 = 4;
    public static final int styleableT2 = 5;
    public static final int styleableU2 = 6;
    public static final int styleableV2 = 7;
    public static final int styleableW2 = 8;
    public static final int styleableX2 = 10;
    public static final int styleableY2 = 11;
    public static final int styleableZ2 = 12;
    /**
     * 14 entries, so valid indices run 0 to 13. Reordering or inserting values shifts what every
     * index points at.
     */
    public static final int[] attrArrayA = {
            2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796,
            2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802};
    /**
     * 20 entries, indices 0 to 19. Values are in ascending order, as in every array here.
     */
    public static final int[] attrArrayN = {
            2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887,
            2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895,
            2130968896, 2130968897, 2130968898, 2130968899};
    /**
     * 9 entries, so indices 0 to 8 only.
     */
    public static final int[] attrArrayE = {
            2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130969546, 2130969552,
            2130969813};
    /**
     * 53 entries, indices 0 to 52.
     */
    public static final int[] attrArrayG = {
            2130968659, 2130968662, 2130968702, 2130968703, 2130968704, 2130968706, 2130968707, 2130968967,
            2130969026, 2130969107, 2130969108, 2130969119, 2130969120, 2130969126, 2130969348, 2130969352,
            2130969358, 2130969459, 2130969561, 2130969562, 2130969563, 2130969574, 2130969584, 2130969616,
            2130969620, 2130969630, 2130969633, 2130969635, 2130969636, 2130969641, 2130969642, 2130969643,
            2130969644, 2130969645, 2130969646, 2130969652, 2130969653, 2130969654, 2130969655, 2130969659,
            2130969660, 2130969661, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969672,
            2130969740, 2130969815, 2130969823, 2130969824, 2130969825};
    /**
     * 16 entries, indices 0 to 15.
     */
    public static final int[] attrArrayC0 = {
            2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116,
            2130969117, 2130969118, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969127};
}
