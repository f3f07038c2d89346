// Stand-in for Bukkit's BlockFace; beds here all face south.
package org.bukkit.block;

public enum BlockFace {
    SOUTH(0, 1);

    final int x, z;

    BlockFace(int x, int z) {
        this.x = x;
        this.z = z;
    }
}
