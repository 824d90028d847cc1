// Stand-in for Minecraft, which no registry serves.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public class World {

    public final List<Entity> entities = new ArrayList<>();
    private final boolean client;

    public World(boolean client) { this.client = client; }

    public boolean func_201670_d() { return client; }
}
