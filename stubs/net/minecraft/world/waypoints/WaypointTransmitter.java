// Minecraft stand-in.
package net.minecraft.world.waypoints;

public interface WaypointTransmitter {}
