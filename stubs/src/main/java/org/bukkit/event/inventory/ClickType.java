// Stand-in for the Bukkit API's ClickType: the mouse button of a click.
package org.bukkit.event.inventory;

public enum ClickType { LEFT, RIGHT }
