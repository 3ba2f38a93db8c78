/*
 * Shows a screen without a title bar and, when its button is pressed, takes a new location reading
 * and toasts which providers were used with the latitude and longitude, or an error toast when no
 * provider is enabled.
 */
package elridor.chatrsimab.smsremote.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import elridor.chatrsimab.branchofapp.smsremote.R;
import elridor.chatrsimab.smsremote.classes.GPS;

public class ShowLocationActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window features requested after
		// the content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_show_location);

		// Selecting these text views lets them scroll if the layout gives them marquee
		// ellipsizing.
		TextView tv = (TextView) findViewById(R.id.remote_pass_tv_command);
		tv.setSelected(true);
		tv = (TextView) findViewById(R.id.call_tv_example);
		tv.setSelected(true);

		Main.showAvailability(this);

		Button btnTestLocationing = (Button) findViewById(R.id.btn_test_locationing);
		btnTestLocationing.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				GPS gps = new GPS(getBaseContext());
				String ntwIsOn = "" + gps.isNetworkOn();
				String gpsIsOn = "" + gps.isGpsOn();
				// Reads values the GPS constructor already filled in; with no cached fix these
				// print as 0.0.
				String lt = "" + gps.getLatitude();
				String ln = "" + gps.getLongitude();
				String canLocate = "" + gps.isCanGetLocation();
				String toMsg = "";

				// canLocate is "true" only when at least one provider is enabled, so one of the
				// three branches below always picks a source line; for example, GPS on and network
				// off gives "Retrieved from GPS satellite."
				if (canLocate.equals("true"))
				{
					if (ntwIsOn.equals("true") && gpsIsOn.equals("false"))
						toMsg = "Retrieved from Network.";
					else if (ntwIsOn.equals("true") && gpsIsOn.equals("true"))
						toMsg = "Retrieved from Network and GPS satellite.";
					else if (gpsIsOn.equals("true") && ntwIsOn.equals("false"))
						toMsg = "Retrieved from GPS satellite.";

					toMsg += "\n\nLatitude: " + lt;
					toMsg += "\nLongitude: " + ln;

					Toast.makeText(getApplicationContext(), toMsg,
							Toast.LENGTH_LONG).show();
				} else
				{
					Toast.makeText(getApplicationContext(),
							"Could not access location! Please try later!",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}
