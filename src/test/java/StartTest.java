/*
 * Starts the app and checks its first screen: the main canvas must paint the first photo, carry
 * exactly the eight expected commands, and keep a single slideshow thread after a pause and
 * resume.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

public class StartTest
{
	@Test
	public void startShowsTheSplashOnTheMainCanvasWithItsCommands() throws Exception
	{
		BipashaBasu app = Host.start(null);
		BipashaBasu.CanvasKey canvas = (BipashaBasu.CanvasKey) Host.await(app, BipashaBasu.CanvasKey.class);

		// Painting into an off-screen image of the canvas's size lets the test read back what
		// would be drawn.
		Image shown = Image.createImage(canvas.getWidth(), canvas.getHeight());
		canvas.paint(shown.getGraphics());
		int[] pixel = new int[2];
		// Only the pixel at (20,20) is compared: pixel[0] from the painted canvas, pixel[1] from
		// image[0].
		shown.getRGB(pixel, 0, 1, 20, 20, 1, 1);
		app.image[0].getRGB(pixel, 1, 1, 20, 20, 1, 1);
		assertEquals(pixel[1], pixel[0]);

		HashSet<String> labels = new HashSet<String>();
		for (Object ui : (Vector<?>) Host.host(app).getCurrentUI().getCommandsUI())
		{
			labels.add(((CommandUI) ui).getCommand().getLabel());
		}
		assertEquals(new HashSet<String>(Arrays.asList("Overview", "Exit", "CandidMomemt", "Flashback",
				"Controversy", "Takefive", "Save", "Trivia")), labels);

		// A pause and resume keep the main canvas and its one slideshow thread.
		MIDletAccess host = MIDletBridge.getMIDletAccess(app);
		host.pauseApp();
		host.startApp();
		assertSame(canvas, Display.getDisplay(app).getCurrent());
		// getAllStackTraces lists every live thread, so the count covers the whole JVM, not only
		// this app.
		assertEquals(1, Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t instanceof BipashaBasu.CanvasKey.Threadimage).count());
	}
}
