/*
 * Checks the slideshow: the first photo must give way to the second on its own, after more than
 * three seconds, then RIGHT steps up to the eighth and wraps to the first, and LEFT wraps back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class SlideshowTest
{
	BipashaBasu app;
	Canvas canvas;

	// Waits up to the given time for the photo on show to change.
	int changeWithin(int before, int millis) throws InterruptedException
	{
		// Polls every 25 ms, so millis/25 tries; the result may still equal before if time runs
		// out.
		for (int i = 0; i < millis / 25 && app.imageIndex == before; i++)
		{
			Thread.sleep(25);
		}
		return app.imageIndex;
	}

	int press(int gameAction) throws InterruptedException
	{
		int before = app.imageIndex;
		// The key code comes from the canvas for the game action, then goes in as a host key
		// press.
		Host.host(app).keyPressed(canvas.getKeyCode(gameAction));
		return changeWithin(before, 1000);
	}

	@Test
	public void photosChangeEveryFiveSecondsAndWithTheKeysWrappingBothWays() throws Exception
	{
		app = Host.start(null);
		canvas = (Canvas) Host.await(app, Canvas.class);
		assertEquals(0, app.imageIndex);
		long shown = System.currentTimeMillis();
		assertEquals(1, changeWithin(0, 7000));
		assertTrue(System.currentTimeMillis() - shown > 3000);

		for (int i = 2; i <= 8; i++)
		{
			assertEquals(i, press(Canvas.RIGHT));
		}
		assertEquals(1, press(Canvas.RIGHT));
		assertEquals(8, press(Canvas.LEFT));
		assertEquals(7, press(Canvas.LEFT));
	}
}
