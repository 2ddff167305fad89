// Bukkit API stand-in.
package org.bukkit.event.world;

import org.bukkit.Chunk;
import org.bukkit.event.Event;

public class ChunkUnloadEvent extends Event {
    Chunk chunk;

    public ChunkUnloadEvent(Chunk chunk) { this.chunk = chunk; }
    public Chunk getChunk() { return chunk; }
}
