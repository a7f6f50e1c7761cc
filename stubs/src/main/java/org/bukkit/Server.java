// Stand-in for the Bukkit server: loads the plug-in and plays the console lines of the README.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.event.world.PortalCreateEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Unlike Bukkit, where Server is an interface that the server software implements, this is a
 * class. Constructing it installs itself in Bukkit and loads and enables the main class named in
 * plugin.yml, and run plays text lines as players or the console.
 */
public class Server {
    private final File folder;
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<NamespacedKey, ShapedRecipe> recipes = new LinkedHashMap<>();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private PluginManager pluginManager;
    private JavaPlugin plugin;
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) { System.out.println(message); }
        public boolean hasPermission(String name) { return true; }
    };

    public Server(File pluginsFolder) throws Exception {
        folder = pluginsFolder;
        Bukkit.setServer(this);
        enable();
    }

    private void enable() throws Exception {
        // A new manager is made on every enable, so a reload drops all registered listeners; a
        // Bukkit server keeps one manager for its whole run.
        pluginManager = new PluginManager();
        PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, description.getName()));
        plugin.onLoad();
        plugin.onEnable();
    }

    public void disable() { plugin.onDisable(); }
    public CommandSender getConsoleSender() { return console; }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
    public Player getPlayer(String name) { return players.get(name); }
    public Collection<Player> getOnlinePlayers() { return players.values(); }
    public OfflinePlayer[] getOfflinePlayers() { return players.values().toArray(new OfflinePlayer[0]); }
    public boolean addRecipe(ShapedRecipe recipe) { recipes.put(recipe.getKey(), recipe); return true; }

    public void run(String line) throws Exception {
        String[] words = line.trim().split("\\s+"), args = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
        if (words.length < 2) return;
        String who = words[0], verb = words[1];
        Player p = players.get(who);
        if (verb.equals("reload")) { disable(); enable(); }
        else if (verb.equals("wait")) scheduler.run(Integer.parseInt(args[0]));
        else if (verb.equals("join")) {
            // Joining again reuses the existing Player object, whereas a Bukkit server creates a
            // new Player for every login.
            p = players.computeIfAbsent(who, n -> new Player(n, new Location(world, 0, 64, 0, 0, 0)));
            call(new PlayerJoinEvent(p));
        }
        else if (verb.startsWith("/") && (p != null || who.equals("console"))) {
            PluginCommand command = plugin.getCommand(verb.substring(1));
            if (command == null) System.out.println("Unknown command " + verb);
            else command.execute(p != null ? p : console, args);
        }
        else if (p == null) System.out.println(who + " has not joined");
        else switch (verb) {
            case "op" -> p.setOp(true);
            case "give" -> {
                ItemStack item = new ItemStack(Material.valueOf(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 1);
                if (args.length > 2) item.setDurability(Short.parseShort(args[2]));
                p.getInventory().addItem(item);
            }
            case "hold" -> p.getInventory().setHeldItemSlot(Integer.parseInt(args[0]));
            case "move" -> {
                PlayerMoveEvent event = new PlayerMoveEvent(p);
                call(event);
                if (!event.isCancelled()) p.teleport(at(args));
            }
            case "click" -> call(new PlayerInteractEvent(p));
            case "shoot" -> call(new ProjectileHitEvent(new Projectile(at(args), p), args.length > 3 ? target(args[3]) : null));
            case "hurt" -> damage(new EntityDamageEvent(p, Double.parseDouble(args[0])));
            case "hit" -> damage(new EntityDamageByEntityEvent(p, target(args[0]), Double.parseDouble(args[1])));
            case "die" -> {
                List<ItemStack> drops = new ArrayList<>(Arrays.asList(p.getInventory().getContents()));
                drops.removeIf(Objects::isNull);
                PlayerDeathEvent event = new PlayerDeathEvent(p, drops);
                call(event);
                if (!event.getKeepInventory()) p.getInventory().clear();
                System.out.println(who + " died, dropping " + drops);
            }
            case "portal" -> call(new PortalCreateEvent(p.getWorld()));
            case "craft" -> {
                Material[] grid = new Material[9];
                for (int i = 0; i < 9; i++) grid[i] = args[i].equals("-") ? null : Material.valueOf(args[i]);
                for (ShapedRecipe recipe : recipes.values())
                    if (recipe.matches(grid)) {
                        p.getInventory().addItem(recipe.getResult());
                        return;
                    }
                System.out.println("No recipe matches");
            }
            case "status" -> {
                System.out.println(who + " at " + p.getLocation() + ", health " + p.getHealth() + ", allow flight " + p.getAllowFlight()
                        + ", flying " + p.isFlying() + ", invulnerable " + p.isInvulnerable() + ", effects " + p.getActivePotionEffects()
                        + ", held slot " + p.getInventory().getHeldItemSlot());
                ItemStack[] items = p.getInventory().getContents();
                for (int i = 0; i < items.length; i++) if (items[i] != null) System.out.println("  slot " + i + ": " + items[i]);
            }
            default -> System.out.println("Unknown verb " + verb);
        }
    }

    private Player target(String name) { return Objects.requireNonNull(players.get(name), name + " has not joined"); }

    private Location at(String[] args) {
        return new Location(world, Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]), 0, 0);
    }

    private void call(Event event) { pluginManager.callEvent(event); }

    private void damage(EntityDamageEvent event) {
        Player target = (Player) event.getEntity();
        if (!target.isInvulnerable()) {
            call(event);
            if (!event.isCancelled()) target.setHealth(target.getHealth() - event.getDamage());
        }
        System.out.println(target.getName() + " has health " + target.getHealth());
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try { server.run(line); }
            catch (Exception e) { System.out.println("Cannot run '" + line + "': " + e); }
        }
        server.disable();
    }
}
