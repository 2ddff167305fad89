// Bukkit API stand-in.
package org.bukkit;

public class Location {
    World world;
    double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public World getWorld() { return world; }
    public double getY() { return y; }
    public void setY(double y) { this.y = y; }
    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }
    public Location clone() { return new Location(world, x, y, z); }
    /**
     * Ignores the world, unlike Bukkit, which throws when the worlds differ.
     */
    public double distanceSquared(Location o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }
}
