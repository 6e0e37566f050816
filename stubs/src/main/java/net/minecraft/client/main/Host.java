// Stand-in for the game: the host that runs the mod. It loads the mods (ModLoader), builds a server
// level with its ServerPlayer and a client level with the LocalPlayer, ticks both, and carries out
// the console's commands. Tests drive the same methods. It names no class of any mod.
package net.minecraft.client.main;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

public class Host {
    public final ServerLevel serverLevel = new ServerLevel();
    public final ClientLevel clientLevel;
    private final Consumer<String> out;

    /** Loads the mods (once a run) and starts a new world; every line it prints goes to out. */
    public Host(Consumer<String> out) {
        ModLoader.load();
        this.out = out;
        Player.onMessage = (player, line) -> out.accept((player.m_9236_().f_46443_ ? "client " : "server ") + line);
        serverLevel.setPlayer(new ServerPlayer(serverLevel));
        SimpleChannel.serverSide = serverLevel::getPlayer;
        Minecraft mc = Minecraft.m_91087_();
        clientLevel = new ClientLevel();
        mc.f_91073_ = clientLevel;
        mc.f_91074_ = new LocalPlayer(clientLevel);
        clientLevel.m_7967_(mc.f_91074_);
    }

    public ServerPlayer serverPlayer() { return serverLevel.getPlayer(); }

    public LocalPlayer localPlayer() { return Minecraft.m_91087_().f_91074_; }

    // ── ticks and keys ──

    /** One game tick: the client (its tick events around the local player's tick), then the server level. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        clientLevel.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        serverLevel.tick();
        syncInventory();
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) tick();
    }

    /** One click of the registered key mapping bound to the key (R, F, H, G, E, KP1..KP5), then a tick. */
    public void press(String key) {
        int code = key.toUpperCase().startsWith("KP") ? 320 + Integer.parseInt(key.substring(2)) : Character.toUpperCase(key.charAt(0));
        KeyMapping mapping = ModLoader.KEY_MAPPINGS.stream().filter(k -> k.getKey() == code).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no key mapping on " + key));
        mapping.click();
        tick();
    }

    /** Holds down or lets go of a vanilla key: jump, sneak or forward. */
    public void hold(String key, boolean down) {
        var options = Minecraft.m_91087_().f_91066_;
        switch (key) {
            case "jump" -> options.f_92089_.setDown(down);
            case "sneak" -> options.f_92090_.setDown(down);
            case "forward" -> options.f_92085_.setDown(down);
            default -> throw new IllegalArgumentException("no key " + key);
        }
    }

    // ── items ──

    public static Item item(String path) {
        return ForgeRegistries.ITEMS.getValues().stream().filter(i -> ForgeRegistries.ITEMS.getKey(i).getPath().equals(path))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no item " + path));
    }

    public void give(String item, int count) {
        serverPlayer().m_150109_().m_36054_(new ItemStack(item(item), count));
        syncInventory();
    }

    /** Selects the stack of the item, giving one first if the player has none. */
    public void hand(String item) {
        Item wanted = item(item);
        var inventory = serverPlayer().m_150109_();
        inventory.items.removeIf(ItemStack::isEmpty);
        if (inventory.items.stream().noneMatch(s -> s.m_41720_() == wanted)) give(item, 1);
        for (int i = 0; i < inventory.items.size(); i++) {
            if (inventory.items.get(i).m_41720_() == wanted) inventory.selected = i;
        }
        syncInventory();
    }

    /** Uses the held item as the game does: on the client side, then on the server side, each refused while on cooldown there. */
    public void use() {
        for (Player player : List.of(localPlayer(), serverPlayer())) {
            ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
            String side = player.m_9236_().f_46443_ ? "client" : "server";
            if (held.isEmpty()) {
                out.accept(side + ": nothing in hand");
            } else if (player.m_36335_().isOnCooldown(held.m_41720_())) {
                out.accept(side + ": " + held.m_41720_() + " is on cooldown");
            } else {
                // The returned result is dropped, so unlike the game the hand is not set to the
                // stack it returns; an item must change the held stack itself.
                held.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
            }
        }
        syncInventory();
    }

    /** Puts an armor piece on the player, in the slot of its type. */
    public void wear(String item) {
        if (!(item(item) instanceof ArmorItem armor)) throw new IllegalArgumentException(item + " is not armor");
        serverPlayer().setArmor(armor.getType().m_266308_(), new ItemStack(armor));
        syncInventory();
    }

