// Stand-in for the launcher of the app-side SDK that app.core.SdkInitializer starts (its library
// is not in the tree nor served): it keeps the config and counts as started when the config is
// enabled and set to initialise itself.
package sdkinit

import android.app.Activity
import android.content.Context
import sdkconfig.SdkConfig

object SdkLauncher {
    var config: SdkConfig? = null
        private set
    var started: Boolean = false
        private set

    fun start(context: Context, config: SdkConfig, activity: Activity) {
        this.config = config
        started = config.enabled && config.autoInit
    }
}
