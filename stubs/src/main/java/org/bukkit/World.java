// Stand-in for the Bukkit API's World: the world a player stands in.
package org.bukkit;

public interface World {
}
