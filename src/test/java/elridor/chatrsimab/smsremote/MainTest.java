/*
 * Exercises Main: the command list and its targets, the options menu, the EULA dialog's accept and
 * exit paths, and the SIM availability toast. start builds Main through create, start and resume.
 * It then clears the PassActivity launch that onResume requests while no password is stored, so
 * the next started activity in each test is the one that test's action caused. SCREENS repeats the
 * expected targets row by row, so the test notices if the list order and the targets drift apart.
 */
package elridor.chatrsimab.smsremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import elridor.chatrsimab.branchofapp.smsremote.R;
import elridor.chatrsimab.smsremote.activities.*;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	static final Class<?>[] SCREENS = { CallNumActivity.class, ChangePassActivity.class,
			ChangeSMSRemotePass.class, DelAllMsgActivity.class, FacResetActivity.class,
			LastMCActivity.class, Locknow.class, ShowLocationActivity.class, SilentActivity.class };

	/** Starts Main and drops the PassActivity start that a fresh install asks for. */
	static Main start()
	{
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Without this clear, getNextStartedActivity would return the PassActivity intent first,
		// and every assertion below would be off by one.
		shadowOf(main).clearNextStartedActivities();
		return main;
	}

	@Test
	public void listsTheNineCommandsAndOpensEach()
	{
		Main main = start();
		ListView list = (ListView) main.findViewById(R.id.main_listView);
		assertEquals(9, list.getAdapter().getCount());
		assertEquals("Call a number", list.getAdapter().getItem(0));
		for (int i = 0; i < 9; i++)
		{
			// Each start is read off right after its click, so the queue holds one intent per pass
			// of the loop.
			list.performItemClick(null, i, i);
			assertEquals(SCREENS[i].getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void menuOpensChangePasswordAndTips()
	{
		Main main = start();
		main.onOptionsItemSelected(new RoboMenuItem(R.id.main_change_password));
		assertEquals(ChangePassword.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_tipsAndWarnings));
		assertEquals(TipsAndWarnings.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void eulaShowsUntilAgreedAndExitFinishesMain()
	{
		// Nothing has been accepted yet in this test, so the dialog appears, and its negative
		// button must finish Main.
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		AlertDialog eula = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(eula.isShowing());
		eula.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper lets any work posted by the click run before the finishing check.
		ShadowLooper.idleMainLooper();
		assertTrue(main.isFinishing());

		ShadowDialog.reset();
		Robolectric.buildActivity(Main.class).setup();
		eula = (AlertDialog) ShadowDialog.getLatestDialog();
		eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The "eula" preferences belong to the app, so reading them through the first, finished
		// Main still sees what the second instance wrote.
		assertTrue(main.getSharedPreferences("eula", Context.MODE_PRIVATE)
				.getBoolean("eula.accepted", false));

		ShadowDialog.reset();
		Robolectric.buildActivity(Main.class).setup();
		// A third launch after acceptance shows no dialog at all.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void availabilityFollowsTheSimState()
	{
		ActivityController<Main> c = Robolectric.buildActivity(Main.class).setup();
		TelephonyManager tm = (TelephonyManager) c.get().getSystemService(Context.TELEPHONY_SERVICE);
		// The same shadow TelephonyManager is switched between READY and ABSENT, so the two toasts
		// differ only by SIM state.
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
		Main.showAvailability(c.get());
		String ready = ShadowToast.getTextOfLatestToast();
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		Main.showAvailability(c.get());
		String absent = ShadowToast.getTextOfLatestToast();
		assertTrue(ready.contains("can take SMS commands"));
		assertNotEquals(ready, absent);
		assertFalse(absent.contains("can take"));
	}
}
