// Stand-in for LWJGL's GL11: no GL context here, so nothing is drawn; it keeps the matrix stack depth and counts the vertices given.
package org.lwjgl.opengl;

/**
 * These calls succeed with no GL context, whereas LWJGL throws.
 */
public final class GL11 {
    public static final int GL_QUADS = 0x0007;
    public static final int GL_SRC_ALPHA = 0x0302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
    public static final int GL_LIGHTING = 0x0B50;
    public static final int GL_BLEND = 0x0BE2;
    public static final int GL_TEXTURE_2D = 0x0DE1;

    public static int matrixDepth;
    public static int vertexCount;

    public static void glPushMatrix() {
        matrixDepth++;
    }

    /**
     * Goes negative on an unmatched pop; OpenGL leaves the stack as it is and flags an underflow
     * error.
     */
    public static void glPopMatrix() {
        matrixDepth--;
    }

    public static void glVertex3f(float x, float y, float z) {
        vertexCount++;
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glTranslatef(float x, float y, float z) {
    }

    public static void glRotatef(float angle, float x, float y, float z) {
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glBegin(int mode) {
    }

    public static void glEnd() {
    }

    public static void glTexCoord2f(float s, float t) {
    }

    private GL11() {
    }
}
