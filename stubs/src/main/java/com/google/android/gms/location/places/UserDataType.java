// Stand-in for Google Play services' places UserDataType, written from the creators' calls
// (zzd and zzf read lists of it with UserDataType.CREATOR). Its own small creator writes it in
// the same SafeParcel format: version (1000), type (1), value (2).
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.Objects;

public final class UserDataType implements Parcelable {
    public static final UserDataTypeCreator CREATOR = new UserDataTypeCreator();

    final int a;
    final String b;
    final int c;

    public UserDataType(int a, String b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        UserDataTypeCreator.a(this, parcel, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UserDataType)) {
            return false;
        }
        UserDataType other = (UserDataType) o;
        return a == other.a && Objects.equals(b, other.b) && c == other.c;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }


    public static final class UserDataTypeCreator implements Parcelable.Creator<UserDataType> {
        static void a(UserDataType value, Parcel parcel, int flags) {
            int start = zzb.a(parcel);
            zzb.a(parcel, 1000, value.a);
            zzb.a(parcel, 1, value.b, false);
            zzb.a(parcel, 2, value.c);
            zzb.a(parcel, start);
        }

        @Override
        public UserDataType createFromParcel(Parcel parcel) {
            int end = zza.b(parcel);
            int version = 0;
            String type = null;
            int value = 0;
            while (parcel.dataPosition() < end) {
                int header = zza.a(parcel);
                switch (zza.a(header)) {
                    case 1000:
                        version = zza.g(parcel, header);
                        break;
                    case 1:
                        type = zza.n(parcel, header);
                        break;
                    case 2:
                        value = zza.g(parcel, header);
                        break;
                    default:
                        zza.b(parcel, header);
                        break;
                }
            }
            if (parcel.dataPosition() != end) {
                throw new zza.zza_2("Overread allowed size end=" + end, parcel);
            }
            return new UserDataType(version, type, value);
        }

        @Override
        public UserDataType[] newArray(int size) {
            return new UserDataType[size];
        }
    }
}
