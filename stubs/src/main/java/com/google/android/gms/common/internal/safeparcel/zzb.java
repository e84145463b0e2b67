// Stand-in for Google Play services' SafeParcel writer (com.google.android.gms.common.internal
// .safeparcel.zzb), written from the calls in the places creators zzd, zzf and zzl.
//
// Format: every field is a header int (field id in the low 16 bits, byte length in the high 16
// bits; or 0xFFFF in the high bits followed by an int length) and then its data. An object is a
// header with OBJECT_ID and the length of all its fields. A null value is left out, or, when the
// caller asks for it (writeNull), written as a field of length 0.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class zzb {
    /** Field id of an object header. */
    static final int OBJECT_ID = 0x4F45;

    private zzb() {
    }

    /** Begins an object; returns the start of its data, to be passed to {@link #a(Parcel, int)}. */
    public static int a(Parcel parcel) {
        return beginField(parcel, OBJECT_ID);
    }

    /** Ends the object begun at start by patching its length. */
    public static void a(Parcel parcel, int start) {
        endField(parcel, start);
    }

    public static void a(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void a(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void a(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void a(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeString(value);
        endField(parcel, start);
    }

    /** Integer list: count, then one int per element. */
    public static void a(Parcel parcel, int id, List<Integer> list, boolean writeNull) {
        if (list == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeInt(list.size());
        for (Integer value : list) {
            parcel.writeInt(value);
        }
        endField(parcel, start);
    }

    /** String list, as Parcel.writeStringList writes it. */
    public static void b(Parcel parcel, int id, List<String> list, boolean writeNull) {
        if (list == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeStringList(list);
        endField(parcel, start);
    }

    /** Typed list: count, then per element 0 for null, or 1, its length and its own data. */
    public static <T extends Parcelable> void c(Parcel parcel, int id, List<T> list, boolean writeNull) {
        if (list == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeInt(list.size());
        for (T element : list) {
            if (element == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(0);
                int elementStart = parcel.dataPosition();
                element.writeToParcel(parcel, 0);
                patchLength(parcel, elementStart);
            }
        }
        endField(parcel, start);
    }

    /** One Parcelable, written by its own writeToParcel(parcel, flags). */
    public static void a(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, id, writeNull);
            return;
        }
        int start = beginField(parcel, id);
        value.writeToParcel(parcel, flags);
        endField(parcel, start);
    }

    private static void writeNull(Parcel parcel, int id, boolean writeNull) {
        if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    private static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Long-form header with a length placeholder; returns where the data starts. */
    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void endField(Parcel parcel, int start) {
        patchLength(parcel, start);
    }

    /** Writes (current position - start) into the int just before start. */
    private static void patchLength(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
