// Engine stand-in: AndEngine's Entity, a scene-graph node (position, visibility, alpha, scale, children, handlers, modifiers).
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

public class a_2 implements b_2 {
    private float x;
    private float y;
    private float alpha = 1;
    private float scale = 1;
    private boolean visible = true;
    private boolean disposed;
    private a_2 parent;
    private final List<b_2> children = new ArrayList<>();
    private final List<org.andengine.b.b.b_2> updateHandlers = new ArrayList<>();
    private final List<org.andengine.c.a.c> entityModifiers = new ArrayList<>();

    public a_2() {
    }

    public a_2(final float pX, final float pY) {
        this.x = pX;
        this.y = pY;
    }

    @Override
    public void b(final float pX, final float pY) {
        this.x = pX;
        this.y = pY;
    }

    @Override
    public float G() {
        return this.x;
    }

    @Override
    public float H() {
        return this.y;
    }

    @Override
    public void b(final boolean pVisible) {
        this.visible = pVisible;
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }

    public void f(final float pAlpha) {
        this.alpha = pAlpha;
    }

    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public void e(final float pScale) {
        this.scale = pScale;
    }

    public float getScale() {
        return this.scale;
    }

    /** Scale centre; it only matters for drawing. */
    public void d(final float pCenterX, final float pCenterY) {
    }

    public void b(final b_2 pEntity) {
        if(pEntity.getParent() != null) {
            throw new IllegalStateException("The entity already has a parent");
        }
        this.children.add(pEntity);
        pEntity.setParent(this);
    }

    public boolean K() {
        if(this.parent == null) {
            return false;
        }
        this.parent.children.remove(this);
        this.parent = null;
        return true;
    }

    public void T() {
        this.disposed = true;
    }

    public boolean isDisposed() {
        return this.disposed;
    }

    public List<b_2> getChildren() {
        return this.children;
    }

    @Override
    public a_2 getParent() {
        return this.parent;
    }

    @Override
    public void setParent(final a_2 pParent) {
        this.parent = pParent;
    }

    public void a(final org.andengine.b.b.b_2 pUpdateHandler) {
        this.updateHandlers.add(pUpdateHandler);
    }

    @Override
    public void a(final org.andengine.c.a.c pEntityModifier) {
        this.entityModifiers.add(pEntityModifier);
    }

    /** Scene coordinates to this entity's local coordinates, through the parents' offsets. */
    public float[] toLocal(final float pSceneX, final float pSceneY) {
        // Only the position offsets are subtracted, so scale and rotation play no part here,
        // unlike AndEngine, whose scene-to-local conversion applies each parent's full
        // transformation.
        final float[] local = this.parent == null ? new float[] {pSceneX, pSceneY} : this.parent.toLocal(pSceneX, pSceneY);
        local[0] -= this.x;
        local[1] -= this.y;
        return local;
    }

    @Override
    public void engineUpdate(final float pSecondsElapsed) {
        for(final org.andengine.b.b.b_2 updateHandler : new ArrayList<>(this.updateHandlers)) {
            updateHandler.a(pSecondsElapsed);
        }
        for(final org.andengine.c.a.c modifier : new ArrayList<>(this.entityModifiers)) {
            if(modifier.step(this, pSecondsElapsed)) {
                this.entityModifiers.remove(modifier);
            }
        }
        for(final b_2 child : new ArrayList<>(this.children)) {
            child.engineUpdate(pSecondsElapsed);
        }
    }
}
