// Replacement for Anko's AnkoInternals (Anko is not served by any registry), written for this app.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

object AnkoInternals {
    /** Starts the activity with each pair as an extra; the app passes Int, Long and Boolean values. */
    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        for ((key, value) in params) {
            intent.putExtra(key, value as Serializable?)
        }
        ctx.startActivity(intent)
    }
}
