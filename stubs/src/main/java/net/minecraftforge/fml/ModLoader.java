// Stand-in for Forge's loader (FML): finds the mod on the class path by its META-INF/mods.toml,
// constructs its @Mod class, registers its @Mod.EventBusSubscriber classes on their buses and
// posts the mod-bus loading events in order. It names no class of any mod.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Unlike FML, it uses mods.toml only for its location and never reads its contents, so each class
 * found beside it is examined, whatever mods the file lists.
 */
public class ModLoader {
    private static boolean loaded;
    /** What was loaded, one line a thing, for the console. */
    public static final List<String> REPORT = new ArrayList<>();
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new LinkedHashMap<>();

    /** Loads every mod on the class path, once. */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        try {
            ClassLoader loader = ModLoader.class.getClassLoader();
            Map<String, IEventBus> modBuses = new LinkedHashMap<>();
            List<Class<?>> subscribers = new ArrayList<>();
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                for (String name : classNames(toml)) {
                    // Loads each class, without initializing it, to read its annotations, where
                    // FML reads them from the scanned bytecode.
                    Class<?> type = Class.forName(name, false, loader);
                    Mod mod = type.getAnnotation(Mod.class);
                    if (mod != null) {
                        IEventBus modBus = new EventBus();
                        modBuses.put(mod.value(), modBus);
                        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
                        type.getDeclaredConstructor().newInstance();
                        FMLJavaModLoadingContext.set(null);
                        REPORT.add("mod " + mod.value() + " (" + type.getName() + ")");
                    }
                    if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(type);
                }
            }
            for (Class<?> type : subscribers) {
                Mod.EventBusSubscriber sub = type.getAnnotation(Mod.EventBusSubscriber.class);
                // Always acts as the client, so subscribers limited to the dedicated server are
                // skipped.
                if (!Arrays.asList(sub.value()).contains(Dist.CLIENT)) continue;
                IEventBus bus = sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBuses.get(sub.modid()) : MinecraftForge.EVENT_BUS;
                bus.register(type);
                REPORT.add("subscriber " + type.getSimpleName() + " on the " + sub.bus() + " bus");
            }
            RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
            EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
            // Each mod gets its whole run of loading events before the next mod starts, where FML
            // finishes each stage for every mod before the next stage.
            for (IEventBus modBus : modBuses.values()) {
                // Posted once here, where Forge posts a RegisterEvent for each registry.
                modBus.post(new RegisterEvent());
                modBus.post(new RegisterCapabilitiesEvent());
                modBus.post(new EntityAttributeCreationEvent());
                modBus.post(new FMLCommonSetupEvent());
                modBus.post(keys);
                modBus.post(renderers);
            }
            KEY_MAPPINGS.addAll(keys.getMappings());
            RENDERERS.putAll(renderers.getProviders());
            report();
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Loading the mods failed", e);
        }
    }

    private static void report() {
        REPORT.add("items: " + ForgeRegistries.ITEMS.getValues().stream()
                .filter(i -> !ForgeRegistries.ITEMS.getKey(i).getNamespace().equals("minecraft")).toList());
        ForgeRegistries.ENTITY_TYPES.getValues().forEach(t -> REPORT.add("entity type " + t + " " + t.getWidth() + " x "
                + t.getHeight() + " " + t.getCategory() + (AttributeSupplier.BY_TYPE.containsKey(t)
                ? " attributes " + AttributeSupplier.BY_TYPE.get(t).getValues() : "")));
        CapabilityManager.registered().keySet().forEach(c -> REPORT.add("capability " + c));
        NetworkRegistry.CHANNELS.forEach(c -> REPORT.add("channel " + c.getName() + " messages " + c.messageIds()));
        REPORT.add(KEY_MAPPINGS.size() + " key mappings, " + RENDERERS.size() + " renderers");
    }

    /** The classes in the class-path entry that holds this mods.toml. */
    private static List<String> classNames(URL toml) throws IOException, URISyntaxException {
        String url = toml.toString();
        if (url.startsWith("jar:")) {
            Path jar = Paths.get(new URL(url.substring(4, url.indexOf("!/"))).toURI());
            try (FileSystem fs = FileSystems.newFileSystem(jar)) {
                return classNames(fs.getPath("/"));
            }
        }
        return classNames(Paths.get(toml.toURI()).getParent().getParent());
    }

    private static List<String> classNames(Path root) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                    .filter(p -> p.endsWith(".class") && !p.contains("module-info"))
                    .map(p -> p.substring(0, p.length() - 6).replace('/', '.').replaceFirst("^\\.", ""))
                    .sorted().toList();
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }
}
