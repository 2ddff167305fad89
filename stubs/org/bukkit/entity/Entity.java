// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    Location location;
    EntityType type;
    Vector velocity = new Vector(0, 0, 0);
    Entity passenger;

    public Entity(Location location, EntityType type) {
        this.location = location;
        this.type = type;
        getWorld().getEntities().add(this);
    }
    public EntityType getType() { return type; }
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    public boolean isEmpty() { return passenger == null; }
    public void setPassenger(Entity passenger) { this.passenger = passenger; }
    public void remove() { getWorld().getEntities().remove(this); }
}
