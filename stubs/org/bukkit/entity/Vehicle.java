// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Vehicle extends Entity {
    public Vehicle(Location location, EntityType type) { super(location, type); }
}
