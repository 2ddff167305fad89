/*
 * Moors empty boats to the nearest block of a configured material and holds them within a rope
 * radius. onEnable reads the config and scans every loaded world. After that, listener events
 * either moor boats (exit, create, chunk load) or unmoor them (enter, destroy, chunk unload, block
 * break). Two static maps form a two-way index, boat to block and block to boats, and removeBoat
 * and removeAnchor keep them in step. boatMove stops horizontal drift that would stretch the rope,
 * and breakSomething applies the configured break setting when the vertical gap alone exceeds it.
 */
package elrelio;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.vehicle.VehicleCreateEvent;
import org.bukkit.event.vehicle.VehicleDestroyEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.event.vehicle.VehicleMoveEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.ChunkUnloadEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class elrelio extends JavaPlugin {
    /**
     * Chosen by the config key "break" through valueOf; IGNORE reaches the default branch of
     * breakSomething and does nothing.
     */
    enum BreakChoice {
        BOAT,
        ANCHOR,
        ROPE,
        ALL,
        IGNORE,
    }
    /**
     * Half-width of the square searched around a boat; with 4.0, findMooring checks 9 by 9 columns
     * at 3 heights, which is 243 blocks.
     */
    static double SEARCH_DIST = 4.0;
    // Squared rope length, compared against squared distances
    static double ROPE_LENGTH = 25.0;
    static BreakChoice breakBehavior;
    static Logger log;
    /**
     * Boat to the block it is tied to; every key here also appears in that block's set in
     * UsedMoorings.
     */
    static Map<Vehicle, Block> MooredBoats = new HashMap<Vehicle, Block>();
    /**
     * Block to the boats tied to it; removeBoat drops a block's entry once its set empties.
     */
    static Map<Block, Set<Vehicle>> UsedMoorings = new HashMap<Block, Set<Vehicle>>();
    /**
     * Numeric material ids, matched against world.getBlockTypeIdAt in findMooring.
     */
    static Set<Integer> validBlocks = new HashSet<Integer>();

    static AnchorListener listener;


    public void onEnable() {
        log = getLogger();

        // Defaults are written out only when "searchradius" is absent; a file that already has it
        // is left as it is.
        if (!this.getConfig().isSet("searchradius")) {
            this.getConfig().options().copyDefaults(true);
            this.getConfig().options().copyHeader(true);
            this.saveConfig();
        }
        SEARCH_DIST = this.getConfig().getDouble("searchradius");
        // The configured length is squared, so ropelength 5 becomes 25; 0 stays 0 and means no
        // length limit.
        ROPE_LENGTH = Math.pow(this.getConfig().getDouble("ropelength"), 2.0);
        List<String> blockStrings = this.getConfig().getStringList("validblocks");
        // valueOf throws unless the text is exactly one of the constant names.
        breakBehavior = BreakChoice.valueOf(this.getConfig().getString("break"));

        Iterator<String> blockIter = blockStrings.iterator();
        int count = 0;
        while(blockIter.hasNext()) {
            String materialName = blockIter.next();
            Material material;

            // Unknown names are logged and skipped without being counted.
            if ((material = Material.getMaterial(materialName)) == null) {
                log.warning("No such material: " + materialName);
                continue;
            }
            validBlocks.add(material.getId());
            count++;
        }
        // With no ids, findMooring never finds a block, so no boat is ever moored.
        if (count <= 0) {
            log.warning("No blocks added, please check your configuration.");
        }

        listener = new AnchorListener();
        // Boats already present in loaded worlds are moored before any events arrive.
        listener.seekBoats(this.getServer());
        this.getServer().getPluginManager().registerEvents(listener, this);
    }
    
    
    public void onDisable() {
        MooredBoats.clear();
        UsedMoorings.clear();
    }

    
    public class AnchorListener implements Listener {

        @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
        public void boatEnter(VehicleEnterEvent event) {
            // A boat with a rider is unmoored, and the seek methods skip boats that are not empty.
            removeBoat(event.getVehicle());
        }

        @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
        public void chunkLoad(ChunkLoadEvent event) {
            seekChunkBoats(event.getChunk());
        }

        @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
        public void chunkUnload(ChunkUnloadEvent event) {
            // Unloading unmoors each boat in the chunk; chunkLoad searches again, so a boat may be
            // tied to a different block afterwards.
            for (Entity e: event.getChunk().getEntities()) {
                if (e.getType() == EntityType.BOAT) {
                    removeBoat((Vehicle)e);
                }
            }
        }

        @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
        public void boatExit(VehicleExitEvent event) {
            safeFindMooring(event.getVehicle());
        }

        @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
        public void boatCreate(VehicleCreateEvent event) {
            safeFindMooring(event.getVehicle());
        }

        @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
        public void boatBroken(VehicleDestroyEvent event) {
            removeBoat(event.getVehicle());
        }

        @EventHandler
        public void boatMove(VehicleMoveEvent event) {
            Vehicle boat = event.getVehicle();
            if (MooredBoats.containsKey(boat)) {
                // A rope length of zero freezes horizontal motion on every move but keeps Y, so
                // the boat can still rise and fall.
                if (ROPE_LENGTH == 0.0) {
                    boat.setVelocity(new Vector(0.0, boat.getVelocity().getY(), 0.0));
                    return;
                }
                Location anchorpos = MooredBoats.get(boat).getLocation();
                // Example with rope 25 and anchor at the origin: To (4,0,4) gives 32 > 25. If From
                // was (3,0,3), modPos gives 18, and since 32 > 18 the move heads outward, so
                // horizontal velocity is zeroed. Inward moves keep their velocity.
                double dist = anchorpos.distanceSquared(event.getTo());
                if (dist > ROPE_LENGTH) {
                    Location modPos = event.getFrom();
                    modPos.setY(event.getTo().getY());
                    if (dist > anchorpos.distanceSquared(modPos)) {
                        boat.setVelocity(new Vector(0.0, boat.getVelocity().getY(), 0.0));
                    }
                    // Only the vertical gap can trigger a break; with rope 25, anchor y 60 and
                    // boat y 66 give 36 > 25.
                    double HeightDiff = modPos.getY() - anchorpos.getY();
                    if (HeightDiff * HeightDiff > ROPE_LENGTH)
                        breakSomething(boat);
                }
            }
        }

        private void breakSomething(Vehicle boat) {
            switch (breakBehavior) {
            case ALL:
                // The anchor is read before removeAnchor, because removeAnchor deletes this boat's
                // entry.
                Block anchor = MooredBoats.get(boat);
                removeAnchor(anchor);
                breakBoat(boat);
                anchor.breakNaturally();
                break;

            case ANCHOR:
                anchor = MooredBoats.get(boat);
                removeAnchor(anchor);
                anchor.breakNaturally();
                break;

            case BOAT:
                // The mooring is removed first, so the destroy event that breakBoat fires finds
                // nothing left for boatBroken to remove.
                removeBoat(boat);
                breakBoat(boat);
                break;

            case ROPE:
                removeBoat(boat);
                break;

            default:
                break;
            }
        }

        private void breakBoat(Vehicle boat) {
            // A destroy event with a null attacker lets other listeners cancel the break. If it is
            // cancelled, the boat stays, but the mooring has already been removed for BOAT and
            // ALL.
            VehicleDestroyEvent e = new VehicleDestroyEvent(boat, null);
            Bukkit.getPluginManager().callEvent(e);
            if (e.isCancelled())
                return;
            // On success the break drops 3 WOOD and 2 STICK items at the boat's location and then
            // removes the boat.
            ItemStack boards = new ItemStack(Material.WOOD, 3);
            ItemStack sticks = new ItemStack(Material.STICK, 2);
            boat.getWorld().dropItemNaturally(boat.getLocation(), boards);
            boat.getWorld().dropItemNaturally(boat.getLocation(), sticks);
            boat.remove();
        }

        @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
        public void anchorBroken(BlockBreakEvent event) {
            removeAnchor(event.getBlock());
        }

        /**
         * Returns true only if the boat was moored.
         */
        private Boolean removeBoat(Vehicle boat) {
            if (MooredBoats.containsKey(boat)) {
                Block moor = MooredBoats.get(boat);
                Set<Vehicle> moorees = UsedMoorings.get(moor);
                moorees.remove(boat);
                if (moorees.isEmpty()) {
                    UsedMoorings.remove(moor);
                }
                MooredBoats.remove(boat);
            } else {
                return false;
            }
            return true;
        }

        /**
         * Unmoors every boat tied to the block; returns false when no boat was tied to it.
         */
        private Boolean removeAnchor(Block anchor) {
            if (UsedMoorings.containsKey(anchor)) {
                for (Vehicle boat: UsedMoorings.get(anchor)) {
                    MooredBoats.remove(boat);
                }
                UsedMoorings.remove(anchor);
            } else {
                return false;
            }
            return true;
        }

        public void seekWorldBoats(World w) {
            // Only empty boats that are not yet moored are searched; listener is the same object
            // this method runs on once onEnable has assigned it.
            for (Vehicle v: w.getEntitiesByClass(Boat.class)) {
                if (v.isEmpty() && !MooredBoats.containsKey(v)) {
                    listener.findMooring(v);
                }
            }
        }
        
        public void seekChunkBoats(Chunk c) {
            for (Entity v: c.getEntities()) {
                if (v.getType() == EntityType.BOAT && v.isEmpty() && !MooredBoats.containsKey(v)) {
                    listener.findMooring((Vehicle) v);
                }
            }
        }

        public void seekBoats(Server s) {
            for (World w: s.getWorlds()) {
                seekWorldBoats(w);
            } 
        }

        public void safeFindMooring(Vehicle v) {
            if (v.getType() == EntityType.BOAT)
                findMooring(v);
        }

        /**
         * Scans from the boat's exact, possibly fractional position, x and z from -SEARCH_DIST to
         * SEARCH_DIST in steps of 1 and y from -1 to 1, keeping the matching block closest by
         * squared distance. On equal distances the first block found wins. A boat that is already
         * moored is overwritten in MooredBoats by put.
         */
        public void findMooring(Vehicle boat) {
            Location loc = boat.getLocation();
            World world = loc.getWorld();
            Location nearest = null;
            for (double x = -SEARCH_DIST; x <= SEARCH_DIST; x++) {
                for (double z = -SEARCH_DIST; z <= SEARCH_DIST; z++) {
                    for (double y = -1.0; y <= 1.0; y++) {
                        Location newloc = loc.clone().add(x,y,z);
                        int type = world.getBlockTypeIdAt(newloc);
                        if (validBlocks.contains(type)) {
                            if ((nearest == null) || (loc.distanceSquared(newloc) < loc.distanceSquared(nearest))) {
                                nearest = newloc;
                            }
                        }
                    }
                }
            }
            // The block must lie strictly inside the rope. With rope 25, a block at 18 is
            // accepted, while a corner offset (4,1,4) at 33 is rejected.
            if ((nearest != null) && (ROPE_LENGTH == 0.0 || loc.distanceSquared(nearest) < ROPE_LENGTH)) {
                Block b = world.getBlockAt(nearest);
                MooredBoats.put(boat, b);
                // The set is created when the first boat is tied to the block.
                if (!UsedMoorings.containsKey(b)) {
                    UsedMoorings.put(b, new HashSet<Vehicle>());
                }
                UsedMoorings.get(b).add(boat);
            }
        }
    }
}
