// Plays the server: elrelio moors a boat to a fence, then holds it on its rope.
import java.io.File;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Boat;
import org.bukkit.event.vehicle.VehicleCreateEvent;
import org.bukkit.event.vehicle.VehicleMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.util.Vector;

public class Example {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        World world = new World();
        server.getWorlds().add(world);
        world.getBlockAt(new Location(world, 0, 64, 0)).setType(Material.FENCE);
        PluginManager plugins = server.getPluginManager();
        plugins.loadPlugin(new File("target/plugins"));
        Boat boat = new Boat(new Location(world, 2.5, 64, 0.5));
        plugins.callEvent(new VehicleCreateEvent(boat));
        boat.setVelocity(new Vector(0.4, -0.1, 0.2));
        System.out.println("velocity before: " + boat.getVelocity());
        plugins.callEvent(new VehicleMoveEvent(boat, new Location(world, 4.5, 64, 0.5), new Location(world, 5.5, 64, 0.5)));
        System.out.println("velocity after: " + boat.getVelocity());
    }
}
