// Stand-in for the Fabric loader's annotation.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
