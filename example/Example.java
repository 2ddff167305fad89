// Plays the server for elrelio.
import java.io.File;

import org.bukkit.*;
import org.bukkit.entity.Boat;
import org.bukkit.event.vehicle.*;
import org.bukkit.util.Vector;

public class Example {
    public static void main(String[] args) throws Exception {
        World world = new World();
        // The Server constructor stores itself in Bukkit, which every Bukkit.getPluginManager call
        // below reads.
        new Server().getWorlds().add(world);
        world.getBlockAt(new Location(world, 0, 64, 0)).setType(Material.FENCE);
        // Loads and enables the plugin, with its data kept under target/plugins.
        Bukkit.getPluginManager().loadPlugin(new File("target/plugins"));
        Boat boat = new Boat(new Location(world, 2.5, 64, 0.5));
        Bukkit.getPluginManager().callEvent(new VehicleCreateEvent(boat));
        boat.setVelocity(new Vector(0.4, -0.1, 0.2));
        System.out.print("velocity " + boat.getVelocity());
        // The move goes from x 2.5 to 5.5, away from the fence at x 0, so the second print shows
        // any change the plugin made to the velocity.
        Bukkit.getPluginManager().callEvent(new VehicleMoveEvent(boat, boat.getLocation(), new Location(world, 5.5, 64, 0.5)));
        System.out.println(", past the rope " + boat.getVelocity());
    }
}
