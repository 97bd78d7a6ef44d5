package fancy;

import fancy.gadgets.GadgetManager;
import fancy.util.Tests;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;

import standin.Console;

/**
 * Starts the stand-in server with the plugin from plugin.yml, and runs console lines as the
 * player would type them.
 */
public abstract class ConsoleTest {

	protected Console console;

	@Before
	public void start() throws Exception {
		start(false);
	}

	protected void start(boolean fireworkBuilder) throws Exception {
		// a real server loads the plugin's classes anew; here the static lists outlive a server
		Tests.fancyplayers.clear();
		GadgetManager.usingGadget.clear();
		console = new Console(fireworkBuilder);
	}

	/**
	 * Runs the lines and returns what the console printed.
	 */
	protected String run(String... lines) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			for(String line : lines)console.run(line);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

}
