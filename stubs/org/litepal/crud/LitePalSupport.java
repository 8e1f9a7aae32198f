// A replacement for LitePal written for this app: the base class of its stored models, saving
// and updating them through org.litepal.LitePal over android.database.sqlite.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Inserts this model as a new row; its `id` field, if it has one, gets the new row id. */
    public boolean save() {
        return LitePal.insert(this) != -1;
    }

    /** Writes this model's stored fields (all but `id`) to the row with the given id. */
    public int update(long id) {
        return LitePal.update(getClass(), LitePal.valuesOf(this), id);
    }
}
