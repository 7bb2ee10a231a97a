/*
 * Builds int flag sets by bitwise OR and reads fields back by AND with fixed masks; every built
 * value has the 128 bit set, which getBit80 reads back.
 */
package app.player;

import android.annotation.SuppressLint;

/**
 * Methods that combine and mask flag bits.
 */
public final class FlagUtils {
    /**
     * For example, flagsOf(2) yields 2 | 0 | 0 | 0 | 128 = 130.
     */
    public static int flagsOf(int flag1) {
        return flagsOfThree(flag1, 0, 0);
    }

    @SuppressLint("WrongConstant")
    public static int combineFlags(int flag1, int flag2, int flag3, int flag4, int flag5) {
        return (flag1 | flag2) | flag3 | flag4 | flag5;
    }

    public static int flagsOfThree(int flag1, int flag2, int flag3) {
        return combineFlags(flag1, flag2, flag3, 0, 128);
    }

    @SuppressLint("WrongConstant")
    public static int getLowThreeBits(int flag) {
        return (flag & 7);
    }

    /**
     * Keeps the bits with values 8 and 16, so getBitsInMask18(30) returns 24 while
     * getLowThreeBits(30) returns 6.
     */
    @SuppressLint("WrongConstant")
    public static int getBitsInMask18(int flag) {
        return (flag & 24);
    }

    @SuppressLint("WrongConstant")
    public static int getBit20(int flag) {
        return (flag & 32);
    }

    @SuppressLint("WrongConstant")
    public static int getBit40(int flag) {
        return (flag & 64);
    }

    @SuppressLint("WrongConstant")
    public static int getBit80(int flag) {
        return (flag & 128);
    }
}
