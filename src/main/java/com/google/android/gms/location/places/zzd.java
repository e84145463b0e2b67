/*
 * Builds a NearbyAlertFilter from a Parcel and, through the static method, writes one into a
 * Parcel. The writer emits field ids 1, 1000, 2 and 3 between an opening call and a closing call
 * that share one int. The reader walks the parcel up to its end position and picks each value by
 * the field id in its header. It then passes the values to the NearbyAlertFilter constructor. The
 * framework reaches the reader and the array factory through createFromParcel and newArray.
 */
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class zzd implements Parcelable.Creator
{

    public zzd()
    {
    }

    static void a(NearbyAlertFilter nearbyalertfilter, Parcel parcel, int i)
    {
        // The incoming int is overwritten here with the value that the closing call on the last
        // line takes, so this call must come before any field is written.
        i = com.google.android.gms.common.internal.safeparcel.zzb.a(parcel);
        com.google.android.gms.common.internal.safeparcel.zzb.b(parcel, 1, nearbyalertfilter.b, false);
        com.google.android.gms.common.internal.safeparcel.zzb.a(parcel, 1000, nearbyalertfilter.a);
        com.google.android.gms.common.internal.safeparcel.zzb.a(parcel, 2, nearbyalertfilter.c, false);
        com.google.android.gms.common.internal.safeparcel.zzb.c(parcel, 3, nearbyalertfilter.d, false);
        com.google.android.gms.common.internal.safeparcel.zzb.a(parcel, i);
    }

    public NearbyAlertFilter a(Parcel parcel)
    {
        ArrayList userDataTypes = null;
        // This is the end position of this object's data, and the loop stops once dataPosition
        // reaches it.
        int end = com.google.android.gms.common.internal.safeparcel.zza.b(parcel);
        int i = 0;
        ArrayList stringList = null;
        ArrayList integerList = null;
        // Each pass reads one header. Because every case matches by id, fields may arrive in any
        // order, and a field that is absent keeps its null or zero starting value.
        do
        {
            if (parcel.dataPosition() >= end)
            {
                break;
            }
            int header = com.google.android.gms.common.internal.safeparcel.zza.a(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.zza.a(header))
            {
            // Any id other than 1, 2, 3 and 1000 is handed to this call with its header instead of
            // being stored.
            default:
                com.google.android.gms.common.internal.safeparcel.zza.b(parcel, header);
                break;

            case 1:
                stringList = com.google.android.gms.common.internal.safeparcel.zza.C(parcel, header);
                break;

            case 2:
                integerList = com.google.android.gms.common.internal.safeparcel.zza.B(parcel, header);
                break;

            case 3:
                userDataTypes = com.google.android.gms.common.internal.safeparcel.zza.c(parcel, header, UserDataType.CREATOR);
                break;

            case 1000:
                i = com.google.android.gms.common.internal.safeparcel.zza.g(parcel, header);
                break;
            }
        } while (true);
        // The loop exits only when the position is at or past end, so any other position here
        // means a field ran past end. In that case the read throws instead of returning a filter.
        if (parcel.dataPosition() != end)
        {
            throw new com.google.android.gms.common.internal.safeparcel.zza.zza_2((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
        } else
        {
            return new NearbyAlertFilter(i, stringList, integerList, userDataTypes);
        }
    }

    /**
     * A count of 0 gives an empty array, and a negative count throws NegativeArraySizeException.
     */
    public NearbyAlertFilter[] a(int i)
    {
        return new NearbyAlertFilter[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return a(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return a(i);
    }
}
