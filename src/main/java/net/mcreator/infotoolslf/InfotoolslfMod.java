/*
 * Registers the mod id infotoolslf with Forge through its annotation; the class itself holds no
 * code.
 */
package net.mcreator.infotoolslf;

import net.minecraftforge.fml.common.Mod;

@Mod("infotoolslf")
public class InfotoolslfMod {
}
