// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    AIR, WOOD, STICK, FENCE, NETHER_FENCE;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
