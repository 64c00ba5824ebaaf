// Stand-in for Minecraft's class_1268 (hand).
package net.minecraft;

public enum class_1268 { field_5808 }
