import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.device.ui.CommandUI;

public class StartTest
{
	@Test
	public void startShowsTheSplashOnTheMainCanvasWithItsCommands() throws Exception
	{
		BipashaBasu app = Host.start(null);
		BipashaBasu.CanvasKey canvas = (BipashaBasu.CanvasKey) Host.await(app, BipashaBasu.CanvasKey.class);

		Image shown = Image.createImage(canvas.getWidth(), canvas.getHeight());
		canvas.paint(shown.getGraphics());
		int[] pixel = new int[2];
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
	}
}
