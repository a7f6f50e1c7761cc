/*
 * Main plugin class. On enable it publishes itself through a static instance, loads config, and
 * builds and registers the custom enchantments. It then registers the commands that config
 * enables, the listeners and the recipes, and starts a repeating permission check. The static maps
 * Enchants and Permissions are shared with commands and listeners, so they are filled here before
 * any of those can run. On disable the timer is cancelled and the enchantments are removed again
 * from Enchantment's static registries by reflection. The class also holds helpers used across
 * commands: console output, location parsing, player lookup by name and inventory consumption.
 */
package cyrivik.essentials.plugin;

import cyrivik.essentials.plugin.commands.AddPermission;
import cyrivik.essentials.plugin.commands.ExtendedCommand;
import cyrivik.essentials.plugin.commands.Fly;
import cyrivik.essentials.plugin.commands.GiveSpecial;
import cyrivik.essentials.plugin.commands.MyHome;
import cyrivik.essentials.plugin.commands.NoDamage;
import cyrivik.essentials.plugin.commands.Repair;
import cyrivik.essentials.plugin.enchants.AntiGravityEnchantment;
import cyrivik.essentials.plugin.enchants.BattleEnchantment;
import cyrivik.essentials.plugin.enchants.FixEnchantment;
import cyrivik.essentials.plugin.enchants.FlyingEnchantment;
import cyrivik.essentials.plugin.enchants.IlluminateEnchantment;
import cyrivik.essentials.plugin.enchants.InventoryEnchantment;
import cyrivik.essentials.plugin.enchants.InvisibilityEnchantment;
import cyrivik.essentials.plugin.enchants.LightningEnchantment;
import cyrivik.essentials.plugin.enchants.NoDamageEnchantment;
import cyrivik.essentials.plugin.enchants.TeleportEnchantment;
import cyrivik.essentials.plugin.enchants.UndeadEnchantment;
import cyrivik.essentials.plugin.events.OnCreatePortalEvent;
import cyrivik.essentials.plugin.events.OnDamageEvent;
import cyrivik.essentials.plugin.events.OnEntityDamageByEntityEvent;
import cyrivik.essentials.plugin.events.OnPlayerDeath;
import cyrivik.essentials.plugin.events.OnPlayerInteractEvent;
import cyrivik.essentials.plugin.events.OnPlayerJoin;
import cyrivik.essentials.plugin.events.OnPlayerMove;
import cyrivik.essentials.plugin.events.OnProjectileHit;
import cyrivik.essentials.plugin.files.Config;
import cyrivik.essentials.plugin.files.PermChecker;
import cyrivik.essentials.plugin.files.UpdateNotify;
import cyrivik.essentials.plugin.recipes.Recipes;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public final class AEPlugin extends JavaPlugin {

    /**
     * Assigned as the first step of onEnable; MyHome's constructor reads it, so it must be set
     * before the commands are created.
     */
    public static AEPlugin Instance;

    /**
     * Keys for the Enchants map; onEnable binds each constant to one enchantment instance.
     */
    public enum ENCHANTMENTS {
        AntiGravityBow,
        FlyingEnchantment,
        NoDamageEnchantment,
        FixEnchantment,
        LightningBow,
        Teleport,
        UndeadWand,
        Illumination,
        Invisibility,
        BattleEnchantment,
        InventoryEnchantment
    }
    /**
     * Static and never cleared, so a second enable overwrites the same eleven keys with new
     * instances.
     */
    public static HashMap<ENCHANTMENTS,Enchantment> Enchants = new HashMap<>();

    /**
     * Player UUID to the attachment created for that player; replaced with an empty map on each
     * enable.
     */
    public static HashMap<UUID,PermissionAttachment> Permissions;
    public static PermChecker PermissionChecker;

    public static Enchantment GetEnchant(ENCHANTMENTS e)
    { return Enchants.get(e); }

    /**
     * True when the item in the player's main hand carries the enchantment.
     */
    public static boolean Holds(Player player, ENCHANTMENTS e)
    { return player.getInventory().getItemInMainHand().containsEnchantment(GetEnchant(e)); }

    /**
     * Terminal escape codes; Console wraps text in CYAN and RESET so the colour does not carry
     * into the next console line.
     */
    public static final String ANSI_RESET = "\033[0m";
    public static final String ANSI_BLACK = "\033[30m";
    public static final String ANSI_RED = "\033[31m";
    public static final String ANSI_GREEN = "\033[32m";
    public static final String ANSI_YELLOW = "\033[33m";
    public static final String ANSI_BLUE = "\033[34m";
    public static final String ANSI_PURPLE = "\033[35m";
    public static final String ANSI_CYAN = "\033[36m";
    public static final String ANSI_WHITE = "\033[37m";

    private BukkitTask permTask  = null;

    public void onLoad()
    { super.onLoad(); }

    @Override
    public void onEnable() {

        // Console below and the command constructors go through Instance, so it is assigned before
        // anything else.
        AEPlugin.Instance = this;
        Permissions = new HashMap<UUID, PermissionAttachment>();

        Instance.Console("Plugin Enabled! *********************************************");

        // Must run before the getBoolean reads below, which take their enable flags from this
        // config.
        Config.Setup(this);

        new UpdateNotify();

        Enchants.put(ENCHANTMENTS.AntiGravityBow, new AntiGravityEnchantment());
        Enchants.put(ENCHANTMENTS.FlyingEnchantment, new FlyingEnchantment());
        Enchants.put(ENCHANTMENTS.NoDamageEnchantment, new NoDamageEnchantment());
        Enchants.put(ENCHANTMENTS.FixEnchantment, new FixEnchantment());
        Enchants.put(ENCHANTMENTS.LightningBow, new LightningEnchantment());
        Enchants.put(ENCHANTMENTS.Teleport, new TeleportEnchantment());
        Enchants.put(ENCHANTMENTS.UndeadWand, new UndeadEnchantment());
        Enchants.put(ENCHANTMENTS.Illumination, new IlluminateEnchantment());
        Enchants.put(ENCHANTMENTS.Invisibility, new InvisibilityEnchantment());
        Enchants.put(ENCHANTMENTS.BattleEnchantment, new BattleEnchantment());
        Enchants.put(ENCHANTMENTS.InventoryEnchantment, new InventoryEnchantment());

        // Registration starts only once all instances are in the map; a failure for one is printed
        // and the loop goes on.
        for (Enchantment e : Enchants.values())
            RegisterCustomEnchantment(e);

        // Each Enable_ flag decides whether its command gets an executor; a disabled command is
        // only logged. AddPermission has no flag and is always registered.
        boolean Enabled = Config.getConfig().getBoolean("Enable_NoDamage");
        if (Enabled) RegisterCommand(new NoDamage());
        else Console("NoDamage DISABLED!");

        Enabled = Config.getConfig().getBoolean("Enable_GiveSpecial");
        if (Enabled) RegisterCommand(new GiveSpecial());
        else Console("GiveSpecial DISABLED!");

        Enabled = Config.getConfig().getBoolean("Enable_MyHome");
        if (Enabled) RegisterCommand(new MyHome());
        else Console("MyHome DISABLED!");

        Enabled = Config.getConfig().getBoolean("Enable_Repair");
        if (Enabled) RegisterCommand(new Repair());
        else Console("Repair DISABLED!");

        Enabled = Config.getConfig().getBoolean("Enable_Fly");
        if (Enabled) RegisterCommand(new Fly());
        else Console("Fly DISABLED!");

        RegisterCommand(new AddPermission());

        RegisterEvent(new OnPlayerJoin());
        RegisterEvent(new OnPlayerDeath());
        RegisterEvent(new OnPlayerMove());
        RegisterEvent(new OnPlayerInteractEvent());
        RegisterEvent(new OnDamageEvent());
        RegisterEvent(new OnEntityDamageByEntityEvent());
        RegisterEvent(new OnCreatePortalEvent());
        RegisterEvent(new OnProjectileHit());
        Recipes.RegisterRecipes(this);

        //Start permission checker
        PermissionChecker = new PermChecker(this);
        // Runs first with no delay and then every 1200 ticks, which is one minute at the normal 20
        // ticks per second.
        permTask = getServer().getScheduler().runTaskTimer(this,PermissionChecker,0,1200);

        Instance.Console("*************************************************************");
    }

    @Override
    public void onDisable() {

        // The enchantments are removed from the static registries so a later enable can register
        // new instances under the same keys.
        permTask.cancel();

        for (Enchantment e : Enchants.values())
            UnregisterCustomEnchantment(e);
    }

    public void Console(String text)
    { Bukkit.getServer().getConsoleSender().sendMessage(ANSI_CYAN + "[AEPlugin] " + text + ANSI_RESET); }

    /**
     * The lowercased name must match a command declared for this plugin, otherwise getCommand
     * returns null and setting the executor fails.
     */
    private void RegisterCommand(ExtendedCommand commandClass)
    { this.getCommand(commandClass.CommandName().toLowerCase()).setExecutor(commandClass); }

    private void RegisterEvent(Listener listenerClass)
    { this.getServer().getPluginManager().registerEvents(listenerClass, this); }

    public void RunTask(Runnable task, long delay)
    { this.getServer().getScheduler().scheduleSyncDelayedTask(this, task, delay); }

    public void RegisterCustomEnchantment(Enchantment enchant) {
        boolean failed = false;
        try {
            try {
                // Reflection turns on the static acceptingNew flag so registerEnchantment accepts
                // a new entry; if this step throws, the trace is printed and registration is still
                // tried.
                Field f = Enchantment.class.getDeclaredField("acceptingNew");
                f.setAccessible(true);
                f.set(null, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // An IllegalArgumentException here is not rethrown; it only sets failed, which
                // prints the enchantment name below.
                Enchantment.registerEnchantment(enchant);
            } catch (IllegalArgumentException e) {
                failed = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (failed) {
            System.out.print("Failed to register custom enchantment:" + enchant.getName());
        }
    }

    /**
     * Removes the enchantment from Enchantment's private static byKey and byName maps, by its key
     * and by its name; any exception stops the removal and is silently ignored.
     */
    public void UnregisterCustomEnchantment(Enchantment enchant)
    {
        try {
            Field keyField = Enchantment.class.getDeclaredField("byKey");

            keyField.setAccessible(true);
            HashMap<NamespacedKey, Enchantment> byKey = (HashMap<NamespacedKey, Enchantment>) keyField.get(null);

            if(byKey.containsKey(enchant.getKey()))
                byKey.remove(enchant.getKey());

            Field nameField = Enchantment.class.getDeclaredField("byName");

            nameField.setAccessible(true);
            HashMap<String, Enchantment> byName = (HashMap<String, Enchantment>) nameField.get(null);

            if(byName.containsKey(enchant.getName()))
                byName.remove(enchant.getName());
        }
        catch (Exception e) {}
    }


    /**
     * Expects the text form of a Location, for example
     * "Location{world=CraftWorld{name=world},x=1.0,y=64.0,z=-3.5,pitch=0.0,yaw=90.0}". Nine
     * leading characters and the one trailing '}' are cut off, then the text is split on commas, so a
     * world name containing a comma breaks the parse.
     */
    @SuppressWarnings("deprecation")
    public Location ParseFullLocation(String location) {
        // Tracing the documented example: this drops "Location{", the next line drops the final
        // '}', and parms[0] becomes "world=CraftWorld{name=world}". The text between "name=" and
        // its closing '}' then gives the world name "world".
        String parm = location.substring(9);
        parm = parm.substring(0, parm.length() - 1);
        String[] parms = parm.split(",");
        int name = parms[0].indexOf("name=");
        String world = parms[0].substring(name + 5, parms[0].length() - 1);

        Instance.Console("World Loaded=" + world);

        // The fixed offsets skip the "x=", "y=", "z=", "pitch=" and "yaw=" prefixes, so the fields
        // must come in exactly this order.
        double x = Double.parseDouble(parms[1].substring(2));
        double y = Double.parseDouble(parms[2].substring(2));
        double z = Double.parseDouble(parms[3].substring(2));
        float pitch = Float.parseFloat(parms[4].substring(6));
        float yaw = Float.parseFloat(parms[5].substring(4));
        // Location's constructor takes yaw before pitch, the reverse of the text order;
        // Bukkit.getWorld returns null for a world that is not loaded.
        return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
    }

    /**
     * Adds a new attachment owned by this plugin and stores it under the player's UUID, replacing
     * any earlier entry.
     */
    public void AddPermissionAttachment(Player player) {
        PermissionAttachment pa = player.addAttachment(Instance);
        Permissions.put(player.getUniqueId(),pa);
    }

    /**
     * Scans every offline player the server knows and returns the first whose name equals the text
     * exactly, case included; returns null if none matches.
     */
    public OfflinePlayer VerifyPlayerName(String name)
    {
        List<OfflinePlayer> players = Arrays.asList(Bukkit.getOfflinePlayers());

        for (OfflinePlayer op : players)
            if (name.equals(op.getName()))
                return op;
            return null;
    }

    public void NoPermission(CommandSender player)
    { player.sendMessage(ChatColor.RED  + "You do not have permission to run this command."); }

    private void RegisterCustomEntities()
    {
        String customName = "custom";
    }

    /**
     * Takes one item from every stack of the material, not just from one stack, and reports
     * whether any was found. Example: stacks of 5 and 3 become 4 and 2 and the result is true;
     * with no such stack nothing changes and the result is false.
     */
    public boolean CheckInventory(Player player, Material mat)
    {
        Inventory inv = player.getInventory();
        ItemStack[] items = inv.getContents();

        boolean hasResources = false;

        for (ItemStack item : items)
        {
            if (item != null && item.getType().equals(mat))
            {
                int amount = item.getAmount()-1;
                item.setAmount(amount);
                hasResources = true;
            }
        }

        // The changed stacks are written back together and the client is refreshed so it shows the
        // new counts.
        inv.setContents(items);
        player.updateInventory();

        return hasResources;
    }

    /**
     * Blocks the calling thread; an interrupt ends the wait early and its trace is printed.
     */
    public void Sleep(int millisecs)
    {
        try { Thread.sleep(millisecs); }
        catch (InterruptedException e) { e.printStackTrace();}
    }

}
