/*
 * Draws one OBJ model with one fixed texture, both for a tile entity placed in the world and for
 * its item form when held, dropped or shown in the inventory. A single shared instance loads the
 * model once, in its constructor, and uses an inner placeholder model that draws a plain cube if
 * loading throws. The world and item entry points each push a matrix, apply their own translation,
 * rotation and scale, then call renderModel. renderModel binds the texture, sets colour and
 * blending and draws, and it falls back to an untextured cube if anything in that path throws.
 */
package ElriNix;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

/**
 * Renderizador para modelos 3D (.obj) com OBJ Model Loader API
 */
@SideOnly(Side.CLIENT)
public final class ElriNixRenderer extends TileEntitySpecialRenderer implements IItemRenderer {
    
    /**
     * Shared instance, null until the first getInstance call builds it.
     */
    private static ElriNixRenderer instance = null;
    
    // Textura fixa para todos os modelos OBJ
    private static final ResourceLocation MODEL_TEXTURE = 
        new ResourceLocation("matter_synthesizer", "textures/models/synthesizer.png");
    
    /**
     * The constructor sets this to the loaded model, or to EmptyModel when loading throws;
     * renderModel still checks for null before drawing.
     */
    private IModelCustom model = null;
    
    /**
     * Construtor privado (Singleton)
     */
    private ElriNixRenderer() {
        try {
            // Tentar carregar um modelo OBJ genérico
            ResourceLocation genericModel = new ResourceLocation("matter_synthesizer", "models/synthesizer.obj");
            
            // Loading happens only here, once per instance, so a model that fails to load is not
            // retried on later frames.
            this.model = AdvancedModelLoader.loadModel(genericModel);
        } catch (Exception e) {
            // The placeholder keeps every render path working by drawing a cube of half-size 0.4,
            // which is 0.8 wide and centred on the origin.
            this.model = new EmptyModel();
        }
    }
    
    /**
     * Retorna a instância única do renderizador
     */
    public static synchronized ElriNixRenderer getInstance() {
        // The method is synchronized, so two threads cannot both see null and build separate
        // instances.
        if (instance == null) {
            try {
                // The constructor catches its own load failure, so the retry below runs only if
                // something else in the constructor throws.
                instance = new ElriNixRenderer();
            } catch (Exception e) {
                // Nova tentativa se a criação falhou
                instance = new ElriNixRenderer();
            }
        }
        return instance;
    }
    
    /**
     * Renderiza o Matter Synthesizer no mundo usando o modelo 3D
     */
    @Override
    public void func_147500_a(final TileEntity tileEntity, final double x, final double y, final double z, final float partialTicks) {
        // The push and pop pair keeps this block's translation and rotation from carrying over
        // into whatever is drawn next.
        GL11.glPushMatrix();
        
        // Transladar para a posição do bloco (com centro no bloco)
        GL11.glTranslated(x + 0.5, y + 0.5, z + 0.5);
        
        // Aplicar rotação baseada na direção do bloco
        final int metadata = tileEntity.func_145832_p();
        // Metadata values 3, 4 and 5 turn the model about the vertical axis, for example 3 gives
        // 180 degrees. Value 2 and any other value, including 0, leave it unrotated.
        switch (metadata) {
            case 2: // Norte
                GL11.glRotatef(0.0F, 0.0F, 1.0F, 0.0F);
                break;
            case 3: // Sul
                GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
                break;
            case 4: // Oeste
                GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
                break;
            case 5: // Leste
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
                break;
            default: // Padrão
                break;
        }
        
        // The model is drawn after the translation to the block centre, so the rotation above
        // turns it around its own centre and not around the block corner.
        renderModel(MODEL_TEXTURE);
        
        GL11.glPopMatrix();
    }
    
    /**
     * Aceita todos os tipos de renderização de item
     */
    @Override
    public boolean handleRenderType(final ItemStack item, final ItemRenderType type) {
        // Returning true for every type sends all item render contexts to renderItem.
        return true;
    }
    
