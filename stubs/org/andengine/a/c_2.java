// Engine stand-in: AndEngine's IAudioEntity.
package org.andengine.a;

public interface c_2 {
    void b(float pMasterVolume);

    void d();

    void g();

    void h();
}
