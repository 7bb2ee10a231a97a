/*
 * Acts as a ComponentFactory whose create call forwards a stored payload and the given container
 * to Component.a or Component.b.
 */
package app.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentCreator implements ComponentFactory {
    public final int kind;
    public final Object payload;

    public ComponentCreator(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Kind 0 picks a and any other kind picks b; the payload is passed on as Object with no
        // cast.
        switch (kind) {
            case 0:
                return Component.a(payload, container);
            default:
                return Component.b(payload, container);
        }
    }
}
