// Stand-in for Minecraft's class_1836 (tooltip type).
package net.minecraft;

public record class_1836(boolean method_8035) {
}
