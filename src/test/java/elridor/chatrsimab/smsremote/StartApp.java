/*
 * Builds Main to the resumed state, draws its decor view into an ARGB_8888 bitmap of the view's
 * laid-out size and writes it as a full-quality PNG. Native graphics mode is what makes the
 * drawing produce real pixels.
 */
package elridor.chatrsimab.smsremote;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import elridor.chatrsimab.smsremote.activities.Main;

/**
 * The launcher's part: starts Main through its lifecycle and saves its window as
 * target/screens/Main.png. Run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		View window = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
				Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// mkdirs creates any missing parent folders and just returns false if they already exist,
		// so repeated runs still work.
		new File("target/screens").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screens/Main.png"))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
