// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.entity.Entity;

public class Chunk {
    Entity[] entities;

    public Chunk(Entity... entities) { this.entities = entities; }
    public Entity[] getEntities() { return entities; }
}
