package com.github.mitetra.nobrokenarmor;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NobrokenArmor implements ModInitializer {

    // This logger is used to write text to the console and the log file.
    public static final String MOD_ID = "nobrokenarmor";
    /**
     * The logger is named after MOD_ID so its output is tagged with the mod id.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // The log line at startup only confirms that the mod loaded.
        LOGGER.info("Hello Fabric world!");
    }
}
