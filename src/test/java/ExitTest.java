/*
 * Drives each way out, the Exit command and the host's own destroyApp(true), then asks
 * MIDletBridge whether the MIDlet's context was released.
 */
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

// The MIDlet ends, and the host goes back to its launcher.
public class ExitTest
{
	@Test
	public void exitCommandEndsTheMidlet() throws Exception
	{
		BipashaBasu app = Host.start(null);
		Host.choose(app, "Exit");
		assertNull(MIDletBridge.getMIDletContext(app));
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}

	@Test
	public void theHostsDestroyAppEndsTheMidlet() throws Exception
	{
		BipashaBasu app = Host.start(null);
		// Calling destroyApp through MIDletAccess ends the app as the host would, not through a
		// command.
		MIDletBridge.getMIDletAccess(app).destroyApp(true);
		assertNull(MIDletBridge.getMIDletContext(app));
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}
}
