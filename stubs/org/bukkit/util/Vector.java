// Bukkit API stand-in.
package org.bukkit.util;

public class Vector {
    double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public double getY() { return y; }
    public String toString() { return x + "," + y + "," + z; }
}
