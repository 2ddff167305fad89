// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Boat extends Vehicle {
    public Boat(Location location) { super(location, EntityType.BOAT); }
}
