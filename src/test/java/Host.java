import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

// Starts BipashaBasu in MicroEmulator's Headless host, as the host starts it, and
// drives it through the host: commands of the screen on show, and key presses.
class Host
{
	static BipashaBasu start(String userCountUrl) throws Exception
	{
		// With no URL the JAD stays empty, so no UserCount-URL property is set.
		File jad = File.createTempFile("BipashaBasu", ".jad");
		jad.deleteOnExit();
		try (FileWriter w = new FileWriter(jad))
		{
			if (userCountUrl != null)
			{
				w.write("UserCount-URL: " + userCountUrl + "\n");
			}
		}
		Headless.main(new String[] { "--usesystemclassloader", "--impl", "org.microemu.cldc.file.FileSystem",
				"--propertiesjad", jad.getPath(), "BipashaBasu" });
		BipashaBasu app = (BipashaBasu) MIDletBridge.getCurrentMIDlet();
		// Returns only once the main canvas is on show, so callers start from it.
		await(app, BipashaBasu.CanvasKey.class);
		return app;
	}

	static DisplayAccess host(BipashaBasu app)
	{
		return MIDletBridge.getMIDletAccess(app).getDisplayAccess();
	}

	// Waits until the screen on show is of the given type.
	static Displayable await(BipashaBasu app, Class<?> type) throws InterruptedException
	{
		// 100 tries 50 ms apart give up after about five seconds.
		for (int i = 0; i < 100; i++)
		{
			Displayable current = Display.getDisplay(app).getCurrent();
			if (type.isInstance(current))
			{
				return current;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " on show");
	}

	// Chooses the command with this label on the screen on show.
	static void choose(BipashaBasu app, String label)
	{
		DisplayAccess host = host(app);
		Vector<?> commands = host.getCurrentUI().getCommandsUI();
		for (Object ui : commands)
		{
			Command command = ((CommandUI) ui).getCommand();
			if (command.getLabel().equals(label))
			{
				// Hands the command to the screen on show, as a softkey press would.
				host.commandAction(command, host.getCurrent());
				return;
			}
		}
		throw new AssertionError("no command " + label);
	}
}
