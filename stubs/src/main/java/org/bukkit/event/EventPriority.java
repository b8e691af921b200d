// Stand-in for the Bukkit API's EventPriority: lower priorities are called first.
package org.bukkit.event;

public enum EventPriority { LOWEST, NORMAL }
