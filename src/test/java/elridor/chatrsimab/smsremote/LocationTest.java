/*
 * Checks the toast that ShowLocationActivity's test button gives for each combination of enabled
 * GPS and network providers. test builds a fresh activity and turns each provider on or off on the
 * shadow location manager. It then seeds a different last-known fix for each provider, so the
 * toast reveals which fix was used, taps the button and returns the latest toast text.
 */
package elridor.chatrsimab.smsremote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import elridor.chatrsimab.branchofapp.smsremote.R;
import elridor.chatrsimab.smsremote.activities.ShowLocationActivity;

@RunWith(RobolectricTestRunner.class)
public class LocationTest
{
	static Location fix(String provider, double lat, double lng)
	{
		Location l = new Location(provider);
		l.setLatitude(lat);
		l.setLongitude(lng);
		return l;
	}

	/** Sets both providers, each on with its fix or off, then taps the test button;
	 * no listener stays registered after it. */
	static String test(boolean gpsOn, boolean networkOn)
	{
		Activity a = Robolectric.buildActivity(ShowLocationActivity.class).setup().get();
		ShadowLocationManager lm = shadowOf((LocationManager) a.getBaseContext()
				.getSystemService(Context.LOCATION_SERVICE));
		lm.setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
		lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, networkOn);
		lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 1.5, 2.5));
		lm.setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
				fix(LocationManager.NETWORK_PROVIDER, 3.5, 4.5));
		a.findViewById(R.id.btn_test_locationing).performClick();
		// Zero listeners after the click means any update listener the activity added is gone by
		// the time the click returns.
		assertEquals(0, lm.getLocationUpdateListeners().size());
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void toastNamesTheSourceAndItsFix()
	{
		// With both providers on, the toast names both sources but shows the network fix 3.5/4.5,
		// not the GPS fix 1.5/2.5.
		assertEquals("Retrieved from Network and GPS satellite.\n\nLatitude: 3.5\nLongitude: 4.5",
				test(true, true));
		assertEquals("Retrieved from GPS satellite.\n\nLatitude: 1.5\nLongitude: 2.5", test(true, false));
		assertEquals("Retrieved from Network.\n\nLatitude: 3.5\nLongitude: 4.5", test(false, true));
		// With no provider enabled, the toast gives the fallback message even though both
		// last-known fixes are still set.
		assertEquals("Could not access location! Please try later!", test(false, false));
	}
}
