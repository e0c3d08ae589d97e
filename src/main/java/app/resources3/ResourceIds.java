/*
 * Holds static lookup data for reading styled attributes: int fields that each hold a zero-based
 * position, int[] arrays of attribute ids, and three fields read from the app's generated R class
 * for a check box. There are no methods and no instance state; every member is a static field
 * assigned once, in the order written, when the class is initialized. Nothing in the class links a
 * given index field to a given array, so the caller must pair them, and a position means something
 * only in the one array it was written for.
 */
package app.resources3;

// Styleable attribute indices and the attribute id arrays they index into.
public final class ResourceIds {

    /**
     * First of the index fields. Each holds a zero-based position, so it works only with an array
     * longer than its value: this 9 needs at least 10 entries, or arr[attrIndexA0] throws
     * ArrayIndexOutOfBoundsException. None of these fields is final, so javac does not fold them
     * into callers as constants. Every use reads the field at run time, and none of them can be a
     * case label in a switch, because case labels must be constant expressions.
     */
    public static int attrIndexA0 = 9;
    public static int attrIndexA1 = 14;
    public static int attrIndexA2 = 8;
    public static int attrIndexA3 = 11;
    public static int attrIndexA4 = 5;
    /**
     * attrIndexA4 above also holds 5. Equal values do not mean the same attribute. A position
     * picks whatever id sits there in the array it is used with, so two fields with one value can
     * read different ids, and two fields with different values can read the same id from different
     * arrays.
     */
    public static int attrIndexA7 = 5;
    public static int attrIndexA8 = 25;
    /**
     * From here the fields ending in 9 form one unbroken run, A9 = 33 through Z9 = 58, rising by
     * one per letter. The count then carries on at attrIndexLowerAa = 59.
     */
    public static int attrIndexA9 = 33;
    public static int attrIndexB0 = 10;
    public static int attrIndexB1 = 15;
    public static int attrIndexB2 = 9;
    public static int attrIndexB3 = 12;
    public static int attrIndexB4 = 6;
    /**
     * The fields ending in 5 do not form one run. B5 through F5 count 0 to 4, then G5 jumps to 6
     * and leaves 5 unused, and later O5, R5, V5 and Z5 each drop back to 0. A shared suffix alone
     * does not show which array a field belongs with.
     */
    public static int attrIndexB5 = 0;
    public static int attrIndexB7 = 6;
    public static int attrIndexB8 = 26;
    public static int attrIndexB9 = 34;
    public static int attrIndexC0 = 11;
    public static int attrIndexC1 = 16;
    public static int attrIndexC2 = 10;
    public static int attrIndexC3 = 15;
    public static int attrIndexC4 = 7;
    public static int attrIndexC5 = 1;
    /**
     * attrIndexI6 and attrIndexK6 also hold 0, and the L6-to-W6 run climbs from 1 to 12. Y6 drops
     * back to 0 and Z6 then jumps to 3, so the fields ending in 6 cannot be read as one
     * consecutive sequence.
     */
    public static int attrIndexC6 = 0;
    public static int attrIndexC9 = 35;
    public static int attrIndexD0 = 12;
    public static int attrIndexD1 = 17;
    public static int attrIndexD2 = 11;
    public static int attrIndexD3 = 16;
    public static int attrIndexD4 = 8;
    public static int attrIndexD5 = 2;
    public static int attrIndexD8 = 0;
    public static int attrIndexD9 = 36;
    public static int attrIndexE0 = 13;
    public static int attrIndexE1 = 18;
    public static int attrIndexE2 = 12;
    public static int attrIndexE4 = 9;
    public static int attrIndexE5 = 3;
    public static int attrIndexE8 = 1;
    public static int attrIndexE9 = 37;
    public static int attrIndexF0 = 14;
    public static int attrIndexF1 = 19;
    public static int attrIndexF2 = 13;
    public static int attrIndexF3 = 0;
    public static int attrIndexF4 = 10;
    public static int attrIndexF5 = 4;
    /**
     * attrIndexF7 through attrIndexO7 count 0 to 9 with no gap. X7, Y7 and Z7 restart at 0, 1 and
     * 2. The lowercase-prefixed names ending in 7 further down start at 4 instead.
     */
    public static int attrIndexF7 = 0;
    public static int attrIndexF8 = 2;
    public static int attrIndexF9 = 38;
    /**
     * attrIndexG through attrIndexZ, the names with no digit, run 0 to 19 with no gap, one per
     * letter. Read together against one array, they would need it to hold at least 20 entries.
     * attrIndexZ = 19 is the highest of them.
     */
    public static int attrIndexG = 0;
    public static int attrIndexG0 = 15;
    public static int attrIndexG1 = 20;
    public static int attrIndexG2 = 14;
    public static int attrIndexG4 = 11;
    public static int attrIndexG5 = 6;
    public static int attrIndexG7 = 1;
    public static int attrIndexG8 = 3;
    public static int attrIndexG9 = 39;
    public static int attrIndexH = 1;
    public static int attrIndexH0 = 16;
    public static int attrIndexH1 = 21;
    public static int attrIndexH2 = 15;
    public static int attrIndexH3 = 0;
    public static int attrIndexH4 = 12;
    public static int attrIndexH5 = 7;
    public static int attrIndexH7 = 2;
    public static int attrIndexH8 = 4;
    public static int attrIndexH9 = 40;
    public static int attrIndexI = 2;
    public static int attrIndexI1 = 22;
    public static int attrIndexI2 = 16;
    public static int attrIndexI3 = 1;
    public static int attrIndexI4 = 13;
    public static int attrIndexI5 = 8;
    public static int attrIndexI6 = 0;
    public static int attrIndexI7 = 3;
    public static int attrIndexI8 = 5;
    public static int attrIndexI9 = 41;
    public static int attrIndexJ = 3;
    public static int attrIndexJ1 = 23;
    public static int attrIndexJ2 = 17;
    public static int attrIndexJ4 = 14;
    public static int attrIndexJ5 = 9;
    public static int attrIndexJ7 = 4;
    public static int attrIndexJ8 = 6;
    public static int attrIndexJ9 = 42;
    public static int attrIndexK = 4;
    /**
     * attrIndexK0 through attrIndexZ0 count 0 to 15 in steps of one, while A0 through H0 above
     * hold 9 to 16. So the values 9 to 15 each occur twice among the names ending in 0, once in
     * each run.
     */
    public static int attrIndexK0 = 0;
    public static int attrIndexK1 = 24;
    public static int attrIndexK2 = 18;
    public static int attrIndexK4 = 15;
    public static int attrIndexK5 = 10;
    public static int attrIndexK6 = 0;
    public static int attrIndexK7 = 5;
    public static int attrIndexK8 = 7;
    public static int attrIndexK9 = 43;
    public static int attrIndexL = 5;
    public static int attrIndexL0 = 1;
    public static int attrIndexL1 = 25;
    public static int attrIndexL2 = 19;
    public static int attrIndexL4 = 16;
    public static int attrIndexL6 = 1;
    public static int attrIndexL7 = 6;
    public static int attrIndexL8 = 8;
    public static int attrIndexL9 = 44;
    public static int attrIndexM = 6;
    public static int attrIndexM0 = 2;
    public static int attrIndexM1 = 26;
    public static int attrIndexM2 = 20;
    public static int attrIndexM3 = 0;
    /**
     * attrIndexL4 is 16 and this is 19, so nothing in this run holds 17 or 18. Because indices are
     * positional, adding or removing an array entry shifts the id at every later position. Each
     * index into that array that lies past the change must move by the same amount, and existing
     * gaps move with it.
     */
    public static int attrIndexM4 = 19;
    public static int attrIndexM6 = 2;
    public static int attrIndexM7 = 7;
    public static int attrIndexM8 = 9;
    public static int attrIndexM9 = 45;
    public static int attrIndexN = 7;
    public static int attrIndexN0 = 3;
    public static int attrIndexN1 = 27;
    public static int attrIndexN2 = 21;
    public static int attrIndexN3 = 1;
    public static int attrIndexN4 = 20;
    public static int attrIndexN6 = 3;
    public static int attrIndexN7 = 8;
    public static int attrIndexN8 = 10;
    public static int attrIndexN9 = 46;
    public static int attrIndexO = 8;
    public static int attrIndexO0 = 4;
    public static int attrIndexO1 = 28;
    public static int attrIndexO2 = 22;
    public static int attrIndexO3 = 2;
    public static int attrIndexO4 = 21;
    public static int attrIndexO5 = 0;
    public static int attrIndexO6 = 4;
    public static int attrIndexO7 = 9;
    /**
     * attrIndexN8 is 10 and this is 12, so 11 is skipped. attrIndexP8 = 14 then skips 13, and R8
     * and T8 further on both drop back to 0.
     */
    public static int attrIndexO8 = 12;
    public static int attrIndexO9 = 47;
    public static int attrIndexP = 9;
    public static int attrIndexP0 = 5;
    public static int attrIndexP1 = 29;
    public static int attrIndexP2 = 23;
    public static int attrIndexP5 = 1;
    public static int attrIndexP6 = 5;
    public static int attrIndexP8 = 14;
    public static int attrIndexP9 = 48;
    public static int attrIndexQ = 10;
    public static int attrIndexQ0 = 6;
    public static int attrIndexQ1 = 30;
    /**
     * attrIndexQ4 through attrIndexT4 count 0 to 3. V4 through Z4 count 1 to 5. A4 through L4
     * above hold 5 to 16. The same small numbers recur here under several unrelated names.
     */
    public static int attrIndexQ4 = 0;
    public static int attrIndexQ6 = 6;
    public static int attrIndexQ9 = 49;
    public static int attrIndexR = 11;
    public static int attrIndexR0 = 7;
    public static int attrIndexR1 = 31;
    public static int attrIndexR2 = 0;
    public static int attrIndexR4 = 1;
    public static int attrIndexR5 = 0;
    public static int attrIndexR6 = 7;
    public static int attrIndexR8 = 0;
    public static int attrIndexR9 = 50;
    public static int attrIndexS = 12;
    public static int attrIndexS0 = 8;
    public static int attrIndexS1 = 32;
    public static int attrIndexS2 = 1;
    public static int attrIndexS4 = 2;
    public static int attrIndexS5 = 1;
    public static int attrIndexS6 = 8;
    public static int attrIndexS9 = 51;
    public static int attrIndexT = 13;
    public static int attrIndexT0 = 9;
    public static int attrIndexT1 = 33;
    public static int attrIndexT4 = 3;
    public static int attrIndexT6 = 9;
    public static int attrIndexT8 = 0;
    public static int attrIndexT9 = 52;
    public static int attrIndexU = 14;
    public static int attrIndexU0 = 10;
    public static int attrIndexU1 = 34;
    public static int attrIndexU6 = 10;
    public static int attrIndexU8 = 1;
    public static int attrIndexU9 = 53;
    public static int attrIndexV = 15;
    public static int attrIndexV0 = 11;
    public static int attrIndexV1 = 35;
    public static int attrIndexV3 = 3;
    public static int attrIndexV4 = 1;
    public static int attrIndexV5 = 0;
    public static int attrIndexV6 = 11;
    public static int attrIndexV8 = 2;
    public static int attrIndexV9 = 54;
    public static int attrIndexW = 16;
    public static int attrIndexW0 = 12;
    public static int attrIndexW1 = 36;
    public static int attrIndexW3 = 4;
    public static int attrIndexW4 = 2;
    public static int attrIndexW5 = 1;
    public static int attrIndexW6 = 12;
    public static int attrIndexW8 = 3;
    public static int attrIndexW9 = 55;
    public static int attrIndexX = 17;
    public static int attrIndexX0 = 13;
    public static int attrIndexX1 = 37;
    public static int attrIndexX3 = 5;
    public static int attrIndexX4 = 3;
    public static int attrIndexX5 = 2;
    public static int attrIndexX7 = 0;
    public static int attrIndexX8 = 4;
    public static int attrIndexX9 = 56;
    public static int attrIndexY = 18;
    public static int attrIndexY0 = 14;
    /**
     * attrIndexX1 is 37 and this is 39, so no field in the run ending in 1 holds 38. attrIndexZ1 =
     * 40 continues the run by one. The lowercase-prefixed names ending in 1 below then restart
     * lower, at 16.
     */
    public static int attrIndexY1 = 39;
    public static int attrIndexY4 = 4;
    public static int attrIndexY6 = 0;
    public static int attrIndexY7 = 1;
    public static int attrIndexY8 = 5;
    public static int attrIndexY9 = 57;
    public static int attrIndexZ = 19;
    public static int attrIndexZ0 = 15;
    public static int attrIndexZ1 = 40;
    public static int attrIndexZ4 = 5;
    public static int attrIndexZ5 = 0;
    public static int attrIndexZ6 = 3;
    public static int attrIndexZ7 = 2;
    public static int attrIndexZ8 = 6;
    public static int attrIndexZ9 = 58;
    public static int attrIndexLowerA0 = 20;
    public static int attrIndexLowerA1 = 16;
    public static int attrIndexLowerA2 = 41;
    public static int attrIndexLowerA5 = 7;
    public static int attrIndexLowerA6 = 1;
    public static int attrIndexLowerA7 = 4;
    public static int attrIndexLowerA9 = 7;
    public static int attrIndexLowerAa = 59;
    public static int attrIndexLowerB0 = 21;
    public static int attrIndexLowerB1 = 17;
    public static int attrIndexLowerB5 = 8;
    public static int attrIndexLowerB6 = 2;
    public static int attrIndexLowerB7 = 7;
    public static int attrIndexLowerB8 = 0;
    public static int attrIndexLowerB9 = 8;
    public static int attrIndexLowerBa = 60;
    public static int attrIndexLowerC0 = 22;
    public static int attrIndexLowerC1 = 18;
    public static int attrIndexLowerC2 = 0;
    public static int attrIndexLowerC5 = 9;
    public static int attrIndexLowerC7 = 8;
    public static int attrIndexLowerC8 = 1;
    public static int attrIndexLowerC9 = 9;
    public static int attrIndexLowerCa = 61;
    public static int attrIndexLowerD0 = 23;
    public static int attrIndexLowerD1 = 19;
    public static int attrIndexLowerD2 = 1;
    public static int attrIndexLowerD5 = 10;
    public static int attrIndexLowerD7 = 9;
    public static int attrIndexLowerD8 = 2;
    public static int attrIndexLowerD9 = 10;
    /**
     * attrIndexLowerCa is 61 and this is 64, so positions 62 and 63 have no field here. The run
     * then climbs by one to attrIndexLowerMa = 73, the largest value among all the index fields.
     * Any array read with it must hold at least 74 entries.
     */
    public static int attrIndexLowerDa = 64;
    public static int attrIndexLowerE0 = 24;
    public static int attrIndexLowerE1 = 20;
    public static int attrIndexLowerE2 = 2;
    public static int attrIndexLowerE6 = 0;
    public static int attrIndexLowerE7 = 10;
    public static int attrIndexLowerE8 = 3;
    public static int attrIndexLowerE9 = 11;
    public static int attrIndexLowerEa = 65;
    public static int attrIndexLowerF0 = 25;
    public static int attrIndexLowerF1 = 21;
    public static int attrIndexLowerF2 = 3;
    public static int attrIndexLowerF3 = 0;
    public static int attrIndexLowerF5 = 0;
    public static int attrIndexLowerF6 = 1;
    public static int attrIndexLowerF7 = 11;
    public static int attrIndexLowerF8 = 4;
    public static int attrIndexLowerF9 = 12;
    public static int attrIndexLowerFa = 66;
    public static int attrIndexLowerG0 = 26;
    public static int attrIndexLowerG1 = 23;
    public static int attrIndexLowerG2 = 4;
    public static int attrIndexLowerG3 = 2;
    public static int attrIndexLowerG5 = 1;
    public static int attrIndexLowerG6 = 2;
    /**
     * attrIndexLowerF7 is 11 and this is 16. The names ending in 7 jump again from 17 (LowerH7) to
     * 24 (LowerI7) and on to 27 (LowerJ7), then restart at 0 with LowerL7.
     */
    public static int attrIndexLowerG7 = 16;
    public static int attrIndexLowerG8 = 5;
    public static int attrIndexLowerG9 = 13;
    public static int attrIndexLowerGa = 67;
    public static int attrIndexLowerH2 = 5;
    public static int attrIndexLowerH3 = 3;
    public static int attrIndexLowerH4 = 0;
    public static int attrIndexLowerH5 = 2;
    public static int attrIndexLowerH6 = 3;
    public static int attrIndexLowerH7 = 17;
    public static int attrIndexLowerH8 = 6;
    public static int attrIndexLowerH9 = 14;
    public static int attrIndexLowerHa = 68;
    public static int attrIndexLowerI0 = 1;
    public static int attrIndexLowerI2 = 6;
    public static int attrIndexLowerI3 = 4;
    public static int attrIndexLowerI4 = 1;
    public static int attrIndexLowerI5 = 3;
    public static int attrIndexLowerI6 = 4;
    public static int attrIndexLowerI7 = 24;
    public static int attrIndexLowerI8 = 7;
    public static int attrIndexLowerI9 = 15;
    public static int attrIndexLowerIa = 69;
    public static int attrIndexLowerJ0 = 2;
    public static int attrIndexLowerJ3 = 5;
    public static int attrIndexLowerJ5 = 4;
    public static int attrIndexLowerJ7 = 27;
    public static int attrIndexLowerJ8 = 8;
    public static int attrIndexLowerJ9 = 16;
    public static int attrIndexLowerJa = 70;
    public static int attrIndexLowerK0 = 3;
    public static int attrIndexLowerK1 = 3;
    public static int attrIndexLowerK3 = 6;
    public static int attrIndexLowerK5 = 5;
    public static int attrIndexLowerK8 = 9;
    public static int attrIndexLowerK9 = 17;
    public static int attrIndexLowerKa = 71;
    /**
     * attrIndexLowerL through attrIndexLowerT count 0 to 8, and the separate trio attrIndexLowerW,
     * X and Y counts 0 to 2. The no-digit names G to Z above already use 0 to 19, so these numbers
     * recur under different names with no shared array implied.
     */
    public static int attrIndexLowerL = 0;
    public static int attrIndexLowerL0 = 4;
    public static int attrIndexLowerL2 = 0;
    public static int attrIndexLowerL5 = 6;
    public static int attrIndexLowerL7 = 0;
    public static int attrIndexLowerL8 = 10;
    public static int attrIndexLowerL9 = 18;
    public static int attrIndexLowerLa = 72;
    public static int attrIndexLowerM = 1;
    public static int attrIndexLowerM0 = 5;
    public static int attrIndexLowerM2 = 1;
    public static int attrIndexLowerM3 = 0;
    public static int attrIndexLowerM5 = 7;
    public static int attrIndexLowerM7 = 1;
    public static int attrIndexLowerM8 = 11;
    public static int attrIndexLowerM9 = 19;
    public static int attrIndexLowerMa = 73;
    public static int attrIndexLowerN = 2;
    public static int attrIndexLowerN0 = 6;
    public static int attrIndexLowerN1 = 0;
    public static int attrIndexLowerN3 = 1;
    public static int attrIndexLowerN4 = 0;
    public static int attrIndexLowerN5 = 8;
    public static int attrIndexLowerN7 = 2;
    public static int attrIndexLowerN8 = 12;
    public static int attrIndexLowerN9 = 20;
    public static int attrIndexLowerO = 3;
    public static int attrIndexLowerO0 = 7;
    public static int attrIndexLowerO1 = 1;
    public static int attrIndexLowerO2 = 0;
    public static int attrIndexLowerO4 = 1;
    public static int attrIndexLowerO5 = 9;
    public static int attrIndexLowerO7 = 3;
    public static int attrIndexLowerO8 = 13;
    public static int attrIndexLowerO9 = 21;
    /**
     * After attrIndexLowerMa = 73, the names ending in a restart at 0 here, followed by LowerPa =
     * 1 and LowerQa = 2. This makes a second short run that is not contiguous with the 59-to-73
     * run.
     */
    public static int attrIndexLowerOa = 0;
    public static int attrIndexLowerP = 4;
    public static int attrIndexLowerP0 = 8;
    public static int attrIndexLowerP1 = 3;
    public static int attrIndexLowerP2 = 1;
    public static int attrIndexLowerP3 = 0;
    public static int attrIndexLowerP4 = 2;
    public static int attrIndexLowerP7 = 4;
    public static int attrIndexLowerP8 = 14;
    public static int attrIndexLowerP9 = 22;
    public static int attrIndexLowerPa = 1;
    public static int attrIndexLowerQ = 5;
    public static int attrIndexLowerQ1 = 4;
    public static int attrIndexLowerQ2 = 2;
    public static int attrIndexLowerQ3 = 1;
    public static int attrIndexLowerQ4 = 3;
    public static int attrIndexLowerQ5 = 0;
    public static int attrIndexLowerQ7 = 5;
    public static int attrIndexLowerQ8 = 15;
    public static int attrIndexLowerQ9 = 23;
    public static int attrIndexLowerQa = 2;
    public static int attrIndexLowerR = 6;
    public static int attrIndexLowerR0 = 0;
    public static int attrIndexLowerR1 = 5;
    public static int attrIndexLowerR3 = 2;
    public static int attrIndexLowerR4 = 4;
    public static int attrIndexLowerR5 = 1;
    public static int attrIndexLowerR7 = 6;
    public static int attrIndexLowerR8 = 16;
    public static int attrIndexLowerR9 = 24;
    public static int attrIndexLowerS = 7;
    public static int attrIndexLowerS0 = 1;
    public static int attrIndexLowerS1 = 6;
    public static int attrIndexLowerS2 = 0;
    public static int attrIndexLowerS3 = 3;
    public static int attrIndexLowerS4 = 5;
    public static int attrIndexLowerS5 = 2;
    public static int attrIndexLowerS7 = 7;
    public static int attrIndexLowerS8 = 17;
    public static int attrIndexLowerS9 = 25;
    public static int attrIndexLowerT = 8;
    public static int attrIndexLowerT0 = 2;
    public static int attrIndexLowerT1 = 7;
    public static int attrIndexLowerT2 = 1;
    public static int attrIndexLowerT3 = 4;
    public static int attrIndexLowerT4 = 6;
    public static int attrIndexLowerT5 = 3;
    public static int attrIndexLowerT7 = 8;
    public static int attrIndexLowerT8 = 18;
    public static int attrIndexLowerT9 = 26;
    public static int attrIndexLowerU0 = 3;
    public static int attrIndexLowerU1 = 8;
    public static int attrIndexLowerU2 = 2;
    public static int attrIndexLowerU3 = 5;
    public static int attrIndexLowerU5 = 4;
    public static int attrIndexLowerU7 = 9;
    public static int attrIndexLowerU8 = 19;
    public static int attrIndexLowerU9 = 27;
    public static int attrIndexLowerV0 = 4;
    public static int attrIndexLowerV1 = 9;
    public static int attrIndexLowerV2 = 3;
    public static int attrIndexLowerV3 = 6;
    public static int attrIndexLowerV4 = 0;
    public static int attrIndexLowerV5 = 5;
    public static int attrIndexLowerV8 = 20;
    public static int attrIndexLowerV9 = 28;
    public static int attrIndexLowerW = 0;
    public static int attrIndexLowerW0 = 5;
    public static int attrIndexLowerW1 = 10;
    public static int attrIndexLowerW2 = 4;
    public static int attrIndexLowerW3 = 7;
    public static int attrIndexLowerW4 = 1;
    public static int attrIndexLowerW5 = 6;
    public static int attrIndexLowerW8 = 21;
    public static int attrIndexLowerW9 = 29;
    public static int attrIndexLowerX = 1;
    public static int attrIndexLowerX0 = 6;
    public static int attrIndexLowerX1 = 11;
    public static int attrIndexLowerX2 = 5;
    public static int attrIndexLowerX3 = 8;
    public static int attrIndexLowerX4 = 2;
    public static int attrIndexLowerX5 = 7;
    public static int attrIndexLowerX7 = 2;
    public static int attrIndexLowerX8 = 22;
    public static int attrIndexLowerX9 = 30;
    public static int attrIndexLowerY = 2;
    public static int attrIndexLowerY0 = 7;
    public static int attrIndexLowerY1 = 12;
    public static int attrIndexLowerY2 = 6;
    public static int attrIndexLowerY3 = 9;
    public static int attrIndexLowerY4 = 3;
    /**
     * Within the run that starts at attrIndexLowerQ5 = 0 and climbs by one to attrIndexLowerX5 =
     * 7, this field jumps to 11, leaving 8 to 10 unused in the run. attrIndexLowerZ5 then follows
     * at 12.
     */
    public static int attrIndexLowerY5 = 11;
    public static int attrIndexLowerY7 = 3;
    public static int attrIndexLowerY8 = 23;
    public static int attrIndexLowerY9 = 31;
    public static int attrIndexLowerZ0 = 8;
    public static int attrIndexLowerZ1 = 13;
    public static int attrIndexLowerZ2 = 7;
    public static int attrIndexLowerZ3 = 10;
    public static int attrIndexLowerZ4 = 4;
    public static int attrIndexLowerZ5 = 12;
    public static int attrIndexLowerZ7 = 4;
    public static int attrIndexLowerZ8 = 24;
    public static int attrIndexLowerZ9 = 32;

