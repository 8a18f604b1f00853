package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * Connects a {@link SavedStateRegistryOwner} with its {@link SavedStateRegistry}.
 */
public final class SavedStateController {
    private final SavedStateRegistryOwner owner;
    private final SavedStateRegistry registry;

    private SavedStateController(SavedStateRegistryOwner owner) {
        this.owner = owner;
        // Each controller builds its own registry here, so getSavedStateRegistry returns this same
        // instance both before and after performRestore.
        this.registry = new SavedStateRegistry();
    }

    /**
     * Creates a controller for the given {@link SavedStateRegistryOwner}.
     *
     * @param owner an owner to attach to.
     * @return a controller instance.
     */
    public static SavedStateController create(SavedStateRegistryOwner owner) {
        // Every call builds a new controller with a new registry, so two controllers for one owner
        // do not share state.
        return new SavedStateController(owner);
    }

    /**
     * Returns the {@link SavedStateRegistry} held by this controller.
     *
     * @return the registry instance
     */
    public SavedStateRegistry getSavedStateRegistry() {
        return registry;
    }

    /**
     * Attaches a {@link Recreator} to the owner's lifecycle and restores the registry.
     *
     * @param savedState A previously saved state or null
     * @throws IllegalStateException if owner's lifecycle state is not
     *                               {@link Lifecycle.State#INITIALIZED}.
     */
    public void performRestore(Bundle savedState) {
        // Only valid while the owner is still INITIALIZED, so the Recreator observer and the
        // restored registry exist before the lifecycle reaches any later state. The observer is
        // added before the registry reads savedState, which may be null.
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }

        // This observer is added on every call that passes the INITIALIZED check.
        lifecycle.addObserver(new Recreator(owner));

        registry.performRestore(lifecycle, savedState);
    }

    /**
     * Saves the registry's state into the given bundle.
     *
     * @param outBundle a bundle to save state
     */
    public void performSave(Bundle outBundle) {
        // There is no lifecycle check here. The registry writes into the caller's outBundle.
        registry.performSave(outBundle);
    }
}
