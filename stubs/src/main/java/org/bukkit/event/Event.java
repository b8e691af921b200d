// Stand-in for the Bukkit API's Event: what the server tells its listeners.
package org.bukkit.event;

public abstract class Event {

    public enum Result { DENY, DEFAULT }
}
