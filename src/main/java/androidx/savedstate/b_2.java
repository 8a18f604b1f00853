package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.f;

/**
 * Connects a {@link c} with its {@link a_2}.
 */
public final class b_2 {
    private final c a;
    private final a_2 b;

    private b_2(c owner) {
        this.a = owner;
        this.b = new a_2();
    }

    /**
     * Creates a controller for the given {@link c}.
     *
     * @param owner an owner to attach to.
     * @return a controller instance.
     */
    public static b_2 a(c owner) {
        return new b_2(owner);
    }

    /**
     * Returns the {@link a_2} held by this controller.
     *
     * @return the registry instance
     */
    public a_2 a() {
        return b;
    }

    /**
     * Attaches a {@link Recreator} to the owner's lifecycle and restores the registry.
     *
     * @param savedState A previously saved state or null
     * @throws IllegalStateException if owner's lifecycle state is not
     *                               {@link f.b_2#INITIALIZED}.
     */
    public void a(Bundle savedState) {
        // Only valid while the owner is still INITIALIZED, so the Recreator observer and the
        // restored registry exist before the lifecycle reaches any later state. The observer is
        // added before the registry reads savedState, which may be null.
        f lifecycle = a.b();
        if (lifecycle.a() != f.b_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }

        lifecycle.a(new Recreator(a));

        b.a(lifecycle, savedState);
    }

    /**
     * Saves the registry's state into the given bundle.
     *
     * @param outBundle a bundle to save state
     */
    public void b(Bundle outBundle) {
        b.a(outBundle);
    }
}
