// Stand-in for Forge's mod launcher, which no registry serves: defines the game and the mod through Mixin.
package host;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinClassLoader extends ClassLoader {

    private static IMixinTransformer transformer;

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
    }

    /**
     * Matching names skip ClassLoader's parent-first lookup and the resolve flag is ignored; their
     * bytes are transformed by Mixin first.
     */
    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("(net\\.minecraft(forge)?|com\\.mojang|com\\.example)\\..*")) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            if (transformer == null) transformer = MixinHostService.start();
            byte[] bytes = transformer.transformClassBytes(name, name, MixinHostService.bytes(name));
            return defineClass(name, bytes, 0, bytes.length);
        }
    }
}
