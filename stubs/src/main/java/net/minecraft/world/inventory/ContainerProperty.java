// Stand-in for the Minecraft server's ContainerProperty: a number that a container shows, such as
// the anvil's level cost.
package net.minecraft.world.inventory;

public class ContainerProperty {

    private int value;

    public void a(int value) {
        this.value = value;
    }
}
