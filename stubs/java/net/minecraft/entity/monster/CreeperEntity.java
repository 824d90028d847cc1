// Stand-in for Minecraft, which no registry serves.
package net.minecraft.entity.monster;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ExplosionEvent;

public class CreeperEntity extends Entity {

    public int fuse = 30;

    public CreeperEntity(World world) { super(world, "Creeper"); }

    public void tick() {
        if (--fuse <= 0) func_146077_cc();
    }

    private void func_146077_cc() {
        if (field_70170_p.func_201670_d()) return;
        List<Entity> hit = new ArrayList<>(field_70170_p.entities);
        hit.remove(this);
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(hit));
        // Each entity left after listeners loses a flat 5, unlike Minecraft, whose damage falls
        // with distance.
        for (Entity entity : hit) entity.health -= 5;
        field_70170_p.entities.remove(this);
    }
}
