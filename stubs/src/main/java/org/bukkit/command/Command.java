// Stand-in for Bukkit's PluginCommand.
package org.bukkit.command;

public class Command {
    public final String usage;
    public TabExecutor executor;
    public TabExecutor completer;

    public Command(String usage) {
        this.usage = usage;
    }

    /**
     * Takes a TabExecutor, where Bukkit accepts any CommandExecutor.
     */
    public void setExecutor(TabExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabExecutor completer) {
        this.completer = completer;
    }
}
