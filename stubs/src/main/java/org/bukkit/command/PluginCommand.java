// Stand-in for the Bukkit API.
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String name, usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) { this.name = name; this.usage = usage; }
    public CommandExecutor getExecutor() { return executor; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public void execute(CommandSender sender, String[] args) {
        // With no executor this sends the usage text, where Bukkit falls back to the owning
        // plugin.
        if (executor == null || !executor.onCommand(sender, this, name, args)) sender.sendMessage(usage);
    }
}
