// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    AIR(0), WOOD(5), STICK(280), FENCE(85), NETHER_FENCE(113);

    int id;

    Material(int id) { this.id = id; }
    public int getId() { return id; }
    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
