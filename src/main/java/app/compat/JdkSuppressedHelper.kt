package app.compat

import dc.l_2

open class JdkSuppressedHelper : l_2() {
    object SdkVersion {
        @JvmField
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()?.takeIf { n -> n > 0 }
    }

    // Suppressed exceptions exist on Android from API 19; off Android the SDK version is unknown and they are assumed to exist.
    private fun isSdkAtLeast(min: Int) = SdkVersion.sdkInt?.let { it >= min } ?: true

    /**
     * Below API 19 the superclass handles both suppression calls instead of the platform methods.
     */
    override fun a(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }

    override fun d(exception: Throwable): List<Throwable> {
        return if (isSdkAtLeast(19)) {
            exception.suppressed.asList()
        } else {
            super.d(exception)
        }
    }
}
