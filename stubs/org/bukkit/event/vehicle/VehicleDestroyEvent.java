// Bukkit API stand-in.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Vehicle;

public class VehicleDestroyEvent extends VehicleEvent {
    /**
     * Discards the attacker, which Bukkit returns from getAttacker.
     */
    public VehicleDestroyEvent(Vehicle vehicle, Entity attacker) { super(vehicle); }
}
