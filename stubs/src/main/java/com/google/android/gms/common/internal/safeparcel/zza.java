// Stand-in for Google Play services' SafeParcel reader (com.google.android.gms.common.internal
// .safeparcel.zza), written from the calls in the places creators zzd, zzf and zzl; it reads the
// format that zzb writes. Sizes are checked against the parcel's data and against the size each
// reader expects; a reader leaves the position at the end of its field. The creators themselves
// reject an object whose fields end anywhere but at the end its header gives.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class zza {

    /** Thrown for a malformed parcel. */
    public static class zza_2 extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public zza_2(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    private zza() {
    }

    /** Reads a field header. */
    public static int a(Parcel parcel) {
        return parcel.readInt();
    }

    /** The field id of a header. */
    public static int a(int header) {
        return header & 0xFFFF;
    }

    /** Reads an object header; returns the position just past the object. */
    public static int b(Parcel parcel) {
        int header = a(parcel);
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (a(header) != zzb.OBJECT_ID) {
            throw new zza_2("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new zza_2("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    /** Skips a field's data. */
    public static void b(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(fieldEnd(parcel, size));
    }

    public static int g(Parcel parcel, int header) {
        expectSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long i(Parcel parcel, int header) {
        expectSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean c(Parcel parcel, int header) {
        expectSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static String n(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int end = fieldEnd(parcel, size);
        String value = parcel.readString();
        finish(parcel, end);
        return value;
    }

    public static ArrayList<Integer> B(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int end = fieldEnd(parcel, size);
        int count = readCount(parcel, end);
        ArrayList<Integer> list = new ArrayList<>(count);
        for (int n = 0; n < count; n++) {
            list.add(parcel.readInt());
        }
        finish(parcel, end);
        return list;
    }

    public static ArrayList<String> C(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int end = fieldEnd(parcel, size);
        readCount(parcel, end);
        parcel.setDataPosition(parcel.dataPosition() - 4);
        ArrayList<String> list = parcel.createStringArrayList();
        finish(parcel, end);
        return list;
    }

    public static <T> ArrayList<T> c(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int end = fieldEnd(parcel, size);
        int count = readCount(parcel, end);
        ArrayList<T> list = new ArrayList<>(count);
        for (int n = 0; n < count; n++) {
            if (parcel.readInt() == 0) {
                list.add(null);
                continue;
            }
            int elementEnd = fieldEnd(parcel, parcel.readInt());
            if (elementEnd > end) {
                throw new zza_2("Element runs past its list end=" + end, parcel);
            }
            list.add(creator.createFromParcel(parcel));
            finish(parcel, elementEnd);
        }
        finish(parcel, end);
        return list;
    }

    public static <T> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int end = fieldEnd(parcel, size);
        T value = creator.createFromParcel(parcel);
        finish(parcel, end);
        return value;
    }

    /** The byte length of a field whose header was just read (reads the long form's int). */
    private static int size(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) == 0xFFFF0000) {
            return parcel.readInt();
        }
        return (header >>> 16) & 0xFFFF;
    }

    /** The end of a field of this size starting here; it must lie within the data. */
    private static int fieldEnd(Parcel parcel, int size) {
        int start = parcel.dataPosition();
        if (size < 0 || size > parcel.dataSize() - start) {
            throw new zza_2("Field size " + size + " at " + start + " runs past the data", parcel);
        }
        return start + size;
    }

    private static void expectSize(Parcel parcel, int header, int expected) {
        int size = size(parcel, header);
        if (size != expected) {
            throw new zza_2("Expected size " + expected + " got " + size + " (0x"
                    + Integer.toHexString(size) + ")", parcel);
        }
        fieldEnd(parcel, size);
    }

    /** Reads an element count, which must leave at least 4 bytes per element before end. */
    private static int readCount(Parcel parcel, int end) {
        if (end - parcel.dataPosition() < 4) {
            throw new zza_2("List field too short end=" + end, parcel);
        }
        int count = parcel.readInt();
        if (count < 0 || count > (end - parcel.dataPosition()) / 4) {
            throw new zza_2("Invalid list count " + count + " end=" + end, parcel);
        }
        return count;
    }

    /** Moves to the end of a field; reading past it means the parcel is malformed. */
    private static void finish(Parcel parcel, int end) {
        if (parcel.dataPosition() > end) {
            throw new zza_2("Overread allowed size end=" + end, parcel);
        }
        parcel.setDataPosition(end);
    }
}
