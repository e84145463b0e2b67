/*
 * Reads and writes PlaceRequest objects in a Parcel. The static writer emits id 1000 and then ids
 * 2 to 5, taking ids 2 to 5 from the request's accessor methods. It keeps the opening call's
 * result in start for the closing call. The reader seeds each value with a default, overrides it
 * for every id it finds, and builds the request only if reading stopped exactly at the end
 * position.
 */
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

public class zzl
    implements Parcelable.Creator
{

    public zzl()
    {
    }

    static void a(PlaceRequest placerequest, Parcel parcel, int i)
    {
        // This value must reach the closing call unchanged, so it is kept in its own local instead
        // of in the parameter.
        int start = com.google.android.gms.common.internal.safeparcel.zzb.a(parcel);
        com.google.android.gms.common.internal.safeparcel.zzb.a(parcel, 1000, placerequest.b);
        // Unlike the other writes, this one forwards the method's int parameter, which applies to
        // the nested value at id 2.
        com.google.android.gms.common.internal.safeparcel.zzb.a(parcel, 2, placerequest.a(), i, false);
        com.google.android.gms.common.internal.safeparcel.zzb.a(parcel, 3, placerequest.b());
        com.google.android.gms.common.internal.safeparcel.zzb.a(parcel, 4, placerequest.c());
        com.google.android.gms.common.internal.safeparcel.zzb.a(parcel, 5, placerequest.d());
        com.google.android.gms.common.internal.safeparcel.zzb.a(parcel, start);
    }

    public PlaceRequest a(Parcel parcel)
    {
        int end = com.google.android.gms.common.internal.safeparcel.zza.b(parcel);
        int i = 0;
        PlaceFilter filter = null;
        // These defaults apply when the matching id is absent. For example, a parcel holding only
        // ids 2 and 1000 yields interval PlaceRequest.a, priority 102 and expiration
        // Long.MAX_VALUE.
        long interval = PlaceRequest.a;
        int priority = 102;
        long expiration = Long.MAX_VALUE;
        do
        {
            if (parcel.dataPosition() >= end)
            {
                break;
            }
            int header = com.google.android.gms.common.internal.safeparcel.zza.a(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.zza.a(header))
            {
            // Any id outside 2 to 5 and 1000 is handed to this call with its header and never
            // reaches the constructor.
            default:
                com.google.android.gms.common.internal.safeparcel.zza.b(parcel, header);
                break;

            case 2:
                // The nested PlaceFilter is read through PlaceFilter.CREATOR, so its fields follow
                // that creator's own id rules.
                filter = (PlaceFilter)com.google.android.gms.common.internal.safeparcel.zza.a(parcel, header, PlaceFilter.CREATOR);
                break;

            case 3:
                interval = com.google.android.gms.common.internal.safeparcel.zza.i(parcel, header);
                break;

            case 4:
                priority = com.google.android.gms.common.internal.safeparcel.zza.g(parcel, header);
                break;

            case 5:
                expiration = com.google.android.gms.common.internal.safeparcel.zza.i(parcel, header);
                break;

            case 1000:
                i = com.google.android.gms.common.internal.safeparcel.zza.g(parcel, header);
                break;
            }
        } while (true);
        // Ending anywhere but exactly at end throws, so a partly consumed or overrun request is
        // never built.
        if (parcel.dataPosition() != end)
        {
            throw new com.google.android.gms.common.internal.safeparcel.zza.zza_2((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
        } else
        {
            return new PlaceRequest(i, filter, interval, priority, expiration);
        }
    }

    /**
     * Negative sizes throw NegativeArraySizeException, and 0 gives an empty array.
     */
    public PlaceRequest[] a(int i)
    {
        return new PlaceRequest[i];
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
