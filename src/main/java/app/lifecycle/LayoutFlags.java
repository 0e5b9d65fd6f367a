/*
 * Collects int constants: single bits from 14 to 29, one composite mask, small positive values and
 * two negative ones. As interface fields they are implicitly public, static and final compile-time
 * constants.
 */
package app.lifecycle;

/**
 * Integer flag and value constants.
 */
public interface LayoutFlags {

    public final static int VALUE_22 = 22; // hex 0x16
    public final static int BIT_17 = 0x00020000; // decimal 131072
    public final static int BIT_18 = 0x00040000; // decimal 262144
    public final static int BIT_19 = 0x00080000; // decimal 524288
    public final static int BIT_20 = 0x00100000; // decimal 1048576
    public final static int BIT_22 = 0x00400000; // decimal 4194304
    public final static int BIT_23 = 0x00800000; // decimal 8388608
    public final static int BIT_24 = 0x01000000; // decimal 16777216
    public final static int BIT_25 = 0x02000000; // decimal 33554432
    public final static int BIT_26 = 0x04000000; // decimal 67108864
    public final static int BIT_27 = 0x08000000; // decimal 134217728
    public final static int BIT_28 = 0x10000000; // decimal 268435456
    public final static int BIT_29 = 0x20000000; // decimal 536870912
    /**
     * Of the BIT_ constants above it holds only BIT_17, BIT_18, BIT_19, BIT_24 and BIT_27, plus
     * 0x10bd in the low bits, so ANDing with it clears BIT_20, BIT_22, BIT_23, BIT_25, BIT_26,
     * BIT_28 and BIT_29.
     */
    public final static int MASK_ALL = 0x090e10bd; // decimal 151916733

    /**
     * A hex literal with the top bit set is a negative int in two's complement, so these equal -1
     * and -2, not large positive numbers.
     */
    public final static int VALUE_MINUS_1 = 0xffffffff; // -1
    public final static int VALUE_MINUS_2 = 0xfffffffe; // -2
    public final static int VALUE_0 = 0x00000000; // 0
    public final static int VALUE_1 = 0x00000001; // 1
    public final static int VALUE_2 = 0x00000002; // 2
    public final static int VALUE_3 = 0x00000003; // 3
    public final static int VALUE_4 = 0x00000004; // 4
    public final static int VALUE_7 = 0x00000007; // 7
    public final static int VALUE_8 = 0x00000008; // 8
    public final static int VALUE_16 = 0x00000010; // 16
    /**
     * Same value as VALUE_16, so the two cannot both label cases in one switch without a
     * duplicate-label compile error.
     */
    public final static int VALUE_16_ALT = VALUE_16;
    /**
     * 65536, the bit just below BIT_17.
     */
    public final static int BIT_16 = 0x00010000;
    public final static int VALUE_32 = 0x00000020; // 32
    public final static int VALUE_128 = 0x00000080; // 128
    public final static int VALUE_256 = 0x00000100; // 256
    /**
     * Each of these is folded at compile time from the one before, so changing VALUE_256 moves all
     * four.
     */
    public final static int VALUE_512 = VALUE_256<<1; // 512
    public final static int VALUE_1024 = VALUE_512<<1; // 1024
    public final static int VALUE_2048 = VALUE_1024<<1; // 2048
    public final static int VALUE_4096 = VALUE_2048<<1; // 4096
    public final static int VALUE_14 = 0x0000000e; // 7<<1 // 14
    public final static int BIT_14_VALUE = 16384; // (1<<14)

}
