// Stand-in for Bukkit's Block.
package org.bukkit.block;

import java.util.List;

import org.bukkit.*;
import org.bukkit.block.data.type.Bed;

public record Block(World world, int x, int y, int z) {
    public Material getType() {
        return world.blocks.getOrDefault(List.of(x, y, z), Material.AIR);
    }

    public void setType(Material type) {
        world.blocks.put(List.of(x, y, z), type);
    }

    public Object getBlockData() {
        // Non-bed blocks give null here, where Bukkit always returns some BlockData.
        return getType().name().endsWith("_BED") ? (Bed) () -> BlockFace.SOUTH : null;
    }

    public Block getRelative(BlockFace face) {
        return new Block(world, x + face.x, y, z + face.z);
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }
}
