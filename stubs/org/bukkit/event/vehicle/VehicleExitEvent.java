// Bukkit API stand-in.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Vehicle;

public class VehicleExitEvent extends VehicleEvent {
    public VehicleExitEvent(Vehicle vehicle) { super(vehicle); }
}
