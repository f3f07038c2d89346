// Stand-in for Bukkit's World: an empty column's ground is just below spawn.
package org.bukkit;

import java.util.*;
import java.util.function.Consumer;

import org.bukkit.entity.*;

public class World {
    private final String name;
    public final Map<List<Integer>, Material> blocks = new HashMap<>();
    public final List<Object> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Location getSpawnLocation() {
        return new Location(this, 0, 64, 0);
    }

    int highestY(int x, int z) {
        return blocks.entrySet().stream()
                .filter(b -> b.getValue() != Material.AIR && b.getKey().get(0) == x && b.getKey().get(2) == z)
                .mapToInt(b -> b.getKey().get(1)).max().orElse((int) getSpawnLocation().y() - 1);
    }

    public <T> T spawn(Location location, Class<T> type, Consumer<T> setup) {
        // Only Item and EnderSignal can be spawned; any other class fails the cast, while Bukkit
        // spawns any entity class.
        T entity = type.cast(type == Item.class ? new Item(location) : new EnderSignal(location));
        setup.accept(entity);
        entities.add(entity);
        System.out.println(name + ": spawned " + entity);
        return entity;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(name + ": sound " + sound + " at " + location);
    }

    public void spawnParticle(Particle particle, Location location, int count, double dx, double dy, double dz) {
        System.out.println(name + ": " + count + " " + particle + " particles at " + location);
    }
}
