// Plain stand-in for the Vserv ad SDK: it shows no ads. It keeps only what
// BipashaBasu calls: the start hands back to the MIDlet, the end closes it.
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class VservManager
{
	public static boolean startMainApp = false;
	MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config)
	{
		this.midlet = midlet;
	}

	// No ad: the MIDlet's startApp runs again and starts the main app.
	public void showAtStart() throws MIDletStateChangeException
	{
		startMainApp = true;
		((BipashaBasu) midlet).startApp();
	}

	// No ad: the MIDlet ends.
	public void showAtEnd()
	{
		midlet.notifyDestroyed();
	}
}
