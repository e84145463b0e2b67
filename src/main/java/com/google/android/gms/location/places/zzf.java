/*
 * Builds a PlaceFilter from a Parcel and, through the static method, writes one into a Parcel. The
 * writer emits ids 1, 1000, 3, 4 and 6 between an opening call and a closing call that share one
 * int. The reader collects values by id until it reaches the end position, then calls the
 * five-argument PlaceFilter constructor. createFromParcel and newArray route the
 * Parcelable.Creator contract to the two a methods.
 */
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class zzf
    implements Parcelable.Creator
{

    public zzf()
    {
    }

    static void a(PlaceFilter placefilter, Parcel parcel, int i)
    {
        // The parameter is reused to hold the opening call's result, and the closing call on the
        // last line needs that result to finish the object.
        i = com.google.android.gms.common.internal.safeparcel.zzb.a(parcel);
        com.google.android.gms.common.internal.safeparcel.zzb.a(parcel, 1, placefilter.b, false);
        com.google.android.gms.common.internal.safeparcel.zzb.a(parcel, 1000, placefilter.a);
        com.google.android.gms.common.internal.safeparcel.zzb.a(parcel, 3, placefilter.c);
        com.google.android.gms.common.internal.safeparcel.zzb.c(parcel, 4, placefilter.d, false);
        com.google.android.gms.common.internal.safeparcel.zzb.b(parcel, 6, placefilter.e, false);
        com.google.android.gms.common.internal.safeparcel.zzb.a(parcel, i);
    }

    public PlaceFilter a(Parcel parcel)
    {
        boolean booleanValue = false;
        ArrayList stringList = null;
        // Every value below stays at its starting value (false, null or 0) when its id is missing
        // from the parcel.
        int end = com.google.android.gms.common.internal.safeparcel.zza.b(parcel);
        int i = 0;
        ArrayList userDataTypes = null;
        ArrayList integerList = null;
        do
        {
            if (parcel.dataPosition() >= end)
            {
                break;
            }
            int header = com.google.android.gms.common.internal.safeparcel.zza.a(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.zza.a(header))
            {
            // Ids 2 and 5 are never written by the method above, so they are handled the same way
            // as unknown ids and nothing is stored for them.
            case 2:
            case 5:
            default:
                com.google.android.gms.common.internal.safeparcel.zza.b(parcel, header);
                break;

            case 1:
                integerList = com.google.android.gms.common.internal.safeparcel.zza.B(parcel, header);
                break;

            case 3:
                booleanValue = com.google.android.gms.common.internal.safeparcel.zza.c(parcel, header);
                break;

            case 4:
                userDataTypes = com.google.android.gms.common.internal.safeparcel.zza.c(parcel, header, UserDataType.CREATOR);
                break;

            case 6:
                stringList = com.google.android.gms.common.internal.safeparcel.zza.C(parcel, header);
                break;

            case 1000:
                i = com.google.android.gms.common.internal.safeparcel.zza.g(parcel, header);
                break;
            }
        } while (true);
        // A position past end after the loop makes the read throw rather than return a filter
        // built from data that ran over.
        if (parcel.dataPosition() != end)
        {
            throw new com.google.android.gms.common.internal.safeparcel.zza.zza_2((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
        } else
        {
            // The argument order differs from the id order. The id 6 list comes before the id 4
            // list, so a parcel holding ids 1, 3, 4, 6 and 1000 yields (id 1000, id 1, id 3, id 6,
            // id 4).
            return new PlaceFilter(i, integerList, booleanValue, stringList, userDataTypes);
        }
    }

    /**
     * A size of 0 yields an empty array, and a negative size throws NegativeArraySizeException.
     */
    public PlaceFilter[] a(int i)
    {
        return new PlaceFilter[i];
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
