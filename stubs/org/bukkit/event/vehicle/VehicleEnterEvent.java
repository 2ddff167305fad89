// Bukkit API stand-in.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Vehicle;

public class VehicleEnterEvent extends VehicleEvent {
    public VehicleEnterEvent(Vehicle vehicle) { super(vehicle); }
}