    @Override
    public boolean shouldUseRenderHelper(final ItemRenderType type, final ItemStack item, final ItemRendererHelper helper) {
        // The render helper is accepted for every context and item.
        return true;
    }
    
    /**
     * Renderiza o item em diferentes contextos (equipado, em mão, etc)
     */
    @Override
    public void renderItem(final ItemRenderType type, final ItemStack item, final Object... data) {
        GL11.glPushMatrix();
        
        // Each branch sets its own placement before drawing. Types not listed draw nothing but
        // still push and pop. For example, EQUIPPED scales by 0.7, so the 0.8-wide fallback cube
        // ends up 0.56 wide.
        if (type == ItemRenderType.EQUIPPED) {
            GL11.glTranslatef(0.5F, 0.5F, 0.5F);
            GL11.glScalef(0.7F, 0.7F, 0.7F);
            GL11.glRotatef(-45.0F, 0.0F, 1.0F, 0.0F);
            // A zero-degree rotation leaves the matrix unchanged.
            GL11.glRotatef(0.0F, 1.0F, 0.0F, 0.0F);
            renderModel(MODEL_TEXTURE);
        } else if (type == ItemRenderType.EQUIPPED_FIRST_PERSON) {
            GL11.glTranslatef(0.5F, 0.6F, 0.5F);
            GL11.glScalef(0.6F, 0.6F, 0.6F);
            GL11.glRotatef(-45.0F, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(10.0F, 1.0F, 0.0F, 0.0F);
            renderModel(MODEL_TEXTURE);
        } else if (type == ItemRenderType.ENTITY) {
            GL11.glScalef(0.5F, 0.5F, 0.5F);
            renderModel(MODEL_TEXTURE);
        } else if (type == ItemRenderType.INVENTORY) {
            // The zero translation and the two zero-degree rotations leave the matrix as it was,
            // so only the 0.9 scale has an effect.
            GL11.glTranslatef(0.0F, 0.0F, 0.0F);
            GL11.glRotatef(0.0F, 0.0F, 0.0F, 1.0F);
            GL11.glRotatef(0.0F, 0.0F, 1.0F, 0.0F);
            GL11.glScalef(0.9F, 0.9F, 0.9F); // Ajustar escala para caber na slot
            
            // Iluminação desabilitada para o item no inventário
            GL11.glDisable(GL11.GL_LIGHTING);
            renderModel(MODEL_TEXTURE);
            GL11.glEnable(GL11.GL_LIGHTING);
        }
        GL11.glPopMatrix();
    }
    
    /**
     * Renderiza o modelo 3D com a textura especificada
     */
    private void renderModel(final ResourceLocation textureLocation) {
        // An exception from binding or drawing goes to the catch below, which draws an untextured
        // cube instead of the model.
        try {
            safeBindTexture(textureLocation);
            
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            // The colour is reset to opaque white so the texture is not tinted by colour left over
            // from earlier draws. Alpha blending lets transparent texels show what is behind them.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            
            if (model != null) {
                model.renderAll();
            }
            
            // Blending is switched off again so it does not stay on for later rendering.
            GL11.glDisable(GL11.GL_BLEND);
        } catch (final Exception e) {
            // Texturing is off while the fallback cube is drawn, so the cube comes out plain
            // white. It is then switched back on for later draws.
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.renderCube(0.4F);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
        }
    }
    
    /**
     * Realiza o bind da textura de forma segura
     */
    protected void safeBindTexture(final ResourceLocation texture) {
        // Up to three bind attempts are made, each tried only if the one before throws. With a
        // null texture nothing is bound, and the texture bound earlier stays in use.
        try {
            if (texture != null) {
                this.func_147499_a(texture);
            }
        } catch (final Exception e) {
            try {
                // The second attempt binds the same texture through the client's texture manager.
                Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
            } catch (final Exception ex) {
                // The last attempt binds a built-in block texture. If that also throws, the error
                // is ignored and drawing goes ahead with whatever texture is bound.
                try {
                    // Usa uma textura padrão do Minecraft como fallback
                    Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("textures/blocks/quartz_block_top.png"));
                } catch (final Exception ex1) {
                    // Se tudo falhar, continua
                }
            }
        }
    }
    
