/*
 * Builds three int lookup tables, each sized from the length of an ArrayUtil.values array and
 * indexed by position, mapping chosen positions to small case numbers from 1 to 4. Positions not
 * written stay 0. Each write is wrapped in a NoSuchFieldError catch, so one failed entry does not
 * stop the rest. An index outside a table would throw ArrayIndexOutOfBoundsException, which is not
 * caught.
 */
package app.tasks;

import app.util.ArrayUtil;

public abstract class EnumOrdinalMaps
{
    public static final int[] typeOrdinalMap;
    public static final int[] storageOrdinalMap;
    public static final int[] priorityOrdinalMap;
    
    static {
        typeOrdinalMap = new int[ArrayUtil.values(3).length];
        try {
            // Positions 1 and 2 map to each other's number: 2 maps to 1 and 1 maps to 2.
            EnumOrdinalMaps.typeOrdinalMap[2] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            EnumOrdinalMaps.typeOrdinalMap[1] = 2;
        }
        catch (final NoSuchFieldError noSuchFieldError2) {}
        storageOrdinalMap = new int[ArrayUtil.values(5).length];
        try {
            // Positions 1 to 4 map to themselves, and position 0 keeps 0.
            EnumOrdinalMaps.storageOrdinalMap[1] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError3) {}
        try {
            EnumOrdinalMaps.storageOrdinalMap[2] = 2;
        }
        catch (final NoSuchFieldError noSuchFieldError4) {}
        try {
            EnumOrdinalMaps.storageOrdinalMap[3] = 3;
        }
        catch (final NoSuchFieldError noSuchFieldError5) {}
        try {
            EnumOrdinalMaps.storageOrdinalMap[4] = 4;
        }
        catch (final NoSuchFieldError noSuchFieldError6) {}
        priorityOrdinalMap = new int[ArrayUtil.values(5).length];
        try {
            EnumOrdinalMaps.priorityOrdinalMap[0] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError7) {}
        try {
            EnumOrdinalMaps.priorityOrdinalMap[1] = 2;
        }
        catch (final NoSuchFieldError noSuchFieldError8) {}
        try {
            // Positions 3 and 4 swap order: 4 maps to 3 and 3 maps to 4, while 0 and 1 map to 1
            // and 2.
            EnumOrdinalMaps.priorityOrdinalMap[4] = 3;
        }
        catch (final NoSuchFieldError noSuchFieldError9) {}
        try {
            EnumOrdinalMaps.priorityOrdinalMap[3] = 4;
        }
        catch (final NoSuchFieldError noSuchFieldError10) {}
    }
}
