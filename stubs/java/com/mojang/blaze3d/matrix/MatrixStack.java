// Stand-in for Minecraft, which no registry serves.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
