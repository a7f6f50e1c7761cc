/*
 * Command executor that also reports its command name, used to bind it, and the permission node it
 * checks.
 */
package cyrivik.essentials.plugin.commands;

import org.bukkit.command.CommandExecutor;

public interface ExtendedCommand  extends CommandExecutor {
    public String CommandName();
    public String Permission();
}
