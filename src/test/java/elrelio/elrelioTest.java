/*
 * Exercises the elrelio plugin in JUnit: each test writes a config to a temporary folder, loads
 * the plugin, fires vehicle, chunk and block events by hand, and checks the static MooredBoats and
 * UsedMoorings and boat velocities. All locations lie at y 64, z 0.5, with a fence at x 0, so only
 * x varies.
 */
package elrelio;

import static elrelio.elrelio.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.vehicle.*;
import org.bukkit.event.world.*;
import org.bukkit.util.Vector;
import org.junit.*;
import org.junit.rules.*;

public class elrelioTest implements Listener {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    World world = new World();
    /**
     * Initialised after world, so the fence lies in this instance's world; JUnit builds a new
     * instance for each test.
     */
    Block fence = fence(0);
    elrelio plugin;

    Location at(double x) { return new Location(world, x, 64, 0.5); }

    Block fence(int x) {
        Block b = world.getBlockAt(at(x));
        b.setType(Material.FENCE);
        return b;
    }

    String start(String config) throws Exception {
        File file = new File(tmp.getRoot(), "elrelio/config.yml");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), config.getBytes());
        // A new Server brings an empty listener list, so calling start again drops the previous
        // plugin's handlers.
        new Server().getWorlds().add(world);
        plugin = (elrelio) Bukkit.getPluginManager().loadPlugin(tmp.getRoot());
        return new String(Files.readAllBytes(file.toPath()));
    }

    @After
    public void stop() { plugin.onDisable(); }

    void call(Event e) { Bukkit.getPluginManager().callEvent(e); }

    Boat placed(double x) {
        Boat b = new Boat(at(x));
        b.setVelocity(new Vector(0.3, -0.1, 0.2));
        call(new VehicleCreateEvent(b));
        return b;
    }

    /**
     * Fires a move from x from to x to, raised by up, and returns the velocity the handlers left
     * on the boat.
     */
    String moved(Boat b, double from, double to, double up) {
        call(new VehicleMoveEvent(b, at(from), at(to).add(0, up, 0)));
        return b.getVelocity().toString();
    }

    @Test
    public void startsAndStops() throws Exception {
        // Keys left out are filled in from the defaults and saved, while the unknown NOPE stays in
        // the list as written.
        assertEquals("ropelength: 2\nvalidblocks: [NOPE, FENCE]\nsearchradius: 4\nbreak: ROPE\n", start("ropelength: 2\nvalidblocks: [NOPE, FENCE]"));
        placed(1.5);
        placed(2.5);
        assertEquals(1, MooredBoats.size());
        stop();
        assertTrue(MooredBoats.isEmpty() && UsedMoorings.isEmpty());
    }

    @Test
    public void moorsEmptyBoats() throws Exception {
        // there exists before start, loaded arrives with a chunk load and left with an exit;
        // ridden, which carries a player, and the minecart are expected to stay unmoored.
        Boat there = new Boat(at(1.5)), ridden = new Boat(at(1.5)), loaded, left;
        ridden.setPassenger(new Entity(at(1.5), EntityType.PLAYER));
        start("{}");
        call(new ChunkLoadEvent(new Chunk(loaded = new Boat(at(1.5)), ridden)));
        call(new VehicleExitEvent(left = new Boat(at(-3.5))));
        call(new VehicleCreateEvent(new Vehicle(at(1.5), EntityType.MINECART)));
        assertEquals(new HashSet<>(Arrays.asList(there, loaded, left)), MooredBoats.keySet());
        // A boat at 2.5 is expected on the new fence at x 3, not on the one at 0.
        assertSame(fence(3), MooredBoats.get(placed(2.5)));
    }

    @Test
    public void freesBoats() throws Exception {
        start("{}");
        placed(1.5);
        placed(1.5);
        call(new VehicleEnterEvent(placed(1.5)));
        call(new VehicleDestroyEvent(placed(1.5), null));
        call(new ChunkUnloadEvent(new Chunk(placed(1.5))));
        // Of the five boats, entering, destroying and unloading the chunk free three.
        assertEquals(2, MooredBoats.size());
        call(new BlockBreakEvent(fence));
        assertTrue(MooredBoats.isEmpty() && UsedMoorings.isEmpty());
    }

    @Test
    public void holdsBoatsOnTheRope() throws Exception {
        start("{}");
        Boat b = placed(2.5);
        moved(b, 2.5, 3.5, 0);
        // A move toward the fence keeps the velocity; a move away, as on the next line, zeroes x
        // and z but keeps y.
        assertEquals("0.3,-0.1,0.2", moved(b, 6.5, 5.5, 0));
        assertEquals("0.0,-0.1,0.0", moved(b, 4.5, 5.5, 0.5));
        start("ropelength: 0");
        assertEquals("0.0,-0.1,0.0", moved(placed(1.5), 1.5, 1.6, 0));
    }

    /**
     * Registered only when i is 10, so that BOAT case ends with two entities and no drops.
     */
    @EventHandler
    public void cancel(VehicleDestroyEvent e) { e.setCancelled(true); }

    @Test
    public void breaksWhenPulledTooFar() throws Exception {
        // Pairs of a break setting and the expected moored count, entity count, fence type and
        // drops, e.g. ANCHOR gives 02AIR[1 FENCE]: nothing moored, and the fence broken into one
        // fence item.
        String[] cases = {"ROPE", "12FENCE[]", "BOAT", "11FENCE[3 WOOD, 2 STICK]", "ANCHOR", "02AIR[1 FENCE]",
            "ALL", "01AIR[3 WOOD, 2 STICK, 1 FENCE]", "IGNORE", "22FENCE[]", "BOAT", "12FENCE[]"};
        for (int i = 0; i < 12; i += 2) {
            world = new World();
            fence = fence(0);
            start("break: " + cases[i]);
            if (i == 10)
                Bukkit.getPluginManager().registerEvents(this, plugin);
            Boat b = placed(2.5);
            placed(1.5);
            moved(b, 2.5, 2.5, 6);
            assertEquals(cases[i], cases[i + 1], MooredBoats.size() + "" + world.getEntities().size() + fence.getType() + world.getDrops());
            stop();
        }
    }
}
