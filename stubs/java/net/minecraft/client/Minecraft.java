// Stand-in for Minecraft, which no registry serves.
package net.minecraft.client;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerEntity;

public class Minecraft {

    private static final Minecraft instance = new Minecraft();
    public Screen field_71462_r;
    public PlayerEntity field_71439_g;

    public static Minecraft func_71410_x() { return instance; }

    /**
     * Runs the task at once on the calling thread, unlike Minecraft, which hands calls from other
     * threads to its main thread.
     */
    public void execute(Runnable task) { task.run(); }

    public void func_147108_a(Screen screen) {
        field_71462_r = screen;
        if (screen != null) screen.init(this, 480, 270);
    }
}
