// Stand-in for the Bukkit API's Command: the command that is run or tab completed.
package org.bukkit.command;

public abstract class Command {
}
