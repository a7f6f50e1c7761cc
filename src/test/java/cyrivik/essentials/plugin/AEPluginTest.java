/*
 * JUnit tests that drive the plugin through the text-line Server harness. Each test starts a
 * server in a temporary folder, joins Steve as an operator and Alex without, and checks both the
 * printed output and the resulting player state. System.out is swapped for a stream that run
 * resets before each batch, so a returned string holds only what those lines printed.
 */
package cyrivik.essentials.plugin;

import static org.junit.Assert.*;

import cyrivik.essentials.plugin.AEPlugin.ENCHANTMENTS;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class AEPluginTest {

    /**
     * The folder is fresh per test, so version.txt, config.yml and the Permissions directory start
     * absent.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Holds the real stream so that stop can restore it.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception
    {
        // Autoflush makes each println reach the buffer at once.
        System.setOut(new PrintStream(out, true));
        server = new Server(folder.getRoot());
        // Steve is made op and Alex is not, and the tests rely on Steve passing and Alex failing
        // the command permission checks.
        run("Steve join", "Steve op", "Alex join");
    }

    @After
    public void stop()
    {
        server.disable();
        System.setOut(stdout);
    }

    /**
     * Clears the captured output first and then runs each line in order, so the result is only
     * what these lines printed.
     */
    private String run(String... lines) throws Exception
    {
        out.reset();
        for (String line : lines) server.run(line);
        return out.toString();
    }

    /**
     * The failure message is the whole printed text, which shows what appeared instead.
     */
    private void expect(String text, String... lines) throws Exception
    {
        String printed = run(lines);
        assertTrue(printed, printed.contains(text));
    }

    /**
     * The folder name must match the one the harness builds from the plugin name in plugin.yml.
     */
    private File data(String name) { return new File(folder.getRoot(), "AEPlugin/" + name); }
    private Player player(String name) { return server.getPlayer(name); }
    /**
     * getContents is indexed by slot, so 0 is the first slot and an empty slot is null.
     */
    private ItemStack slot(int slot) { return player("Steve").getInventory().getContents()[slot]; }
    /**
     * An empty slot counts as lacking the enchantment.
     */
    private boolean has(int slot, ENCHANTMENTS e) { return slot(slot) != null && slot(slot).containsEnchantment(AEPlugin.GetEnchant(e)); }

    @Test
    public void enableRegistersEverythingAndReloadRegistersAgain() throws Exception
    {
        // After the first enable, version.txt holds the description's version.
        assertEquals("1.0", Files.readString(data("version.txt").toPath()));
        for (String name : AEPlugin.Instance.getDescription().getCommands().keySet())
            assertNotNull(name, AEPlugin.Instance.getCommand(name).getExecutor());
        // The reload reads this config with Fly off. Since version.txt already matches, no Updated
        // line may appear.
        Files.writeString(data("config.yml").toPath(), "Enable_Fly: false\nEnable_NoDamage: true\n");
        String log = run("console reload");
        assertTrue(log, log.contains("Fly DISABLED!") && !log.contains("Failed") && !log.contains("Updated"));
        // Lookup by key must return the very objects GetEnchant gives, even after the reload
        // registered them again.
        for (ENCHANTMENTS e : ENCHANTMENTS.values())
            assertSame(AEPlugin.GetEnchant(e), Enchantment.getByKey(AEPlugin.GetEnchant(e).getKey()));
        // With Fly disabled, /fly prints only this line, while /nodamage, left enabled, still
        // answers.
        assertEquals("[Steve] /fly\n", run("Steve /fly"));
        expect("No damage mode", "Steve /nodamage");
    }

    @Test
    public void flyAndNoDamageToggleForPermittedPlayers() throws Exception
    {
        Player steve = player("Steve");
        // Health stays 20.0 after 5 damage because /nodamage made Steve invulnerable.
        expect("health 20.0", "Steve /fly", "Steve /nodamage", "Steve hurt 5");
        assertTrue(steve.getAllowFlight() && steve.isFlying() && steve.isInvulnerable());
        run("Steve /fly", "Steve /nodamage");
        assertFalse(steve.getAllowFlight() || steve.isFlying() || steve.isInvulnerable());
        // Two denial messages split the output into three parts, so 3 proves both commands were
        // refused.
        assertEquals(3, run("Alex /fly", "Alex /nodamage").split("You do not have permission").length);
        assertEquals("/fly\n", run("console /fly"));
    }

    @Test
    public void repairMendsTheHeldItemOnly() throws Exception
    {
        // The sword arrives with damage 9, so the first /repair fixes it, the second finds
        // nothing, and the empty slot 5 finds nothing too; two messages give three parts.
        assertEquals(3, run("Steve give IRON_SWORD 1 9", "Steve /repair", "Steve /repair", "Steve hold 5", "Steve /repair")
                .split("Nothing to repair").length);
        assertEquals(0, slot(0).getDurability());
    }

    @Test
    public void giveSpecialGivesKnownItemsOnly() throws Exception
    {
        // An unknown name is refused and gives nothing, so slot 1 stays empty after the agbow
        // fills slot 0.
        expect("[wand] is not a valid item!", "Steve /givespecial agbow", "Steve /givespecial wand");
        assertTrue(has(0, ENCHANTMENTS.AntiGravityBow) && slot(1) == null);
    }

    @Test
    public void myHomeKeepsFiveHomesAndVisitsThemExactly() throws Exception
    {
        // The fractional z and yaw check that the saved home keeps exact coordinates and rotation.
        player("Steve").teleport(new Location(Bukkit.getWorld("world"), 1, 64, -3.5, 45.5f, 0));
        String home = player("Steve").getLocation().toString();
        // Base and b to e make five homes, so creating f is refused.
        expect("cannot save any more homes", "Steve /myhome create Base", "Steve move 5 70 5", "Steve /myhome create b",
                "Steve /myhome create c", "Steve /myhome create d", "Steve /myhome create e", "Steve /myhome create f");
        // Base is listed in lower case and found by visit under that name.
        expect("base, ", "Steve /myhome list", "Steve /myhome visit base");
        // The visit undoes the move to 5 70 5 and restores the saved location exactly.
        assertEquals(home, player("Steve").getLocation().toString());
        expect("[base] does not exist", "Steve /myhome delete base", "Steve /myhome visit base");
    }

    @Test
    public void addPermissionGrantsForItsMinutesAndSurvivesReload() throws Exception
    {
        // A 10-minute fly grant is used at once.
        run("console /addpermission Alex bdminecraft.plugin.commands.fly 10", "Alex /fly");
        assertTrue(player("Alex").getAllowFlight());
        File file = data("Permissions/" + player("Alex").getUniqueId() + ".txt");
        // A grant of -1 minutes is already past, and one with a non-numeric duration must grant
        // nothing.
        run("console /addpermission Alex a.b -1", "console wait 1", "console /addpermission Alex a.b abc");
        assertFalse(player("Alex").hasPermission("a.b"));
        // Only the fly line remains in the file: a time, a bar, then the permission.
        assertTrue(Files.readString(file.toPath()).matches("[^|]*\\|bdminecraft.plugin.commands.fly\n"));
        // Bob never joined, so his name is refused.
        expect("not a valid player name", "console /addpermission Bob x 5");

        // Alex has no attachment until he joins again.
        run("console reload", "console /addpermission Alex c.d 10", "Alex join");
        // Both the grant saved before the reload and the one added while Alex had no attachment
        // apply once he joins.
        assertTrue(player("Alex").hasPermission("bdminecraft.plugin.commands.fly") && player("Alex").hasPermission("c.d"));
    }

    @Test
    public void bowsActOnHitWhenHeld() throws Exception
    {
        // The three bows land in slots 0, 1 and 2, leaving slot 3 empty.
        run("Steve /givespecial agbow", "Steve /givespecial lightbow", "Steve /givespecial teleportbow");
        // The first shot, from empty slot 3, must do nothing, and the second, with the agbow,
        // levitates Alex.
        String log = run("Steve hold 3", "Steve shoot 3 64 3 Alex", "Steve hold 0", "Steve shoot 3 64 3 Alex");
        assertEquals("[LEVITATION]", player("Alex").getActivePotionEffects().toString());
        // The lightning bow strikes where the arrow lands, at x 5.
        expect("LIGHTNING at Location{world=CraftWorld{name=world},x=5.0", "Steve hold 1", "Steve shoot 5 64 5");
        run("Steve hold 2", "Steve shoot 7 64 7");
        // Neither of the first two shots made lightning, and the teleport bow moved Steve to the
        // arrow's spot.
        assertTrue(!log.contains("LIGHTNING") && player("Steve").getLocation().toString().contains("x=7.0,y=64.0,z=7.0"));
    }

    @Test
    public void wandsAndBooksActWhenHeld() throws Exception
    {
        // The damaged sword takes slot 0, so the six items fill slots 1 to 6 in the listed order
        // and slot 7 stays empty.
        run("Steve give IRON_SWORD 1 9");
        for (String item : new String[]{"fixbook", "undeadwand", "lightwand", "invisiblewand", "flybook", "nodamagebook"})
            run("Steve /givespecial " + item);
        // With empty slot 7 held, the hurt takes health from 20 to 18; the click with the fixbook
        // in slot 1 repairs the sword.
        String log = run("Steve hold 7", "Steve click", "Steve move 1 64 1", "Steve hurt 2", "Steve hold 1", "Steve click");
        // No zombie appeared and flight is not allowed, because the flybook was not held during
        // any move.
        assertTrue(log.contains("health 18.0") && !log.contains("ZOMBIE") && !player("Steve").getAllowFlight());
        assertTrue(player("Steve").getActivePotionEffects().isEmpty() && slot(0).getDurability() == 0);
        expect("ZOMBIE at", "Steve hold 2", "Steve click");
        // The lightwand and invisiblewand clicks add their effects, and the move while holding the
        // flybook allows flight.
        run("Steve hold 3", "Steve click", "Steve hold 4", "Steve click", "Steve hold 5", "Steve move 2 64 2");
        assertEquals("[NIGHT_VISION, INVISIBILITY]", player("Steve").getActivePotionEffects().toString());
        // Holding the nodamagebook cancels the 5 damage, so health stays 18.0.
        expect("health 18.0", "Steve hold 6", "Steve hurt 5");
        // Flight stays allowed after the flybook is no longer held.
        assertTrue(player("Steve").getAllowFlight());
    }

    @Test
    public void battleWandDoublesHitsAndInventoryWandKeepsInventory() throws Exception
    {
        // The battlewand goes to slot 0 and the inventorywand to slot 1.
        run("Steve /givespecial battlewand", "Steve /givespecial inventorywand");
        // A hit of 3 with the battlewand held is doubled, taking Alex from 20 to 14; the
        // empty-handed 3 leaves 11.
        expect("health 14.0\nAlex has health 11.0", "Steve hit Alex 3", "Steve hold 5", "Steve hit Alex 3");
        // Dying while holding the inventorywand drops nothing and keeps the battlewand in slot 0.
        expect("dropping []", "Steve hold 1", "Steve die");
        assertTrue(has(0, ENCHANTMENTS.BattleEnchantment));
        // Dying while holding the battlewand instead leaves the inventory empty.
        run("Steve hold 0", "Steve die");
        assertNull(slot(0));
    }

    @Test
    public void portalIsLoggedAndRecipesCraftSpecialItems() throws Exception
    {
        expect("Portal created in world", "Steve portal");
        // A plus of feathers around a bow crafts the agbow into slot 0.
        run("Steve craft - FEATHER - FEATHER BOW FEATHER - FEATHER -");
        assertTrue(has(0, ENCHANTMENTS.AntiGravityBow));
        // A stick with feathers matches no recipe, because every stick recipe takes a different
        // ingredient.
        expect("No recipe matches", "Steve craft - FEATHER - FEATHER STICK FEATHER - FEATHER -");
    }
}
