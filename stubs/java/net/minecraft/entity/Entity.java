// Stand-in for Minecraft, which no registry serves.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Entity {

    private final UUID uuid = UUID.randomUUID();
    private final StringTextComponent name;
    public final World field_70170_p;
    public float health = 20;

    /**
     * Joins the world on construction, unlike Minecraft, where an entity enters a world only when
     * added.
     */
    public Entity(World world, String name) {
        this.field_70170_p = world;
        this.name = new StringTextComponent(name);
        world.entities.add(this);
    }

    public UUID func_110124_au() { return uuid; }

    public StringTextComponent func_200200_C_() { return name; }
}
