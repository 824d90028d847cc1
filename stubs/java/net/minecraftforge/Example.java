// Stand-in for the Forge game, which no registry serves: plays one creeper per answer.
package net.minecraftforge;

import com.example.consentmod.ConsentMod;
import com.example.consentmod.events.ConsentEventHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class Example {

    public static void main(String[] answers) {
        new ConsentMod();
        MinecraftForge.EVENT_BUS.register(ConsentEventHandler.class);
        World world = new World(false);
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71439_g = new PlayerEntity(world, "Player");
        Entity pig = new Entity(world, "Pig");
        for (String answer : answers) {
            CreeperEntity creeper = new CreeperEntity(world);
            while (creeper.fuse > 0) creeper.tick();
            Screen screen = mc.field_71462_r;
            System.out.println(answer + ": creeper held " + world.entities.contains(creeper) + ", screen " + screen.getClass().getSimpleName());
            System.out.print(screen.printFrame());
            // Closes the screen directly, unlike the game, which first asks the screen whether
            // escape may close it.
            if (answer.equals("esc")) screen.func_231175_as__();
            else screen.click(answer.equals("yes") ? 175 : 305, 192);
            creeper.tick();
            System.out.println("exploded " + !world.entities.contains(creeper) + ", player " + mc.field_71439_g.health + ", pig " + pig.health);
        }
    }
}
