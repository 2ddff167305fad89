// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Block {
    Location location;
    Material type = Material.AIR;

    public Block(Location corner) { location = corner; }
    public Location getLocation() { return location; }
    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    /**
     * Drops one item of the block's type, even for AIR, unlike Bukkit.
     */
    public void breakNaturally() {
        location.getWorld().dropItemNaturally(location, new ItemStack(type, 1));
        type = Material.AIR;
    }
}
