// Engine stand-in: AndEngine's BaseAudioManager, a master volume over the entities it made.
package org.andengine.a;

import java.util.ArrayList;
import java.util.List;

public abstract class b_2<T extends c_2> implements d<T> {
    private final List<T> entities = new ArrayList<>();
    private float masterVolume = 1;

    @Override
    public float a() {
        return this.masterVolume;
    }

    @Override
    public void a(final float pMasterVolume) {
        this.masterVolume = pMasterVolume;
        for(final T entity : new ArrayList<>(this.entities)) {
            entity.b(pMasterVolume);
        }
    }

    @Override
    public void a(final T pAudioEntity) {
        this.entities.add(pAudioEntity);
    }

    @Override
    public boolean b(final T pAudioEntity) {
        return this.entities.remove(pAudioEntity);
    }

    /** Releases every entity it made that is not released yet. */
    public void b() {
        for(final T entity : new ArrayList<>(this.entities)) {
            entity.h();
        }
    }
}
