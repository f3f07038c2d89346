// Stand-in for Bukkit's Bed block data.
package org.bukkit.block.data.type;

import org.bukkit.block.BlockFace;

public interface Bed {
    BlockFace getFacing();
}
