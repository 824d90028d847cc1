/*
 * Runs the consent flow end to end: burn ticks a creeper's fuse to zero so it posts an explosion
 * event, a consent screen opens, and play answers it and then ticks the creeper once more to
 * detonate it. Each test gets a new world and pig, but the Minecraft singleton, the event bus,
 * FMLEnvironment.dist and the mod's static sets carry over between tests.
 */
package com.example.consentmod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.consentmod.client.ConsentScreen;
import com.example.consentmod.events.ConsentEventHandler;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConsentModTest {

    /**
     * Clicks the yes answer; shieldsOnce clicks 305,192 for no.
     */
    private static final Consumer<Screen> YES = screen -> screen.click(175, 192);
    private final Minecraft mc = Minecraft.func_71410_x();
    private final World world = new World(false);
    private final Entity pig = new Entity(world, "Pig");

    @BeforeAll
    static void load() {
        new ConsentMod();
        MinecraftForge.EVENT_BUS.register(ConsentEventHandler.class);
    }

    @BeforeEach
    void join() {
        mc.field_71439_g = new PlayerEntity(world, "Player");
        mc.func_147108_a(null);
        // Reset here because holdsTheCreeperAndAsks leaves this static field at DEDICATED_SERVER.
        FMLEnvironment.dist = Dist.CLIENT;
    }

    /**
     * With the stub's fuse of 30 this takes thirty ticks, and the last one posts the event. The
     * fuse then stays at or below 0, so each later tick calls the explosion again.
     */
    private CreeperEntity burn(World in) {
        CreeperEntity creeper = new CreeperEntity(in);
        while (creeper.fuse > 0) creeper.tick();
        return creeper;
    }

    private void play(Consumer<Screen> answer) {
        CreeperEntity creeper = burn(world);
        answer.accept(mc.field_71462_r);
        assertNull(mc.field_71462_r);
        creeper.tick();
        assertFalse(world.entities.contains(creeper));
    }

    @Test
    void holdsTheCreeperAndAsks() {
        CreeperEntity creeper = burn(world);
        Screen screen = mc.field_71462_r;
        assertTrue(screen instanceof ConsentScreen);
        assertFalse(screen.func_231177_au__());
        creeper.tick();
        CreeperEntity second = burn(world);
        assertSame(screen, mc.field_71462_r);
        assertTrue(world.entities.contains(creeper) && world.entities.contains(second));

        // A world built with true makes the creeper return before posting, so no screen opens.
        mc.func_147108_a(null);
        burn(new World(true));
        assertNull(mc.field_71462_r);
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        assertFalse(world.entities.contains(burn(world)));
        assertNull(mc.field_71462_r);
    }

    @Test
    void showsTheQuestion() {
        burn(world);
        Screen screen = mc.field_71462_r;
        String frame = screen.printFrame();
        for (String line : new String[] {"480,270 AA000000", "420,200 FF0D0D0D", "420,72 FF2ECC40", "FF55FF55 CREEPER ALERT",
                "your consent", "you are safe", "FFFFFFFF YES", "FFFFFFFF NO"}) {
            assertTrue(frame.contains(line), line);
        }
        // Nine more frames reach the tenth, where the title must have turned from FF55FF55 to
        // FF2ECC40.
        for (int i = 0; i < 9; i++) frame = screen.printFrame();
        assertTrue(frame.contains("FF2ECC40 CREEPER ALERT"));
    }

    @Test
    void yesExplodesWithFullDamageOnce() {
        play(YES);
        assertEquals(15, mc.field_71439_g.health);
        assertEquals(15, pig.health);
        assertTrue(ConsentMod.pendingConsent.isEmpty());
    }

    @Test
    void noAndEscShieldThePlayerOnce() {
        shieldsOnce(screen -> screen.click(305, 192));
        // Gives a fresh player at 20 but keeps the pig, so the pig goes 20, 15, 10 over the no
        // round and 10, 5, 0 over the esc round.
        join();
        shieldsOnce(Screen::func_231175_as__);
    }

    private void shieldsOnce(Consumer<Screen> answer) {
        float pigHealth = pig.health;
        play(answer);
        assertEquals(20, mc.field_71439_g.health);
        assertEquals(pigHealth - 5, pig.health);
        play(YES);
        assertEquals(15, mc.field_71439_g.health);
    }
}
