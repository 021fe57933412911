// Engine stand-in: AndEngine's IAudioManager.
package org.andengine.a;

public interface d<T extends c_2> {
    float a();

    void a(float pMasterVolume);

    void a(T pAudioEntity);

    boolean b(T pAudioEntity);
}
