// Stand-in for Forge, which no registry serves.
package net.minecraftforge.fml.common;

public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid();
        Bus bus();

        enum Bus { FORGE }
    }
}
