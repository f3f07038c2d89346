// Stand-in for Bukkit's EnderSignal.
package org.bukkit.entity;

import org.bukkit.Location;

public class EnderSignal {
    private final Location location;
    private Location target;

    public EnderSignal(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public void setTargetLocation(Location target) {
        this.target = target;
    }

    /**
     * Has no effect here, unlike in Bukkit.
     */
    public void setDropItem(boolean dropItem) {
    }

    @Override
    public String toString() {
        return "Ender Eye at " + location + " aimed at " + target;
    }
}