    /**
     * First of the id arrays. It holds 29 ids, so positions 0 to 28 are valid, and its entries
     * rise from first to last. Each array is created once when the class is initialized, and every
     * reader gets that same object. Writing an element changes what all later readers see.
     */
    public static int[] styleableLowerA = {2130968716, 2130968723, 2130968724, 2130968955, 2130968956, 2130968957, 2130968958,
            2130968959, 2130968960, 2130969001, 2130969024, 2130969025, 2130969058, 2130969184, 2130969192, 2130969198,
            2130969199, 2130969203, 2130969217, 2130969239, 2130969363, 2130969516, 2130969575, 2130969583, 2130969584,
            2130969699, 2130969703, 2130969823, 2130969837};
    /**
     * A single-element array, so only position 0 is valid. The same id opens styleableA3,
     * styleableLowerF4 and styleableLowerV6, where position 0 also reads it.
     */
    public static int[] styleableLowerB = {16842931};
    public static int[] styleableLowerC = {16843071};
    /**
     * Empty, with length 0, so any index throws ArrayIndexOutOfBoundsException. A loop over it
     * runs zero times, and a search through it finds nothing. styleableLowerZ below is also empty.
     */
    public static int[] styleableLowerD = {};
    /**
     * Five of its six ids also appear in styleableLowerA, but at other positions: 2130969184 is at
     * index 3 here and index 13 there. An index written for one of the two arrays reads a
     * different id, or overruns, when used with the other.
     */
    public static int[] styleableLowerE = {2130968716, 2130968723, 2130968871, 2130969184, 2130969703, 2130969837};
    public static int[] styleableLowerF = {2130969088, 2130969223};
    public static int[] styleableLowerG = {16842994, 2130968788, 2130968791, 2130969351, 2130969352, 2130969511, 2130969643,
            2130969651};
    /**
     * styleableR7 further down holds the same six ids in the same order. They are two separate
     * array objects: == between them is false while Arrays.equals is true, and a write to one does
     * not show in the other.
     */
    public static int[] styleableLowerH = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] styleableLowerI = {16842960, 16843161};
    public static int[] styleableLowerJ = {16843161, 16843849, 16843850, 16843851};
    public static int[] styleableLowerK = {16842964, 16843919, 16844096, 2130969058, 2130969089, 2130969340, 2130969341, 2130969342,
            2130969689};
    public static int[] styleableLowerU = {2130969680, 2130969681, 2130969685, 2130969686};
    public static int[] styleableLowerV = {2130969337, 2130969338, 2130969339};
    public static int[] styleableLowerZ = {};
    public static int[] styleableA = {16843033, 2130969668, 2130969820, 2130969821};
    public static int[] styleableB = {16843074, 2130969814, 2130969815, 2130969816};
    public static int[] styleableC = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * 22 ids, positions 0 to 21. styleableC8 ends with the same two ids as this array, 2130969746
     * and 2130969795. Here they sit at positions 20 and 21, but in styleableC8 they sit at 14 and
     * 15.
     */
    public static int[] styleableD = {16842804, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130969038,
            2130969039, 2130969040, 2130969041, 2130969043, 2130969044, 2130969045, 2130969046, 2130969062, 2130969123,
            2130969159, 2130969168, 2130969267, 2130969344, 2130969746, 2130969795};
    /**
     * 127 ids, so positions 0 to 126 are valid, and every index field's value, up to 73, falls
     * inside it. The ids climb but not always by one, for example from 2130968648 straight to
     * 2130968650. No position can be worked out from an id by subtraction.
     */
    public static int[] styleableE = {16842839, 16842926, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641,
            2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968650, 2130968651,
            2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660,
            2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968674,
            2130968684, 2130968685, 2130968686, 2130968687, 2130968707, 2130968761, 2130968780, 2130968781, 2130968782,
            2130968783, 2130968784, 2130968793, 2130968794, 2130968823, 2130968834, 2130968884, 2130968885, 2130968886,
            2130968888, 2130968889, 2130968890, 2130968891, 2130968916, 2130968918, 2130968940, 2130968970, 2130969021,
            2130969022, 2130969023, 2130969027, 2130969033, 2130969051, 2130969052, 2130969055, 2130969056, 2130969057,
            2130969198, 2130969215, 2130969347, 2130969348, 2130969349, 2130969350, 2130969353, 2130969354, 2130969355,
            2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969543, 2130969544, 2130969545,
            2130969574, 2130969576, 2130969588, 2130969592, 2130969593, 2130969594, 2130969615, 2130969618, 2130969619,
            2130969620, 2130969661, 2130969662, 2130969710, 2130969769, 2130969771, 2130969772, 2130969773, 2130969775,
            2130969776, 2130969777, 2130969778, 2130969784, 2130969785, 2130969840, 2130969841, 2130969844, 2130969845,
            2130969891, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907,
            2130969908, 2130969909};
    public static int[] styleableF = {2130968706, 2130968717, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731,
            2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741,
            2130968742, 2130968743, 2130969200, 2130969201, 2130969266, 2130969450, 2130969454, 2130969523, 2130969525,
            2130969889, 2130969890};
    public static int[] styleableLowerH0 = {16843065, 2130969189, 2130969218, 2130969463, 2130969636, 2130969638, 2130969853,
            2130969856, 2130969861};
    public static int[] styleableLowerQ0 = {2130968676, 2130968725, 2130969058, 2130969107, 2130969108, 2130969109, 2130969110,
            2130969111, 2130969112, 2130969113, 2130969193, 2130969459, 2130969515, 2130969535, 2130969537, 2130969538,
            2130969600};
    public static int[] styleableI0 = {16843072, 2130968946, 2130969233, 2130969623, 2130969631};
    public static int[] styleableJ0 = {16843039, 16843040, 16843840, 2130968725, 2130968750, 2130968751, 2130968752, 2130968753,
            2130968754, 2130968756, 2130968757, 2130968758, 2130968759, 2130969178, 2130969390, 2130969391, 2130969392,
            2130969535, 2130969537, 2130969538, 2130969542, 2130969623, 2130969631, 2130969635};
    /**
     * One entry; only index 0 is valid.
     */
    public static int[] styleableLowerH1 = {2130968688};
    public static int[] styleableLowerI1 = {2130969587, 2130969634};
    public static int[] styleableLowerJ1 = {16843071, 16843072, 2130968810, 2130968811, 2130968812, 2130968814, 2130968815,
            2130968816, 2130968961, 2130968962, 2130968964, 2130968965, 2130968967};
    public static int[] styleableLowerL1 = {16843016, 2130968820, 2130968821, 2130968822};
    public static int[] styleableLowerM1 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968826,
            2130968827, 2130968831, 2130968832, 2130968835, 2130968836, 2130968837, 2130968839, 2130968840, 2130968841,
            2130968842, 2130968843, 2130968844, 2130968845, 2130968850, 2130968851, 2130968852, 2130968854, 2130968864,
            2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130969074, 2130969190, 2130969204,
            2130969208, 2130969603, 2130969623, 2130969631, 2130969640, 2130969786, 2130969796};
    public static int[] styleableB2 = {2130968825, 2130968846, 2130968847, 2130968848, 2130969621, 2130969652, 2130969653};
    public static int[] styleableJ2 = {2130969219, 2130969221, 2130969222};
    public static int[] styleableK2 = {2130968860, 2130968863};
    public static int[] styleableN2 = {2130968861, 2130969428, 2130969622};
    public static int[] styleableR2 = {2130968875, 2130968876, 2130968877, 2130968968, 2130969091, 2130969092, 2130969093,
            2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969106, 2130969170, 2130969453, 2130969609,
            2130969611, 2130969690, 2130969823, 2130969825, 2130969826, 2130969833, 2130969836, 2130969839};
    public static int[] styleableQ2 = {2130969281, 2130969282};
    public static int[] styleableT2 = {16843173, 16843551, 16844359, 2130968689, 2130969262};
    public static int[] styleableU2 = {16843015, 2130968785, 2130968796, 2130968797};
    /**
     * styleableV2 and styleableY2 below share most of their ids, but Y2 inserts two extra entries
     * after 16843072. From there on, the shared ids sit two or more positions later in Y2:
     * 16843551 is at index 13 here and at index 15 there. An index taken from one of these arrays
     * reads a different id in the other.
     */
    public static int[] styleableV2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968696, 2130968745,
            2130968746, 2130968747, 2130968819, 2130968950, 2130968951, 2130969037, 2130969139, 2130969140, 2130969141,
            2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
            2130969151, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969283, 2130969284, 2130969285,
            2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
            2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
            2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
            2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
            2130969322, 2130969323, 2130969324, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331,
            2130969332, 2130969333, 2130969505, 2130969506, 2130969551, 2130969562, 2130969865, 2130969867, 2130969892};
    /**
     * Starts with the same id as styleableV2 and styleableY2, 16842948, but its second entry
     * already differs (16842965 here, 16842960 there). Even small indices do not carry over among
     * the three arrays.
     */
    public static int[] styleableW2 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130968745, 2130968746, 2130968747, 2130968819,
            2130968947, 2130968950, 2130968951, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144,
            2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969153, 2130969154,
            2130969155, 2130969156, 2130969157, 2130969275, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
            2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
            2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
            2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
            2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
            2130969324, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
            2130969336};
    public static int[] styleableX2 = {2130968953, 2130969567};
    public static int[] styleableY2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968696, 2130968745, 2130968746, 2130968747, 2130968819, 2130968950, 2130968951, 2130969019, 2130969037,
            2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
            2130969148, 2130969149, 2130969150, 2130969151, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
            2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
            2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
            2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
            2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969326, 2130969327, 2130969328,
            2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969505, 2130969506, 2130969551, 2130969562,
            2130969865, 2130969867};
    public static int[] styleableZ2 = {2130969261, 2130969688};
    public static int[] styleableA3 = {16842931, 2130969278, 2130969279, 2130969280, 2130969325, 2130969334, 2130969335};
    public static int[] styleableB3 = {2130968705, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000,
            2130969002, 2130969003};
    public static int[] styleableC3 = {2130968703, 2130968704, 2130968744, 2130968883, 2130969042, 2130969177, 2130969660,
            2130969798};
    /**
     * A single entry, 2130969058. The same id sits at index 1 in styleableE3, index 2 in
     * styleableLowerQ0 and index 3 in styleableLowerK. Only position 0 is valid here.
     */
    public static int[] styleableD3 = {2130969058};
    public static int[] styleableE3 = {2130968874, 2130969058, 2130969099, 2130969100, 2130969190, 2130969640, 2130969644};
    /**
     * styleableE3Upper below holds only this array's first id, 2130968748. Index 0 reads the same
     * id from both, while index 1 is valid here alone.
     */
    public static int[] styleableLowerL3 = {2130968748, 2130968749};
    public static int[] styleableO3 = {16842766, 2130968725, 2130968726, 2130968760, 2130969058, 2130969074, 2130969114,
            2130969115, 2130969190, 2130969202, 2130969452, 2130969581, 2130969603, 2130969623, 2130969631, 2130969640,
            2130969882};
    /**
     * Its content is unrelated to styleableE3 above despite the shared stem: that array has seven
     * ids and this one has one. Any index meant for styleableE3 other than 0 overruns here, and
     * index 0 reads a different id in each.
     */
    public static int[] styleableE3Upper = {2130968748};
    public static int[] styleableG3 = {2130969250, 2130969345};
    public static int[] styleableJ3 = {2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166};
    public static int[] styleableK3 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969158, 2130969167, 2130969168,
            2130969169, 2130969872};
    public static int[] styleableL3 = {16843017, 16843264, 2130969172};
    public static int[] styleableP3 = {16842755, 16842960, 16842961};
    /**
     * The same as styleableP3 above with its middle entry removed. 16842755 stays at index 0 in
     * both, but 16842961 moves from index 2 there to index 1 here.
     */
    public static int[] styleableQ3 = {16842755, 16842961};
    public static int[] styleableR3 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static int[] styleableS3 = {16843173, 16844052};
    public static int[] styleableT3 = {2130968691, 2130968779, 2130968969, 2130968990, 2130969533, 2130969604, 2130969605,
            2130969607, 2130969894};
    public static int[] styleableU3 = {2130969390, 2130969391, 2130969392, 2130969535, 2130969537, 2130969538, 2130969540,
            2130969542};
    public static int[] styleableY3 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968994, 2130969176, 2130969505, 2130969507, 2130969865, 2130969867};
    /**
     * styleableZ3 and styleableLowerB4 agree at positions 0 to 15, then diverge. Position 16 holds
     * 2130969896 here but 2130969895 in LowerB4, and the ids 2130969896 to 2130969898 each sit one
     * position later there. Both arrays have 20 entries.
     */
    public static int[] styleableZ3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968994, 2130969176, 2130969505, 2130969507, 2130969865, 2130969867, 2130969896, 2130969897,
            2130969898, 2130969899};
    public static int[] styleableLowerA4 = {2130968994, 2130969037, 2130969176, 2130969259, 2130969507, 2130969551, 2130969557,
            2130969558, 2130969559, 2130969560, 2130969654, 2130969865};
    public static int[] styleableLowerB4 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968994, 2130969176, 2130969505, 2130969507, 2130969865, 2130969867, 2130969895, 2130969896,
            2130969897, 2130969898};
    public static int[] styleableLowerC4 = {2130969176, 2130969507, 2130969508, 2130969509, 2130969526, 2130969528, 2130969529,
            2130969869, 2130969870, 2130969871};
    public static int[] styleableLowerD4 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968745, 2130968746, 2130968747, 2130968819, 2130968950, 2130968951, 2130969283, 2130969284, 2130969285,
            2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
            2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
            2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
            2130969313, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322,
            2130969323, 2130969324, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
            2130969333, 2130969451, 2130969456, 2130969462, 2130969466};
    public static int[] styleableLowerE4 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969025, 2130969031, 2130969457,
            2130969639};
    public static int[] styleableLowerF4 = {16842931, 16842996, 16842997, 16843137};
    public static int[] styleableLowerG4 = {2130969216, 2130969220};
    public static int[] styleableLowerJ4 = {16843436, 16843437};
    public static int[] styleableLowerK4 = {2130968718, 2130968719, 2130968720, 2130968721, 2130968725};
    public static int[] styleableLowerL4 = {2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405};
    public static int[] styleableLowerM4 = {16843296, 16843916, 2130969050, 2130969647, 2130969648, 2130969649, 2130969650};
    public static int[] styleableU4 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968725, 2130968726,
            2130968978, 2130969058, 2130969203, 2130969205, 2130969206, 2130969207, 2130969209, 2130969210, 2130969603,
            2130969623, 2130969631, 2130969691, 2130969692, 2130969838};
    public static int[] styleableP4 = {16842766, 2130968824, 2130969621, 2130969653};
    public static int[] styleableU4Upper = {16843277, 2130968725, 2130969007, 2130969008, 2130969009, 2130969010, 2130969521,
            2130969591, 2130969911, 2130969912, 2130969913};
    public static int[] styleableLowerE5 = {16843191, 16843192, 16843193, 16843194, 2130969231, 2130969243, 2130969244, 2130969251,
            2130969252, 2130969257};
    public static int[] styleableLowerP5 = {16843237, 2130968813, 2130968826, 2130968828, 2130968829, 2130968830, 2130968831,
            2130969603, 2130969623, 2130969631, 2130969682, 2130969691, 2130969692};
    public static int[] styleableA5 = {16843015, 2130968785, 2130968787, 2130968789, 2130968790, 2130968796, 2130968818,
            2130968833, 2130969077, 2130969084, 2130969884};
    public static int[] styleableL5 = {2130969683, 2130969684};
    public static int[] styleableM5 = {2130969026, 2130969028, 2130969029, 2130969032, 2130969268};
    public static int[] styleableN5 = {2130968796, 2130969884};
    /**
     * These two ids appear side by side in many arrays in this class, such as styleableO3,
     * styleableU4 and styleableE7, but at a different position in each. Only their order, not
     * their index, carries over from one array to another.
     */
    public static int[] styleableQ5 = {2130969623, 2130969631};
    public static int[] styleableT5 = {2130969801, 2130969802, 2130969803, 2130969804, 2130969857, 2130969858, 2130969859};
    /**
     * styleableU5 and styleableY5 below differ only at position 0. Positions 1 and 2 read the same
     * two ids from either array.
     */
    public static int[] styleableU5 = {16843958, 16844159, 2130969344};
    public static int[] styleableY5 = {16842804, 16844159, 2130969344};
    public static int[] styleableLowerC6 = {2130968725, 2130968862, 2130969260};
    public static int[] styleableLowerD6 = {2130969364, 2130969366, 2130969515, 2130969700, 2130969824};
    public static int[] styleableLowerJ6 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] styleableLowerK6 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968649, 2130968669, 2130968671, 2130968690, 2130968954,
            2130969209, 2130969210, 2130969524, 2130969637, 2130969847};
    public static int[] styleableLowerL6 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969580,
            2130969693};
    public static int[] styleableLowerM6 = {2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472};
    public static int[] styleableLowerN6 = {2130968696, 2130969037, 2130969504, 2130969506, 2130969551, 2130969865};
    public static int[] styleableLowerO6 = {2130969527, 2130969530};
    public static int[] styleableLowerP6 = {2130968700, 2130968991, 2130969275, 2130969473, 2130969505, 2130969641};
    public static int[] styleableLowerQ6 = {2130969011, 2130969276};
    public static int[] styleableLowerR6 = {2130969743, 2130969744, 2130969745};
    public static int[] styleableLowerS6 = {16843093, 16843097, 16843173, 2130969389, 2130969623};
    public static int[] styleableLowerT6 = {2130968672, 2130968725, 2130969058, 2130969229, 2130969230, 2130969235, 2130969236,
            2130969240, 2130969241, 2130969242, 2130969254, 2130969255, 2130969256, 2130969257, 2130969265, 2130969458};
    public static int[] styleableLowerU6 = {2130969183, 2130969238, 2130969460, 2130969535, 2130969540, 2130969542, 2130969623,
            2130969631};
    public static int[] styleableLowerV6 = {16842931, 16842964, 16842973, 16843039, 2130968763, 2130969028, 2130969029, 2130969048,
            2130969058, 2130969183, 2130969230, 2130969232, 2130969234, 2130969235, 2130969236, 2130969237, 2130969242,
            2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969253, 2130969255,
            2130969257, 2130969258, 2130969458, 2130969623, 2130969631, 2130969694, 2130969695, 2130969696, 2130969697,
            2130969848};
    public static int[] styleableLowerW6 = {2130968859, 2130969741};
    public static int[] styleableLowerX6 = {2130969034, 2130969035, 2130969036, 2130969343, 2130969447, 2130969455, 2130969510,
            2130969519, 2130969531, 2130969849, 2130969850, 2130969851};
    public static int[] styleableLowerY6 = {16843126, 16843465, 2130969532};
    public static int[] styleableLowerZ6 = {2130969679};
    public static int[] styleableA6 = {16842972, 16843551, 2130969314, 2130969505, 2130969892};
    /**
     * One entry, 2130969428, which styleableN2 also holds, at index 1. Index 0 here and index 1
     * there read the same id.
     */
    public static int[] styleableB6 = {2130969428};
    public static int[] styleableD6 = {2130969464, 2130969888};
    public static int[] styleableE6 = {2130969534, 2130969541};
    public static int[] styleableF6 = {16842948, 16842987, 16842993, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120,
            2130969277, 2130969602, 2130969659, 2130969669};
    public static int[] styleableG6 = {2130969224};
    public static int[] styleableH6 = {2130968755};
    public static int[] styleableJ6 = {16842804, 16843087, 16843088, 2130968725, 2130969012, 2130969015, 2130969058, 2130969171,
            2130969191, 2130969515, 2130969691, 2130969692, 2130969822};
    public static int[] styleableX6 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968694,
            2130968695, 2130968708, 2130968715, 2130968725, 2130968864, 2130968945, 2130969014, 2130969179, 2130969183,
            2130969191, 2130969211, 2130969274, 2130969585, 2130969586, 2130969612, 2130969613, 2130969614, 2130969698,
            2130969707, 2130969883, 2130969893};
    public static int[] styleableLowerK7 = {2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968979, 2130968980,
            2130968981, 2130968982, 2130968983};
    public static int[] styleableV7 = {2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967,
            2130969623, 2130969631, 2130969691, 2130969692};
    public static int[] styleableLowerW7 = {16843039, 16843040, 16843840, 2130968725, 2130968750, 2130968972, 2130969623, 2130969631};
    public static int[] styleableC7 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969181, 2130969182, 2130969263,
            2130969264, 2130969465, 2130969799, 2130969800, 2130969805, 2130969806, 2130969807, 2130969811, 2130969812,
            2130969813, 2130969817, 2130969818, 2130969819, 2130969853, 2130969854, 2130969855, 2130969860};
    public static int[] styleableD7 = {2130969656, 2130969657, 2130969658};
    public static int[] styleableE7 = {16843039, 2130968670, 2130968697, 2130968722, 2130968725, 2130968726, 2130969058,
            2130969448, 2130969623, 2130969631};
    public static int[] styleableP7 = {16842930, 16843126, 16843131, 16843362, 2130969575};
    public static int[] styleableQ7 = {16842960, 2130968952};
    public static int[] styleableR7 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * One entry, 16843161. It is the last id of styleableLowerI (index 1) and the first of
     * styleableLowerJ (index 0).
     */
    public static int[] styleableS7 = {16843161};
    public static int[] styleableT7 = {2130969016};
    public static int[] styleableU7 = {16843044, 16843045, 16843074, 2130969642, 2130969667, 2130969708, 2130969709, 2130969711,
            2130969808, 2130969809, 2130969810, 2130969852, 2130969862, 2130969863};
    /**
     * A single entry, 2130969884, which is also the last id of styleableA5 and of styleableN5. It
     * is separate from styleableV7 above, which has eleven entries and does not contain this id.
     */
    public static int[] styleableV7Upper = {2130969884};
    public static int[] styleableW7 = {16842754, 16842994, 16843087};
    /**
     * 27 ids, positions 0 to 26. The ids climb by one through index 21 (2130969733), then skip
     * 2130969734 and 2130969737. Past index 21, an id's position cannot be found by subtracting
     * the first id.
     */
    public static int[] styleableA8 = {2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718,
            2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727,
            2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969735, 2130969736, 2130969738,
            2130969739, 2130969740};
    public static int[] styleableC8 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969159, 2130969168, 2130969746, 2130969795};
    public static int[] styleableQ8 = {2130969790};
    public static int[] styleableS8 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968768,
            2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777,
            2130968778, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968992, 2130968993,
            2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969078,
            2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969085, 2130969086, 2130969090, 2130969185,
            2130969186, 2130969187, 2130969188, 2130969194, 2130969195, 2130969196, 2130969197, 2130969546, 2130969547,
            2130969548, 2130969549, 2130969550, 2130969564, 2130969565, 2130969566, 2130969577, 2130969578, 2130969579,
            2130969623, 2130969631, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678,
            2130969704, 2130969705, 2130969706};
    public static int[] styleableNa = {16842804, 2130969072, 2130969073};
    /**
     * It holds 2130968955 through 2130968960 at positions 5 to 10. styleableLowerA holds the same
     * six ids at positions 3 to 8, so indices into that block differ by two between the arrays.
     */
    public static int[] styleableRa = {16842927, 16843072, 2130968786, 2130968872, 2130968873, 2130968955, 2130968956,
            2130968957, 2130968958, 2130968959, 2130968960, 2130969363, 2130969365, 2130969449, 2130969458, 2130969513,
            2130969514, 2130969575, 2130969699, 2130969701, 2130969702, 2130969823, 2130969827, 2130969828, 2130969829,
            2130969830, 2130969831, 2130969832, 2130969834, 2130969835};
    public static int[] styleableSa = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968725};
    public static int[] styleableTa = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840};
    public static int[] styleableUa = {16842960, 2130968714, 2130968948, 2130968949, 2130969053, 2130969276, 2130969502,
            2130969551, 2130969670, 2130969864, 2130969866};
    public static int[] styleableVa = {2130968952, 2130969596, 2130969597, 2130969598, 2130969599};
    public static int[] styleableWa = {16842752, 16842970, 2130969536, 2130969539, 2130969797};
    public static int[] styleableXa = {16842964, 2130968725, 2130968726};
    /**
     * One entry, 16842948. It is the first id of styleableV2, styleableW2, styleableY2,
     * styleableLowerD4 and styleableF6, and sits at index 1 in styleableLowerE4.
     */
    public static int[] styleableYa = {16842948};
    public static int[] styleableZa = {16842960, 16842994, 16842995};

    // The check box's styleable and its indices, taken from R.
    public static int[] materialThemeCheckBox = com.ralretia.app.R.styleable.MaterialCheckBox;
    /**
     * materialThemeCheckBox above refers to the same array object that R exposes, because
     * assigning an array copies only its reference. This index and the one below are positions
     * within that array, not within any array earlier in this class. Like every field here, both
     * are read from R once, when ResourceIds is initialized.
     */
    public static int materialThemeCheckBox_buttonTint = com.ralretia.app.R.styleable.MaterialCheckBox_buttonTint;
    /**
     * Unlike the index fields above, this number is not written here but taken from R. The only
     * array it is paired with by name is materialThemeCheckBox.
     */
    public static int materialThemeCheckBox_useMaterialThemeColors =
            com.ralretia.app.R.styleable.MaterialCheckBox_useMaterialThemeColors;
}
