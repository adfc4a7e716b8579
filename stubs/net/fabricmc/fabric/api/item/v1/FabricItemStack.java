// Fabric API stand-in.
package net.fabricmc.fabric.api.item.v1;

public interface FabricItemStack {}
