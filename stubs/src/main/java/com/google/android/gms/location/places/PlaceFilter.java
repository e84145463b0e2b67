// Stand-in for Google Play services' places PlaceFilter, written from the calls in its creator
// zzf: version (1000), place types (1), a flag (3), user data types (4), place ids (6).
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public final class PlaceFilter implements Parcelable {
    public static final zzf CREATOR = new zzf();

    final int a;
    final List<Integer> b;
    final boolean c;
    final List<UserDataType> d;
    final List<String> e;

    /** Argument order as zzf passes them: version, types, flag, ids, user data types. */
    public PlaceFilter(int a, List<Integer> b, boolean c, List<String> e, List<UserDataType> d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
        this.d = d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzf.a(this, parcel, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PlaceFilter)) {
            return false;
        }
        PlaceFilter other = (PlaceFilter) o;
        return a == other.a && Objects.equals(b, other.b) && c == other.c
                && Objects.equals(d, other.d) && Objects.equals(e, other.e);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c, d, e);
    }

}
