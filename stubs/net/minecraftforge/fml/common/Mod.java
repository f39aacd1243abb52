// Stand-in of Forge's mod annotations, for this mod's stand-in host; not Forge's code.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.api.distmarker.Dist;

/** Marks the class the loader constructs; the value is the mod id. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    /** Marks a class whose static listeners the loader registers on the named bus. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        /**
         * Has no default here, unlike Forge's.
         */
        String modid();

        Bus bus() default Bus.FORGE;

        /** The sides it applies to; the stand-in is a client with its integrated server, so both apply. */
        Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };

        enum Bus {
            FORGE, MOD
        }
    }
}