    /**
     * Classe para modelo vazio (fallback)
     */
    private class EmptyModel implements IModelCustom {
        /**
         * The placeholder draws only through renderAll. Part and group calls draw nothing.
         */
        @Override
        public void renderAll() {
            ElriNixRenderer.this.renderCube(0.4F);
        }
        
        @Override
        public void renderPart(String partName) {
        }
        
        @Override
        public void renderOnly(String... groupNames) {
        }
        
        @Override
        public void renderAllExcept(String... excludedGroupNames) {
        }
        
        @Override
        public String getType() {
            // Reports the same type name that an OBJ model would.
            return "obj";
        }
    }
    
    /**
     * Renderiza um cubo como fallback
     */
    private void renderCube(final float size) {
        // Draws six quads of four vertices each, spanning from -size to +size on every axis. With
        // 0.4, the cube covers -0.4 to 0.4, which sits at the block centre after the +0.5
        // translation. Each face maps the whole texture once.
        GL11.glBegin(GL11.GL_QUADS);
        
        // Face frontal
        GL11.glTexCoord2f(0.0F, 0.0F);
        GL11.glVertex3f(-size, -size, size);
        GL11.glTexCoord2f(1.0F, 0.0F);
        GL11.glVertex3f(size, -size, size);
        GL11.glTexCoord2f(1.0F, 1.0F);
        GL11.glVertex3f(size, size, size);
        GL11.glTexCoord2f(0.0F, 1.0F);
        GL11.glVertex3f(-size, size, size);
        
        // Face traseira
        GL11.glTexCoord2f(1.0F, 0.0F);
        GL11.glVertex3f(-size, -size, -size);
        GL11.glTexCoord2f(1.0F, 1.0F);
        GL11.glVertex3f(-size, size, -size);
        GL11.glTexCoord2f(0.0F, 1.0F);
        GL11.glVertex3f(size, size, -size);
        GL11.glTexCoord2f(0.0F, 0.0F);
        GL11.glVertex3f(size, -size, -size);
        
        // Face superior
        GL11.glTexCoord2f(0.0F, 1.0F);
        GL11.glVertex3f(-size, size, -size);
        GL11.glTexCoord2f(0.0F, 0.0F);
        GL11.glVertex3f(-size, size, size);
        GL11.glTexCoord2f(1.0F, 0.0F);
        GL11.glVertex3f(size, size, size);
        GL11.glTexCoord2f(1.0F, 1.0F);
        GL11.glVertex3f(size, size, -size);
        
        // Face inferior
        GL11.glTexCoord2f(1.0F, 1.0F);
        GL11.glVertex3f(-size, -size, -size);
        GL11.glTexCoord2f(0.0F, 1.0F);
        GL11.glVertex3f(size, -size, -size);
        GL11.glTexCoord2f(0.0F, 0.0F);
        GL11.glVertex3f(size, -size, size);
        GL11.glTexCoord2f(1.0F, 0.0F);
        GL11.glVertex3f(-size, -size, size);
        
        // Face direita
        GL11.glTexCoord2f(1.0F, 0.0F);
        GL11.glVertex3f(size, -size, -size);
        GL11.glTexCoord2f(1.0F, 1.0F);
        GL11.glVertex3f(size, size, -size);
        GL11.glTexCoord2f(0.0F, 1.0F);
        GL11.glVertex3f(size, size, size);
        GL11.glTexCoord2f(0.0F, 0.0F);
        GL11.glVertex3f(size, -size, size);
        
        // Face esquerda
        GL11.glTexCoord2f(0.0F, 0.0F);
        GL11.glVertex3f(-size, -size, -size);
        GL11.glTexCoord2f(1.0F, 0.0F);
        GL11.glVertex3f(-size, -size, size);
        GL11.glTexCoord2f(1.0F, 1.0F);
        GL11.glVertex3f(-size, size, size);
        GL11.glTexCoord2f(0.0F, 1.0F);
        GL11.glVertex3f(-size, size, -size);
        
        GL11.glEnd();
    }
}
