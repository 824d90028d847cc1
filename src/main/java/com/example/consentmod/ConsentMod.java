/*
 * Declares the mod under the id consentmod and keeps its shared state in static fields: one logger
 * and four concurrent sets of player UUIDs.
 */
package com.example.consentmod;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("consentmod")
public class ConsentMod {

    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * These sets take adds and removes from any thread and reject null elements.
     */
    public static final Set<UUID> pendingConsent = ConcurrentHashMap.newKeySet();
    public static final Set<UUID> deniedConsent = ConcurrentHashMap.newKeySet();
    public static final Set<UUID> waitingForConsent = ConcurrentHashMap.newKeySet();
    public static final Set<UUID> playerNoExplosionDamage = ConcurrentHashMap.newKeySet();
}