    public List<String> tooltip(String item) {
        List<Component> lines = new ArrayList<>();
        item(item).m_7373_(new ItemStack(item(item)), clientLevel, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    /** The server sends the player's inventory and armor to the client. */
    private void syncInventory() {
        ServerPlayer server = serverPlayer();
        LocalPlayer client = localPlayer();
        client.m_150109_().items.clear();
        server.m_150109_().items.forEach(s -> client.m_150109_().items.add(s.copy()));
        client.m_150109_().selected = server.m_150109_().selected;
        int slot = 0;
        for (ItemStack worn : server.m_6168_()) client.setArmor(EquipmentSlot.values()[slot++], worn.copy());
    }

    // ── mobs and fights ──

    public static EntityType<?> entityType(String path) {
        return ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .filter(t -> ForgeRegistries.ENTITY_TYPES.getKey(t).getPath().equals(path))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no mob " + path));
    }

    /** Spawns a mob on the ground, the distance away along the player's look. */
    public Entity spawn(String mob, double distance) {
        Entity entity = entityType(mob).create(serverLevel);
        Vec3 look = serverPlayer().m_20154_();
        entity.m_6034_(serverPlayer().m_20185_() + look.f_82479_ * distance, 0, serverPlayer().m_20189_() + look.f_82481_ * distance);
        serverLevel.m_7967_(entity);
        return entity;
    }

    public List<LivingEntity> mobs() {
        return serverLevel.getEntities().stream().filter(e -> e instanceof LivingEntity && !(e instanceof Player))
                .map(e -> (LivingEntity) e).toList();
    }

    /**
     * The player hits the nearest mob with what it holds (bare hand if nothing), once the mob's hurt
     * cooldown lets a full hit land; the held item's hit hook follows.
     */
    public void attack() {
        ServerPlayer player = serverPlayer();
        LivingEntity target = mobs().stream().filter(LivingEntity::isAlive)
                .min(Comparator.comparingDouble(player::m_20270_)).orElse(null);
        if (target == null) {
            out.accept("nothing to attack");
            return;
        }
        while (target.f_19802_ > 10) tick();
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        // Damage is 1 plus the item's attack damage, without the attack-strength scaling, critical
        // hits or enchantments the game applies.
        float damage = 1 + (held.isEmpty() ? 0 : held.m_41720_().getAttackDamage());
        float before = target.getHealth();
        boolean hit = target.m_6469_(serverLevel.m_269111_().m_269075_(player), damage);
        if (hit && !held.isEmpty()) held.m_41720_().m_7579_(held, target, player);
        out.accept(String.format("hit %s: health %.1f -> %.1f%s", target.getName(), before, target.getHealth(),
                target.isAlive() ? "" : " (dead)"));
    }

    /** The server player dies at once. */
    public void die() {
        serverPlayer().m_6469_(serverLevel.m_269111_().m_269264_(), Float.MAX_VALUE);
        out.accept("the player died and was respawned");
    }

    /** Leaving and joining again: the saved capabilities are read into a new ServerPlayer. */
    public void relog() {
        ServerPlayer old = serverPlayer();
        CompoundTag saved = new CompoundTag();
        old.getCapabilityProviders().forEach((key, provider) -> {
            if (provider instanceof ICapabilitySerializable<?> s && s.serializeNBT() instanceof CompoundTag tag)
                saved.put(key.toString(), tag);
        });
        ServerPlayer fresh = new ServerPlayer(serverLevel);
        fresh.m_6034_(old.m_20185_(), old.m_20186_(), old.m_20189_());
        fresh.getCapabilityProviders().forEach((key, provider) -> load(provider, saved, key));
        serverLevel.setPlayer(fresh);
        out.accept("the player left and joined again; saved: " + saved);
    }

    @SuppressWarnings("unchecked")
    private static void load(ICapabilityProvider provider, CompoundTag saved, ResourceLocation key) {
        if (provider instanceof ICapabilitySerializable<?> s && saved.contains(key.toString()))
            ((ICapabilitySerializable<CompoundTag>) s).deserializeNBT(saved.getCompound(key.toString()));
    }

    public void changeDimension() {
        // Only the Forge event is posted; the player stays in the same level.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(serverPlayer()));
        out.accept("the player changed dimension");
    }

    // ── what is shown ──

    /** Every registered capability on the entity, as name=value of each of its getters. */
    public static String capabilities(Entity entity) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Capability<?>> cap : CapabilityManager.registered().entrySet()) {
            entity.getCapability(cap.getValue()).ifPresent(value -> {
                try {
                    Class<?> type = Class.forName(cap.getKey(), false, value.getClass().getClassLoader());
                    for (Method m : type.getMethods()) {
                        String name = m.getName().replaceFirst("^(get|is)", "");
                        if (m.getParameterCount() == 0 && !name.equals(m.getName()))
                            text.append(Character.toLowerCase(name.charAt(0))).append(name.substring(1)).append('=')
                                    .append(m.invoke(value)).append(' ');
                    }
                } catch (ReflectiveOperationException e) {
                    text.append(e);
                }
            });
        }
        return text.toString().trim();
    }

