// Stand-in for the Minecraft 1.12 server (not the real one), written from BravizoTools' calls only.
package standin;

import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;

/** The console as a command sender: has every permission; what it is sent is printed "[console] TEXT". */
public class StandInConsoleSender implements ConsoleCommandSender {

	private final StandInServer server;

	StandInConsoleSender(StandInServer server) {
		this.server = server;
	}

	@Override
	public void sendMessage(String message) {
		for (String line : String.valueOf(message).split("\n", -1)) {
			StandInServer.log("[console] " + line);
		}
	}

	@Override
	public Server getServer() {
		return server;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}

	@Override
	public boolean isOp() {
		return true;
	}

	@Override
	public void setOp(boolean value) {
		throw new UnsupportedOperationException("Cannot change operator status of server console");
	}
}
