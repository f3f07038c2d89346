// Stand-in for Bukkit's PlayerProfile.
package org.bukkit.profile;

import java.util.UUID;

public record PlayerProfile(UUID uniqueId, String name) {
}
