// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    Material type;
    int amount;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }
    /**
     * Gives text such as "1 FENCE", not Bukkit's ItemStack format.
     */
    public String toString() { return amount + " " + type; }
}
