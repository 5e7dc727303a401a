// Stand-in for the configuration class of the app-side SDK that app.core.SdkInitializer starts
// (its library is not in the tree nor served): the four switches the app sets.
package sdkconfig

class SdkConfig {
    var enabled: Boolean = false
    var debug: Boolean = false
    var autoInit: Boolean = false
    var silent: Boolean = false
}
