// Stand-in for Google Play services' places PlaceRequest, written from the calls in its creator
// zzl: version (1000), filter (2), interval (3), priority (4), expiration (5).
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class PlaceRequest implements Parcelable {
    public static final zzl CREATOR = new zzl();

    /** Interval used when field 3 is absent: one hour, in milliseconds. */
    static final long a = 60L * 60L * 1000L;

    final int b;
    private final PlaceFilter filter;
    private final long interval;
    private final int priority;
    private final long expiration;

    public PlaceRequest(int b, PlaceFilter filter, long interval, int priority, long expiration) {
        this.b = b;
        this.filter = filter;
        this.interval = interval;
        this.priority = priority;
        this.expiration = expiration;
    }

    public PlaceFilter a() {
        return filter;
    }

    public long b() {
        return interval;
    }

    public int c() {
        return priority;
    }

    public long d() {
        return expiration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzl.a(this, parcel, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PlaceRequest)) {
            return false;
        }
        PlaceRequest other = (PlaceRequest) o;
        return b == other.b && Objects.equals(filter, other.filter) && interval == other.interval
                && priority == other.priority && expiration == other.expiration;
    }

    @Override
    public int hashCode() {
        return Objects.hash(b, filter, interval, priority, expiration);
    }

}
