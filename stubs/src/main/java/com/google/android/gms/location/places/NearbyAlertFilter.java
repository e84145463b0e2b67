// Stand-in for Google Play services' places NearbyAlertFilter, written from the calls in its
// creator zzd: version (1000), place ids (1), place types (2), user data types (3).
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public final class NearbyAlertFilter implements Parcelable {
    public static final zzd CREATOR = new zzd();

    final int a;
    final List<String> b;
    final List<Integer> c;
    final List<UserDataType> d;

    public NearbyAlertFilter(int a, List<String> b, List<Integer> c, List<UserDataType> d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzd.a(this, parcel, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NearbyAlertFilter)) {
            return false;
        }
        NearbyAlertFilter other = (NearbyAlertFilter) o;
        return a == other.a && Objects.equals(b, other.b) && Objects.equals(c, other.c)
                && Objects.equals(d, other.d);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c, d);
    }

}
