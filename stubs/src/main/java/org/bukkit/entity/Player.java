// Stand-in for the Bukkit API's Player: the joined player.
package org.bukkit.entity;

import org.bukkit.World;

public interface Player extends HumanEntity {

    boolean performCommand(String command);

    World getWorld();
}
