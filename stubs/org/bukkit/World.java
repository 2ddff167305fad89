// Bukkit API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class World {
    Map<String, Block> blocks = new HashMap<>();
    List<Entity> entities = new ArrayList<>();
    List<ItemStack> drops = new ArrayList<>();

    public Block getBlockAt(Location l) {
        Location corner = new Location(this, Math.floor(l.x), Math.floor(l.y), Math.floor(l.z));
        return blocks.computeIfAbsent(corner.x + " " + corner.y + " " + corner.z, k -> new Block(corner));
    }
    public int getBlockTypeIdAt(Location l) { return getBlockAt(l).getType().getId(); }
    public List<Entity> getEntities() { return entities; }
    public <T extends Entity> List<T> getEntitiesByClass(Class<T> c) { return entities.stream().filter(c::isInstance).map(c::cast).collect(Collectors.toList()); }
    /**
     * Only records the item and ignores the location; Bukkit spawns an item entity there, so here
     * getEntities never grows from drops.
     */
    public void dropItemNaturally(Location l, ItemStack item) { drops.add(item); }
    public List<ItemStack> getDrops() { return drops; }
}
