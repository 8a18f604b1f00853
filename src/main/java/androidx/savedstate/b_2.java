package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * Connects a {@link SavedStateRegistryOwner} with its {@link SavedStateRegistry}.
 */
public final class b_2 {
    private final SavedStateRegistryOwner a;
    private final SavedStateRegistry b;

    private b_2(SavedStateRegistryOwner owner) {
        this.a = owner;
        this.b = new SavedStateRegistry();
    }

    /**
     * Creates a controller for the given {@link SavedStateRegistryOwner}.
     *
     * @param owner an owner to attach to.
     * @return a controller instance.
     */
    public static b_2 a(SavedStateRegistryOwner owner) {
        return new b_2(owner);
    }

    /**
     * Returns the {@link SavedStateRegistry} held by this controller.
     *
     * @return the registry instance
     */
    public SavedStateRegistry a() {
        return b;
    }

    /**
     * Attaches a {@link Recreator} to the owner's lifecycle and restores the registry.
     *
     * @param savedState A previously saved state or null
     * @throws IllegalStateException if owner's lifecycle state is not
     *                               {@link Lifecycle.State#INITIALIZED}.
     */
    public void a(Bundle savedState) {
        // Only valid while the owner is still INITIALIZED, so the Recreator observer and the
        // restored registry exist before the lifecycle reaches any later state. The observer is
        // added before the registry reads savedState, which may be null.
        Lifecycle lifecycle = a.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }

        lifecycle.addObserver(new Recreator(a));

        b.performRestore(lifecycle, savedState);
    }

    /**
     * Saves the registry's state into the given bundle.
     *
     * @param outBundle a bundle to save state
     */
    public void b(Bundle outBundle) {
        b.performSave(outBundle);
    }
}
