// Stand-in for Minecraft's class_9331 (component type).
package net.minecraft;

public class class_9331<T> {
}
