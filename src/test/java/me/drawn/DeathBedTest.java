/*
 * Drives the plugin through the stub Server's one-line actions and checks DeathBed.data, the
 * players' messages and inventories, and the entities in the worlds. Before each test a new Server
 * starts on a fresh temporary folder, Alice and Bob join, and Bob is made op, so only Bob passes
 * admin checks. Assertions compare the helpers' output with exact strings.
 */
package me.drawn;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.drawn.commands.AdminCommands;
import me.drawn.utils.StaticItems;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DeathBedTest {
    @TempDir
    File dir;
    Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server(dir);
        // Stub players have a permission only when op.
        run("join Alice", "join Bob", "op Bob");
    }

    void run(String... lines) {
        for (String line : lines) server.run(line);
    }

    Player p(String name) {
        return server.players.get(name);
    }

    String seen(String name) {
        return String.join("\n", p(name).messages);
    }

    Object record(String name, String field) {
        // Reads the path <uuid>.<field>, such as <uuid>.banned.
        return DeathBed.data.get(p(name).getUniqueId() + "." + field);
    }

    List<ItemStack> items(String name) {
        // Empty slots are null entries, so they are dropped.
        return p(name).getInventory().items.stream().filter(Objects::nonNull).toList();
    }

    @Test
    void firstJoinRecordsThePlayerAndGivesOneDeathBed() {
        // A second join must leave Alice still holding only one Death Bed.
        run("join Alice");
        assertEquals("{banned=false, name=Alice}", DeathBed.data.get(p("Alice").getUniqueId().toString()).toString());
        assertEquals("[RED_BED \"Death Bed\"]", items("Alice").toString());
    }

    @Test
    void recipeOpensForAnyPlayerReadOnly() {
        // Alice's click and her drag are each cancelled, so the view keeps its layout.
        run("cmd Alice deathbed recipe", "cmd Bob deathbed recipe", "click Alice 2", "drag Alice");
        assertEquals("\"Revival Bed Recipe\" (27 slots), 2: NETHERITE_INGOT, 3: NETHER_STAR, 4: NETHERITE_INGOT, 11: DRAGON_BREATH, 12: RED_BED,"
                + " 13: DRAGON_BREATH, 15: WHITE_BED \"Revival Bed\", 20: NETHERITE_INGOT, 21: NETHER_STAR, 22: NETHERITE_INGOT", p("Alice").view.toString());
        assertTrue(seen("Alice").endsWith("(cancelled)\n(cancelled)"));
    }

    @Test
    void giveNeedsAdminAPlayerAndAKnownSubcommand() {
        run("cmd Bob deathbed give revival", "cmd Alice deathbed give death", "cmd Bob deathbed give", "cmd Bob deathbed foo bar");
        assertEquals("[RED_BED \"Death Bed\", WHITE_BED \"Revival Bed\"]", items("Bob").toString());
        assertEquals("joined\nhears ENTITY_CHICKEN_EGG\n/deathbed recipe\n/deathbed give <death,revival>\n"
                + "/deathbed recipe | /deathbed give <death,revival>", seen("Bob"));
        assertTrue(seen("Alice").endsWith("You need the permission 'deathbed.admin' or be OP to use this command."));
        List<String> console = new ArrayList<>();
        // A lambda that only records messages is a sender that is not a player, and the command
        // refuses it.
        new AdminCommands().onCommand(console::add, null, "deathbed", new String[] {"give", "death"});
        assertEquals(List.of("§cYou need to be a player to use this command."), console);
    }

    @Test
    void tabOffersWhatTheSenderMayUse() {
        // A trailing space leaves an empty last argument, because tab lines are split with limit
        // -1.
        run("tab Alice deathbed ", "tab Bob deathbed ", "tab Bob deathbed give ");
        assertTrue(seen("Alice").endsWith("suggested: [recipe]"));
        assertTrue(seen("Bob").endsWith("suggested: [give, recipe]\nsuggested: [death, revival]"));
    }

    @Test
    void aDeathBedIsPlacedOncePerPlayerAndOnlyInAllowedWorlds() {
        // Placing at 5 64 5 succeeds, a second bed in the same world is refused, and placing in
        // world_nether is cancelled.
        run("cmd Bob deathbed give death", "place Bob 0 5 64 5", "place Bob 1 6 64 6", "tp Bob world_nether 0 64 0", "place Bob 1 0 64 0");
        assertEquals("[world 5.0 64.0 5.0, world 5.0 64.0 5.0]", List.of(DeathBed.data.getLocation(p("Bob").getUniqueId() + ".deathbed-location", null), p("Bob").respawn).toString());
        assertTrue(seen("Bob").contains("PLING\nYour new Death Bed was set to this location."));
        assertTrue(seen("Bob").contains("You already have another Death Bed placed down!"));
        assertTrue(seen("Bob").endsWith("You are not allowed to place Beds in this world!\n(cancelled)"));
        // Slot 0 was used, so this is the slot 1 bed, kept because both later placements were
        // cancelled.
        assertEquals(StaticItems.getDeathBed(), items("Bob").get(0));
    }

    @Test
    void dyingWithoutADeathBedBansThePlayer() {
        // Alice dies holding only her unplaced join bed; she is banned and nothing is dropped.
        run("die Alice", "join Alice");
        assertEquals(true, record("Alice", "banned"));
        assertEquals(3, seen("Alice").split("kicked: You are now banned from the server.").length);
        assertTrue(server.worlds.get("world").entities.isEmpty());
    }

    @Test
    void aKillerIsLedToTheVictimsDeathBed() {
        // Bob kills Alice from 20 64 20, and she respawns at her bed at 5 64 5.
        run("place Alice 0 5 64 5", "tp Bob world 20 64 20", "die Alice Bob", "wait 39");
        assertEquals("world 5.0 64.0 5.0", p("Alice").location.toString());
        assertTrue(seen("Bob").contains("An Ender Eye will spawn"));
        // The eye appears on tick 40, at the killer and aimed at the victim's bed.
        run("wait 1");
        assertEquals("[Ender Eye at world 20.0 64.0 20.0 aimed at world 5.0 64.0 5.0]", server.worlds.get("world").entities.toString());
    }

    @Test
    void breakingADeathBedClearsItAndOnlyTheOwnerGetsItBack() {
        // Stub beds fill a second block one step south, so 5 64 6 is the other half of Alice's
        // bed; only Bob's own broken bed drops an item.
        run("place Alice 0 5 64 5", "place Bob 0 6 64 5", "break Bob 6 64 5", "break Bob 5 64 6");
        assertNull(record("Alice", "deathbed-location"));
        assertNull(record("Bob", "deathbed-location"));
        assertTrue(seen("Alice").contains("WITHER_DEATH\nYour Death Bed got broken by another player!"));
        assertTrue(seen("Bob").contains("You broke down Alice's") && seen("Bob").contains("Be careful moving"));
        assertEquals("[Item RED_BED \"Death Bed\" at world 6.5 64.5 5.5]", server.worlds.get("world").entities.toString());
    }

    @Test
    void aRevivalBedRevivesAClickedBannedPlayerWhoThenReturns() {
        // Placing the Revival Bed opens the banned players' heads; clicking empty slot 5 and
        // dragging take nothing.
        run("place Bob 0 0 70 0", "die Alice", "cmd Bob deathbed give revival", "place Bob 0 3 64 3", "click Bob 5", "drag Bob");
        assertEquals("\"Click a player to revive.\" (54 slots), 0: PLAYER_HEAD \"Alice\"", p("Bob").view.toString());
        assertTrue(items("Bob").isEmpty());
        assertEquals(true, record("Alice", "banned"));
        // Clicking Alice's head unbans her, marks her as unbanned and closes Bob's view.
        run("click Bob 0");
        assertEquals(List.of(false, true), List.of(record("Alice", "banned"), record("Alice", "unbanned")));
        assertNull(p("Bob").view);
        assertTrue(seen("Bob").contains("PLING\nYou revived this player!"));
        // Alice returns at 0 71 0, one above Bob's bed at 0 70 0, with a fresh Death Bed.
        run("join Alice");
        assertEquals("world 0.0 71.0 0.0", p("Alice").location.toString());
        assertEquals(List.of(StaticItems.getDeathBed()), items("Alice"));
        assertNull(record("Alice", "unbanned"));
        assertTrue(p("Alice").online);
    }

    @Test
    void theRevivalViewOpensWhenMoreAreBannedThanItHolds() {
        // 55 banned players exceed the view's 54 slots.
        for (int i = 0; i < 55; i++) run("join P" + i, "die P" + i);
        run("cmd Bob deathbed give revival", "place Bob 1 0 64 0");
        assertNotNull(p("Bob").view);
    }

    @Test
    void craftingTheRecipeGivesARevivalBed() {
        String grid = "NETHERITE_INGOT NETHER_STAR NETHERITE_INGOT DRAGON_BREATH RED_BED DRAGON_BREATH NETHERITE_INGOT ";
        // The second craft swaps the last two cells, so it matches nothing.
        run("craft Alice " + grid + "NETHER_STAR NETHERITE_INGOT", "craft Alice " + grid + "NETHERITE_INGOT NETHER_STAR");
        assertEquals(List.of(StaticItems.getDeathBed(), StaticItems.getRevivalBed()), items("Alice"));
        assertTrue(seen("Alice").endsWith("crafted nothing"));
    }
}
