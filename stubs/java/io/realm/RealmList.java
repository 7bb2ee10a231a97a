// Stand-in for Realm Java, which can't load its native library on this JVM: list field of a model.
package io.realm;

import java.util.ArrayList;

/**
 * A list field of a model, of other models or of plain values (String). The stand-in keeps the
 * elements in memory like any list; a managed object's list is the stored one.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
