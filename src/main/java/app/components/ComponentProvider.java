/*
 * Provides a value lazily: nothing runs until get, which hands the stored payload to
 * ComponentDiscovery.a or ComponentRuntime.Builder.a, depending on kind.
 */
package app.components;

import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class ComponentProvider implements Provider {
    public final int kind;
    public final Object payload;

    public ComponentProvider(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object get() {
        // Kind 0 needs a String payload and any other kind needs a ComponentRegistrar; a
        // mismatched payload only fails, with ClassCastException, when get runs.
        switch (kind) {
            case 0:
                return ComponentDiscovery.a((String) payload);
            default:
                return ComponentRuntime.Builder.a((ComponentRegistrar) payload);
        }
    }
}
