/*
 * Reads the last known position from the GPS and network providers once, in the constructor, and
 * keeps the enabled flags and coordinates in fields for the getters. getLocation briefly registers
 * this object for updates on each enabled provider and removes it again, so the empty listener
 * callbacks never affect the result. Latitude and Longitude stay 0.0 until a provider returns a
 * non-null last-known fix.
 */
package elridor.chatrsimab.smsremote.classes;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

public class GPS extends Service implements LocationListener
{
	Context ourContext;
	LocationManager ourLocationManager;
	boolean isGpsOn;
	boolean isNetworkOn;
	boolean canGetLocation;
	Location location;
	double Latitude;
	double Longitude;

	public GPS(Context c)
	{
		ourContext = c;
		ourLocationManager = (LocationManager) ourContext
				.getSystemService(Context.LOCATION_SERVICE);
		// Runs the reading at once, so the getters hold results as soon as the object exists;
		// calling getLocation again refreshes them.
		getLocation();
	}

	public Location getLocation()
	{
		isGpsOn = false;
		isNetworkOn = false;

		isGpsOn = ourLocationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		isNetworkOn = ourLocationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		// canGetLocation only means a provider is enabled, not that a fix exists; with both
		// enabled but no cached fixes it is true while the coordinates stay 0.0.
		if (isGpsOn || isNetworkOn)
		{
			canGetLocation = true;
			// GPS first; a network fix, if available, overrides it.
			if (isGpsOn)
			{
				// Minimum interval 180000 ms (3 minutes), minimum distance 10 m. This must run on
				// a thread with a Looper. The listener is removed again once the fixes are read.
				ourLocationManager.requestLocationUpdates(
						LocationManager.GPS_PROVIDER, 180000, 10, this);
				if (ourLocationManager != null)
				{
					location = ourLocationManager
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				}
				if (location != null)
				{
					Longitude = location.getLongitude();
					Latitude = location.getLatitude();
				}
			}

			if (isNetworkOn)
			{
				ourLocationManager.requestLocationUpdates(
						LocationManager.NETWORK_PROVIDER, 60000, 10, this);
				if (ourLocationManager != null)
				{
					location = ourLocationManager
							.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				}
				// If GPS had a fix but the network has none, location is now null and is returned
				// as null, while Latitude and Longitude keep the GPS values.
				if (location != null)
				{
					Longitude = location.getLongitude();
					Latitude = location.getLatitude();
				}
			}
			// The callbacks are empty, so nothing needs the updates after the reads above.
			ourLocationManager.removeUpdates(this);
		} else
			canGetLocation = false;
		return location;
	}

	public Context getOurContext()
	{
		return ourContext;
	}

	public LocationManager getOurLocationManager()
	{
		return ourLocationManager;
	}

	public boolean isGpsOn()
	{
		return isGpsOn;
	}

	public boolean isNetworkOn()
	{
		return isNetworkOn;
	}

	public boolean isCanGetLocation()
	{
		return canGetLocation;
	}

	public double getLatitude()
	{
		return Latitude;
	}

	public double getLongitude()
	{
		return Longitude;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onLocationChanged(Location location)
	{

	}

	@Override
	public void onProviderDisabled(String provider)
	{

	}

	@Override
	public void onProviderEnabled(String provider)
	{

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras)
	{

	}

}