    public List<String> status() {
        ServerPlayer p = serverPlayer();
        LocalPlayer c = localPlayer();
        List<String> lines = new ArrayList<>();
        lines.add(String.format("server player: health %.1f/%.1f at %s motion %s flying=%s mayfly=%s", p.getHealth(), p.m_21233_(),
                p.m_20182_(), p.m_20184_(), p.m_150110_().f_35935_, p.m_150110_().f_35936_));
        lines.add("  effects: " + p.getActiveEffects().values());
        lines.add("  inventory: " + p.m_150109_().items + ", in hand: " + p.m_21120_(InteractionHand.MAIN_HAND));
        lines.add("  on the ground: " + itemsOnTheGround());
        List<String> armor = new ArrayList<>();
        for (ItemStack worn : p.m_6168_()) {
            if (worn.m_41720_() instanceof ArmorItem a)
                armor.add(a + " (defense " + a.getDefense() + ", durability " + a.getDurability() + ")");
        }
        lines.add("  armor: " + armor);
        lines.add("  aura: " + capabilities(p));
        lines.add(String.format("client player: at %s motion %s flying=%s mayfly=%s", c.m_20182_(), c.m_20184_(),
                c.m_150110_().f_35935_, c.m_150110_().f_35936_));
        lines.add("  aura: " + capabilities(c));
        return lines;
    }

    public List<ItemStack> itemsOnTheGround() {
        return serverLevel.getEntities().stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ((ItemEntity) e).getItem()).toList();
    }

    public List<String> describeMobs() {
        return mobs().stream().map(m -> String.format("%s (%s) health %.1f/%.1f at %s%s%s", m.getName(), m.getType(),
                m.getHealth(), m.m_21233_(), m.m_20182_(), m instanceof Mob mob && mob.m_5448_() != null ? " targeting " + mob.m_5448_().getName() : "",
                m.getActiveEffects().isEmpty() ? "" : " effects " + m.getActiveEffects().values())).toList();
    }

    public List<String> keys() {
        return ModLoader.KEY_MAPPINGS.stream().map(k -> k.getName() + " [" + k.getCategory() + "] GLFW " + k.getKey()).toList();
    }

    /** Draws one HUD frame and gives the recorded calls. */
    public List<GuiGraphics.Call> hud() {
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
        return graphics.getCalls();
    }

    /** The particles added on the client and sent on the server since last asked, by kind. */
    public List<String> particles() {
        List<String> lines = new ArrayList<>();
        for (Level level : List.of(clientLevel, serverLevel)) {
            lines.add((level.f_46443_ ? "client: " : "server: ") + level.particles);
            level.particles.clear();
        }
        return lines;
    }

    /** Each registered renderer, made with a context, with the texture it gives an entity of its type and whether that resource exists. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<String> renderers() {
        List<String> lines = new ArrayList<>();
        ModLoader.RENDERERS.forEach((type, provider) -> {
            EntityRenderer renderer = ((EntityRendererProvider) provider).create(new EntityRendererProvider.Context());
            ResourceLocation texture = renderer.m_5478_(type.create(clientLevel));
            String resource = "assets/" + texture.getNamespace() + "/" + texture.getPath();
            boolean present = Host.class.getClassLoader().getResource(resource) != null;
            lines.add(type + " " + renderer.getClass().getSimpleName() + " " + texture
                    + (texture.getPath().endsWith(".png") ? (present ? " present" : " MISSING") : " (item)"));
        });
        return lines;
    }

    public void print(List<?> lines) { lines.forEach(l -> out.accept(String.valueOf(l))); }

    /** Carries out one console command. */
    public boolean execute(String line) {
        String[] w = line.trim().split("\\s+");
        int n = w.length > 1 && w[1].matches("\\d+") ? Integer.parseInt(w[1]) : 1;
        switch (w[0]) {
            case "" -> {}
            case "tick" -> tick(n);
            case "press" -> press(w[1]);
            case "hold", "release" -> hold(w[1], w[0].equals("hold"));
            case "give" -> give(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1);
            case "hand" -> hand(w[1]);
            case "use" -> use();
            case "wear" -> wear(w[1]);
            case "tooltip" -> print(tooltip(w[1]));
            case "spawn" -> {
                Entity e = spawn(w[1], w.length > 2 ? Double.parseDouble(w[2]) : 3);
                out.accept("spawned " + e.getName() + " at " + e.m_20182_());
            }
            case "attack" -> { for (int i = 0; i < n; i++) attack(); }
            case "mobs" -> print(describeMobs());
            case "status" -> print(status());
            case "hud" -> print(hud());
            case "particles" -> print(particles());
            case "die" -> die();
            case "relog" -> relog();
            case "dimension" -> changeDimension();
            case "keys" -> print(keys());
            case "renderers" -> print(renderers());
            case "quit" -> { return false; }
            default -> out.accept("unknown command: " + w[0]);
        }
        return true;
    }
}
