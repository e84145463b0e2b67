/*
 * Round-trips NearbyAlertFilter, PlaceFilter and PlaceRequest through one Parcel using the zzd,
 * zzf and zzl writers and the CREATOR readers, then feeds the readers hand-built parcels: one with
 * only field 1000 and an unknown field, and one whose header length is altered. C keeps the
 * creators in the same order as the bare and all arrays.
 */
package com.google.android.gms.location.places;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlacesParcelTest {
	static final List<UserDataType> U = asList(new UserDataType(1000, "a", 1), new UserDataType(1000, "b", 2));
	static final PlaceFilter F = new PlaceFilter(1000, asList(1, 2, 3), true, asList("p1", "p2"), U);
	static final NearbyAlertFilter N = new NearbyAlertFilter(1000, asList("x", "y"), asList(4, 5), U);
	static final PlaceRequest R = new PlaceRequest(1000, F, 5000, 104, 123456789L);
	static final Parcelable.Creator[] C = {NearbyAlertFilter.CREATOR, PlaceFilter.CREATOR, PlaceRequest.CREATOR};

	@Test
	public void roundTrips() {
		Parcel p = Parcel.obtain();
		zzd.a(N, p, 0);
		zzf.a(F, p, 0);
		zzl.a(R, p, 0);
		p.setDataPosition(0);
		assertEquals(N, C[0].createFromParcel(p));
		assertEquals(F, C[1].createFromParcel(p));
		assertEquals(R, C[2].createFromParcel(p));
		// The three readers must consume the parcel exactly to its end.
		assertEquals(p.dataSize(), p.dataPosition());
	}

	@Test
	public void missingFieldsDefaultAndUnknownOnesAreSkipped() {
		Object[] bare = {new NearbyAlertFilter(7, null, null, null), new PlaceFilter(7, null, false, null, null),
				new PlaceRequest(7, null, PlaceRequest.a, 102, Long.MAX_VALUE)};
		for (int n = 0; n < 3; n++) {
			Parcel p = Parcel.obtain();
			int start = zzb.a(p);
			zzb.a(p, 77, "unknown", false);
			// Field 1000 carries the first constructor argument, 7, and field 77 must be skipped;
			// each bare object is what its creator should build from that alone.
			zzb.a(p, 1000, 7);
			zzb.a(p, start);
			p.setDataPosition(0);
			assertEquals(bare[n], C[n].createFromParcel(p));
		}
	}

	@Test
	public void headerLengthDisagreeingWithFieldsIsRefused() {
		Parcelable[] all = {N, F, R};
		for (int n = 0; n < 3; n++) {
			Parcel p = Parcel.obtain();
			all[n].writeToParcel(p, 0);
			// If the object header fills bytes 0–7, its true length is dataSize − 8; writing
			// dataSize − 12 at byte 4 makes the fields run 4 bytes past the stated end, which the
			// creator must refuse with zza.zza_2.
			p.setDataPosition(4);
			p.writeInt(p.dataSize() - 12);
			p.setDataPosition(0);
			try {
				C[n].createFromParcel(p);
				fail();
			} catch (zza.zza_2 expected) {
			}
		}
	}
}
